package com.teldatro.edit.view;

import android.graphics.Bitmap;

/** Mosaic version of a picture: square blocks, each filled with its top-left pixel's colour. */
public class MosaicUtil {

    public static Bitmap getMosaic(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int block = Math.max(4, Math.max(width, height) / 60);
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int y = 0; y < height; y += block) {
            for (int x = 0; x < width; x += block) {
                int color = pixels[y * width + x];
                for (int yy = y; yy < Math.min(y + block, height); yy++) {
                    for (int xx = x; xx < Math.min(x + block, width); xx++) {
                        pixels[yy * width + xx] = color;
                    }
                }
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }
}
