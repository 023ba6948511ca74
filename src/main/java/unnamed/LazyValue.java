package unnamed;

/** A value computed on its first read. */
public interface LazyValue<T> {
    T invoke();
}
