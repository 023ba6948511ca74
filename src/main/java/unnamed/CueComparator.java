package unnamed;

import java.util.Comparator;

/**
 * Orders timed cues by their start time.
 */
public final class CueComparator implements Comparator<TimedCue> {

    public static final CueComparator INSTANCE = new CueComparator();

    @Override
    public int compare(TimedCue first, TimedCue second) {
        return Long.compare(first.startTimeUs, second.startTimeUs);
    }
}
