package com.facebook.ads.redexgen.X;

import java.util.ArrayList;
import java.util.List;

/** A placement of a response: its settings, its two ids and the ads added to it. */
public final class _94 {
    public final _95 A00;
    public final String A01;
    public final String A02;
    public final List<_92> A03 = new ArrayList<>();

    public _94(_95 settings, String id, String definitionId) {
        this.A00 = settings;
        this.A01 = id;
        this.A02 = definitionId;
    }

    public final void A0A(_92 ad) {
        this.A03.add(ad);
    }
}
