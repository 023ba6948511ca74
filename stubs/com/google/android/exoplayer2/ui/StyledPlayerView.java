package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

/**
 * Stand-in for the media player library's player view (see README): a view holding a surface that
 * fills it, which it hands to its player to show the video on. It draws nothing itself and has no
 * controller.
 */
public class StyledPlayerView extends FrameLayout {

    public Player player;
    public boolean useController = true;
    public final SurfaceView surfaceView;

    public StyledPlayerView(Context context) {
        super(context);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayer(Player player) {
        this.player = player;
        if (player != null) {
            player.setVideoSurfaceHolder(surfaceView.getHolder());
        }
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
    }
}
