package com.qihoo.cleandroid.cleanwx.sdk.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the clean SDK's category model: a category, an account under it or a file,
 * with its total size and its children.
 */
public class CategoryInfo {
    public int id;
    public String name;
    public String path;
    public long size;
    public long time;
    public boolean clickable = true;
    public List<CategoryInfo> children = new ArrayList<>();
}
