/*
 * Collects numeric card options in one static map and turns them into a JSON object string. Both
 * methods lock on the class, so a put never interleaves with a read.
 */
package zenletra;

import android.content.Context;

import org.json.JSONObject;

import java.util.Map;
import java.util.TreeMap;

/**
 * Options sent with a card request, as a JSON object.
 */
public final class CardOptions {
    /**
     * The TreeMap keeps keys sorted, so the JSON lists them in key order; putting a key again
     * replaces its earlier value.
     */
    private static final Map<String, Long> OPTIONS = new TreeMap<>();

    private CardOptions() {
    }

    public static synchronized void put(Context context, String key, long value) {
        OPTIONS.put(key, value);
    }

    public static synchronized String toJson(Context context) {
        return new JSONObject(OPTIONS).toString();
    }
}
