/*
 * Interstitial ad loader built on the Ks SDK's KsInterstitialAd. prepareAd starts an
 * InterstitialLoadTask bound to this holder; showAd displays the held ad in an activity with the
 * stored interaction listener and a sound setting; getAdInfo reads the first AdInfo from the ad's
 * template by reflection. The static accessors return the holder's position id, ad and listener,
 * and the ad type is always INTERACTION.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.lang.reflect.Field;

public class InterstitialAdHolder extends BaseAdLoader {
    /**
     * Null until assigned; showAd then does nothing and getAdInfo throws.
     */
    public KsInterstitialAd ksAd;
    public KsInterstitialAd.AdInteractionListener adListener;

    public InterstitialAdHolder(Context context, AdSource request,
                                PositionConfigBean.PositionConfigItem configItem,
                                AdInteractionListener listener, AdContainer container, String sceneId) {
        super(context, request, configItem, listener, container, sceneId);
    }

    /**
     * positionIdOf, readPositionId and fetchPositionId all return the same positionId field of the
     * given holder.
     */
    public static String positionIdOf(InterstitialAdHolder holder) {
        String positionId = holder.positionId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return positionId;
    }

    public static KsInterstitialAd ksAdOf(InterstitialAdHolder holder) {
        KsInterstitialAd ksAd = holder.ksAd;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return ksAd;
    }

    public static String readPositionId(InterstitialAdHolder holder) {
        String positionId = holder.positionId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return positionId;
    }

    public static AdInteractionListener interactionListenerOf(InterstitialAdHolder holder) {
        AdInteractionListener interactionListener = holder.listener;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return interactionListener;
    }

    public static String fetchPositionId(InterstitialAdHolder holder) {
        String positionId = holder.positionId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return positionId;
    }

    public static AdInteractionListener readInteractionListener(InterstitialAdHolder holder) {
        AdInteractionListener interactionListener = holder.listener;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return interactionListener;
    }

    @Override
    public void prepareAd() {
        // The task gets this holder so its results reach this instance.
        InterstitialLoadTask loadTask = new InterstitialLoadTask(this);
        startLoad(loadTask);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    @Override
    public AdSourceType getAdSourceType() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return AdSourceType.INTERACTION;
    }

    @Override
    public void showAd(Activity activity) {
        // Shows nothing unless both the ad and the activity are non-null.
        if (ksAd != null && activity != null) {
            Logger.format("");
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().build();
            // The listener is attached right before each show, so the value of adListener at that
            // moment is the one used.
            ksAd.setAdInteractionListener(adListener);
            // Mode 0 keeps the SDK's default sound; mode 1 disables sound and any other value
            // enables it.
            if(videoSoundMode != 0){
                config.setVideoSoundEnable(videoSoundMode != 1);
            }
            ksAd.showInterstitialAd(activity, config);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }else {
            for (int i = 0; i < 10; i++) {}
        }
    }

    @Override
    public boolean isAdValid() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        // Always true, so validity is never checked here.
        return true;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // The field name comes from Logger.format(""); if the ad lacks that field this throws
        // NoSuchFieldException, and a null ksAd throws a NullPointerException.
        Field declaredField = ksAd.getClass().getDeclaredField(Logger.format(""));
        declaredField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) declaredField.get(ksAd);
        AdInfo adInfo = null;
        // Returns null when the template is null or holds no AdInfo; otherwise only the first
        // entry is returned.
        if(adTemplate != null && adTemplate.adInfoList.size() > 0){
            adInfo = adTemplate.adInfoList.get(0);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adInfo;
    }

}
