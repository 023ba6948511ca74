/*
 * Holds what a loader of one ad position was built with, plus its load and show state. Loading
 * runs loadDirectly, load, loadAd and showing runs show, showAd, each step overridable and the
 * last ones empty here; errors store their message and report it under the source tag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.global.AdSourceType;

/** A loader of one ad position: what it was made for, and how a load, a show and their failures go. */
public abstract class AdLoaderBase extends AdLoader {
    public final Context context;
    public final AdSource adSource;
    public final PositionConfigBean.PositionConfigItem positionConfigItem;
    public final AdInteractionListener listener;
    public final AdContainer adContainer;
    public final String slotId;
    public final String sourceTag;
    public final String rewardTag;
    /**
     * Created with the loader, so it is never null before a load answers.
     */
    public final AdLoadInfo adInfo = new AdLoadInfo();
    private final StatisticsAdBean statisticsAdBean = new StatisticsAdBean();
    public String adParam;
    public String cacheFallback;
    public int requestSourceType;
    public int sourceIndex;
    public int bidIndex;
    public AdLoader shownLoader;
    public AdLoader competitorLoader;
    public boolean loadFailed;
    public String errorMessage;

    public AdLoaderBase(Context context, AdSource adRequest, PositionConfigBean.PositionConfigItem item, AdInteractionListener listener, AdContainer adContainer, String sourceTag) {
        this.context = context;
        this.adSource = adRequest;
        this.positionConfigItem = item;
        this.listener = listener;
        this.adContainer = adContainer;
        this.sourceTag = sourceTag;
        // positionId, adId and sessionId are inherited from AdLoader; slotId and adId both take
        // the item's adId.
        this.positionId = item.positionId;
        this.slotId = item.adId;
        this.adId = item.adId;
        this.rewardTag = adRequest.getSourceType();
        // Field initializers run before this body, so statisticsAdBean already exists and the
        // loader shares its session id.
        this.sessionId = statisticsAdBean.sessionId;
    }

    @Override
    public AdSource getSource() {
        return adSource;
    }

    public StatisticsAdBean getStatisticsAdBean() {
        return statisticsAdBean;
    }

    public int getAdType() {
        return positionConfigItem.getAdType();
    }

    public int getAdStyle() {
        return positionConfigItem.adStyle;
    }

    public boolean useServerBidding() {
        return positionConfigItem.serverBidding;
    }

    /**
     * Keeps price and bidPrice equal; both inherited fields get the same value.
     */
    public void updateBidPrice(double price) {
        this.price = price;
        this.bidPrice = price;
    }

    public abstract AdSourceType getAdSourceType();

    public abstract boolean isAllowed();

    public abstract void requestAd();

    public abstract void parseResponse();

    public abstract void reportShow();

    public abstract void reportPrice();

    /** The one way a load starts, with or without a bid. */
    public void loadDirectly() {
        load();
    }

    public void load() {
        loadAd();
    }

    public void loadAd() {
    }

    public void markLoadFailed() {
        loadFailed = true;
    }

    /**
     * Load and show errors are recorded and reported the same way; the latest message replaces
     * errorMessage.
     */
    public void onLoadError(String message) {
        errorMessage = message;
        EventReporter.report(sourceTag, message);
    }

    public void onShowError(String message) {
        errorMessage = message;
        EventReporter.report(sourceTag, message);
    }

    /**
     * false here, and isReady follows it, so a loader is never ready unless a subclass overrides
     * one of them.
     */
    public boolean isSupported() {
        return false;
    }

    public boolean isReady() {
        return isSupported();
    }

    /**
     * Passes straight to showAd, which does nothing here until a subclass overrides it.
     */
    public void show(Activity activity) {
        showAd(activity);
    }

    public void showAd(Activity activity) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
