package com.facebook.ads.redexgen.X;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;

/** Bitmap and stream helpers of the file cache. */
public final class _0M {
    // Decodes an image file, halved while it stays at least maxWidth x maxHeight; null if it is no image.
    @Nullable
    public static Bitmap A03(String path, int maxWidth, int maxHeight, boolean useRgb565) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (maxWidth > 0 && maxHeight > 0 && options.outWidth / (sampleSize * 2) >= maxWidth
                && options.outHeight / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        if (useRgb565) {
            options.inPreferredConfig = Bitmap.Config.RGB_565;
        }
        return BitmapFactory.decodeFile(path, options);
    }

    // Closes a stream, if there is one, ignoring errors.
    public static void A08(@Nullable Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
