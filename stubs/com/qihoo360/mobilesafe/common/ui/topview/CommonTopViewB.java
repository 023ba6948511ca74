package com.qihoo360.mobilesafe.common.ui.topview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for the common UI library's size header (see README): a number with its unit, a right
 * text and a bottom text over {@code contentLayout}, with a spinner until {@link #stopLoading()}.
 */
public class CommonTopViewB extends LinearLayout {
    public final LinearLayout contentLayout;
    public final TextView numberView;
    public final TextView unitView;
    public final TextView rightTextView;
    public final TextView bottomTextView;
    public final ProgressBar loadingBar;

    public CommonTopViewB(Context context) {
        this(context, null);
    }

    public CommonTopViewB(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentLayout = new LinearLayout(context);
        numberView = new TextView(context);
        unitView = new TextView(context);
        rightTextView = new TextView(context);
        contentLayout.addView(numberView);
        contentLayout.addView(unitView);
        contentLayout.addView(rightTextView);
        addView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        bottomTextView = new TextView(context);
        addView(bottomTextView);
        loadingBar = new ProgressBar(context);
        addView(loadingBar);
    }

    public void setNumber(String number) {
        numberView.setText(number);
    }

    public void setUnit(String unit) {
        unitView.setText(unit);
    }

    public void setRightText(String text) {
        rightTextView.setText(text);
    }

    public void setBottomTextCenter(String text) {
        bottomTextView.setText(text);
    }

    public void setAllTextColor(int color) {
        numberView.setTextColor(color);
        unitView.setTextColor(color);
        rightTextView.setTextColor(color);
        bottomTextView.setTextColor(color);
    }

    public void stopLoading() {
        loadingBar.setVisibility(GONE);
    }
}
