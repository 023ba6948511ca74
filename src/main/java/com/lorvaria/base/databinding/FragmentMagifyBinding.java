/*
 * Holds the inflated fragment_magify layout's root with its rlv_tool list and sb_zoom seek bar,
 * looked up once when built; inflate is the only way to create one.
 */
package com.lorvaria.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.lorvaria.base.R;

/** Binding of layout/fragment_magify, written by hand. */
public final class FragmentMagifyBinding implements ViewBinding {
    private final View rootView;
    public final RecyclerView rlvTool;
    public final SeekBar sbZoom;

    private FragmentMagifyBinding(View root) {
        this.rootView = root;
        this.rlvTool = root.findViewById(R.id.rlv_tool);
        this.sbZoom = root.findViewById(R.id.sb_zoom);
    }

    public static FragmentMagifyBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's XML layout params are dropped until a container adds it.
        return new FragmentMagifyBinding(inflater.inflate(R.layout.fragment_magify, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
