package com.facebook.ads.redexgen.X;

/** A response with ads: the placement with its ads, and the request id. */
public final class TT extends KY {
    public final _94 A00;
    public final String A01;

    public TT(_94 adConfig, String requestId) {
        super(KX.A00);
        this.A00 = adConfig;
        this.A01 = requestId;
    }
}
