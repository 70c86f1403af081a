/*
 * Builds an ad collection of type ce from JSON. The factory passes the list that the inherited A01
 * helper returns for the JSON, the context and a new cf to the superclass constructor. It then
 * hands the same JSON to A0g and a string read from the byte table to A0e. The static block fills
 * that table before any read.
 */
package com.facebook.ads.redexgen.X;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public final class ce extends _16 {
    public static byte[] A00;
    public static final long serialVersionUID = 5751287062553772012L;

    /**
     * Always reports zero for this subclass, as does A0I below.
     */
    @Override
    public final int A0H() {
        return 0;
    }

    @Override
    public final int A0I() {
        return 0;
    }

    static {
        A04();
    }

    // Decodes an XOR-obfuscated string from a slice of the byte table.
    public static String A03(int i, int i2, int i3) {
        byte[] bArr = A00;
        byte[] copyOfRange = Arrays.copyOfRange(bArr, i, i2 + i);
        for (int i4 = 0; i4 < copyOfRange.length; i4++) {
            copyOfRange[i4] = (byte) (copyOfRange[i4] ^ i3);
            copyOfRange[i4] = (byte) (copyOfRange[i4] ^ 49);
        }
        return new String(copyOfRange);
    }

    public ce(List<_19> ads) {
        super(ads);
    }

    public static ce A02(JSONObject json, XQ adConfigContext) {
        // The list must exist before the object does, since it goes straight to the superclass
        // constructor; A0g and A0e then run on the built object in that order.
        ce adInfoCollection = new ce(A01(json, adConfigContext, new cf()));
        adInfoCollection.A0g(json);
        adInfoCollection.A0e(A03(0, 6, 107));
        return adInfoCollection;
    }

    /**
     * Runs from the static block, so A00 is set before A03 reads it; A03(0, 6, 107) spans all six
     * bytes.
     */
    public static void A04() {
        A00 = new byte[]{52, 59, 46, 51, 44, 63};
    }
}
