/*
 * Writes and reads Bitmap files for an _03 store, each path guarded by its own flag. A4A, when
 * writing is on, loads the file through _0M.A03 with the configured maximum size and colour mode
 * and may rewrite it as PNG through A03. Any failure there goes to the callback's A8v and leaves
 * as dG. A3A, when reading is on, loads the same way and wraps the outcome in _02, reporting
 * failures to A8k.
 */
package com.facebook.ads.redexgen.X;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

public final class dM implements _03<Bitmap> {
    public static byte[] A06;

    public final int A00;
    public final int A01;
    public final boolean A05;
    public final boolean A03;
    public final boolean A04;
    public final String A02 = dM.class.getSimpleName();

    /**
     * maxWidth lands in A01 and maxHeight in A00, matching the order in which both are later
     * passed to _0M.A03.
     */
    public dM(int maxWidth, int maxHeight, boolean useRgb565, boolean writeEnabled, boolean readEnabled) {
        this.A01 = maxWidth;
        this.A00 = maxHeight;
        this.A05 = useRgb565;
        this.A03 = writeEnabled;
        this.A04 = readEnabled;
    }

    public static _02<Bitmap> A00(Throwable error) {
        return new _02<>(false, null, error);
    }

    // Decodes a string from the byte table.
    public static String A01(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A06, offset, offset + length);
        for (int index = 0; index < bytes.length; index++) {
            // Each byte in the slice has key plus 75 subtracted, wrapping within a byte, before
            // the bytes become a String.
            bytes[index] = (byte) ((bytes[index] - key) - 75);
        }
        return new String(bytes);
    }

    public static void A02() {
        A06 = new byte[]{};
    }

    @Override
    @SuppressLint({"CatchGeneralException"})
    public final void A4A(File file, _0L callback) throws dG {
        if (this.A03) {
            try {
                Bitmap bitmap = _0M.A03(file.getCanonicalPath(), this.A01, this.A00, this.A05);
                if (bitmap != null) {
                    A03(file, bitmap);
                } else {
                    // A file that loads as null is deleted before the dG is raised.
                    file.delete();
                    throw new dG(A01(4, 14, 118));
                }
            } catch (dG e) {
                callback.A8v(e);
                throw e;
            } catch (Throwable error) {
                callback.A8v(error);
                // Any other error, including an IOException from A03 or getCanonicalPath, is
                // reported and then wrapped in a dG with the original as its cause.
                throw new dG(A01(18, 33, 57), error);
            }
        }
    }

    // Re-encodes the bitmap as PNG through a temporary file; bitmaps whose PNG is 3 MiB or more are left as they are.
    private void A03(File file, @Nullable Bitmap bitmap) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = null;
        FileOutputStream tempOutputStream = null;
        FileInputStream tempInputStream = null;
        FileOutputStream fileOutputStream = null;
        if (bitmap == null) {
            return;
        }
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            // 3145728 is 3 × 1024 × 1024 bytes; a PNG of that size or larger leaves the file
            // untouched and A4A still returns normally.
            if (byteArrayOutputStream.size() < 3145728) {
                // The PNG is first written to a sibling path with a fixed suffix, then copied back
                // over the original in 1024-byte chunks, and the sibling is deleted afterwards.
                String tempFilePath = file.getCanonicalPath() + A01(0, 4, 25);
                File tempFile = new File(tempFilePath);
                tempFile.createNewFile();
                tempOutputStream = new FileOutputStream(tempFilePath);
                byteArrayOutputStream.writeTo(tempOutputStream);
                tempOutputStream.flush();
                tempInputStream = new FileInputStream(tempFilePath);
                fileOutputStream = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                while (true) {
                    int bytesRead = tempInputStream.read(buffer);
                    // read returns -1 at end of stream; a zero count also ends the copy.
                    if (bytesRead <= 0) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, bytesRead);
                }
                tempFile.delete();
            }
        } catch (Throwable error) {
            // All four streams, some still null if their step was never reached, go to _0M.A08
            // before the error is rethrown; the success path below does the same.
            _0M.A08(byteArrayOutputStream);
            _0M.A08(tempOutputStream);
            _0M.A08(tempInputStream);
            _0M.A08(fileOutputStream);
            throw error;
        }
        _0M.A08(byteArrayOutputStream);
        _0M.A08(tempOutputStream);
        _0M.A08(tempInputStream);
        _0M.A08(fileOutputStream);
    }

    @Override
    @SuppressLint({"CatchGeneralException"})
    public final _02<Bitmap> A3A(File file, _0L callback) {
        // With reading off, the result is a successful _02 with no bitmap rather than an error.
        if (!this.A04) {
            return new _02<>(true, null);
        }
        try {
            Bitmap bitmap = _0M.A03(file.getCanonicalPath(), this.A01, this.A00, this.A05);
            if (bitmap != null) {
                return new _02<>(true, bitmap);
            }
            // A null load is reported as a failure but the file is kept; only a thrown error
            // deletes it.
            dG ex = new dG(A01(4, 14, 118));
            callback.A8k(ex);
            return A00(ex);
        } catch (Throwable error) {
            file.delete();
            callback.A8k(error);
            return A00(error);
        }
    }

    static {
        A02();
    }
}
