/*
 * Tracks views against a set of areas on a Handler. A0B marks the tracker running and posts the dY
 * runnable, built from this tracker and the interval (100 by default). The static accessors expose
 * the handler, time source, runnable, running flag and a step (A08) to that runnable. Each step
 * refreshes the A0A areas from the di provider and passes them to the G3 callback. It then gathers
 * views from the dZ helper into A0B, reports every view–area intersection, and clears A0B. A0A
 * removes pending posts and sends one last area update.
 */
package com.facebook.ads.redexgen.X;

import android.graphics.Rect;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.util.Preconditions;

import com.facebook.infer.annotation.Nullsafe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Nullsafe(Nullsafe.Mode.LOCAL)
public final class dX {
    public static byte[] A0C;
    public static String[] A0D;
    @Nullable
    public db A00;
    public final Handler A04;
    public final Runnable A09;
    public final G3 A08;
    public final dZ A07;
    /**
     * Running flag: set by A0B and cleared by A0A, so repeated starts post the runnable only once.
     */
    public boolean A01;
    public final Rk A05;
    /**
     * Scratch rectangles refilled by every intersection test and passed to A3J; each later test
     * overwrites them.
     */
    public final Rect A03;
    public final Rect A02;
    /**
     * Must be empty when a step starts; A07 fills it from the helper and clears it at the end.
     */
    public final List<View> A0B;
    public final List<Rect> A0A;
    public final di A06;

    public dX(di visibilityTrackableProvider, Rk timeSource, G3 callback, dZ helper, Handler handler) {
        this(visibilityTrackableProvider, timeSource, callback, helper, handler, 100);
    }

    public dX(di visibilityTrackableProvider, Rk timeSource, G3 callback, dZ helper, Handler handler, int interval) {
        this.A03 = new Rect();
        this.A02 = new Rect();
        this.A0B = new ArrayList<>();
        this.A0A = new ArrayList<>();
        this.A01 = false;
        this.A06 = visibilityTrackableProvider;
        this.A05 = timeSource;
        this.A08 = callback;
        this.A07 = helper;
        this.A04 = handler;
        this.A09 = new dY(this, interval);
    }

    public static Handler A00(dX tracker) {
        return tracker.A04;
    }

    public static Rk A01(dX tracker) {
        return tracker.A05;
    }

    public static Runnable A02(dX tracker) {
        return tracker.A09;
    }

    // Decodes a string from the byte table.
    public static String A03(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A0C, offset, offset + length);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = (byte) ((bytes[index] - key) - 20);
        }
        return new String(bytes);
    }

    public static void A04() {
        if (A0D[2].charAt(24) != A0D[5].charAt(24)) {
            throw new RuntimeException();
        }
        A0D[3] = "";
        A0C = new byte[]{};
    }

    public static void A05() {
        A0D = new String[]{"wZ3uvaYvMAPqF5MlP3WZC", "vTMa2t7LhM8k2eTkISUZMpyBhk", "7YC3vhm3bJIRVyVMh1mAXTCmMogG", "iX0JPvjla3Ee25SMNkeunT", "BAITSUpGCni", "23OLMzdAKkQgihhe1ATxvvmBMGc7WdM", "wsOTltJ5s7VSWXik9jqZ", "WwBwF65knNiK7"};
    }

    static {
        A05();
        A04();
    }

    private void A06(long time) {
        // The view list must already be empty, so stopping reports only the refreshed areas,
        // followed by A5C, and never reports views.
        Preconditions.checkState(this.A0B.isEmpty());
        this.A06.A7k(this.A0A);
        this.A08.A3p(time, this.A0A);
        this.A08.A5C();
    }

    // Reports every tracked view that intersects one of the current areas.
    private void A07(long time) {
        this.A06.A7k(this.A0A);
        this.A08.A3p(time, this.A0A);
        // checkState throws IllegalStateException if views from an earlier step are still in A0B.
        Preconditions.checkState(this.A0B.isEmpty());
        this.A07.A04(this.A0B);
        for (View visibleView : this.A0B) {
            dg viewState = this.A07.A01(visibleView);
            for (Rect rect : this.A0A) {
                // A view is reported once for each area it intersects, so a view overlapping two
                // areas gives two A3J calls; views whose state is the shared dg.A06 instance are
                // skipped.
                if (dQ.A00(visibleView, this.A03, this.A02, rect) && viewState != dg.A06) {
                    this.A08.A3J(viewState, this.A03, this.A02);
                }
            }
        }
        G3 viewCallback = this.A08;
        if (A0D[6].charAt(3) == A0D[4].charAt(3)) {
            A0D[2] = "";
            A0D[5] = "";
            viewCallback.A5C();
            if (this.A00 != null) {
                this.A00.A5C();
            }
            this.A0B.clear();
            if (A0D[0].charAt(13) != 'n') {
                A0D[0] = "HxHWK44tFvvkz4fyXzXR4J6";
                return;
            }
        }
        throw new RuntimeException();
    }

    public static void A08(dX tracker, long time) {
        tracker.A07(time);
    }

    public static boolean A09(dX tracker) {
        return tracker.A01;
    }

    public final void A0A() {
        if (this.A01) {
            // Queued posts of the runnable are removed before the final update, so no queued step
            // follows it.
            this.A04.removeCallbacks(this.A09);
            A06(this.A05.A9Z());
        }
        this.A01 = false;
    }

    public final void A0B() {
        if (!this.A01) {
            this.A01 = true;
            this.A04.post(this.A09);
        }
    }

    public final void A0C(@Nullable dd visibilityCallback) {
        this.A08.AEY(visibilityCallback);
    }

    public final void A0D(@Nullable db visibilityListener) {
        this.A00 = visibilityListener;
    }
}
