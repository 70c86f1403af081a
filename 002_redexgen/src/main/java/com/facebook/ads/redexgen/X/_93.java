package com.facebook.ads.redexgen.X;

import android.text.TextUtils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A cookie the ad settings ask to set: name (A00), domain (A01), value (A02), expiry (A03). */
public final class _93 {
    public final String A00;
    public final String A01;
    public final String A02;
    public final long A03;

    public _93(String name, String domain, String value, long expiresInSeconds) {
        this.A00 = name;
        this.A01 = domain;
        this.A02 = value;
        this.A03 = expiresInSeconds;
    }

    // Reads the cookies of a JSON array; a bad array gives none.
    public static List<_93> A01(String json) {
        List<_93> cookies = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject cookie = array.getJSONObject(i);
                cookies.add(new _93(cookie.optString("name"), cookie.optString("domain"),
                        cookie.optString("value"), cookie.optLong("expires", 0)));
            }
        } catch (JSONException e) {
            // Not a list of cookies: none are set.
        }
        return cookies;
    }

    // The expiry date in cookie format.
    public final String A04() {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date(System.currentTimeMillis() + this.A03 * 1000));
    }

    // A cookie needs a name, a domain and a value.
    public final boolean A05() {
        return !TextUtils.isEmpty(this.A00) && !TextUtils.isEmpty(this.A01) && !TextUtils.isEmpty(this.A02);
    }
}
