package unnamed;

/**
 * The clock that track selection reads.
 */
public interface ClockSource {

    /** The device's clock. */
    ClockSource DEFAULT = new ClockSource() { };
}
