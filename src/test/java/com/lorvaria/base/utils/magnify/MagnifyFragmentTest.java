/*
 * Robolectric tests for MagnifyFragment, a screen that lists font scales and writes the chosen one
 * to the system FONT_SCALE setting. host adds the fragment to a fresh activity and keeps the
 * controller so tests can recreate the activity. row lays out the list at a fixed size so view
 * holders exist, fontScale reads the setting back, and setWriteSettingsMode sets the
 * write-settings app-op through the shadow AppOpsManager. The first test applies a scale with
 * permission and checks the success dialog, the toast for a repeated choice and behaviour across
 * recreation. The second follows the path without permission through the settings screen, the
 * guide activity and the permission dialog.
 */
package com.lorvaria.base.utils.magnify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvaria.base.R;
import com.lorvaria.base.utils.magnify.dialog.FontPermissionDialog;
import com.lorvaria.base.utils.magnify.dialog.FontSettingGuideActivity;
import com.lorvaria.base.utils.magnify.dialog.FontSettingSuccessDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MagnifyFragmentTest {

    /**
     * The tag under which the success dialog is found in the activity's fragment manager.
     */
    static final String SUCCESS_TAG = "reading_font_setting_success_dialog";

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<FragmentActivity> controller;

    /**
     * The success dialog's statics outlive a test, so they are cleared before each one.
     */
    @Before
    public void clearSuccessDialogState() throws Exception {
        FontDialogsTest.clearSuccessDialogState();
    }

    private MagnifyFragment host() {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        MagnifyFragment fragment = new MagnifyFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static View row(MagnifyFragment fragment, int position) {
        RecyclerView list = fragment.getBinding().rlvTool;
        // A RecyclerView binds no holders until it is measured and laid out. A height of 4000 px
        // leaves room for all six rows, so any position has a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private float fontScale() {
        // Returns 1 when the setting has never been written.
        return Settings.System.getFloat(app.getContentResolver(), Settings.System.FONT_SCALE, 1f);
    }

    private void setWriteSettingsMode(int mode) {
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        // Sets the mode for this process's uid and this package, which is the pair a
        // write-settings check for the app looks up.
        shadowOf(appOps).setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), mode);
    }

    @Test
    public void listsSixScalesAppliesTheChosenOneToastsWhenAlreadySetAndKeepsTheOpenDialogOnRecreation() throws Exception {
        MagnifyFragment fragment = host();
        assertEquals(6, fragment.getBinding().rlvTool.getAdapter().getItemCount());
        // Row 3 is the 1.5 scale. Its example text measures 24 × density px, and its top margin is
        // 3 × density rounded to whole pixels.
        View row = row(fragment, 3);
        TextView example = row.findViewById(R.id.tv_example);
        float density = app.getResources().getDisplayMetrics().density;
        assertEquals("1.5倍", ((TextView) row.findViewById(R.id.tv_multiple)).getText().toString());
        assertEquals(24 * density, example.getTextSize(), 0.01f);
        assertEquals(Math.round(3 * density), ((ConstraintLayout.LayoutParams) example.getLayoutParams()).topMargin);

        // Here write-settings is not denied, so the click writes 1.5 and shows the success dialog
        // with that size. It also moves the zoom bar to 150, which is the scale times 100.
        row.findViewById(R.id.tv_setting).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment success = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag(SUCCESS_TAG);
        assertEquals(1.5f, success.requireArguments().getFloat("font_size"), 0f);
        assertEquals(1.5f, fontScale(), 0f);
        assertEquals(150, fragment.getBinding().sbZoom.getProgress());

        // Choosing the scale that is already set shows a toast instead of applying it again.
        row.findViewById(R.id.tv_setting).performClick();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("该字体已完成设置", toast.getText().toString());

        // Recreated while the dialog is open: it stays, once; once dismissed, it stays away.
        FontDialogsTest.clearLastShownTime();
        controller.recreate();
        ShadowLooper.idleMainLooper();
        List<Fragment> dialogs = controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FontSettingSuccessDialog).collect(Collectors.toList());
        // Exactly one success dialog exists after recreation, and it still carries 1.5.
        assertEquals(1, dialogs.size());
        FontSettingSuccessDialog again = (FontSettingSuccessDialog) dialogs.get(0);
        assertEquals(1.5f, again.requireArguments().getFloat("font_size"), 0f);
        again.getBinding().tvKnow.performClick();
        ShadowLooper.idleMainLooper();
        FontDialogsTest.clearLastShownTime();
        controller.recreate();
        ShadowLooper.idleMainLooper();
        // Once dismissed through tvKnow, the dialog does not come back when the activity is
        // recreated.
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag(SUCCESS_TAG));
    }

    @Test
    public void withoutPermissionOpensSettingsAndGuideThenAsksOrAppliesOnReturn() {
        // MODE_ERRORED denies write-settings. The added resolve info makes the settings intent
        // resolve under the shadow package manager.
        setWriteSettingsMode(AppOpsManager.MODE_ERRORED);
        Intent settings = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + app.getPackageName()));
        ResolveInfo settingsApp = new ResolveInfo();
        settingsApp.activityInfo = new ActivityInfo();
        settingsApp.activityInfo.packageName = "com.android.settings";
        settingsApp.activityInfo.name = "WriteSettings";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(settings, settingsApp);
        MagnifyFragment fragment = host();
        FragmentActivity activity = controller.get();

        row(fragment, 3).findViewById(R.id.tv_setting).performClick();
        // The settings screen is started from the activity, with this package's uri as its data.
        assertEquals(settings.getData(), shadowOf(activity).getNextStartedActivity().getData());
        // The guide starts 500 ms after the click: nothing has started at 499 ms, and the guide
        // starts at 500 ms. The guide's flag is set, so it runs in the mode tested in
        // FontSettingGuideActivityTest.
        ShadowLooper.idleMainLooper(499, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        Intent guide = shadowOf(app).getNextStartedActivity();
        assertEquals(FontSettingGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertTrue(FontSettingGuideActivity.Companion.getFromSuccessDialog());

        // Back without the grant: the permission dialog; allowing opens the settings screen again.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        // The permission dialog sits in the fragment's child manager, not in the activity's.
        FontPermissionDialog ask = (FontPermissionDialog) fragment.getChildFragmentManager().findFragmentByTag("reading_font_permission_dialog");
        ask.getBinding().tvAllow.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(ask.isAdded());
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // Back with the grant: the scale is applied.
        setWriteSettingsMode(AppOpsManager.MODE_ALLOWED);
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        // Returning with the mode allowed writes the scale and shows the success dialog in the
        // activity's manager.
        assertEquals(1.5f, fontScale(), 0f);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(SUCCESS_TAG));
    }
}
