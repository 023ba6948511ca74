package com.google.android.exoplayer2.text;

import com.google.android.exoplayer2.decoder.DecoderException;

/**
 * Stand-in for the media player library's subtitle decoder exception (see README).
 */
public class SubtitleDecoderException extends DecoderException {

    public SubtitleDecoderException(String message) {
        super(message);
    }

    public SubtitleDecoderException(String message, Throwable cause) {
        super(message, cause);
    }
}
