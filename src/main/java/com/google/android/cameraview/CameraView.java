package com.google.android.cameraview;

import android.content.Context;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Camera preview on android.hardware.Camera: start() opens the camera of the chosen facing and
 * shows its preview, stop() lets it go. Listeners hear when it opened, closed, failed and when a
 * picture was taken.
 */
public class CameraView extends FrameLayout {

    private static final String TAG = "CameraView";

    public static final int FACING_BACK = 0;
    public static final int FACING_FRONT = 1;

    public static final int FLASH_OFF = 0;
    public static final int FLASH_ON = 1;
    public static final int FLASH_TORCH = 2;
    public static final int FLASH_AUTO = 3;
    public static final int FLASH_RED_EYE = 4;

    public abstract static class Callback {
        public void onCameraOpened(CameraView cameraView) {
        }

        public void onCameraClosed(CameraView cameraView) {
        }

        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }

        public void onCameraError(CameraView cameraView) {
        }
    }

    private final List<Callback> mCallbacks = new ArrayList<>();
    private final SurfaceView mSurfaceView;
    private Camera mCamera;
    private int mFacing = FACING_BACK;
    private int mFlash = FLASH_OFF;
    private float mZoom;
    private Camera.PreviewCallback mPreviewCallback;
    private boolean mSurfaceReady;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSurfaceView = new SurfaceView(context);
        addView(mSurfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mSurfaceReady = true;
                attachPreview();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                mSurfaceReady = false;
                if (mCamera != null) {
                    mCamera.stopPreview();
                }
            }
        });
    }

    public void addCallback(Callback callback) {
        if (callback != null && !mCallbacks.contains(callback)) {
            mCallbacks.add(callback);
        }
    }

    public void removeCallback(Callback callback) {
        mCallbacks.remove(callback);
    }

    /** Frames of the preview go to this callback while the camera is open. */
    public void setPreviewCallback(Camera.PreviewCallback callback) {
        mPreviewCallback = callback;
        if (mCamera != null) {
            mCamera.setPreviewCallback(callback);
        }
    }

    /**
     * Opens the camera of the current facing and starts its preview; listeners get onCameraOpened,
     * or onCameraError when there is no such camera or it cannot be opened.
     */
    public void start() {
        if (mCamera != null) {
            return;
        }
        int id = findCameraId(mFacing);
        if (id < 0) {
            Log.w(TAG, "no camera facing " + mFacing);
            notifyError();
            return;
        }
        try {
            mCamera = Camera.open(id);
        } catch (RuntimeException e) {
            Log.e(TAG, "cannot open camera " + id, e);
            mCamera = null;
            notifyError();
            return;
        }
        if (mCamera == null) {
            notifyError();
            return;
        }
        applyFlash();
        applyZoom();
        mCamera.setPreviewCallback(mPreviewCallback);
        attachPreview();
        for (Callback callback : new ArrayList<>(mCallbacks)) {
            callback.onCameraOpened(this);
        }
    }

    /** Stops the preview and releases the camera; listeners get onCameraClosed. */
    public void stop() {
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
        } catch (RuntimeException e) {
            Log.w(TAG, "stopPreview failed", e);
        }
        mCamera.release();
        mCamera = null;
        for (Callback callback : new ArrayList<>(mCallbacks)) {
            callback.onCameraClosed(this);
        }
    }

    public boolean isCameraOpened() {
        return mCamera != null;
    }

    /** How many cameras the device has. */
    public int getCameraFacingNum() {
        return Camera.getNumberOfCameras();
    }

    public int getCameraFacing() {
        return mFacing;
    }

    /** Switches to FACING_BACK or FACING_FRONT, reopening the camera when it was open. */
    public void setCameraFacing(int facing) {
        if (mFacing == facing) {
            return;
        }
        mFacing = facing;
        if (mCamera != null) {
            stop();
            start();
        }
    }

    public int getFlash() {
        return mFlash;
    }

    public void setFlash(int flash) {
        mFlash = flash;
        applyFlash();
    }

    /** Zoom step between 0 and getMaxZoomLevel(). */
    public void setCameraZoom(float zoom) {
        mZoom = zoom;
        applyZoom();
    }

    public float getCameraZoomLevel() {
        return mZoom;
    }

    public float getMaxZoomLevel() {
        Camera.Parameters parameters = parameters();
        return parameters != null && parameters.isZoomSupported() ? parameters.getMaxZoom() : 0f;
    }

    /**
     * Uses the largest preview size of the open camera whose ratio (landscape, width:height) is
     * closest to ratio; returns whether the preview size changed.
     */
    public boolean setAspectRatio(AspectRatio ratio) {
        Camera.Parameters parameters = parameters();
        if (ratio == null || parameters == null || parameters.getSupportedPreviewSizes() == null) {
            return false;
        }
        float target = ratio.toFloat() >= 1f ? ratio.toFloat() : ratio.inverse().toFloat();
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
            float diff = Math.abs((float) size.width / size.height - target);
            if (best == null || diff < bestDiff - 0.01f
                    || (Math.abs(diff - bestDiff) <= 0.01f && size.width * size.height > best.width * best.height)) {
                best = size;
                bestDiff = diff;
            }
        }
        Camera.Size current = parameters.getPreviewSize();
        if (best == null || (current != null && current.width == best.width && current.height == best.height)) {
            return false;
        }
        try {
            mCamera.stopPreview();
            parameters.setPreviewSize(best.width, best.height);
            mCamera.setParameters(parameters);
        } catch (RuntimeException e) {
            Log.w(TAG, "cannot set preview size " + best.width + "x" + best.height, e);
            attachPreview();
            return false;
        }
        attachPreview();
        return true;
    }

    /** The open camera, or null. */
    public Camera getCameraForCamera1() {
        return mCamera;
    }

    public Size getCurrentPreviewSize() {
        Camera.Parameters parameters = parameters();
        if (parameters == null || parameters.getPreviewSize() == null) {
            return null;
        }
        return new Size(parameters.getPreviewSize().width, parameters.getPreviewSize().height);
    }

    /** Video sizes the open camera records (its preview sizes when it names none). */
    public List<Size> getSupportedVideoSize() {
        List<Size> sizes = new ArrayList<>();
        Camera.Parameters parameters = parameters();
        if (parameters == null) {
            return sizes;
        }
        List<Camera.Size> supported = parameters.getSupportedVideoSizes();
        if (supported == null) {
            supported = parameters.getSupportedPreviewSizes();
        }
        if (supported != null) {
            for (Camera.Size size : supported) {
                sizes.add(new Size(size.width, size.height));
            }
        }
        return sizes;
    }

    /** Hands the open camera to the recorder (the camera is unlocked for it). */
    public void setMediaRecorder(MediaRecorder mediaRecorder) {
        if (mCamera == null || mediaRecorder == null) {
            return;
        }
        mCamera.unlock();
        mediaRecorder.setCamera(mCamera);
    }

    /** Takes a picture; listeners get its JPEG bytes in onPictureTaken and the preview goes on. */
    public void takePicture() {
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.takePicture(null, null, (data, camera) -> {
                for (Callback callback : new ArrayList<>(mCallbacks)) {
                    callback.onPictureTaken(this, data);
                }
                try {
                    camera.startPreview();
                } catch (RuntimeException e) {
                    Log.w(TAG, "restart preview failed", e);
                }
            });
        } catch (RuntimeException e) {
            Log.e(TAG, "takePicture failed", e);
        }
    }

    private Camera.Parameters parameters() {
        if (mCamera == null) {
            return null;
        }
        try {
            return mCamera.getParameters();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void attachPreview() {
        if (mCamera == null || !mSurfaceReady) {
            return;
        }
        try {
            mCamera.setPreviewDisplay(mSurfaceView.getHolder());
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot start preview", e);
        }
    }

    private void applyFlash() {
        Camera.Parameters parameters = parameters();
        if (parameters == null) {
            return;
        }
        String mode;
        switch (mFlash) {
            case FLASH_ON:
                mode = Camera.Parameters.FLASH_MODE_ON;
                break;
            case FLASH_TORCH:
                mode = Camera.Parameters.FLASH_MODE_TORCH;
                break;
            case FLASH_AUTO:
                mode = Camera.Parameters.FLASH_MODE_AUTO;
                break;
            case FLASH_RED_EYE:
                mode = Camera.Parameters.FLASH_MODE_RED_EYE;
                break;
            default:
                mode = Camera.Parameters.FLASH_MODE_OFF;
        }
        List<String> modes = parameters.getSupportedFlashModes();
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            mCamera.setParameters(parameters);
        }
    }

    private void applyZoom() {
        Camera.Parameters parameters = parameters();
        if (parameters == null || !parameters.isZoomSupported()) {
            return;
        }
        int zoom = Math.max(0, Math.min(parameters.getMaxZoom(), Math.round(mZoom)));
        parameters.setZoom(zoom);
        mCamera.setParameters(parameters);
    }

    private void notifyError() {
        for (Callback callback : new ArrayList<>(mCallbacks)) {
            callback.onCameraError(this);
        }
    }

    private static int findCameraId(int facing) {
        int wanted = facing == FACING_FRONT ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == wanted) {
                return i;
            }
        }
        return -1;
    }
}
