/*
 * Handles a broadcast by handing it to the analytics push tracker, then reporting an event and
 * setting a stored boolean preference to true, in that order on every call.
 */
package com.lorvaria.cleaner.widget.shortcut.desktop;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.EventReporter;
import unnamed.Logger;
import unnamed.PreferenceStore;

public class ShortcutReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context ctx, Intent data) {
        // The tracker receives the receiver, context and intent before any other step runs.
        PushAutoTrackHelper.onBroadcastReceiver(this, ctx, data);
        Logger.decode("");
        String message = Logger.decode("") + data;
        EventReporter.report(Logger.decode(""), Logger.decode(""),
                Logger.decode(""),
                Logger.decode(""), Logger.decode(""));
        // Written unconditionally, so repeated broadcasts keep the flag true.
        PreferenceStore.putBoolean(Logger.decode(""), true);
        long l = 0x4000000L;
        if (l > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
