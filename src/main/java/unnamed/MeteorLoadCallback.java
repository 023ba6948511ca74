/*
 * Receives an ad load's failure code and message, or the ad when it is loaded and when it is
 * ready.
 */
package unnamed;

public interface MeteorLoadCallback {
    void onFail(int code, String message);

    void onLoaded(AdData ad);

    void onReady(AdData ad);
}
