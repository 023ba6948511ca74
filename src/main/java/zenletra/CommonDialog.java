/*
 * Builds a window without a title bar that holds a vertical layout of title text, content text and
 * a button row. The setters write to those views. The buttons constant only decides whether the
 * left button is shown, and the theme argument is not read. applySkin recolours views that already
 * exist, so it works only after the constructor has built them.
 */
package zenletra;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with a title, a content text and a left and a right button (only the right one with
 * {@link DialogStyle.Buttons#ONE}).
 */
public class CommonDialog extends Dialog {
    public final TextView titleView;
    public final TextView contentView;
    public final Button leftButton;
    public final Button rightButton;

    public CommonDialog(Context context) {
        this(context, DialogStyle.Theme.DEFAULT, DialogStyle.Buttons.TWO);
    }

    public CommonDialog(Context context, DialogStyle.Theme theme, DialogStyle.Buttons buttons) {
        super(context);
        // Must run before setContentView, because Android throws when a window feature is
        // requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        contentView = new TextView(context);
        leftButton = new Button(context);
        rightButton = new Button(context);
        // GONE rather than INVISIBLE, so with ONE the hidden left button takes no room and the
        // right button stands alone in the row.
        leftButton.setVisibility(buttons == DialogStyle.Buttons.ONE ? View.GONE : View.VISIBLE);
        LinearLayout row = new LinearLayout(context);
        row.addView(leftButton);
        row.addView(rightButton);
        root.addView(titleView);
        root.addView(contentView);
        root.addView(row);
        setContentView(root);
    }

    /**
     * Overrides Dialog's window title so the text goes to this layout's own title view, since the
     * window's title bar was removed.
     */
    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    @Override
    public void setTitle(int resId) {
        titleView.setText(getContext().getString(resId));
    }

    public void setContent(CharSequence content) {
        contentView.setText(content);
    }

    public void setLeftButtonText(CharSequence text) {
        leftButton.setText(text);
    }

    public void setLeftButtonText(int resId) {
        leftButton.setText(getContext().getString(resId));
    }

    public void setRightButtonText(CharSequence text) {
        rightButton.setText(text);
    }

    public void setRightButtonText(int resId) {
        rightButton.setText(getContext().getString(resId));
    }

    public void setLeftButtonListener(View.OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }

    public void setRightButtonListener(View.OnClickListener listener) {
        rightButton.setOnClickListener(listener);
    }

    /** The skin's dark look: light texts on a dark window. */
    public void applySkin() {
        // getRootView climbs to the top of the hierarchy that holds the content text, so the dark
        // colour covers the dialog's whole layout and not only the text.
        contentView.getRootView().setBackgroundColor(Color.DKGRAY);
        titleView.setTextColor(Color.WHITE);
        contentView.setTextColor(Color.WHITE);
    }
}
