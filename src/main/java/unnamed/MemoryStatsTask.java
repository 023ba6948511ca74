/*
 * Collects the device's total and available memory and storage figures on each run, and saves used
 * memory in the static MemoryUtils.usedMemory for other code to read. The task holds its host only
 * to reach the application context and the activity system service.
 */
package unnamed;

import android.app.ActivityManager;
import android.os.Build;

import java.util.HashMap;

public final class MemoryStatsTask implements Runnable {
    /**
     * Provides the context; host.context must be non-null when run() executes, or the service
     * lookup throws.
     */
    public final MemoryStatsHost host;

    public MemoryStatsTask(MemoryStatsHost host) {
        this.host = host;
    }

    // Reads memory and storage figures and records the used memory.
    @Override
    public final void run() {
        // The "activity" service is cast to ActivityManager. Total and available memory come from
        // two separate getMemoryInfo calls, so they are two snapshots, not one.
        long totalMem = EventReporter.getMemoryInfo((ActivityManager) host.context.getApplicationContext()
                .getSystemService("activity")).totalMem;
        String brand = Build.BRAND;
        if (brand.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        long availMem = EventReporter.getMemoryInfo((ActivityManager) host.context.getApplicationContext()
                .getSystemService("activity")).availMem;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        long totalRom = MemoryUtils.getTotalRom();
        long availRom = MemoryUtils.getAvailableRom();
        HashMap map = new HashMap<>();
        map.put("key_total_memory", totalMem);
        map.put("key_avail_memory", availMem);
        map.put("key_total_rom", totalRom);
        map.put("key_avail_rom", availRom);
        // Used memory is total minus available from those snapshots; for example 4000000000 total
        // and 1500000000 available give 2500000000. Each run overwrites the shared static with the
        // latest value.
        MemoryUtils.usedMemory = totalMem - availMem;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (brand.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
