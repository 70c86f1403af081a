package com.facebook.ads.redexgen.X;

import androidx.annotation.Nullable;

/** An error response: its message, its code and the placement's settings when it had them. */
public final class TS extends KY {
    public final String A00;
    public final int A01;
    @Nullable
    public final _94 A02;

    public TS(String message, int errorCode, @Nullable _94 adConfig) {
        super(KX.A03);
        this.A00 = message;
        this.A01 = errorCode;
        this.A02 = adConfig;
    }

    public final int A03() {
        return this.A01;
    }

    public final String A04() {
        return this.A00;
    }
}
