package unnamed;

/**
 * A selection of tracks of one track group.
 */
public interface TrackSelection {

    int getSelectionReason();
}
