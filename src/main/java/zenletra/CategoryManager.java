/*
 * Keeps one result holder per module type in a static map, and each holder caches its scanned
 * categories by id. getCategory returns the cached category or scans it. scan builds the voice
 * tree by listing the account folders under the module's chat-app root and walking each account's
 * voice2 folder recursively, adding file sizes up to the account and then to the category. Any
 * other id gives an empty category that holds only its id. release removes the holder from the
 * map, so the next getInstance creates a fresh one with an empty cache.
 */
package zenletra;

import com.qihoo.cleandroid.cleanwx.sdk.ChatDataScanner;
import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The scan results of one module, per category. The voice category holds one child per account
 * of the module's chat app (its folder, {@link ChatDataScanner#rootOf}, then <account>/voice2),
 * each holding its files.
 */
public class CategoryManager {
    /**
     * The only category id that scan fills with children.
     */
    public static final int CATEGORY_VOICE = 10;
    private static final Map<Integer, CategoryManager> INSTANCES = new HashMap<>();
    public final int moduleType;
    private final Map<Integer, CategoryInfo> categories = new HashMap<>();

    private CategoryManager(int moduleType) {
        this.moduleType = moduleType;
    }

    /**
     * Synchronized on the class, the same lock release takes, so two threads never create two
     * holders for one module.
     */
    public static synchronized CategoryManager getInstance(int moduleType) {
        CategoryManager manager = INSTANCES.get(moduleType);
        if (manager == null) {
            manager = new CategoryManager(moduleType);
            INSTANCES.put(moduleType, manager);
        }
        return manager;
    }

    /** The category as last scanned; scanned now when it never was. */
    public synchronized CategoryInfo getCategory(int id) {
        CategoryInfo info = categories.get(id);
        // scan always stores its result, so after the first call this returns the cached tree;
        // only an explicit scan call rereads the disk.
        return info != null ? info : scan(id);
    }

    public synchronized CategoryInfo scan(int id) {
        CategoryInfo info = new CategoryInfo();
        info.id = id;
        if (id == CATEGORY_VOICE) {
            File root = ChatDataScanner.rootOf(ChatDataScanner.packageOf(moduleType));
            for (File dir : sorted(root)) {
                CategoryInfo account = new CategoryInfo();
                account.id = id;
                account.name = dir.getName();
                account.path = dir.getPath();
                collect(new File(dir, "voice2"), account);
                // Accounts without voice files are left out and add nothing to the total. For
                // example, accounts holding 3 files and 0 files give one child.
                if (!account.children.isEmpty()) {
                    info.children.add(account);
                    info.size += account.size;
                }
            }
        }
        categories.put(id, info);
        return info;
    }

    private static void collect(File dir, CategoryInfo account) {
        // Recursing into subfolders flattens every file under voice2 into the account's children,
        // in name order within each folder.
        for (File file : sorted(dir)) {
            if (file.isDirectory()) {
                collect(file, account);
            } else {
                CategoryInfo item = new CategoryInfo();
                item.id = account.id;
                item.name = file.getName();
                item.path = file.getPath();
                item.size = file.length();
                item.time = file.lastModified();
                account.children.add(item);
                account.size += item.size;
            }
        }
    }

    /**
     * listFiles returns null for a folder that is missing or can't be listed; the empty array then
     * makes the callers' loops do nothing. Arrays.sort orders the files by path.
     */
    private static File[] sorted(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files);
        return files;
    }

    /** Drops this module's results; the next getInstance scans anew. */
    public void release() {
        // Locks the class rather than this instance, because INSTANCES is guarded by the static
        // lock that getInstance holds.
        synchronized (CategoryManager.class) {
            INSTANCES.remove(moduleType);
        }
    }
}
