package unnamed;

import android.content.pm.PackageInfo;

/** A running process: the package it belongs to and the memory it uses. */
public class ProcessRecord {
    public PackageInfo packageInfo;
    public long memorySize;

    public ProcessRecord(PackageInfo packageInfo, long memorySize) {
        this.packageInfo = packageInfo;
        this.memorySize = memorySize;
    }

    public long getMemorySize() {
        return memorySize;
    }
}
