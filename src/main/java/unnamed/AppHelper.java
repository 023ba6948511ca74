package unnamed;

import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo;

import java.util.ArrayList;

/**
 * Shared helpers of the app.
 */
public final class AppHelper {

    private AppHelper() {
    }

    public static void checkArgument(boolean expression) {
        Assertions.checkArgument(expression);
    }

    /** A new entry for the process's package holding the process, or null without a package. */
    public static BoostAppInfo createBoostAppInfo(ProcessRecord processRecord) {
        if (processRecord.packageInfo == null || processRecord.packageInfo.packageName == null) {
            return null;
        }
        BoostAppInfo appInfo = new BoostAppInfo(processRecord.packageInfo.packageName);
        ArrayList<ProcessRecord> processList = new ArrayList<>();
        processList.add(processRecord);
        appInfo.setProcessList(processList);
        appInfo.setMemorySize(processRecord.getMemorySize());
        return appInfo;
    }
}
