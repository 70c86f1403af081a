package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.content.Intent;

/** The app's own way to open the ad's links; true when it started an activity. */
public interface LE {
    boolean startActivity(Context context, Intent intent);
}
