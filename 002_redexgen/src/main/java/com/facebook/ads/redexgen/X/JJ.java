package com.facebook.ads.redexgen.X;

import android.view.View;

/** A tracked ad view: its view, its ad context, the ids its events carry and where they go. */
public final class JJ {
    // Receives the view's impression (A98) and viewable (A8y) events.
    public interface Events {
        void A98(String adId, String placementId);

        void A8y(String adId, String placementId);
    }

    public final View A00;
    public final XQ A01;
    public final Events A02;
    public final String A03;
    public final String A04;
    // Whether the events wait until the ad's content is ready (JN.A06).
    public final boolean A05;

    public JJ(View view, XQ adConfigContext, Events events, String adId, String placementId, boolean waitForContent) {
        this.A00 = view;
        this.A01 = adConfigContext;
        this.A02 = events;
        this.A03 = adId;
        this.A04 = placementId;
        this.A05 = waitForContent;
    }

    public final View A00() {
        return this.A00;
    }

    public final XQ A01() {
        return this.A01;
    }

    public final Events A02() {
        return this.A02;
    }

    public final String A03() {
        return this.A03;
    }

    public final String A04() {
        return this.A04;
    }

    public final boolean A05() {
        return this.A05;
    }
}
