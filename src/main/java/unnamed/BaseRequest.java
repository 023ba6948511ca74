package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * A request to the ad server, made by a {@link Builder}.
 */
public abstract class BaseRequest {

    public abstract static class Builder {

        public final Context context;

        public String signature;

        public JSONObject extras;

        public int logType;

        public Response.Listener<String> listener;

        public Response.ErrorListener callback;

        protected Builder(Context context) {
            this.context = context;
        }

        public abstract BaseRequest build();
    }
}
