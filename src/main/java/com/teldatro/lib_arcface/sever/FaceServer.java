package com.teldatro.lib_arcface.sever;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Handler;
import android.os.Message;

import com.arcsoft.face.ErrorInfo;
import com.arcsoft.face.FaceEngine;
import com.arcsoft.face.FaceFeature;
import com.arcsoft.face.FaceInfo;
import com.arcsoft.face.FaceSimilar;
import com.arcsoft.face.enums.DetectFaceOrientPriority;
import com.arcsoft.face.enums.DetectMode;
import com.teldatro.lib_arcface.model.CompareResult;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The face library of ArcFaceUtil: registers faces (the employee photo under its key, or a preview
 * frame) as features extracted by its own recognition engine, and finds the best match of a
 * feature. The library is kept in memory; unInit releases the engine and empties it.
 */
public class FaceServer {

    private static FaceServer faceServer;

    private FaceEngine faceEngine;
    private final Map<String, FaceFeature> faceLib = new LinkedHashMap<>();
    /** The last preview frame registered, which nv21ToBitmap cuts faces out of. */
    private byte[] lastNv21;
    private int lastWidth;
    private int lastHeight;

    public static synchronized FaceServer getInstance() {
        if (faceServer == null) {
            faceServer = new FaceServer();
        }
        return faceServer;
    }

    private synchronized boolean initEngine(Context context) {
        if (faceEngine != null) {
            return true;
        }
        FaceEngine engine = new FaceEngine();
        int code = engine.init(context, DetectMode.ASF_DETECT_MODE_IMAGE, DetectFaceOrientPriority.ASF_OP_0_ONLY,
                1, FaceEngine.ASF_FACE_DETECT | FaceEngine.ASF_FACE_RECOGNITION);
        if (code != ErrorInfo.MOK) {
            return false;
        }
        faceEngine = engine;
        return true;
    }

    public synchronized void unInit() {
        if (faceEngine != null) {
            faceEngine.unInit();
            faceEngine = null;
        }
        faceLib.clear();
        lastNv21 = null;
    }

    /** Registers the face of a preview frame (NV21) under a name of its own. */
    public synchronized boolean registerNv21(Context context, byte[] nv21, int width, int height, FaceInfo faceInfo) {
        lastNv21 = nv21;
        lastWidth = width;
        lastHeight = height;
        if (faceInfo == null || !initEngine(context)) {
            return false;
        }
        FaceFeature feature = new FaceFeature();
        if (faceEngine.extractFaceFeature(nv21, width, height, FaceEngine.CP_PAF_NV21, faceInfo, feature) != ErrorInfo.MOK) {
            return false;
        }
        faceLib.put("registered " + System.currentTimeMillis(), feature);
        return true;
    }

    /** Registers the one face of the employee photo (BGR24) under keyNo; failures go to handler as 1032. */
    public synchronized boolean registerBgr24(Context context, byte[] bgr24, int width, int height, String keyNo, Handler handler) {
        if (!initEngine(context)) {
            fail(handler, "人脸引擎未激活，请退出重试");
            return false;
        }
        List<FaceInfo> faceInfoList = new ArrayList<>();
        int code = faceEngine.detectFaces(bgr24, width, height, FaceEngine.CP_PAF_BGR24, faceInfoList);
        if (code != ErrorInfo.MOK || faceInfoList.isEmpty()) {
            fail(handler, "员工照未检测到人脸，请重新上员工照");
            return false;
        }
        FaceFeature feature = new FaceFeature();
        code = faceEngine.extractFaceFeature(bgr24, width, height, FaceEngine.CP_PAF_BGR24, faceInfoList.get(0), feature);
        if (code != ErrorInfo.MOK) {
            fail(handler, "员工照人脸特征提取失败：" + code);
            return false;
        }
        faceLib.put(keyNo, feature);
        return true;
    }

    /** The best match of the feature: among all faces, or only the one under keyNo when it is given. Null when none compares. */
    public synchronized CompareResult getTopOfFaceLib(FaceFeature faceFeature, String keyNo) {
        if (faceEngine == null || faceFeature == null || faceLib.isEmpty()) {
            return null;
        }
        CompareResult best = null;
        for (Map.Entry<String, FaceFeature> entry : faceLib.entrySet()) {
            if (keyNo != null && !keyNo.isEmpty() && !keyNo.equals(entry.getKey())) {
                continue;
            }
            FaceSimilar similar = new FaceSimilar();
            if (faceEngine.compareFaceFeature(faceFeature, entry.getValue(), similar) != ErrorInfo.MOK) {
                continue;
            }
            if (best == null || similar.getScore() > best.getSimilar()) {
                best = new CompareResult(entry.getKey(), similar.getScore());
            }
        }
        return best;
    }

    /** The face of the last registered preview frame, cut out as a bitmap; null without a frame. */
    public synchronized Bitmap nv21ToBitmap(FaceInfo faceInfo, int width, int height, Handler handler) {
        if (lastNv21 == null || faceInfo == null || lastWidth != width || lastHeight != height) {
            return null;
        }
        Rect rect = new Rect(faceInfo.getRect());
        if (!rect.intersect(0, 0, width, height)) {
            return null;
        }
        YuvImage yuvImage = new YuvImage(lastNv21, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!yuvImage.compressToJpeg(rect, 100, out)) {
            return null;
        }
        byte[] jpeg = out.toByteArray();
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }

    private static void fail(Handler handler, String why) {
        if (handler != null) {
            Message message = new Message();
            message.what = 1032;
            message.obj = why;
            handler.sendMessage(message);
        }
    }
}
