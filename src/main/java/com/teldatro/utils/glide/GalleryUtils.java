package com.teldatro.utils.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.teldatro.edit.EditManager;
import com.teldatro.gallery.gallery.CoreConfig;
import com.teldatro.gallery.gallery.FunctionConfig;
import com.teldatro.gallery.gallery.GalleryManager;
import com.teldatro.gallery.gallery.ImageLoader;
import com.teldatro.gallery.gallery.ThemeConfig;
import com.teldatro.gallery.gallery.model.PhotoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's entry to the photo/video picker ({@link GalleryManager}) and the image editor
 * ({@link EditManager}). {@link #setGalleryTheme} sets the picker up once (the base screen calls it
 * while no core config exists); every opening keeps the app-wide options and changes only what its
 * arguments name. Select types: 1001 photos, 1002 videos, 1003 both.
 */
public class GalleryUtils {

    public static final int REQUEST_CODE_GALLERY = 1000;
    public static final int REQUEST_CODE_CAMERA = 1001;
    public static final int REQUEST_CODE_EDIT = 1002;
    public static final int REQUEST_CODE_CROP = 1003;

    public static final int TYPE_IMAGE = 1001;
    public static final int TYPE_VIDEO = 1002;
    public static final int TYPE_ALL = 1003;

    private static Context sContext;
    private static ThemeConfig sThemeConfig;

    /** Sets the picker up with the app's theme, the Glide loader and the default options. */
    public static void setGalleryTheme(Context context) {
        if (context == null) {
            return;
        }
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sThemeConfig = new ThemeConfig.Builder().build();
        GalleryManager.init(new CoreConfig(sContext, new GlideImageLoader(), sThemeConfig, defaultBuilder().build(), null));
    }

    /** Puts the default options back (an opening with its own options may have changed them). */
    public static void updateConfig() {
        if (sContext == null && GalleryManager.getCoreConfig() != null) {
            sContext = GalleryManager.getCoreConfig().getContext();
        }
        if (sContext != null) {
            initWith(defaultBuilder().build());
        }
    }

    // ---- single photo ----

    public static void showGallerySingle(GalleryManager.OnHandlerResultCallback callback) {
        GalleryManager.openGallerySingle(REQUEST_CODE_GALLERY, defaultBuilder().build(), callback);
    }

    public static void showGallerySingleWithCrop(GalleryManager.OnHandlerResultCallback callback) {
        GalleryManager.openGallerySingle(REQUEST_CODE_CROP, defaultBuilder().setEnableCrop(true).build(), callback);
    }

    /** Takes one photo: the picker opened for a single photo with its camera button. */
    public static void showCamera(Context context, GalleryManager.OnHandlerResultCallback callback) {
        if (GalleryManager.getCoreConfig() == null) {
            setGalleryTheme(context);
        }
        openWith(defaultBuilder().setEnableCamera(true).build(), REQUEST_CODE_CAMERA, 1, TYPE_IMAGE, -1, callback);
    }

    // ---- several photos ----

    public static void showGalleryMuti(int count, GalleryManager.OnHandlerResultCallback callback) {
        GalleryManager.openGalleryAllMuti(REQUEST_CODE_GALLERY, count, TYPE_IMAGE, -1, callback);
    }

    /** Up to {@code count} photos; {@code hasOriginal} offers the original-size option, {@code imageLimit} in MB. */
    public static void showGalleryMuti(int count, boolean hasOriginal, float imageLimit,
                                       GalleryManager.OnHandlerResultCallback callback) {
        openWith(defaultBuilder().setHasOriginal(hasOriginal).setImageLimit(imageLimit).build(),
                REQUEST_CODE_GALLERY, count, TYPE_IMAGE, -1, callback);
    }

    /** As {@link #showGalleryMuti(int, boolean, float, GalleryManager.OnHandlerResultCallback)}, videos too, limited to {@code videoLimit}. */
    public static void showGalleryMutiWithVideoLimit(int count, boolean hasOriginal, float imageLimit, int videoLimit,
                                                     GalleryManager.OnHandlerResultCallback callback) {
        openWith(defaultBuilder().setHasOriginal(hasOriginal).setImageLimit(imageLimit).build(),
                REQUEST_CODE_GALLERY, count, TYPE_ALL, videoLimit, callback);
    }

    /** As above; {@code takePhoto} false hides the picker's camera entry. */
    public static void showGalleryMutiWithVideoLimit(int count, boolean hasOriginal, float imageLimit, int videoLimit,
                                                     GalleryManager.OnHandlerResultCallback callback, boolean takePhoto) {
        openWith(defaultBuilder().setEnableCamera(takePhoto).setHasOriginal(hasOriginal).setImageLimit(imageLimit).build(),
                REQUEST_CODE_GALLERY, count, TYPE_ALL, videoLimit, callback);
    }

    // ---- photos and/or videos by select type ----

