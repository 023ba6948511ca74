/*
 * Masks the night bits of the configuration's uiMode; a null context, an undefined mode or a day
 * mode gives false.
 */
package zenletra;

import android.content.Context;
import android.content.res.Configuration;

public final class NightModeUtils {

    private NightModeUtils() {
    }

    public static boolean isNightMode(Context context) {
        return context != null && (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
