package com.qihoo360.mobilesafe.common.ui.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import zenletra.TreeNode;

/**
 * Stand-in for the common UI library's tree list (see README): a vertical list of the rows put in
 * it; the caller's tree controller fills it and reports clicks, openings and collapses to the
 * listener.
 */
public class CommonTreeView extends LinearLayout {

    public CommonTreeView(Context context) {
        this(context, null);
    }

    public CommonTreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public interface OnTreeItemListener {
        boolean onItemClick(TreeNode node);

        void onItemOpened(TreeNode node);

        void onItemCollapsed(TreeNode node);
    }
}
