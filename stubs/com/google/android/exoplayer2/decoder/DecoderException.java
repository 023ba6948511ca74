package com.google.android.exoplayer2.decoder;

/**
 * Stand-in for the media player library's decoder exception (the code names it as no published
 * build does; see README). Thrown when a decoder fails.
 */
public class DecoderException extends Exception {

    public DecoderException(String message) {
        super(message);
    }

    public DecoderException(String message, Throwable cause) {
        super(message, cause);
    }
}
