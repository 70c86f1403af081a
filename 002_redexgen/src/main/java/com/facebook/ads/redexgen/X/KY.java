package com.facebook.ads.redexgen.X;

/** A parsed ad response; A01 tells what it held. */
public class KY {
    public final KX A00;

    public KY(KX type) {
        this.A00 = type;
    }

    public final KX A01() {
        return this.A00;
    }
}
