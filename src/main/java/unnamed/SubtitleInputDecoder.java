package unnamed;

import com.google.android.exoplayer2.decoder.DecoderException;

/**
 * A decoder fed through input buffers that it hands out and takes back.
 */
public interface SubtitleInputDecoder {

    /** An empty input buffer to fill, or null when none is free. */
    Object dequeueInputBuffer() throws DecoderException;

    /** Queues a buffer that {@link #dequeueInputBuffer()} gave and the caller filled. */
    void queueInputBuffer(Object inputBuffer) throws DecoderException;

    /** The next decoded output, or null when there is none yet. */
    Object dequeueOutputBuffer() throws DecoderException;

    /** Drops every queued input. */
    void flush();

    void release();
}
