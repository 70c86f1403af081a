/*
 * Collects facts about the host app and device through the shared context A00: package name,
 * version code and name, app label, installer package, carrier name, manufacturer, model, OS
 * release, and whether one permission is granted. A07 supplies the package name that A04, A05, A06
 * and A0B look up. In those four methods a thrown lookup is reported through A00.A06() with
 * _8m.A19 and the throwable wrapped in _8n. The method then returns 0 or the fallback value A00(0,
 * 0, 54).
 */
package com.facebook.ads.redexgen.X;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Arrays;

public final class _8w {
    public static byte[] A01;
    public static String[] A02;
    public static final String A03;
    public final _8J A00;

    // Decodes a string from the encoded byte table.
    public static String A00(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A01, offset, offset + length);
        // Each byte is lowered by the key and then by 19, with byte arithmetic wrapping. The
        // result is read with the platform default charset.
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] - key);
            bytes[i] = (byte) (bytes[i] - 19);
        }
        return new String(bytes);
    }

    /**
     * Fills the eight-entry table A02 that A08 and A09 check and overwrite. The static block runs
     * it first, so the table is set before any instance method reads it.
     */
    public static void A02() {
        String[] strings = new String[8];
        strings[0] = "bOKStv3MbsV8Ca3IZmNC5ubz";
        strings[1] = "r93mKJgY7uI6E3SrhspxtpLILyh5B";
        strings[2] = "r5vxZZI6ou66AvE8n";
        strings[3] = "qHTg5ciGOp7FIX8jbj9hjvqz";
        strings[4] = "dw7vYLQrYyPmHWYqo7GWWvAgID";
        strings[5] = "6cZdSttRnYa3JFCY7j";
        strings[6] = "pjbxsucx4XG";
        strings[7] = "3yhO5OWxU3";
        A02 = strings;
    }

    public static void A01() {
        A01 = new byte[]{};
    }

    static {
        A02();
        A01();
        // Read once at class load, after both tables are set, so every instance shares this
        // release string.
        A03 = Build.VERSION.RELEASE;
    }

    public _8w(_8J appContext) {
        this.A00 = appContext;
    }

    public final int A03() {
        return LN.A01(this.A00);
    }

    @SuppressLint({"CatchGeneralException"})
    public final int A04() {
        try {
            // Looks up the package named by A07 with no extra flags. An unknown package throws
            // NameNotFoundException, which is reported, and the method returns 0.
            return this.A00.getPackageManager().getPackageInfo(A07(), 0).versionCode;
        } catch (Throwable throwable) {
            this.A00.A06().A8r(A00(45, 7, 31), _8m.A19, new _8n(throwable));
            return 0;
        }
    }

    @SuppressLint({"CatchGeneralException"})
    public final String A05() {
        try {
            ApplicationInfo applicationInfo = this.A00.getPackageManager().getApplicationInfo(A07(), 0);
            CharSequence applicationLabel = this.A00.getPackageManager().getApplicationLabel(applicationInfo);
            // A null or zero-length label is handled like a failed lookup and reaches the
            // fallback.
            if (applicationLabel != null && applicationLabel.length() > 0) {
                return applicationLabel.toString();
            }
        } catch (Throwable throwable) {
            this.A00.A06().A8r(A00(45, 7, 31), _8m.A19, new _8n(throwable));
        }
        return A00(0, 0, 54);
    }

    @SuppressLint({"CatchGeneralException"})
    public final String A06() {
        String versionName;
        try {
            versionName = this.A00.getPackageManager().getPackageInfo(A07(), 0).versionName;
        } catch (Throwable throwable) {
            // Unlike A04 and A05, a failure here is reported through A99 instead of A8r.
            this.A00.A06().A99(A00(45, 7, 31), _8m.A19, new _8n(throwable));
            versionName = null;
        }
        return TextUtils.isEmpty(versionName) ? A00(0, 0, 54) : versionName;
    }

    public final String A07() {
        // Builds an empty-intent activity PendingIntent with request code 0 and no flags. It is
        // used only to ask which package created it.
        PendingIntent pendingIntent = PendingIntent.getActivity(this.A00, 0, new Intent(), 0);
        if (pendingIntent == null) {
            return A00(0, 0, 54);
        }
        // getCreatorPackage exists from API 17. Earlier releases use getTargetPackage, the older
        // name of the same lookup.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? pendingIntent.getCreatorPackage() : pendingIntent.getTargetPackage();
    }

    public final String A08() {
        TelephonyManager telephonyManager = (TelephonyManager) this.A00.getSystemService(A00(52, 5, 60));
        if (telephonyManager != null) {
            String networkOperatorName = telephonyManager.getNetworkOperatorName();
            // Throws if the string table does not hold the expected character.
            if (A02[2].charAt(10) != '6') {
                throw new RuntimeException();
            }
            // With the initial table, index 10 of entry 2 is '6', so the check passes. Entries 5
            // and 7 are then overwritten, while entry 2 is left as it is.
            String[] table = A02;
            table[5] = "";
            table[7] = "";
            if (networkOperatorName != null && networkOperatorName.length() > 0) {
                return networkOperatorName;
            }
        }
        return A00(0, 0, 54);
    }

    public final String A09() {
        if (Build.MANUFACTURER != null) {
            String manufacturer = Build.MANUFACTURER;
            // Throws if the string table holds matching characters.
            if (A02[3].charAt(20) == A02[0].charAt(20)) {
                throw new RuntimeException();
            }
            // Index 20 holds 'j' and '5' at first, and 'Y' and 'k' after this rewrite, so neither
            // comparison matches.
            String[] table = A02;
            table[3] = "Pzb2N6B2YnfBo87NupwkYYnfYeW";
            table[0] = "ZSC52t7HAaahZ7A771YDkEyd";
            if (manufacturer.length() > 0) {
                return Build.MANUFACTURER;
            }
        }
        return A00(0, 0, 54);
    }

    public final String A0A() {
        return (Build.MODEL == null || Build.MODEL.length() <= 0) ? A00(0, 0, 54) : Build.MODEL;
    }

    @SuppressLint({"CatchGeneralException"})
    public final String A0B() {
        try {
            String packageName = A07();
            // A null package skips the installer query. An unknown package makes
            // getInstallerPackageName throw IllegalArgumentException, which the catch below
            // reports.
            if (packageName != null) {
                String installerPackageName = this.A00.getPackageManager().getInstallerPackageName(packageName);
                if (installerPackageName != null && installerPackageName.length() > 0) {
                    return installerPackageName;
                }
            }
        } catch (Throwable throwable) {
            this.A00.A06().A99(A00(45, 7, 31), _8m.A19, new _8n(throwable));
        }
        return A00(0, 0, 54);
    }

    public final boolean A0C() {
        // The permission name is decoded from the first 45 bytes of the table. The result is true
        // if the calling process or this app holds it.
        return this.A00.checkCallingOrSelfPermission(A00(0, 45, 83)) == PackageManager.PERMISSION_GRANTED;
    }
}
