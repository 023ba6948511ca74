package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

/** Loader of a startup (splash) ad: loaded and shown in its container as a feed ad is. */
public class StartupAdLoader extends FeedAdLoader {
    public StartupAdLoader(Context context, AdSource request, PositionConfigBean.PositionConfigItem item, AdInteractionListener listener, AdContainer container, String sourceTag) {
        super(context, request, item, listener, container, sourceTag);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.STARTUP;
    }
}
