/*
 * Picks and builds an ad loader for one request. The AdSource supplies a source type and the
 * position config supplies an ad type. Six ad types map to six loader classes, and each loader
 * gets the same six constructor arguments. If the source type fails the first decoded-string
 * comparison, the method returns null at once. If it passes but the ad type is not listed, the
 * method also returns null, after more decode calls.
 */
package com.cyridor.yun.major.adunit.meteorcore;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import unnamed.Logger;
import unnamed.AdLoaderGenerator;
import unnamed.AdContainer;
import unnamed.AbstractAdLoader;
import unnamed.FeedAdLoader;
import unnamed.InteractionAdLoader;
import unnamed.FullScreenVideoAdLoader;
import unnamed.RewardVideoAdLoader;
import unnamed.StartupAdLoader;
import unnamed.DrawVideoAdLoader;
import unnamed.AdSource;
import unnamed.AdInteractionListener;

public class meteorAdLoaderGenerator implements AdLoaderGenerator {
    static {
        Logger.decode("");
    }

    @Override
    public AdLoader createLoader(Context context, AdSource request, PositionConfigBean.PositionConfigItem positionConfigBean, AdInteractionListener listener, AdContainer adContainer, String requestType) {
        AbstractAdLoader loader = null;
        // A null request gives an empty source type. A null config gives -1, which matches no case
        // below, so the loader stays null.
        String adSourceType = request != null ? request.getSourceType() : "";
        int positionType = positionConfigBean != null ? positionConfigBean.getAdType() : -1;
        Logger.decode("");
        Logger.decode("");
        Logger.decode("");
        Logger.decode("");
        // The first check ignores case and the inner check is exact. A type that differs only in
        // letter case passes here, fails there, and so reaches the null result at the end rather
        // than the early return.
        if (Logger.decode("").equalsIgnoreCase(adSourceType)) {
            if (adSourceType.equals(Logger.decode(""))) {
                // Ad types 2 and 7, and any other value, match no case and leave the loader null.
                switch (positionType) {
                    case 1:
                        loader = new FeedAdLoader(context, request, positionConfigBean, listener, adContainer, requestType);
                        break;
                    case 3:
                        loader = new InteractionAdLoader(context, request, positionConfigBean, listener, adContainer, requestType);
                        break;
                    case 4:
                        loader = new FullScreenVideoAdLoader(context, request, positionConfigBean, listener, adContainer, requestType);
                        break;
                    case 5:
                        loader = new RewardVideoAdLoader(context, request, positionConfigBean, listener, adContainer, requestType);
                        break;
                    case 6:
                        loader = new StartupAdLoader(context, request, positionConfigBean, listener, adContainer, requestType);
                        break;
                    case 8:
                        loader = new DrawVideoAdLoader(context, request, positionConfigBean, listener, adContainer, requestType);
                        break;
                }
            }
        } else {
            Logger.decode("");
            Logger.decode("");
            return null;
        }

        if (loader != null) {
            Logger.decode("");
            loader.getClass().getSimpleName();
        } else {
            Logger.decode("");
            Logger.decode("");
        }
        return loader;
    }
}
