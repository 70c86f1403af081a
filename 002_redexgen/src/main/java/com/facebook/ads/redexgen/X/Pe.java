package com.facebook.ads.redexgen.X;

/** An ad content view that tells whether its content is ready. */
public interface Pe {
    boolean A03();
}
