/*
 * Checks that ProcessAppMatcher folds running processes into one BoostAppInfo per package, adding
 * up their memory and keeping each process. It skips the app's own package, a process without
 * package info and a null process.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.PackageInfo;

import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ProcessAppMatcherTest {

    /**
     * Wraps a package name and a memory size in a ProcessRecord.
     */
    private static ProcessRecord process(String packageName, long memory) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        return new ProcessRecord(info, memory);
    }

    @Test
    public void groupsProcessesByPackageAndLeavesOutThisApp() {
        Application app = RuntimeEnvironment.getApplication();
        // An empty anonymous subclass is enough to create the matcher.
        ProcessAppMatcher matcher = new ProcessAppMatcher(app) {
        };
        ArrayList<BoostAppInfo> apps = new ArrayList<>();
        matcher.addProcessToAppInfo(process("com.example.a", 100), apps);
        matcher.addProcessToAppInfo(process("com.example.a", 50), apps);
        // None of these three adds an entry: the app's own package, a record with no PackageInfo,
        // and a null record.
        matcher.addProcessToAppInfo(process(app.getPackageName(), 70), apps);
        matcher.addProcessToAppInfo(new ProcessRecord(null, 30), apps);
        matcher.addProcessToAppInfo(null, apps);

        assertEquals(1, apps.size());
        assertEquals("com.example.a", apps.get(0).getPackageName());
        // Both processes of the package count, 100 + 50 = 150.
        assertEquals(150, apps.get(0).getMemorySize());
        assertEquals(2, apps.get(0).getProcessList().size());
    }
}
