package com.facebook.ads.redexgen.X;

import java.util.ArrayList;
import java.util.Collection;
import org.json.JSONArray;

/** Reads a JSON array of strings; a missing array gives an empty collection. */
public final class _0j {
    public static Collection<String> A01(JSONArray array) {
        Collection<String> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
        }
        return list;
    }
}
