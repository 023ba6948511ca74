/*
 * Adapts the framework MediaPlayer to the Player-style calls: setMediaSource resets it and loads a
 * URI, prepare starts asynchronous preparation, and the prepared callback applies any pending seek
 * and starts playback if play was asked for. The flags hasSource, prepared and released gate each
 * call, so calls made before preparation are stored and not passed to MediaPlayer. Each state
 * change goes through setState, which builds a new PlayerState and notifies listeners only when
 * "ready and asked to play" flips. The noisy-audio registration is switched on and off with
 * playWhenReady.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.Player;

import java.io.IOException;

/**
 * The video player. Playback itself is the framework's {@link MediaPlayer}: duration, position,
 * seeking and completion come from it, and it shows the video on the surface it is given.
 * Listeners hear whether it is playing; it pauses when audio becomes noisy while it is asked to play.
 */
public class PlayerImpl extends SimplePlayer {

    /** Repeat mode that plays the media once. */
    public static final int REPEAT_MODE_OFF = 0;

    /** Duration and position while no media is prepared. */
    public static final long TIME_UNSET = -1;

    /**
     * Carries the Context that the PlayerImpl constructor hands to the NoisyAudioRegistrar.
     */
    public static final class Builder {
        public final Context context;
        public boolean buildCalled;

        public Builder(Context context) {
            this.context = context;
        }
    }

    public final MediaPlayer mediaPlayer = new MediaPlayer();
    public final ListenerRegistry listeners = new ListenerRegistry();
    public final NoisyAudioRegistrar noisyAudioRegistrar;

    /**
     * Starts idle and not asked to play; setState replaces the snapshot rather than changing it,
     * so the old one can be compared with the new.
     */
    public PlayerState state = new PlayerState(PlayerState.STATE_IDLE, false);
    /**
     * True only when the last setDataSource succeeded; prepare() does nothing without it.
     */
    public boolean hasSource;
    /**
     * Set by the prepared callback and cleared on reset, error and release; start, pause, seekTo,
     * getDuration and getCurrentPosition reach MediaPlayer only while it is true.
     */
    public boolean prepared;
    public boolean released;
    /**
     * A seek asked for before preparation has finished, or TIME_UNSET (-1) for none; the prepared
     * callback applies it once and clears it.
     */
    public long pendingSeekMs = TIME_UNSET;
    /**
     * Kept so that its callback can be removed when another holder or null is set.
     */
    public SurfaceHolder surfaceHolder;

