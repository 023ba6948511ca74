package com.kwad.sdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.kwad.sdk.core.response.model.AdTemplate;

/**
 * Stand-in for the ad network's interstitial ad (the network is not rebuilt): holds its template; shown as
 * a dialog over the activity, with the play settings it is given.
 */
public class KsInterstitialAd {
    public final AdTemplate adTemplate;
    public AdInteractionListener listener;
    public KsVideoPlayConfig playConfig;
    public Dialog dialog;

    public KsInterstitialAd(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        playConfig = config;
        TextView view = new TextView(activity);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        });
        dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.onAdClosed();
            }
        });
        dialog.show();
        if (listener != null) {
            listener.onAdShow();
        }
    }

    public interface AdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdClosed();
    }
}
