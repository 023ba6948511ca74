package com.qihoo.cleandroid.sdk.i;

/**
 * Stand-in for the host's function manager interface, handed to the clean SDK (see README).
 */
public interface IFunctionManager {
}
