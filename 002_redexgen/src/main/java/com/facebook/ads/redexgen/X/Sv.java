/*
 * Drives a countdown toolbar and progress bar on the St object it wraps, as an LP callback. ABj
 * receives the seconds left and turns them into a percentage, a countdown message and a toolbar
 * action mode. AAC sets the action message and mode from St's flags and, unless St.A0g holds,
 * calls M2.A0V with 500 and shows the St.A0A view. Both methods read timing limits from
 * St.A00(...).A0L().A0D() or St.A01(...), so those must be ready before either is called.
 */
package com.facebook.ads.redexgen.X;

import android.view.View;

import java.util.Arrays;

public final class Sv implements LP {
    public static byte[] A01;
    public static String[] A02;
    /**
     * Owner whose toolbar (A0V) and flags every callback reads and updates.
     */
    public final St A00;

    static {
        A02();
        A01();
    }

    public Sv(St st) {
        this.A00 = st;
    }

    // Decodes an obfuscated string from the byte table.
    public static String A00(int offset, int length, int key) {
        // Arrays.copyOfRange pads with zero bytes if offset + length runs past the table, and
        // throws if offset itself does; each byte is then lowered by key plus 17.
        byte[] bytes = Arrays.copyOfRange(A01, offset, offset + length);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = (byte) (bytes[index] - key - 17);
        }
        return new String(bytes);
    }

    public static void A01() {
        A01 = new byte[]{};
    }

    public static void A02() {
        A02 = new String[]{"3aGu55HRMG", "JnNdDYQ3Fc", "afYEFjaJZUuKZI1wOGiO5", "xWZiq6", "94uNh0YtPrPZIKb7rdS5PpmyH5u",
                "Imr7On3zOOIDgJXPa", "UXG6Rc3IHhlcb1WasHDuq2QwuFsaJ8",
                "TBOXYyvGnb"};
    }

    @Override
    public final void AAC() {
        this.A00.A0V.setToolbarActionMessage(A00(0, 0, 19));
        St.A0T(this.A00);
        // Mode is 1 only when both St.A0c and St.A0h hold; every other case sets 0.
        if (St.A0c(this.A00)) {
            boolean actionEnabled = St.A0h(this.A00);
            if (A02[5].charAt(0) == A02[7].charAt(0)) {
                throw new RuntimeException();
            }
            A02[4] = "";
            this.A00.A0V.setToolbarActionMode(actionEnabled ? 1 : 0);
        } else {
            this.A00.A0V.setToolbarActionMode(0);
        }
        if (!St.A0g(this.A00)) {
            M2.A0V(this.A00, 500);
            // The view from St.A0A may be null, so it is made visible only when present.
            if (St.A0A(this.A00) != null) {
                M2.A0O(St.A0A(this.A00), View.VISIBLE);
            }
        }
    }

    @Override
    public final void ABj(float secondsLeft) {
        boolean canSkip;
        // The cast truncates toward zero, so 4.9 seconds is stored as 4.
        St.A0W(this.A00, (int) secondsLeft);
        if (St.A0d(this.A00)) {
            float progress = 1.0f;
            if (St.A0e(this.A00)) {
                _16 adInfo = St.A00(this.A00);
                if (A02[6].charAt(27) != 'a') {
                    throw new RuntimeException();
                }
                A02[4] = "";
                // Fraction of A02() elapsed: with A02() = 30 and 12 seconds left, 1 - 12/30 = 0.6.
                float rewardProgress = 1.0f - (secondsLeft / adInfo.A0L().A0D().A02());
                // Reaching 1.0 sets the A0j flag true, but only while St.A0f is false; otherwise
                // the flag is set false and the substring given by A00(0, 6, 117) in the template
                // is replaced with the whole seconds left, e.g. 7.
                if (!St.A0f(this.A00) && rewardProgress >= 1.0f) {
                    St.A0j(this.A00, true);
                    String message = A00(0, 0, 19);
                    if (A02[3].length() == 16) {
                        A02[5] = "";
                        A02[7] = "";
                    }
                    this.A00.A0V.setToolbarActionMessage(message);
                } else {
                    St.A0j(this.A00, false);
                    this.A00.A0V.setToolbarActionMessage(St.A00(this.A00).A0P().A00().replace(A00(0, 6, 117), String.valueOf((int) secondsLeft)));
                }
                progress = rewardProgress;
            } else {
                // Without A0e, progress is measured against A03() instead of A02().
                progress = 1.0f - (secondsLeft / St.A00(this.A00).A0L().A0D().A03());
            }
            this.A00.A0V.setProgress(progress * 100.0f);
            // Skipping opens once elapsed time, A02() minus seconds left, reaches A03(): with 30
            // and 5, that happens at 25 seconds left.
            if (St.A00(this.A00).A0L().A0D().A02() - secondsLeft >= St.A00(this.A00).A0L().A0D().A03()) {
                canSkip = true;
            } else {
                canSkip = false;
            }
            // This method only raises the mode to 1; it never lowers it.
            if (!St.A0f(this.A00) && canSkip) {
                this.A00.A0V.setToolbarActionMode(1);
            }
            return;
        }
        // When A0d is false, the percentage uses St.A01(...).A07() as the total; e.g. 15 of 20
        // seconds left gives 25.
        this.A00.A0V.setProgress((1.0f - (secondsLeft / St.A01(this.A00).A07())) * 100.0f);
    }

    /**
     * The T0 argument is ignored; construction is delegated to the one-argument form.
     */
    public /* synthetic */ Sv(St st, T0 t0) {
        this(st);
    }
}
