package clear.sdk;

import android.content.Context;

/**
 * Stand-in for the clean SDK's licence check (see README). The licence server can't be reached:
 * every authorization code is refused as invalid.
 */
public final class AuthChecker {

    /** The result for an invalid code. */
    public static final int INVALID = 0;

    private AuthChecker() {
    }

    public static int check(Context context, String authCode) {
        return INVALID;
    }
}
