package unnamed;

/**
 * Hears a shown ad's events: show outcome, errors, clicks, close and video progress.
 */
public interface AdShowCallback {
    void onAdShowed();

    void onAdShowFailed(int code, String message);

    void onError(int code, String message);

    void onAdClicked();

    void onAdClosed();

    void onVideoStart();

    void onVideoComplete();

    void onSkippedVideo();
}
