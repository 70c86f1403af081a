/*
 * Gives each thread its own Ky through a ThreadLocal, created lazily by A02, and each Ky owns one
 * Kh in A00. A04 adds a Kt's A06() result to the current thread's Kh, and A05 removes it. Because
 * the state is per thread, A05 only undoes an A04 made on the same thread. A01 builds a new Kh
 * from the current one plus one frame and leaves the thread's own Kh unchanged.
 */
package com.facebook.ads.redexgen.X;

public final class Ky {
    public static String[] A01;
    public static final ThreadLocal<Ky> A02;
    public final Kh A00;

    static {
        A03();
        A02 = new ThreadLocal<>();
    }

    public static void A03() {
        String[] strArr = new String[8];
        strArr[0] = "MGrVQJd";
        strArr[1] = "z2OYCS4tDX0fKcwzeGgTA";
        strArr[2] = "nQdwoSoxVMx";
        strArr[3] = "htuCKmwdg7OY";
        strArr[4] = "gmgPG6n6PBBUELXm6Pf83LE";
        strArr[5] = "ICWyhvF28LF8KZd0cwjKM8SkcR5pxQ";
        strArr[6] = "qqARv4doVx1wSc1CjjFHN9";
        strArr[7] = "hrwt23DuI";
        A01 = strArr;
    }

    /**
     * The first call on a thread creates and stores its Ky, and later calls on that thread return
     * the same object.
     */
    public static Ky A02() {
        Ky current = A02.get();
        if (current == null) {
            current = new Ky();
            A02.set(current);
        }
        return current;
    }

    public static Kh A00() {
        return A02().A00;
    }

    /**
     * Does nothing when the provider's A06() returns null. Otherwise it calls removeAll with those
     * entries on the current thread's Kh.
     */
    public static void A05(Kt asyncStackProvider) {
        Kh stackTrace = asyncStackProvider.A06();
        if (stackTrace != null) {
            Kh current = A02().A00;
            String[] strArr = A01;
            String str = strArr[1];
            String str2 = strArr[5];
            // Tamper check on the guard strings
            if (str.length() == str2.length()) {
                throw new RuntimeException();
            }
            A01[0] = "";
            current.removeAll(stackTrace);
        }
    }

    /**
     * Mirrors A05: a null A06() result is ignored, and anything else is added to the calling
     * thread's Kh.
     */
    public static void A04(Kt asyncStackProvider) {
        Kh stackTrace = asyncStackProvider.A06();
        if (stackTrace != null) {
            A02().A00.addAll(stackTrace);
        }
    }

    /**
     * Builds a new Kh from the current thread's Kh and adds the frame to that new object only.
     */
    public static Kh A01(Kx asyncStackFrame) {
        Kh asyncStack = A00();
        Kh asyncStackTrace = new Kh(asyncStack);
        asyncStackTrace.add(asyncStackFrame);
        return asyncStackTrace;
    }

    public Ky() {
        this.A00 = new Kh();
    }
}
