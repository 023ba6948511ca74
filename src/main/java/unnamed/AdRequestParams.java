/*
 * Holds one ad request's ids and settings as final fields set once in the constructor; only
 * requestId and cacheFallback have getters, the rest are read as public fields.
 */
package unnamed;

public class AdRequestParams {
    public final String requestId;
    public final String positionId;
    public final String adParam;
    public final String cacheFallback;
    public final int sourceType;

    public AdRequestParams(String requestId, String positionId, String adParam, String cacheFallback, int sourceType) {
        this.requestId = requestId;
        this.positionId = positionId;
        this.adParam = adParam;
        this.cacheFallback = cacheFallback;
        this.sourceType = sourceType;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getCacheFallback() {
        return cacheFallback;
    }
}
