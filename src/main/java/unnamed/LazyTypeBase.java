package unnamed;

/** A type whose value is computed when first asked for. */
public abstract class LazyTypeBase extends KotlinType {

    public abstract KotlinType getValue();

    public abstract boolean isComputed();
}
