package com.sensorsdata.analytics.android.sdk;

import android.util.Log;
import android.view.View;

/**
 * Stand-in for the analytics SDK's click tracker (see README): it logs the click, nothing is sent.
 */
public final class SensorsDataAutoTrackHelper {

    private SensorsDataAutoTrackHelper() {
    }

    public static void trackViewOnClick(View view) {
        Log.d("SensorsData", "click " + view);
    }
}
