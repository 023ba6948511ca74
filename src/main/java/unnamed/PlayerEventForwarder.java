/*
 * Carries a PlayerState and, when invoked on a listener, reports its converted value through
 * onIsPlayingChanged.
 */
package unnamed;

import com.google.android.exoplayer2.Player;

public final class PlayerEventForwarder implements ListenerRegistry.Event {

    public final PlayerState playerState;

    /**
     * Throws ClassCastException unless obj is a Player.Listener.
     */
    @Override
    public final void invoke(final Object obj) {
        ((Player.Listener)obj).onIsPlayingChanged(StateConverter.convert(playerState));
    }

    public PlayerEventForwarder(final PlayerState playerState) {
        this.playerState = playerState;
    }
}
