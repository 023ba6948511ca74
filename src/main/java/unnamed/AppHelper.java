package unnamed;

/**
 * Shared helpers of the app.
 */
public final class AppHelper {

    private AppHelper() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
