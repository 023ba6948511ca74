/*
 * Exercises several media parts under Robolectric: a click listener that passes video view clicks
 * through the fragment callback to the host activity, and a forwarder that tells player listeners
 * whether playback is running. It also covers the adaptive track selection and its per-track
 * bitrate segments, the seekable and cacheable flags of wrapped sources, and a renderer's
 * frame-available listener. Each test builds its object directly and checks the result it can
 * observe.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.SurfaceTexture;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cyridor.yun.meteor.page.BaseVideoFragment;
import com.cyridor.yun.meteor.page.BaseVideoFragment$VideoClickCallback;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.common.collect.ImmutableList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediaPartsTest {

    /**
     * A host activity that records every view id its fragment reports, so tests can read back
     * which clicks arrived.
     */
    public static class HostActivity extends FragmentActivity implements VideoFragmentHost {
        final List<Integer> clicks = new ArrayList<>();

        @Override
        public void onVideoViewClick(int viewId) {
            clicks.add(viewId);
        }
    }

    @Test
    public void clicksReachTheHostWithTheViewIdOrMinus96InStatus2() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        BaseVideoFragment fragment = new BaseVideoFragment();
        // commitNow attaches the fragment at once, so it has a host before the first click.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "video").commitNow();
        VideoState state = new VideoState();
        View view = new View(activity);
        view.setId(42);
        view.setOnClickListener(new VideoControlClickListener(new BaseVideoFragment$VideoClickCallback(fragment), state));

        // In the default status the click passes on the view's own id, 42.
        view.performClick();
        // In status 2 the same click is reported as -96 instead of the view id.
        state.status = 2;
        view.performClick();
        // Without a callback a click only reaches analytics.
        new VideoControlClickListener(null, state).onClick(view);
        // Only two ids arrive, because the listener built without a callback adds nothing to the
        // host.
        assertEquals(Arrays.asList(42, -96), activity.clicks);
    }

    @Test
    public void listenersHearWhetherThePlayerIsPlaying() {
        List<Boolean> heard = new ArrayList<>();
        Player.Listener listener = new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                heard.add(isPlaying);
            }
        };
        // isPlaying is reported true only for the ready state with the flag set; ready without the
        // flag, and buffering with it, both give false.
        new PlayerEventForwarder(new PlayerState(PlayerState.STATE_READY, true)).invoke(listener);
        new PlayerEventForwarder(new PlayerState(PlayerState.STATE_READY, false)).invoke(listener);
        new PlayerEventForwarder(new PlayerState(PlayerState.STATE_BUFFERING, true)).invoke(listener);
        assertEquals(Arrays.asList(true, false, false), heard);
    }

    @Test
    public void segmentsPairTheTotalBitrateWithEachTracksOwn() {
        // A selection over all three tracks of a group of three.
        AdaptiveTrack track = new AdaptiveTrack(new TrackGroup(3), new int[] {0, 1, 2}, 0, new BandwidthEstimator() { },
                10_000, 25_000, 25_000, 0.7f, 0.5f, ImmutableList.of(), ClockSource.DEFAULT);
        assertEquals(3, track.tracks.length);
        // The factory's default clock is the shared DEFAULT instance.
        assertSame(ClockSource.DEFAULT, new AdaptiveTrack.Factory().clock);

        List<ImmutableList.Builder<AdaptiveTrack.Segment>> builders = new ArrayList<>();
        builders.add(ImmutableList.builder());
        // A null builder marks a track that gets no segment; assignSegments skips it.
        builders.add(null);
        builders.add(ImmutableList.builder());
        // The total 100 + 200 + 400 = 700 is paired with the bitrate at each builder's own index,
        // so index 0 gets (700,100) and index 2 gets (700,400).
        AdaptiveTrack.assignSegments(builders, new long[] {100, 200, 400});
        assertEquals(ImmutableList.of(new AdaptiveTrack.Segment(700, 100)), builders.get(0).build());
        assertEquals(ImmutableList.of(new AdaptiveTrack.Segment(700, 400)), builders.get(2).build());
        // Segment equality depends on the order of its fields, so (700,100) differs from
        // (100,700).
        assertNotEquals(new AdaptiveTrack.Segment(700, 100), new AdaptiveTrack.Segment(100, 700));
    }

    @Test
    public void aSelectionNeedsTracksOfItsGroup() {
        // An empty track list is refused with IllegalStateException, and index 2 in a group of two
        // is refused with IllegalArgumentException.
        assertThrows(IllegalStateException.class, () -> new AdaptiveTrack(new TrackGroup(2), new int[0], 0,
                null, 0, 0, 0, 1f, 1f, ImmutableList.of(), ClockSource.DEFAULT));
        assertThrows(IllegalArgumentException.class, () -> new AdaptiveTrack(new TrackGroup(2), new int[] {2}, 0,
                null, 0, 0, 0, 1f, 1f, ImmutableList.of(), ClockSource.DEFAULT));
    }

    /**
     * An anonymous source whose two flags are fixed by the arguments.
     */
    private static BaseSource base(boolean seekable, boolean cacheable) {
        return new BaseSource() {
            @Override
            public boolean isSeekable() {
                return seekable;
            }

            @Override
            public boolean isCacheable() {
                return cacheable;
            }
        };
    }

    @Test
    public void wrappedTwiceASourceIsSeekableAndNotCacheable() {
        // Wrapping twice turns a non-seekable, cacheable source into one that is seekable and not
        // cacheable.
        Source twice = new WrappingForwardingSource(new ForwardingWrapper(base(false, true)));
        assertTrue(twice.isSeekable());
        assertFalse(twice.isCacheable());

        // wrap on a ForwardingWrapper gives another ForwardingWrapper around the new base. The
        // result keeps the base's false seekable flag but still reports itself as not cacheable.
        Source rewrapped = new ForwardingWrapper(base(true, true)).wrap(base(false, true));
        assertTrue(rewrapped instanceof ForwardingWrapper);
        assertFalse(rewrapped.isSeekable());
        assertFalse(rewrapped.isCacheable());
        // A WrappingForwardingSource's wrap, by contrast, keeps the base cacheable.
        assertTrue(new WrappingForwardingSource(base(false, true)).wrap(base(false, true)).isCacheable());
    }

    @Test
    public void aNewFrameSetsTheRenderersFlag() {
        FrameRenderer renderer = new FrameRenderer();
        SurfaceTexture texture = new SurfaceTexture(0);
        // Delivering a frame sets the renderer's atomic frameAvailable flag.
        new FrameAvailableListener(renderer).onFrameAvailable(texture);
        assertTrue(renderer.frameAvailable.get());
    }
}
