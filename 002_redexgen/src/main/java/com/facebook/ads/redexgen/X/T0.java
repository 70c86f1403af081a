package com.facebook.ads.redexgen.X;

/** Marks the synthetic constructor of Sv. */
public final class T0 {
}
