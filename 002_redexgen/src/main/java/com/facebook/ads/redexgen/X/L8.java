/*
 * Sends one service request when run. The _8n is configured with A03(1), A04(1) and A08(false) and
 * passed with _8m.A1L to A8s on the context's A06(). run returns at once if Kl.A02(this) is true.
 */
package com.facebook.ads.redexgen.X;

import java.util.Arrays;

public final class L8 implements Runnable {
    public static byte[] A01;
    public final XQ A00;

    static {
        A01();
    }

    public L8(XQ adConfigContext) {
        this.A00 = adConfigContext;
    }

    public static void A01() {
        A01 = new byte[]{};
    }

    // Decodes an obfuscated string from the byte table
    public static String A00(int i, int i2, int i3) {
        byte[] copyOfRange = Arrays.copyOfRange(A01, i, i + i2);
        for (int i4 = 0; i4 < copyOfRange.length; i4++) {
            copyOfRange[i4] = (byte) (((copyOfRange[i4] - i3) - 108) - 0);
        }
        return new String(copyOfRange);
    }

    @Override
    public final void run() {
        if (Kl.A02(this)) {
            return;
        }
        try {
            _8n serviceRequest = new _8n(A00(0, 4, 14));
            serviceRequest.A03(1);
            serviceRequest.A04(1);
            serviceRequest.A08(false);
            this.A00.A06().A8s(A00(4, 7, 44), _8m.A1L, serviceRequest);
        } catch (Throwable throwable) {
            // Every Throwable, including errors from the request setup, goes to Kl.A00 with this
            // Runnable, so nothing propagates out of run.
            Kl.A00(throwable, this);
        }
    }
}
