package unnamed;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

/**
 * An output of a subtitle decoder: the subtitle decoded for a time, whose event times are offset by
 * {@code subsampleOffsetUs}. It goes back to its decoder through {@link #returnToPool()}.
 */
public abstract class SubtitleOutputBuffer implements Subtitle {

    public long timeUs;
    public int flags;
    public Subtitle subtitle;
    public long subsampleOffsetUs;

    public abstract void returnToPool();

    public void addFlag(int flag) {
        flags |= flag;
    }

    public boolean isEndOfStream() {
        return (flags & SubtitleInputBuffer.FLAG_END_OF_STREAM) != 0;
    }

    public void setContent(long timeUs, Subtitle subtitle, long subsampleOffsetUs) {
        this.timeUs = timeUs;
        this.subtitle = subtitle;
        this.subsampleOffsetUs = subsampleOffsetUs == Long.MAX_VALUE ? timeUs : subsampleOffsetUs;
    }

    public void clear() {
        flags = 0;
        timeUs = 0;
        subtitle = null;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        return subtitle.getNextEventTimeIndex(timeUs - subsampleOffsetUs);
    }

    @Override
    public int getEventTimeCount() {
        return subtitle.getEventTimeCount();
    }

    @Override
    public long getEventTime(int index) {
        return subtitle.getEventTime(index) + subsampleOffsetUs;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        return subtitle.getCues(timeUs - subsampleOffsetUs);
    }
}
