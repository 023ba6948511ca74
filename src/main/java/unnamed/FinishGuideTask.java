/*
 * Holds the guide activity and calls finish() on it when run, so closing can be posted to a
 * handler, now or after a delay.
 */
package unnamed;

import com.lorvaria.base.utils.magnify.dialog.FontSettingGuideActivity;

/** Closes the font setting guide. */
public final class FinishGuideTask implements Runnable {

    private final FontSettingGuideActivity activity;

    public FinishGuideTask(FontSettingGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
