package unnamed;

/**
 * A snapshot of the player's state, handed to its listeners.
 */
public final class PlayerState {

    public static final int STATE_IDLE = 1;
    public static final int STATE_BUFFERING = 2;
    public static final int STATE_READY = 3;
    public static final int STATE_ENDED = 4;

    public final int playbackState;
    public final boolean playWhenReady;

    public PlayerState(int playbackState, boolean playWhenReady) {
        this.playbackState = playbackState;
        this.playWhenReady = playWhenReady;
    }
}
