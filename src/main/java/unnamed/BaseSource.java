package unnamed;

/**
 * A source that other sources can wrap.
 */
public abstract class BaseSource implements Source {
}
