package com.qihoo360.mobilesafe.common.ui.btn;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Stand-in for the common UI library's button row (see README): one button that shows the text,
 * colours, background and enabled state it is given.
 */
public class CommonBtnRowA1 extends LinearLayout {
    public final Button leftButton;

    public CommonBtnRowA1(Context context) {
        this(context, null);
    }

    public CommonBtnRowA1(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftButton = new Button(context);
        addView(leftButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setUILeftButtonText(CharSequence text) {
        leftButton.setText(text);
    }

    public void setUILeftButtonEnabled(boolean enabled) {
        leftButton.setEnabled(enabled);
    }

    public void setUILeftButtonClickListener(View.OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }

    public void setUILeftButtonBackgroundDrawable(Drawable drawable) {
        leftButton.setBackground(drawable);
    }

    public void setUILeftButtonTextColorStateList(ColorStateList colors) {
        leftButton.setTextColor(colors);
    }
}
