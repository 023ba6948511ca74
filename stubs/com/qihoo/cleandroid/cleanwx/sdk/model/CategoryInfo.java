package com.qihoo.cleandroid.cleanwx.sdk.model;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the clean SDK's category of a chat app's files (see README): plain public fields,
 * filled by {@link com.qihoo.cleandroid.cleanwx.sdk.ChatDataScanner}.
 */
public class CategoryInfo {
    public int id;
    public String name;
    public long size;
    /** Sub-categories, or null for a category without them. */
    public List<CategoryInfo> children;
    public boolean clickable;
    public final List<File> files = new ArrayList<>();

    public CategoryInfo(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
