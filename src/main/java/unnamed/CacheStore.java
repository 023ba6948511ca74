/*
 * Reads and writes strings and longs in one private preferences file through a single shared
 * instance. The preferences are fetched from AppContextHolder on every call, so the holder's
 * context must be set first, as ContextInitializer.init does, or any read or write fails.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values cached in the app's preferences file {@link #NAME}.
 */
public final class CacheStore {

    public static final String NAME = "cache_store";

    public static final String KEY_SMID = "smid";

    public static final String KEY_SMID_TIME = "smid_time";

    /** How long a SMID request may take, in milliseconds. */
    public static final long EXPIRE_TIME = 5000L;

    private static final CacheStore INSTANCE = new CacheStore();

    private CacheStore() {
    }

    public static CacheStore getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the 5000 ms limit, which is 5 seconds.
     */
    public static long getExpireTime() {
        return EXPIRE_TIME;
    }

    private SharedPreferences prefs() {
        return AppContextHolder.get().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    /**
     * apply() makes the value readable at once and writes it to disk in the background, so a
     * process killed before that write may lose it.
     */
    public void encode(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public void encode(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}
