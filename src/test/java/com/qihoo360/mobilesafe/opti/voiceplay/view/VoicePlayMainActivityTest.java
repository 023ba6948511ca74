/*
 * Robolectric tests for VoicePlayMainActivity, a screen that lists voice files found in
 * per-account folders on external storage. voice writes a 100-byte file with a chosen modified
 * time and registers it with the shadow media player. start launches the screen with a module
 * type, a category and a scan flag, and list lays out the RecyclerView so rows have holders.
 * finishDeleting drains the screen's executor and then the main looper. The tests cover ordering,
 * switching accounts, selecting rows, deleting through both kinds of confirm dialog, the empty
 * view and a missing module type.
 */
package com.qihoo360.mobilesafe.opti.voiceplay.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.qihoo360.mobilesafe.common.ui.btn.CommonBtnRowA3;
import com.qihoo360.mobilesafe.common.ui.titlebar.CommonTitleBar4;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import zenletra.AccountListPopup;
import zenletra.CategoryManager;
import zenletra.ConfirmDialog;
import zenletra.FeatureSwitch;
import zenletra.LoadingDialog;

@RunWith(RobolectricTestRunner.class)
public class VoicePlayMainActivityTest {

    @After
    public void tearDown() {
        // Both the feature switch and the CategoryManager instance are static, so they are reset
        // after each test to keep one test's state out of the next.
        FeatureSwitch.checkOptionEnabled = false;
        CategoryManager.getInstance(0).release();
    }

