package com.facebook.ads.redexgen.X;

/** The state of one ad request: when it was sent and whether its answer has come. */
public final class KS {
    public final long A00 = System.currentTimeMillis();
    public boolean A01;
}
