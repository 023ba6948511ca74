package unnamed;

import com.google.android.exoplayer2.text.SubtitleDecoderException;

/**
 * A named subtitle decoder that turns a whole sample into a subtitle at once.
 */
public abstract class BaseSubtitleDecoder {

    public final String name;

    public BaseSubtitleDecoder(String name) {
        this.name = name;
    }

    /**
     * Decodes the first {@code size} bytes of {@code data}. {@code reset} tells that the stream was
     * reset since the last call.
     */
    public abstract SubtitleTimeline decode(byte[] data, int size, boolean reset) throws SubtitleDecoderException;
}
