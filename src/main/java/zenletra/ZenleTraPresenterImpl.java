/*
 * Runs scans and cleans on one worker thread, one after another in the order submitted, and posts
 * each outcome back to the main thread. There the flags are set and the fragment is told. A scan
 * marks both states SCANNING and keeps ready false until onScanned. A clean needs ready and a
 * positive size, and it treats the first category of the last scan as the cache. After destroy,
 * any result still posted is dropped.
 */
package zenletra;

import android.os.Handler;
import android.os.Looper;

import com.qihoo.cleandroid.cleanwx.sdk.ChatDataScanner;
import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Scans the chat app's folder and cleans its cache off the main thread, and shows each result
 * through the fragment on the main thread.
 */
public class ZenleTraPresenterImpl implements ZenleTraPresenter {
    private final ZenleTraFragment view;
    private final int moduleType;
    /**
     * getStatus returns this same object, so readers such as the back listener see the live
     * states.
     */
    private final CleanStatus status = new CleanStatus();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private List<CategoryInfo> categories;
    private boolean started;
    /**
     * True from the end of a scan or clean until the next one starts; clean does nothing while it
     * is false.
     */
    private boolean ready;
    private boolean scanComplete;
    private boolean destroyed;

    public ZenleTraPresenterImpl(ZenleTraFragment view, int moduleType) {
        this.view = view;
        this.moduleType = moduleType;
    }

    /** Scans once; later scans go through rescan. */
    @Override
    public void start(boolean showLoading) {
        // start scans at most once per presenter, but rescan with a negative size scans again
        // without checking this flag.
        if (started) {
            return;
        }
        started = true;
        scan(showLoading);
    }

    /** Negative sizes ask for a new scan, under the loading dialog; else the sizes given are shown. */
    @Override
    public void rescan(long cacheSize, long totalSize) {
        // Example: rescan(-1, 500) scans again; rescan(100, 500) shows 500 as the total and 100 on
        // the clean button.
        if (cacheSize < 0L || totalSize < 0L) {
            started = true;
            scan(true);
        } else {
            view.onSizeUpdated(totalSize);
            view.updateCleanButton(cacheSize);
        }
    }

    private void scan(boolean showLoading) {
        // The delayed rescan after a clean may come after the screen has gone.
        if (destroyed) {
            return;
        }
        // Reset so that isReady and every result check read false while the scan runs.
        ready = false;
        scanComplete = false;
        status.cacheState = CleanStatus.State.SCANNING;
        status.aiState = CleanStatus.State.SCANNING;
        if (showLoading) {
            view.showLoadingDialog(true);
        }
        worker.execute(() -> {
            List<CategoryInfo> list = ChatDataScanner.scan(moduleType);
            // The first two sizes come from the categories whose id is 6 and 2, each 0 when
            // absent; the other two total the scanner's big and old files.
            CleanStatus.AiScanResult aiResult = new CleanStatus.AiScanResult(sizeOf(list, 6), sizeOf(list, 2),
                    ChatDataScanner.sizeOf(ChatDataScanner.bigFiles(list)), ChatDataScanner.sizeOf(ChatDataScanner.oldFiles(list)));
            // Posted back so that fields and views change on the main thread only.
            mainHandler.post(() -> onScanned(list, aiResult, showLoading));
        });
    }

    private void onScanned(List<CategoryInfo> list, CleanStatus.AiScanResult aiResult, boolean showLoading) {
        if (destroyed) {
            return;
        }
        categories = list;
        ready = true;
        scanComplete = true;
        status.cacheState = CleanStatus.State.SCANNED;
        status.aiState = CleanStatus.State.SCANNED;
        if (showLoading) {
            view.showLoadingDialog(false);
        }
        long total = 0L;
        for (CategoryInfo info : list) {
            total += info.size;
        }
        // The first category serves as the cache, and its size drives the clean button and the
        // cache card. Example: sizes 300, 200 and 500 give a total of 1000 and a cache of 300.
        long cacheSize = list.get(0).size;
        view.showScanResultView();
        view.onCategoryListLoaded(list, aiResult);
        view.onSizeUpdated(total);
        view.updateCleanButton(cacheSize);
        view.setCacheCardVisible(cacheSize > 0L);
        view.refreshButtons();
    }

    /**
     * Deletes the cache's files. Files still left (in use by the running chat app) show the
     * temp-file card and dialog, which lead to closing the app.
     */
    @Override
    public void clean(long size) {
        if (!ready || size <= 0L) {
            return;
        }
        ready = false;
        status.cacheState = CleanStatus.State.CLEANING;
        view.showCleaningView();
        // A clean before any scan has already returned, since ready starts false.
        CategoryInfo cache = categories.get(0);
        worker.execute(() -> {
            long removed = ChatDataScanner.delete(cache);
            mainHandler.post(() -> onCleaned(cache, removed));
        });
    }

    private void onCleaned(CategoryInfo cache, long removed) {
        if (destroyed) {
            return;
        }
        ready = true;
        status.cacheState = CleanStatus.State.CLEANED;
        view.onCategoryUpdated(cache);
        view.onCleanFinished(removed);
        if (cache.size > 0L) {
            view.setTempCardVisible(true);
            view.showTempFileDialog();
        }
        ZenleTraFragment.resetCurrentState(view);
    }

    /** The first resume with storage permission and access to the chat app's folder starts the scan. */
    @Override
    public void resume() {
        // Before Android 10, or with legacy storage, storage permission is enough; with scoped
        // storage, access to the chat app's folder is needed too. Resumes after the first scan has
        // started do nothing.
        if (!started && PermissionUtils.hasStoragePermission(view.getActivity())
                && (!SystemUtils.isScopedStorage() || DataAccess.hasAccess(ChatDataScanner.packageOf(moduleType)))) {
            start(false);
        }
    }

    @Override
    public void destroy() {
        // Set before shutdown so that results still posted are dropped; shutdown lets tasks
        // already submitted finish but accepts no new ones.
        destroyed = true;
        worker.shutdown();
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public boolean isScanComplete() {
        return scanComplete;
    }

    @Override
    public boolean isDeepScanComplete() {
        // The deep-scan and result-row checks all return the same flag, so they turn true together
        // when a scan ends.
        return scanComplete;
    }

    @Override
    public boolean isVideoReady() {
        return scanComplete;
    }

    @Override
    public boolean isImageReady() {
        return scanComplete;
    }

    @Override
    public boolean isBigFileReady() {
        return scanComplete;
    }

    @Override
    public boolean isOldFileReady() {
        return scanComplete;
    }

    @Override
    public void handleCategoryClick(CategoryInfo categoryInfo, int clickType) {
        view.openCategoryDetail(categoryInfo, clickType);
    }

    @Override
    public CleanStatus getStatus() {
        return status;
    }

    /**
     * Returns the size of the first category with the id, or 0 when none has it.
     */
    private static long sizeOf(List<CategoryInfo> list, int id) {
        for (CategoryInfo info : list) {
            if (info.id == id) {
                return info.size;
            }
        }
        return 0L;
    }
}
