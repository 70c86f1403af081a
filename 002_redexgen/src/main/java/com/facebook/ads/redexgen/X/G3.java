package com.facebook.ads.redexgen.X;

import android.graphics.Rect;

import androidx.annotation.Nullable;

import java.util.List;

/** Told of each visibility tick: its start with the areas (A3p), each visible view (A3J) and its end (A5C). */
public interface G3 {
    void A3p(long time, List<Rect> areas);

    void A5C();

    void A3J(dg viewState, Rect visibleRect, Rect visibleArea);

    void AEY(@Nullable dd visibilityCallback);
}
