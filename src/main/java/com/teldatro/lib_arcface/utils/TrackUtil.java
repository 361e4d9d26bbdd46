/*
 * Helpers for tracking results: matching two detections by the face ID the SDK assigns, and
 * trimming a detection list to its widest face.
 */
package com.teldatro.lib_arcface.utils;

import com.arcsoft.face.FaceInfo;

import java.util.List;

public class TrackUtil {


    public static boolean isSameFace(FaceInfo oldFaceInfo, FaceInfo newFaceInfo) {

        return oldFaceInfo.getFaceId() == newFaceInfo.getFaceId();
    }


    /**
     * Modifies the list in place, comparing rectangle widths only; the >= keeps the earlier index
     * on ties. For widths 120, 200, 200 the face at index 1 is the one kept.
     */
    public static void keepMaxFace(List<FaceInfo> ftFaceList) {
        if (ftFaceList == null || ftFaceList.size() <= 1) {
            return;
        }
        int maxFaceIndex = 0;
        for (int i = 0; i < ftFaceList.size(); i++) {
            FaceInfo maxFaceInfo = ftFaceList.get(maxFaceIndex);
            FaceInfo faceInfo = ftFaceList.get(i);
            maxFaceIndex = maxFaceInfo.getRect().width() >= faceInfo.getRect().width() ? maxFaceIndex : i;
        }
        FaceInfo maxFaceInfo = ftFaceList.get(maxFaceIndex);
        ftFaceList.clear();
        ftFaceList.add(maxFaceInfo);

    }
}
