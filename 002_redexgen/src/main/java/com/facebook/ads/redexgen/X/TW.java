/*
 * Handles the outcome of one HTTP request for a KV, keeping the request state KS and request time
 * it was created with. On success, AAB logs and hands a non-null response body plus both stored
 * values to KV.A0J. On failure, AAX logs and then either routes a Qp to A03, which tries to parse
 * a server error out of its response, or reports a generic network error. Every failure path ends
 * in exactly one A2k report and one KV.A0G call with a K2 result built from the chosen error type
 * and message.
 */
package com.facebook.ads.redexgen.X;

import com.facebook.ads.internal.protocol.AdErrorType;

import java.util.Arrays;

import org.json.JSONException;

public final class TW implements Qd {
    public static byte[] A03;
    public static String[] A04;
    public final KV A02;
    public final KS A01;
    /**
     * Request time passed on to KV.A0J and to the error parser.
     */
    public final long A00;

    static {
        A02();
        A01();
    }

    public TW(KV kv, KS requestState, long requestTime) {
        this.A02 = kv;
        this.A01 = requestState;
        this.A00 = requestTime;
    }

    // Decodes an obfuscated string from the byte table.
    public static String A00(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A03, offset, offset + length);
        for (int index = 0; index < bytes.length; index++) {
            // Each byte is XORed with key and then with 0x78.
            bytes[index] = (byte) (bytes[index] ^ key ^ 0x78);
        }
        return new String(bytes);
    }

    public static void A01() {
        A03 = new byte[]{};
    }

    public static void A02() {
        A04 = new String[]{"Jd4Qv8Xk2Nb6", "tR3mZ9wC1yH5", "Gs7pL0fU", "Ko2Wb8Ei",
                "Vn5Ya1Dq", "cX6hT0rM4uJ9", "Pz3Ng7Sl", "Bf8Kj2Ow"};
    }

    @Override
    public final void AAB(Qb httpResponse) {
        KG.A05(A00(78, 10, 40), A00(51, 27, 87), A00(0, 8, 30));
        // A null response is logged but otherwise dropped: neither KR.A06 nor KV.A0J is called.
        if (httpResponse != null) {
            String response = httpResponse.A5n();
            KR.A06(this.A01);
            if (A04[5].length() != A04[1].length()) {
                throw new RuntimeException();
            }
            A04[2] = "";
            KV.A0J(this.A02, response, this.A00, this.A01);
        }
    }

    private final void A03(Qp failure) {
        // KR.A06 runs before any parsing, so it happens on every Qp failure path.
        KR.A06(this.A01);
        try {
            Qb errorResponse = failure.A00();
            if (errorResponse != null) {
                String errorMessage = errorResponse.A5n();
                // The raw body goes to the parser from KV.A02 with the stored time; the kind of
                // its result decides whether a structured error is reported.
                KY result = KV.A02(this.A02).A07(KV.A01(this.A02), errorMessage, this.A00);
                if (result.A01() == KX.A03) {
                    TS errorResult = (TS) result;
                    String parsedMessage = errorResult.A04();
                    // Unknown codes fall back to ERROR_MESSAGE; the parsed message replaces the
                    // raw body only when it is non-null.
                    AdErrorType errorType = AdErrorType.adErrorTypeFromCode(errorResult.A03(), AdErrorType.ERROR_MESSAGE);
                    if (parsedMessage != null) {
                        errorMessage = parsedMessage;
                    }
                    KV.A01(this.A02).A0D().A2k(Lv.A01(KV.A00(this.A02)), errorType.getErrorCode(), errorMessage, errorType.isPublicError());
                    KV.A0G(this.A02, K2.A01(errorType, errorMessage));
                    return;
                }
            }
        } catch (JSONException e) {
            // An unparseable body is reported as a network error; the logged message is a prefix
            // plus the parser's exception text, while the K2 result keeps the failure's own
            // message.
            AdErrorType adErrorType = AdErrorType.NETWORK_ERROR;
            String message = failure.getMessage();
            KV.A01(this.A02).A0D().A2k(Lv.A01(KV.A00(this.A02)), adErrorType.getErrorCode(), A00(15, 15, 30) + e.getMessage(), adErrorType.isPublicError());
            KV.A0G(this.A02, K2.A01(adErrorType, message));
            return;
        }
        // Reached when there is no error body or the parse result is not of kind KX.A03.
        AdErrorType adErrorType = AdErrorType.NETWORK_ERROR;
        String message = failure.getMessage();
        _0R logger = KV.A01(this.A02).A0D();
        long elapsedMs = Lv.A01(KV.A00(this.A02));
        int errorCode = adErrorType.getErrorCode();
        boolean publicError = adErrorType.isPublicError();
        if (A04[2].length() == 29) {
            throw new RuntimeException();
        }
        A04[4] = "";
        logger.A2k(elapsedMs, errorCode, message, publicError);
        KV.A0G(this.A02, K2.A01(adErrorType, message));
    }

    @Override
    public final void AAX(Exception exception) {
        KG.A05(A00(88, 7, 7), A00(30, 21, 101), A00(8, 7, 114));
        // Exact class match: a subclass of Qp is not routed to A03 and is handled as a plain
        // exception, which also skips KR.A06.
        if (Qp.class.equals(exception.getClass())) {
            A03((Qp) exception);
            return;
        }
        AdErrorType adErrorType = AdErrorType.NETWORK_ERROR;
        String message = exception.getMessage();
        KV.A01(this.A02).A0D().A2k(Lv.A01(KV.A00(this.A02)), adErrorType.getErrorCode(), message, adErrorType.isPublicError());
        KV.A0G(this.A02, K2.A01(adErrorType, message));
    }
}
