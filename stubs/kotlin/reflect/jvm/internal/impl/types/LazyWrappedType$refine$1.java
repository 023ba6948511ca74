package kotlin.reflect.jvm.internal.impl.types;

import unnamed.ComputationFunction;
import unnamed.KotlinType;
import unnamed.KotlinTypeRefiner;
import unnamed.RefinableLazyType;

/**
 * Stand-in for Kotlin reflection's refined computation of a lazy type (see README): the lazy
 * type's computation, refined.
 */
public final class LazyWrappedType$refine$1 implements ComputationFunction<KotlinType> {
    public final KotlinTypeRefiner kotlinTypeRefiner;
    public final RefinableLazyType this$0;

    public LazyWrappedType$refine$1(KotlinTypeRefiner kotlinTypeRefiner, RefinableLazyType lazyType) {
        this.kotlinTypeRefiner = kotlinTypeRefiner;
        this.this$0 = lazyType;
    }

    @Override
    public KotlinType invoke() {
        return kotlinTypeRefiner.refineType(this$0.computation.invoke());
    }
}
