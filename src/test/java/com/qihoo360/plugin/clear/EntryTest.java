/*
 * Robolectric test for Entry.getModule with authorization codes that fail the check. Each call
 * throws a SecurityException that names the rejected code. The shared ClearEnv is created on the
 * first call and reused on the second, and ClearModuleImpl is never given a context.
 */
package com.qihoo360.plugin.clear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import clear.sdk.ClearEnv;
import clear.sdk.ClearModuleImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EntryTest {

    @Test
    public void aMadeUpCodeIsRefusedByNameAndTheEnvironmentIsMadeOnce() {
        Context context = RuntimeEnvironment.getApplication();
        // ClearEnv.env is cleared first so the test can see the first call create it.
        ClearEnv.env = null;
        SecurityException refused = assertThrows(SecurityException.class,
                () -> Entry.getModule(context, null, "made-up-code"));
        assertEquals("clear_sdk authorization code error, please check made-up-code", refused.getMessage());
        ClearEnv env = ClearEnv.env;
        assertNotNull(env);

        // The second call is also rejected and must not replace the environment.
        assertThrows(SecurityException.class, () -> Entry.getModule(context, null, ""));
        assertSame(env, ClearEnv.env);
        assertNull("nothing passed the check", ClearModuleImpl.getInstance().context);
    }
}
