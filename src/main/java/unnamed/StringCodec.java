package unnamed;

/** Hidden strings pass through here; nothing is decoded. */
public final class StringCodec {
    public static String decode(String text) {
        return text;
    }
}
