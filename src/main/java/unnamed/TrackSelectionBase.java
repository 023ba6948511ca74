package unnamed;

import com.google.android.exoplayer2.source.TrackGroup;

/**
 * A track selection of some tracks of one group.
 */
public abstract class TrackSelectionBase implements TrackSelectionApi {

    public final TrackGroup group;
    public final int[] tracks;
    public final int type;

    /**
     * @param group The group the tracks belong to.
     * @param tracks The indices of the selected tracks in the group; at least one.
     * @param type The type of the selection.
     */
    public TrackSelectionBase(TrackGroup group, int[] tracks, int type) {
        Assertions.checkState(tracks.length > 0);
        for (int track : tracks) {
            Assertions.checkArgument(track >= 0 && track < group.length);
        }
        this.group = group;
        this.tracks = tracks.clone();
        this.type = type;
    }
}
