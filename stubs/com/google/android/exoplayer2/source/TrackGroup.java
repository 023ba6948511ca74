package com.google.android.exoplayer2.source;

/**
 * Stand-in for the media player library's track group (see README): a group of {@code length}
 * tracks of the same content.
 */
public final class TrackGroup {

    public final int length;

    public TrackGroup(int length) {
        this.length = length;
    }
}
