/*
 * Cue filter that accepts positions whose level is at most the configured maximum, so equal levels
 * pass.
 */
package unnamed;

import androidx.annotation.NonNull;

public class MaxLevelFilter implements CueFilter {
    public final int maxLevel;

    public MaxLevelFilter(int maxLevel) {
        this.maxLevel = maxLevel;
    }

    @Override
    public boolean matches(@NonNull CuePosition cuePosition) {
        return cuePosition.level <= this.maxLevel;
    }
}
