package com.facebook.ads.redexgen.X;

/** Told of visibility changes through the tracker's callback (G3.AEY). */
public interface dd {
}
