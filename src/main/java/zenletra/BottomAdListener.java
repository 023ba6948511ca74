package zenletra;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Shows the loaded bottom ad in the fragment's ad container, or hides the container. The holder
 * array keeps this listener for as long as the load runs.
 */
public class BottomAdListener implements AdListener {
    private final ZenleTraFragment fragment;

    public BottomAdListener(ZenleTraFragment fragment, AdListener[] holder) {
        this.fragment = fragment;
        holder[0] = this;
    }

    @Override
    public void onAdLoaded(View adView) {
        FrameLayout container = ZenleTraFragment.getAdContainer(fragment);
        if (ZenleTraFragment.checkAlive(fragment) && container != null) {
            container.removeAllViews();
            container.addView(adView);
            container.setVisibility(View.VISIBLE);
            Stats.logProperty("wx_inner_4088_9", "type", "show");
        }
    }

    @Override
    public void onAdFailed(String reason) {
        FrameLayout container = ZenleTraFragment.getAdContainer(fragment);
        if (container != null) {
            container.setVisibility(View.GONE);
        }
        Stats.logProperty("wx_inner_4088_9", "reason", reason);
    }
}
