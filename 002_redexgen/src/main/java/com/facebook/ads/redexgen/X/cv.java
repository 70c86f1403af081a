package com.facebook.ads.redexgen.X;

import android.view.View;

/** Presents a native ad in its layout; A0T gives the layout's root view. */
public final class cv {
    public final View A00;

    public cv(View rootView) {
        this.A00 = rootView;
    }

    public final View A0T() {
        return this.A00;
    }
}
