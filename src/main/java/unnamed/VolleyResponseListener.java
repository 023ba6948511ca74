/*
 * Shared Volley listener that casts each response to a JSONObject, throwing if it is another type,
 * then reports an event with two empty strings.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

public final class VolleyResponseListener implements Response.Listener {

    public static final VolleyResponseListener INSTANCE = new VolleyResponseListener();

    @Override
    public final void onResponse(Object o) {
        JSONObject jsonObject = (JSONObject) o;
        if (67108864L > EventReporter.report("", "")) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
