package com.facebook.ads.redexgen.X;

import android.text.TextUtils;

import com.facebook.ads.internal.protocol.AdErrorType;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class KW {
    public static byte[] A01;
    public static String[] A02;
    public static KW A00;

    static {
        A06();
        A05();
        A00 = new KW();
    }

    public static void A06() {
        String[] strArr = new String[8];
        strArr[0] = "q8ZrTnW2vLd0cXe5";
        strArr[1] = "HpK3sUm9";
        strArr[2] = "bR7wYf1QzNc4tGh8";
        strArr[3] = "Lx2VdJ6k";
        strArr[4] = "mT5gP0aWs3";
        strArr[5] = "E9uCj4BnXo";
        strArr[6] = "Fy8iKz1Dq6Hr";
        strArr[7] = "Wc3Nh7OeRb5Mt0Ya9SpUg2Lk4V";
        A02 = strArr;
    }

    public static void A05() {
        byte[] bArr = new byte[0];
        A01 = bArr;
    }

    public static synchronized KW A00() {
        return A00;
    }

    private TS A02(JSONObject jSONObject) {
        String optString = jSONObject.optString(A04(117, 7, 90), A04(0, 0, 92));
        int optInt = jSONObject.optInt(A04(47, 4, 107), 0);
        return new TS(optString, optInt, null);
    }

    private TS A03(JSONObject jSONObject) {
        try {
            JSONObject jSONObject2 = jSONObject.getJSONArray(A04(124, 10, 89)).getJSONObject(0);
            _95 fromJson = _95.A00(jSONObject2.getJSONObject(A04(88, 10, 80)));
            String optString = jSONObject2.optString(A04(103, 14, 56));
            String optString2 = jSONObject2.optString(A04(0, 19, 51));
            String optString3 = jSONObject.optString(A04(117, 7, 90), A04(0, 0, 92));
            int optInt = jSONObject.optInt(A04(47, 4, 107), 0);
            return new TS(optString3, optInt, new _94(fromJson, optString, optString2));
        } catch (JSONException unused) {
            return A02(jSONObject);
        }
    }

    private TT A01(XQ adConfigContext, JSONObject jSONObject, long j) throws JSONException {
        JSONObject jSONObject2 = jSONObject.getJSONArray(A04(124, 10, 89)).getJSONObject(0);
        _94 adConfig = new _94(_95.A00(jSONObject2.getJSONObject(A04(88, 10, 80))), jSONObject2.optString(A04(103, 14, 56)), jSONObject2.optString(A04(0, 19, 51)));
        if (jSONObject2.has(A04(26, 3, 93))) {
            JSONArray jSONArray = jSONObject2.getJSONArray(A04(26, 3, 93));
            int i = 0;
            while (true) {
                int i2 = i;
                if (i2 >= jSONArray.length()) {
                    break;
                }
                JSONObject jSONObject3 = jSONArray.getJSONObject(i2);
                Jc.A07(adConfigContext, jSONObject3, j, null);
                String optString = jSONObject3.optString(A04(19, 7, 8));
                String optString2 = jSONObject3.optString(A04(73, 15, 58));
                JSONObject optJSONObject = jSONObject3.optJSONObject(A04(51, 4, 46));
                JSONArray optJSONArray = jSONObject3.optJSONArray(A04(134, 8, 9));
                if (optJSONObject != null) {
                    adConfig.A0A(new _92(optString, optString2, optJSONObject, optJSONArray));
                } else {
                    _0R errorReporter = adConfigContext.A0D();
                    int errorCode = AdErrorType.UNKNOWN_ERROR.getErrorCode();
                    // Tamper check on the guard strings
                    if (A02[7].length() != 26) {
                        throw new RuntimeException();
                    }
                    String[] strArr = A02;
                    strArr[5] = "";
                    strArr[3] = "";
                    errorReporter.A4Y(errorCode, A04(55, 18, 96));
                }
                i = i2 + 1;
            }
        }
        return new TT(adConfig, jSONObject.optString(A04(29, 18, 33)));
    }

    // Decodes an obfuscated string from the byte table
    public static String A04(int i, int i2, int i3) {
        byte[] copyOfRange = Arrays.copyOfRange(A01, i, i + i2);
        for (int i4 = 0; i4 < copyOfRange.length; i4++) {
            copyOfRange[i4] = (byte) ((copyOfRange[i4] ^ i3) ^ 36);
        }
        return new String(copyOfRange);
    }

    public final KY A07(XQ adConfigContext, String str, long j) throws JSONException {
        if (!TextUtils.isEmpty(str)) {
            JSONObject jSONObject = new JSONObject(str);
            String optString = jSONObject.optString(A04(142, 4, 16));
            char c = 65535;
            switch (optString.hashCode()) {
                case 96432:
                    if (optString.equals(A04(26, 3, 93))) {
                        c = 0;
                        break;
                    }
                    break;
                case 96784904:
                    if (optString.equals(A04(98, 5, 44))) {
                        c = 1;
                        break;
                    }
                    break;
            }
            switch (c) {
                case 0: {
                    TT parsedAd = A01(adConfigContext, jSONObject, j);
                    if (A02[7].length() != 26) {
                        throw new RuntimeException();
                    }
                    A02[4] = "";
                    return parsedAd;
                }
                case 1:
                    return A03(jSONObject);
                default:
                    JSONObject optJSONObject = jSONObject.optJSONObject(A04(98, 5, 44));
                    if (optJSONObject != null) {
                        return A02(optJSONObject);
                    }
                    break;
            }
        }
        return new KY(KX.A04);
    }
}
