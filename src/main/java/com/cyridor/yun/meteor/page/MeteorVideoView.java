package com.cyridor.yun.meteor.page;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import java.io.IOException;

import unnamed.AdManager;
import unnamed.AdMaterial;
import unnamed.NativeInteractionListener;

/**
 * A native ad's video: plays its URL through the framework's MediaPlayer on a surface; a click on it opens
 * the ad.
 */
public class MeteorVideoView extends FrameLayout {
    public final SurfaceView surfaceView;
    public MediaPlayer mediaPlayer;
    public AdMaterial material;
    public String videoUrl;
    public boolean prepared;
    public float volume = 1f;
    public NativeInteractionListener interactionListener;

    public MeteorVideoView(Context context) {
        super(context);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (mediaPlayer != null) {
                    mediaPlayer.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (mediaPlayer != null) {
                    mediaPlayer.setDisplay(null);
                }
            }
        });
        setOnClickListener(v -> AdManager.handleClick(interactionListener, material, videoUrl, null));
    }

    /** Takes the ad's creative and starts preparing its video; it plays once prepared. */
    public void bind(AdMaterial material, String videoUrl) {
        this.material = material;
        this.videoUrl = videoUrl;
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setVolume(volume, volume);
        mediaPlayer.setOnPreparedListener(player -> {
            prepared = true;
            player.start();
        });
        try {
            mediaPlayer.setDataSource(videoUrl);
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException e) {
            Log.w("MeteorVideoView", "can't play " + videoUrl, e);
        }
    }

    public void setVolume(float volume) {
        this.volume = volume;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(volume, volume);
        }
    }

    public void setInteractionListener(NativeInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    /** A click on one of the app's click views: the child with that id takes it, else the video does. */
    public void performChildClick(int id) {
        View child = findViewById(id);
        if (child != null && child != this) {
            child.performClick();
        } else {
            performClick();
        }
    }

    public void pausePlayback() {
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void resumePlayback() {
        if (prepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            prepared = false;
        }
    }
}
