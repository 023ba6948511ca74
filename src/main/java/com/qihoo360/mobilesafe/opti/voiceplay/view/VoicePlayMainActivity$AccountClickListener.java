/*
 * Handles a pick in the accounts popup: the popup is closed and the presenter switches to the
 * account at the picked position.
 */
package com.qihoo360.mobilesafe.opti.voiceplay.view;

import android.view.View;
import android.widget.AdapterView;

/** An account picked in the popup: its voice messages are shown. */
public class VoicePlayMainActivity$AccountClickListener implements AdapterView.OnItemClickListener {
    private final VoicePlayMainActivity activity;

    public VoicePlayMainActivity$AccountClickListener(VoicePlayMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VoicePlayMainActivity.getAccountPopup(activity).dismiss();
        // The list position serves as the account index; the row id is ignored.
        VoicePlayMainActivity.getPresenter(activity).switchAccount(position);
    }
}
