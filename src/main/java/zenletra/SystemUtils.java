package zenletra;

import android.os.Build;
import android.os.Environment;

public final class SystemUtils {

    private SystemUtils() {
    }

    /** Android 10 and later, unless the app still has legacy storage. */
    public static boolean isScopedStorage() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy();
    }
}
