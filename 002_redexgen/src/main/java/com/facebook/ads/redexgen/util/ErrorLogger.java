package com.facebook.ads.redexgen.util;

import android.util.Log;

/** Logs the errors that signal collection, hashing and encryption swallow. */
public final class ErrorLogger {
    private static final String TAG = ErrorLogger.class.getSimpleName();

    private ErrorLogger() {
    }

    public static void log(Throwable t) {
        Log.e(TAG, "Signal library error", t);
    }
}
