package com.velratix.agreement.dialog;

import android.content.Context;
import android.os.Bundle;

/**
 * A dialog that takes its content from {@link #getLayoutId()} and then sets up its views in
 * {@link #initViews()}.
 */
public abstract class BaseDialog extends unnamed.BaseDialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initViews();
    }
}
