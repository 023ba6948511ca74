package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

/** A loader of another network's ad, without server bidding: its load is a task that the network answers. */
public abstract class BaseAdLoader extends AdLoaderBase {
    /** 0: the network's default, 1: muted, else with sound. */
    public int videoSoundMode;

    public BaseAdLoader(Context context, AdSource request, PositionConfigBean.PositionConfigItem item, AdInteractionListener listener, AdContainer container, String sourceTag) {
        super(context, request, item, listener, container, sourceTag);
    }

    public abstract void prepareAd();

    public abstract boolean isAdValid();

    public abstract Object getAdInfo() throws Throwable;

    @Override
    public void load() {
        prepareAd();
    }

    public void startLoad(Runnable loadTask) {
        loadTask.run();
    }

    @Override
    public boolean isReady() {
        return isAdValid();
    }

    @Override
    public boolean isAllowed() {
        return true;
    }

    @Override
    public void requestAd() {
        loadDirectly();
    }

    @Override
    public void parseResponse() {
    }

    @Override
    public void reportShow() {
    }

    @Override
    public void reportPrice() {
    }
}
