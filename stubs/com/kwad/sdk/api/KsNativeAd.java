package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Stand-in for the ad network's native ad (the network is not rebuilt): holds the texts and images it is
 * given; registered click views report clicks, and the ad reports its show once its container is on screen.
 */
public class KsNativeAd {
    public String adDescription;
    public String actionDescription;
    public String appName;
    public String appIconUrl;
    public String adSource;
    public int interactionType;
    public List<KsImage> imageList;

    public String getAdDescription() {
        return adDescription;
    }

    public String getActionDescription() {
        return actionDescription;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public String getAdSource() {
        return adSource;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public List<KsImage> getImageList() {
        return imageList;
    }

    /** A view for the ad's video, holding its play settings as its tag. */
    public View getVideoView(Context context, KsVideoPlayConfig config) {
        View view = new View(context);
        view.setTag(config);
        return view;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
        if (container.isAttachedToWindow()) {
            listener.onAdShow(this);
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    listener.onAdShow(KsNativeAd.this);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
