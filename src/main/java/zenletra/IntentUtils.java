/*
 * Three static readers; each falls back to its default or null when the intent is null.
 */
package zenletra;

import android.content.Intent;
import android.net.Uri;

/** Reads extras; a missing intent or an unreadable extra gives the default. */
public class IntentUtils {

    public static int getIntExtra(Intent intent, String name, int defaultValue) {
        try {
            return intent == null ? defaultValue : intent.getIntExtra(name, defaultValue);
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static boolean getBooleanExtra(Intent intent, String name) {
        try {
            return intent != null && intent.getBooleanExtra(name, false);
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static Uri getData(Intent intent) {
        // Unlike the extra readers, this one has no catch.
        return intent == null ? null : intent.getData();
    }
}
