package com.facebook.ads.redexgen.X;

/** A named value kind; its values (_0W) carry its name. */
public interface _0X<T> {
    String getName();
}
