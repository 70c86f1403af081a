package com.facebook.ads.redexgen.X;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A collection of ads with the settings they show with: their play and skip times (A0L) and the
 * toolbar message (A0P), read from the response by A0g. A0e sets the collection's type.
 */
public abstract class _16 implements Serializable {
    private final List<_19> A00;
    private final _17 A01 = new _17();
    private final _1B A02 = new _1B();
    private String A03;

    public _16(List<_19> ads) {
        this.A00 = ads;
    }

    public abstract int A0H();

    public abstract int A0I();

    // Builds each ad of the response's "ads" array with the given parser.
    public static List<_19> A01(JSONObject jSONObject, XQ adConfigContext, cf parser) {
        JSONArray ads = jSONObject.optJSONArray("ads");
        if (ads == null) {
            return Collections.emptyList();
        }
        List<_19> list = new ArrayList<>();
        for (int i = 0; i < ads.length(); i++) {
            JSONObject ad = ads.optJSONObject(i);
            if (ad != null) {
                list.add(parser.A00(ad, adConfigContext));
            }
        }
        return list;
    }

    public final void A0g(JSONObject json) {
        this.A01.A00.A00 = json.optInt("duration", 0);
        this.A01.A00.A01 = json.optInt("skip_after", 0);
        this.A02.A00 = json.optString("skip_message", "");
    }

    public final void A0e(String type) {
        this.A03 = type;
    }

    public final _17 A0L() {
        return this.A01;
    }

    public final _1B A0P() {
        return this.A02;
    }
}
