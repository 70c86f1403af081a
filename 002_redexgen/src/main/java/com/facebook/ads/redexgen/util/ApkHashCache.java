/*
 * Computes hex digests of the app's installed APK with three MessageDigest algorithms in a single
 * read pass. In MINIMAL collection mode it also digests one asset file. Each result is stored in
 * the hashes map under a fixed integer id. The constructor does all the work and logs errors
 * instead of throwing them, so after a failure getHash returns null for every id that was not yet
 * stored. getInstance keeps the first instance built in a static field and returns it from then
 * on.
 */
package com.facebook.ads.redexgen.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.annotation.Nullable;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;

@SuppressLint({
        "StringFormatUse",
        "SharedPreferencesUse"
})
public final class ApkHashCache {

    public static ApkHashCache instance;

    public static byte[] encodedBytes;

    // Ids are 10003, 10004 and 10005 for the APK digests and 10010 for the asset digest; each
    // value is the toHex form of a digest.
    public final HashMap<Integer, String> hashes = new HashMap<>();

    static {
        initEncodedBytes();
    }

    @SuppressLint("CatchGeneralException")
    public ApkHashCache(Context context,
                        CollectionMode collectionMode,
                        @Nullable String assetFilePath) {
        try {
            computeApkHashes(context);
            // Modes are compared by id. The asset is hashed only after the APK hashes succeed,
            // since an exception from computeApkHashes skips this call.
            if (collectionMode.getId() == CollectionMode.MINIMAL.getId()) {
                computeAssetHash(context, assetFilePath);
            }
        } catch (Throwable t) {
            ErrorLogger.log(t);
        }
    }

    public static ApkHashCache getInstance(Context context,
                                           CollectionMode collectionMode,
                                           @Nullable String assetFilePath) {
        @SuppressWarnings("VariableNotUsedInsideIf")
        ApkHashCache localInstance = instance;

        // Later calls return the cached object whatever context, mode or path they pass.
        if (localInstance == null) {
            localInstance = new ApkHashCache(context, collectionMode, assetFilePath);
            instance = localInstance;
        }

        return localInstance;
    }

    // Decodes an obfuscated string from the encoded byte table.
    public static String decodeString(int offset, int size, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedBytes, offset, offset + size);
        for (int i = 0; i < bytes.length; i++) {
            // Subtracts key + 1 from each byte with byte wraparound, e.g. key 29 removes 30.
            bytes[i] = (byte) (bytes[i] - key - 1);
        }
        return new String(bytes);
    }

    public static String toHex(byte[] bytes) {
        StringBuilder result = new StringBuilder();

        for (byte aByte : bytes) {
            // The format pattern is decoded again for every byte, and the formatted bytes are
            // appended in input order.
            result.append(String.format(decodeString(0, 4, 29), aByte));
        }

        return result.toString();
    }

    public static void initEncodedBytes() {
        encodedBytes = new byte[]{};
    }

    @Nullable
    public final String getHash(int id) {
        return hashes.get(id);
    }

    private void computeApkHashes(Context context) throws Exception {
        InputStream is = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            // getPackageInfo can throw NameNotFoundException, which ends in the constructor's
            // catch. publicSourceDir is the path of the installed base APK.
            ApplicationInfo appInfo =
                    packageManager.getPackageInfo(context.getPackageName(), 0).applicationInfo;
            final String absolutePath = appInfo.publicSourceDir;
            File apk = new File(absolutePath);
            is = new BufferedInputStream(new FileInputStream(apk), 1024);
            final MessageDigest firstMessageDigest = MessageDigest.getInstance(HashAlgorithm.FIRST.getName());
            final MessageDigest secondMessageDigest = MessageDigest.getInstance(HashAlgorithm.SECOND.getName());
            final MessageDigest thirdMessageDigest = MessageDigest.getInstance(HashAlgorithm.THIRD.getName());
            final byte[] bytes = new byte[1024];
            int count;
            // read returns -1 at end of stream and may fill less than the buffer. Only positive
            // counts are fed, and all three digests see the same bytes in the same order, so one
            // read of the file gives all three results.
            do {
                count = is.read(bytes);
                if (count > 0) {
                    firstMessageDigest.update(bytes, 0, count);
                    secondMessageDigest.update(bytes, 0, count);
                    thirdMessageDigest.update(bytes, 0, count);
                }
            } while (count != -1);

            // The puts run only after the whole file is read, so a read error stores none of the
            // three ids.
            hashes.put(10003, toHex(firstMessageDigest.digest()));
            hashes.put(10004, toHex(secondMessageDigest.digest()));
            hashes.put(10005, toHex(thirdMessageDigest.digest()));
        } finally {
            if (is != null) {
                is.close();
            }
        }
    }

    private void computeAssetHash(Context context, @Nullable String assetFilePath)
            throws Throwable {
        // A null or empty path skips the asset digest, leaving id 10010 absent.
        if (assetFilePath == null || assetFilePath.isEmpty()) {
            return;
        }
        InputStream is = context.getAssets().open(assetFilePath);
        BufferedInputStream bis = new BufferedInputStream(is, 1024);
        try {
            final MessageDigest firstMessageDigest = MessageDigest.getInstance(
                    HashAlgorithm.FIRST.getName());
            byte[] bytes = new byte[1024];
            int countBytes;
            do {
                countBytes = bis.read(bytes);
                if (countBytes > 0) {
                    firstMessageDigest.update(bytes, 0, countBytes);
                }
            } while (countBytes != -1);
            hashes.put(10010, toHex(firstMessageDigest.digest()));
        } catch (Throwable t) {
            // On failure the stream is closed and any close error is swallowed so the original
            // throwable is rethrown; on success the stream is closed after the try block.
            try {
                bis.close();
            } catch (Throwable ignored) {
            }
            throw t;
        }
        bis.close();
    }
}
