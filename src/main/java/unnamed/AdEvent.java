/*
 * Builds the JSON body of a report event; build() copies the Builder's fields into a fresh body,
 * which AdManager.postEvent sends.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** A show or bid event posted to the ad server. */
public class AdEvent {
    public final JSONObject body = new JSONObject();

    public static class Builder {
        public String action;
        public String requestId;
        public String positionId;
        public String sourceType;
        public int origin;
        public int price;

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        public void setSourceType(String sourceType) {
            this.sourceType = sourceType;
        }

        /**
         * Sets the action to bid; other actions go through the public field.
         */
        public void setBidAction() {
            action = "bid";
        }

        public AdEvent build() {
            AdEvent event = new AdEvent();
            try {
                // origin and price are ints, so they always appear, 0 when unset; a string field
                // left null is dropped from the body by org.json.
                event.body.put("action", action).put("requestId", requestId).put("positionId", positionId)
                        .put("sourceType", sourceType).put("origin", origin).put("price", price);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            return event;
        }
    }
}
