package com.facebook.ads.redexgen.X;

/** An HTTP response; A5n gives its body as text. */
public interface Qb {
    String A5n();
}
