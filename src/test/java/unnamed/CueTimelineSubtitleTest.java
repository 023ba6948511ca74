/*
 * Checks CueTimelineSubtitle, which turns timed cues into a sorted list of start and end times
 * and, for a given time, gives the active cues. Cues with no set line get a line number from their
 * start order. Three cues over [0,100), [50,150) and [60,200) yield six events.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.android.exoplayer2.text.Cue;

import org.junit.Test;

import java.util.List;

public class CueTimelineSubtitleTest {

    /**
     * Builds a cue with only its text and line set; every other field is zero or null.
     */
    private static Cue cue(String text, float line) {
        return new Cue(text, null, null, null, line, 0, 0, 0, 0, 0, 0, 0, 0, false, 0, 0, 0, null);
    }

    private final Cue set = cue("set", 0.1f);
    private final CueTimelineSubtitle subtitle = new CueTimelineSubtitle(List.of(
            new TimedCue(cue("late", Cue.DIMEN_UNSET), 60, 200),
            new TimedCue(set, 0, 100),
            new TimedCue(cue("early", Cue.DIMEN_UNSET), 50, 150)));

    @Test
    public void givesSortedEventTimesAndTheNextEvent() {
        // The events are 0, 50, 60, 100, 150 and 200, so index 2 is 60 and index 5 is 200.
        assertEquals(6, subtitle.getEventTimeCount());
        assertEquals(0, subtitle.getEventTime(0));
        assertEquals(60, subtitle.getEventTime(2));
        assertEquals(200, subtitle.getEventTime(5));
        // The next event strictly after 60 is 100, at index 3. Before all events the index is 0,
        // and at or after the last event there is none, which gives -1.
        assertEquals(3, subtitle.getNextEventTimeIndex(60));
        assertEquals(0, subtitle.getNextEventTimeIndex(-1));
        assertEquals(-1, subtitle.getNextEventTimeIndex(200));
    }

    @Test(expected = IllegalArgumentException.class)
    public void anEventIndexPastTheEndIsRefused() {
        subtitle.getEventTime(6);
    }

    @Test
    public void renumbersCuesWithAnUnsetLineByStartTime() {
        // At 70 all three cues are active. The cue with its own line is returned as is, and the
        // unset lines become -1 and -2 in start order, with line type 1.
        List<Cue> cues = subtitle.getCues(70);

        assertEquals(3, cues.size());
        assertSame(set, cues.get(0));
        assertEquals("early", cues.get(1).text);
        assertEquals(-1f, cues.get(1).line, 0);
        assertEquals(1, cues.get(1).lineType);
        assertEquals("late", cues.get(2).text);
        assertEquals(-2f, cues.get(2).line, 0);
        // The end is exclusive.
        assertEquals(2, subtitle.getCues(100).size());
    }
}
