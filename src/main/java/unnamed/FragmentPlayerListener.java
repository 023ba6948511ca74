package unnamed;

import com.cyridor.yun.meteor.page.VideoFragment;
import com.google.android.exoplayer2.Player;

/**
 * Tells the video fragment when its player starts playing: from then on pausing and resuming
 * act on it.
 */
public final class FragmentPlayerListener implements Player.Listener {

    public final VideoFragment fragment;

    public FragmentPlayerListener(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (isPlaying) {
            fragment.shouldPlay = true;
        }
    }
}
