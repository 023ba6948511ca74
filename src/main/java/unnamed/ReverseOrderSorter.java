/*
 * Sorts cue positions in place by their natural order, then reverses them, returning the same list
 * in descending order.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

public class ReverseOrderSorter implements ListSorter {

    @NonNull
    @Override
    public List<CuePosition> filter(@NonNull List<CuePosition> cuePositions) {
        Collections.sort(cuePositions);
        Collections.reverse(cuePositions);
        return cuePositions;
    }
}
