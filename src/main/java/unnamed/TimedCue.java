package unnamed;

import com.google.android.exoplayer2.text.Cue;

/**
 * A cue with the time it starts and the time it ends.
 */
public final class TimedCue {

    public final Cue cue;
    public final long startTimeUs;
    public final long endTimeUs;

    public TimedCue(Cue cue, long startTimeUs, long endTimeUs) {
        this.cue = cue;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }
}
