package com.facebook.ads.redexgen.X;

/** Checks a tracked ad view against the viewport and sends its due events (U7). */
public interface JI {
    void A03(dg<JJ, JN> viewState, dV viewport);
}
