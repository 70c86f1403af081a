/*
 * Holds a tracked view's model, state and name, plus an action list and a built state that stay
 * null until set. The static accessors read these fields for code that holds a raw dh.
 */
package com.facebook.ads.redexgen.X;

import androidx.annotation.Nullable;

import java.util.List;

/** Builds a tracked view's state (dg): its model, state and name. */
public final class dh<M, S> {
    public final M A01;
    public final S A02;
    public final String A03;
    @Nullable
    public List<dj<M, S>> A04;
    @Nullable
    public dg A00;

    public dh(M model, S state, String name) {
        this.A01 = model;
        this.A02 = state;
        this.A03 = name;
    }

    /**
     * Returns whatever dg is stored in A00, which is null until some caller sets it.
     */
    public static dg A00(dh builder) {
        return builder.A00;
    }

    public static Object A01(dh builder) {
        return builder.A01;
    }

    public static Object A02(dh builder) {
        return builder.A02;
    }

    public static String A03(dh builder) {
        return builder.A03;
    }

    public static List A04(dh builder) {
        return builder.A04;
    }
}
