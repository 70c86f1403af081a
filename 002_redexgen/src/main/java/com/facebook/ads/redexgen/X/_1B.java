package com.facebook.ads.redexgen.X;

import java.io.Serializable;

/** The toolbar message of an ad collection, with a placeholder for the seconds left. */
public final class _1B implements Serializable {
    public String A00 = "";

    public final String A00() {
        return this.A00;
    }
}
