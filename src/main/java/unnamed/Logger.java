package unnamed;

/**
 * The code's hidden strings pass through here. Nothing is decoded: each method hands back what it
 * is given.
 */
public final class Logger {

    private Logger() {
    }

    public static String decode(String text) {
        return text;
    }

    public static String log(String text) {
        return text;
    }

    public static String format(String text) {
        return text;
    }
}
