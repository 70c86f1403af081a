package com.facebook.ads.redexgen.X;

/** Gets the outcome of an ad request: the parsed response, or its error. */
public interface KU {
    void A00(KY response);

    void A01(K2 error);
}
