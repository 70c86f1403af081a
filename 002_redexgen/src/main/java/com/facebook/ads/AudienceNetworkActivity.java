package com.facebook.ads;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.ads.redexgen.X.L7;

/** The activity ads show in; it gets its intent's extras back from the bundle L7 packed them in. */
public class AudienceNetworkActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setIntent(L7.A01(getIntent(), getClassLoader()));
        super.onCreate(savedInstanceState);
    }
}
