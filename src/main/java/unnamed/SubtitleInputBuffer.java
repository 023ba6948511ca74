package unnamed;

/**
 * An input of a subtitle decoder: the sample's bytes, its time and its flags.
 */
public class SubtitleInputBuffer {

    /** The flag of the buffer that ends the stream. */
    public static final int FLAG_END_OF_STREAM = 4;
    /** The flag of a buffer that is to be dropped, not decoded. */
    public static final int FLAG_DECODE_ONLY = Integer.MIN_VALUE;

    public byte[] data;
    public long timeUs;
    public int flags;

    public void addFlag(int flag) {
        flags |= flag;
    }

    public boolean isEndOfStream() {
        return (flags & FLAG_END_OF_STREAM) != 0;
    }

    public boolean isDecodeOnly() {
        return (flags & FLAG_DECODE_ONLY) != 0;
    }

    public void clear() {
        flags = 0;
        data = null;
        timeUs = 0;
    }
}
