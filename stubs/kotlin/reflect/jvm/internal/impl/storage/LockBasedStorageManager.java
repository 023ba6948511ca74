package kotlin.reflect.jvm.internal.impl.storage;

import unnamed.ComputationFunction;
import unnamed.LazyValue;
import unnamed.StorageManager;

/**
 * Stand-in for Kotlin reflection's storage manager (see README): lazy values computed once under
 * one lock.
 */
public class LockBasedStorageManager implements StorageManager {
    public final Object lock = new Object();

    @Override
    public <T> LazyValue<T> createLazyValue(ComputationFunction<? extends T> computation) {
        return new LockBasedLazyValue<>(this, computation);
    }

    public enum NotValue {
        NOT_COMPUTED,
        COMPUTING
    }

    public static class LockBasedLazyValue<T> implements LazyValue<T> {
        public final LockBasedStorageManager storageManager;
        public final ComputationFunction<? extends T> computation;
        public volatile Object value = NotValue.NOT_COMPUTED;

        public LockBasedLazyValue(LockBasedStorageManager storageManager, ComputationFunction<? extends T> computation) {
            this.storageManager = storageManager;
            this.computation = computation;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T invoke() {
            synchronized (storageManager.lock) {
                if (value == NotValue.COMPUTING) {
                    // Kotlin throws an AssertionError here.
                    throw new IllegalStateException("Recursion detected");
                }
                if (value == NotValue.NOT_COMPUTED) {
                    value = NotValue.COMPUTING;
                    try {
                        value = computation.invoke();
                    } catch (RuntimeException e) {
                        value = NotValue.NOT_COMPUTED;
                        throw e;
                    }
                }
                return (T) value;
            }
        }
    }
}
