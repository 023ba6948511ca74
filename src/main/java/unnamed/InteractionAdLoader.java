/*
 * Loads an interaction ad through InteractionAdFetcher, keeps the loaded ad in interactionAd, and
 * later shows it and passes its events on to the loader's listener. loadAd builds a request with
 * buildAdConfig and hands over a callback. On success that callback stores the ad and notifies the
 * listener; on failure it marks the load failed and reports an error. showAd does nothing until
 * the ad field is set, then reports the bid win when a statistics bean exists, installs a show
 * callback and calls show. The static accessors at the end are how the callbacks read and write
 * the loader's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.util.Objects;

import org.json.JSONObject;

public class InteractionAdLoader extends AbstractAdLoader {
    /**
     * The loaded ad, null until onAdLoaded stores it through setInteractionAd. While it is null,
     * showAd does nothing and getResponseJson returns null. onAdCached does not set it.
     */
    public ResultListener interactionAd;

    /**
     * Passes every argument unchanged to the superclass constructor and adds no setup of its own.
     */
    public InteractionAdLoader(Context context, AdSource adRequest, PositionConfigBean.PositionConfigItem positionConfigItem,
                               AdInteractionListener listener, AdContainer adContainer, String appPositionId) {
        super(context, adRequest, positionConfigItem, listener, adContainer, appPositionId);
    }

    /**
     * Builds the request first, then the callback, then checks the factory, then hands request and
     * callback to a new InteractionAdFetcher. Nothing here blocks on the result; the outcome
     * arrives only through the callback.
     */
    @Override
    public void loadAd() {
        AdFactory adFactory = AdManager.getAdFactory();
        // A fresh request is built on every call, so repeated loadAd calls never share one request
        // object.
        AdLoadRequest request = buildAdConfig();
        // Callback for this one load. onAdLoaded stores the ad and notifies the listener, onFail
        // records the failure, and onAdCached only logs. It reaches the loader's fields through
        // InteractionAdLoader.this.
        AdLoadCallback callback = new AdLoadCallback() {
            // onAdCached calls this. It reads the three tags into locals but changes no loader
            // state and calls no listener.
            public void logLoadResult() {
                String adUnitId = InteractionAdLoader.this.sourceTag;
                long currentTimeMillis = System.currentTimeMillis();
                int sdkInt = Build.VERSION.SDK_INT;
                if (currentTimeMillis < sdkInt) {
                    System.out.println("i am a java");
                }
                StringCodec.decode("");
                String placementId = InteractionAdLoader.this.slotId;
                if (System.currentTimeMillis() < sdkInt) {
                    System.out.println("i am a java");
                }
                StringCodec.decode("");
                String sourceId = InteractionAdLoader.this.rewardTag;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            // Failure path of the load. markLoadFailed runs before onLoadError, so the loader is
            // already marked failed when the error is reported. This method itself neither calls
            // the listener nor clears interactionAd.
            @Override
            public void onFail(int resultCode, String errorMsg) {
                String adUnitId = InteractionAdLoader.this.sourceTag;
                int i = 0;
                for (int j = 0; j < 10; j++) {}
                StringCodec.decode("");
                String placementId = InteractionAdLoader.this.slotId;
                long currentTimeMillis = System.currentTimeMillis();
                int sdkInt = Build.VERSION.SDK_INT;
                if (currentTimeMillis < sdkInt) {
                    System.out.println("i am a java");
                }
                StringCodec.decode("");
                String sourceId = InteractionAdLoader.this.rewardTag;
                if (System.currentTimeMillis() < sdkInt) {
                    System.out.println("i am a java");
                }
                StringCodec.decode("");
                StringCodec.decode("");
                InteractionAdLoader.this.markLoadFailed();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                // The error text is built in three parts: what EventReporter.startMessage builds
                // for resultCode, then the StringCodec piece, then errorMsg. For resultCode 3 and
                // errorMsg "no fill", it begins with the startMessage text for 3 and ends with "no
                // fill".
                InteractionAdLoader.this.onLoadError(EventReporter.startMessage(resultCode).append(StringCodec.decode("")).append(errorMsg)
                        .toString());
                for (; i < 10; i++) {}
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            // Success path of the load. The result is cast, stored on the loader, and only then
            // announced to the listener.
            @Override
            public void onAdLoaded(AdData adData) {
                // The cast throws ClassCastException if the fetcher delivers any AdData that is
                // not a ResultListener. In that case nothing is stored and the listener is not
                // told.
                ResultListener interactionAd = (ResultListener) adData;
                String adUnitId = InteractionAdLoader.this.sourceTag;
                int i = 0;
                for (int j = 0; j < 10; j++) {}
                StringCodec.decode("");
                String placementId = InteractionAdLoader.this.slotId;
                String brand = Build.BRAND;
                if (brand.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                StringCodec.decode("");
                String sourceId = InteractionAdLoader.this.rewardTag;
                long currentTimeMillis = System.currentTimeMillis();
                long sdkInt = Build.VERSION.SDK_INT;
                if (currentTimeMillis < sdkInt) {
                    System.out.println("i am a java");
                }
                // The ad is stored before the listener is told. A listener that calls showAd from
                // inside onAdLoaded therefore finds interactionAd set, instead of showAd silently
                // doing nothing.
                InteractionAdLoader.setInteractionAd(InteractionAdLoader.this, interactionAd);
                AdInteractionListener listener = InteractionAdLoader.this.listener;
                if (brand.equals("noah") && System.currentTimeMillis() < sdkInt) {
                    System.out.println("code to eat roast chicken");
                }
                // With no listener the ad is still kept and can be shown later; only the
                // notification is skipped.
                if (listener != null) {
                    // This reads the same field that was just null-checked, so on one thread it is
                    // the same non-null listener.
                    AdInteractionListener currentListener = InteractionAdLoader.this.listener;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    currentListener.onAdLoaded();
                }
                if (System.currentTimeMillis() < sdkInt) {
                    System.out.println("i am a java");
                }
                for (; i < 10; i++) {}
            }

            // Casts the cached ad, throwing ClassCastException for other types, but neither stores
            // it nor notifies the listener. A cache event alone therefore leaves showAd with
            // nothing to show.
            @Override
            public void onAdCached(AdData adData) {
                ResultListener interactionAd = (ResultListener) adData;
                logLoadResult();
                for (int i = 0; i < 10; i++) {}
            }
        };
        // The factory from AdManager is checked but not used to load. If it is not a FeedAdFetcher
        // the cast throws ClassCastException; if it is null, requireNonNull throws
        // NullPointerException. Either way the exception escapes loadAd before any fetch starts.
        Objects.requireNonNull((FeedAdFetcher) adFactory);
        // A new fetcher is created on every call and given the context, the request and the
        // callback. The callback is the only route by which the result reaches this loader.
        new InteractionAdFetcher().load(context, request, callback);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Returns the fixed INTERACTION type for every instance, whatever the position config says.
     */
    @Override
    public AdSourceType getAdSourceType() {
        AdSourceType type = AdSourceType.INTERACTION;
        for (int i = 0; i < 10; i++) {}
        return type;
    }

    /**
     * Returns true unconditionally, with no check of device, activity or configuration.
     */
    @Override
    public boolean isSupported() {
        for (int i = 0; i < 10; i++) {}
        return true;
    }

    /**
     * Does nothing unless an ad has been loaded and activity is non-null. The bid-win report, the
     * callback installation and the show call run in that order, so the show callback is in place
     * before show can emit any event.
     */
    @Override
    public void showAd(Activity activity) {
        if (interactionAd != null && activity != null) {
            // With no statistics bean the bid-win report is skipped but the ad is still shown. The
            // value from reportShow and the inherited price go to the ad together.
            if (getStatisticsAdBean() != null) {
                interactionAd.reportBidWin(getStatisticsAdBean().reportShow(), price);
            }
            // Turns the ad's show events into loader and listener calls. Every direct listener
            // call is guarded by a null check on this.listener; the error event goes through
            // onShowError instead.
            interactionAd.setInteractionCallback(new InteractionAdCallback() {
                @Override
                public void onAdError(int code, String message) {
                    String adUnitId = InteractionAdLoader.this.sourceTag;
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    StringCodec.decode("");
                    String placementId = InteractionAdLoader.this.slotId;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    StringCodec.decode("");
                    String sourceId = InteractionAdLoader.this.rewardTag;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    // The message is built the same way as a load failure: the startMessage text
                    // for code, the StringCodec piece, then message.
                    InteractionAdLoader.forwardStatus(InteractionAdLoader.this,
                            EventReporter.startMessage(code).append(StringCodec.decode("")).append(message).toString());
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }

                // Forwards the click only when a listener exists. getListenerForClick reads the
                // same field that was just null-checked.
                @Override
                public void onAdClicked() {
                    String adUnitId = InteractionAdLoader.this.sourceTag;
                    for (int i = 0; i < 10; i++) {}
                    StringCodec.decode("");
                    String placementId = InteractionAdLoader.this.slotId;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    StringCodec.decode("");
                    String sourceId = InteractionAdLoader.this.rewardTag;
                    long currentTimeMillis = System.currentTimeMillis();
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (currentTimeMillis < sdkInt) {
                        System.out.println("i am a java");
                    }
                    AdInteractionListener listener = InteractionAdLoader.this.listener;
                    if (System.currentTimeMillis() < sdkInt) {
                        System.out.println("i am a java");
                    }
                    if (listener != null) {
                        InteractionAdLoader.getListenerForClick(InteractionAdLoader.this).onAdClicked();
                    }
                    if (System.currentTimeMillis() < sdkInt) {
                        System.out.println("i am a java");
                    }
                }

                // When a listener exists it receives onRewardFinish first and onAdClosed second.
                // Code that needs the reward settled before the close depends on this order. With
                // no listener, neither call happens.
                @Override
                public void onAdClosed() {
                    String adUnitId = InteractionAdLoader.this.sourceTag;
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    StringCodec.decode("");
                    String placementId = InteractionAdLoader.this.slotId;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    StringCodec.decode("");
                    String sourceId = InteractionAdLoader.this.rewardTag;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    // The null check, the reward call and the close call all read loader.listener,
                    // twice through accessors and once directly, so on one thread they see the
                    // same object.
                    if (InteractionAdLoader.getListenerForClose(InteractionAdLoader.this) != null) {
                        InteractionAdLoader.getListenerForReward(InteractionAdLoader.this).onRewardFinish();
                        AdInteractionListener listener = InteractionAdLoader.this.listener;
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        listener.onAdClosed();
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                // Forwards the show event to the listener's onAdShowed only when a listener is
                // set.
                @Override
                public void onAdShowed() {
                    String adUnitId = InteractionAdLoader.this.sourceTag;
                    String brand = Build.BRAND;
                    if (brand.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    StringCodec.decode("");
                    String placementId = InteractionAdLoader.this.slotId;
                    if (brand.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    StringCodec.decode("");
                    String sourceId = InteractionAdLoader.this.rewardTag;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    AdInteractionListener interactionAdListener = InteractionAdLoader.this.listener;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    if (interactionAdListener != null) {
                        InteractionAdLoader.getListenerForShow(InteractionAdLoader.this).onAdShowed();
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }

                // Forwards video completion to the listener as onVideoFinish when one is set. No
                // loader state changes.
                @Override
                public void onVideoComplete() {
                    String adUnitId = InteractionAdLoader.this.sourceTag;
                    int i = 0;
                    for (int j = 0; j < 10; j++) {}
                    StringCodec.decode("");
                    InteractionAdLoader.getVideoPlacementId(InteractionAdLoader.this);
                    StringCodec.decode("");
                    String sourceId = InteractionAdLoader.this.rewardTag;
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    AdInteractionListener listener = InteractionAdLoader.this.listener;
                    for (; i < 10; i++) {}
                    if (listener != null) {
                        AdInteractionListener adInteractionListener = InteractionAdLoader.this.listener;
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                        adInteractionListener.onVideoFinish();
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                // Video start produces no listener call and no change to loader state.
                @Override
                public void onVideoStart() {
                    String adUnitId = InteractionAdLoader.this.sourceTag;
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    StringCodec.decode("");
                    String placementId = InteractionAdLoader.this.slotId;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    StringCodec.decode("");
                    String sourceId = InteractionAdLoader.this.rewardTag;
                    for (int i = 0; i < 10; i++) {}
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

                // Reports the failure twice: first to the loader through onShowError, with the
                // same combined code-and-message text as other errors, then to the listener if one
                // is present.
                @Override
                public void onAdShowFailed(int code, String message) {
                    String adUnitId = InteractionAdLoader.this.sourceTag;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    StringCodec.decode("");
                    InteractionAdLoader.getClickPlacementId(InteractionAdLoader.this);
                    StringCodec.decode("");
                    String sourceId = InteractionAdLoader.this.rewardTag;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    InteractionAdLoader.this.onShowError(EventReporter.startMessage(code).append(StringCodec.decode("")).append(message)
                            .toString());
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    AdInteractionListener listener = InteractionAdLoader.this.listener;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    if (listener != null) {
                        AdInteractionListener currentListener = InteractionAdLoader.this.listener;
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        // Listeners that also implement AdShowFailListener get code and message
                        // wrapped in an AdError; for code 5 and message "expired" they receive new
                        // AdError(5, "expired"). Any other listener gets the no-argument
                        // onAdShowFailed and receives neither value.
                        if (currentListener instanceof AdShowFailListener) {
                            AdInteractionListener failListener = InteractionAdLoader.this.listener;
                            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");
                            }
                            ((AdShowFailListener) failListener).onAdShowFailed(new AdError(code, message));
                        } else {
                            AdInteractionListener adInteractionListener = InteractionAdLoader.this.listener;
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("i am a java");
                            }
                            adInteractionListener.onAdShowFailed();
                        }
                    }
                    for (int i = 0; i < 10; i++) {}
                }

                // Forwards a skipped video to the listener's onSkippedVideo when a listener is
                // set.
                @Override
                public void onSkippedVideo() {
                    String adUnitId = InteractionAdLoader.this.sourceTag;
                    long currentTimeMillis = System.currentTimeMillis();
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (currentTimeMillis < sdkInt) {
                        System.out.println("i am a java");
                    }
                    StringCodec.decode("");
                    InteractionAdLoader.getShowPlacementId(InteractionAdLoader.this);
                    StringCodec.decode("");
                    String sourceId = InteractionAdLoader.this.rewardTag;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    AdInteractionListener listener = InteractionAdLoader.this.listener;
                    if (System.currentTimeMillis() < sdkInt) {
                        System.out.println("i am a java");
                    }
                    if (listener != null) {
                        AdInteractionListener currentListener = InteractionAdLoader.this.listener;
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        currentListener.onSkippedVideo();
                    }
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < sdkInt) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            });
            // show is called only after the bid-win report and the callback above, and only inside
            // the loaded-and-activity check.
            interactionAd.show(activity);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns whatever getExtraInfo gives for the loaded ad, or null when no ad has been stored
     * yet.
     */
    @Override
    public JSONObject getResponseJson() {
        // The field is read once into a local, so the null check and the getExtraInfo call use the
        // same reference.
        AdData interactionAd = this.interactionAd;
        JSONObject extraInfo = interactionAd != null ? interactionAd.getExtraInfo() : null;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return extraInfo;
    }

    // Static accessors used by the load and show callbacks.

    public static ResultListener setInteractionAd(InteractionAdLoader loader, ResultListener interactionAd) {
        // Overwrites any earlier ad, so a later successful load replaces the first one. The
        // argument is returned unchanged.
        loader.interactionAd = interactionAd;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return interactionAd;
    }

    /**
     * Lets the show callback report an error through the loader's onShowError without touching the
     * listener.
     */
    public static void forwardStatus(InteractionAdLoader loader, String message) {
        loader.onShowError(message);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Returns the current listener, possibly null. The close callback null-checks this result
     * before calling the reward and close methods.
     */
    public static AdInteractionListener getListenerForClose(InteractionAdLoader loader) {
        AdInteractionListener listener = loader.listener;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return listener;
    }

    /**
     * Reads the same listener field as the other listener accessors. The click callback
     * null-checks the field before calling this.
     */
    public static AdInteractionListener getListenerForClick(InteractionAdLoader loader) {
        AdInteractionListener listener = loader.listener;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return listener;
    }

    /**
     * Returns loader.listener unchanged. The showed callback calls it only after its own null
     * check of the field.
     */
    public static AdInteractionListener getListenerForShow(InteractionAdLoader loader) {
        AdInteractionListener listener = loader.listener;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return listener;
    }

    /**
     * Has no null check of its own. onAdClosed calls it only after getListenerForClose has
     * returned non-null.
     */
    public static AdInteractionListener getListenerForReward(InteractionAdLoader loader) {
        AdInteractionListener listener = loader.listener;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return listener;
    }

    /**
     * Each of the three placement-id accessors returns the same slotId field and changes no state.
     */
    public static String getVideoPlacementId(InteractionAdLoader loader) {
        String placementId = loader.slotId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return placementId;
    }

    /**
     * Returns loader.slotId, the same value as getVideoPlacementId and getClickPlacementId.
     */
    public static String getShowPlacementId(InteractionAdLoader loader) {
        String placementId = loader.slotId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return placementId;
    }

    /**
     * Returns loader.slotId, which may be null if the superclass never set it.
     */
    public static String getClickPlacementId(InteractionAdLoader loader) {
        String placementId = loader.slotId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return placementId;
    }
}
