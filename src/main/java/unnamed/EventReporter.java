package unnamed;

import android.app.ActivityManager;
import android.util.Log;

/**
 * Reports analytics events to the log under the tag {@link #TAG} (a message starts with its code),
 * and reads the device's figures.
 */
public final class EventReporter {

    public static final String TAG = "EventReporter";

    private EventReporter() {
    }

    public static StringBuilder builderOf(int code) {
        return new StringBuilder().append(code);
    }

    public static StringBuilder startMessage(int code) {
        return builderOf(code);
    }

    public static long report(String event, String message) {
        Log.i(TAG, event + message);
        return System.currentTimeMillis();
    }

    public static void report(String event, String key, String value) {
        Log.i(TAG, event + " " + key + "=" + value);
    }

    public static void report(String event, String key1, String value1, String key2, String value2) {
        Log.i(TAG, event + " " + key1 + "=" + value1 + " " + key2 + "=" + value2);
    }

    public static long getTimestamp(String event, String key) {
        return System.currentTimeMillis();
    }

    /** The memory figures that the activity manager reports. */
    public static ActivityManager.MemoryInfo getMemoryInfo(ActivityManager activityManager) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(info);
        return info;
    }
}
