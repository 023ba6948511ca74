package unnamed;

/** Refines types; this one keeps each type as it is. */
public class KotlinTypeRefiner {

    public KotlinType refineType(KotlinType type) {
        return type;
    }
}
