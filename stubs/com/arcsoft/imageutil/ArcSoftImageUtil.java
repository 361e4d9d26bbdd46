// Stand-in for com.arcsoft.imageutil (ArcSoft image util), not served by any registry: only the members this project calls.
package com.arcsoft.imageutil;

import android.graphics.Bitmap;

public final class ArcSoftImageUtil {
    private ArcSoftImageUtil() { }

    /** A buffer for an image of the given size and format. */
    public static byte[] createImageData(int width, int height, ArcSoftImageFormat format) {
        if (format == ArcSoftImageFormat.BGR24) return new byte[width * height * 3];
        return new byte[width * height * 3 / 2];
    }

    /** Writes the bitmap's pixels into data as B, G, R bytes. */
    public static int bitmapToImageData(Bitmap bitmap, byte[] data, ArcSoftImageFormat format) {
        if (bitmap == null || data == null) return ArcSoftImageUtilError.CODE_INVALID_PARAM;
        if (format != ArcSoftImageFormat.BGR24) return ArcSoftImageUtilError.CODE_UNSUPPORTED_FORMAT;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        if (data.length < w * h * 3) return ArcSoftImageUtilError.CODE_INVALID_PARAM;
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            data[i * 3] = (byte) (p & 0xff);
            data[i * 3 + 1] = (byte) ((p >> 8) & 0xff);
            data[i * 3 + 2] = (byte) ((p >> 16) & 0xff);
        }
        return ArcSoftImageUtilError.CODE_SUCCESS;
    }

    /** The bitmap with its width cut down to a multiple of 4 (and height to a multiple of 2 when crop). */
    public static Bitmap getAlignedBitmap(Bitmap bitmap, boolean crop) {
        if (bitmap == null) return null;
        int w = bitmap.getWidth() & ~3;
        int h = crop ? bitmap.getHeight() & ~1 : bitmap.getHeight();
        if (w == bitmap.getWidth() && h == bitmap.getHeight()) return bitmap;
        if (w == 0 || h == 0) return null;
        return Bitmap.createBitmap(bitmap, 0, 0, w, h);
    }
}
