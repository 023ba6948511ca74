/*
 * Checks SimpleSubtitleDecoder2. It takes queued input buffers, decodes them in timestamp order
 * once the playback position reaches them, and hands out subtitle output buffers from a small
 * pool. TextDecoder turns each input into a one-cue subtitle holding its text. The tests queue
 * inputs through the queue helper, move the position with setPositionUs and then dequeue outputs,
 * covering order, equal timestamps, end of stream, decode-only inputs and flush.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.exoplayer2.text.Cue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SimpleSubtitleDecoder2Test {

    /** Decodes each input's bytes as a text; an empty input gives no new data. */
    static final class TextDecoder extends SimpleSubtitleDecoder2 {
        /**
         * Every text passed to decode, in call order, so tests can see which inputs were decoded.
         */
        final List<String> decoded = new ArrayList<>();
        /**
         * The text of the latest decoded input. createSubtitle reads it, so decode must run first.
         */
        String last;

        @Override
        public void decode(SubtitleInputBuffer input) {
            last = new String(input.data);
            decoded.add(last);
        }

        @Override
        public boolean isNewSubtitleDataAvailable() {
            // An empty input is decoded but yields no subtitle output.
            return !last.isEmpty();
        }

        @Override
        public Subtitle createSubtitle() {
            // The text is captured at creation, so each subtitle keeps its own text after later
            // decodes change last.
            String text = last;
            return new Subtitle() {
                public int getNextEventTimeIndex(long timeUs) { return -1; }
                public int getEventTimeCount() { return 1; }
                public long getEventTime(int index) { return 0; }
                public List<Cue> getCues(long timeUs) {
                    return Collections.singletonList(new Cue(text, null, null, null, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                            false, 0, 0, 0, null));
                }
            };
        }
    }

    private static void queue(SimpleSubtitleDecoder2 decoder, long timeUs, String text, int flags) throws Exception {
        // A buffer must be dequeued from the decoder before it can be filled and queued back.
        SubtitleInputBuffer input = (SubtitleInputBuffer) decoder.dequeueInputBuffer();
        input.timeUs = timeUs;
        input.data = text.getBytes();
        input.addFlag(flags);
        decoder.queueInputBuffer(input);
    }

    @Test
    public void decodesInTimeOrderOnceThePositionReachesTheInput() throws Exception {
        TextDecoder decoder = new TextDecoder();
        queue(decoder, 300, "c", 0);
        queue(decoder, 100, "a", 0);
        queue(decoder, 200, "b", 0);
        // At 250 the inputs at 100 and 200 are due; the one at 300 is not.
        decoder.setPositionUs(250);

        // Outputs come in time order, not queue order: 100, then 200.
        SubtitleOutputBuffer first = decoder.dequeueOutputBuffer();
        SubtitleOutputBuffer second = decoder.dequeueOutputBuffer();
        assertEquals(100, first.timeUs);
        assertEquals("a", first.getCues(100).get(0).text);
        assertEquals(200, second.timeUs);
        // Both output buffers are out.
        assertNull(decoder.dequeueOutputBuffer());
        // returnToPool frees an output slot, so the next null comes from the position alone.
        first.returnToPool();
        // 300 is still ahead of the position.
        assertNull(decoder.dequeueOutputBuffer());
        decoder.setPositionUs(300);
        assertEquals("c", decoder.dequeueOutputBuffer().getCues(300).get(0).text);
    }

    @Test
    public void equalTimesKeepQueueOrderAndEndOfStreamComesLast() throws Exception {
        TextDecoder decoder = new TextDecoder();
        // Although it is queued first, the end-of-stream input at time 100 is handled after the
        // three other inputs with the same time.
        queue(decoder, 100, "", SubtitleInputBuffer.FLAG_END_OF_STREAM);
        queue(decoder, 100, "x", 0);
        queue(decoder, 100, "", 0);
        queue(decoder, 100, "y", 0);
        decoder.setPositionUs(100);

        assertEquals("x", decoder.dequeueOutputBuffer().getCues(100).get(0).text);
        // The empty input gives no data and is skipped over.
        assertEquals("y", decoder.dequeueOutputBuffer().getCues(100).get(0).text);
        // decoded shows that the three data inputs ran in queue order and that the end-of-stream
        // input was never passed to decode.
        assertEquals(List.of("x", "", "y"), decoder.decoded);
    }

    @Test
    public void endOfStreamIsFlaggedAndDecodeOnlyInputsAreDropped() throws Exception {
        TextDecoder decoder = new TextDecoder();
        // A decode-only input is dropped without being decoded.
        queue(decoder, 10, "skip", SubtitleInputBuffer.FLAG_DECODE_ONLY);
        queue(decoder, 20, "", SubtitleInputBuffer.FLAG_END_OF_STREAM);
        // Long.MAX_VALUE puts every input within reach.
        decoder.setPositionUs(Long.MAX_VALUE);

        // The end-of-stream input becomes an output flagged as end of stream, and nothing was
        // decoded.
        assertTrue(decoder.dequeueOutputBuffer().isEndOfStream());
        assertTrue(decoder.decoded.isEmpty());
    }

    @Test
    public void flushReturnsEveryInputBuffer() throws Exception {
        TextDecoder decoder = new TextDecoder();
        // Nine inputs are queued, and the dequeue after the loop takes a tenth buffer, so the pool
        // holds ten.
        for (int i = 0; i < 9; i++) {
            queue(decoder, 1000 + i, "t", 0);
        }
        decoder.dequeueInputBuffer();
        // With that buffer held, another dequeue either returns null or throws
        // IllegalStateException; tryDequeue turns both into null.
        assertNull("only one buffer may be out", tryDequeue(decoder));

        // flush returns the queued and held input buffers to the pool, so all ten can be taken
        // again.
        decoder.flush();

        for (int i = 0; i < 10; i++) {
            queue(decoder, i, "t", 0);
        }
        // Ten buffers taken and queued again use up the pool, so the next dequeue gives null.
        assertNull(decoder.dequeueInputBuffer());
    }

    /**
     * Turns the IllegalStateException thrown while a buffer is already out into null.
     */
    private static Object tryDequeue(SimpleSubtitleDecoder2 decoder) throws Exception {
        try {
            return decoder.dequeueInputBuffer();
        } catch (IllegalStateException expected) {
            return null;
        }
    }
}
