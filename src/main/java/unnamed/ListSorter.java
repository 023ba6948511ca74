package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Turns a list of cue positions into another (sorted or filtered).
 */
public interface ListSorter {

    @NonNull
    List<CuePosition> filter(@NonNull List<CuePosition> cuePositions);
}
