package unnamed;

import com.cyridor.yun.meteor.page.VideoFragment;

/**
 * Hears the video fragment's playback progress, every 100 ms while it plays.
 */
public interface PlaybackProgressListener extends VideoFragment.PlaybackStateListener {

    void onProgress(boolean firstTick, boolean completed, long positionMs, long durationMs);
}
