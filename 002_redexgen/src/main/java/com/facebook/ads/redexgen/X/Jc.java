package com.facebook.ads.redexgen.X;

import android.util.Log;
import org.json.JSONObject;

/** Notes each ad a response brings, with the time its request was sent. */
public final class Jc {
    private static final String TAG = "AdResponse";

    public static void A07(XQ adConfigContext, JSONObject ad, long requestTime, Object extra) {
        Log.d(TAG, adConfigContext.A0D().getId() + " ad at " + requestTime + ": " + ad.length() + " fields");
    }
}
