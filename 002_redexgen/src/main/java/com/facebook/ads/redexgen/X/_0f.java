package com.facebook.ads.redexgen.X;

/** An action an ad's URI asks for: A0D runs it through the request config it was given. */
public abstract class _0f {
    public final XQ A00;
    public final JS A01;
    public final String A02;

    public _0f(XQ adConfigContext, JS requestConfig, String key) {
        this.A00 = adConfigContext;
        this.A01 = requestConfig;
        this.A02 = key;
    }

    public abstract void A0D();
}
