/*
 * Holds the inflated font setting guide layout's root and its tv_back view, looked up once when
 * built; inflate is the only way to create one.
 */
package com.lorvaria.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.lorvaria.base.R;

/** Binding of layout/activity_font_setting_guide, written by hand. */
public final class ActivityFontSettingGuideBinding implements ViewBinding {
    private final View rootView;
    public final TextView tvBack;

    private ActivityFontSettingGuideBinding(View root) {
        this.rootView = root;
        this.tvBack = root.findViewById(R.id.tv_back);
    }

    public static ActivityFontSettingGuideBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's XML layout params are dropped until a container adds it.
        return new ActivityFontSettingGuideBinding(inflater.inflate(R.layout.activity_font_setting_guide, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
