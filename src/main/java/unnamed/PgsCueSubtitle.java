package unnamed;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

/**
 * The cues of one PGS sample: they are shown for the whole sample, so there is one event at 0.
 */
public final class PgsCueSubtitle implements SubtitleTimeline {

    public final List<Cue> cues;

    public PgsCueSubtitle(List<Cue> cues) {
        this.cues = cues;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        return -1;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public long getEventTime(int index) {
        return 0;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        return cues;
    }
}
