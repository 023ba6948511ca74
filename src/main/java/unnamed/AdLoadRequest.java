package unnamed;

/** What a network needs to load an ad. */
public interface AdLoadRequest {
    String getPositionId();

    int getAdType();
}
