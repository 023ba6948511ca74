/*
 * Wraps the caller's load callback for one NativeAdImpl. onLoaded builds the media view that fits
 * the material type on that shared ad object and then forwards the event. onReady and onFail pass
 * straight through. With a null wrapped callback, forwarding does nothing but the views are still
 * built.
 */
package com.cyridor.yun.meteor.core;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.cyridor.yun.meteor.page.MeteorVideoView;

import unnamed.NativeAd;
import unnamed.AdManager;
import unnamed.MeteorLoadCallback;
import unnamed.AppContextHolder;
import unnamed.ImageAttachListener;
import unnamed.AdData;

public class NativeAdLoadCallback implements MeteorLoadCallback {

    private final MeteorLoadCallback loadCallback;
    public final NativeAdImpl nativeAd;
    private final Context context;
    public NativeAdLoadCallback(NativeAdImpl nativeAd, MeteorLoadCallback callback, Context context) {
        this.nativeAd = nativeAd;
        this.loadCallback = callback;
        this.context = context;
    }

    /**
     * 转发给外部回调
     */
    public void forwardLoaded(NativeAd nativeAd) {
        if (loadCallback != null) {
            loadCallback.onReady(nativeAd);
        }
    }
    @Override
    public void onFail(int code, String message) {
        if (loadCallback != null) {
            loadCallback.onFail(code, message);
        }
    }

    @Override
    public void onLoaded(AdData response) {
        // The cast comes before any view is built, so a response that does not implement NativeAd
        // throws here.
        NativeAd loadedAd = (NativeAd) response;
        // Video is checked before image. Material that is neither leaves mediaView unchanged.
        if (AdManager.isVideo(nativeAd.adMaterial)) {
            nativeAd.videoView = new MeteorVideoView(AppContextHolder.getContext(context));
            // 处理 video 的传入的数据
            nativeAd.videoView.bind(nativeAd.adMaterial, nativeAd.videoUrl);
            nativeAd.videoView.setBackgroundColor(Color.BLACK);
            // Video starts muted.
            nativeAd.videoView.setVolume(0.0f);
            nativeAd.mediaView = nativeAd.videoView;
        } else if (AdManager.isImage(nativeAd.adMaterial)) {
            nativeAd.imageView = new ImageView(AppContextHolder.getContext(context));
            // The listener receives this callback, and through its public nativeAd field it can
            // reach the ad.
            nativeAd.imageView.addOnAttachStateChangeListener(new ImageAttachListener(this));
            nativeAd.mediaView = nativeAd.imageView;
        }
        if (loadCallback != null) {
            loadCallback.onLoaded(loadedAd);
        }
    }
    @Override
    public void onReady(AdData response) {
        // Casts the response and passes it to the wrapped callback's onReady.
        forwardLoaded((NativeAd) response);
    }
}
