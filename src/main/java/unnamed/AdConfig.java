/*
 * Carries one ad request's settings as final fields, filled once from a Builder: the caller sets
 * the public builder fields, calls build(), and the constructor copies every field across. Fields
 * left unset on the builder stay null or 0 in the config.
 */
package unnamed;

/** One ad request as it is handed to a network. */
public class AdConfig implements AdLoadRequest {
    public final String requestId;
    public final String positionId;
    public final int sourceType;
    public final String sessionId;
    public final String adParam;
    public final String cacheFallback;
    public final int adType;
    public final int adStyle;
    public final String videoUrl;

    /**
     * Package-private, so code outside the package gets an AdConfig only through Builder.build().
     */
    AdConfig(Builder builder) {
        requestId = builder.requestId;
        positionId = builder.positionId;
        sourceType = builder.sourceType;
        sessionId = builder.sessionId;
        adParam = builder.adParam;
        cacheFallback = builder.cacheFallback;
        adType = builder.adType;
        adStyle = builder.adStyle;
        videoUrl = builder.videoUrl;
    }

    @Override
    public String getPositionId() {
        return positionId;
    }

    @Override
    public int getAdType() {
        return adType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Fields shared by any request; AdManager.newConfigBuilder hands out a Builder typed as this
     * class.
     */
    public static class BaseBuilder {
        public String requestId;
        public String positionId;
        public int sourceType;
        public String sessionId;
        public String adParam;
        public String cacheFallback;

        public void setCacheFallback(String cacheFallback) {
            this.cacheFallback = cacheFallback;
        }
    }

    public static class Builder extends BaseBuilder {
        public int adType;
        public int adStyle;
        public String videoUrl;

        public AdConfig build() {
            return new AdConfig(this);
        }
    }
}
