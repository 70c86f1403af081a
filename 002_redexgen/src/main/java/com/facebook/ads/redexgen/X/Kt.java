package com.facebook.ads.redexgen.X;

/** A task that runs its A07 with the async stack it was scheduled from pushed on the thread's (Ky). */
public abstract class Kt implements Runnable {
    public final Kh A00 = Ky.A01(new Kx(getClass().getName()));

    public Kh A06() {
        return this.A00;
    }

    public abstract void A07();

    @Override
    public final void run() {
        Ky.A04(this);
        try {
            A07();
        } finally {
            Ky.A05(this);
        }
    }
}
