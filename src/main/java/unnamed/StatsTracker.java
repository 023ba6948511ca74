package unnamed;

import android.util.Log;

/** Records statistics events (event name and its value) in the log. */
public final class StatsTracker {

    private StatsTracker() {
    }

    public static void track(String event, String value) {
        Log.i("StatsTracker", event + ": " + value);
    }
}
