package com.qihoo360.mobilesafe.common.ui.titlebar;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the common UI title bar: back icon (finishes the activity), left text, center
 * title with an arrow, right text. setTitleBar4Click listens on the left, center and right texts.
 */
public class CommonTitleBar4 extends LinearLayout {
    public final ImageView backView;
    public final TextView leftTextView;
    public final TextView centerTextView;
    public final TextView arrowView;
    public final TextView rightTextView;

    public CommonTitleBar4(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        backView = new ImageView(context);
        backView.setOnClickListener(v -> {
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        });
        leftTextView = addText(context, 0);
        leftTextView.setVisibility(GONE);
        centerTextView = addText(context, 1);
        centerTextView.setTextSize(18);
        arrowView = addText(context, 0);
        arrowView.setText("\u25BE");
        rightTextView = addText(context, 0);
        addView(backView, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private TextView addText(Context context, int weight) {
        TextView view = new TextView(context);
        view.setPadding(16, 16, 16, 16);
        view.setTextColor(0xFF222222);
        addView(view, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    public void setBackIconDrawable(Drawable drawable) {
        backView.setImageDrawable(drawable);
    }

    public void setCenterBigText(CharSequence text) {
        centerTextView.setText(text);
    }

    public void setRightText(CharSequence text) {
        rightTextView.setText(text);
    }

    public void setRightTextViewVisible(boolean visible) {
        rightTextView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setLeftTextViewShowStatus(boolean show) {
        leftTextView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setImageArrowVisible(boolean visible) {
        arrowView.setVisibility(visible ? VISIBLE : GONE);
    }

    /** true: the arrow points down (popup closed); false: up. */
    public void setImageArrow(boolean down) {
        arrowView.setText(down ? "\u25BE" : "\u25B4");
    }

    public void setTitleBar4Click(View.OnClickListener listener) {
        leftTextView.setOnClickListener(listener);
        centerTextView.setOnClickListener(listener);
        arrowView.setOnClickListener(listener);
        rightTextView.setOnClickListener(listener);
    }
}
