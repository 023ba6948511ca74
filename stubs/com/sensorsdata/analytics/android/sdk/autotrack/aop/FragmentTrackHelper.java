package com.sensorsdata.analytics.android.sdk.autotrack.aop;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for the analytics SDK's fragment tracker (see README): it logs, nothing is sent.
 */
public final class FragmentTrackHelper {

    private FragmentTrackHelper() {
    }

    /**
     * The view and saved state go unused in this stub, while the analytics SDK's own method uses
     * the fragment's root view to tie the views inside it to that fragment for its click tracking.
     */
    public static void onFragmentViewCreated(Object fragment, View view, Bundle savedInstanceState) {
        Log.d("SensorsData", "view created " + fragment);
    }

    public static void trackFragmentResume(Object fragment) {
        Log.d("SensorsData", "resume " + fragment);
    }

    public static void trackFragmentPause(Object fragment) {
        Log.d("SensorsData", "pause " + fragment);
    }

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
        Log.d("SensorsData", "visible " + isVisibleToUser + " " + fragment);
    }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {
        Log.d("SensorsData", "hidden " + hidden + " " + fragment);
    }
}
