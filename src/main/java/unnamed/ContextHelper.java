package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The connection of the app's memory hosts: once connected, it is their service and runs the loads
 * they left pending.
 */
public final class ContextHelper {
    private static ContextHelper instance;

    public final Context context;
    public final List<MemoryStatsHost> hosts = new ArrayList<>();
    public boolean connected;

    private ContextHelper(Context context) {
        this.context = context;
    }

    public static synchronized ContextHelper getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new ContextHelper(app);
        }
        return instance;
    }

    public void connect() {
        connected = true;
        for (MemoryStatsHost host : new ArrayList<>(hosts)) {
            host.service = this;
            if (host.pendingLoad) {
                host.pendingLoad = false;
                host.load(host.forceRefresh);
            }
        }
    }
}
