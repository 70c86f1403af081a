package com.facebook.ads.redexgen.X;

import java.util.Collection;

/** An ad's configuration: its id, its urls and when it activates. */
public interface _0i {
    String A62();

    Collection<String> A6L();

    _0h A6m();
}
