/*
 * Routes a Volley JSON answer: a non-null object goes to the response listener, while null is
 * turned into a VolleyError for the error listener. Each response reaches exactly one of the two
 * listeners.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/** Hands a server answer on, or an error when the answer is empty. */
public class ResponseDispatcher implements Response.Listener<JSONObject> {
    private final Response.Listener<JSONObject> responseListener;
    private final Response.ErrorListener errorListener;

    public ResponseDispatcher(Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        this.responseListener = responseListener;
        this.errorListener = errorListener;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (response == null) {
            // The error listener gets a VolleyError with the message "empty response".
            errorListener.onErrorResponse(new VolleyError("empty response"));
        } else {
            responseListener.onResponse(response);
        }
    }
}