    /** Shows the video on the surface while it exists. */
    public final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            mediaPlayer.setDisplay(holder);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            mediaPlayer.setDisplay(null);
        }
    };

    public PlayerImpl(Builder builder) {
        noisyAudioRegistrar = new NoisyAudioRegistrar(builder.context,
                new Handler(Looper.getMainLooper()), new PlayerListener(this));
        // The pending seek runs before start so that playback begins at the requested point; for
        // example, seekTo(5000) before preparation stores 5000, which is applied here and then
        // reset to -1.
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (pendingSeekMs != TIME_UNSET) {
                mp.seekTo((int) pendingSeekMs);
                pendingSeekMs = TIME_UNSET;
            }
            if (state.playWhenReady) {
                mp.start();
            }
            setState(PlayerState.STATE_READY, state.playWhenReady);
        });
        // playWhenReady is kept, so the move from READY to ENDED tells listeners that playback
        // stopped.
        mediaPlayer.setOnCompletionListener(mp -> setState(PlayerState.STATE_ENDED, state.playWhenReady));
        // Clearing prepared stops later calls from touching the failed player; returning true
        // marks the error as handled, so MediaPlayer does not also call the completion listener.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            prepared = false;
            setState(PlayerState.STATE_IDLE, state.playWhenReady);
            return true;
        });
    }

    public void setMediaSource(MediaSource mediaSource) {
        // reset returns MediaPlayer to its idle state so that a new data source can be set after
        // an earlier one.
        mediaPlayer.reset();
        prepared = false;
        try {
            mediaPlayer.setDataSource(mediaSource.context, mediaSource.uri);
            hasSource = true;
        } catch (IOException e) {
            hasSource = false;
        }
        setState(PlayerState.STATE_IDLE, state.playWhenReady);
    }

    public void prepare() {
        // Skipped when there is no source, when already prepared, or while preparation is under
        // way, so prepareAsync is not started twice.
        if (!hasSource || prepared || state.playbackState == PlayerState.STATE_BUFFERING) {
            return;
        }
        // BUFFERING is set before prepareAsync so the guard above sees it; listeners hear nothing
        // because BUFFERING does not count as playing.
        setState(PlayerState.STATE_BUFFERING, state.playWhenReady);
        mediaPlayer.prepareAsync();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (released) {
            return;
        }
        // Before preparation, only the flag is stored, and the prepared callback starts playback
        // later.
        if (prepared) {
            if (playWhenReady && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            } else if (!playWhenReady && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
        noisyAudioRegistrar.setEnabled(playWhenReady);
        // READY once prepared, otherwise the current IDLE or BUFFERING is kept; after completion,
        // pausing leaves the state at ENDED, while asking to play moves it to READY.
        int playbackState = prepared ? PlayerState.STATE_READY : state.playbackState;
        if (prepared && !playWhenReady && state.playbackState == PlayerState.STATE_ENDED) {
            playbackState = PlayerState.STATE_ENDED;
        }
        setState(playbackState, playWhenReady);
    }

    @Override
    public void updatePlayWhenReady(boolean playWhenReady, int playerCommand, int playWhenReadyChangeReason) {
        // PLAYER_COMMAND_DO_NOT_PLAY (-1) forces false whatever playWhenReady is.
        setPlayWhenReady(playWhenReady && playerCommand != PLAYER_COMMAND_DO_NOT_PLAY);
    }

    public void seekTo(long positionMs) {
        // Before preparation the seek is deferred, and the last call overwrites earlier ones.
        if (prepared) {
            mediaPlayer.seekTo((int) positionMs);
        } else {
            pendingSeekMs = positionMs;
        }
    }

    public long getDuration() {
        return prepared ? mediaPlayer.getDuration() : TIME_UNSET;
    }

    public long getCurrentPosition() {
        if (prepared) {
            return mediaPlayer.getCurrentPosition();
        }
        // Before preparation this reports the pending seek, or 0 when there is none.
        return pendingSeekMs == TIME_UNSET ? 0 : pendingSeekMs;
    }

    public void setVolume(float volume) {
        mediaPlayer.setVolume(volume, volume);
    }

    public void setRepeatMode(int repeatMode) {
        // Any mode other than REPEAT_MODE_OFF (0) loops the whole media.
        mediaPlayer.setLooping(repeatMode != REPEAT_MODE_OFF);
    }

    @Override
    public void setVideoSurfaceHolder(SurfaceHolder holder) {
        // Detaching from the old holder stops its surface events from reaching this player.
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(surfaceCallback);
        }
        surfaceHolder = holder;
        if (holder != null) {
            holder.addCallback(surfaceCallback);
            // A callback added after the surface already exists gets no surfaceCreated call, so
            // the display is attached here directly.
            if (holder.getSurface() != null && holder.getSurface().isValid()) {
                surfaceCallback.surfaceCreated(holder);
            }
        }
    }

    public void addListener(Player.Listener listener) {
        listeners.add(listener);
    }

    public void release() {
        // A second release returns at once.
        if (released) {
            return;
        }
        noisyAudioRegistrar.setEnabled(false);
        // Removes the surface callback before MediaPlayer is released, so later surface events do
        // not call into it.
        setVideoSurfaceHolder(null);
        mediaPlayer.release();
        released = true;
        prepared = false;
        // Listeners hear this final IDLE only if the player was playing.
        setState(PlayerState.STATE_IDLE, false);
    }

    /** Takes the new state; listeners hear of it when whether the player is playing changes. */
    private void setState(int playbackState, boolean playWhenReady) {
        // For example, READY,true to ENDED,true flips playing from true to false and sends an
        // event, while IDLE to BUFFERING sends nothing.
        boolean wasPlaying = StateConverter.convert(state);
        state = new PlayerState(playbackState, playWhenReady);
        if (StateConverter.convert(state) != wasPlaying) {
            listeners.sendEvent(new PlayerEventForwarder(state));
        }
    }
}
