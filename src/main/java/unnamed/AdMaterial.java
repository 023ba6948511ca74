/*
 * Reads a native ad's creative out of the ad server's JSON answer once, into final fields;
 * AdManager's read helpers and isVideo/isImage compare type with the two constants.
 */
package unnamed;

import org.json.JSONObject;

/** The creative of a native ad as the ad server answers it. */
public class AdMaterial {
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_IMAGE = "image";

    public final String type;
    public final String title;
    public final String description;
    public final String buttonText;
    public final String iconUrl;
    public final String imageUrl;
    public final String clickUrl;
    public final Provider provider;

    public AdMaterial(JSONObject json) {
        // optString gives an empty string for a missing key, so these fields are never null.
        type = json.optString("type");
        title = json.optString("title");
        description = json.optString("description");
        buttonText = json.optString("buttonText");
        iconUrl = json.optString("iconUrl");
        imageUrl = json.optString("imageUrl");
        clickUrl = json.optString("clickUrl");
        // provider stays null when the key is absent, so callers of getProvider must handle null.
        provider = json.has("provider") ? new Provider(json.optString("provider")) : null;
    }

    public Provider getProvider() {
        return provider;
    }

    public static class Provider {
        private final String name;

        public Provider(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
