/*
 * Logs an ad context's errors under one log tag and gives the context an id, a random UUID string
 * drawn once for each instance.
 */
package com.facebook.ads.redexgen.X;

import android.util.Log;
import java.util.UUID;

/** Reports an ad context's errors to the log; getId names the context. */
public class _0R {
    private static final String TAG = "AdErrors";
    private final String A00 = UUID.randomUUID().toString();

    public final String getId() {
        return this.A00;
    }

    public final void A4Y(int errorCode, String message) {
        Log.e(TAG, errorCode + ": " + message);
    }

    public final void A2k(long elapsedMs, int errorCode, String message, boolean publicError) {
        // Example: elapsedMs 250, code 3 and publicError true log "250 3 (public): " followed by
        // the message.
        Log.e(TAG, elapsedMs + " " + errorCode + (publicError ? " (public): " : ": ") + message);
    }
}
