package com.qihoo.cleandroid.sdk.plugins;

import android.content.Context;

/**
 * Stand-in for the clean SDK's native functions (see README): there is no native library here, so
 * loading it always succeeds.
 */
public class NativeFuncsImpl {

    private static final NativeFuncsImpl INSTANCE = new NativeFuncsImpl();

    public static NativeFuncsImpl getInstance(Context context) {
        return INSTANCE;
    }

    public boolean tryLoadNativeLib() {
        return true;
    }
}
