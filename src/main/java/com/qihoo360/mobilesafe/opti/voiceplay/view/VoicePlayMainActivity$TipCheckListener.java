/*
 * Couples the tip's confirm button to its check box: the button is disabled when this listener is
 * built and then enabled exactly while the box is ticked.
 */
package com.qihoo360.mobilesafe.opti.voiceplay.view;

import android.widget.CompoundButton;

import zenletra.ConfirmDialog;

/** The tip's check box: deleting is confirmed only with it ticked. */
public class VoicePlayMainActivity$TipCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final VoicePlayMainActivity activity;
    private final ConfirmDialog dialog;

    public VoicePlayMainActivity$TipCheckListener(VoicePlayMainActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
        // If the box starts ticked, confirm stays off until it is toggled.
        dialog.rightButton.setEnabled(false);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        dialog.rightButton.setEnabled(isChecked);
    }
}
