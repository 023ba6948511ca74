package unnamed;

import com.blankj.utilcode.util.AppUtils;

/** Asks the system to uninstall a package, through utilcode. */
public final class AppUninstaller {

    private AppUninstaller() {
    }

    public static void uninstall(String packageName) {
        AppUtils.uninstallApp(packageName);
    }
}
