/*
 * Holds the package name of the app a signal describes and writes it to JSON as one "package"
 * field.
 */
package com.facebook.ads.redexgen.util;

import org.json.JSONException;
import org.json.JSONObject;

/** The app a signal was collected for. */
public final class AppInfo {
    private final String packageName;

    public AppInfo(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public JSONObject toJson() throws JSONException {
        // Builds a new object on each call; a null name makes put drop the key, leaving the object
        // empty.
        return new JSONObject().put("package", packageName);
    }
}
