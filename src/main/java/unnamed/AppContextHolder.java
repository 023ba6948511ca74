package unnamed;

import android.content.Context;

/**
 * Holds the application context. Without one set, it is the process's current application.
 */
public final class AppContextHolder {

    public static Context context;

    private AppContextHolder() {
    }

    public static Context get() {
        if (context != null) {
            return context;
        }
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
