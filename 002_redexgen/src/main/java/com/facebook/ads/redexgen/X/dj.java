package com.facebook.ads.redexgen.X;

/** An action run on a tracked view's state each time the viewport is checked. */
public interface dj<M, S> {
    void A5G(dg<M, S> viewState, dV viewport);
}
