package com.facebook.ads.redexgen.X;

import android.util.Log;

/** The request a logged error came from (util.ServiceRequest): a message or a throwable. */
public class _8n {
    public final String A00;
    public int A01;
    public int A02;
    public boolean A03 = true;

    public _8n(String message) {
        this.A00 = message;
    }

    public _8n(Throwable throwable) {
        this(Log.getStackTraceString(throwable));
    }

    // Sampling rate of the report.
    public final _8n A03(int samplingRate) {
        this.A01 = samplingRate;
        return this;
    }

    // Number of times it may be sent.
    public final _8n A04(int limit) {
        this.A02 = limit;
        return this;
    }

    // Whether the report also goes to the server.
    public final _8n A08(boolean send) {
        this.A03 = send;
        return this;
    }

    @Override
    public String toString() {
        return this.A00;
    }
}
