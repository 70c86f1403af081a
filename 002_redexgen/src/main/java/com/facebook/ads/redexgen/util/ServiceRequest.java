package com.facebook.ads.redexgen.util;

import com.facebook.ads.redexgen.X._8n;

/** The request a logged error came from, under its util name; the X files know it as _8n. */
public class ServiceRequest extends _8n {
    public ServiceRequest(Throwable throwable) {
        super(throwable);
    }
}
