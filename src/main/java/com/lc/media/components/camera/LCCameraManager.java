package com.lc.media.components.camera;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.Surface;

import com.lc.media.components.annotation.LCCameraState;
import com.lorreno.common.log.LCLogger;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Camera2 capture for video talk: shows the preview on the given surface and hands every frame,
 * as NV21 bytes, to the Camera2Listener. Its state goes to the camera callback as an
 * LCCameraState (LOADING, OPENING once frames flow, OPEN_ERROR, CLOSED).
 */
public class LCCameraManager {

    private static final String TAG = "LCCameraManager";

    private final Context context;
    private final Camera2Listener listener;
    private final int width;
    private final int height;

    /**
     * The size frames are captured at; before the camera opens, the size asked for.
     */
    public Size mPreviewSize;

    private Function1<? super String, Unit> cameraCallback;
    private boolean isFrontCamera = true;
    private volatile boolean isOpen = false;
    private Surface previewSurface;
    private CameraDevice cameraDevice;
    private CameraCaptureSession captureSession;
    private ImageReader imageReader;
    private HandlerThread cameraThread;
    private Handler cameraHandler;

    public LCCameraManager(Context context, Camera2Listener listener, int width, int height) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.listener = listener;
        this.width = width;
        this.height = height;
        this.mPreviewSize = new Size(width, height);
    }

    public void setCameraCallback(Function1<? super String, Unit> cameraCallback) {
        this.cameraCallback = cameraCallback;
    }

    public boolean isOpenCamera() {
        return isOpen;
    }

    /**
     * Opens the front (or, after cameraFliping, the back) camera. The capture size is chosen at
     * once, so mPreviewSize holds it when this returns; the frames start later.
     */
    @SuppressLint("MissingPermission")
    public synchronized void openCamera(Surface surface) {
        previewSurface = surface;
        notifyState(LCCameraState.LOADING);
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        if (manager == null || context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            LCLogger.e(TAG, "openCamera: no camera service or no camera permission");
            notifyState(LCCameraState.OPEN_ERROR);
            return;
        }
        try {
            String cameraId = findCamera(manager);
            if (cameraId == null) {
                LCLogger.e(TAG, "openCamera: no camera");
                notifyState(LCCameraState.OPEN_ERROR);
                return;
            }
            StreamConfigurationMap map = manager.getCameraCharacteristics(cameraId)
                    .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            Size[] sizes = map == null ? null : map.getOutputSizes(ImageFormat.YUV_420_888);
            mPreviewSize = chooseSize(sizes);
            startThread();
            imageReader = ImageReader.newInstance(mPreviewSize.getWidth(), mPreviewSize.getHeight(), ImageFormat.YUV_420_888, 2);
            imageReader.setOnImageAvailableListener(reader -> {
                Image image = reader.acquireLatestImage();
                if (image == null) {
                    return;
                }
                byte[] data = ImageUtil.INSTANCE.getDataFromImage(image, ImageUtil.NV21);
                try {
                    listener.onPreview(data);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }, cameraHandler);
            manager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    cameraDevice = camera;
                    startSession();
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    camera.close();
                    closeCamera();
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    LCLogger.e(TAG, "camera error " + error);
                    camera.close();
                    cameraDevice = null;
                    isOpen = false;
                    notifyState(LCCameraState.OPEN_ERROR);
                }
            }, cameraHandler);
        } catch (CameraAccessException | RuntimeException e) {
            LCLogger.e(TAG, "openCamera failed: " + e);
            releaseCamera();
            notifyState(LCCameraState.OPEN_ERROR);
        }
    }

    public synchronized void closeCamera() {
        boolean wasOpen = isOpen || cameraDevice != null;
        releaseCamera();
        if (wasOpen) {
            notifyState(LCCameraState.CLOSED);
        }
    }

    /**
     * Switches between the front and the back camera; an open camera is reopened on the other.
     */
    public synchronized void cameraFliping() {
        isFrontCamera = !isFrontCamera;
        if (isOpen || cameraDevice != null) {
            Surface surface = previewSurface;
            releaseCamera();
            openCamera(surface);
        }
    }

    private void startSession() {
        CameraDevice device = cameraDevice;
        if (device == null || imageReader == null) {
            return;
        }
        try {
            List<Surface> outputs = new ArrayList<>();
            outputs.add(imageReader.getSurface());
            if (previewSurface != null && previewSurface.isValid()) {
                outputs.add(previewSurface);
            }
            final CaptureRequest.Builder builder = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            for (Surface output : outputs) {
                builder.addTarget(output);
            }
            device.createCaptureSession(outputs, new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    captureSession = session;
                    try {
                        session.setRepeatingRequest(builder.build(), null, cameraHandler);
                        isOpen = true;
                        notifyState(LCCameraState.OPENING);
                    } catch (CameraAccessException | RuntimeException e) {
                        LCLogger.e(TAG, "preview failed: " + e);
                        notifyState(LCCameraState.OPEN_ERROR);
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    LCLogger.e(TAG, "capture session not configured");
                    notifyState(LCCameraState.OPEN_ERROR);
                }
            }, cameraHandler);
        } catch (CameraAccessException | RuntimeException e) {
            LCLogger.e(TAG, "startSession failed: " + e);
            notifyState(LCCameraState.OPEN_ERROR);
        }
    }

    private String findCamera(CameraManager manager) throws CameraAccessException {
        String[] ids = manager.getCameraIdList();
        int facing = isFrontCamera ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
        for (String id : ids) {
            Integer lensFacing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
            if (lensFacing != null && lensFacing == facing) {
                return id;
            }
        }
        return ids.length > 0 ? ids[0] : null;
    }

    /**
     * The offered size nearest in area to the one asked for.
     */
    private Size chooseSize(Size[] sizes) {
        if (sizes == null || sizes.length == 0) {
            return new Size(width, height);
        }
        long wanted = (long) width * height;
        Size best = sizes[0];
        long bestDiff = Long.MAX_VALUE;
        for (Size size : sizes) {
            long diff = Math.abs((long) size.getWidth() * size.getHeight() - wanted);
            if (diff < bestDiff) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    private void startThread() {
        if (cameraThread == null) {
            cameraThread = new HandlerThread("LCCamera");
            cameraThread.start();
            cameraHandler = new Handler(cameraThread.getLooper());
        }
    }

    private void releaseCamera() {
        isOpen = false;
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
        if (cameraThread != null) {
            cameraThread.quitSafely();
            cameraThread = null;
            cameraHandler = null;
        }
    }

    private void notifyState(String state) {
        Function1<? super String, Unit> callback = cameraCallback;
        if (callback != null) {
            callback.invoke(state);
        }
    }
}
