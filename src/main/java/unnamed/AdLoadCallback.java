/*
 * Hears a load's end: failure with code and message, a loaded ad, or a cached ad.
 */
package unnamed;

public interface AdLoadCallback {
    void onFail(int resultCode, String errorMsg);

    void onAdLoaded(AdData adData);

    void onAdCached(AdData adData);
}
