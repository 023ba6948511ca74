package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * Makes the AdLoader for one position item of an ad source, wired to the listener and container it
 * is given.
 */
public interface AdLoaderGenerator {
    AdLoader createLoader(Context context, AdSource request, PositionConfigBean.PositionConfigItem positionConfigBean, AdInteractionListener listener, AdContainer adContainer, String requestType);
}
