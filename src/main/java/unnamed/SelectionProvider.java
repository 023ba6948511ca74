package unnamed;

import org.jetbrains.annotations.Nullable;

/**
 * Represents an object that provides track selection.
 */
public interface SelectionProvider {
    /**
     * Returns the track selection or {@code null} if none exists.
     */
    @Nullable TrackSelection getSelection();
}
