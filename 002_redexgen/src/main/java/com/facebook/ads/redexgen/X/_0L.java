package com.facebook.ads.redexgen.X;

/** Told of the cache's failures: A8v when a written file can't be kept, A8k when one can't be read. */
public interface _0L {
    void A8v(Throwable error);

    void A8k(Throwable error);
}
