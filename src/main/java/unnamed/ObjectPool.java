package unnamed;

/**
 * Pooled objects go back to their pool through a {@link PoolReleaser}.
 */
public final class ObjectPool {

    private ObjectPool() {
    }

    /** Takes an object back into its pool. */
    public interface PoolReleaser<T> {
        void release(T object);
    }
}
