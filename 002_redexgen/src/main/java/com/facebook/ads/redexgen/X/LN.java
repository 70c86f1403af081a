package com.facebook.ads.redexgen.X;

import android.content.Context;

/** The app's minimum SDK version, read once by TO. */
public final class LN {
    public static LM A03 = LM.A00;
    public static int A05;

    public static void A00(int minSdkVersion) {
        A05 = minSdkVersion;
    }

    public static int A01(_8J appContext) {
        if (A03 != LM.A02) {
            // TO's body, not run(): run() would drop the caller's async stack (Ky) when it ends.
            new TO(appContext).A07();
        }
        return A05;
    }

    // Before API 24 the app's info has no minimum SDK version: its target version is the closest.
    public static int A02(Context context) {
        return context.getApplicationInfo().targetSdkVersion;
    }

    public static int A04(Context context) {
        return context.getApplicationInfo().minSdkVersion;
    }
}
