/*
 * Stores boolean flags in a private SharedPreferences file fetched through the app context on each
 * call; writes use apply(), so they are saved asynchronously.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Flags kept in the app's preferences file {@link #NAME}.
 */
public final class PreferenceStore {

    public static final String NAME = "preference_store";

    private PreferenceStore() {
    }

    public static SharedPreferences prefs() {
        return AppContextHolder.get().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
