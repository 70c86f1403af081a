package com.facebook.ads.redexgen.X;

/** Listens to a visibility tracker (dX.A0D). */
public interface db {
}
