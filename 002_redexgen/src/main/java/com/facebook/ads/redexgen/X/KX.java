package com.facebook.ads.redexgen.X;

/** What an ad response held: ads (A00), an error (A03) or nothing usable (A04). */
public enum KX {
    A00,
    A03,
    A04
}
