package com.facebook.ads.redexgen.X;

import java.io.Serializable;

/** One ad of a collection: its id and the JSON it was read from. */
public final class _19 implements Serializable {
    public final String A00;
    public final String A01;

    public _19(String id, String json) {
        this.A00 = id;
        this.A01 = json;
    }
}
