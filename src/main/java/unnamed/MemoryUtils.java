package unnamed;

import android.os.Environment;
import android.os.StatFs;

/** Storage figures of the data partition, and the used memory last measured. */
public final class MemoryUtils {

    public static long usedMemory;

    private MemoryUtils() {
    }

    public static long getTotalRom() {
        return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes();
    }

    public static long getAvailableRom() {
        return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes();
    }
}
