package unnamed;

import org.json.JSONObject;

/** An ad that a network has loaded; T is the callback that hears its events. */
public interface AdData<T> {
    JSONObject getExtraInfo();

    void setInteractionCallback(T callback);
}
