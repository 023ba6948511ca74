package com.qihoo.cleandroid.cleanwx.sdk;

import android.os.Environment;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the clean SDK's scan of a chat app's data (see README). It walks the app's folder
 * on external storage ({@code tencent/MicroMsg} for module 0, {@code tencent/MobileQQ} for
 * module 1; the voice list reads the same folder), and sorts each file by simple rules: under
 * a folder named cache: cache (1); under temp/tmp or named *.tmp: temp files (3); both are the
 * children of the cache category (-1). Under a folder named download: received files (36 in
 * module 0, 19 in module 1). Under a folder named voice2: voice (10). Else by extension: images (2), videos
 * (6), voice (10), documents (29); other files are left out. Deleting removes the files for real.
 */
public final class ChatDataScanner {
    public static final long BIG_FILE_SIZE = 20L * 1024 * 1024;
    public static final long OLD_FILE_AGE_MS = 90L * 24 * 60 * 60 * 1000;
    private static final List<String> IMAGES = Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "bmp");
    private static final List<String> VIDEOS = Arrays.asList("mp4", "3gp", "mov", "avi", "mkv");
    private static final List<String> VOICES = Arrays.asList("amr", "silk", "slk");
    private static final List<String> DOCUMENTS = Arrays.asList("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "zip", "rar", "apk");

    private ChatDataScanner() {
    }

    /** Module 1 is the second chat app; any other module the first. */
    public static String packageOf(int moduleType) {
        return moduleType == 1 ? "com.tencent.mobileqq" : "com.tencent.mm";
    }

    public static File rootOf(String packageName) {
        return new File(Environment.getExternalStorageDirectory(), "com.tencent.mobileqq".equals(packageName) ? "tencent/MobileQQ" : "tencent/MicroMsg");
    }

    /** The cache category (-1, with its children) first, then images, videos, voice, documents, received files. */
    public static List<CategoryInfo> scan(int moduleType) {
        CategoryInfo cache = new CategoryInfo(-1, "Cache");
        CategoryInfo cacheFiles = new CategoryInfo(1, "Cache files");
        CategoryInfo tempFiles = new CategoryInfo(3, "Temp files");
        cache.children = new ArrayList<>(Arrays.asList(cacheFiles, tempFiles));
        CategoryInfo images = new CategoryInfo(2, "Images");
        CategoryInfo videos = new CategoryInfo(6, "Videos");
        CategoryInfo voices = new CategoryInfo(10, "Voice");
        CategoryInfo documents = new CategoryInfo(29, "Documents");
        CategoryInfo received = new CategoryInfo(moduleType == 1 ? 19 : 36, "Received files");
        List<File> files = new ArrayList<>();
        walk(rootOf(packageOf(moduleType)), files);
        File root = rootOf(packageOf(moduleType));
        for (File file : files) {
            String relative = file.getAbsolutePath().substring(root.getAbsolutePath().length()).toLowerCase(Locale.US);
            List<String> folders = Arrays.asList(relative.substring(0, relative.lastIndexOf('/') + 1).split("/"));
            String name = file.getName().toLowerCase(Locale.US);
            String extension = name.substring(name.lastIndexOf('.') + 1);
            CategoryInfo target = null;
            if (folders.contains("cache")) {
                target = cacheFiles;
            } else if (folders.contains("temp") || folders.contains("tmp") || name.endsWith(".tmp")) {
                target = tempFiles;
            } else if (folders.contains("download")) {
                target = received;
            } else if (folders.contains("voice2") || VOICES.contains(extension)) {
                target = voices;
            } else if (IMAGES.contains(extension)) {
                target = images;
            } else if (VIDEOS.contains(extension)) {
                target = videos;
            } else if (DOCUMENTS.contains(extension)) {
                target = documents;
            }
            if (target != null) {
                target.files.add(file);
                target.size += file.length();
            }
        }
        cache.size = cacheFiles.size + tempFiles.size;
        List<CategoryInfo> result = new ArrayList<>(Arrays.asList(cache, images, videos, voices, documents, received));
        for (CategoryInfo info : result) {
            // The cache is cleaned as a whole from the clean button; the others open when they hold files.
            info.clickable = info.id != -1 && info.size > 0;
            if (info != cache) {
                info.children = null;
            }
        }
        cacheFiles.clickable = false;
        cacheFiles.children = null;
        tempFiles.clickable = false;
        tempFiles.children = null;
        return result;
    }

    /** Files of the scanned categories, cache left out, of at least BIG_FILE_SIZE bytes. */
    public static List<File> bigFiles(List<CategoryInfo> categories) {
        List<File> result = new ArrayList<>();
        for (File file : keptFiles(categories)) {
            if (file.length() >= BIG_FILE_SIZE) {
                result.add(file);
            }
        }
        return result;
    }

    /** Files of the scanned categories, cache left out, last changed more than OLD_FILE_AGE_MS ago. */
    public static List<File> oldFiles(List<CategoryInfo> categories) {
        List<File> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (File file : keptFiles(categories)) {
            if (now - file.lastModified() > OLD_FILE_AGE_MS) {
                result.add(file);
            }
        }
        return result;
    }

    public static long sizeOf(List<File> files) {
        long size = 0L;
        for (File file : files) {
            size += file.length();
        }
        return size;
    }

    /**
     * Deletes the files of the category and of its children, and takes them out of it. Returns the
     * bytes removed; a file that can't be deleted stays in the category.
     */
    public static long delete(CategoryInfo info) {
        long removed = 0L;
        if (info.children != null) {
            for (CategoryInfo child : info.children) {
                removed += delete(child);
            }
        }
        for (File file : new ArrayList<>(info.files)) {
            long length = file.length();
            if (file.delete()) {
                info.files.remove(file);
                removed += length;
            }
        }
        info.size -= removed;
        return removed;
    }

    private static List<File> keptFiles(List<CategoryInfo> categories) {
        List<File> files = new ArrayList<>();
        for (CategoryInfo info : categories) {
            if (info.id != -1) {
                files.addAll(info.files);
            }
        }
        return files;
    }

    private static void walk(File dir, List<File> out) {
        File[] entries = dir.listFiles();
        if (entries == null) {
            return;
        }
        for (File entry : entries) {
            if (entry.isDirectory()) {
                walk(entry, out);
            } else {
                out.add(entry);
            }
        }
    }
}
