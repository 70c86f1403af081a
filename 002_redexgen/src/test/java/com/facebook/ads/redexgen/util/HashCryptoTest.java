package com.facebook.ads.redexgen.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HashCryptoTest {
    @Test
    public void hashUtilsHashesFilesAndBytes() throws Exception {
        File file = File.createTempFile("hash", ".bin");
        byte[] content = new byte[3000];
        for (int i = 0; i < content.length; i++) {
            content[i] = (byte) i;
        }
        Files.write(file.toPath(), content);
        // the digest the code names, through its own decode method
        String expected = HashUtils.toHexString(
                MessageDigest.getInstance(HashUtils.decodeString(46, 3, 41)).digest(content));
        assertEquals(expected, HashUtils.fileHash(file));
        assertEquals(expected, HashUtils.pathHash(file.getPath()));
        assertEquals(HashUtils.toHexString(new byte[]{10, -1}), HashUtils.toHexStringPadded(new byte[]{10, -1}));
        assertEquals("0aff", HashUtils.toHexString(new byte[]{10, -1}));
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
                HashUtils.hash("abc".getBytes(), HashAlgorithm.DEFAULT));

        file.delete();
        Exception missing = assertThrows(Exception.class, () -> HashUtils.fileHash(file));
        assertEquals(HashUtils.decodeString(0, 33, 55), missing.getMessage());
    }

    @Test
    public void aesCryptoXorsAndItsEmptyTableStopsEncryption() throws Throwable {
        assertArrayEquals(new byte[]{3, 0}, AesCrypto.xorBytes(new byte[]{1, 2}, new byte[]{2, 2}));
        // a second call passes the check the first one rewrote
        assertArrayEquals(new byte[]{0}, AesCrypto.xorBytes(new byte[]{7}, new byte[]{7}));
        // every message and cipher name comes from the emptied byte table
        assertThrows(ArrayIndexOutOfBoundsException.class,
                () -> AesCrypto.xorBytes(new byte[]{1}, new byte[]{1, 2}));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> AesCrypto.xorBytes(null, null));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> AesCrypto.encrypt("text", "0123456789abcdef"));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> AesCrypto.encrypt("", null));
        assertThrows(ArrayIndexOutOfBoundsException.class,
                () -> AesCrypto.encryptWithKey("text", "id|0123456789abcdef"));
    }

    @Test
    public void apkHashCacheHashesTheApkOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File apk = File.createTempFile("app", ".apk");
        Files.write(apk.toPath(), new byte[]{1, 2, 3});
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        info.applicationInfo.publicSourceDir = apk.getPath();
        shadowOf(app.getPackageManager()).installPackage(info);
        ApkHashCache.instance = null;
        ApkHashCache cache = ApkHashCache.getInstance(app, CollectionMode.MINIMAL, "missing.txt");
        assertSame(cache, ApkHashCache.getInstance(app, CollectionMode.VALUE, null));
        // the APK's three digests are kept (their hex format is the emptied table's); the asset is missing
        assertEquals(new HashSet<>(Arrays.asList(10003, 10004, 10005)), cache.hashes.keySet());
    }
}
