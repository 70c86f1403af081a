package com.facebook.ads.redexgen.X;

/** One frame of an async stack: the task that was scheduled. */
public final class Kx {
    public final String A00;

    public Kx(String taskName) {
        this.A00 = taskName;
    }

    @Override
    public String toString() {
        return this.A00;
    }
}
