package com.qihoo360.mobilesafe.opti.voiceplay.view;

import android.view.View;
import android.widget.PopupWindow;

/** The accounts popup closed: the mask goes and the arrow points down again. */
public class VoicePlayMainActivity$AccountPopupDismissListener implements PopupWindow.OnDismissListener {
    private final VoicePlayMainActivity activity;

    public VoicePlayMainActivity$AccountPopupDismissListener(VoicePlayMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        VoicePlayMainActivity.getMaskView(activity).setVisibility(View.GONE);
        VoicePlayMainActivity.getTitleBar(activity).setImageArrow(true);
    }
}
