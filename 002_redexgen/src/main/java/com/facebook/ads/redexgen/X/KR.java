package com.facebook.ads.redexgen.X;

/** Ad request bookkeeping. */
public final class KR {
    // Marks the request answered.
    public static void A06(KS request) {
        request.A01 = true;
    }
}
