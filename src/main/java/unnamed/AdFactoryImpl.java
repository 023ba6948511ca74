/*
 * Hands report responses on to the shared VolleyResponseListener instance.
 */
package unnamed;

import org.json.JSONObject;

public class AdFactoryImpl extends FeedAdFetcher implements AdFactory {
    public static void onReportResponse(JSONObject response) {
        VolleyResponseListener.INSTANCE.onResponse(response);
    }
}
