/*
 * Holds the inflated font setting success dialog layout's root and its tv_know view, looked up
 * once when built; inflate is the only way to create one.
 */
package com.lorvaria.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.lorvaria.base.R;

/** Binding of layout/dialog_font_setting_success, written by hand. */
public final class DialogFontSettingSuccessBinding implements ViewBinding {
    private final View rootView;
    public final TextView tvKnow;

    private DialogFontSettingSuccessBinding(View root) {
        this.rootView = root;
        this.tvKnow = root.findViewById(R.id.tv_know);
    }

    public static DialogFontSettingSuccessBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's XML layout params wait for a container.
        return new DialogFontSettingSuccessBinding(inflater.inflate(R.layout.dialog_font_setting_success, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
