package com.qihoo360.mobilesafe.common.ui.titlebar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Stand-in for the common UI library's title bar (see README): a back icon, a title and two right
 * icons, showing what they are given.
 */
public class CommonTitleBar2 extends RelativeLayout {
    public final ImageView backIcon;
    public final TextView titleView;
    public final ImageView icon1;
    public final ImageView icon2;

    public CommonTitleBar2(Context context) {
        this(context, null);
    }

    public CommonTitleBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        backIcon = new ImageView(context);
        titleView = new TextView(context);
        icon1 = new ImageView(context);
        icon2 = new ImageView(context);
        row.addView(backIcon);
        row.addView(titleView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        row.addView(icon1);
        row.addView(icon2);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setOnBackListener(View.OnClickListener listener) {
        backIcon.setOnClickListener(listener);
    }

    public void setBackIconDrawable(Drawable drawable) {
        backIcon.setImageDrawable(drawable);
    }

    public void setIcon1Drawable(Drawable drawable) {
        icon1.setImageDrawable(drawable);
    }

    public void setIcon2Drawable(Drawable drawable) {
        icon2.setImageDrawable(drawable);
    }

    public void setIcon1OnClickListener(View.OnClickListener listener) {
        icon1.setOnClickListener(listener);
    }

    public void setIcon2OnClickListener(View.OnClickListener listener) {
        icon2.setOnClickListener(listener);
    }

    public void setRightIcon1Visible(boolean visible) {
        icon1.setVisibility(visible ? VISIBLE : GONE);
    }
}
