package unnamed;

/**
 * The debug level the subtitle decoders read.
 */
public final class DecoderDebug0 {

    public static int level;

    private DecoderDebug0() {
    }
}
