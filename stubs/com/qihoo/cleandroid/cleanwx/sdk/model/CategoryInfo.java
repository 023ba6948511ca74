package com.qihoo.cleandroid.cleanwx.sdk.model;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the clean SDK's category model: a category, an account under it or a file,
 * with its total size and its children (null for a category of the clean screen that has none),
 * and, from {@link com.qihoo.cleandroid.cleanwx.sdk.ChatDataScanner}, its files.
 */
public class CategoryInfo {
    public int id;
    public String name;
    public String path;
    public long size;
    public long time;
    public boolean clickable = true;
    public List<CategoryInfo> children = new ArrayList<>();
    public final List<File> files = new ArrayList<>();

    public CategoryInfo() {
    }

    public CategoryInfo(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
