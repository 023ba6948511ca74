package unnamed;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

/**
 * Cues over time: the times at which the cues change, and the cues shown at a time.
 */
public interface SubtitleTimeline {

    /** The index of the first event time after {@code timeUs}, or -1 when there is none. */
    int getNextEventTimeIndex(long timeUs);

    int getEventTimeCount();

    long getEventTime(int index);

    List<Cue> getCues(long timeUs);
}
