package com.facebook.ads.redexgen.X;

import android.graphics.Rect;

/** The viewport tracked views are seen through. */
public interface dV {
    // Where a view stands relative to the viewport.
    enum Position {
        A00, // inside
        A01, // partly inside
        A02 // outside
    }

    // Fraction of the view that is visible; throws IllegalStateException when it can't be told.
    float A7j(dg<JJ, JN> viewState);

    // The viewport's own area.
    void A7i(Rect viewportRect);

    // The view's area in viewport coordinates.
    void A6g(dg<JJ, JN> viewState, Rect viewRect);

    Position A7h(dg<JJ, JN> viewState);
}
