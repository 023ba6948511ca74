/*
 * Shows a white padded column of a title, an indeterminate spinner and a message, built in code.
 * The Theme constructor passes on to the Style one, and neither reads its style argument. setTitle
 * and setMessage forward to the text setters, which take string resource ids.
 */
package zenletra;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import unnamed.BaseDialog;

/** Dialog with a title, a spinner and a message, shown while work runs. */
public class LoadingDialog extends BaseDialog {
    public final TextView titleView;
    public final TextView messageView;

    public LoadingDialog(Context context, DialogConfig.Style style) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.setPadding(32, 32, 32, 32);
        titleView = new TextView(context);
        titleView.setTextSize(18);
        messageView = new TextView(context);
        root.addView(titleView);
        root.addView(new ProgressBar(context));
        root.addView(messageView);
        setContentView(root);
        initWindow();
    }

    public LoadingDialog(Context context, DialogStyle.Theme theme) {
        this(context, DialogConfig.Style.DEFAULT);
    }

    /**
     * Overrides Dialog.setTitle so the resource id goes to this layout's title view and not the
     * window title.
     */
    @Override
    public void setTitle(int resId) {
        setTitleText(resId);
    }

    public void setMessage(int resId) {
        setMessageText(resId);
    }

    public void setTitleText(int resId) {
        titleView.setText(resId);
    }

    public void setMessageText(int resId) {
        messageView.setText(resId);
    }
}
