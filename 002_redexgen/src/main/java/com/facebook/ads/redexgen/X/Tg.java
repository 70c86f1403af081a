package com.facebook.ads.redexgen.X;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/** The state of one native ad's binding to its views, read by the image-loaded callback Tk. */
public final class Tg {
    // Told of the binding: image loading started (A06), failed (A0A) or loaded (A0B); content view
    // not ready (A08); no icon (A07); bound in a layout (A0C); already shown (A04).
    public interface Listener {
        void A06();

        void A0A();

        void A0B();

        void A08();

        void A07();

        void A0C(XQ adConfigContext, View layout);

        void A04();
    }

    // The ad's media view: without an image (A0U) or with it (A0W).
    public interface Media {
        void A0U();

        void A0W();
    }

    public interface Ad {
        // Whether the ad was shown before.
        boolean A08();
    }

    // Reports the bound ad: its views, id and texts, the ad view's area and whether its image shows.
    public interface Report {
        Report A09(View adView);

        Report A08(View iconView);

        Report A0C(String adId);

        Report A0F(String title);

        Report A0J(String body);

        Report A0I(String callToAction);

        Report A0G(String socialContext);

        Report A0A(String advertiser);

        Report A0H(String sponsored);

        Report A0B(Rect adViewArea);

        Report A0D(String clickUrl);

        Report A0K(boolean imageVisible);

        void A02();
    }

    public final XQ A00;
    public final Listener A01;
    public final Ad A02;
    @Nullable public Drawable A03; // icon
    @Nullable public Media A04;
    @Nullable public WeakReference<QV> A05; // the next image-loaded callback
    @Nullable public Report A06;
    @Nullable public View A07; // ad view
    @Nullable public View A08; // icon view
    public String A09 = ""; // ad id
    public String A0A = ""; // title
    public String A0B = ""; // body
    public String A0C = ""; // call to action
    public String A0D = ""; // social context
    public String A0E = ""; // advertiser
    public String A0F = ""; // sponsored
    public String A0G = ""; // click URL
    public int A0H; // times shown

    public Tg(XQ adConfigContext, Listener listener, Ad ad) {
        this.A00 = adConfigContext;
        this.A01 = listener;
        this.A02 = ad;
    }

    public final XQ A11() {
        return this.A00;
    }

    public static Listener A0O(Tg tg) {
        return tg.A01;
    }

    @Nullable
    public static Media A0S(Tg tg) {
        return tg.A04;
    }

    @Nullable
    public static Drawable A06(Tg tg) {
        return tg.A03;
    }

    public static void A0c(Drawable drawable, ImageView imageView) {
        imageView.setImageDrawable(drawable);
    }

    public static XQ A0G(Tg tg) {
        return tg.A00;
    }

    @Nullable
    public static WeakReference<QV> A0V(Tg tg) {
        return tg.A05;
    }

    public static Ad A0Q(Tg tg) {
        return tg.A02;
    }

    // The ad is shown.
    public static void A0i(Tg tg) {
        tg.A0H++;
    }

    @Nullable
    public static Report A0E(Tg tg) {
        return tg.A06;
    }

    @Nullable
    public static View A08(Tg tg) {
        return tg.A07;
    }

    @Nullable
    public static View A09(Tg tg) {
        return tg.A08;
    }

    public static String A0N(Tg tg) {
        return tg.A09;
    }

    public static String A0r(Tg tg) {
        return tg.A0A;
    }

    public static String A0s(Tg tg) {
        return tg.A0B;
    }

    public static String A0t(Tg tg) {
        return tg.A0C;
    }

    public static String A0u(Tg tg) {
        return tg.A0D;
    }

    public static String A0D(Tg tg) {
        return tg.A0E;
    }

    public static String A0v(Tg tg) {
        return tg.A0F;
    }

    @Nullable
    public static View A0B(Tg tg) {
        return tg.A07;
    }

    public static String A0U(Tg tg) {
        return tg.A0G;
    }
}
