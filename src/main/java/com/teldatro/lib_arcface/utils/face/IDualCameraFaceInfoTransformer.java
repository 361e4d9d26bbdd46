/*
 * Declares one conversion that takes a FaceInfo and returns a transformed FaceInfo.
 */
package com.teldatro.lib_arcface.utils.face;

import com.arcsoft.face.FaceInfo;

public interface IDualCameraFaceInfoTransformer {

    FaceInfo transformFaceInfo(FaceInfo faceInfo);
}
