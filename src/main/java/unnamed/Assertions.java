/*
 * Throws an unchecked exception, with no message, when a check is false: IllegalArgumentException
 * for arguments, IllegalStateException for state.
 */
package unnamed;

/**
 * Argument and state checks.
 */
public final class Assertions {

    private Assertions() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
