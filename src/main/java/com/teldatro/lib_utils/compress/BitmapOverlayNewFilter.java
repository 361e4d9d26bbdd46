/*
 * Draws a bitmap as an overlay on each frame through OpenGL ES, building on BaseOverlayGlFilter,
 * which takes either a rectangle or a Transform for placement. The image comes either from a
 * Bitmap handed in directly or from a file or content Uri that is decoded during init. init must
 * run first, with a GL context current, because it turns the image into a texture whose id apply
 * then draws on every frame. release frees the base class resources first and then deletes that
 * texture.
 */
package com.teldatro.lib_utils.compress;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.net.Uri;
import android.opengl.GLES20;
import android.util.Log;

import com.linkedin.android.litr.filter.Transform;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * 简单的位图水印滤镜
 */
public class BitmapOverlayNewFilter extends BaseOverlayGlFilter {
    private final static String TAG = BitmapOverlayNewFilter.class.getSimpleName();
    private Context context;
    private Uri bitmapUri;
    private Bitmap bitmap;
    /**
     * Starts negative, so apply draws nothing until init stores a texture id, and it keeps that
     * value when init gets no image.
     */
    private int overlayTextureID = -12346;

    public BitmapOverlayNewFilter(Context context, Uri bitmapUri, RectF overlayRect) {
        super(overlayRect);
        this.context = context;
        this.bitmapUri = bitmapUri;
    }

    public BitmapOverlayNewFilter(Context context, Uri bitmapUri, Transform transform) {
        super(transform);
        this.context = context;
        this.bitmapUri = bitmapUri;
    }

    /**
     * Leaves context and bitmapUri null, so init takes the bitmap branch and never decodes a Uri.
     */
    public BitmapOverlayNewFilter(Bitmap bitmap, Transform transform) {
        super(transform);
        this.bitmap = bitmap;
    }

    @Override
    public void init() {
        super.init();
        if (bitmap != null) {
            Bitmap normalized = ensureArgb8888(bitmap);
            overlayTextureID = createOverlayTexture(normalized);
            // Only a converted copy is recycled here; the bitmap the caller passed in is left
            // alive for the caller.
            if (normalized != bitmap) {
                normalized.recycle();
            }
            return;
        }
        // Reached only through the Uri constructors; a null result leaves overlayTextureID
        // unchanged, so apply skips drawing.
        Bitmap decodedBitmap = decodeBitmap(bitmapUri);
        if (decodedBitmap != null) {
            overlayTextureID = createOverlayTexture(decodedBitmap);
            // No other reference to the decoded bitmap is kept, so it is recycled once the texture
            // has been created from it.
            decodedBitmap.recycle();
        }
    }

    @Override
    public void apply(long currentTimeUs) {
        // Skips drawing for frames that arrive before init has run or after an image failed to
        // load.
        if (overlayTextureID >= 0) {
            renderOverlayTexture(overlayTextureID);
        }
    }

    @Override
    public void release() {
        super.release();
        int[] textureIds = {overlayTextureID};
        GLES20.glDeleteTextures(1, textureIds, 0);
        overlayTextureID = 0;
    }

    private Bitmap decodeBitmap(Uri uri) {
        Bitmap bmp = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        InputStream inputStream;
        // A file Uri is decoded straight from its path, and a content Uri goes through the
        // ContentResolver; any other scheme is only logged and yields null.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) && uri.getPath() != null) {
            File file = new File(uri.getPath());
            bmp = BitmapFactory.decodeFile(file.getPath(), options);
        } else if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try {
                inputStream = context.getContentResolver().openInputStream(uri);
                if (inputStream != null) {
                    try {
                        bmp = BitmapFactory.decodeStream(inputStream, null, options);
                    } finally {
                        // Closing in finally frees the stream even if decoding throws.
                        inputStream.close();
                    }
                }
            } catch (FileNotFoundException e) {
                // FileNotFoundException extends IOException, so it has to be caught before the
                // broader handler below.
                Log.e(TAG, "Unable to open overlay image Uri " + uri, e);
            } catch (IOException e) {
                // A failed close is only logged, and a bitmap that was already decoded is still
                // returned.
                Log.w(TAG, "Failed to close overlay image stream " + uri, e);
            }
        } else {
            Log.e(TAG, "Uri scheme is not supported: " + uri.getScheme());
        }

        if (bmp != null) {
            // inPreferredConfig is only a request to the decoder, so the result is checked again
            // and converted if needed.
            bmp = ensureArgb8888(bmp);
        }
        return bmp;
    }

    /**
     * Returns source itself when it is already ARGB_8888 or when the copy fails, and otherwise
     * returns a new immutable ARGB_8888 copy; callers compare references to tell whether they hold
     * a copy that must be recycled.
     */
    private Bitmap ensureArgb8888(Bitmap source) {
        if (source.getConfig() == Bitmap.Config.ARGB_8888) {
            return source;
        }
        Bitmap converted = source.copy(Bitmap.Config.ARGB_8888, false);
        if (converted == null) {
            Log.w(TAG, "Failed to convert bitmap to ARGB_8888, using original");
            return source;
        }
        return converted;
    }
}
