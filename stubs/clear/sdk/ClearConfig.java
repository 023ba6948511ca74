package clear.sdk;

import android.content.Context;

/**
 * Stand-in for the clean SDK's configuration (see README).
 */
public class ClearConfig {

    public static ClearConfig load(Context context) {
        return new ClearConfig();
    }
}
