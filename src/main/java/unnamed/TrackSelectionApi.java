package unnamed;

/**
 * A track selection that the player enables, disables and tells of speed changes.
 */
public interface TrackSelectionApi extends TrackSelection {

    /** Creates track selections. */
    interface Factory {
    }

    void onEnable();

    void onDisable();

    void onWeightUpdate(float growWeight);
}
