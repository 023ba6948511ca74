package unnamed;

import android.content.Context;

/**
 * Makes the application context known to the helpers that read {@link AppContextHolder}.
 */
public final class ContextInitializer {

    private ContextInitializer() {
    }

    public static void init(Context context) {
        if (AppContextHolder.context == null) {
            AppContextHolder.context = context.getApplicationContext();
        }
    }
}
