package com.qihoo.cleandroid.sdk.utils;

import android.util.Log;

/**
 * Stand-in for the clean SDK's operation log (see README): writes to the Android log.
 */
public final class OpLog {

    private OpLog() {
    }

    public static void log(int level, String tag, String message, String category) {
        Log.i(tag, category + ": " + message);
    }
}
