package com.facebook.ads.redexgen.X;

/** Listens to a visibility tracker (dX.A0D): told at the end of each check (A5C). */
public interface db {
    void A5C();
}
