package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The first caller's callback while a SMID request runs: answers it once, sharing the flag with its
 * {@link TimeoutTask}.
 */
public class CallbackWrapper implements SmidManager.ResultCallback {

    public final SmidManager manager;

    public final SmidManager.ResultCallback callback;

    public final AtomicBoolean done;

    public CallbackWrapper(SmidManager manager, SmidManager.ResultCallback callback, AtomicBoolean done) {
        this.manager = manager;
        this.callback = callback;
        this.done = done;
    }

    @Override
    public void onResult(String smid) {
        manager.deliverOnce(callback, done, smid, true);
    }
}
