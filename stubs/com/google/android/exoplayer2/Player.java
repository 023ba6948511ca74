package com.google.android.exoplayer2;

import android.view.SurfaceHolder;

/**
 * Stand-in for the media player library's player interface (see README): the code names its
 * listener type and method by names no published build has. The project's own
 * {@code unnamed.PlayerImpl} implements it over the framework's MediaPlayer.
 */
public interface Player {

    /** Shows the video on the holder's surface while that surface exists; null lets it go. */
    void setVideoSurfaceHolder(SurfaceHolder surfaceHolder);

    /** Player listener. */
    interface Listener {

        /** Called when whether the player is playing changes. */
        default void onIsPlayingChanged(boolean isPlaying) {
        }
    }
}
