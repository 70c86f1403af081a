package com.facebook.ads.redexgen.X;

import org.json.JSONObject;

/** Reads one ad of a collection from its JSON object. */
public final class cf {
    public final _19 A00(JSONObject ad, XQ adConfigContext) {
        return new _19(ad.optString("id", ""), ad.toString());
    }
}
