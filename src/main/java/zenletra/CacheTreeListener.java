package zenletra;

import com.qihoo360.mobilesafe.common.ui.recyclerview.CommonTreeView;

/**
 * The cache tree's listener: clicks go to the fragment like the other trees' (click type 1), and
 * opening or collapsing the cache root is logged.
 */
public class CacheTreeListener implements CommonTreeView.OnTreeItemListener {
    private final ZenleTraFragment fragment;

    public CacheTreeListener(ZenleTraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemClick(TreeNode node) {
        return fragment.onItemClick(node, 1);
    }

    @Override
    public void onItemOpened(TreeNode node) {
        fragment.logCacheListOpened(node);
    }

    @Override
    public void onItemCollapsed(TreeNode node) {
        fragment.logCacheListCollapsed(node);
    }
}
