/*
 * Holds the inflated font permission dialog layout's root with its tv_allow and tv_cancel views,
 * looked up once when built; inflate is the only way to create one.
 */
package com.lorvaria.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.lorvaria.base.R;

/** Binding of layout/dialog_font_permission, written by hand. */
public final class DialogFontPermissionBinding implements ViewBinding {
    private final View rootView;
    public final TextView tvAllow;
    public final TextView tvCancel;

    private DialogFontPermissionBinding(View root) {
        this.rootView = root;
        this.tvAllow = root.findViewById(R.id.tv_allow);
        this.tvCancel = root.findViewById(R.id.tv_cancel);
    }

    public static DialogFontPermissionBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's XML layout params are dropped until a container adds it.
        return new DialogFontPermissionBinding(inflater.inflate(R.layout.dialog_font_permission, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
