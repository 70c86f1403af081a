package com.facebook.ads.redexgen.util;

import androidx.annotation.Nullable;

/** One thing a collector may collect, such as a setting's name; absent when it has no value. */
public final class SignalCandidate<T> {
    @Nullable
    private final T value;

    public SignalCandidate(@Nullable T value) {
        this.value = value;
    }

    public boolean isPresent() {
        return value != null;
    }

    @Nullable
    public T getValue() {
        return value;
    }
}
