package unnamed;

import com.google.android.exoplayer2.Player;

/**
 * The player as the audio events see it; {@link PlayerImpl} is the one player that implements it.
 */
public abstract class SimplePlayer implements Player {

    /** Player command that stops playback whatever playWhenReady asks for. */
    public static final int PLAYER_COMMAND_DO_NOT_PLAY = -1;

    /**
     * @param playWhenReady Whether playback should proceed when ready.
     * @param playerCommand The audio command; {@link #PLAYER_COMMAND_DO_NOT_PLAY} stops playback.
     * @param playWhenReadyChangeReason Why playWhenReady changes (3: audio becoming noisy).
     */
    public abstract void updatePlayWhenReady(boolean playWhenReady, int playerCommand, int playWhenReadyChangeReason);

    /** Receives the player's audio events, e.g. audio becoming noisy. */
    public static final class PlayerListener implements NoisyAudioRegistrar.NoisyListener {

        public final SimplePlayer player;

        public PlayerListener(SimplePlayer player) {
            this.player = player;
        }
    }
}
