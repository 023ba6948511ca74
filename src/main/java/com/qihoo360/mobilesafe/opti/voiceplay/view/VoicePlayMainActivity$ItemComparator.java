/*
 * Orders voice items newest first, with ties broken by path.
 */
package com.qihoo360.mobilesafe.opti.voiceplay.view;

import java.util.Comparator;

import zenletra.VoiceItem;

/** Newest voice first; equal times by path. */
public class VoicePlayMainActivity$ItemComparator implements Comparator<VoiceItem> {

    @Override
    public int compare(VoiceItem a, VoiceItem b) {
        // b before a, so larger times sort first.
        int byTime = Long.compare(b.time, a.time);
        return byTime != 0 ? byTime : a.path.compareTo(b.path);
    }
}
