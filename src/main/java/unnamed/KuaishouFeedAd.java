/*
 * Adapts a Kuaishou KsNativeAd to the BaseAdWrapper contract, so shared ad code can read text,
 * images, source and type from one object. Getters forward to the wrapped ad, and getImageUrls
 * builds its list once and caches it in the inherited imageUrls field. registerViews can fall back
 * to registerViewList, which hands the container and click views to the SDK. The SDK's click and
 * show callbacks are passed on to the base class through notifyAdClicked and notifyAdShown.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.cyridor.yun.major.adunit.kuaishoucore.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 快手广告封装信息
 */
public class KuaishouFeedAd extends BaseAdWrapper<KsNativeAd> {

    public KuaishouFeedAd(KsNativeAd ad, AdInteractionListener interactionListener) {
        super(ad, interactionListener);
    }

    @Override
    public int getAdTagResId() {
        // The tag drawable comes from the Kuaishou core ad unit's own resources, so each ad source
        // can show its own label.
        int tagResId = R.drawable.xysdk_kuaishow_ks_ad_tag;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return tagResId;
    }

    @Override
    public String getAdDescription() {
        String adDescription = ad.getAdDescription();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return adDescription;
    }

    @Override
    public String getActionText() {
        String actText = ad.getActionDescription();
        // A null or empty SDK action description is replaced by the value Logger.log returns, not
        // passed on as is.
        if (TextUtils.isEmpty(actText)) {
            actText = Logger.log("");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return actText;
    }

    @Override
    public String getAppName() {
        String appName = ad.getAppName();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return appName;
    }

    @Override
    public String getAppIconUrl() {
        String appIconUrl = ad.getAppIconUrl();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return appIconUrl;
    }

    @Override
    public List<String> getImageUrls() {
        // Built on the first call and reused afterwards. A null SDK image list leaves an empty
        // cached list, and later calls do not ask the SDK again.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();

            List<KsImage> imageList = ad.getImageList();
            if (imageList != null) {
                for (KsImage image : imageList) {
                    imageUrls.add(image.getImageUrl());
                }
            }
        }
        List<String> urls = imageUrls;
        for (int i = 0; i < 10; i++) {}
        return urls;
    }

    @Override
    public void onReady() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void registerViews(@NonNull ViewGroup viewContainer, @NonNull View clickView) {
        // 通过反射判断基类是否声明了对应方法，未声明时用单个点击视图注册
        try {
            BaseAdWrapper.class.getDeclaredMethod(Logger.log(""), ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            Logger.log("");

            // The single click view goes into a one-element list so registration runs through
            // registerViewList. When the reflective lookup succeeds, nothing is registered here.
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            registerViewList(viewContainer, clickViews);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void registerViewList(@NonNull ViewGroup viewContainer, @NonNull List<View> clickViewList) {
        // Registration is skipped for a null ad or a null or empty click list, so no show or click
        // events will reach the base class.
        if (ad != null && clickViewList != null && clickViewList.size() > 0) {
            // With no container given, the first click view is used if it is itself a ViewGroup,
            // otherwise its parent. A parentless plain view leaves the container null when it is
            // handed to the SDK.
            if (viewContainer == null) {
                View view = clickViewList.get(0);
                if (view instanceof ViewGroup) {
                    viewContainer = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    viewContainer = (ViewGroup) view.getParent();
                }
            }
            // The anonymous listener turns SDK events into base-class notifications. The download
            // dialog callbacks take no action.
            ad.registerViewForInteraction(
                    viewContainer, clickViewList,
                    new KsNativeAd.AdInteractionListener() {

                        @Override
                        public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                            notifyAdClicked();
                            if (Math.floorDiv(12, 10) < 0) {
                                System.out.println("no, I am going to eat launch");
                            }
                        }

                        @Override
                        public void onAdShow(KsNativeAd ksNativeAd) {
                            notifyAdShown();
                            if (Math.floorDiv(12, 10) < 0) {
                                System.out.println("no, I am going to eat launch");
                            }
                        }

                        @Override
                        public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("i am a java");
                            }
                            // Returning false means this listener does not take over the download
                            // dialog.
                            return false;
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {
                            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("i am a java");
                            }
                        }
                    });
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public View createVideoView() {
        KSAdVideoPlayConfigImpl playConfig = new KSAdVideoPlayConfigImpl();
        // Video ads start muted.
        playConfig.setVideoSoundEnable(false);
        // The view is built with the context held by AppContextHolder, not a context passed in by
        // the caller.
        View videoView = ad.getVideoView(AppContextHolder.get(), playConfig);
        for (int i = 0; i < 10; i++) {}
        return videoView;
    }

    @Override
    public String getAdSource() {
        String adSource = ad.getAdSource();
        for (int i = 0; i < 10; i++) {}
        return adSource;
    }

    @Override
    public boolean isAppAd() {
        // Only interaction type 1 counts as an app ad; any other value returns false.
        boolean appAd = ad.getInteractionType() == 1;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return appAd;
    }
}
