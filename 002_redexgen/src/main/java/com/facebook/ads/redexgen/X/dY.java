package com.facebook.ads.redexgen.X;

/** The tracker's tick: checks the views, then runs again after the interval while tracking. */
public final class dY implements Runnable {
    public final dX A00;
    public final int A01;

    public dY(dX tracker, int interval) {
        this.A00 = tracker;
        this.A01 = interval;
    }

    @Override
    public final void run() {
        if (!dX.A09(this.A00)) {
            return;
        }
        dX.A08(this.A00, dX.A01(this.A00).A9Z());
        dX.A00(this.A00).postDelayed(dX.A02(this.A00), this.A01);
    }
}
