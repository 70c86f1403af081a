package com.facebook.ads.redexgen.util;

import com.facebook.ads.redexgen.X._8m;

/** The error codes of logged errors under their util name; the X files know them as _8m. */
public final class ErrorCode {
    public static final _8m DEFAULT_ERROR = _8m.A19;

    private ErrorCode() {
    }
}
