package unnamed;

import com.ishumei.smantifraud.SmAntiFraud;

/**
 * Ends a SMID request that the device-id service answered with an error: the waiting callers get
 * what there is.
 */
public class ErrorTask implements Runnable {

    public final SmAntiFraud.IServerSmidCallback source;

    public final long startTime;

    public ErrorTask(SmAntiFraud.IServerSmidCallback source, long startTime) {
        this.source = source;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        SmidManager.dispatchResult(SmidManager.getInstance(), startTime, false);
    }
}
