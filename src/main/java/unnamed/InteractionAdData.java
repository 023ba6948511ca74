package unnamed;

/** What an interaction ad is loaded with. */
public interface InteractionAdData {
}
