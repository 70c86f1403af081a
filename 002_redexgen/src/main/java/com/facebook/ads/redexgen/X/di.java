package com.facebook.ads.redexgen.X;

import android.graphics.Rect;

import java.util.List;

/** Puts the areas of the screen that count as visible, in global coordinates, in place of what the list held. */
public interface di {
    void A7k(List<Rect> areas);
}
