package com.facebook.ads.redexgen.X;

import android.view.View;

/** View helpers. */
public final class M2 {
    // Fades the view in over the given milliseconds.
    public static void A0V(View view, int duration) {
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(duration);
    }

    public static void A0O(View view, int visibility) {
        view.setVisibility(visibility);
    }
}
