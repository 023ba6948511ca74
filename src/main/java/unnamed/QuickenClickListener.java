/*
 * Handles a click in NewQuickenActivity: it closes the activity, clears the shared
 * QuickenState.showing flag, records event 30045, and then passes the view to Sensors Data click
 * tracking.
 */
package unnamed;

import android.view.View;

import com.lorvaria.cleaner.module.home.newfunction.funcion.newquicken.NewQuickenActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class QuickenClickListener implements View.OnClickListener {

    public final NewQuickenActivity activity;

    @Override
    public final void onClick(View it) {
        activity.finish();

        QuickenState.showing = false;

        StatsTracker.track("30045", "30045");
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }


    public QuickenClickListener(NewQuickenActivity activity) {
        this.activity = activity;
    }
}
