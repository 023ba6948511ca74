/*
 * Collects what a loaded ad reported back, its ad, app and code ids, source, extra string and
 * eCPM; AdLoaderBase keeps one instance as adInfo, filled field by field through the setters.
 */
package unnamed;

/** The ids and price a loaded ad answered with. */
public class AdLoadInfo {
    public String responseAdId;
    public String responseAppId;
    public String responseCodeId;
    public String responseSource;
    public String responseExtra;
    /**
     * Price per thousand impressions as a double; 0 until setEcpm is called.
     */
    public double ecpm;

    public void setResponseAdId(String responseAdId) {
        this.responseAdId = responseAdId;
    }

    public void setResponseAppId(String responseAppId) {
        this.responseAppId = responseAppId;
    }

    public void setResponseCodeId(String responseCodeId) {
        this.responseCodeId = responseCodeId;
    }

    public void setResponseSource(String responseSource) {
        this.responseSource = responseSource;
    }

    public void setResponseExtra(String responseExtra) {
        this.responseExtra = responseExtra;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }
}
