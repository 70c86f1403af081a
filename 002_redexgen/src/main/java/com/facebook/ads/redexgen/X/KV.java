package com.facebook.ads.redexgen.X;

import com.facebook.ads.internal.protocol.AdErrorType;
import org.json.JSONException;

/**
 * One ad request of an ad context: parses its response with the KW parser and passes the result,
 * or the error, to the listener its caller hands in.
 */
public final class KV {
    public final XQ A00;
    public final KW A01;
    public final KU A02;
    public final long A03 = System.currentTimeMillis();

    public KV(XQ adConfigContext, KU listener) {
        this.A00 = adConfigContext;
        this.A01 = KW.A00();
        this.A02 = listener;
    }

    public static long A00(KV kv) {
        return kv.A03;
    }

    public static XQ A01(KV kv) {
        return kv.A00;
    }

    public static KW A02(KV kv) {
        return kv.A01;
    }

    public static void A0G(KV kv, K2 error) {
        kv.A02.A01(error);
    }

    // A response came for the request: parse it with the time the request was sent.
    public static void A0J(KV kv, String response, long requestTime, KS request) {
        try {
            kv.A02.A00(kv.A01.A07(kv.A00, response, requestTime));
        } catch (JSONException e) {
            A0G(kv, K2.A01(AdErrorType.UNKNOWN_ERROR, e.getMessage()));
        }
    }
}
