/*
 * Groups running processes under per-app entries. addProcessToAppInfo looks for the entry whose
 * package name matches the process's package, then appends the process and adds its memory size.
 * If no entry matches, it builds a new entry through AppHelper and adds it, unless that entry is
 * for this app's own package.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo;

import java.util.ArrayList;

public abstract class ProcessAppMatcher implements ProcessMatcherListener {
    public Context appContext;

    public ProcessAppMatcher(Context context) {
        // Only the application context is kept, and it is used here just for its package name.
        appContext = context.getApplicationContext();
    }

    public void addProcessToAppInfo(ProcessRecord processRecord, ArrayList<BoostAppInfo> boostAppInfoList) {
        if (processRecord == null) {
            return;
        }
        boolean isAppAddHasDes = false;//标记listAppInto是否已经包含此进程了
        for (BoostAppInfo boostAppInfo : boostAppInfoList) {
            String packageName = boostAppInfo.getPackageName();
            // A missing PackageInfo or package name becomes "", so the equals call below does not
            // fail on null; entry names must be non-null.
            String processPackageName = "";
            PackageInfo packageInfo = processRecord.packageInfo;
            if (packageInfo != null) {
                processPackageName = packageInfo.packageName;
            }
            if (processPackageName == null) {
                processPackageName = "";
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            if (packageName.equals(processPackageName)) {
                isAppAddHasDes = true;
                ArrayList<ProcessRecord> processRecordList = boostAppInfo.getProcessList();
                // An entry with no process list gets a new one, which is set back on the entry.
                if (processRecordList == null) {
                    processRecordList = new ArrayList<>();
                }
                processRecordList.add(processRecord);
                boostAppInfo.setProcessList(processRecordList);
                long rssMemory = boostAppInfo.getMemorySize();
                rssMemory += processRecord.getMemorySize();
                boostAppInfo.setMemorySize(rssMemory);
                // Only the first matching entry receives the process.
                break;
            }
        }
        if (!isAppAddHasDes) {
            BoostAppInfo appInfo = AppHelper.createBoostAppInfo(processRecord);
            // No entry is added when AppHelper returns null or the entry is for this app's own
            // package.
            if (appInfo != null && !appInfo.getPackageName().equals(appContext.getPackageName())) {
                boostAppInfoList.add(appInfo);
            }
        }
    }
}
