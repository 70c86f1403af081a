package com.facebook.ads.redexgen.X;

import java.util.ArrayList;

/** An async stack: the frames of the tasks that led to the running code. */
public final class Kh extends ArrayList<Kx> {
    public Kh() {
    }

    public Kh(Kh stack) {
        super(stack);
    }
}
