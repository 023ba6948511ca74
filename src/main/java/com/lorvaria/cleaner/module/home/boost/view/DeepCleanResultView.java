package com.lorvaria.cleaner.module.home.boost.view;

import android.content.Context;
import android.widget.FrameLayout;

import unnamed.ComputationFunction;
import unnamed.DeepCleanClickListener;
import unnamed.VoidResult;

/** The deep clean result; a click runs its callback when one is set. */
public class DeepCleanResultView extends FrameLayout {
    public ComputationFunction<VoidResult> clickCallback;

    public DeepCleanResultView(Context context) {
        super(context);
        setOnClickListener(new DeepCleanClickListener(this));
    }
}
