/*
 * Checks the memory load task. LoadTaskRunnable binds the context helper service when asked to
 * connect, then works out used memory from the activity manager's figures. setMemory fixes the
 * total at 1000 and the available memory at 400 before each test and clears
 * MemoryUtils.usedMemory, so a successful load records 1000 - 400 = 600.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MemoryStatsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setMemory() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = 1000;
        info.availMem = 400;
        // The Robolectric shadow returns this info to any getMemoryInfo call made during the test.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
        // usedMemory is static, so it is reset to keep one test's result out of the next.
        MemoryUtils.usedMemory = 0;
    }

    @Test
    public void aFirstLoadConnectsAndThenRecordsTheUsedMemory() {
        MemoryStatsHost host = new MemoryStatsHost(app);
        // true makes the task connect first. Afterwards the host holds the singleton helper, the
        // pending flag is cleared, and completed and forceRefresh are set.
        new LoadTaskRunnable(host, true).run();

        ContextHelper helper = ContextHelper.getInstance(app);
        assertTrue(helper.connected);
        assertSame(helper, host.service);
        assertFalse(host.pendingLoad);
        assertTrue(host.completed);
        assertTrue(host.forceRefresh);
        assertEquals(600, MemoryUtils.usedMemory);
    }

    @Test
    public void withTheServiceBoundItLoadsWithoutConnecting() {
        MemoryStatsHost host = new MemoryStatsHost(app);
        // With service set beforehand and false passed, the task loads at once and leaves the
        // helper unconnected.
        host.service = ContextHelper.getInstance(app);
        new LoadTaskRunnable(host, false).run();

        assertFalse(host.service.connected);
        assertTrue(host.completed);
        assertEquals(600, MemoryUtils.usedMemory);
    }

    @Test
    public void withoutContextTheLoadFailsWith30102() {
        // With a null context the task records error 30102, and usedMemory stays at its reset
        // value of 0.
        MemoryStatsHost host = new MemoryStatsHost(null);
        new LoadTaskRunnable(host, false).run();

        assertEquals(30102, host.errorCode);
        assertEquals(0, MemoryUtils.usedMemory);
    }
}
