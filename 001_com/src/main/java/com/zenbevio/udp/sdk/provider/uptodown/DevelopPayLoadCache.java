/*
 * Stores each order's developer payload in a private SharedPreferences file keyed by game order
 * id, so a payload saved when a purchase starts can be read back when its receipt is later
 * converted.
 */
package com.zenbevio.udp.sdk.provider.uptodown;

import android.content.Context;
import android.content.SharedPreferences;

public class DevelopPayLoadCache {
    private static final String preference_file_key = "developPayLoad";
    private SharedPreferences sharedPreferences;

    public DevelopPayLoadCache(Context context) {
        sharedPreferences = context.getSharedPreferences(preference_file_key, Context.MODE_PRIVATE);
    }

    public String getDevelopPayLoad(String cpOrderId) {
        // Returns an empty string when nothing was saved under this order id.
        return sharedPreferences.getString(cpOrderId, "");
    }

    public void saveDevelopPayLoad(String cpOrderId, String developPayload) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(cpOrderId, developPayload);
        // apply() writes to disk in the background, but the in-memory value is readable right
        // away.
        editor.apply();
    }
}
