package kotlin.reflect.jvm.internal.impl.types;

/** Stand-in for Kotlin reflection's variance of a type position (see README). */
public enum Variance {
    INVARIANT,
    IN_VARIANCE,
    OUT_VARIANCE
}
