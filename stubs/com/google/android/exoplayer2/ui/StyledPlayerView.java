package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

/**
 * Stand-in for the media player library's player view (see README): a plain view that holds the
 * player it shows. It draws no video frames and has no controller.
 */
public class StyledPlayerView extends FrameLayout {

    public Player player;
    public boolean useController = true;

    public StyledPlayerView(Context context) {
        super(context);
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
    }
}
