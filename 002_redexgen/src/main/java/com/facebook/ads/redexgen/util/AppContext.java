package com.facebook.ads.redexgen.util;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The application context the ad library works in: a Context wrapper that carries the
 * library's logger. The X files know it as _8J.
 */
public class AppContext extends ContextWrapper {
    private final AdLogger adLogger = new AdLogger();

    public AppContext(Context base) {
        super(base);
    }

    public AdLogger getAdLogger() {
        return adLogger;
    }
}
