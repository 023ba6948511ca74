/*
 * Native ad built on material held by the AbstractMeteorAd base. loadAd records the video URL and
 * starts loading through a NativeAdLoadCallback. That callback then creates a video view or an
 * image view on this object and exposes it as mediaView. The text and image getters read
 * adMaterial through AdManager. Once registerViewForInteraction is called, clicks go to the video
 * view if there is one, otherwise to AdManager. Pause, resume and destroy act only on a video
 * view.
 */
package com.cyridor.yun.meteor.core;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyridor.yun.major.adunit.meteorcore.R;
import com.cyridor.yun.meteor.page.MeteorVideoView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.AdConfig;
import unnamed.NativeAd;
import unnamed.AbstractMeteorAd;
import unnamed.NativeInteractionListener;
import unnamed.AdManager;
import unnamed.MeteorLoadCallback;

public class NativeAdImpl extends AbstractMeteorAd<NativeInteractionListener, NativeAd> implements NativeAd {
    /**
     * Set in loadAd and used in two places: the load callback binds it into the video view, and
     * image clicks pass it to AdManager.
     */
    public String videoUrl;
    // 图文
    public ImageView imageView;
    // 视频
    public MeteorVideoView videoView;
    /**
     * Holds whichever view the load callback built. It stays null before loading finishes or when
     * the material is neither video nor image.
     */
    public View mediaView;
    public NativeAdImpl() {
        super();
    }
    /**
     * The video view takes precedence. With neither view present, a click does nothing.
     */
    public final View.OnClickListener clickListener = v -> {
        if (videoView != null) {
            videoView.performChildClick(v.getId());
        } else if (imageView != null) {
            AdManager.handleClick(interactionDispatcher, adMaterial, videoUrl, null);
        }
    };
    @Override
    public void updateEcpm(double ecpm, double hourlyEcpm) {
        setEcpm(ecpm);
        setHourlyEcpm(hourlyEcpm);
    }

    public void loadAd(Context context, AdConfig adConfig, final MeteorLoadCallback callback) {
        // A null config keeps the videoUrl from any earlier call.
        if (adConfig != null) {
            videoUrl = adConfig.getVideoUrl();
        }
        // The callback keeps a reference to this ad so it can attach the media views when loading
        // completes.
        NativeAdLoadCallback adLoadCallback = new NativeAdLoadCallback(this, callback, context);
        startLoad(context, adConfig, adLoadCallback);
    }

    @Override
    public int getLogoResId() {
        return R.mipmap.meteor_logo;
    }

    public String resolveTitle() {
        return AdManager.getTitle(adMaterial);
    }

    @Override
    public String getTitle() {
        return resolveTitle();
    }

    @Override
    public String getDescription() {
        return AdManager.getDescription(adMaterial);
    }

    @Override
    public String getButtonText() {
        return AdManager.getButtonText(adMaterial);
    }

    @Override
    public String getIconUrl() {
        return AdManager.getIconUrl(adMaterial);
    }

    @Override
    public List<String> getImageUrls() {
        List<String> imageUrls = null;
        String imageUrl = AdManager.getImageUrl(adMaterial);
        // A null or empty image URL gives a null list, not an empty one. Otherwise the list holds
        // exactly one URL.
        if (TextUtils.isEmpty(imageUrl)) {
            return null;
        }
        imageUrls = new ArrayList<>();
        imageUrls.add(imageUrl);
        return imageUrls;
    }

    @Override
    public String getSource() {
        // Missing material or a missing provider gives an empty string instead of null.
        if (adMaterial == null
                || adMaterial.getProvider() == null) {
            return "";
        }
        return adMaterial.getProvider().getName();
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return null;
    }

    @Override
    public int getInteractionType() {
        return 0;
    }

    @Override
    public Class<?> getTargetClass() {
        return null;
    }

    @Override
    public JSONObject getExtraInfo() {
        return buildExtraInfo();
    }

    @Override
    public View getMediaView() {
        return mediaView;
    }

    @Override
    public void registerViewForInteraction(ViewGroup viewGroup, List<View> clickViews, List<View> creativeViews, List<View> notClickViews, final NativeInteractionListener interactionListener) {
        // clickViews itself must not be null, but null entries inside it are skipped.
        for (View clickView : clickViews) {
            if (clickView != null) {
                clickView.setOnClickListener(clickListener);
            }
        }
        // The video view gets the inherited interactionDispatcher rather than this listener, so
        // its events go through the base class.
        this.interactionListener = interactionListener;
        // If this is called before loading finishes, videoView is still null and the video view
        // never receives the dispatcher.
        if (videoView != null) {
            videoView.setInteractionListener(interactionDispatcher);
        }
    }
    @Override
    public void pause() {
        if (videoView != null) {
            videoView.pausePlayback();
        }
    }
    @Override
    public void resume() {
        if (videoView != null) {
            videoView.resumePlayback();
        }
    }

    @Override
    public void destroy() {
        // Only a video view is released; an image view is left alone.
        if (videoView != null) {
            videoView.release();
        }
    }
}
