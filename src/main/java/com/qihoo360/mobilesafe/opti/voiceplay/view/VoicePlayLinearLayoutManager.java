/*
 * A LinearLayoutManager with nothing added; its one constructor keeps the default vertical,
 * non-reversed layout.
 */
package com.qihoo360.mobilesafe.opti.voiceplay.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** Vertical list of the voice items. */
public class VoicePlayLinearLayoutManager extends LinearLayoutManager {

    public VoicePlayLinearLayoutManager(Context context) {
        super(context);
    }
}
