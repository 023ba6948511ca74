package zenletra;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the recommend-card service (see README): it has no cards; each request is answered
 * at once with its position as the card id, and no card view.
 */
public final class CardManager {
    private static final CardManager INSTANCE = new CardManager();
    private static final CardService SERVICE = (position, style, options, callback) -> callback.onCardReady(position);
    public static final WeakReference<CardService> serviceRef = new WeakReference<>(SERVICE);

    private CardManager() {
    }

    public static CardManager getInstance() {
        return INSTANCE;
    }

    public static View getCardView(int cardId) {
        return null;
    }
}
