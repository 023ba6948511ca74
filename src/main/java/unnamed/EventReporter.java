package unnamed;

import android.util.Log;

/** Writes the SDK's events to the log; a message starts with its code. */
public final class EventReporter {
    public static StringBuilder builderOf(int code) {
        return new StringBuilder().append(code);
    }

    public static StringBuilder startMessage(int code) {
        return builderOf(code);
    }

    public static long report(String event, String message) {
        Log.i("EventReporter", event + message);
        return System.currentTimeMillis();
    }
}
