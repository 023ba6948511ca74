package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An ad of the project's own ad server: its creative is loaded from the server (ApiHosts), and its clicks
 * reach the listener the app registers. L is that listener's type, A the ad's own.
 */
public abstract class AbstractMeteorAd<L extends NativeInteractionListener, A> {
    public AdMaterial adMaterial;
    public L interactionListener;
    public double ecpm;
    public double hourlyEcpm;
    public final NativeInteractionListener interactionDispatcher = () -> {
        if (interactionListener != null) {
            interactionListener.onAdClicked();
        }
    };

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public void setHourlyEcpm(double hourlyEcpm) {
        this.hourlyEcpm = hourlyEcpm;
    }

    public void setInteractionCallback(L callback) {
        interactionListener = callback;
    }

    public JSONObject buildExtraInfo() {
        try {
            return new JSONObject().put("ecpm", ecpm).put("hourlyEcpm", hourlyEcpm);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Asks the ad server for the creative of the config's position. */
    public void startLoad(Context context, AdConfig adConfig, MeteorLoadCallback callback) {
        BaseRequest.Builder builder = PostRequest.builder(SdkEnvironment.getApplicationContext(context));
        builder.url = AdManager.buildUrl(ApiHosts.getBaseUrl(), "material");
        builder.body = new JSONObject();
        try {
            builder.body.put("positionId", adConfig.positionId).put("requestId", adConfig.requestId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        builder.successListener = response -> {
            adMaterial = new AdMaterial(response);
            setEcpm(response.optDouble("ecpm", 0));
            callback.onLoaded((AdData) this);
            callback.onReady((AdData) this);
        };
        builder.errorListener = (VolleyError error) -> callback.onFail(
                error.networkResponse != null ? error.networkResponse.statusCode : -1, String.valueOf(error));
        builder.build().execute();
    }
}
