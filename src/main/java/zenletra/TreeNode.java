package zenletra;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a tree list: its data, its children, and whether they are shown.
 */
public class TreeNode {
    public final TreeNode parent;
    public final Object data;
    public final List<TreeNode> children = new ArrayList<>();
    public boolean expanded;

    /** Adds the new node to the parent's children. */
    public TreeNode(TreeNode parent, Object data, boolean expanded) {
        this.parent = parent;
        this.data = data;
        this.expanded = expanded;
        if (parent != null) {
            parent.children.add(this);
        }
    }

    /** An invisible root, always expanded. */
    public static TreeNode createRoot() {
        return new TreeNode(null, null, true);
    }
}
