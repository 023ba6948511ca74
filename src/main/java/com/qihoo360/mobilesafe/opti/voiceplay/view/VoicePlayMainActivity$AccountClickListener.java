package com.qihoo360.mobilesafe.opti.voiceplay.view;

import android.view.View;
import android.widget.AdapterView;

/** An account picked in the popup: its voice messages are shown. */
public class VoicePlayMainActivity$3 implements AdapterView.OnItemClickListener {
    private final VoicePlayMainActivity activity;

    public VoicePlayMainActivity$3(VoicePlayMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VoicePlayMainActivity.getAccountPopup(activity).dismiss();
        VoicePlayMainActivity.getPresenter(activity).switchAccount(position);
    }
}
