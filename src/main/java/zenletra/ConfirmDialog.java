/*
 * Builds its layout in code: a white padded column of title, content, a check box hidden by
 * default, and a row of two buttons of equal width. BaseDialog's initWindow then runs. The style
 * arguments are not read. Each setter writes straight into one of the public views, and a caller
 * must make the check box visible before it can be seen or ticked.
 */
package zenletra;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.BaseDialog;

/** Dialog with a title, a content text, an optional check box and two buttons. */
public class ConfirmDialog extends BaseDialog {
    public final TextView titleView;
    public final TextView contentView;
    public final CheckBox checkBox;
    public final Button leftButton;
    public final Button rightButton;

    public ConfirmDialog(Context context, DialogConfig.Style style, DialogConfig.ButtonStyle buttonStyle) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.setPadding(32, 32, 32, 32);
        titleView = new TextView(context);
        titleView.setTextSize(18);
        contentView = new TextView(context);
        checkBox = new CheckBox(context);
        checkBox.setVisibility(View.GONE);
        LinearLayout buttons = new LinearLayout(context);
        leftButton = new Button(context);
        rightButton = new Button(context);
        // LayoutParams(0, -2, 1) means zero width, wrap-content height and weight 1, so the two
        // buttons share the row width evenly.
        buttons.addView(leftButton, new LinearLayout.LayoutParams(0, -2, 1));
        buttons.addView(rightButton, new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(titleView);
        root.addView(contentView);
        root.addView(checkBox);
        root.addView(buttons);
        setContentView(root);
        // Runs after setContentView, once the layout exists.
        initWindow();
    }

    public void setTitleText(int resId) {
        titleView.setText(resId);
    }

    /**
     * setTextSize(float) uses sp, so 14 gives 14 sp.
     */
    public void setContentText(CharSequence text, int textSize) {
        contentView.setText(text);
        contentView.setTextSize(textSize);
    }

    public void setCheckBoxVisible(boolean visible) {
        // GONE also removes the box from the layout, so the content sits directly above the
        // buttons.
        checkBox.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Same as setCheckBoxVisible(false).
     */
    public void hideCheckBox() {
        setCheckBoxVisible(false);
    }

    public void setCheckBoxText(int resId) {
        checkBox.setText(resId);
    }

    public void setCheckBoxListener(CompoundButton.OnCheckedChangeListener listener) {
        checkBox.setOnCheckedChangeListener(listener);
    }

    public void setLeftButtonText(int resId) {
        leftButton.setText(resId);
    }

    public void setLeftButtonListener(View.OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }

    public void setRightButtonText(int resId) {
        rightButton.setText(resId);
    }

    public void setRightButtonListener(View.OnClickListener listener) {
        rightButton.setOnClickListener(listener);
    }
}
