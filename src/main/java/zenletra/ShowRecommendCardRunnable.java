/*
 * Posted work that inserts a card view into the top card container at the fragment's card index.
 * It then moves that index one past the new card, so the next card follows it.
 */
package zenletra;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Puts a recommend card's view into the top card container and counts it.
 */
public class ShowRecommendCardRunnable implements Runnable {
    private final ZenleTraFragment fragment;
    private final int cardId;
    private final View view;

    public ShowRecommendCardRunnable(ZenleTraFragment fragment, int cardId, View view) {
        this.fragment = fragment;
        this.cardId = cardId;
        this.view = view;
    }

    @Override
    public void run() {
        LinearLayout container = ZenleTraFragment.getTopCardContainer(fragment);
        // A child already tagged with this card id means the card is shown, so it is not added
        // twice.
        if (!ZenleTraFragment.checkAlive(fragment) || container.findViewWithTag(cardId) != null) {
            return;
        }
        // A view can have only one parent and addView throws otherwise, so the view is detached
        // first.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Clamped to the child count because addView rejects an index past the end. Index 5 with 2
        // children inserts at 2 and stores 3.
        int index = Math.min(ZenleTraFragment.getCardIndex(fragment), container.getChildCount());
        container.addView(view, index);
        container.setVisibility(View.VISIBLE);
        ZenleTraFragment.setCardIndex(fragment, index + 1);
    }
}
