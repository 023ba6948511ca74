package com.qihoo360.mobilesafe.common.ui.btn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

/** Stand-in for the common UI button row: a left button and a right selection box. */
public class CommonBtnRowA3 extends LinearLayout {
    public final Button leftButton;
    public final CheckBox rightSelected;

    public CommonBtnRowA3(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftButton = new Button(context);
        rightSelected = new CheckBox(context);
        addView(leftButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(rightSelected);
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

    public void setUIRightSelectedVisible(boolean visible) {
        rightSelected.setVisibility(visible ? VISIBLE : GONE);
    }
}
