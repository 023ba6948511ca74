/*
 * Builds a kwad SDK interstitial ad from an AdTemplate holding one AdInfo for the holder's
 * position id, stores the ad and an event listener on the holder, and then reports the load. The
 * listener forwards show, click and close events to the holder's interaction listener. Each event
 * is passed on only while holder.listener is non-null, and that field is checked when the event
 * fires.
 */
package unnamed;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

/** Loads the other network's interstitial ad for a holder and joins the ad's events to the holder's listener. */
public class InterstitialLoadTask implements Runnable {
    private final InterstitialAdHolder holder;

    public InterstitialLoadTask(InterstitialAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        AdTemplate template = new AdTemplate();
        // The template gets exactly one AdInfo, for the position id read from the holder when this
        // task runs.
        template.adInfoList.add(new AdInfo(InterstitialAdHolder.positionIdOf(holder)));
        holder.ksAd = new KsInterstitialAd(template);
        // This is assigned before onAdLoaded is called, so the listener is already on the holder
        // when the load is reported.
        holder.adListener = new KsInterstitialAd.AdInteractionListener() {
            @Override
            public void onAdShow() {
                if (holder.listener != null) {
                    InterstitialAdHolder.interactionListenerOf(holder).onAdShowed();
                }
            }

            @Override
            public void onAdClicked() {
                if (holder.listener != null) {
                    InterstitialAdHolder.interactionListenerOf(holder).onAdClicked();
                }
            }

            @Override
            public void onAdClosed() {
                if (holder.listener != null) {
                    InterstitialAdHolder.readInteractionListener(holder).onAdClosed();
                }
            }
        };
        // onAdLoaded is called synchronously at the end of run, on whatever thread runs this task.
        if (holder.listener != null) {
            holder.listener.onAdLoaded();
        }
    }
}
