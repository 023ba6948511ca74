/*
 * Declares an ad source whose type is a decoded string and starts the shared media core at most
 * once per process, using the flags in MeteorSdkState. Both init overloads go through initSdk; the
 * two-argument one passes a null callback.
 */
package com.cyridor.yun.major.adunit.meteorcore;

import android.content.Context;

import unnamed.Logger;
import unnamed.MediaSourceManager;
import unnamed.SourceConfig;
import unnamed.InitCallback;
import unnamed.AdSource;
import unnamed.MeteorSdkState;

public class meteorSource extends AdSource {
    @Override
    public String getSourceType() {
        return Logger.decode("");
    }
    @Override
    public void init(Context context, SourceConfig adConfig) {
        initSdk(context, adConfig, null);
    }
    @Override
    public void init(Context context, SourceConfig adConfig, InitCallback callback) {
        initSdk(context, adConfig, callback);
    }
    public final void initSdk(Context context, SourceConfig adConfig, InitCallback callback) {
        // A source that is already ready returns here without calling the callback.
        if (isReady()) {
            return;
        }
        adConfig.getAndroidId();
        Logger.decode("");
        Logger.decode("");
        adConfig.isAdEnabled();
        MeteorSdkState sdkState = MeteorSdkState.getInstance();
        // If another source already set inited, this one marks itself succeeded without starting
        // the core again.
        if (sdkState.inited.get()) {
            initSucceed();
            if (callback != null) {
                callback.onInitResult(true, null);
            }
        } else if (!sdkState.started.get()) {
            // Both flags are set before the core starts, so a later call takes the inited branch.
            sdkState.started.set(true);
            sdkState.inited.set(true);
            MediaSourceManager.prepare();
            MediaSourceManager.instance.core.start(context);
            initSucceed();
            if (callback != null) {
                callback.onInitResult(true, null);
            }
        }
    }
}
