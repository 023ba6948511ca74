package unnamed;

/** What a type substitution puts in place of a type. */
public class SubstitutionResult {
}
