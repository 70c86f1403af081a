package com.facebook.ads.redexgen.X;

import androidx.annotation.Nullable;

/** An HTTP request that failed with a response, which A00 gives when there was one. */
public class Qp extends Exception {
    @Nullable
    public final Qb A00;

    public Qp(String message, @Nullable Qb response) {
        super(message);
        this.A00 = response;
    }

    @Nullable
    public final Qb A00() {
        return this.A00;
    }
}
