package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the ad network's feed-ad loader (the network is not rebuilt). A load answers with an ad
 * made from the request, or a failure when the request has no position id.
 */
public class FeedAdFetcher {
    public static final int ERROR_NO_POSITION = 40001;

    public void loadAd(Context context, AdConfig config, LoadCallback callback) {
        if (TextUtils.isEmpty(config.getPositionId())) {
            callback.onFail(ERROR_NO_POSITION, "no position id");
            return;
        }
        FeedAd ad = new FeedAd(config);
        callback.onLoaded(ad);
        callback.onCached(ad);
    }

    static JSONObject extraInfo(AdLoadRequest request) {
        try {
            return new JSONObject().put("positionId", request.getPositionId()).put("adType", request.getAdType());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A feed ad: a view naming its position; a click on it is the ad's click. */
    public static class FeedAd implements AdInstance {
        public final AdConfig config;
        public AdShowCallback showCallback;
        public StatisticsAdBean statistics;
        public double price;
        public String state = "loaded";

        FeedAd(AdConfig config) {
            this.config = config;
        }

        @Override
        public JSONObject getExtraInfo() {
            return extraInfo(config);
        }

        @Override
        public void setInteractionCallback(AdShowCallback callback) {
            setShowCallback(callback);
        }

        @Override
        public void setStatistics(StatisticsAdBean statistics, double price) {
            this.statistics = statistics;
            this.price = price;
        }

        @Override
        public void setShowCallback(AdShowCallback callback) {
            showCallback = callback;
        }

        @Override
        public View createView(Activity activity, ViewGroup parent) {
            TextView view = new TextView(activity);
            view.setText(config.getPositionId());
            view.setOnClickListener(v -> {
                if (showCallback != null) {
                    showCallback.onAdClicked();
                }
            });
            if (showCallback != null) {
                showCallback.onAdShowed();
            }
            return view;
        }

        @Override
        public void pause() {
            state = "paused";
        }

        @Override
        public void resume() {
            state = "resumed";
        }

        @Override
        public void destroy() {
            state = "destroyed";
        }
    }
}
