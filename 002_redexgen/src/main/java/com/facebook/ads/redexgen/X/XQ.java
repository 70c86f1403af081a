package com.facebook.ads.redexgen.X;

import android.content.Context;
import com.facebook.ads.redexgen.util.AdConfigContext;

/** The ad's context (util.AdConfigContext) under its X name. */
public class XQ extends AdConfigContext {
    // Reports this ad's errors; its id names the ad context in intents.
    public final _0R A00 = new _0R();

    public XQ(Context base) {
        super(base);
    }

    // The activity the ad shows in, or null when it has none.
    public final Context A0C() {
        return getActivity();
    }

    public final _0R A0D() {
        return this.A00;
    }
}
