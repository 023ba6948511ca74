/*
 * On confirm, closes the tip, then, unless a deletion is running, marks the activity busy and has
 * the presenter delete the selected items on the activity's executor.
 */
package com.qihoo360.mobilesafe.opti.voiceplay.view;

import android.view.View;

import zenletra.ConfirmDialog;
import zenletra.ViewUtils;

/** The tip's confirm button: deletes the selected voice files on the screen's executor. */
public class VoicePlayMainActivity$TipConfirmListener implements View.OnClickListener {
    private final VoicePlayMainActivity activity;
    private final ConfirmDialog dialog;

    public VoicePlayMainActivity$TipConfirmListener(VoicePlayMainActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ViewUtils.dismissDialog(dialog);
        // Checked after dismissing, so a late click still closes the tip but starts no second
        // deletion.
        if (VoicePlayMainActivity.isBusy(activity)) {
            return;
        }
        VoicePlayMainActivity.setBusy(activity, true);
        // Busy clears only when the presenter runs this callback.
        VoicePlayMainActivity.getPresenter(activity).deleteSelected(VoicePlayMainActivity.getExecutor(activity),
                () -> VoicePlayMainActivity.setBusy(activity, false));
    }
}
