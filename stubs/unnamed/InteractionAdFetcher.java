package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import org.json.JSONObject;

/**
 * Stand-in for the ad network's interaction (pop-up) ad loader (the network is not rebuilt). A load
 * answers with an ad made from the request, or a failure when the request has no position id.
 */
public class InteractionAdFetcher {
    public static final int ERROR_SHOW = 40002;

    public void load(Context context, AdLoadRequest request, AdLoadCallback callback) {
        if (TextUtils.isEmpty(request.getPositionId())) {
            callback.onFail(FeedAdFetcher.ERROR_NO_POSITION, "no position id");
            return;
        }
        InteractionAd ad = new InteractionAd(request);
        callback.onAdLoaded(ad);
        callback.onAdCached(ad);
    }

    /** A pop-up ad shown in a dialog over the activity; it can't show over a finishing activity. */
    public static class InteractionAd implements ResultListener {
        public final AdLoadRequest request;
        public InteractionAdCallback callback;
        public StatisticsAdBean statistics;
        public double price;
        public Dialog dialog;

        InteractionAd(AdLoadRequest request) {
            this.request = request;
        }

        @Override
        public JSONObject getExtraInfo() {
            return FeedAdFetcher.extraInfo(request);
        }

        @Override
        public void setInteractionCallback(InteractionAdCallback callback) {
            this.callback = callback;
        }

        @Override
        public void reportBidWin(StatisticsAdBean statistics, double price) {
            this.statistics = statistics;
            this.price = price;
        }

        @Override
        public void show(Activity activity) {
            if (activity.isFinishing() || activity.isDestroyed()) {
                callback.onAdShowFailed(ERROR_SHOW, "activity is finishing");
                return;
            }
            TextView view = new TextView(activity);
            view.setText(request.getPositionId());
            view.setOnClickListener(v -> callback.onAdClicked());
            dialog = new Dialog(activity);
            dialog.setContentView(view);
            dialog.setOnDismissListener(d -> callback.onAdClosed());
            dialog.show();
            callback.onAdShowed();
        }
    }
}
