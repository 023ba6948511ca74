/*
 * Posted work that sets the top card container to GONE when no card was added and the fragment is
 * still alive. A container that holds any card keeps its visibility.
 */
package zenletra;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Hides the top card container when it holds no card.
 */
public class HideRecommendCardRunnable implements Runnable {
    private final ZenleTraFragment fragment;

    public HideRecommendCardRunnable(ZenleTraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        LinearLayout container = ZenleTraFragment.getTopCardContainer(fragment);
        if (ZenleTraFragment.checkAlive(fragment) && container.getChildCount() == 0) {
            container.setVisibility(View.GONE);
        }
    }
}
