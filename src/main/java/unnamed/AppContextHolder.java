package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Holds the application context. Without one set, it is the process's current application.
 */
public final class AppContextHolder {

    public static Context context;

    private AppContextHolder() {
    }

    public static Context get() {
        return context != null ? context : getContext();
    }

    /** The running application, or null outside of one. */
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** The application context of the given context. */
    public static Context getContext(Context context) {
        return context.getApplicationContext();
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
