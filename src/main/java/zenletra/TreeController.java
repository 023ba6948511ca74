/*
 * Keeps a TreeNode tree and redraws the whole CommonTreeView from it after each change. setRoot,
 * removeItem, updateItem and each click on a parent all call refresh, which clears the view and
 * walks the expanded nodes depth first, asking the binder for every row. A binder must be set
 * before refreshing a tree that has nodes, since addRows calls it for each row.
 */
package zenletra;

import android.view.View;

import com.qihoo360.mobilesafe.common.ui.recyclerview.CommonTreeView;

/**
 * Fills a {@link CommonTreeView} with a row for each shown node: a click on a node with children
 * opens or collapses it, a click on any other node goes to the listener's onItemClick.
 */
public class TreeController {
    private final CommonTreeView treeView;
    private TreeItemBinder binder;
    private CommonTreeView.OnTreeItemListener listener;
    /**
     * Starts as an empty root, so a refresh before setRoot shows no rows.
     */
    private TreeNode root = TreeNode.createRoot();

    public TreeController(CommonTreeView treeView) {
        this.treeView = treeView;
    }

    public void setBinder(TreeItemBinder binder) {
        this.binder = binder;
    }

    public void setListener(CommonTreeView.OnTreeItemListener listener) {
        this.listener = listener;
    }

    public void setRoot(TreeNode root) {
        this.root = root;
        refresh();
    }

    /** Shows the item's row again if the tree holds it. */
    public void updateItem(Object item) {
        // find matches by reference, so only the same object counts; an item not in the tree
        // changes nothing.
        if (find(root, item) != null) {
            refresh();
        }
    }

    public void removeItem(Object item) {
        TreeNode node = find(root, item);
        // The root has no parent, so it is never removed this way.
        if (node != null && node.parent != null) {
            node.parent.children.remove(node);
            refresh();
        }
    }

    public void refresh() {
        treeView.removeAllViews();
        addRows(root);
    }

    /**
     * The root itself gets no row; a child's subtree follows its row only while that child is
     * expanded.
     */
    private void addRows(TreeNode node) {
        for (TreeNode child : node.children) {
            View row = binder.createRow(treeView.getContext(), child);
            row.setOnClickListener(v -> onClick(child));
            treeView.addView(row);
            if (child.expanded) {
                addRows(child);
            }
        }
    }

    private void onClick(TreeNode node) {
        // Without a listener, clicks do nothing at all, not even opening or collapsing.
        if (listener == null) {
            return;
        }
        if (node.children.isEmpty()) {
            listener.onItemClick(node);
            return;
        }
        node.expanded = !node.expanded;
        if (node.expanded) {
            listener.onItemOpened(node);
        } else {
            listener.onItemCollapsed(node);
        }
        refresh();
    }

    private static TreeNode find(TreeNode node, Object item) {
        // A null item matches nothing, so the root, whose data is null, is never found.
        if (node.data == item && item != null) {
            return node;
        }
        for (TreeNode child : node.children) {
            TreeNode found = find(child, item);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
