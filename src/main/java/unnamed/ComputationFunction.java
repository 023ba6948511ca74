package unnamed;

/** A computation without arguments. */
public interface ComputationFunction<T> {
    T invoke();
}
