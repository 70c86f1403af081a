package com.facebook.ads.redexgen.X;

/** Codes of logged errors (util.ErrorCode). */
public final class _8m {
    // The default error, and the one of a debug report.
    public static final _8m A19 = new _8m(1000);
    public static final _8m A1L = new _8m(2006);
    public final int A00;

    private _8m(int code) {
        this.A00 = code;
    }
}
