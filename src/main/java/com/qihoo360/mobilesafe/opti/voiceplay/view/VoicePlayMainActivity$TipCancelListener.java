/*
 * Closes the delete tip when its cancel button is clicked; nothing is deleted and the busy flag is
 * left as it is.
 */
package com.qihoo360.mobilesafe.opti.voiceplay.view;

import android.view.View;

import zenletra.ConfirmDialog;
import zenletra.ViewUtils;

/** The tip's cancel button. */
public class VoicePlayMainActivity$TipCancelListener implements View.OnClickListener {
    private final VoicePlayMainActivity activity;
    /**
     * The tip this button sits in.
     */
    private final ConfirmDialog dialog;

    public VoicePlayMainActivity$TipCancelListener(VoicePlayMainActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ViewUtils.dismissDialog(dialog);
    }
}
