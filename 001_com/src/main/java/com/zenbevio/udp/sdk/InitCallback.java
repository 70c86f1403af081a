package com.zenbevio.udp.sdk;

/**
 * Receives the result of a store init, on the main thread.
 */
public interface InitCallback {
    void onInitialized(String userId);

    void onInitializeFailed(String message);
}
