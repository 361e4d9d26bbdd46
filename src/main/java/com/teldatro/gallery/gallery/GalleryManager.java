package com.teldatro.gallery.gallery;

import android.content.Context;
import android.content.Intent;

import com.teldatro.gallery.gallery.activity.PhotoMarkActivity;
import com.teldatro.gallery.gallery.model.PhotoInfo;

import java.util.List;

/**
 * Entry to the photo/video picker. The app sets its {@link CoreConfig} once ({@link #init}); each
 * opening keeps its {@link FunctionConfig}, request code and {@link OnHandlerResultCallback} here,
 * where the picker screens read them, and starts the picker screen.
 */
public class GalleryManager {

    private static CoreConfig mCoreConfig;
    private static ThemeConfig mThemeConfig;
    private static FunctionConfig mCurrentFunctionConfig;
    private static FunctionConfig mGlobalFunctionConfig;
    private static int mRequestCode;
    private static OnHandlerResultCallback mCallback;

    public static void init(CoreConfig coreConfig) {
        mCoreConfig = coreConfig;
        mThemeConfig = coreConfig.getThemeConfig();
        mGlobalFunctionConfig = coreConfig.getFunctionConfig();
    }

    public static CoreConfig getCoreConfig() {
        return mCoreConfig;
    }

    public static ThemeConfig getGalleryTheme() {
        return mThemeConfig;
    }

    public static FunctionConfig getFunctionConfig() {
        return mCurrentFunctionConfig;
    }

    /** A copy of the app-wide function config (null before {@link #init} or without one). */
    public static FunctionConfig copyGlobalFuncationConfig() {
        return mGlobalFunctionConfig == null ? null : mGlobalFunctionConfig.clone();
    }

    public static int getRequestCode() {
        return mRequestCode;
    }

    public static OnHandlerResultCallback getCallback() {
        return mCallback;
    }

    /** Opens the picker for one photo, as {@code config} allows. */
    public static void openGallerySingle(int requestCode, FunctionConfig config, OnHandlerResultCallback callback) {
        open(requestCode, config, 1004, -1, callback);
    }

    /**
     * Opens the picker for up to {@code maxSize} files of {@code selectType} (1001 photos, 1002
     * videos), videos limited to {@code videoLimit}, with the app-wide options.
     */
    public static void openGalleryAllMuti(int requestCode, int maxSize, int selectType, int videoLimit,
                                          OnHandlerResultCallback callback) {
        FunctionConfig config = copyGlobalFuncationConfig();
        if (config == null) {
            config = new FunctionConfig.Builder().build();
        }
        FunctionConfig.Builder builder = new FunctionConfig.Builder()
                .setMutiSelectMaxSize(maxSize)
                .setEnableCamera(config.isCamera())
                .setEnableEdit(config.isEditPhoto())
                .setEnableCrop(config.isCrop())
                .setEnableRotate(config.isRotate())
                .setEnablePreview(config.isEnablePreview())
                .setEditOnly(config.isEditOnly())
                .setHasOriginal(config.isHasOriginal())
                .setMp4Only(config.isMp4Only())
                .setCameraFacing(config.getCameraFacing())
                .setMiniImageSize(config.getMiniImageSize())
                .setMiniVideoDuration(config.getMiniVideoDuration())
                .setImageLimit(config.getImageLimit())
                .setSelected(config.getSelectedList())
                .setFilter(config.getFilterList());
        open(requestCode, builder.build(), selectType, videoLimit, callback);
    }

    private static void open(int requestCode, FunctionConfig config, int selectType, int videoLimit,
                             OnHandlerResultCallback callback) {
        if (mCoreConfig == null || mCoreConfig.getImageLoader() == null) {
            if (callback != null) {
                callback.onHandlerFailure(requestCode, "gallery is not initialized");
            }
            return;
        }
        if (config == null) {
            if (callback != null) {
                callback.onHandlerFailure(requestCode, "no function config");
            }
            return;
        }
        mRequestCode = requestCode;
        mCallback = callback;
        mCurrentFunctionConfig = config;
        Context context = mCoreConfig.getContext();
        Intent intent = new Intent(context, PhotoMarkActivity.class);
        intent.putExtra("select_type", selectType);
        if (videoLimit > 0) {
            intent.putExtra(PhotoMarkActivity.INTENT_FLOAT_VIDEO_LIMIT, (float) videoLimit);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Result of one opening: the chosen files, or why none came back. */
    public interface OnHandlerResultCallback {

        void onHandlerSuccess(int requestCode, boolean isOriginal, List<PhotoInfo> resultList);

        void onHandlerFailure(int requestCode, String errorMsg);

        default void onHandlerCancel() {
        }
    }
}
