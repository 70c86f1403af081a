package com.facebook.ads.redexgen.X;

import org.json.JSONObject;

/** JSON helpers. */
public final class Lb {
    // The string under the key, or null when it is absent or JSON null.
    public static String A02(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key);
    }
}
