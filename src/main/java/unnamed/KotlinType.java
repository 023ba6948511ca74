package unnamed;

/** A type; refining hands it to the refiner. */
public class KotlinType {

    public KotlinType refine(KotlinTypeRefiner kotlinTypeRefiner) {
        return kotlinTypeRefiner.refineType(this);
    }
}
