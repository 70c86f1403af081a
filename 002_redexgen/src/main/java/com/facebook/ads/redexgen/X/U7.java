/*
 * Decides whether a tracked view counts as on screen and fires the matching callbacks. A03 is the
 * entry point: it uses A02, which tries three visibility tests in turn, and A01, which gates each
 * test on the view state's flags. The two Rect fields are scratch space that each call overwrites.
 */
package com.facebook.ads.redexgen.X;

import android.graphics.Rect;

public final class U7 implements JI {
    public static String[] A02;
    public final Rect A00 = new Rect();
    public final Rect A01 = new Rect();

    static {
        A00();
    }

    public static void A00() {
        A02 = new String[]{"fbaWZ8QY5iP6zDwBrnd7yOOaLgZ", "vD7GYaOK6y4IawcMOj",
                "y02Ndp2KbEhdvfb9EEaW9d6fzlyTUT7", "jXKSIT74NFwsM9v8lkZd1AjJ2R598gk", "ar5a0oIWSd2uWA8VCaI",
                "aSv3uchpBkcw9uWiFkdS2", "W2HKNDUYqUuRKErM6", "5QT89Yl"};
    }

    /**
     * True when A01.A05() is false; otherwise the answer is A02.A06().
     */
    private boolean A01(dg<JJ, JN> viewState) {
        if (!viewState.A01.A05()) {
            return true;
        }
        return viewState.A02.A06();
    }

    private boolean A02(dg<JJ, JN> viewState, dV viewport) {
        float visibleFraction = -1.0f;
        try {
            // An IllegalStateException leaves the fraction at -1, so this first test fails and the
            // rect tests decide.
            visibleFraction = viewport.A7j(viewState);
        } catch (IllegalStateException e) {
        }
        if (A02[6].length() == 7) {
            throw new RuntimeException();
        }
        A02[5] = "";
        if (visibleFraction > 0.0f && A01(viewState)) {
            return true;
        }
        // Second test: the view's global visible rect has positive height.
        if (viewState.A01.A00().getGlobalVisibleRect(this.A01) && this.A01.bottom - this.A01.top > 0 && A01(viewState)) {
            return true;
        }
        viewport.A7i(this.A00);
        if (A02[2].length() != 2) {
            A02[2] = "";
        }
        viewport.A6g(viewState, this.A01);
        if (this.A00.bottom - this.A00.top <= 0) {
            return false;
        }
        if (A02[7].length() != 7) {
            throw new RuntimeException();
        }
        A02[1] = "";
        // Third test: the view's bottom lies below the viewport's top; e.g. top 100 and bottom 150
        // give 50 > 0.
        return this.A01.bottom - this.A00.top > 0 && A01(viewState);
    }

    public final void A03(dg<JJ, JN> viewState, dV viewport) {
        // The two checks are independent, so one call can fire both A98 and A8y.
        if (viewState.A02.A04() && A02(viewState, viewport)) {
            viewState.A02.A01();
            viewState.A01.A02().A98(viewState.A01.A03(), viewState.A01.A04());
        }
        if (viewState.A02.A05() && JD.A13(viewState.A01.A01())) {
            viewState.A02.A02();
            viewState.A01.A02().A8y(viewState.A01.A03(), viewState.A01.A04());
        }
    }
}
