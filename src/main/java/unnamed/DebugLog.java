/*
 * Logs message and detail at debug level, joined with no separator between them.
 */
package unnamed;

import android.util.Log;

public final class DebugLog {
    public static void print(String tag, String message, String detail) {
        Log.d(tag, message + detail);
    }
}
