package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs a task on the main thread after a delay in milliseconds. */
public final class DelayedTask {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private DelayedTask() {
    }

    public static void run(Runnable task, long delayMillis) {
        HANDLER.postDelayed(task, delayMillis);
    }
}
