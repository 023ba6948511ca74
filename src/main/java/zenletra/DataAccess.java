package zenletra;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.util.Log;

import com.qihoo.cleandroid.cleanwx.sdk.ChatDataScanner;

/**
 * Access to a chat app's data folder on external storage (see ChatDataScanner.rootOf).
 */
public final class DataAccess {

    private DataAccess() {
    }

    /** The folder can be listed. */
    public static boolean hasAccess(String packageName) {
        return ChatDataScanner.rootOf(packageName).list() != null;
    }

    /** Asks the user for the folder through the system's folder picker. */
    public static void requestAccess(Activity activity, String packageName) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(
                "content://com.android.externalstorage.documents/document/primary%3A"
                + Uri.encode(ChatDataScanner.rootOf(packageName).getPath().substring(Environment.getExternalStorageDirectory().getPath().length() + 1))));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            Log.w("DataAccess", "no folder picker for " + ChatDataScanner.rootOf(packageName), e);
        }
    }
}
