/*
 * Adapts a Volley error listener to a RequestCallback, passing each VolleyError to its onError
 * unchanged.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class CallbackErrorListener implements Response.ErrorListener {
    private final RequestCallback callback;

    public CallbackErrorListener(RequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onError(error);
    }
}
