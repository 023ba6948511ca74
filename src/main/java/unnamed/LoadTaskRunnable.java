/*
 * Starts a load on a host on its worker thread. With no context it reports failure 30102.
 * Otherwise it resets completed, copies the refresh flag, and either loads now through the bound
 * service or sets pendingLoad and asks ContextHelper to connect.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public final class LoadTaskRunnable implements Runnable {
    public final boolean forceRefresh;
    public final MemoryStatsHost host;

    @Override
    public final void run() {
        Context context = host.context;
        if (context == null) {
            host.onLoadFailed(30102);
            if (Build.BRAND.equals("noah")
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        } else {
            // Reset before either path, so a load that was already completed is not taken as done
            // for this run.
            host.completed = false;
            host.forceRefresh = this.forceRefresh;
            if (host.service != null) {
                host.load(this.forceRefresh);
            } else {
                // No service yet, so no load happens here; the flag records that one was asked for
                // while connecting.
                host.pendingLoad = true;
                ContextHelper.getInstance(context).connect();
            }

            for (int i1 = 0; i1 < 10; i1++) {
            }
        }
    }

    public LoadTaskRunnable(MemoryStatsHost host, boolean forceRefresh) {
        this.host = host;
        this.forceRefresh = forceRefresh;
    }
}
