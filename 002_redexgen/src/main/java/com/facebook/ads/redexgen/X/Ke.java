/*
 * Opens one preferences file with a fixed name in private mode; going through the application
 * context means callers holding any Context read and write the same file.
 */
package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.content.SharedPreferences;

/** The library's shared preferences (util.PreferencesHelper). */
public class Ke {
    private static final String A00 = "com.facebook.ads.redexgen.prefs";

    public static SharedPreferences A00(Context context) {
        return context.getApplicationContext().getSharedPreferences(A00, Context.MODE_PRIVATE);
    }
}
