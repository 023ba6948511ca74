package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Answers a SMID caller with what there is once its request has taken too long.
 */
public class TimeoutTask implements Runnable {

    public final SmidManager manager;

    public final SmidManager.ResultCallback callback;

    public final AtomicBoolean done;

    public TimeoutTask(SmidManager manager, SmidManager.ResultCallback callback, AtomicBoolean done) {
        this.manager = manager;
        this.callback = callback;
        this.done = done;
    }

    @Override
    public void run() {
        manager.deliver(callback, done, manager.smid);
    }
}
