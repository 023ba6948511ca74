/*
 * Click handler that uninstalls the adapter's current target app, first setting a static flag on
 * the app manager activity, then reports the click to the analytics helper.
 */
package unnamed;

import android.view.View;

import com.lorvaria.cleaner.module.home.appmanager.AppManageActivity;
import com.lorvaria.cleaner.module.home.appmanager.view.UninstallAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Objects;

/**
 * 卸载apk监听事件
 */
public final class UninstallClickListener implements View.OnClickListener {
    public final UninstallAdapter adapter;

    public UninstallClickListener(UninstallAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        UninstallAdapter adapter = this.adapter;
        Objects.requireNonNull(adapter);
        // The flag is set before the uninstall call, so it is already true while that call runs.
        AppManageActivity.uninstallClicked = true;
        AppUninstaller.uninstall(adapter.uninstallTarget);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
