/*
 * Holds another network's loaded ad with the app's listener, and lets subclasses describe and
 * register it one way. The notify methods forward clicks and shows to that listener, skipping it
 * when it is null.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** A loaded ad of another network, wrapped so the app reads and registers it one way; T is the network's ad. */
public abstract class BaseAdWrapper<T> {
    /**
     * The network's own ad object, fixed at construction.
     */
    public final T ad;
    public final AdInteractionListener interactionListener;
    public List<String> imageUrls;

    public BaseAdWrapper(T ad, AdInteractionListener interactionListener) {
        this.ad = ad;
        this.interactionListener = interactionListener;
    }

    public void notifyAdClicked() {
        if (interactionListener != null) {
            interactionListener.onAdClicked();
        }
    }

    public void notifyAdShown() {
        if (interactionListener != null) {
            interactionListener.onAdShowed();
        }
    }

    public abstract int getAdTagResId();

    public abstract String getAdDescription();

    public abstract String getActionText();

    public abstract String getAppName();

    public abstract String getAppIconUrl();

    public abstract List<String> getImageUrls();

    public abstract void onReady();

    /**
     * Both register methods take the container plus the views that should answer clicks, one or a
     * list.
     */
    public abstract void registerViews(ViewGroup viewContainer, View clickView);

    public abstract void registerViewList(ViewGroup viewContainer, List<View> clickViewList);

    public abstract View createVideoView();

    public abstract String getAdSource();

    public abstract boolean isAppAd();
}
