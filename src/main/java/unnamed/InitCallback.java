/*
 * Receives the outcome of an initialization as a success flag and a message.
 */
package unnamed;

public interface InitCallback {
    void onInitResult(boolean success, String message);
}
