package clear.sdk;

import android.content.Context;

/**
 * Stand-in for the clean SDK's environment factory (see README).
 */
public final class ClearEnvFactory {

    private ClearEnvFactory() {
    }

    public static ClearEnv create(Context context) {
        return new ClearEnv(context.getApplicationContext());
    }
}
