package kotlin.reflect.jvm.internal.impl.types;

import unnamed.TypeSubstitution;

/** Stand-in for Kotlin reflection's type substitutor (see README): made from one substitution. */
public class TypeSubstitutor {
    public final TypeSubstitution substitution;

    private TypeSubstitutor(TypeSubstitution substitution) {
        this.substitution = substitution;
    }

    public static TypeSubstitutor create(TypeSubstitution substitution) {
        return new TypeSubstitutor(substitution);
    }
}
