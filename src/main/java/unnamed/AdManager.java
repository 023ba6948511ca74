package unnamed;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The ad SDK's shared settings and reports.
 */
public final class AdManager {

    /** The app's distribution channel. */
    public static String channel = "";

    private AdManager() {
    }

    public static String getChannel() {
        return channel;
    }

    /** The MD5 hex digest of the channel, app id and tag. */
    public static String buildSignature(String channel, String appId, String tag) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((channel + appId + tag).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void saveState(String key, boolean value) {
        PreferenceStore.putBoolean(key, value);
    }

    public static void reportTime(String event, long millis) {
        EventReporter.report(event, "time", String.valueOf(millis));
    }
}
