/*
 * Runs a subtitle decoder over fixed pools of input and output buffers, with subclasses supplying
 * the decode step and building the subtitle. A caller takes the single current input buffer with
 * dequeueInputBuffer, fills it, and hands it back through queueInputBuffer, which orders it in a
 * priority queue by timestamp and sequence number. dequeueOutputBuffer then decodes queued buffers
 * up to the playback position set through setPositionUs. It returns an output buffer when the
 * subclass reports new data or when end of stream is reached. Used input buffers are cleared and
 * returned to the free list, and flush drops all pending input.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.decoder.DecoderException;
import com.google.android.exoplayer2.text.SubtitleDecoderException;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

public abstract class SimpleSubtitleDecoder2 implements SubtitleDecoder {

    /**
     * Buffer lent out between dequeueInputBuffer and queueInputBuffer; null while none is out,
     * which dequeueInputBuffer checks.
     */
    @Nullable
    public QueuedInputBuffer currentInputBuffer;
    /**
     * Stamped on each queued buffer so that buffers with equal timestamps keep their queueing
     * order; flush resets it to zero.
     */
    public long nextSequenceNumber;
    public long positionUs;
    public final ArrayDeque<QueuedInputBuffer> availableInputBuffers = new ArrayDeque<>();
    public final ArrayDeque<SubtitleOutputBuffer> availableOutputBuffers = new ArrayDeque<>();
    /**
     * Ordered by QueuedInputBuffer.compareTo, so peek and poll give the earliest timed buffer,
     * with end-of-stream buffers last.
     */
    public final PriorityQueue<QueuedInputBuffer> queuedInputBuffers = new PriorityQueue<>();

    public abstract Subtitle createSubtitle();

    public abstract void decode(SubtitleInputBuffer subtitleInputBuffer);

    public abstract boolean isNewSubtitleDataAvailable();

    public static final class PooledSubtitleOutputBuffer extends SubtitleOutputBuffer {
        public ObjectPool.PoolReleaser<PooledSubtitleOutputBuffer> owner;

        public PooledSubtitleOutputBuffer(ObjectPool.PoolReleaser<PooledSubtitleOutputBuffer> poolReleaser) {
            this.owner = poolReleaser;
        }

        @Override
        public final void returnToPool() {
            this.owner.release(this);
        }
    }

    public static final class QueuedInputBuffer extends SubtitleInputBuffer implements Comparable {
        public long sequenceNumber;

        public QueuedInputBuffer() {
        }

        // End-of-stream buffers sort last; others by time, then by queueing order.
        @Override
        public int compareTo(Object obj) {
            QueuedInputBuffer queuedInputBuffer = (QueuedInputBuffer) obj;
            boolean endOfStream = isEndOfStream();
            boolean otherEndOfStream = queuedInputBuffer.isEndOfStream();
            if (endOfStream != otherEndOfStream) {
                return isEndOfStream() ? 1 : -1;
            }
            // Only the sign of the long difference is returned, so no int narrowing is involved;
            // e.g. two buffers at 1000 us with sequence numbers 3 and 4 compare as -1.
            long difference = this.timeUs - queuedInputBuffer.timeUs;
            if (difference == 0) {
                difference = this.sequenceNumber - queuedInputBuffer.sequenceNumber;
                if (difference == 0) {
                    return 0;
                }
            }
            return difference > 0 ? 1 : -1;
        }
    }

    /**
     * Ten input buffers and two output buffers are created here; once a pool is empty, the dequeue
     * methods return null.
     */
    public SimpleSubtitleDecoder2() {
        int i = 0;
        for (int i2 = 0; i2 < 10; i2++) {
            this.availableInputBuffers.add(new QueuedInputBuffer());
        }
        while (i < 2) {
            this.availableOutputBuffers.add(new PooledSubtitleOutputBuffer(new OutputBufferReleaser(this)));
            i++;
        }
    }

    @Override
    public void flush() {
        // Queued buffers and the current buffer go back to the free list, while output buffers
        // already handed out stay untouched.
        this.nextSequenceNumber = 0L;
        this.positionUs = 0L;
        while (!this.queuedInputBuffers.isEmpty()) {
            QueuedInputBuffer inputBuffer = this.queuedInputBuffers.poll();
            int level = DecoderDebug.level;
            releaseInputBuffer(inputBuffer);
        }
        QueuedInputBuffer queuedInputBuffer = this.currentInputBuffer;
        if (queuedInputBuffer != null) {
            releaseInputBuffer(queuedInputBuffer);
            this.currentInputBuffer = null;
        }
    }

    @Override
    public void release() {
    }

    @Override
    public void setPositionUs(long positionUs) {
        this.positionUs = positionUs;
    }

    @Override
    @Nullable
    public Object dequeueInputBuffer() throws DecoderException {
        // Only one input buffer may be out at a time, so a second call before queueInputBuffer
        // fails this check.
        Assertions.checkState(this.currentInputBuffer == null);
        if (this.availableInputBuffers.isEmpty()) {
            return null;
        }
        QueuedInputBuffer inputBuffer = this.availableInputBuffers.pollFirst();
        this.currentInputBuffer = inputBuffer;
        return inputBuffer;
    }

    @Override
    public void queueInputBuffer(Object o) throws DecoderException {
        SubtitleInputBuffer subtitleInputBuffer = (SubtitleInputBuffer) o;
        Assertions.checkArgument(subtitleInputBuffer == this.currentInputBuffer);
        QueuedInputBuffer queuedInputBuffer = (QueuedInputBuffer) subtitleInputBuffer;
        // Decode-only buffers are recycled at once; they get no sequence number and never reach
        // decode.
        if (queuedInputBuffer.isDecodeOnly()) {
            releaseInputBuffer(queuedInputBuffer);
        } else {
            queuedInputBuffer.sequenceNumber = this.nextSequenceNumber;
            this.nextSequenceNumber++;
            this.queuedInputBuffers.add(queuedInputBuffer);
        }
        this.currentInputBuffer = null;
    }

    @Override
    @Nullable
    public SubtitleOutputBuffer dequeueOutputBuffer() throws SubtitleDecoderException {
        // Without a free output buffer nothing is decoded, so queued input waits for a later call.
        if (this.availableOutputBuffers.isEmpty()) {
            return null;
        }
        while (!this.queuedInputBuffers.isEmpty()) {
            long timeUs = this.queuedInputBuffers.peek().timeUs;
            int level = DecoderDebug.level;
            // Buffers later than the playback position stay queued; e.g. with positionUs 2000, a
            // buffer at 2500 ends the loop and null is returned.
            if (timeUs > this.positionUs) {
                break;
            }
            QueuedInputBuffer inputBuffer = this.queuedInputBuffers.poll();
            // Because end-of-stream buffers sort last, this branch is taken only after every
            // earlier buffer has been polled; the output carries just the end-of-stream flag.
            if (inputBuffer.isEndOfStream()) {
                SubtitleOutputBuffer outputBuffer = this.availableOutputBuffers.pollFirst();
                outputBuffer.addFlag(SubtitleInputBuffer.FLAG_END_OF_STREAM);
                releaseInputBuffer(inputBuffer);
                return outputBuffer;
            }
            decode(inputBuffer);
            if (isNewSubtitleDataAvailable()) {
                Subtitle subtitle = createSubtitle();
                SubtitleOutputBuffer outputBuffer = this.availableOutputBuffers.pollFirst();
                outputBuffer.setContent(inputBuffer.timeUs, subtitle, Long.MAX_VALUE);
                releaseInputBuffer(inputBuffer);
                return outputBuffer;
            }
            // Input that adds no new subtitle data is recycled, and the loop moves on to the next
            // queued buffer.
            releaseInputBuffer(inputBuffer);
        }
        return null;
    }

    public final void releaseInputBuffer(QueuedInputBuffer queuedInputBuffer) {
        // Each buffer is cleared before it rejoins the free list that dequeueInputBuffer draws
        // from.
        queuedInputBuffer.clear();
        this.availableInputBuffers.add(queuedInputBuffer);
    }
}
