/*
 * Plain helpers for joining two strings or starting a builder from text.
 */
package unnamed;

/**
 * String joining helpers.
 */
public final class StringConcat {

    private StringConcat() {
    }

    public static String join(String first, String second) {
        // Java concatenation turns a null argument into "null".
        return first + second;
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }
}
