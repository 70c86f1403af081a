package com.facebook.ads.redexgen.X;

/** The viewability state of a tracked ad view: which of its events are sent, and if its content is ready. */
public final class JN {
    public boolean A00;
    public boolean A01;
    public boolean A02;

    public JN(boolean contentReady) {
        this.A02 = contentReady;
    }

    // The impression is sent.
    public final void A01() {
        this.A00 = true;
    }

    // The viewable event is sent.
    public final void A02() {
        this.A01 = true;
    }

    public final boolean A04() {
        return !this.A00;
    }

    // The impression is sent and the viewable event is not yet.
    public final boolean A05() {
        return this.A00 && !this.A01;
    }

    public final boolean A06() {
        return this.A02;
    }
}
