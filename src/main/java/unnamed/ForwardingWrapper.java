/*
 * Wraps a base source the same way its parent does, but always reports itself as not cacheable.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ForwardingWrapper extends ForwardingSource {

    public ForwardingWrapper(@NotNull BaseSource baseSource) {
        super(baseSource);
    }

    /**
     * Rewrapping gives another ForwardingWrapper, so the non-cacheable setting carries over.
     */
    @Override
    public Source wrap(BaseSource baseSource) {
        return new ForwardingWrapper(baseSource);
    }

    @Override
    public boolean isCacheable() {
        return false;
    }
}
