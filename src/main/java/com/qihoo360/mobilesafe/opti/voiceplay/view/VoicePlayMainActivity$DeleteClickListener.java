/*
 * Opens the delete tip on a click unless the activity is busy, in which case the click is dropped.
 */
package com.qihoo360.mobilesafe.opti.voiceplay.view;

import android.view.View;

/** The delete button: asks first, unless a deletion runs. */
public class VoicePlayMainActivity$DeleteClickListener implements View.OnClickListener {
    private final VoicePlayMainActivity activity;

    public VoicePlayMainActivity$DeleteClickListener(VoicePlayMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Busy is set by the tip's confirm listener while deleting.
        if (!VoicePlayMainActivity.isBusy(activity)) {
            VoicePlayMainActivity.showTipDialog(activity);
        }
    }
}
