/*
 * Wraps the face SDK in a lazily created, process-wide instance. It activates the SDK online,
 * builds three engines and releases them: a video-mode detector for preview tracking, an
 * image-mode detector with feature extraction, and an image-mode liveness engine. Registration
 * turns a bitmap into aligned BGR24 data, or takes an NV21 preview frame, and hands it to
 * FaceServer on the computation scheduler. Results come back on the main thread. Comparison
 * extracts a feature with the extraction engine, asks FaceServer for the best library match and
 * treats similarity above 0.8 as a match. Outcomes reach the caller's Handler as Message codes,
 * with any failure text in obj, and the compare methods dereference frEngine, so initEngine must
 * run before them.
 */
package com.teldatro.lib_arcface.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.arcsoft.face.ErrorInfo;
import com.arcsoft.face.FaceEngine;
import com.arcsoft.face.FaceFeature;
import com.arcsoft.face.FaceInfo;
import com.arcsoft.face.enums.DetectFaceOrientPriority;
import com.arcsoft.face.enums.DetectMode;
import com.arcsoft.imageutil.ArcSoftImageFormat;
import com.arcsoft.imageutil.ArcSoftImageUtil;
import com.arcsoft.imageutil.ArcSoftImageUtilError;
import com.teldatro.lib_arcface.R;
import com.teldatro.lib_arcface.model.CompareResult;
import com.teldatro.lib_arcface.sever.FaceServer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ArcFaceUtil {



    /**
     * 人脸特征提取引擎
     */
    private FaceEngine frEngine;

    /**
     * Video-mode detection engine; this class only creates, exposes and releases it.
     */
    private FaceEngine ftEngine;

    /**
     * Liveness engine, handed out through getFlEngine for callers to run their own checks.
     */
    private FaceEngine flEngine;

    /**
     * Set to PROCESSING when a preview registration starts, and back to DONE when that
     * registration or registerFace ends, whether it succeeds or fails.
     */
    private int registerStatus = REGISTER_STATUS_DONE;

    /**
     * Upper bound on faces the extraction engine detects per image; the other two engines pass the
     * literal 10.
     */
    private static final int MAX_DETECT_NUM = 10;

    private static final int REGISTER_STATUS_READY = 0;
    private static final int REGISTER_STATUS_PROCESSING = 1;
    private static final int REGISTER_STATUS_DONE = 2;

    /**
     * Created on first getInterface and cleared by releaseInstance.
     */
    private static ArcFaceUtil mInterface;

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating an instance.
     */
    public static ArcFaceUtil getInterface() {
        if (mInterface == null) {
            synchronized (ArcFaceUtil.class) {
                if (mInterface == null) {
                    mInterface = new ArcFaceUtil();
                }
            }
        }
        return mInterface;
    }

    /**
     * Engines are released before the reference is dropped, so the next getInterface returns a
     * fresh object whose engines are null until initEngine runs again.
     */
    public static void releaseInstance() {
        if (null != mInterface) {
            synchronized (ArcFaceUtil.class) {
                if (null != mInterface) {
                    mInterface.unInitEngine();
                    mInterface = null;
                }
            }
        }
    }

    /**
     * Online activation sends 1011 on success and 1012 when the SDK reports it is already
     * activated. Any other result sends 1013 with the returned code in obj. If the native library
     * or SDK classes cannot be loaded, the linkage error is caught and a 1022 message with text is
     * sent instead of crashing.
     */
    public void initSdk(Context context, Handler mHandler) {
        try {
            int activeCode = FaceEngine.activeOnline(context, "YOUR_APP_ID",
                    "YOUR_SDK_KEY");
            if (activeCode == ErrorInfo.MOK) {
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(1011);
                }
            } else if (activeCode == ErrorInfo.MERR_ASF_ALREADY_ACTIVATED) {
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(1012);
                }
            } else {
                if (mHandler != null) {
                    Message message = new Message();
                    message.what = 1013;
                    message.obj = activeCode;
                    mHandler.sendMessage(message);
                }
            }
        } catch (UnsatisfiedLinkError | NoClassDefFoundError e) {
            if (mHandler != null) {
                Message message = new Message();
                message.what = 1022;
                message.obj = "当前版本不支持人脸签到";
                mHandler.sendMessage(message);
            }
        }
    }

    /**
     * Hold -1 until initEngine stores each engine's init result.
     */
    private int ftInitCode = -1;
    private int frInitCode = -1;
    private int flInitCode = -1;

    /**
     * All three engines are created every time, whatever their results. Only the extraction result
     * is always reported, as 1021 on success or 1022 with a formatted error. The liveness result
     * is reported only on failure, as 1022. The detection engine's code is stored but not sent.
     * Calling this again replaces the engine fields without releasing the previous engines.
     */
    public void initEngine(Context context, Handler mHandler) {
        //视频模式人脸检测引擎，用于预览帧人脸追踪
        ftEngine = new FaceEngine();
        // Preview frames are detected with the 270-degree orientation only, while the two
        // image-mode engines use 0 degrees.
        ftInitCode = ftEngine.init(context, DetectMode.ASF_DETECT_MODE_VIDEO, DetectFaceOrientPriority.ASF_OP_270_ONLY, 10, FaceEngine.ASF_FACE_DETECT);

        //图片模式人脸特征提取引擎，用于特征提取
        frEngine = new FaceEngine();
        frInitCode = frEngine.init(context, DetectMode.ASF_DETECT_MODE_IMAGE, DetectFaceOrientPriority.ASF_OP_0_ONLY, MAX_DETECT_NUM, FaceEngine.ASF_FACE_DETECT | FaceEngine.ASF_FACE_RECOGNITION);

        //图片模式活体检测引擎
        flEngine = new FaceEngine();
        flInitCode = flEngine.init(context, DetectMode.ASF_DETECT_MODE_IMAGE, DetectFaceOrientPriority.ASF_OP_0_ONLY, 10, FaceEngine.ASF_LIVENESS);


        if (frInitCode != ErrorInfo.MOK) {
            String error = context.getString(R.string.specific_engine_init_failed, "特征提取引擎", frInitCode);
            if (mHandler != null) {
                Message message = new Message();
                message.what = 1022;
                message.obj = error;
                mHandler.sendMessage(message);
            }
        } else {
            if (mHandler != null) {
                mHandler.sendEmptyMessage(1021);
            }
        }

        if (flInitCode != ErrorInfo.MOK) {
            String error = context.getString(R.string.specific_engine_init_failed, "活体检测引擎", flInitCode);
            if (mHandler != null) {
                Message message = new Message();
                message.what = 1022;
                message.obj = error;
                mHandler.sendMessage(message);
            }
        }
    }


    public FaceEngine getFtEngine() {
        return ftEngine;
    }

    public FaceEngine getFrEngine() {
        return frEngine;
    }

    public FaceEngine getFlEngine() {
        return flEngine;
    }


    /**
     * 释放引擎
     */
    public void unInitEngine() {

        // Each engine is locked on itself while unInit runs. Its field is cleared only when unInit
        // returns MOK, so after a failure the reference stays set and a later call tries again.
        // FaceServer is released regardless of the engine results.
        if (ftEngine != null) {
            synchronized (ftEngine) {
                int ftUnInitCode = ftEngine.unInit();
                if (ftUnInitCode == ErrorInfo.MOK) {
                    ftEngine = null;
                }
            }
        }
        if (frEngine != null) {
            synchronized (frEngine) {
                int frUnInitCode = frEngine.unInit();
                if (frUnInitCode == ErrorInfo.MOK) {
                    frEngine = null;
                }
            }
        }
        if (flEngine != null) {
            synchronized (flEngine) {
                int flUnInitCode = flEngine.unInit();
                if (flUnInitCode == ErrorInfo.MOK) {
                    flEngine = null;
                }
            }
        }

        FaceServer.getInstance().unInit();
    }

    /**
     * Delegates to FaceServer, passing the handler through unchanged.
     */
    public Bitmap nv21ToBitmap(FaceInfo faceInfo, int width, int height, Handler handler) {
        return FaceServer.getInstance().nv21ToBitmap(faceInfo, width, height, handler);
    }

    /**
     * Does nothing when faceInfo is null. The frame is cloned inside the task, on the computation
     * thread, and registered there. The boolean result is ignored; both onNext and onError only
     * reset registerStatus on the main thread.
     */
    public void registerPreviewFace(Context context, byte[] nv21, int width, int height, FaceInfo faceInfo) {
        if (faceInfo != null) {
            registerStatus = REGISTER_STATUS_PROCESSING;
            Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
                boolean success = FaceServer.getInstance().registerNv21(context, nv21.clone(), width, height, faceInfo);
                emitter.onNext(success);
            })
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            registerStatus = REGISTER_STATUS_DONE;
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            registerStatus = REGISTER_STATUS_DONE;
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * The bitmap is first aligned, with the true flag, and converted to BGR24. If conversion
     * fails, a 1032 message carrying the error code is sent and no background work starts.
     * Otherwise registerBgr24 runs on the computation thread with the handler. Back on the main
     * thread, 1031 is sent only when it returns true; false sends nothing from here, and an
     * exception sends 1032.
     */
    public void registerFace(Context context, Bitmap bitmap, String keyNo, Handler handler) {

        Bitmap alignedBitmap = ArcSoftImageUtil.getAlignedBitmap(bitmap, true);
        byte[] bgr24 = ArcSoftImageUtil.createImageData(alignedBitmap.getWidth(), alignedBitmap.getHeight(), ArcSoftImageFormat.BGR24);
        int res = ArcSoftImageUtil.bitmapToImageData(alignedBitmap, bgr24, ArcSoftImageFormat.BGR24);
        if (res != ArcSoftImageUtilError.CODE_SUCCESS) {
            if (handler != null) {
                Message message = new Message();
                message.what = 1032;
                message.obj = "员工照裁剪失败：" + res + "，请重新上员工照";
                handler.sendMessage(message);
            }
            return;
        }

        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
                    // Width and height are read from the aligned bitmap so they match the
                    // dimensions used to build the bgr24 buffer.
                    boolean success = FaceServer.getInstance().registerBgr24(context, bgr24.clone(), alignedBitmap.getWidth(), alignedBitmap.getHeight(), keyNo, handler);
                    emitter.onNext(success);
                }
        )
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean success) {
                        registerStatus = REGISTER_STATUS_DONE;
                        if (success) {
                            if (handler != null) {
                                handler.sendEmptyMessage(1031);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        registerStatus = REGISTER_STATUS_DONE;
                        if (handler != null) {
                            Message message = new Message();
                            message.what = 1032;
                            message.obj = "员工照注册失败,请退出重试";
                            handler.sendMessage(message);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Runs synchronously on the calling thread. The bitmap parameter is reassigned to its aligned
     * copy, so the width and height given to detection and extraction match the BGR24 buffer. Only
     * the first face the detector returns is used. A detect error, or an empty list, sends 1042
     * with a no-face message.
     */
    public void compareFace(Bitmap bitmap, Handler handler) {

        List<FaceInfo> faceInfos = new ArrayList<>();
        bitmap = ArcSoftImageUtil.getAlignedBitmap(bitmap, true);
        byte[] bgr24 = ArcSoftImageUtil.createImageData(bitmap.getWidth(), bitmap.getHeight(), ArcSoftImageFormat.BGR24);
        int imgCode = ArcSoftImageUtil.bitmapToImageData(bitmap, bgr24, ArcSoftImageFormat.BGR24);
        if (imgCode != ArcSoftImageUtilError.CODE_SUCCESS) {
            Message message = new Message();
            message.what = 1042;
            message.obj = "照片格式出错";
            handler.sendMessage(message);
            return;
        } else {
            int detectCode = frEngine.detectFaces(bgr24, bitmap.getWidth(), bitmap.getHeight(), FaceEngine.CP_PAF_BGR24, faceInfos);
            if ((detectCode == ErrorInfo.MOK) && (faceInfos.size() != 0)) {
                FaceFeature frFace = new FaceFeature();
                int extractFaceFeatureCode = frEngine.extractFaceFeature(bgr24, bitmap.getWidth(), bitmap.getHeight(), FaceEngine.CP_PAF_BGR24,
                        faceInfos.get(0), frFace);

                if (extractFaceFeatureCode != ErrorInfo.MOK) {
                    Message message = new Message();
                    message.what = 1042;
                    message.obj = "人脸无法识别";
                    handler.sendMessage(message);
                    return;
                }

                // The empty keyNo passed here is handed to FaceServer unchanged.
                CompareResult faceId = FaceServer.getInstance().getTopOfFaceLib(frFace, "");
                if (faceId != null && handler != null) {
                    // Strict comparison: a similarity of 0.85 sends 1041, while exactly 0.8 sends
                    // 1042 with the score in the text.
                    if (faceId.getSimilar() > 0.8f) {
                        handler.sendEmptyMessage(1041);
                    } else {
                        Message message = new Message();
                        message.what = 1042;
                        message.obj = "相似度低：" + faceId.getSimilar();
                        handler.sendMessage(message);
                    }
                } else {
                    // Reached when FaceServer returns no match, or when handler is null; in the
                    // null case the inner check sends nothing.
                    if (handler != null) {
                        Message message = new Message();
                        message.what = 1042;
                        message.obj = "不是本人";
                        handler.sendMessage(message);
                    }
                }

            } else {
                Message message = new Message();
                message.what = 1042;
                message.obj = "未检测到人脸";
                handler.sendMessage(message);
            }
        }

    }

    /**
     * Takes a feature the caller already extracted, and keyNo is passed through to FaceServer. The
     * same 0.8 threshold applies. A null handler means nothing is sent in any branch.
     */
    public void compareFace(FaceFeature frFace, String keyNo, Handler handler) {
        CompareResult faceId = FaceServer.getInstance().getTopOfFaceLib(frFace, keyNo);
        if (faceId != null) {
            if (handler != null) {
                if (faceId.getSimilar() > 0.8f) {
                    handler.sendEmptyMessage(1041);
                    return;
                } else {
                    Message message = new Message();
                    message.what = 1042;
                    message.obj = "相似度低：" + faceId.getSimilar();
                    handler.sendMessage(message);
                }
            }
        } else {
            if (handler != null) {
                Message message = new Message();
                message.what = 1042;
                message.obj = "不是本人";
                handler.sendMessage(message);
            }
        }
    }


    /**
     * Skips detection: faceInfo must describe a face in this same NV21 frame at the given width
     * and height. If extraction fails, 1042 is sent and the method returns before any lookup.
     */
    public void compareFaceNv21(byte[] nv21, FaceInfo faceInfo, int width, int height, Handler handler) {
        FaceFeature frFace = new FaceFeature();
        int extractFaceFeatureCode = frEngine.extractFaceFeature(nv21, width, height, FaceEngine.CP_PAF_NV21, faceInfo, frFace);

        if (extractFaceFeatureCode != ErrorInfo.MOK) {
            Message message = new Message();
            message.what = 1042;
            message.obj = "人脸解析失败";
            handler.sendMessage(message);
            return;
        }

        CompareResult faceId = FaceServer.getInstance().getTopOfFaceLib(frFace, "");
        if (faceId != null && handler != null) {
            if (faceId.getSimilar() > 0.8f) {
                handler.sendEmptyMessage(1041);
            } else {
                Message message = new Message();
                message.what = 1042;
                message.obj = "相似度低：" + faceId.getSimilar();
                handler.sendMessage(message);
            }
        } else {
            if (handler != null) {
                Message message = new Message();
                message.what = 1042;
                message.obj = "不是本人";
                handler.sendMessage(message);
            }
        }
    }

}
