package com.qihoo360.mobilesafe.opti.voiceplay.view;

import android.view.View;

/** The delete button: asks first, unless a deletion runs. */
public class VoicePlayMainActivity$1 implements View.OnClickListener {
    private final VoicePlayMainActivity activity;

    public VoicePlayMainActivity$1(VoicePlayMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!VoicePlayMainActivity.isBusy(activity)) {
            VoicePlayMainActivity.showTipDialog(activity);
        }
    }
}