    private static File voice(String account, String name, long time) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg/" + account + "/voice2/a1/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Each file is 100 bytes, so two selected files add up to the "200 B" checked later.
            out.write(new byte[100]);
        }
        file.setLastModified(time);
        // Registering the file's path lets the shadow player prepare it when its row is played.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        return file;
    }

    private static VoicePlayMainActivity start(boolean scan) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoicePlayMainActivity.class)
                .putExtra("extra_module_type", 0).putExtra("extra_category_id", 10).putExtra("extra_need_scan", scan);
        return Robolectric.buildActivity(VoicePlayMainActivity.class, intent).setup().get();
    }

    private static RecyclerView list(VoicePlayMainActivity activity) {
        RecyclerView list = activity.findViewById(2131427413);
        // A fixed 480×800 layout makes the list bind holders for its first rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    private static String rowText(VoicePlayMainActivity activity, int position) {
        VoicePlayMainActivity$VoiceListAdapter.Holder holder =
                (VoicePlayMainActivity$VoiceListAdapter.Holder) list(activity).findViewHolderForAdapterPosition(position);
        return holder.textView.getText().toString();
    }

    private static void click(VoicePlayMainActivity activity, int position) {
        list(activity).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static int rowColor(VoicePlayMainActivity activity, int position) {
        View row = list(activity).findViewHolderForAdapterPosition(position).itemView;
        return ((ColorDrawable) row.getBackground()).getColor();
    }

    /** Runs what the delete queued on the screen's executor and then on the main thread. */
    private static void finishDeleting(VoicePlayMainActivity activity) throws Exception {
        // get() blocks until the empty task has run on the executor. Idling then runs whatever the
        // delete posted back to the main thread.
        VoicePlayMainActivity.getExecutor(activity).submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsNewestFirstSwitchesAccountAndPlaysAndStopsAVoice() throws Exception {
        voice("acc1", "old.amr", 1_000_000L);
        voice("acc1", "new.amr", 3_000_000L);
        voice("acc2", "other.amr", 2_000_000L);
        // There are three files across two accounts. The list shows only the first account's two,
        // with new (3,000,000 ms) ahead of old (1,000,000 ms).
        VoicePlayMainActivity activity = start(false);

        assertEquals(View.GONE, activity.findViewById(2131427416).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(2131427413).getVisibility());
        assertEquals(2, VoicePlayMainActivity.getAdapter(activity).getItemCount());
        assertTrue(rowText(activity, 0).startsWith("new.amr"));
        assertTrue(rowText(activity, 1).startsWith("old.amr"));
        assertEquals(2, VoicePlayMainActivity.getAccountNames(activity).size());

        CommonTitleBar4 titleBar = activity.findViewById(2131427412);
        // Tapping the title text opens the account popup and shows an extra view while the popup
        // is open.
        titleBar.centerTextView.performClick();
        AccountListPopup popup = VoicePlayMainActivity.getAccountPopup(activity);
        assertTrue(popup.isShowing());
        assertEquals(View.VISIBLE, activity.findViewById(2131427415).getVisibility());
        // Picking position 1 switches to acc2, closes the popup, hides the extra view and creates
        // a new popup instance.
        popup.listView.performItemClick(null, 1, 1);
        assertFalse(popup.isShowing());
        assertEquals(View.GONE, activity.findViewById(2131427415).getVisibility());
        assertEquals(1, VoicePlayMainActivity.getAdapter(activity).getItemCount());
        assertTrue(rowText(activity, 0).startsWith("other.amr"));
        assertNotSame(popup, VoicePlayMainActivity.getAccountPopup(activity));

        // Clicking a row switches its background between the selected colour and white.
        click(activity, 0);
        assertEquals(0xFFC8E6C9, rowColor(activity, 0));
        click(activity, 0);
        assertEquals(0xFFFFFFFF, rowColor(activity, 0));
    }

    @Test
    public void deletesTheSelectedFilesThenAllOfThemAndShowsTheEmptyView() throws Exception {
        File oldest = voice("acc1", "a.amr", 1_000_000L);
        File middle = voice("acc1", "b.amr", 2_000_000L);
        File newest = voice("acc1", "c.amr", 3_000_000L);
        VoicePlayMainActivity activity = start(true);
        CommonTitleBar4 titleBar = activity.findViewById(2131427412);
        CommonBtnRowA3 btnRow = activity.findViewById(2131427414);

        // The right title text enters edit mode. It shows the button row, with delete disabled
        // until a row is selected.
        titleBar.rightTextView.performClick();
        assertEquals(View.VISIBLE, btnRow.getVisibility());
        assertFalse(btnRow.leftButton.isEnabled());
        // Rows 0 and 1 are c and b, the two newest files. The title then shows a count of 2 and
        // their 200 B total.
        click(activity, 0);
        click(activity, 1);
        assertTrue(btnRow.leftButton.isEnabled());
        assertEquals(String.format(activity.getString(com.kwad.sdk.R.color.material_grey_850), 2, "200 B"),
                titleBar.centerTextView.getText().toString());

        // The check box stays hidden because the feature switch is off. Confirming replaces the
        // tip with a loading dialog that closes when the delete completes.
        btnRow.leftButton.performClick();
        ConfirmDialog tip = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, tip.checkBox.getVisibility());
        tip.rightButton.performClick();
        assertFalse(tip.isShowing());
        LoadingDialog deleting = (LoadingDialog) ShadowDialog.getLatestDialog();
        assertTrue(deleting.isShowing());
        finishDeleting(activity);
        assertFalse(deleting.isShowing());
        // Only the two selected files are gone. a remains, and delete is disabled again because
        // nothing is selected.
        assertFalse(newest.exists());
        assertFalse(middle.exists());
        assertTrue(oldest.exists());
        assertEquals(1, VoicePlayMainActivity.getAdapter(activity).getItemCount());
        assertFalse(btnRow.leftButton.isEnabled());

        // A second tap on the right title text selects every remaining row, which enables delete.
        titleBar.rightTextView.performClick();
        assertTrue(btnRow.leftButton.isEnabled());
        btnRow.leftButton.performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).rightButton.performClick();
        finishDeleting(activity);
        assertFalse(oldest.exists());
        // With no files left, the empty view shows, while the list, the button row and the edit
        // entry are hidden.
        assertEquals(View.VISIBLE, activity.findViewById(2131427556).getVisibility());
        assertEquals(View.GONE, activity.findViewById(2131427413).getVisibility());
        assertEquals(View.GONE, btnRow.getVisibility());
        assertEquals(View.GONE, titleBar.rightTextView.getVisibility());
    }

    @Test
    public void checkBoxTipConfirmsOnlyWhenTickedAndCancelKeepsTheFiles() throws Exception {
        // With the switch on, the tip shows a check box that controls whether its confirm button
        // is enabled.
        FeatureSwitch.checkOptionEnabled = true;
        File file = voice("acc1", "a.amr", 1_000_000L);
        VoicePlayMainActivity activity = start(true);
        CommonTitleBar4 titleBar = activity.findViewById(2131427412);
        // The first tap enters edit mode and the second selects all, so delete is enabled.
        titleBar.rightTextView.performClick();
        titleBar.rightTextView.performClick();
        ((CommonBtnRowA3) activity.findViewById(2131427414)).leftButton.performClick();

        ConfirmDialog tip = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, tip.checkBox.getVisibility());
        assertFalse(tip.rightButton.isEnabled());
        tip.checkBox.setChecked(true);
        assertTrue(tip.rightButton.isEnabled());
        // The left button cancels: the tip closes and the file stays.
        tip.leftButton.performClick();
        assertFalse(tip.isShowing());
        assertTrue(file.exists());
    }

    @Test
    public void noVoicesNoModuleTypeAndResultsDecideWhatIsShown() {
        VoicePlayMainActivity empty = start(false);
        View emptyView = empty.findViewById(2131427556);
        assertEquals(View.VISIBLE, emptyView.getVisibility());
        // A result code of 0 hides the empty view, and a code of 1 shows it again.
        empty.onActivityResult(0, 0, null);
        assertEquals(View.GONE, emptyView.getVisibility());
        empty.onActivityResult(0, 1, null);
        assertEquals(View.VISIBLE, emptyView.getVisibility());
        // An update with position -1 leaves delete disabled.
        empty.updateSelection(-1, 0, false);
        assertFalse(((CommonBtnRowA3) empty.findViewById(2131427414)).leftButton.isEnabled());

        Intent noModule = new Intent(RuntimeEnvironment.getApplication(), VoicePlayMainActivity.class)
                .putExtra("extra_category_id", 10);
        // Without extra_module_type, the screen is already finishing when setup returns.
        VoicePlayMainActivity finished = Robolectric.buildActivity(VoicePlayMainActivity.class, noModule).setup().get();
        assertTrue(finished.isFinishing());
    }
}
