/*
 * Declares the calls a screen takes to show the cleaner's state: total and cache sizes, the
 * category list and single updates, added or removed items, the cache, temp and list cards,
 * dialogs, the loading, cleaning and result views, and button refreshes.
 */
package zenletra;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;

import java.util.List;

/**
 * What the clean screen's presenter shows through its fragment.
 */
public interface ZenleTraView {
    void onSizeUpdated(long size);

    void onCategoryUpdated(CategoryInfo categoryInfo);

    void openCategoryDetail(CategoryInfo categoryInfo, int clickType);

    void onItemAdded(Object obj);

    void onItemRemoved(Object obj);

    void onCategoryListLoaded(List<CategoryInfo> list, CleanStatus.AiScanResult aiResult);

    void showLoadingDialog(boolean show);

    void updateCleanButton(long size);

    void setCacheCardVisible(boolean visible);

    void setTempCardVisible(boolean visible);

    void setListCardVisible(boolean visible);

    void showStorageDetail();

    void onCleanFinished(long size);

    void showCleaningView();

    void showScanResultView();

    void clearTrees();

    void refreshButtons();

    void showExitDialog();

    void showTempFileDialog();
}
