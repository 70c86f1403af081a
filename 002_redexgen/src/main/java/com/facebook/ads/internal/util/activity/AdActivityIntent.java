package com.facebook.ads.internal.util.activity;

import android.content.Context;
import android.content.Intent;

/** An intent that starts the ad activity. */
public class AdActivityIntent extends Intent {
    public AdActivityIntent(Context context, Class<?> activityClass) {
        super(context, activityClass);
    }
}
