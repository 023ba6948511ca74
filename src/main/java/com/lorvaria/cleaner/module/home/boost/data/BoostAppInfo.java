/*
 * Holds one package name, fixed at construction, plus a process list and memory size set later;
 * until their setters run, the list is null and the size is zero.
 */
package com.lorvaria.cleaner.module.home.boost.data;

import java.util.ArrayList;

import unnamed.ProcessRecord;

/** An app to speed up: its package, its processes and the memory they use together. */
public class BoostAppInfo {
    private String packageName;
    private ArrayList<ProcessRecord> processList;
    private long memorySize;

    public BoostAppInfo(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public ArrayList<ProcessRecord> getProcessList() {
        return processList;
    }

    public void setProcessList(ArrayList<ProcessRecord> processList) {
        // Stores the caller's list itself, so later changes to it show through the getter.
        this.processList = processList;
    }

    public long getMemorySize() {
        return memorySize;
    }

    public void setMemorySize(long memorySize) {
        this.memorySize = memorySize;
    }
}
