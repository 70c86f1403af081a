package com.facebook.ads.redexgen.X;

import java.io.File;

/** A kind of cached file: A4A checks a file just written to the cache, A3A reads one back. */
public interface _03<T> {
    void A4A(File file, _0L callback) throws dG;

    _02<T> A3A(File file, _0L callback);
}
