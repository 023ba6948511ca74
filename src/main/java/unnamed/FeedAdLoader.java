/*
 * Loads one feed ad, keeps the loaded ad instance, and then drives its display, lifecycle and
 * events for the hosting loader. load() passes a config and a callback to the ad factory. On
 * success the callback stores the instance in adInstance and tells the listener; on failure it
 * marks the load failed and reports an error. show() needs that stored instance: it installs a
 * show callback that forwards display events to the listener or to the base class's error
 * handling, then adds the instance's view to the container. pause, resume, destroy and
 * getResponseJson each act on adInstance only when it is set.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * flow ad loader
 */
public class FeedAdLoader extends AbstractAdLoader {

    /**
     * Set only by the load callback's onLoaded; show, pause, resume, destroy and getResponseJson
     * all read it, and it stays null until a load succeeds.
     */
    public AdInstance adInstance;

    /**
     * Hands every argument to the base loader and does no work of its own; nothing is requested
     * until load() is called.
     */
    public FeedAdLoader(Context context, AdSource request, PositionConfigBean.PositionConfigItem item, AdInteractionListener listener, AdContainer container, String sourceTag) {
        super(context, request, item, listener, container, sourceTag);
    }

    /**
     * Returns the given loader's slotId field unchanged, whatever the slot holds.
     */
    public static String getFailTag(FeedAdLoader loader) {
        String slotId = loader.slotId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return slotId;
    }

