package unnamed;

/**
 * Converts a player state into what the listeners are told.
 */
public final class StateConverter {

    private StateConverter() {
    }

    /** Whether a player in this state is playing: ready, and asked to play. */
    public static boolean convert(PlayerState state) {
        return state.playbackState == PlayerState.STATE_READY && state.playWhenReady;
    }
}
