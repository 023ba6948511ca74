/*
 * Robolectric tests for FontSettingGuideActivity, which reads a static companion flag set before
 * launch. With the flag set, the activity stays up as a full-width window at the bottom of the
 * screen, clears the flag, and finishes itself after 4 s of main-looper time. Without the flag it
 * finishes at once, and the back view also finishes it.
 */
package com.lorvaria.base.utils.magnify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.lorvaria.base.utils.magnify.dialog.FontSettingGuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FontSettingGuideActivityTest {

    /**
     * The flag must be set before the activity is built, because setup is what reads it and clears
     * it.
     */
    private static FontSettingGuideActivity open(boolean fromSuccessDialog) {
        FontSettingGuideActivity.Companion.setFromSuccessDialog(fromSuccessDialog);
        return Robolectric.buildActivity(FontSettingGuideActivity.class).setup().get();
    }

    @Test
    public void withTheFlagItLiesAtTheBottomAndClosesAfterFourSeconds() {
        FontSettingGuideActivity guide = open(true);
        assertFalse(guide.isFinishing());
        assertFalse(FontSettingGuideActivity.Companion.getFromSuccessDialog());
        WindowManager.LayoutParams params = guide.getWindow().getAttributes();
        assertEquals(Gravity.BOTTOM, params.gravity);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);

        // 3800 ms is still short of the 4000 ms delay. The further 200 ms reaches it exactly and
        // the activity finishes.
        ShadowLooper.idleMainLooper(3800, TimeUnit.MILLISECONDS);
        assertFalse(guide.isFinishing());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void withoutTheFlagItFinishesAtOnceAndBackClosesIt() {
        // Without the flag, the activity is already finishing by the time setup returns.
        assertTrue(open(false).isFinishing());

        FontSettingGuideActivity guide = open(true);
        guide.getBinding().tvBack.performClick();
        assertTrue(guide.isFinishing());
    }
}
