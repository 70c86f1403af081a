package com.facebook.ads.redexgen.X;

import android.graphics.Rect;
import android.view.View;

/** Visibility geometry. */
public final class dQ {
    // Whether the view's visible part meets the area; fills the visible part and the part inside the area.
    public static boolean A00(View view, Rect visibleRect, Rect visibleArea, Rect area) {
        return view.getGlobalVisibleRect(visibleRect) && visibleArea.setIntersect(visibleRect, area);
    }
}
