package unnamed;

/**
 * Appends a text to a builder and hands the builder back.
 */
public final class StringAppender {

    private StringAppender() {
    }

    public static StringBuilder appendTo(String text, StringBuilder builder) {
        return builder.append(text);
    }
}
