package com.facebook.ads.redexgen.util;

import org.json.JSONException;
import org.json.JSONObject;

/** The result code a signal carries in place of a value. */
public final class SignalData {
    public final SignalResultCode code;

    public SignalData(SignalResultCode code) {
        this.code = code;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("code", code.name());
    }
}
