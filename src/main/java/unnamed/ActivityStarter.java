package unnamed;

import android.content.Intent;

/** Starts an activity from the application context (the intent carries FLAG_ACTIVITY_NEW_TASK). */
public final class ActivityStarter {

    private ActivityStarter() {
    }

    public static void startActivity(Intent intent) {
        AppContextHolder.getContext().startActivity(intent);
    }
}
