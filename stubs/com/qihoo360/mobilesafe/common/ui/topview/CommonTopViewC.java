package com.qihoo360.mobilesafe.common.ui.topview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the common UI library's icon header (see README): an icon, a text and a bottom
 * text, showing what they are given.
 */
public class CommonTopViewC extends LinearLayout {
    public final ImageView iconView;
    public final TextView textView;
    public final TextView bottomTextView;

    public CommonTopViewC(Context context) {
        this(context, null);
    }

    public CommonTopViewC(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        iconView = new ImageView(context);
        textView = new TextView(context);
        bottomTextView = new TextView(context);
        addView(iconView);
        addView(textView);
        addView(bottomTextView);
    }

    public void setImageViewIcon(int resId) {
        iconView.setImageResource(resId);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setBottomText(String text) {
        bottomTextView.setText(text);
    }

    public void setTopViewCBgDrawable(Drawable drawable) {
        setBackground(drawable);
    }

    public void setAllTextColor(int color) {
        textView.setTextColor(color);
        bottomTextView.setTextColor(color);
    }
}
