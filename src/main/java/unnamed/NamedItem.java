package unnamed;

/**
 * A named item.
 */
public abstract class NamedItem {

  /** The name of the item. */
  public final String name;

  /**
   * Creates a new instance.
   *
   * @param name The name of the item.
   */
  public NamedItem(final String name) {
    // The name is stored as given; null is not rejected.
    this.name = name;
  }
}
