package unnamed;

/**
 * A source that forwards to the source it wraps; a subclass changes what it needs to.
 */
public abstract class ForwardingSource extends BaseSource {

    public final BaseSource delegate;

    public ForwardingSource(BaseSource delegate) {
        this.delegate = delegate;
    }

    /** Wraps another source the same way as this one. */
    public abstract Source wrap(BaseSource delegate);

    @Override
    public boolean isSeekable() {
        return delegate.isSeekable();
    }

    @Override
    public boolean isCacheable() {
        return delegate.isCacheable();
    }
}
