package com.facebook.ads.redexgen.X;

import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Keeps a class whose code threw from running again. */
public final class Kl {
    private static final Set<Class<?>> A01 = Collections.synchronizedSet(new HashSet<>());

    // Whether the owner's class has thrown before.
    public static boolean A02(Object owner) {
        return A01.contains(owner.getClass());
    }

    public static void A00(Throwable throwable, Object owner) {
        A01.add(owner.getClass());
        Log.e("Kl", owner.getClass().getName() + " disabled", throwable);
    }
}
