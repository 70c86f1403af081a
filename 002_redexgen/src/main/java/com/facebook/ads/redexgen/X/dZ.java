package com.facebook.ads.redexgen.X;

import android.view.View;

import java.util.List;

/** Knows the tracked views: A04 lists them, A01 gives one's state (dg.A06 when it has none). */
public interface dZ {
    void A04(List<View> views);

    dg A01(View view);
}
