package unnamed;

import android.content.Context;

/**
 * Hands out the application's context.
 */
public final class AppContextHolder2 {

    private AppContextHolder2() {
    }

    /** The application context of the given context. */
    public static Context getContext(Context context) {
        return context.getApplicationContext();
    }
}
