package com.facebook.ads.redexgen.X;

/** Time helpers. */
public final class Lv {
    // Milliseconds since the given start.
    public static long A01(long start) {
        return System.currentTimeMillis() - start;
    }
}
