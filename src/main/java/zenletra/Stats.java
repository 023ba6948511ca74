/*
 * Writes each call as one info line under the tag Stats, prefixed with its kind; nothing is
 * stored. The enums supply the keys to pass in.
 */
package zenletra;

import android.util.Log;

/**
 * The clean screen's statistics: events, counters and properties go to the log.
 */
public final class Stats {
    private static final String TAG = "Stats";

    private Stats() {
    }

    public static void logEvent(String key) {
        Log.i(TAG, "event " + key);
    }

    public static void logCount(String key) {
        Log.i(TAG, "count " + key);
    }

    /**
     * For example, logProperty("k", "type", "show") writes "property k type=show".
     */
    public static void logProperty(String key, String name, String value) {
        Log.i(TAG, "property " + key + " " + name + "=" + value);
    }

    public enum Event {
        CLEAN_MASTER_QQ_AI_CLEAR_DETAIL, CLEAN_MASTER_QQ_AI_CLEAR_SHOW, CLEAN_MASTER_QQ_ENTER_COUNT,
        CLEAN_MASTER_WX_AI_CLEAR_DETAIL, CLEAN_MASTER_WX_AI_CLEAR_SHOW, CLEAN_MASTER_WX_CLICK_GO_CLOSE_IN_TEMP_FILE_DIALOG_COUNT,
        CLEAN_MASTER_WX_COLLAPSE_TRASH_CACHE_COUNT, CLEAN_MASTER_WX_ENTER_COUNT, CLEAN_MASTER_WX_SHOW_TEMP_FILE_DIALOG_COUNT,
        QQ_CACHE_CARD_SHOW, QQ_CACHE_OPEN_LIST, QQ_RECOMMEND_VIDEO_CLICK, WX_CACHE_CARD_SHOW, WX_CACHE_OPEN_LIST,
        WX_RECOMMAND_PICTURE_CLICK, WX_RECOMMEND_SIZE_BIG_CARD_CLICK, WX_RECOMMEND_TIME_OLD_CARD_CLICK, WX_RECOMMEND_VIDEO_CLICK;

        /**
         * The key is the constant's name in lower case, so WX_CACHE_OPEN_LIST gives
         * "wx_cache_open_list".
         */
        public final String key = name().toLowerCase();
    }

    public enum Counter {
        AI_CARD_SHOW, MOBILE_SAFE_QQ_ENTER_COUNT, MOBILE_SAFE_WX_ENTER_COUNT;

        public final String key = name().toLowerCase();
    }
}
