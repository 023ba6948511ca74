package unnamed;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/** Hears how a request to the ad server ended. */
public interface RequestCallback {
    default void onSuccess(JSONObject response) {
    }

    default void onError(VolleyError error) {
    }
}
