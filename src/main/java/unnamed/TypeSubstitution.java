/*
 * Abstract mapping from types to substitution results whose defaults change nothing: no covariant
 * or contravariant approximation, not empty, top-level types and annotations returned as given.
 * Subclasses supply getSubstitution, and buildSubstitutor wraps the instance in a TypeSubstitutor.
 * EMPTY returns no substitution for any key and is the only shown instance that reports itself
 * empty.
 */
package unnamed;

import kotlin.jvm.JvmField;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;
import kotlin.reflect.jvm.internal.impl.types.Variance;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base type substitution class; {@link #buildSubstitutor} creates a type substitutor from it.
 */
public abstract class TypeSubstitution {

    public boolean isCovariantApproximation() {
        return false;
    }

    public boolean isContravariantApproximation() {
        return false;
    }

    @Nullable
    public abstract SubstitutionResult getSubstitution(@NotNull KotlinType key);

    public boolean isEmptySubstitution() {
        return false;
    }

    @NotNull
    public KotlinType substituteTopLevelType(@NotNull KotlinType topLevelType, @NotNull Variance position) {
        // Both checks throw when a Kotlin caller's non-null contract is broken by a null argument.
        Intrinsics.checkNotNullParameter(topLevelType, "topLevelType");
        Intrinsics.checkNotNullParameter(position, "position");
        return topLevelType;
    }

    @NotNull
    public AnnotationSet filterAnnotations(@NotNull AnnotationSet annotations) {
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        return annotations;
    }

    @NotNull
    public final TypeSubstitutor buildSubstitutor() {
        // The substitutor is built over this instance, so overrides of the methods above decide
        // its behaviour.
        TypeSubstitutor substitutor = TypeSubstitutor.create(this);
        Intrinsics.checkNotNullExpressionValue(substitutor, "create(this)");
        return substitutor;
    }

    @JvmField
    @NotNull
    public static final TypeSubstitution EMPTY = new TypeSubstitution() {

        @Override
        public boolean isEmptySubstitution() {
            return true;
        }

        @Nullable
        @Override
        public SubstitutionResult getSubstitution(@NotNull KotlinType key) {
            Intrinsics.checkNotNullParameter(key, "key");
            // A null result for every key means no type is ever replaced.
            return null;
        }

        @NotNull
        @Override
        public String toString() {
            return "Empty TypeSubstitution";
        }

    };


}
