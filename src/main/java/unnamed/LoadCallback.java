/*
 * Receives an ad load's failure code and message, or the ad when loaded or cached.
 */
package unnamed;

public interface LoadCallback {
    void onFail(int code, String message);

    void onLoaded(AdData adData);

    void onCached(AdData adData);
}
