/*
 * Gathers the ad SDK's static helpers: the single factory instance, config and event builders, URL
 * joining, posting report events to the ad server, reads of an AdMaterial, click handling, the
 * channel setting and an MD5 signature. The material reads return null or false for a null
 * material instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** The ad SDK's shared entry points, settings and reports. */
public final class AdManager {
    /**
     * One factory for the process, made when the class loads.
     */
    private static final AdFactoryImpl FACTORY = new AdFactoryImpl();

    public static AdFactory getAdFactory() {
        return FACTORY;
    }

    public static AdConfig.BaseBuilder newConfigBuilder() {
        return new AdConfig.Builder();
    }

    public static AdEvent.Builder newEventBuilder() {
        return new AdEvent.Builder();
    }

    /**
     * Appends each non-empty segment after a slash; for example buildUrl("base", "a", "", "b")
     * gives "base/a/b".
     */
    public static String buildUrl(String baseUrl, String... segments) {
        StringBuilder url = new StringBuilder(baseUrl);
        for (String segment : segments) {
            if (!segment.isEmpty()) {
                url.append('/').append(segment);
            }
        }
        return url.toString();
    }

    /**
     * The code and message are joined with nothing between, so code 404 and message x give the
     * text 404x.
     */
    public static VolleyError createError(int code, String message) {
        return new VolleyError(code + message);
    }

    /**
     * Posts the event's JSON body to the base URL's report path; either listener hears the answer.
     */
    public static void postEvent(Context context, AdEvent event, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        BaseRequest.Builder builder = PostRequest.builder(SdkEnvironment.getApplicationContext(context));
        builder.url = buildUrl(ApiHosts.getBaseUrl(), "report");
        builder.body = event.body;
        builder.successListener = listener;
        builder.errorListener = errorListener;
        builder.build().execute();
    }

    public static boolean isVideo(AdMaterial material) {
        // Calling equals on the constant keeps a null type from throwing.
        return material != null && AdMaterial.TYPE_VIDEO.equals(material.type);
    }

    public static boolean isImage(AdMaterial material) {
        return material != null && AdMaterial.TYPE_IMAGE.equals(material.type);
    }

    public static String getTitle(AdMaterial material) {
        return material == null ? null : material.title;
    }

    public static String getDescription(AdMaterial material) {
        return material == null ? null : material.description;
    }

    public static String getButtonText(AdMaterial material) {
        return material == null ? null : material.buttonText;
    }

    public static String getIconUrl(AdMaterial material) {
        return material == null ? null : material.iconUrl;
    }

    public static String getImageUrl(AdMaterial material) {
        return material == null ? null : material.imageUrl;
    }

    /** Opens the ad's page and tells the listener of the click. */
    public static void handleClick(NativeInteractionListener listener, AdMaterial material, String videoUrl, String extra) {
        // The page opens only for a non-empty click URL, while the listener hears the click either
        // way.
        if (material != null && !TextUtils.isEmpty(material.clickUrl)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(material.clickUrl));
            // The new-task flag lets an application context, not an activity, start the page.
            AppContextHolder.get().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    /** The app's distribution channel. */
    public static String channel = "";

    public static String getChannel() {
        return channel;
    }

    /** The MD5 hex digest of the channel, app id and tag. */
    public static String buildSignature(String channel, String appId, String tag) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((channel + appId + tag).getBytes(StandardCharsets.UTF_8));
            // BigInteger with signum 1 reads the 16 bytes as positive, and %032x pads back any
            // leading zero digits, so the result is always 32 lowercase hex characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void saveState(String key, boolean value) {
        PreferenceStore.putBoolean(key, value);
    }

    public static void reportTime(String event, long millis) {
        // The duration goes as a string under the key time.
        EventReporter.report(event, "time", String.valueOf(millis));
    }
}
