package com.qihoo.cleandroid.sdk.i;

/**
 * Stand-in for the clean SDK's module interface (see README).
 */
public interface IClearModule {
}
