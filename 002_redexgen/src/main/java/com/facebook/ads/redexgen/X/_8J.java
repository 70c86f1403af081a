package com.facebook.ads.redexgen.X;

import android.content.Context;
import com.facebook.ads.redexgen.util.AdLogger;
import com.facebook.ads.redexgen.util.AppContext;

/** The app context (util.AppContext) under its X name; A06 gives its logger. */
public class _8J extends AppContext {
    public _8J(Context base) {
        super(base);
    }

    public final AdLogger A06() {
        return getAdLogger();
    }
}
