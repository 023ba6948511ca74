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
        return context != null ? context : AppContextHolder2.getContext();
    }
}
