package unnamed;

import com.cyridor.yun.meteor.page.VideoFragment;
import com.google.android.exoplayer2.Player;

/**
 * Tells the video fragment when its player starts playing: from then on pausing and resuming
 * act on it.
 */
public final class FragmentPlayerListener implements Player.o0OoO0 {

    public final VideoFragment fragment;

    public FragmentPlayerListener(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void ooO0Ooo0(boolean isPlaying) {
        if (isPlaying) {
            fragment.shouldPlay = true;
        }
    }
}
