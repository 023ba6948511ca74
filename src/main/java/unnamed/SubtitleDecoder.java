package unnamed;

import com.google.android.exoplayer2.text.SubtitleDecoderException;

/**
 * A subtitle decoder that decodes its inputs once the playback position reaches them.
 */
public interface SubtitleDecoder extends SubtitleInputDecoder {

    void setPositionUs(long positionUs);

    @Override
    SubtitleOutputBuffer dequeueOutputBuffer() throws SubtitleDecoderException;
}
