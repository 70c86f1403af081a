/*
 * Logs the throwable, then returns a signal that carries the EXCEPTION result code in place of a
 * value, stamped with elapsed realtime since boot and tagged with the package name.
 */
package com.facebook.ads.redexgen.util;

import android.os.SystemClock;

/** The signal a generator gives when it throws. */
public final class SignalFailure {
    private SignalFailure() {
    }

    public static TimedSignal fromException(String packageName, Throwable t) {
        ErrorLogger.log(t);
        return new DefaultTimedSignal(SystemClock.elapsedRealtime(), new AppInfo(packageName),
                new SignalData(SignalResultCode.EXCEPTION));
    }
}
