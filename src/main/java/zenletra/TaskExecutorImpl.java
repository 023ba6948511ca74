package zenletra;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Runs named UI tasks on the main thread.
 */
public class TaskExecutorImpl {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void execute(Runnable task, String name) {
        Log.d("TaskExecutor", name);
        handler.post(task);
    }
}
