package com.facebook.ads.redexgen.util;

import android.content.Context;
import android.content.SharedPreferences;
import com.facebook.ads.redexgen.X.Ke;

/** The library's shared preferences under their util name; the X files use Ke. */
public class PreferencesHelper extends Ke {
    public static SharedPreferences getPreferences(Context context) {
        return A00(context);
    }
}
