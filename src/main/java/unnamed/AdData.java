package unnamed;

import android.app.Activity;

import org.json.JSONObject;

/** An ad that a network has loaded; T is the callback that hears its events. */
public interface AdData<T> {
    JSONObject getExtraInfo();

    void setInteractionCallback(T callback);

    void reportBidWin(StatisticsAdBean statistics, double price);

    void show(Activity activity);
}
