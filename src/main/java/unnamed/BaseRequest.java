/*
 * Holds an ad-server request's settings in a mutable Builder whose build() passes itself to
 * PostRequest. The request keeps that same builder object, and subclasses carry out the request in
 * execute().
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;

import org.json.JSONObject;

/** A request to the ad server, made by a {@link Builder}. */
public abstract class BaseRequest {
    public final Builder builder;

    protected BaseRequest(Builder builder) {
        this.builder = builder;
    }

    public abstract void execute();

    public static class Builder {
        public final Context context;
        public String url;
        public JSONObject body;
        public int method = Request.Method.POST;
        public Response.Listener<JSONObject> successListener;
        public Response.ErrorListener errorListener;
        public RetryPolicy retryPolicy;
        public String signature;
        public JSONObject extras;
        public int logType;
        public Response.Listener<String> listener;
        public Response.ErrorListener callback;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Returns a PostRequest whatever method is set to. The builder is passed by reference, so
         * a field set on it after build is still seen through the request's builder field.
         */
        public BaseRequest build() {
            return new PostRequest(this);
        }
    }
}
