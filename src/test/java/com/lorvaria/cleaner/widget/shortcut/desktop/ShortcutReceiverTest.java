/*
 * Robolectric test that sends one explicit broadcast to ShortcutReceiver. After the main looper
 * idles so the receiver runs, it expects a stored true preference and exactly one log entry under
 * the EventReporter tag.
 */
package com.lorvaria.cleaner.widget.shortcut.desktop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import unnamed.EventReporter;
import unnamed.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class ShortcutReceiverTest {

    @Test
    public void aBroadcastIsReportedAndStoresTheFlag() {
        Application app = RuntimeEnvironment.getApplication();
        // The explicit intent names the receiver class, and delivery happens when the looper
        // idles.
        app.sendBroadcast(new Intent(app, ShortcutReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(app.getSharedPreferences(PreferenceStore.NAME, Context.MODE_PRIVATE).getBoolean("", false));
        assertEquals(1, ShadowLog.getLogsForTag(EventReporter.TAG).size());
    }
}
