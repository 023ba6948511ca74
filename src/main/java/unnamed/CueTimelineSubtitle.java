/*
 * Builds a subtitle timeline from a list of timed cues. Each cue's start and end times are stored
 * as a pair in eventTimes (cue i at 2i and 2i+1), and a sorted copy answers the index-based
 * event-time queries. getCues walks the pairs to find the cues active at a given time. It passes
 * cues with a set line through unchanged, then sorts the unset-line cues with CueComparator and
 * gives them stacked negative line numbers.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CueTimelineSubtitle implements SubtitleTimeline {

    public final List<TimedCue> cues;
    public final long[] eventTimes;
    public final long[] sortedEventTimes;

    public CueTimelineSubtitle(List<TimedCue> cues) {
        // The list is copied into an unmodifiable wrapper, so later changes to the caller's list
        // do not reach cues; eventTimes is filled in the same order, so index i in cues matches
        // pair i.
        this.cues = Collections.unmodifiableList(new ArrayList<>(cues));
        eventTimes = new long[cues.size() * 2];
        for (int cueIndex = 0; cueIndex < cues.size(); cueIndex++) {
            TimedCue cue = cues.get(cueIndex);
            int arrayIndex = cueIndex * 2;
            eventTimes[arrayIndex] = cue.startTimeUs;
            eventTimes[arrayIndex + 1] = cue.endTimeUs;
        }
        // A separate sorted copy is kept because eventTimes must keep its per-cue pairing. For
        // example, cues [0,5) and [2,3) give eventTimes {0,5,2,3} and sortedEventTimes {0,2,3,5};
        // duplicate times stay as separate entries.
        sortedEventTimes = Arrays.copyOf(eventTimes, eventTimes.length);
        Arrays.sort(sortedEventTimes);
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        int index = DecoderDebug.binarySearchCeil(sortedEventTimes, timeUs, false, false);
        // A search result equal to the array length means there is no later event, and it is
        // reported as -1.
        return index < sortedEventTimes.length ? index : -1;
    }

    @Override
    public int getEventTimeCount() {
        return sortedEventTimes.length;
    }

    @Override
    public long getEventTime(int index) {
        // Valid indexes run from 0 to getEventTimeCount() - 1.
        AppHelper.checkArgument(index >= 0);
        AppHelper.checkArgument(index < sortedEventTimes.length);
        return sortedEventTimes[index];
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        List<Cue> currentCues = new ArrayList<>();
        List<TimedCue> cuesWithUnsetLine = new ArrayList<>();
        for (int i = 0; i < cues.size(); i++) {
            long startTimeUs = eventTimes[2 * i];
            long endTimeUs = eventTimes[2 * i + 1];
            // The interval is half-open: a cue [2,3) is active at time 2 but not at time 3.
            if (startTimeUs <= timeUs && timeUs < endTimeUs) {
                TimedCue cue = cues.get(i);
                // Cues without a set line are renumbered below.
                if (cue.cue.line == Cue.DIMEN_UNSET) {
                    cuesWithUnsetLine.add(cue);
                } else {
                    currentCues.add(cue.cue);
                }
            }
        }
        // The comparator order decides which unset-line cue gets line -1, which gets -2, and so
        // on.
        Collections.sort(cuesWithUnsetLine, CueComparator.INSTANCE);
        // Cues without a set line get consecutive negative line numbers.
        for (int i = 0; i < cuesWithUnsetLine.size(); i++) {
            Cue.Builder builder = cuesWithUnsetLine.get(i).cue.buildUpon();
            // The first sorted cue gets -1 and the second gets -2. Line type 1 is ExoPlayer's
            // line-number type, under which negative lines count up from the bottom.
            builder.line = -1 - i;
            builder.lineType = 1;
            currentCues.add(builder.build());
        }
        // Cues with a set line come first, in list order, followed by the renumbered ones.
        return currentCues;
    }
}
