package unnamed;

/**
 * A preview frame handed to a {@link RendererFrameListener}.
 */
public final class Frame {
}
