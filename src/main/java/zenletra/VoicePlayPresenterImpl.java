/*
 * Builds one VoiceItem list per account from the manager's category and shows one account at a
 * time through current. After each change it reports the checked count, their size and whether all
 * are checked. loadData must run before any list exists, and selecting or deleting works on
 * current only. Deletion runs on the caller's executor, and its result comes back through the
 * main-thread handler, where the destroyed flag stops view updates.
 */
package zenletra;

import android.os.Handler;
import android.os.Looper;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** Voice messages of one category, one list per account of the chat app. */
public class VoicePlayPresenterImpl implements VoicePlayPresenter {
    private final VoicePlayView view;
    private final int categoryId;
    private final CategoryManager manager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds one list for each account child of the category, in the order the manager gives them.
     */
    private final List<List<VoiceItem>> accounts = new ArrayList<>();
    /**
     * Points into accounts, so checks and removals in current change that account's list too.
     */
    private List<VoiceItem> current = new ArrayList<>();
    private int selectedAccount;
    private boolean destroyed;

    public VoicePlayPresenterImpl(VoicePlayView view, int moduleType, int categoryId) {
        this.view = view;
        this.categoryId = categoryId;
        this.manager = CategoryManager.getInstance(moduleType);
    }

    @Override
    public void loadData() {
        accounts.clear();
        for (CategoryInfo account : manager.getCategory(categoryId).children) {
            List<VoiceItem> items = new ArrayList<>();
            for (CategoryInfo file : account.children) {
                items.add(new VoiceItem(file.path, file.name, file.size, file.time));
            }
            accounts.add(items);
        }
        // Keeps the chosen account after a reload if it still exists, else goes back to the first.
        switchAccount(selectedAccount < accounts.size() ? selectedAccount : 0);
    }

    @Override
    public void startScan() {
        manager.scan(categoryId);
        loadData();
    }

    @Override
    public int getAccountCount() {
        return accounts.size();
    }

    @Override
    public void switchAccount(int index) {
        pause();
        // Clears the checks of the account being left, so going back to it starts with nothing
        // checked.
        for (VoiceItem item : current) {
            item.checked = false;
        }
        selectedAccount = index;
        // An index past the end, as when there are no accounts, shows an empty list.
        current = index < accounts.size() ? accounts.get(index) : new ArrayList<>();
        view.onLoadFinished(current, index);
        updateSelection();
    }

    @Override
    public void toggleItem(int position) {
        VoiceItem item = current.get(position);
        item.checked = !item.checked;
        view.refreshItem(position);
        updateSelection();
    }

    @Override
    public void selectAll(boolean checked) {
        for (VoiceItem item : current) {
            item.checked = checked;
        }
        view.notifyDataChanged();
        updateSelection();
    }

    /** Deletes the checked files on the executor, then updates the list on the main thread. */
    @Override
    public void deleteSelected(Executor executor, Runnable onDone) {
        List<VoiceItem> selected = new ArrayList<>();
        for (VoiceItem item : current) {
            if (item.checked) {
                selected.add(item);
            }
        }
        pause();
        view.showDeletingDialog(true);
        executor.execute(() -> {
            List<VoiceItem> deleted = new ArrayList<>();
            for (VoiceItem item : selected) {
                File file = new File(item.path);
                // A file that is already gone also counts as deleted.
                if (file.delete() || !file.exists()) {
                    deleted.add(item);
                }
            }
            mainHandler.post(() -> {
                // onDone runs even after destroy; only the view updates are skipped.
                onDone.run();
                if (destroyed) {
                    return;
                }
                // Items whose file could not be deleted stay in the list, still checked.
                current.removeAll(deleted);
                view.showDeletingDialog(false);
                view.notifyDataChanged();
                if (current.isEmpty()) {
                    view.showEmptyView(true);
                }
                updateSelection();
            });
        });
    }

    private void updateSelection() {
        int count = 0;
        long size = 0;
        for (VoiceItem item : current) {
            if (item.checked) {
                count++;
                size += item.size;
            }
        }
        // An empty list is never all selected. Example: items of 10, 20 and 30 bytes with the
        // first two checked report 2, 30 and false.
        view.updateSelection(count, size, count > 0 && count == current.size());
    }

    /** Stops the voice that plays. */
    @Override
    public void pause() {
        // The helper's player is static, so this stops whatever voice the helper is playing, not
        // only this list's.
        VoicePlayHelper.stop();
        for (VoiceItem item : current) {
            item.playing = false;
        }
        view.notifyDataChanged();
    }

    @Override
    public void destroy() {
        VoicePlayHelper.stop();
        destroyed = true;
    }
}
