/*
 * Callback type that declares no members beyond those inherited from BaseCallback.
 */
package unnamed;

public interface DialogListener extends BaseCallback {
}
