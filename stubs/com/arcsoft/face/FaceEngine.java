// Stand-in for com.arcsoft.face (ArcSoft ArcFace SDK), not served by any registry: only the members this project calls.
package com.arcsoft.face;

import android.content.Context;

import com.arcsoft.face.enums.DetectFaceOrientPriority;
import com.arcsoft.face.enums.DetectMode;

import java.util.List;

/**
 * The face engine. Its licence is activated online against ArcSoft, which the stand-in cannot
 * reach, so activation fails and an engine never initialises: every call answers
 * MERR_ASF_NOT_ACTIVATED.
 */
public class FaceEngine {
    public static final int ASF_FACE_DETECT = 0x1;
    public static final int ASF_FACE_RECOGNITION = 0x4;
    public static final int ASF_LIVENESS = 0x80;
    public static final int CP_PAF_NV21 = 0x802;
    public static final int CP_PAF_BGR24 = 0x201;

    public static int activeOnline(Context context, String appId, String sdkKey) { return ErrorInfo.MERR_ASF_ACTIVATION_FAIL; }

    public int init(Context context, DetectMode mode, DetectFaceOrientPriority orient, int maxFaceNum, int mask) {
        return ErrorInfo.MERR_ASF_NOT_ACTIVATED;
    }

    public int unInit() { return ErrorInfo.MOK; }

    public int detectFaces(byte[] data, int width, int height, int format, List<FaceInfo> faceInfoList) {
        return ErrorInfo.MERR_ASF_NOT_ACTIVATED;
    }

    public int extractFaceFeature(byte[] data, int width, int height, int format, FaceInfo faceInfo, FaceFeature feature) {
        return ErrorInfo.MERR_ASF_NOT_ACTIVATED;
    }

    public int compareFaceFeature(FaceFeature feature1, FaceFeature feature2, FaceSimilar faceSimilar) {
        return ErrorInfo.MERR_ASF_NOT_ACTIVATED;
    }
}
