/*
 * Returns true only for a non-null context that currently holds runtime read access to external
 * storage; a denied permission gives false.
 */
package zenletra;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public final class PermissionUtils {

    private PermissionUtils() {
    }

    public static boolean hasStoragePermission(Context context) {
        return context != null && context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
