package zenletra;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;
import com.qihoo360.mobilesafe.common.ui.row.CommonListRowB3;

/**
 * Makes the row of a tree node: a category shows its name and size; the AI result shows its
 * video, image, big-file and old-file rows, bound by the fragment.
 */
public class TreeItemBinder {
    private static final int[] AI_ROW_TYPES = {0, 1, 200, 201};
    private final ZenleTraFragment fragment;
    private final int moduleType;

    public TreeItemBinder(ZenleTraFragment fragment, int moduleType) {
        this.fragment = fragment;
        this.moduleType = moduleType;
    }

    public View createRow(Context context, TreeNode node) {
        if (node.data instanceof CleanStatus.AiScanResult) {
            LinearLayout rows = new LinearLayout(context);
            rows.setOrientation(LinearLayout.VERTICAL);
            for (int type : AI_ROW_TYPES) {
                CommonListRowB3 row = new CommonListRowB3(context);
                fragment.bindAiRow(context, row, (CleanStatus.AiScanResult) node.data, type);
                rows.addView(row);
            }
            return rows;
        }
        CommonListRowB3 row = new CommonListRowB3(context);
        if (node.data instanceof CategoryInfo) {
            CategoryInfo info = (CategoryInfo) node.data;
            row.setUIFirstLineText(info.name);
            row.setUISecondLineText(ViewUtils.formatSize(info.size));
            row.rightButton.setVisibility(View.GONE);
            // Cache children are indented under their parent.
            row.setPadding(node.parent != null && node.parent.data != null ? ViewUtils.dp2px(context, 24f) : 0, 0, 0, 0);
        }
        return row;
    }
}
