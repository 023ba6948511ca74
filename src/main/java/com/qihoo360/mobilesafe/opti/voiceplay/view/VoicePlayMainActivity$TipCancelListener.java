package com.qihoo360.mobilesafe.opti.voiceplay.view;

import android.view.View;

import zenletra.ConfirmDialog;
import zenletra.ViewUtils;

/** The tip's cancel button. */
public class VoicePlayMainActivity$7 implements View.OnClickListener {
    private final VoicePlayMainActivity activity;
    private final ConfirmDialog dialog;

    public VoicePlayMainActivity$7(VoicePlayMainActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ViewUtils.dismissDialog(dialog);
    }
}
