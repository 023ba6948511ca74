/*
 * Posts tasks to the main looper's queue, either at once or after a delay in milliseconds, and
 * builds a new Handler on every call.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main looper.
 */
public final class MainThreadRunner {

    private MainThreadRunner() {
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }
}
