package unnamed;

import androidx.annotation.NonNull;

/**
 * Tells whether a cue position is kept.
 */
public interface CueFilter {

    boolean matches(@NonNull CuePosition cuePosition);
}
