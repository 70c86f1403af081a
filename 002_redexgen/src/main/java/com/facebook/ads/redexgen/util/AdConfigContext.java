package com.facebook.ads.redexgen.util;

import android.app.Activity;
import android.content.Context;
import com.facebook.ads.redexgen.X._8J;

/**
 * The context of one ad: the app context, plus the activity it shows in when it was made
 * from one. The X files know it as XQ.
 */
public class AdConfigContext extends _8J {
    public AdConfigContext(Context base) {
        super(base);
    }

    public Activity getActivity() {
        Context base = getBaseContext();
        return base instanceof Activity ? (Activity) base : null;
    }
}