    /**
     * Starts an asynchronous request; the result arrives later through exactly one of the
     * callback's methods, not as a return value.
     */
    @Override
    public void load() {
        // The factory must be a FeedAdFetcher, because the request below casts it to that type;
        // any other factory throws ClassCastException.
        AdFactory factory = AdManager.getAdFactory();
        // The config is built from the loader's own state and passed unchanged to loadAd.
        AdConfig config = buildAdConfig();
        // Receives the outcome of the request: onFail on error, onLoaded with a usable instance,
        // or onCached.
        LoadCallback callback = new LoadCallback() {

            // Handles a failed request; the listener is not called here directly, so any
            // notification depends on markLoadFailed and onLoadError in the base class.
            @Override
            public void onFail(final int code, final String message) {
                String sourceTag = FeedAdLoader.this.sourceTag;
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                Logger.format("");
                FeedAdLoader.getVideoSlotId(FeedAdLoader.this);
                Logger.format("");
                String rewardTag = FeedAdLoader.this.rewardTag;
                for (int i = 0; i < 10; i++) {
                }
                Logger.format("");
                Logger.format("");
                // The loader is marked failed before the error is reported, so anything reacting
                // to the report already sees the failed state.
                FeedAdLoader.this.markLoadFailed();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                // The error text is built from the code, then the value of Logger.format(""), then
                // the message, in that order.
                FeedAdLoader.reportError(FeedAdLoader.this, EventReporter.builderOf(code).append(Logger.format("")).append(message).toString());
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            // Handles a successful load and is the only place that sets adInstance.
            @Override
            public void onLoaded(AdData adData) {
                // Any AdData that is not an AdInstance throws ClassCastException here, before any
                // state changes.
                final AdInstance instance = (AdInstance) adData;
                String sourceTag = FeedAdLoader.this.sourceTag;
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                Logger.format("");
                String slotId = FeedAdLoader.this.slotId;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                Logger.format("");
                String rewardTag = FeedAdLoader.this.rewardTag;
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                // The instance is stored before the listener is told, so a listener that calls
                // show() from onAdLoaded finds it in place.
                FeedAdLoader.this.adInstance = instance;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                AdInteractionListener currentListener = FeedAdLoader.this.listener;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                // With no listener the instance is still kept, so a later show() can still display
                // it.
                if (currentListener != null) {
                    final AdInteractionListener loadedListener = FeedAdLoader.this.listener;
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    loadedListener.onAdLoaded();
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            // Receives the cached ad, but neither stores it nor notifies the listener; adInstance
            // changes only in onLoaded.
            @Override
            public void onCached(AdData adData) {
                AdInstance instance = (AdInstance) adData;
                String sourceTag = FeedAdLoader.this.sourceTag;
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                Logger.format("");
                FeedAdLoader.getFailTag(FeedAdLoader.this);
                Logger.format("");
                String rewardTag = FeedAdLoader.this.rewardTag;
                for (int i = 0; i < 10; i++) {
                }
                for (int i2 = 0; i2 < 10; i2++) {
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        };
        ((FeedAdFetcher) factory).loadAd(context, config, callback);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Always reports FEED, whatever was loaded.
     */
    @Override
    public AdSourceType getAdSourceType() {
        AdSourceType adSourceType = AdSourceType.FEED;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adSourceType;
    }

    /**
     * Does nothing before a load has succeeded, because adInstance is still null.
     */
    @Override
    public void pause() {
        AdInstance adInstance = this.adInstance;
        if (adInstance != null) {
            adInstance.pause();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Like pause(), forwards only when an instance exists; before a successful load the call has
     * no effect.
     */
    @Override
    public void resume() {
        AdInstance adInstance = this.adInstance;
        if (adInstance != null) {
            adInstance.resume();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Returns true even when nothing has loaded, so it cannot tell callers whether show() will
     * succeed; show() does its own checks.
     */
    @Override
    public boolean isReady() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return true;
    }

    /**
     * Displays the loaded ad inside the container's view, or reports a show failure when something
     * it needs is missing.
     */
    @Override
    public void show(Activity activity) {
        // Any one missing piece fails the show: no loaded instance, no activity, no container, or
        // a container without a view. The listener is then told through onAdShowFailed, if one is
        // set.
        if (this.adInstance == null || activity == null || this.adContainer == null || this.adContainer.getContainerView() == null) {
            AdInteractionListener adInteractionListener = this.listener;
            if (adInteractionListener != null) {
                adInteractionListener.onAdShowFailed();
            }
        } else {
            // When statistics exist, the instance gets the result of reportShow() together with
            // this loader's price before its view is created.
            if (getStatisticsAdBean() != null) {
                this.adInstance.setStatistics(getStatisticsAdBean().reportShow(), this.price);
            }
            // The show callback is installed before the view is created and added, so the instance
            // already has it when display begins.
            this.adInstance.setShowCallback(new AdShowCallback() {

                // Sends a display error to the base class's onShowError, using the same
                // code-and-message text as a load failure; the listener is not called here.
                @Override
                public void onError(final int code, final String message) {
                    String sourceTag = FeedAdLoader.this.sourceTag;
                    for (int i = 0; i < 10; i++) {
                    }
                    Logger.format("");
                    FeedAdLoader.getSlotId(FeedAdLoader.this);
                    Logger.format("");
                    String rewardTag = FeedAdLoader.this.rewardTag;
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    FeedAdLoader.this.onShowError(EventReporter.builderOf(code).append(Logger.format("")).append(message).toString());
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                // Forwards a skipped video to the listener; getSkipListener returns that same
                // listener field, so the check is only a null test.
                @Override
                public void onSkippedVideo() {
                    String sourceTag = FeedAdLoader.this.sourceTag;
                    for (int i = 0; i < 10; i++) {
                    }
                    Logger.format("");
                    String slotId = FeedAdLoader.this.slotId;
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    Logger.format("");
                    String rewardTag = FeedAdLoader.this.rewardTag;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    if (FeedAdLoader.getSkipListener(FeedAdLoader.this) != null) {
                        AdInteractionListener skipListener = FeedAdLoader.this.listener;
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                        skipListener.onSkippedVideo();
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }

                // Forwards a click only when a listener is set; getClickGuard and getClickListener
                // both read the same listener field.
                @Override
                public void onAdClicked() {
                    String sourceTag = FeedAdLoader.this.sourceTag;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    Logger.format("");
                    String slotId = FeedAdLoader.this.slotId;
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    Logger.format("");
                    String rewardTag = FeedAdLoader.this.rewardTag;
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    if (FeedAdLoader.getClickGuard(FeedAdLoader.this) != null) {
                        FeedAdLoader.getClickListener(FeedAdLoader.this).onAdClicked();
                    }
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

                // On close the listener receives two calls, onRewardFinish and then onAdClosed, in
                // that order, even for this feed loader.
                @Override
                public void onAdClosed() {
                    String sourceTag = FeedAdLoader.this.sourceTag;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    Logger.format("");
                    String slotId = FeedAdLoader.this.slotId;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    Logger.format("");
                    String rewardTag = FeedAdLoader.this.rewardTag;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    if (FeedAdLoader.getCloseListener(FeedAdLoader.this) != null) {
                        AdInteractionListener rewardListener = FeedAdLoader.this.listener;
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                        // onRewardFinish runs first, so a listener that tears things down in
                        // onAdClosed has already seen the reward call.
                        rewardListener.onRewardFinish();
                        AdInteractionListener closeListener = FeedAdLoader.this.listener;
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                        closeListener.onAdClosed();
                    }
                    for (int i = 0; i < 10; i++) {
                    }
                }

                // Forwards the impression to the listener when one is set; nothing is recorded
                // here, because show statistics were handed over earlier in show().
                @Override
                public void onAdShowed() {
                    String sourceTag = FeedAdLoader.this.sourceTag;
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    Logger.format("");
                    String slotId = FeedAdLoader.this.slotId;
                    int i = 0;
                    for (int i2 = 0; i2 < 10; i2++) {
                    }
                    Logger.format("");
                    String rewardTag = FeedAdLoader.this.rewardTag;
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    AdInteractionListener currentListener = FeedAdLoader.this.listener;
                    for (int i3 = 0; i3 < 10; i3++) {
                    }
                    if (currentListener != null) {
                        AdInteractionListener showListener = FeedAdLoader.this.listener;
                        while (i < 10) {
                            i++;
                        }
                        showListener.onAdShowed();
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                // Translates the instance's video-complete event into the listener's
                // onVideoFinish, if a listener exists.
                @Override
                public void onVideoComplete() {
                    String sourceTag = FeedAdLoader.this.sourceTag;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    Logger.format("");
                    String slotId = FeedAdLoader.this.slotId;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    Logger.format("");
                    FeedAdLoader.getRewardTag(FeedAdLoader.this);
                    AdInteractionListener currentListener = FeedAdLoader.this.listener;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    if (currentListener != null) {
                        AdInteractionListener videoListener = FeedAdLoader.this.listener;
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        videoListener.onVideoFinish();
                    }
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

                // Only reads the loader's fields; a video start is not forwarded to the listener.
                @Override
                public void onVideoStart() {
                    FeedAdLoader.getSourceTag(FeedAdLoader.this);
                    Logger.format("");
                    String slotId = FeedAdLoader.this.slotId;
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    Logger.format("");
                    String rewardTag = FeedAdLoader.this.rewardTag;
                    for (int i = 0; i < 10; i++) {
                    }
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

                // Handles a display failure that the instance reports after show() has gone ahead.
                @Override
                public void onAdShowFailed(final int code, final String message) {
                    String sourceTag = FeedAdLoader.this.sourceTag;
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    Logger.format("");
                    String slotId = FeedAdLoader.this.slotId;
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    Logger.format("");
                    String rewardTag = FeedAdLoader.this.rewardTag;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    // The base class hears about the failure first, then the listener.
                    FeedAdLoader.this.onShowError(EventReporter.builderOf(code).append(Logger.format("")).append(message).toString());
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    if (FeedAdLoader.getShowFailListener(FeedAdLoader.this) != null) {
                        AdInteractionListener currentListener = FeedAdLoader.this.listener;
                        int i = 0;
                        for (int i2 = 0; i2 < 10; i2++) {
                        }
                        // A listener that also implements AdShowFailListener gets an AdError
                        // carrying the code and message; any other listener gets only the
                        // no-argument onAdShowFailed().
                        if (currentListener instanceof AdShowFailListener) {
                            AdInteractionListener failListener = FeedAdLoader.this.listener;
                            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");
                            }
                            ((AdShowFailListener) failListener).onAdShowFailed(new AdError(code, message));
                        } else {
                            AdInteractionListener failListener = FeedAdLoader.this.listener;
                            while (i < 10) {
                                i++;
                            }
                            failListener.onAdShowFailed();
                        }
                    }
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            });
            // The view is created from the activity and the container view, then added to that
            // same container view. Each call to show() adds another view, and nothing here removes
            // an earlier one.
            this.adContainer.getContainerView().addView(adInstance.createView(activity, this.adContainer.getContainerView()));
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Releases the instance if one was loaded, but leaves the field set, so later pause, resume or
     * show calls still reach that instance.
     */
    @Override
    public void destroy() {
        AdInstance adInstance = this.adInstance;
        if (adInstance != null) {
            adInstance.destroy();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Returns the instance's extra info, or null when no ad has loaded.
     */
    @Override
    public JSONObject getResponseJson() {
        JSONObject extraInfo;
        AdInstance adInstance = this.adInstance;
        if (adInstance != null) {
            extraInfo = adInstance.getExtraInfo();
        } else {
            extraInfo = null;
        }
        for (int i = 0; i < 10; i++) {
        }
        return extraInfo;
    }

    /**
     * Passes the combined error text to the base class's onLoadError; it is used from the load
     * callback's onFail.
     */
    public static void reportError(FeedAdLoader loader, String str) {
        loader.onLoadError(str);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Returns the loader's listener field, which may be null.
     */
    public static AdInteractionListener getSkipListener(FeedAdLoader loader) {
        AdInteractionListener listener = loader.listener;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return listener;
    }

    /**
     * Returns the slotId field, the same value as getSlotId and getFailTag.
     */
    public static String getVideoSlotId(FeedAdLoader loader) {
        String slotId = loader.slotId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return slotId;
    }

    /**
     * Returns the loader's slotId field unchanged.
     */
    public static String getSlotId(FeedAdLoader loader) {
        String slotId = loader.slotId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return slotId;
    }

    /**
     * Returns the sourceTag field; the onVideoStart callback calls it and discards the result.
     */
    public static String getSourceTag(FeedAdLoader loader) {
        String sourceTag = loader.sourceTag;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return sourceTag;
    }

    /**
     * Returns the listener field, the same object as the other listener accessors here.
     */
    public static AdInteractionListener getShowFailListener(FeedAdLoader loader) {
        AdInteractionListener listener = loader.listener;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return listener;
    }

    /**
     * Returns the listener field; onAdClicked calls it only after getClickGuard has shown it is
     * non-null.
     */
    public static AdInteractionListener getClickListener(FeedAdLoader loader) {
        AdInteractionListener listener = loader.listener;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return listener;
    }

    /**
     * Returns the rewardTag field; the onVideoComplete callback calls it and discards the result.
     */
    public static String getRewardTag(FeedAdLoader loader) {
        String rewardTag = loader.rewardTag;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return rewardTag;
    }

    /**
     * Returns the listener field; it serves as the null check before a click is forwarded.
     */
    public static AdInteractionListener getClickGuard(FeedAdLoader loader) {
        AdInteractionListener listener = loader.listener;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return listener;
    }

    /**
     * Returns the listener field; onAdClosed checks it for null before its two listener calls.
     */
    public static AdInteractionListener getCloseListener(FeedAdLoader loader) {
        AdInteractionListener listener = loader.listener;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return listener;
    }
}
