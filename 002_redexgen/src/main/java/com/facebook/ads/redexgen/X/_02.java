package com.facebook.ads.redexgen.X;

import androidx.annotation.Nullable;

/** The result of reading a cached file: whether the read may go on, the value read and the error. */
public final class _02<T> {
    public final boolean A00;
    @Nullable
    public final T A01;
    @Nullable
    public final Throwable A02;

    public _02(boolean success, @Nullable T value, @Nullable Throwable error) {
        this.A00 = success;
        this.A01 = value;
        this.A02 = error;
    }

    public _02(boolean success, @Nullable T value) {
        this(success, value, null);
    }
}
