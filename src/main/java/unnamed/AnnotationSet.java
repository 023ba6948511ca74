package unnamed;

/** The annotations of a type. */
public class AnnotationSet {
}
