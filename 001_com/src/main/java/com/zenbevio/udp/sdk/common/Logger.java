/*
 * Static helpers that write debug and error messages to the Android log under one fixed tag.
 */
package com.zenbevio.udp.sdk.common;

import android.util.Log;

public class Logger {
    private static final String TAG = "UDP";

    public static void logDebug(String message) {
        Log.d(TAG, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }
}
