package com.facebook.ads.redexgen.X;

import android.graphics.Rect;
import android.view.View;

/** View geometry. */
public final class Mz {
    // The part of the view that is on screen, in global coordinates (empty when none is).
    public static Rect A00(View view) {
        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) {
            rect.setEmpty();
        }
        return rect;
    }
}
