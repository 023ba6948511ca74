/*
 * Sends one log report over an HttpURLConnection on a new thread; execute starts that thread and
 * returns at once. The body takes the builder's signature, logType and extras, and the outcome
 * reaches builder.listener or builder.callback on the main thread.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * A log report posted as JSON to the ad server ({@link ApiHosts#getBaseUrl()}) on a background
 * thread; the listener or error callback, where set, hears the answer on the main thread.
 */
public class AdRequest extends BaseRequest {

    public AdRequest(Builder builder) {
        super(builder);
    }

    @Override
    public void execute() {
        send();
    }

    /**
     * An anonymous builder whose build() makes an AdRequest, so callers set fields and build
     * without naming this class.
     */
    public static BaseRequest.Builder newBuilder(Context context) {
        return new BaseRequest.Builder(context) {
            @Override
            public BaseRequest build() {
                return new AdRequest(this);
            }
        };
    }

    public JSONObject body() throws JSONException {
        JSONObject body = new JSONObject();
        body.put("signature", builder.signature);
        body.put("logType", builder.logType);
        body.put("extras", builder.extras);
        return body;
    }

    public void send() {
        new Thread(() -> {
            try {
                byte[] data = body().toString().getBytes(StandardCharsets.UTF_8);
                // Posts to the base URL itself, with no path appended.
                HttpURLConnection connection = (HttpURLConnection) new URL(ApiHosts.getBaseUrl()).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(data);
                }
                int code = connection.getResponseCode();
                ByteArrayOutputStream answer = new ByteArrayOutputStream();
                // Codes of 400 and above carry their body on the error stream, which may be null,
                // hence the check.
                try (InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                    if (in != null) {
                        in.transferTo(answer);
                    }
                }
                // The body is read before disconnecting; a 400-plus code then becomes an
                // IOException so the catch below reports it.
                connection.disconnect();
                if (code >= 400) {
                    throw new java.io.IOException("HTTP " + code);
                }
                String text = answer.toString(StandardCharsets.UTF_8.name());
                if (builder.listener != null) {
                    MainThreadRunner.post(() -> builder.listener.onResponse(text));
                }
            } catch (Exception e) {
                // Any exception, JSON building included, is wrapped in a VolleyError; with no
                // callback set, the failure is dropped.
                if (builder.callback != null) {
                    MainThreadRunner.post(() -> builder.callback.onErrorResponse(new VolleyError(e)));
                }
            }
        }, "AdRequest").start();
    }
}
