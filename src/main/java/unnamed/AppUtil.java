package unnamed;

import android.app.Application;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

/**
 * The app and its name, through utilcode.
 */
public final class AppUtil {

    private AppUtil() {
    }

    public static Application getApp() {
        return Utils.getApp();
    }

    /** The name of the app of the package, to follow what the builder already holds. */
    public static String withPackage(StringBuilder builder, String packageName) {
        return AppUtils.getAppName(packageName);
    }
}
