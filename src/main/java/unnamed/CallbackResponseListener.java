/*
 * Adapts a Volley JSON response listener to a RequestCallback, passing each response object to its
 * onSuccess unchanged.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

public class CallbackResponseListener implements Response.Listener<JSONObject> {
    private final RequestCallback callback;

    public CallbackResponseListener(RequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        callback.onSuccess(response);
    }
}
