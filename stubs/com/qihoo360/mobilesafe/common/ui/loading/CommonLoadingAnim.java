package com.qihoo360.mobilesafe.common.ui.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Stand-in for the common UI loading view: a spinner with a text under it. */
public class CommonLoadingAnim extends LinearLayout {
    public final TextView textView;

    public CommonLoadingAnim(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        addView(new ProgressBar(context));
        textView = new TextView(context);
        addView(textView);
    }

    public void setText(int resId) {
        textView.setText(resId);
    }
}
