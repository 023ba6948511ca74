/*
 * Wraps another Volley error listener and hands each error to it unchanged, so it can be used
 * wherever a Response.ErrorListener is expected.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ErrorDispatcher implements Response.ErrorListener {
    private final Response.ErrorListener errorListener;

    public ErrorDispatcher(Response.ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        errorListener.onErrorResponse(error);
    }
}
