package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

/** The view of a video ad: its toolbar, the ad's settings, the view shown at the end and the playback state. */
public class St extends FrameLayout {
    // The video being played; A07 is its length in seconds.
    public interface Video {
        int A07();
    }

    // The toolbar over the video: a progress bar, a message and an action button (mode 1 shows it).
    public static final class Toolbar extends LinearLayout {
        public final ProgressBar A00;
        public final TextView A01;
        public final Button A02;

        public Toolbar(Context context) {
            super(context);
            this.A00 = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            this.A00.setMax(100);
            this.A01 = new TextView(context);
            this.A02 = new Button(context);
            this.A02.setVisibility(View.GONE);
            addView(this.A00);
            addView(this.A01);
            addView(this.A02);
        }

        public final void setToolbarActionMessage(String message) {
            this.A01.setText(message);
        }

        public final void setToolbarActionMode(int mode) {
            this.A02.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        }

        public final void setProgress(float percent) {
            this.A00.setProgress((int) percent);
        }
    }

    public final Toolbar A0V;
    public final _16 A00;
    public final Video A01;
    @Nullable
    public View A02; // shown when the video ends
    public boolean A03; // the toolbar keeps an action after the video
    public boolean A04; // that action is enabled
    public boolean A05; // the view stays as it is when the video ends
    public boolean A06; // the toolbar counts down the ad's own times
    public boolean A07; // the countdown is to a reward, else to the skip
    public boolean A08; // the reward is reached
    public boolean A09; // the video has ended
    public int A0A; // seconds left

    public St(Context context, _16 adInfo, Video video) {
        super(context);
        this.A00 = adInfo;
        this.A01 = video;
        this.A0V = new Toolbar(context);
        addView(this.A0V);
    }

    public static _16 A00(St st) {
        return st.A00;
    }

    public static Video A01(St st) {
        return st.A01;
    }

    @Nullable
    public static View A0A(St st) {
        return st.A02;
    }

    public static void A0T(St st) {
        st.A09 = true;
    }

    public static void A0W(St st, int secondsLeft) {
        st.A0A = secondsLeft;
    }

    public static boolean A0c(St st) {
        return st.A03;
    }

    public static boolean A0d(St st) {
        return st.A06;
    }

    public static boolean A0e(St st) {
        return st.A07;
    }

    public static boolean A0f(St st) {
        return st.A08;
    }

    public static boolean A0g(St st) {
        return st.A05;
    }

    public static boolean A0h(St st) {
        return st.A04;
    }

    public static void A0j(St st, boolean rewardReached) {
        st.A08 = rewardReached;
    }
}
