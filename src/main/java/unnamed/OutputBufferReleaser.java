package unnamed;

/**
 * Returns an output buffer, emptied, to the free output buffers of its decoder.
 */
public final class OutputBufferReleaser implements ObjectPool.PoolReleaser<SimpleSubtitleDecoder2.PooledSubtitleOutputBuffer> {

    public final SimpleSubtitleDecoder2 decoder;

    public OutputBufferReleaser(SimpleSubtitleDecoder2 decoder) {
        this.decoder = decoder;
    }

    @Override
    public void release(SimpleSubtitleDecoder2.PooledSubtitleOutputBuffer outputBuffer) {
        outputBuffer.clear();
        decoder.availableOutputBuffers.add(outputBuffer);
    }
}
