package com.facebook.ads.internal.protocol;

/** Errors an ad request can end in, with their codes; public ones may be shown to the app. */
public enum AdErrorType {
    NETWORK_ERROR(1000, true),
    NO_FILL(1001, true),
    SERVER_ERROR(2000, true),
    INTERNAL_ERROR(2001, true),
    ERROR_MESSAGE(2002, false),
    UNKNOWN_ERROR(-1, false);

    private final int errorCode;
    private final boolean publicError;

    AdErrorType(int errorCode, boolean publicError) {
        this.errorCode = errorCode;
        this.publicError = publicError;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean isPublicError() {
        return publicError;
    }

    // The type with the given code, or the fallback when none has it.
    public static AdErrorType adErrorTypeFromCode(int errorCode, AdErrorType fallback) {
        for (AdErrorType type : values()) {
            if (type.errorCode == errorCode) {
                return type;
            }
        }
        return fallback;
    }
}
