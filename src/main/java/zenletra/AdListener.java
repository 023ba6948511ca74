/*
 * Callback for an ad load: the loaded view, or why it failed.
 */
package zenletra;

import android.view.View;

public interface AdListener {
    void onAdLoaded(View adView);

    void onAdFailed(String reason);
}
