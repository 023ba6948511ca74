package zenletra;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A dialog with a spinner, a title and a message.
 */
public class LoadingDialog extends Dialog {
    public final TextView titleView;
    public final TextView messageView;

    public LoadingDialog(Context context, DialogStyle.Theme theme) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        messageView = new TextView(context);
        root.addView(titleView);
        root.addView(new ProgressBar(context));
        root.addView(messageView);
        setContentView(root);
    }

    @Override
    public void setTitle(int resId) {
        titleView.setText(getContext().getString(resId));
    }

    public void setMessage(int resId) {
        messageView.setText(getContext().getString(resId));
    }
}
