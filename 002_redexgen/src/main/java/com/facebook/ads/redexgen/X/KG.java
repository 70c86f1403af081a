package com.facebook.ads.redexgen.X;

import android.util.Log;

/** Debug trace of the ad request steps. */
public final class KG {
    public static void A05(String tag, String step, String detail) {
        Log.d(tag, step + " " + detail);
    }
}
