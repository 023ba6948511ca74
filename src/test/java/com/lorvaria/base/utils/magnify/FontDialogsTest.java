/*
 * Robolectric tests for the two font dialogs. FontSettingSuccessDialog keeps its last show time
 * and current instance in statics, so every test first resets both by reflection. A test can also
 * clear just the time to get past the 5 s throttle, and shown collects the success dialogs
 * currently added to a manager. The first test walks through the throttle, the one-at-a-time rule
 * and dismissal. The second checks that each FontPermissionDialog button calls the matching
 * listener method, copes with a null listener and closes the dialog. MagnifyFragmentTest reuses
 * the reset helpers.
 */
package com.lorvaria.base.utils.magnify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lorvaria.base.utils.magnify.dialog.FontPermissionDialog;
import com.lorvaria.base.utils.magnify.dialog.FontSettingSuccessDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FontDialogsTest {

    /** The success dialog keeps its last show time and instance in statics; tests start without them. */
    static void clearSuccessDialogState() throws Exception {
        clearLastShownTime();
        // Both fields are private statics, so reflection is the only way to reach them. A null
        // receiver in set addresses the static field.
        Field instance = FontSettingSuccessDialog.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clearing the stored instance stops a dialog recorded by an earlier test from blocking
        // the next show.
        instance.set(null, null);
    }

    /** As if more than 5 s had passed since the last call. */
    static void clearLastShownTime() throws Exception {
        Field time = FontSettingSuccessDialog.class.getDeclaredField("lastShownTime");
        time.setAccessible(true);
        time.setLong(null, 0L);
    }

    @Before
    public void setUp() throws Exception {
        clearSuccessDialogState();
    }

    private static FragmentManager manager() {
        // Each call builds a fresh resumed activity, so no test shares a fragment manager with
        // another.
        return Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
    }

    private static List<FontSettingSuccessDialog> shown(FragmentManager manager) {
        List<FontSettingSuccessDialog> dialogs = new ArrayList<>();
        manager.getFragments().forEach(f -> {
            // Only success dialogs that are still added count as shown.
            if (f instanceof FontSettingSuccessDialog && f.isAdded()) dialogs.add((FontSettingSuccessDialog) f);
        });
        return dialogs;
    }

    @Test
    public void successDialogShowsOneAtATimeIgnoresQuickCallsAndClosesOnKnow() throws Exception {
        FragmentManager manager = manager();
        // show commits its transaction asynchronously, so the main looper must idle before the
        // dialog can be found.
        FontSettingSuccessDialog.show(manager, 1.5f);
        ShadowLooper.idleMainLooper();
        FontSettingSuccessDialog dialog = shown(manager).get(0);
        assertEquals(1.5f, dialog.requireArguments().getFloat("font_size"), 0f);
        // Showing the dialog also logs a StatsTracker event that mentions the font size.
        assertTrue(ShadowLog.getLogsForTag("StatsTracker").get(0).msg.contains("font_size"));

        FontSettingSuccessDialog.show(manager, 2f);   // within 5 s
        clearLastShownTime();
        FontSettingSuccessDialog.show(manager, 2f);   // one is showing
        ShadowLooper.idleMainLooper();
        // Neither extra call added a dialog. The first fell inside the 5 s window, and the second
        // found a dialog already showing.
        assertEquals(1, shown(manager).size());

        // Clicking tvKnow dismisses the dialog, and the dismissal runs once the looper idles.
        dialog.getBinding().tvKnow.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(manager).isEmpty());
        FontSettingSuccessDialog.show(manager, 2f);   // still within 5 s of the last call
        ShadowLooper.idleMainLooper();
        assertTrue(shown(manager).isEmpty());
        clearLastShownTime();
        FontSettingSuccessDialog.show(manager, 2f);
        ShadowLooper.idleMainLooper();
        // Once the time is cleared again, a new dialog opens with the new size of 2.
        assertEquals(2f, shown(manager).get(0).requireArguments().getFloat("font_size"), 0f);
    }

    @Test
    public void permissionDialogButtonsTellTheListenerAndClose() {
        FragmentManager manager = manager();
        List<String> calls = new ArrayList<>();
        FontPermissionDialog.PermissionListener listener = new FontPermissionDialog.PermissionListener() {
            @Override public void onCancel() { calls.add("cancel"); }
            @Override public void onConfirm() { calls.add("confirm"); }
        };
        // Each dialog is shown and idled before its button is clicked, so the three are handled
        // one after another. The third has a null listener and must still close without adding a
        // call.
        FontPermissionDialog allowed = show(manager, listener);
        allowed.getBinding().tvAllow.performClick();
        FontPermissionDialog cancelled = show(manager, listener);
        cancelled.getBinding().tvCancel.performClick();
        FontPermissionDialog alone = show(manager, null);
        alone.getBinding().tvAllow.performClick();
        ShadowLooper.idleMainLooper();
        // Only the two dialogs that had a listener recorded a call, in the order they were
        // clicked.
        assertEquals(List.of("confirm", "cancel"), calls);
        assertFalse(allowed.isAdded() || cancelled.isAdded() || alone.isAdded());
    }

    /**
     * Shows the dialog under the tag "p" and idles, so the dialog's view and binding exist before
     * it is returned.
     */
    private static FontPermissionDialog show(FragmentManager manager, FontPermissionDialog.PermissionListener listener) {
        FontPermissionDialog dialog = new FontPermissionDialog();
        dialog.setListener(listener);
        dialog.show(manager, "p");
        ShadowLooper.idleMainLooper();
        return dialog;
    }
}
