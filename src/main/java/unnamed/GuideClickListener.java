/*
 * Click listener that finishes the font setting guide activity whatever view it is set on; the
 * clicked view itself is never read.
 */
package unnamed;

import android.view.View;

import com.lorvaria.base.utils.magnify.dialog.FontSettingGuideActivity;

/** tvBack of the font setting guide: closes it. */
public final class GuideClickListener implements View.OnClickListener {

    private final FontSettingGuideActivity activity;

    public GuideClickListener(FontSettingGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
