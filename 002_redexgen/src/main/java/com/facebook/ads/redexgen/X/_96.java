package com.facebook.ads.redexgen.X;

/** Kinds of tracker an ad carries; the response names them in lower case. */
public enum _96 {
    IMPRESSION,
    CLICK,
    VIEWABILITY
}
