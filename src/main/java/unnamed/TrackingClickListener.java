/*
 * Shared click listener that passes each clicked view to the analytics auto-track helper so the
 * click is recorded.
 */
package unnamed;

import android.view.View;

import com.lorvaria.cleaner.module.home.boost.BoostResultFlowAdFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class TrackingClickListener implements View.OnClickListener {
    /**
     * One instance serves every view because the listener holds no state of its own.
     */
    public static final TrackingClickListener INSTANCE = new TrackingClickListener();

    @Override
    public final void onClick(View view) {
        int statusCode = BoostResultFlowAdFragment.statusCode;
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
