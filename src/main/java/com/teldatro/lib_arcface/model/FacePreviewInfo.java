package com.teldatro.lib_arcface.model;

import com.arcsoft.face.FaceInfo;

/**
 * One face of a preview frame: its detection in the RGB (and, on dual cameras, the IR) image and
 * whether it still passes the quality filters.
 */
public class FacePreviewInfo {
    private final FaceInfo faceInfoRgb;
    private final FaceInfo faceInfoIr;
    private boolean qualityPass = true;

    public FacePreviewInfo(FaceInfo faceInfoRgb, FaceInfo faceInfoIr) {
        this.faceInfoRgb = faceInfoRgb;
        this.faceInfoIr = faceInfoIr;
    }

    public FaceInfo getFaceInfoRgb() {
        return faceInfoRgb;
    }

    public FaceInfo getFaceInfoIr() {
        return faceInfoIr;
    }

    public boolean isQualityPass() {
        return qualityPass;
    }

    public void setQualityPass(boolean qualityPass) {
        this.qualityPass = qualityPass;
    }
}
