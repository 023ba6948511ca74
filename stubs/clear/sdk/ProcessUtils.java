package clear.sdk;

import android.app.Application;

/**
 * Stand-in for the clean SDK's process helper (see README).
 */
public final class ProcessUtils {

    private ProcessUtils() {
    }

    public static String getProcessName() {
        return Application.getProcessName();
    }
}
