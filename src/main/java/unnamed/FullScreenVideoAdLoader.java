package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

/** Loader of a full-screen video ad: loaded and shown in its container as a feed ad is. */
public class FullScreenVideoAdLoader extends FeedAdLoader {
    public FullScreenVideoAdLoader(Context context, AdSource request, PositionConfigBean.PositionConfigItem item, AdInteractionListener listener, AdContainer container, String sourceTag) {
        super(context, request, item, listener, container, sourceTag);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_SCREEN_VIDEO;
    }
}
