/*
 * Looks up installed-package details through the context's PackageManager, returning null instead
 * of throwing when the name is empty, the manager is absent or the lookup fails.
 * getKnownPackageInfo and isPackageInstalled both go through getPackageInfo, the first with a
 * fixed name decoded from a static byte table that the initializer fills before use.
 */
package com.facebook.ads.redexgen.util;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class PackageLookup {
    public static byte[] encodedBytes;

    static {
        initBytes();
    }

    @Nullable
    public static PackageInfo getKnownPackageInfo(AppContext context) {
        return getPackageInfo(context, decodeString(0, 19, 49));
    }

    @SuppressLint({"CatchGeneralException"})
    @Nullable
    public static PackageInfo getPackageInfo(AppContext context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return null;
        }
        try {
            // GET_ACTIVITIES asks for the package's activities to be included in the returned
            // PackageInfo.
            return packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        } catch (RuntimeException e) {
            // Any runtime failure from the manager is also turned into null, so callers only ever
            // see found or not found.
            return null;
        }
    }

    // Decodes a slice of the encoded byte table into a string.
    public static String decodeString(int start, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedBytes, start, start + length);
        for (int i = 0; i < bytes.length; i++) {
            // Each byte is XORed with the key and then with 108.
            bytes[i] = (byte) ((bytes[i] ^ key) ^ 108);
        }
        return new String(bytes);
    }

    public static void initBytes() {
        encodedBytes = new byte[]{62, 50, 48, 115, 59, 60, 62, 56, 63, 50, 50, 54, 115, 54, 60, 41, 60, 51, 60};
    }

    public static boolean isPackageInstalled(AppContext context, String packageName) {
        // A false result covers both an absent package and any lookup failure caught above.
        return getPackageInfo(context, packageName) != null;
    }
}
