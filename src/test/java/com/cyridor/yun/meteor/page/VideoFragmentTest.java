/*
 * Robolectric tests that run a VideoFragment inside a FragmentActivity using the shadow media
 * player, and record every progress callback in a shared list. Each test first calls start, which
 * registers a 1000 ms clip for the test URL, hosts the fragment and runs the main looper once. The
 * tests then move the looper's virtual clock forward with idle and poll with awaitTick. Together
 * they check playback, progress reports, pausing with the activity, recovery when the network
 * comes back, handling of noisy audio, and the case with no URL.
 */
package com.cyridor.yun.meteor.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.PlaybackProgressListener;

@RunWith(RobolectricTestRunner.class)
public class VideoFragmentTest {

    /**
     * The shadow player only prepares data sources it has media info for, and this is the one
     * start registers with a 1000 ms duration.
     */
    private static final String URL = "https://media.test/clip.mp4";

    /**
     * Each entry is one progress tick stored as {first, completed, position, duration}, with the
     * two flags as 1 or 0. JUnit makes a new instance for each test, so the list starts empty
     * every time.
     */
    private final List<long[]> ticks = new ArrayList<>();
    private ActivityController<FragmentActivity> controller;

    /**
     * Builds a resumed host activity and adds the fragment with commitNow, so its views and player
     * exist when this returns. It then idles once so that posted work runs. A null url leaves the
     * fragment with no arguments.
     */
    private VideoFragment start(String url) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(1000, 0));
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        VideoFragment fragment = new VideoFragment();
        if (url != null) {
            Bundle args = new Bundle();
            args.putString("", url);
            fragment.setArguments(args);
        }
        // The listener is set before the transaction so that a tick posted while the fragment is
        // being added is still recorded.
        fragment.stateListener = (PlaybackProgressListener) (first, completed, position, duration) ->
                ticks.add(new long[] {first ? 1 : 0, completed ? 1 : 0, position, duration});
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        idle(0);
        return fragment;
    }

    /** Advances the main looper's clock by ms, running what falls due. */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Waits (up to 5 s) until a tick reports completed as asked. */
    private void awaitTick(boolean completed) throws InterruptedException {
        // The loop gives up after 100 rounds of 50 ms, so a test moves on to its asserts instead
        // of hanging. Each round sleeps to give background work time, then idle(0) runs whatever
        // that work posted to the main looper.
        for (int i = 0; i < 100 && (ticks.isEmpty() || ticks.get(ticks.size() - 1)[1] != (completed ? 1 : 0)); i++) {
            Thread.sleep(50);
            idle(0);
        }
    }

    @Test
    public void playsTheUrlReportsProgressAndCompletesAtTheDuration() throws Exception {
        VideoFragment fragment = start(URL);
        assertSame(fragment.player, fragment.playerView.player);
        assertSame(fragment.playerView.surfaceView, fragment.playerView.getChildAt(0));
        assertSame(fragment.playerView.surfaceView.getHolder(), fragment.player.surfaceHolder);
        assertTrue(fragment.player.mediaPlayer.isPlaying());
        assertTrue(fragment.shouldPlay);

        // The first tick has first=1 and completed=0, and carries the 1000 ms duration taken from
        // the registered media info.
        awaitTick(false);
        assertEquals(1, ticks.get(0)[0]);
        assertEquals(0, ticks.get(0)[1]);
        assertEquals(1000, ticks.get(0)[3]);

        // Moving 1000 ms of virtual time forward reaches the end of the clip. The last tick then
        // reports completed at position 1000, and the progress timer has been cleared.
        idle(1000);
        awaitTick(true);
        long[] last = ticks.get(ticks.size() - 1);
        assertEquals(1, last[1]);
        assertEquals(1000, last[2]);
        assertTrue(fragment.completed);
        assertNull(fragment.progressTimer);

        // Pausing, stopping and destroying the host activity must leave the player released.
        controller.pause().stop().destroy();
        assertTrue(fragment.player.released);
    }

    @Test
    public void pausesAndResumesWithTheActivityAndAfterTheNetworkReturns() throws Exception {
        VideoFragment fragment = start(URL);
        // After 300 ms of play, pausing stops both the player and the timer. The 500 ms idle that
        // follows must not move the position, so it stays at 300.
        idle(300);
        controller.pause();
        assertFalse(fragment.player.mediaPlayer.isPlaying());
        assertNull(fragment.progressTimer);
        idle(500);
        assertEquals(300, fragment.player.getCurrentPosition());

        controller.resume();
        assertTrue(fragment.player.mediaPlayer.isPlaying());
        assertNotNull(fragment.progressTimer);

        // Back on the network with no pause seen before: the source is prepared again where it was.
        idle(200);
        // 300 ms before the pause plus 200 ms after the resume give the 500 ms position that is
        // checked once the callback has run.
        fragment.networkConnected = false;
        fragment.networkCallback.onAvailable(null);
        idle(0);
        assertTrue(fragment.player.mediaPlayer.isPlaying());
        assertEquals(500, fragment.player.getCurrentPosition());

        // The saved position is the 500 reached above, and saving also stops the player.
        fragment.setVolume(0.5f);
        fragment.savePlaybackState();
        assertTrue(fragment.completed);
        assertEquals(500, fragment.resumePosition);
        assertFalse(fragment.player.mediaPlayer.isPlaying());
    }

    @Test
    public void audioBecomingNoisyPausesThePlayerOnce() {
        VideoFragment fragment = start(URL);
        // playWhenReady is set first so there is playback for the broadcast to stop. At this point
        // exactly one receiver must be registered for the noisy action.
        fragment.player.setPlayWhenReady(true);
        assertEquals(1, shadowOf(controller.get().getApplication()).getReceiversForIntent(
                new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY)).size());

        // After the broadcast, the player has stopped, playWhenReady is false and the registrar
        // reports it is no longer registered.
        controller.get().sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        idle(0);
        assertFalse(fragment.player.mediaPlayer.isPlaying());
        assertFalse(fragment.player.state.playWhenReady);
        assertFalse(fragment.player.noisyAudioRegistrar.registered);
    }

    @Test
    public void withoutAUrlNoPlayerIsBuilt() {
        // With no URL, no player and no timer are made. The lifecycle calls, setVolume and
        // releasePlayer then only need to finish without throwing.
        VideoFragment fragment = start(null);
        assertNull(fragment.player);
        assertNull(fragment.progressTimer);
        controller.pause().resume();
        fragment.setVolume(1f);
        fragment.releasePlayer();
    }
}
