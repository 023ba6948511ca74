/*
 * Scans chat data for the module type in the intent and lists the files of the chosen category in
 * a scroll view. onCreate passes the scan to showContent, which subclasses override; show appends
 * one titled section per call, and find searches the category tree by id.
 */
package com.qihoo360.mobilesafe.opti.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qihoo.cleandroid.cleanwx.sdk.ChatDataScanner;
import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;

import java.io.File;
import java.util.List;

import zenletra.ViewUtils;

/**
 * Lists the files of the category it is opened for ({@code extra_module_type},
 * {@code extra_category_id}).
 */
public class DetailSingleActivity extends Activity {
    /**
     * Null until the first show call, which builds the scroll view content.
     */
    public TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showContent(ChatDataScanner.scan(getIntent().getIntExtra("extra_module_type", 0)));
    }

    protected void showContent(List<CategoryInfo> list) {
        // A missing id gives -1; no match yields a section with an empty title and no files.
        CategoryInfo info = find(list, getIntent().getIntExtra("extra_category_id", -1));
        show(info == null ? "" : info.name, info == null ? null : info.files);
    }

    /** Adds a section: its title, then a line per file with its size. */
    public void show(String title, List<File> files) {
        if (textView == null) {
            textView = new TextView(this);
            ScrollView scrollView = new ScrollView(this);
            scrollView.addView(textView);
            setContentView(scrollView);
            setTitle(title);
        }
        // Appends to the text already shown, so sections pile up in call order.
        StringBuilder text = new StringBuilder(textView.getText()).append(title).append('\n');
        if (files != null) {
            for (File file : files) {
                text.append(file.getName()).append("  ").append(ViewUtils.formatSize(file.length())).append('\n');
            }
        }
        textView.setText(text);
    }

    public static CategoryInfo find(List<CategoryInfo> list, int id) {
        for (CategoryInfo info : list) {
            if (info.id == id) {
                return info;
            }
            // A node is checked before its children, so the first match in depth-first order wins.
            CategoryInfo child = info.children == null ? null : find(info.children, id);
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
