package unnamed;

/** The ad SDK's entry for loading ads and posting their reports. */
public interface AdFactory {
}
