/*
 * Static holder of the values a bid request reports: app context, version, channel, and whether
 * the SDK has finished starting.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.cyridor.yun.major.adunit.meteorcore.BuildConfig;

/** What the bid request says about the app and whether the ad SDK is up. */
public final class SdkEnvironment {
    public static final int STATE_READY = 1;
    public static Context appContext;
    /**
     * Starts empty, and getChannel returns it unchanged.
     */
    public static String channel = "";

    public static Context getApplicationContext(Context context) {
        // Caches the application context that getAppVersion reads, so this must run before
        // getAppVersion.
        appContext = context.getApplicationContext();
        return appContext;
    }

    public static int getState() {
        // Returns STATE_READY (1) once the SDK's inited flag is set, otherwise 0.
        return MeteorSdkState.getInstance().inited.get() ? STATE_READY : 0;
    }

    public static boolean isAvailable(int state) {
        return state == STATE_READY;
    }

    public static int getVersionCode() {
        return BuildConfig.VERSION_CODE;
    }

    public static String getAppVersion() {
        try {
            return appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getChannel() {
        return channel;
    }
}
