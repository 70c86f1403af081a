package com.facebook.ads.redexgen.util;

import org.json.JSONException;
import org.json.JSONObject;

/** One value of a map signal: compared, sized and written under its key. */
public interface SignalValue {
    boolean valueEquals(Object other);

    int getSize();

    JSONObject appendTo(Object key, JSONObject json) throws JSONException;
}
