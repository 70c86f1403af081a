package com.facebook.ads.redexgen.X;

import java.io.Serializable;

/** The timing settings of an ad collection; A0D gives its play and skip times. */
public final class _17 implements Serializable {
    public final _18 A00 = new _18();

    public final _18 A0D() {
        return this.A00;
    }
}
