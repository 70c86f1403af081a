/*
 * Keeps an error's type and message in public final fields; the static A01 only forwards to the
 * constructor.
 */
package com.facebook.ads.redexgen.X;

import com.facebook.ads.internal.protocol.AdErrorType;

/** An ad request's error: its type and message. */
public final class K2 {
    public final AdErrorType A00;
    public final String A01;

    public K2(AdErrorType type, String message) {
        this.A00 = type;
        this.A01 = message;
    }

    public static K2 A01(AdErrorType type, String message) {
        return new K2(type, message);
    }
}
