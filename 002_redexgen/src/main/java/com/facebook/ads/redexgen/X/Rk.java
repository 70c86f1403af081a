package com.facebook.ads.redexgen.X;

/** A clock, in milliseconds. */
public interface Rk {
    long A9Z();
}
