package com.facebook.ads.redexgen.X;

import java.io.Serializable;

/** Play time (A02) and the time after which the ad may be skipped (A03), in seconds. */
public final class _18 implements Serializable {
    public int A00;
    public int A01;

    public final int A02() {
        return this.A00;
    }

    public final int A03() {
        return this.A01;
    }
}
