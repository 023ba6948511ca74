/*
 * Forwards a click on a video control to the fragment held by the callback, then reports the click
 * to the analytics tracking helper. When the video state's status is 2, the fragment receives -96
 * instead of the view id.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyridor.yun.meteor.page.BaseVideoFragment;
import com.cyridor.yun.meteor.page.BaseVideoFragment$VideoClickCallback;

public final class VideoControlClickListener implements View.OnClickListener {

    public final VideoState videoState;
    public final VideoFragmentHost.ClickCallback clickCallback;

    @Override
    public final void onClick(View v) {

        VideoFragmentHost.ClickCallback callback = this.clickCallback;
        VideoState state = this.videoState;
        if (callback != null) {
            int viewId = v.getId();
            // Status 2 reports -96 instead of the view id.
            if (state.getStatus().intValue() == 2) {
                viewId = -96;
            }
            // The callback must be a BaseVideoFragment$VideoClickCallback; any other
            // implementation fails at this cast.
            BaseVideoFragment.dispatchViewClick(((BaseVideoFragment$VideoClickCallback) callback).fragment, viewId);
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        // The click is tracked even when there is no callback.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public VideoControlClickListener(VideoFragmentHost.ClickCallback callback, VideoState state) {
        this.clickCallback = callback;
        this.videoState = state;
    }
}
