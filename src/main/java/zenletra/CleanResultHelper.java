package zenletra;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.qihoo360.mobilesafe.env.CleanWXApp;

/**
 * The result page after cleaning: a dialog with the screen's title and the cleaned size.
 */
public final class CleanResultHelper {

    private CleanResultHelper() {
    }

    /** The app's own version code, 0 if it can't be read. */
    public static long getVersionCode() {
        try {
            return CleanWXApp.getContext().getPackageManager().getPackageInfo(CleanWXApp.getContext().getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return 0L;
        }
    }

    /** No module has its own result page in this build. */
    public static boolean isResultEnabled(int moduleType) {
        return false;
    }

    public static void showResultPage(Activity activity, int moduleType, String title, long size) {
        CommonDialog dialog = new CommonDialog(activity, DialogStyle.Theme.DEFAULT, DialogStyle.Buttons.ONE);
        dialog.setTitle(title);
        dialog.setContent(ViewUtils.formatSize(size));
        dialog.setRightButtonText(android.R.string.ok);
        dialog.setRightButtonListener(v -> UiUtils.dismissDialog(dialog));
        UiUtils.showDialog(dialog);
    }
}
