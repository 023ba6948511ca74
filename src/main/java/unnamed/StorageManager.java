package unnamed;

/** Makes lazy values. */
public interface StorageManager {
    <T> LazyValue<T> createLazyValue(ComputationFunction<? extends T> computation);
}
