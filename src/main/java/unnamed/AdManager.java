package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/** The ad SDK's shared entry points. */
public final class AdManager {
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

    public static String buildUrl(String baseUrl, String... segments) {
        StringBuilder url = new StringBuilder(baseUrl);
        for (String segment : segments) {
            if (!segment.isEmpty()) {
                url.append('/').append(segment);
            }
        }
        return url.toString();
    }

    public static VolleyError createError(int code, String message) {
        return new VolleyError(code + message);
    }

    public static void postEvent(Context context, AdEvent event, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        BaseRequest.Builder builder = PostRequest.builder(SdkEnvironment.getApplicationContext(context));
        builder.url = buildUrl(ApiHosts.getBaseUrl(), "report");
        builder.body = event.body;
        builder.successListener = listener;
        builder.errorListener = errorListener;
        builder.build().execute();
    }
}
