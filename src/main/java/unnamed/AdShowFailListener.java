package unnamed;

/**
 * Hears that an ad failed to show, with code and message.
 */
public interface AdShowFailListener {
    void onAdShowFailed(AdError error);
}
