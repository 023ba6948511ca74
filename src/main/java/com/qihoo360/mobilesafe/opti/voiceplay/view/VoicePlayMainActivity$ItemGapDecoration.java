/*
 * Gives each voice row a one dp gap below it and none on the other sides, converted to pixels
 * through the activity.
 */
package com.qihoo360.mobilesafe.opti.voiceplay.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import zenletra.DisplayUtils;

/** A 1dp gap under each voice item. */
public class VoicePlayMainActivity$ItemGapDecoration extends RecyclerView.ItemDecoration {
    private final VoicePlayMainActivity activity;

    public VoicePlayMainActivity$ItemGapDecoration(VoicePlayMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Runs for each row on every layout, converting anew each time.
        outRect.set(0, 0, 0, DisplayUtils.dip2px(activity, 1.0F));
    }
}
