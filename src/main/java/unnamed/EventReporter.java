package unnamed;

import android.app.ActivityManager;

/** The app's event and device figures. */
public final class EventReporter {

    private EventReporter() {
    }

    /** The memory figures that the activity manager reports. */
    public static ActivityManager.MemoryInfo getMemoryInfo(ActivityManager activityManager) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(info);
        return info;
    }
}
