/*
 * Declares an adaptive track selection over a track group, a per-segment record, and a helper that
 * fills segment lists from bitrates. The constructor passes the group, track indices and type to
 * the base class and keeps only the bandwidth estimator and clock. The enable, disable and
 * weight-update hooks do nothing here, and the selection reason is always 0. Segment values
 * compare by both fields, and assignSegments pairs the sum of all bitrates with each entry's own
 * bitrate.
 */
package unnamed;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.common.collect.ImmutableList;

import java.util.List;

public class AdaptiveTrack extends TrackSelectionBase{

    public final BandwidthEstimator bandwidthMeter;

    public final ClockSource clock;

    public AdaptiveTrack(TrackGroup group, int[] tracks, int type, BandwidthEstimator bandwidthMeter, long minDurationForQualityIncreaseUs, long maxDurationForQualityDecreaseUs, long minDurationToRetainAfterDiscardUs, float bandwidthFraction, float reducedBandwidthFraction, List<Segment> segments, ClockSource clock) {
        super(group, tracks, type);
        this.bandwidthMeter = bandwidthMeter;
        ImmutableList<Segment> copyOf = ImmutableList.copyOf(segments);
        this.clock = clock;
    }

    @Override
    public void onWeightUpdate(float growWeight) {

    }

    @CallSuper
    @Override
    public void onEnable() {
    }

    @CallSuper
    @Override
    public void onDisable() {
    }

    @Override
    public int getSelectionReason() {
        return 0;
    }


    /**
     * Factory whose only state is a clock, always set to ClockSource.DEFAULT by the no-argument
     * constructor.
     */
    public static class Factory implements TrackSelectionApi.Factory {
        public final ClockSource clock;

        /**
         * Creates an adaptive track selection factory.
         */
        public Factory() {
            this.clock = ClockSource.DEFAULT;
        }
    }

    /**
     * Immutable pair of a start and a duration, both in microseconds; two segments are equal
     * exactly when both values match.
     */
    public final static class Segment{
        public final long startTimeUs;
        public final long durationUs;

        public Segment(long startTimeUs, long durationUs) {
            this.startTimeUs = startTimeUs;
            this.durationUs = durationUs;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Segment)) {
                return false;
            }
            Segment other = (Segment) obj;
            return this.startTimeUs == other.startTimeUs && this.durationUs == other.durationUs;
        }

        @Override
        public int hashCode() {
            // Each long is truncated to its low 32 bits before combining, so segments equal under
            // equals always hash alike; e.g. start 2, duration 5 gives 2*31+5 = 67.
            return (((int) startTimeUs) * 31) + (int) durationUs;
        }
    }

    // Each builder gets the total of all bitrates paired with its own bitrate.
    public static void assignSegments(
            List<ImmutableList.Builder<Segment>> segments, long[] bitrates) {
        // bitrates must have at least segments.size() entries, or indexing throws; e.g. bitrates
        // {100, 300} with two builders adds Segment(400, 100) and Segment(400, 300), and a null
        // builder is skipped without shifting the index.
        long sum = 0;
        for (int i = 0; i < bitrates.length; i++) {
            sum += bitrates[i];
        }

        for (int i = 0; i < segments.size(); i++) {
            ImmutableList.Builder<Segment> segmentsList = segments.get(i);
            if (segmentsList != null) {
                segmentsList.add(new Segment(sum, bitrates[i]));
            }
        }
    }

}