    public static void openGalleryAllMuti(int count, int selectType, GalleryManager.OnHandlerResultCallback callback) {
        openWith(defaultBuilder().build(), REQUEST_CODE_GALLERY, count, selectType, -1, callback);
    }

    public static void openGalleryAllMutiWithVideoLimit(int count, int selectType, int videoLimit,
                                                        GalleryManager.OnHandlerResultCallback callback) {
        openWith(defaultBuilder().build(), REQUEST_CODE_GALLERY, count, selectType, videoLimit, callback);
    }

    public static void openGalleryAllMutiNoCameraBtn(int count, int selectType,
                                                     GalleryManager.OnHandlerResultCallback callback) {
        openWith(defaultBuilder().setEnableCamera(false).build(), REQUEST_CODE_GALLERY, count, selectType, -1, callback);
    }

    public static void openGalleryAllMutiNoCameraBtnWithVideoLimit(int count, int selectType, int videoLimit,
                                                                   GalleryManager.OnHandlerResultCallback callback) {
        openWith(defaultBuilder().setEnableCamera(false).build(), REQUEST_CODE_GALLERY, count, selectType, videoLimit,
                callback);
    }

    /** The flutter pages' picker: as {@link #openGalleryAllMutiWithVideoLimit}. */
    public static void openFlutterGalleryAllMuti(int count, int selectType, int videoLimit,
                                                 GalleryManager.OnHandlerResultCallback callback) {
        openGalleryAllMutiWithVideoLimit(count, selectType, videoLimit, callback);
    }

    // ---- editor ----

    /**
     * Opens the image editor on {@code path}, writing to {@code outPath}; the edited picture comes
     * back as one PhotoInfo, a cancel as a failure.
     */
    public static void openImageEdit(String path, String outPath, final GalleryManager.OnHandlerResultCallback callback) {
        Context context = sContext;
        if (context == null && GalleryManager.getCoreConfig() != null) {
            context = GalleryManager.getCoreConfig().getContext();
        }
        if (context == null) {
            if (callback != null) {
                callback.onHandlerFailure(REQUEST_CODE_EDIT, "gallery is not initialized");
            }
            return;
        }
        EditManager.startEditManager(context, path, outPath, new EditManager.OnHandlerResultCallback() {
            @Override
            public void onHandlerSuccess(String uri, long length, int width, int height) {
                if (callback != null) {
                    List<PhotoInfo> list = new ArrayList<>();
                    list.add(new PhotoInfo(uri, length, width, height));
                    callback.onHandlerSuccess(REQUEST_CODE_EDIT, false, list);
                }
            }

            @Override
            public void onHandlerCancle() {
                if (callback != null) {
                    callback.onHandlerFailure(REQUEST_CODE_EDIT, "cancel");
                }
            }
        });
    }

    // ---- helpers ----

    /** The app-wide options: preview, camera, editing and rotation on, no crop. */
    private static FunctionConfig.Builder defaultBuilder() {
        return new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableEdit(true)
                .setEnableRotate(true)
                .setEnablePreview(true)
                .setEnableCrop(false);
    }

    /** Opens with {@code config} as the app-wide options for this opening, then puts the defaults back. */
    private static void openWith(FunctionConfig config, int requestCode, int count, int selectType, int videoLimit,
                                 GalleryManager.OnHandlerResultCallback callback) {
        if (sContext != null) {
            initWith(config);
        }
        GalleryManager.openGalleryAllMuti(requestCode, count, selectType, videoLimit, callback);
        if (sContext != null) {
            initWith(defaultBuilder().build());
        }
    }

    private static void initWith(FunctionConfig config) {
        CoreConfig old = GalleryManager.getCoreConfig();
        ImageLoader loader = old != null && old.getImageLoader() != null ? old.getImageLoader() : new GlideImageLoader();
        ThemeConfig theme = old != null && old.getThemeConfig() != null ? old.getThemeConfig()
                : (sThemeConfig != null ? sThemeConfig : new ThemeConfig.Builder().build());
        GalleryManager.init(new CoreConfig(sContext, loader, theme, config,
                old != null ? old.getPauseOnScrollListener() : null));
    }

    /** The picker's thumbnails through Glide. */
    public static class GlideImageLoader implements ImageLoader {

        @Override
        public void displayImage(Activity activity, String path, ImageView imageView, Drawable defaultDrawable,
                                 int width, int height) {
            if (activity == null || activity.isFinishing() || imageView == null) {
                return;
            }
            RequestOptions options = new RequestOptions().placeholder(defaultDrawable).error(defaultDrawable);
            if (width > 0 && height > 0) {
                options = options.override(width, height);
            }
            Glide.with(activity).load(path).apply(options).into(imageView);
        }

        @Override
        public void clearMemoryCache() {
            if (sContext != null) {
                Glide.get(sContext).clearMemory();
            }
        }
    }
}
