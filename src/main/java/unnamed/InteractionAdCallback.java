/*
 * Receives an interaction ad's events: shown, show failures and errors with codes, clicks,
 * closing, and video start, completion and skip.
 */
package unnamed;

public interface InteractionAdCallback {
    void onAdShowed();

    void onAdShowFailed(int code, String message);

    void onAdError(int code, String message);

    void onAdClicked();

    void onAdClosed();

    void onVideoStart();

    void onVideoComplete();

    void onSkippedVideo();
}
