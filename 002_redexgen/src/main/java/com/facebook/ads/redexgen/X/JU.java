package com.facebook.ads.redexgen.X;

/** Priority of an ad action, lowest first; A05 is the default. */
public enum JU {
    A00,
    A01,
    A02,
    A03,
    A04,
    A05,
    A06
}
