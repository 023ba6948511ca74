package unnamed;

/** What an app hears about its ad. */
public interface AdInteractionListener {
    void onAdLoaded();

    void onAdShowed();

    void onAdShowFailed();

    void onAdClicked();

    void onAdClosed();

    void onRewardFinish();

    void onVideoFinish();

    void onSkippedVideo();
}
