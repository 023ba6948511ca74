package com.qihoo.cleandroid.sdk.utils;

import java.util.Locale;

/** Stand-in for the clean SDK's size formatting: bytes as B, KB, MB or GB. */
public class FormatUtils {

    public static String formatTrashSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return unit == 0 ? size + " B" : String.format(Locale.US, "%.1f %s", value, units[unit]);
    }
}
