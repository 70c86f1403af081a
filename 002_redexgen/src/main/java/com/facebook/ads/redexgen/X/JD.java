package com.facebook.ads.redexgen.X;

import java.util.Collections;
import java.util.Set;

/** Feature settings of the ad library, kept in its preferences (Ke). */
public final class JD {
    private static final String A00 = "ad_blocked_url_prefixes";
    private static final String A01 = "ad_direct_url_prefixes";
    private static final String A02 = "ad_native_wait_for_content";
    private static final String A03 = "ad_native_impression_after_bind";
    private static final String A04 = "ad_viewable_events";

    // URL prefixes that are never opened.
    public static Set<String> A0W(XQ adConfigContext) {
        return Ke.A00(adConfigContext).getStringSet(A00, Collections.emptySet());
    }

    // URL prefixes opened directly, not through the app's launcher.
    public static Set<String> A0Y(XQ adConfigContext) {
        return Ke.A00(adConfigContext).getStringSet(A01, Collections.emptySet());
    }

    // Whether a native ad waits for its content view to be ready before it binds.
    public static boolean A1P(XQ adConfigContext) {
        return Ke.A00(adConfigContext).getBoolean(A02, false);
    }

    // Whether a native ad's impression is sent only once its views are bound.
    public static boolean A1B(XQ adConfigContext) {
        return Ke.A00(adConfigContext).getBoolean(A03, false);
    }

    // Whether viewable events are sent besides impressions.
    public static boolean A13(XQ adConfigContext) {
        return Ke.A00(adConfigContext).getBoolean(A04, true);
    }
}
