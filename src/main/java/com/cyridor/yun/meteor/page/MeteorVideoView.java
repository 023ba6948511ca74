package com.cyridor.yun.meteor.page;

import android.content.Context;
import android.net.Uri;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.AdManager;
import unnamed.AdMaterial;
import unnamed.MediaSource;
import unnamed.NativeInteractionListener;
import unnamed.PlayerImpl;

/**
 * A native ad's video: plays its URL through the video fragment's player ({@link PlayerImpl}), which
 * shows it on this view's surface; a click on it opens the ad.
 */
public class MeteorVideoView extends FrameLayout {
    public final SurfaceView surfaceView;
    public PlayerImpl player;
    public AdMaterial material;
    public String videoUrl;
    public float volume = 1f;
    public NativeInteractionListener interactionListener;

    public MeteorVideoView(Context context) {
        super(context);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> AdManager.handleClick(interactionListener, material, videoUrl, null));
    }

    /** Takes the ad's creative and starts preparing its video; it plays once prepared. */
    public void bind(AdMaterial material, String videoUrl) {
        this.material = material;
        this.videoUrl = videoUrl;
        release();
        player = new PlayerImpl(new PlayerImpl.Builder(getContext()));
        player.setVideoSurfaceHolder(surfaceView.getHolder());
        player.setVolume(volume);
        player.setMediaSource(new MediaSource(getContext(), Uri.parse(videoUrl)));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    public void setVolume(float volume) {
        this.volume = volume;
        if (player != null) {
            player.setVolume(volume);
        }
    }

    public void setInteractionListener(NativeInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    /** A click on one of the app's click views: the child with that id takes it, else the ad opens as on the video's own click. */
    public void performChildClick(int id) {
        View child = findViewById(id);
        if (child != null && child != this) {
            child.performClick();
        } else {
            AdManager.handleClick(interactionListener, material, videoUrl, null);
        }
    }

    public void pausePlayback() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    public void resumePlayback() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
