package com.ishumei.smantifraud;

/**
 * Stand-in for the device-id service's client (see README). It makes up no id: it keeps the
 * registered callback in {@link #serverIdCallback}, which the service side answers.
 */
public final class SmAntiFraud {

    public static IServerSmidCallback serverIdCallback;

    private SmAntiFraud() {
    }

    public interface IServerSmidCallback {

        void onSuccess(String smid);

        void onError(int errorCode);
    }

    public static void registerServerIdCallback(IServerSmidCallback callback) {
        serverIdCallback = callback;
    }
}
