package clear.sdk;

import android.content.Context;

/**
 * Stand-in for the clean SDK's environment (see README): the application context it was made for.
 */
public class ClearEnv {

    public static ClearEnv env;

    public final Context context;

    public ClearEnv(Context context) {
        this.context = context;
    }
}
