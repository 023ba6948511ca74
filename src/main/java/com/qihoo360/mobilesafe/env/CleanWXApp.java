package com.qihoo360.mobilesafe.env;

import android.content.Context;

/**
 * The clean module's environment: its application context (set by the host activity) and its
 * switches. This build has no skin, lite mode or storage-statistics screen.
 */
public final class CleanWXApp {
    public static Context context;

    private CleanWXApp() {
    }

    public static Context getContext() {
        return context;
    }

    public static boolean isSkinEnabled() {
        return false;
    }

    public static boolean isLiteMode() {
        return false;
    }

    public static boolean isStorageStatsEnabled() {
        return false;
    }
}
