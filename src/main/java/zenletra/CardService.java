package zenletra;

import android.os.Bundle;

/**
 * The recommend-card service: asked for a card, it answers through the callback.
 */
public interface CardService {
    void requestCard(int position, int style, Bundle options, Callback callback);

    interface Callback {
        void onCardReady(int cardId);
    }
}
