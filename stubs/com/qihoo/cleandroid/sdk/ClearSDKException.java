package com.qihoo.cleandroid.sdk;

/**
 * Stand-in for the clean SDK's exception (see README): a message and an error code.
 */
public class ClearSDKException extends Exception {

    public final int code;

    public ClearSDKException(String message, int code) {
        super(message);
        this.code = code;
    }
}
