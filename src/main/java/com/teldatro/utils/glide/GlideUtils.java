package com.teldatro.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.teldatro.lib_utils.image.ImageDownloadCallback;
import com.teldatro.lib_utils.image.ImageLoader;
import com.teldatro.lib_utils.image.ImageOptions;

/**
 * The older image-loading calls, carried out through ImageLoader so every image goes one way.
 * A placeholder of 0 means none; rounded loads without a radius use ImageLoader's own 15 px.
 */
public class GlideUtils {

    private static final int DEFAULT_RADIUS = 15;

    /** Receives a downloaded picture. */
    public interface IGlideDownLoadCallBack {
        void onGetBitmap(Bitmap bitmap);
    }

    private GlideUtils() {
    }

    public static void create(Context context, Object url, ImageView imageView) {
        ImageLoader.load(context, url, imageView);
    }

    public static void create(Context context, Object url, int placeholder, ImageView imageView) {
        ImageLoader.load(context, url, placeholder, imageView);
    }

    public static void create(Context context, Object url, ImageView imageView, int placeholder) {
        ImageLoader.load(context, url, imageView, placeholder);
    }

    public static void createCircle(Context context, Object url, ImageView imageView) {
        ImageLoader.loadCircle(context, url, imageView);
    }

    public static void createCircle(Context context, Object url, int placeholder, ImageView imageView) {
        ImageLoader.loadCircle(context, url, imageView, placeholder);
    }

    public static void createRound(Context context, Object url, ImageView imageView) {
        ImageLoader.loadRound(context, url, imageView, DEFAULT_RADIUS);
    }

    public static void createRoundo(Context context, Object url, int placeholder, ImageView imageView) {
        ImageLoader.loadRound(context, url, imageView, DEFAULT_RADIUS, placeholder);
    }

    /** Rounded corners of the default radius, as createRound. */
    public static void createRoundV2(Context context, Object url, ImageView imageView) {
        ImageLoader.loadRound(context, url, imageView, DEFAULT_RADIUS);
    }

    public static void createRoundV2(Context context, Object url, ImageView imageView, int radius) {
        ImageLoader.loadRound(context, url, imageView, radius);
    }

    public static void createRoundV2(Context context, Object url, int placeholder, ImageView imageView, int radius) {
        ImageLoader.loadRound(context, url, imageView, radius, placeholder);
    }

    public static void createRoundWithRadius(Context context, int radius, Object url, int placeholder, ImageView imageView) {
        ImageLoader.loadRound(context, url, imageView, radius, placeholder);
    }

    /** Loads without the cache, so a picture that changes under the same url is fetched anew. */
    public static void createWithoutMemory(Context context, Object url, ImageView imageView) {
        ImageLoader.load(context, url, imageView, new ImageOptions.Builder().skipCache(true).build());
    }

    /** Downloads the picture; the callback gets it on success only. */
    public static void downLoad(Context context, Object url, IGlideDownLoadCallBack callBack) {
        ImageLoader.download(context, url, new ImageDownloadCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                if (callBack != null) {
                    callBack.onGetBitmap(bitmap);
                }
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }
}
