/*
 * A Kotlin type whose real type is computed lazily by the storage manager, and only on first
 * getValue. The storage manager and the computation are kept so that refine can make a new lazy
 * type. That new type wraps the same computation with a refiner, so refining never forces the
 * value. isComputed reads the lazy value's raw sentinel instead of invoking it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;
import kotlin.reflect.jvm.internal.impl.types.LazyWrappedType$refine$1;

import org.jetbrains.annotations.NotNull;

public final class RefinableLazyType extends LazyTypeBase {
    @NotNull
    public final LazyValue<KotlinType> lazyValue;
    @NotNull
    public final StorageManager storageManager;
    @NotNull
    public final ComputationFunction<KotlinType> computation;

    public RefinableLazyType(@NotNull StorageManager storageManager, @NotNull ComputationFunction<? extends KotlinType> computation) {
        Intrinsics.checkNotNullParameter(storageManager, "storageManager");
        Intrinsics.checkNotNullParameter(computation, "computation");

        this.storageManager = storageManager;
        // An unchecked cast; the function is only used to produce values here.
        this.computation = (ComputationFunction<KotlinType>) computation;
        this.lazyValue = storageManager.createLazyValue(computation);
    }

    @Override
    @NotNull
    public KotlinType getValue() {
        return this.lazyValue.invoke();
    }

    @Override
    public boolean isComputed() {
        // Assumes the storage manager created a LockBasedLazyValue; any other kind throws
        // ClassCastException here.
        LockBasedStorageManager.LockBasedLazyValue lazyValue = (LockBasedStorageManager.LockBasedLazyValue) this.lazyValue;
        // False both before computation and while it is running, so a value still being computed
        // is never reported as ready.
        return lazyValue.value != LockBasedStorageManager.NotValue.NOT_COMPUTED && lazyValue.value != LockBasedStorageManager.NotValue.COMPUTING;
    }

    @Override
    public KotlinType refine(KotlinTypeRefiner kotlinTypeRefiner) {
        Intrinsics.checkNotNullParameter(kotlinTypeRefiner, "kotlinTypeRefiner");
        // The new instance shares the storage manager, and its computation refines this type only
        // when it is first read.
        return new RefinableLazyType(this.storageManager, new LazyWrappedType$refine$1(kotlinTypeRefiner, this));
    }
}
