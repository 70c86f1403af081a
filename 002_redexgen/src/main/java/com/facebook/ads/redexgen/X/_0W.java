package com.facebook.ads.redexgen.X;

/** One value of a named kind, as a string. */
public final class _0W {
    public final _0X<?> A00;
    public final String A01;

    public _0W(_0X<?> kind, String value) {
        this.A00 = kind;
        this.A01 = value;
    }
}
