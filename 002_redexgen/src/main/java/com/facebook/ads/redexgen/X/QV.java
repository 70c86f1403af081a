package com.facebook.ads.redexgen.X;

/** Told how loading an ad's image goes: started (A02), failed (A03), loaded (A04). */
public abstract class QV {
    public abstract void A02();

    public abstract void A03();

    public abstract void A04();
}
