/*
 * Each method formats its arguments into one debug line under the tag StatsReporter. The enums
 * give callers the numeric ids and codes to pass in.
 */
package zenletra;

import android.util.Log;

/**
 * Stand-in for the analytics reporting: events are written to the log only.
 */
public class StatsReporter {
    private static final String TAG = "StatsReporter";

    public enum Event {
        CLEAN_MASTER_WX_VOICE_COUNT(1),
        WXVOICE_MAIN_ACCOUNT_SIZE(2),
        WXVOICE_MAIN_DELETE_CLICK(3);

        /**
         * Callers pass this as eventId; for example, WXVOICE_MAIN_DELETE_CLICK.id is 3, which
         * onEvent logs as "event 3".
         */
        public final int id;

        Event(int id) {
            this.id = id;
        }
    }

    public enum Action {
        MOBILE_SAFE_WX_CHAT_AUDIO_COUNT(1);

        public final int code;

        Action(int code) {
            this.code = code;
        }
    }

    public static void onEvent(int eventId) {
        Log.d(TAG, "event " + eventId);
    }

    public static void countEvent(int eventId) {
        Log.d(TAG, "count event " + eventId);
    }

    public static void countAction(int actionCode) {
        Log.d(TAG, "count action " + actionCode);
    }

    public static void onEventWithParam(int eventId, String key, String value) {
        Log.d(TAG, "event " + eventId + " " + key + "=" + value);
    }

    /**
     * The word "value" comes before the number, so onEventValue(2, "size", 10) logs "event 2 size
     * value 10".
     */
    public static void onEventValue(int eventId, String key, int value) {
        Log.d(TAG, "event " + eventId + " " + key + " value " + value);
    }
}
