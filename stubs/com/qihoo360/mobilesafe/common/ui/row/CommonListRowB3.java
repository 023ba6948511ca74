package com.qihoo360.mobilesafe.common.ui.row;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the common UI library's list row (see README): an icon, two lines of text and a
 * right button, showing what they are given.
 */
public class CommonListRowB3 extends LinearLayout {
    public final ImageView leftImage;
    public final TextView firstLine;
    public final TextView secondLine;
    public final Button rightButton;

    public CommonListRowB3(Context context) {
        this(context, null);
    }

    public CommonListRowB3(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        leftImage = new ImageView(context);
        addView(leftImage);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        firstLine = new TextView(context);
        secondLine = new TextView(context);
        texts.addView(firstLine);
        texts.addView(secondLine);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        rightButton = new Button(context);
        addView(rightButton);
    }

    public void setUIFirstLineText(int resId) {
        firstLine.setText(getContext().getString(resId));
    }

    public void setUIFirstLineText(CharSequence text) {
        firstLine.setText(text);
    }

    public void setUISecondLineText(CharSequence text) {
        secondLine.setText(text);
    }

    public void setUILeftImageResource(int resId) {
        leftImage.setImageResource(resId);
    }

    public void setUIRightButtonText(int resId) {
        rightButton.setText(getContext().getString(resId));
    }

    public void setUIRightButtonEnable(boolean enabled) {
        rightButton.setEnabled(enabled);
    }

    public void setUIRowClickListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }

    public void setUIRightButtonClickListener(View.OnClickListener listener) {
        rightButton.setOnClickListener(listener);
    }
}
