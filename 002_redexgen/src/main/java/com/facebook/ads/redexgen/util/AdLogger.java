package com.facebook.ads.redexgen.util;

import android.util.Log;
import com.facebook.ads.redexgen.X._8m;
import com.facebook.ads.redexgen.X._8n;

/**
 * Logs errors the library reports, with their code and the request they came from, to the
 * Android log. A8r logs a warning, A8s an error (as logError does) and A99 an info line.
 */
public class AdLogger {
    private static final String TAG = "AdLogger";

    public void logError(String category, _8m errorCode, _8n serviceRequest) {
        log(Log.ERROR, category, errorCode, serviceRequest);
    }

    public void A8r(String category, _8m errorCode, _8n serviceRequest) {
        log(Log.WARN, category, errorCode, serviceRequest);
    }

    public void A8s(String category, _8m errorCode, _8n serviceRequest) {
        log(Log.ERROR, category, errorCode, serviceRequest);
    }

    public void A99(String category, _8m errorCode, _8n serviceRequest) {
        log(Log.INFO, category, errorCode, serviceRequest);
    }

    private static void log(int priority, String category, _8m errorCode, _8n serviceRequest) {
        Log.println(priority, TAG, category + " [" + errorCode.A00 + "] " + serviceRequest);
    }
}
