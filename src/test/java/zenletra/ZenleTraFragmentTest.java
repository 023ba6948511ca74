/*
 * Drives the chat cleaning screen end to end under Robolectric. Each test writes sample files
 * under external storage, opens WeixinClearActivity with a module type, waits for the fragment's
 * presenter to finish scanning, and then checks the views, clicks and started intents. The tests
 * share state through the external storage directory, the application's queue of started
 * activities and static fields such as ZenleTraFragment.totalCleaned. The main looper is idled by
 * hand so that posted UI updates run at known points.
 */
package zenletra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.lorvaria.cleaner.R;
import com.qihoo360.mobilesafe.common.ui.btn.CommonBtnRowA1;
import com.qihoo360.mobilesafe.common.ui.recyclerview.CommonTreeView;
import com.qihoo360.mobilesafe.common.ui.row.CommonListRowB3;
import com.qihoo360.mobilesafe.common.ui.titlebar.CommonTitleBar2;
import com.qihoo360.mobilesafe.common.ui.topview.CommonTopViewB;
import com.qihoo360.mobilesafe.opti.view.AIClearActivity;
import com.qihoo360.mobilesafe.opti.view.DetailSingleActivity;
import com.qihoo360.mobilesafe.opti.view.DetailTabActivity;
import com.qihoo360.mobilesafe.opti.weixin.ui.WeixinClearActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ZenleTraFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Creates a file of the given number of zero bytes under the external storage directory,
     * making its parent folders first.
     */
    private static File write(String folder, String path, int bytes) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), folder + "/" + path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    /** Cache 1000 B, voice 500 B, an image 2000 B, and a received big (21 MB) old file. */
    private static void makeChatFolder(String folder) throws IOException {
        write(folder, "acc1/cache/a.dat", 1000);
        write(folder, "acc1/voice2/v.amr", 500);
        write(folder, "acc1/image2/p.jpg", 2000);
        File big = write(folder, "download/big.bin", 0);
        // setLength makes the file 21 MB without writing its contents.
        try (RandomAccessFile file = new RandomAccessFile(big, "rw")) {
            file.setLength(21L * 1024 * 1024);
        }
        // 100 days back, in milliseconds: 100 × 24 × 3600 × 1000.
        big.setLastModified(System.currentTimeMillis() - 100L * 24 * 3600 * 1000);
    }

    /**
     * Polls up to 300 times, 10 ms apart (about 3 seconds), and idles the main looper between
     * checks so results posted by the scan are delivered. It fails if the condition is still false
     * at the end.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Starts the activity with the module type extra and takes the fragment placed in its content
     * view. It waits for the scan only when storage permission is granted, because without it no
     * scan starts.
     */
    private ZenleTraFragment open(int moduleType) throws InterruptedException {
        Intent intent = new Intent(app, WeixinClearActivity.class).putExtra("extra_module_type", moduleType);
        ActivityController<WeixinClearActivity> controller = Robolectric.buildActivity(WeixinClearActivity.class, intent).setup();
        ZenleTraFragment fragment = (ZenleTraFragment) controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (PermissionUtils.hasStoragePermission(app)) {
            waitUntil(fragment.presenter::isScanComplete);
        }
        return fragment;
    }

    /**
     * Reads the first-line text of each row in the tree, in display order.
     */
    private static List<String> names(CommonTreeView tree) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tree.getChildCount(); i++) {
            names.add(((CommonListRowB3) tree.getChildAt(i)).firstLine.getText().toString());
        }
        return names;
    }

    /**
     * Looks up a row by its visible name; a name that is not there gives index -1.
     */
    private static CommonListRowB3 row(CommonTreeView tree, String name) {
        return (CommonListRowB3) tree.getChildAt(names(tree).indexOf(name));
    }

    /**
     * Takes the next intent the app started, or null if there is none, and removes it from
     * Robolectric's queue.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void scanShowsTotalCacheTreeRecommendRowsAndCategoriesForModule0() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        makeChatFolder("tencent/MicroMsg");
        View view = open(0).getView();

        CommonTopViewB top = view.findViewById(R.id.zenletra_size_top);
        // The 21 MB file dominates the total, which shows as 21.0 MB.
        assertEquals("21.0", top.numberView.getText().toString());
        assertEquals("MB", top.unitView.getText().toString());
        assertEquals(List.of("Cache"), names(view.findViewById(R.id.zenletra_cache_tree)));
        // Empty videos (6) and documents (29) are dropped in module 0; received files (36) go first.
        assertEquals(List.of("Received files", "Images", "Voice"), names(view.findViewById(R.id.zenletra_list_tree)));
        ViewGroup aiRows = (ViewGroup) ((CommonTreeView) view.findViewById(R.id.zenletra_recommend_tree)).getChildAt(0);
        // The second recommend row shows the 2000-byte image as 2.0 KB, and the third shows the
        // big file as 21.0 MB.
        assertEquals("2.0 KB", ((CommonListRowB3) aiRows.getChildAt(1)).secondLine.getText().toString());
        assertEquals("21.0 MB", ((CommonListRowB3) aiRows.getChildAt(2)).secondLine.getText().toString());
        // The clean button's label ends with the cache size of 1000 B, which is what this button
        // cleans.
        assertTrue(((CommonBtnRowA1) view.findViewById(R.id.zenletra_clean_button)).leftButton.getText().toString().endsWith("1000 B"));

        // Opening the cache root shows its children.
        CommonTreeView cacheTree = view.findViewById(R.id.zenletra_cache_tree);
        // Clicking the collapsed cache root expands it and adds its two child rows below.
        cacheTree.getChildAt(0).performClick();
        assertEquals(List.of("Cache", "Cache files", "Temp files"), names(cacheTree));
        // The recommend card service has no card: the top card container goes.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, view.findViewById(R.id.zenletra_top_cards).getVisibility());
    }

    @Test
    public void picturesAndVideosUnderVoice2AreVoiceOnTheCleanScreenAsInTheVoiceList() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        write("tencent/MicroMsg", "acc1/voice2/v.amr", 500);
        write("tencent/MicroMsg", "acc1/voice2/pic.jpg", 200);
        write("tencent/MicroMsg", "acc1/voice2/clip.mp4", 300);
        CommonTreeView list = open(0).getView().findViewById(R.id.zenletra_list_tree);

        // The picture and the video under voice2 count as voice, so no Images or Videos row
        // appears, and Voice totals 500 + 200 + 300 = 1000 B.
        assertEquals(List.of("Received files", "Voice"), names(list));
        assertEquals("1000 B", row(list, "Voice").secondLine.getText().toString());
        // CategoryManager's own scan of the voice category agrees with the row.
        assertEquals(1000, CategoryManager.getInstance(0).scan(CategoryManager.CATEGORY_VOICE).size);
    }

    @Test
    public void module1KeepsEmptyCategoriesWhichAreNotClickableAndAnEmptyFolderShowsTheEmptyTopView() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // A folder that exists but is empty makes the scan finish with nothing found.
        new File(Environment.getExternalStorageDirectory(), "tencent/MobileQQ").mkdirs();
        View view = open(1).getView();

        // With nothing found, the size view gives way to the empty view and the clean button is
        // disabled, while module 1 keeps all five categories even though they are empty.
        assertEquals(View.GONE, view.findViewById(R.id.zenletra_size_top).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.zenletra_empty_top).getVisibility());
        assertEquals(List.of("Received files", "Images", "Videos", "Voice", "Documents"), names(view.findViewById(R.id.zenletra_list_tree)));
        assertFalse(((CommonBtnRowA1) view.findViewById(R.id.zenletra_clean_button)).leftButton.isEnabled());
        // An empty category is not clickable: a toast, and nothing opens.
        row(view.findViewById(R.id.zenletra_list_tree), "Videos").performClick();
        assertNull(nextStarted());
        assertEquals(app.getString(com.kwad.sdk.R.color.ksad_black_6c), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutStoragePermissionNothingStartsUntilAResumeWithIt() throws Exception {
        // Without a permission grant the scan does not start: it is not complete, and the cache
        // state stays IDLE.
        makeChatFolder("tencent/MicroMsg");
        ZenleTraFragment fragment = open(0);
        assertFalse(fragment.presenter.isScanComplete());
        assertEquals(CleanStatus.State.IDLE, fragment.presenter.getStatus().cacheState);

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // A pause and resume after the grant is what starts the scan.
        fragment.onPause();
        fragment.onResume();
        waitUntil(fragment.presenter::isScanComplete);
    }

    @Test
    public void cleanDeletesTheCacheShowsTheToastAndRescansIgnoringAFastRepeat() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        makeChatFolder("tencent/MicroMsg");
        ZenleTraFragment fragment = open(0);
        View view = fragment.getView();
        File cacheFile = new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg/acc1/cache/a.dat");
        // Runs five seconds of delayed main-looper work before the clicks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        View button = ((CommonBtnRowA1) view.findViewById(R.id.zenletra_clean_button)).leftButton;
        // Two clicks in a row start a single clean; only one toast is shown later.
        button.performClick();
        button.performClick();
        // While cleaning, the loading view is visible and the top view's shimmer runs.
        assertEquals(View.VISIBLE, view.findViewById(R.id.zenletra_loading).getVisibility());
        ShimmerDrawable shimmer = (ShimmerDrawable) ((CommonTopViewB) view.findViewById(R.id.zenletra_size_top)).contentLayout.getBackground();
        assertTrue(shimmer.running);

        // Waits until the cache file is gone and totalCleaned has reached exactly 1000 bytes.
        waitUntil(() -> !cacheFile.exists() && ZenleTraFragment.totalCleaned == 1000L);
        assertEquals(1, ShadowToast.shownToastCount());
        // After 1.5 more seconds of looper time the shimmer has stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(shimmer.running);
        // A LoadingDialog is shown for the rescan and closes once the rescan completes, and the
        // loading view is hidden again.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        waitUntil(fragment.presenter::isScanComplete);
        assertFalse(loading.isShowing());
        assertEquals(View.GONE, view.findViewById(R.id.zenletra_loading).getVisibility());
        // The rescan still shows 21.0 MB, and the image beside the cache folder is untouched.
        assertEquals("21.0", ((CommonTopViewB) view.findViewById(R.id.zenletra_size_top)).numberView.getText().toString());
        assertTrue(new File(cacheFile.getParentFile().getParentFile(), "image2/p.jpg").exists());
    }

    @Test
    public void cleanWithANotReadyPresenterShowsAToast() throws Exception {
        // Without a permission grant the presenter never scans, so a clean click only shows a
        // toast.
        ZenleTraFragment fragment = open(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        ((CommonBtnRowA1) fragment.getView().findViewById(R.id.zenletra_clean_button)).leftButton.performClick();
        assertEquals(app.getString(com.kwad.sdk.R.color.ksad_black_6c), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void categoriesAndRecommendRowsOpenTheirScreens() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        makeChatFolder("tencent/MicroMsg");
        View view = open(0).getView();
        CommonTreeView list = view.findViewById(R.id.zenletra_list_tree);

        // Voice opens the voice-play screen, named by class, with category id 10; Images opens
        // DetailSingleActivity with category id 2.
        row(list, "Voice").performClick();
        Intent voice = nextStarted();
        assertEquals("com.qihoo360.mobilesafe.opti.voiceplay.view.VoicePlayMainActivity", voice.getComponent().getClassName());
        assertEquals(10, voice.getIntExtra("extra_category_id", -1));
        row(list, "Images").performClick();
        Intent images = nextStarted();
        assertEquals(DetailSingleActivity.class.getName(), images.getComponent().getClassName());
        assertEquals(2, images.getIntExtra("extra_category_id", -1));

        ViewGroup aiRows = (ViewGroup) ((CommonTreeView) view.findViewById(R.id.zenletra_recommend_tree)).getChildAt(0);
        // The first recommend row opens AIClearActivity with AI category type 0, and the right
        // button of the fourth row opens DetailTabActivity with category id 201.
        aiRows.getChildAt(0).performClick();
        Intent video = nextStarted();
        assertEquals(AIClearActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(0, video.getIntExtra("extra_ai_category_type", -1));
        ((CommonListRowB3) aiRows.getChildAt(3)).rightButton.performClick();
        Intent old = nextStarted();
        assertEquals(DetailTabActivity.class.getName(), old.getComponent().getClassName());
        assertEquals(201, old.getIntExtra("extra_category_id", -1));
        // The old-files screen lists the received big file.
        DetailTabActivity detail = Robolectric.buildActivity(DetailTabActivity.class, old).setup().get();
        assertTrue(detail.textView.getText().toString().contains("big.bin"));
    }

    @Test
    public void tempFileDialogOpensSettingsAndTheRestartBroadcastReturnsToTheCleanScreen() throws Exception {
        ZenleTraFragment fragment = open(0);
        CommonTitleBar2 titleBar = fragment.getView().findViewById(R.id.zenletra_title_bar);
        // The second title icon opens a dialog. Its right button closes the dialog, opens the
        // app-details settings for the chat app's package, and registers a receiver for package
        // restarts.
        titleBar.icon2.performClick();
        CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();
        dialog.rightButton.performClick();
        assertFalse(dialog.isShowing());
        Intent settings = nextStarted();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("com.tencent.mm", settings.getData().getSchemeSpecificPart());
        assertNotNull(ZenleTraFragment.getPackageReceiver(fragment));

        // Another package's restart is ignored; the chat app's unregisters and returns.
        app.sendBroadcast(new Intent("android.intent.action.PACKAGE_RESTARTED", Uri.fromParts("package", "other.app", null)));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ZenleTraFragment.getPackageReceiver(fragment));
        app.sendBroadcast(new Intent("android.intent.action.PACKAGE_RESTARTED", Uri.fromParts("package", "com.tencent.mm", null)));
        // Idling for 500 ms lets the return to the clean screen be started after the receiver has
        // been removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(ZenleTraFragment.getPackageReceiver(fragment));
        Intent back = nextStarted();
        assertEquals(WeixinClearActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(back.getBooleanExtra("close_WeChat_return_action", false));
    }

    @Test
    public void titleBarOpensStorageDetailAndBackAsksToWaitWhileScanning() throws Exception {
        ZenleTraFragment fragment = open(0);
        CommonTitleBar2 titleBar = fragment.getView().findViewById(R.id.zenletra_title_bar);
        // The first title icon opens the storage detail MessageDialog, and its left button
        // dismisses it.
        titleBar.icon1.performClick();
        Dialog storage = ShadowDialog.getLatestDialog();
        assertTrue(storage instanceof MessageDialog && storage.isShowing());
        ((MessageDialog) storage).leftButton.performClick();
        assertFalse(storage.isShowing());

        // While the cache state is SCANNING, back first asks in a CommonDialog, whose right button
        // only closes the dialog and keeps the activity open.
        fragment.presenter.getStatus().cacheState = CleanStatus.State.SCANNING;
        titleBar.backIcon.performClick();
        CommonDialog exit = (CommonDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.rightButton.performClick();
        assertFalse(exit.isShowing());
        assertFalse(fragment.getActivity().isFinishing());
        // Once the state is IDLE, back finishes the activity at once and the ad view is gone.
        fragment.presenter.getStatus().cacheState = CleanStatus.State.IDLE;
        titleBar.backIcon.performClick();
        assertTrue(fragment.getActivity().isFinishing());
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.zenletra_ad).getVisibility());
    }
}
