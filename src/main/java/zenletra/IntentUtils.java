package zenletra;

import android.content.Intent;
import android.net.Uri;

public final class IntentUtils {

    private IntentUtils() {
    }

    public static Uri getData(Intent intent) {
        return intent == null ? null : intent.getData();
    }
}
