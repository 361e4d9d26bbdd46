/*
 * Applies a Glide bitmap transformation that blurs an image with RenderScript. It shrinks the
 * source to a quarter of its width and height and runs ScriptIntrinsicBlur on that copy. The
 * constructor halves and clamps the requested radius. The clamped radius and the needBlur flag
 * together drive equals, hashCode and the disk cache key, so Glide treats two transformations with
 * the same effective blur as one cache entry.
 */
package com.easefun.torlevo.livecommon.module.utils.imageloader.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class PLVBlurTransformation extends BitmapTransformation {
    private static final String ID = "PLVBlurTransformation";
    private final Context context;
    /**
     * Half the requested radius, clamped to 1..25, which is the range ScriptIntrinsicBlur accepts:
     * 10 gives 5, 60 gives 25, and 1 gives 1 because 1/2 is 0.
     */
    private final int blurRadius;
    /**
     * False for a zero or negative request. Such a request still stores radius 1 after clamping,
     * so this flag is what tells it apart from a real radius of 2 or 3.
     */
    private final boolean needBlur;

    public PLVBlurTransformation(Context context, int blurRadius) {
        super();
        this.context = context.getApplicationContext();
        this.blurRadius = Math.min(Math.max(blurRadius / 2, 1), 25);
        this.needBlur = blurRadius > 0;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (!needBlur) {
            return toTransform;
        }
        // The output stays a quarter of the source size and is not scaled back up, so 400x300
        // becomes 100x75. The source needs at least 4 pixels on each side, or a dimension divides
        // down to 0.
        Bitmap blurredBitmap = Bitmap.createScaledBitmap(toTransform, toTransform.getWidth() / 4, toTransform.getHeight() / 4, false);
        RenderScript rs = RenderScript.create(context);
        Allocation input = Allocation.createFromBitmap(rs, blurredBitmap, Allocation.MipmapControl.MIPMAP_NONE,
                Allocation.USAGE_SCRIPT);
        Allocation output = Allocation.createTyped(rs, input.getType());
        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        script.setRadius(blurRadius);
        script.setInput(input);
        script.forEach(output);
        Bitmap result = Bitmap.createBitmap(blurredBitmap.getWidth(), blurredBitmap.getHeight(), blurredBitmap.getConfig());
        output.copyTo(result);
        // The RenderScript context and the shrunken copy are released here; the returned bitmap is
        // a fresh one that does not depend on either.
        rs.destroy();
        blurredBitmap.recycle();
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Requests of 10 and 11 compare equal, since both clamp to radius 5.
        return o instanceof PLVBlurTransformation && ((PLVBlurTransformation)o).blurRadius == this.blurRadius
                && ((PLVBlurTransformation)o).needBlur == this.needBlur;
    }

    @Override
    public int hashCode() {
        // This stays consistent with equals, which compares the clamped radius and whether blurring runs.
        return ID.hashCode() + blurRadius * 10 + (needBlur ? 0 : 1);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key is the ID followed by the clamped radius, for example "PLVBlurTransformation5",
        // with "-noblur" appended when blurring is skipped.
        messageDigest.update((ID + blurRadius + (needBlur ? "" : "-noblur")).getBytes(CHARSET));
    }
}
