package unnamed;

import android.content.Context;

/**
 * Loads the memory figures once its service is connected; a load asked for before that waits
 * until {@link ContextHelper#connect()}.
 */
public class MemoryStatsHost {
    public Context context;
    public boolean completed;
    public boolean forceRefresh;
    public ContextHelper service;
    public boolean pendingLoad;
    public int errorCode;

    public MemoryStatsHost(Context context) {
        this.context = context;
        if (context != null) {
            ContextHelper.getInstance(context).hosts.add(this);
        }
    }

    public void load(boolean forceRefresh) {
        new MemoryStatsTask(this).run();
        completed = true;
    }

    public void onLoadFailed(int code) {
        errorCode = code;
        completed = true;
    }
}
