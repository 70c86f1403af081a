package com.facebook.ads.redexgen.X;

/** Receives the outcome of an HTTP request: a response, or the exception it failed with. */
public interface Qd {
    void AAB(Qb response);

    void AAX(Exception exception);
}
