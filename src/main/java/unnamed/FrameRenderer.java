package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Renders camera preview frames; {@link #frameAvailable} is set when a new frame has arrived.
 */
public final class FrameRenderer {

    public final AtomicBoolean frameAvailable = new AtomicBoolean();
}
