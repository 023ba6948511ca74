/*
 * Serves the title bar's right text, left text and any other clicked view, told apart by identity.
 * Each click reads the title bar, presenter and edit mode afresh from the activity.
 */
package com.qihoo360.mobilesafe.opti.voiceplay.view;

import android.view.View;

import com.qihoo360.mobilesafe.common.ui.titlebar.CommonTitleBar4;

import zenletra.AccountListPopup;
import zenletra.VoicePlayPresenter;

/**
 * Title bar clicks. Right text: enters edit mode, then selects or clears all. Left text: leaves
 * edit mode. Title: opens the accounts popup outside edit mode.
 */
public class VoicePlayMainActivity$TitleBarClickListener implements View.OnClickListener {
    private final VoicePlayMainActivity activity;

    public VoicePlayMainActivity$TitleBarClickListener(VoicePlayMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CommonTitleBar4 titleBar = VoicePlayMainActivity.getTitleBar(activity);
        VoicePlayPresenter presenter = VoicePlayMainActivity.getPresenter(activity);
        // Read before any change, so entering edit mode never also selects all in the same click.
        boolean editing = VoicePlayMainActivity.isEditing(activity);
        if (v == titleBar.rightTextView) {
            if (editing) {
                // Toggles: all selected becomes none, anything less becomes all.
                presenter.selectAll(!VoicePlayMainActivity.isAllSelected(activity));
            } else {
                VoicePlayMainActivity.setEditing(activity, true);
                titleBar.setLeftTextViewShowStatus(true);
                presenter.pause();
                // Edit mode starts with nothing checked.
                presenter.selectAll(false);
            }
        } else if (v == titleBar.leftTextView) {
            VoicePlayMainActivity.setEditing(activity, false);
            presenter.selectAll(false);
        } else if (!editing) {
            AccountListPopup popup = VoicePlayMainActivity.getAccountPopup(activity);
            VoicePlayMainActivity.getMaskView(activity).setVisibility(View.VISIBLE);
            titleBar.setImageArrow(false);
            popup.show(titleBar);
        }
    }
}
