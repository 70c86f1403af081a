/*
 * A QV callback that forwards its events to Tg's A0O helper. A02 and A03 are plain pass-throughs.
 * A04 does the full setup: it stops with A0U plus A08 or A07 when a Pe contents view or the icon
 * drawable is not ready. Otherwise it binds the icon, passes A0G and the presenter's A0T to A0O,
 * notifies A0S and the A0V target, and, unless A0Q.A08() holds, configures and starts the A0E
 * object from Tg's state.
 */
package com.facebook.ads.redexgen.X;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.facebook.ads.internal.api.AdNativeComponentView;

public final class Tk extends QV {
    public static String[] A04;
    public final Tg A02;
    public final View A00;
    /**
     * When true, A00 must be an ImageView, since A04 casts it unchecked.
     */
    public final boolean A03;
    public final cv A01;

    static {
        A00();
    }

    public Tk(Tg tg, View view, boolean imageVisible, cv presenter) {
        this.A02 = tg;
        this.A00 = view;
        this.A03 = imageVisible;
        this.A01 = presenter;
    }

    public static void A00() {
        A04 = new String[]{"8m2uca3", "SsbcAar2WXB3uf0Td5nci17Krd5",
                "EUb1QI8", "bK38MSy8cF7DCZSTJxTi25DHEMn0",
                "qiV4F9rb2Jt", "c2LRCUa9S0P5afgNPbrSNX45S3",
                "t9vnVUp68sIKz25t9j7xBVRFbFF", "UXcpcvlzusgTvLSjdLanH6w3QY9ogcE"};
    }

    @Override
    public final void A02() {
        Tg.A0O(this.A02).A06();
    }

    @Override
    public final void A03() {
        Tg.A0O(this.A02).A0A();
    }

    @Override
    public final void A04() {
        Tg.A0O(this.A02).A0B();
        // Only with JD.A1P enabled: a Pe contents view whose A03() is false ends A04 early via A0U
        // then A08.
        if (JD.A1P(this.A02.A11()) && this.A00 instanceof AdNativeComponentView) {
            View adContentsView = ((AdNativeComponentView) this.A00).getAdContentsView();
            if ((adContentsView instanceof Pe) && !((Pe) adContentsView).A03()) {
                Tg.A0S(this.A02).A0U();
                Tg.A0O(this.A02).A08();
                return;
            }
        }
        if (this.A03) {
            ImageView imageView = (ImageView) this.A00;
            if (A04[7].charAt(9) == A04[4].charAt(9)) {
                throw new RuntimeException();
            }
            A04[0] = "";
            Drawable iconDrawable = Tg.A06(this.A02);
            // A missing drawable ends setup with A0U then A07 instead of binding the image.
            if (iconDrawable == null) {
                Tg.A0S(this.A02).A0U();
                Tg.A0O(this.A02).A07();
                return;
            }
            Tg.A0c(iconDrawable, imageView);
        }
        Tg.A0O(this.A02).A0C(Tg.A0G(this.A02), this.A01.A0T());
        // A0S is notified only when present.
        if (Tg.A0S(this.A02) != null) {
            Tg.A0S(this.A02).A0W();
        }
        if (Tg.A0V(this.A02) != null) {
            if (A04[6].charAt(24) != 'b') {
                throw new RuntimeException();
            }
            A04[6] = "Ub7ZYa7mlOeZxFYQL5aJCxpSbMrOg";
            // Both the holder from A0V and the object it yields are checked before calling A04.
            if (Tg.A0V(this.A02).get() != null) {
                Tg.A0V(this.A02).get().A04();
            }
        }
        if (!Tg.A0Q(this.A02).A08()) {
            // A0i runs at most once per call: here when JD.A1B is false, or below when it is true
            // and A0E, A08 and A09 are all non-null.
            if (!JD.A1B(Tg.A0G(this.A02))) {
                if (A04[0].length() == 22) {
                    A04[6] = "";
                }
                Tg.A0i(this.A02);
            }
            if (Tg.A0E(this.A02) != null && Tg.A08(this.A02) != null && Tg.A09(this.A02) != null) {
                if (JD.A1B(Tg.A0G(this.A02))) {
                    Tg.A0i(this.A02);
                }
                // A02() is called only after all twelve setters have been applied.
                Tg.A0E(this.A02).A09(Tg.A08(this.A02));
                Tg.A0E(this.A02).A08(Tg.A09(this.A02));
                Tg.A0E(this.A02).A0C(Tg.A0N(this.A02));
                Tg.A0E(this.A02).A0F(Tg.A0r(this.A02));
                Tg.A0E(this.A02).A0J(Tg.A0s(this.A02));
                Tg.A0E(this.A02).A0I(Tg.A0t(this.A02));
                Tg.A0E(this.A02).A0G(Tg.A0u(this.A02));
                Tg.A0E(this.A02).A0A(Tg.A0D(this.A02));
                Tg.A0E(this.A02).A0H(Tg.A0v(this.A02));
                Tg.A0E(this.A02).A0B(Mz.A00(Tg.A0B(this.A02)));
                Tg.A0E(this.A02).A0D(Tg.A0U(this.A02));
                Tg.A0E(this.A02).A0K(this.A03);
                Tg.A0E(this.A02).A02();
            }
            return;
        }
        // When A0Q.A08() holds, the A0E setup is skipped and only A0O.A04 runs.
        Tg.A0O(this.A02).A04();
    }
}
