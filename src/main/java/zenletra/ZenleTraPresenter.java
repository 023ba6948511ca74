/*
 * Declares what the fragment asks of its presenter: starting, rescanning and cleaning, lifecycle
 * calls, a readiness check for each result row, category clicks, and the shared scan and clean
 * status.
 */
package zenletra;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;

/**
 * The clean screen's scan and clean logic, driven by {@link ZenleTraFragment}.
 */
public interface ZenleTraPresenter {
    void start(boolean showLoading);

    void rescan(long cacheSize, long totalSize);

    void clean(long size);

    void resume();

    void destroy();

    boolean isReady();

    boolean isScanComplete();

    boolean isDeepScanComplete();

    boolean isVideoReady();

    boolean isImageReady();

    boolean isBigFileReady();

    boolean isOldFileReady();

    void handleCategoryClick(CategoryInfo categoryInfo, int clickType);

    CleanStatus getStatus();
}
