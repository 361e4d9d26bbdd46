/*
 * Rejects faces whose RGB or IR box is not larger than a set width and height by clearing their
 * quality flag in place, so it only ever turns a pass into a fail.
 */
package com.teldatro.lib_arcface.utils.face.facefilter;

import android.graphics.Rect;

import com.teldatro.lib_arcface.model.FacePreviewInfo;

import java.util.List;

/**
 * 判断人脸大小是否符合对齐标准
 */
public class FaceSizeFilter implements FaceRecognizeFilter {

    private static final String TAG = "FaceSizeFilter";

    /**
     * 人脸宽度标准
     */
    private int horizontalSize;

    /**
     * 人脸高度标准
     */
    private int verticalSize;

    /**
     * Both limits are exclusive minimums, so a face exactly this wide or tall fails.
     */
    public FaceSizeFilter(int horizontalSize, int verticalSize) {
        this.horizontalSize = horizontalSize;
        this.verticalSize = verticalSize;
    }

    @Override
    public void filter(List<FacePreviewInfo> facePreviewInfoList) {
        for (FacePreviewInfo facePreviewInfo : facePreviewInfoList) {
            // Faces that already failed or have no RGB face are left untouched, so earlier
            // rejections stay.
            if (!facePreviewInfo.isQualityPass() || facePreviewInfo.getFaceInfoRgb() == null) {
                continue;
            }

            Rect rgbFaceRect = facePreviewInfo.getFaceInfoRgb().getRect();
            Rect irFaceRect = facePreviewInfo.getFaceInfoIr() == null ? null : facePreviewInfo.getFaceInfoIr().getRect();
            // A null rectangle or missing IR face counts as passing; with limits 80x80, an RGB box
            // 100x70 fails because 70 <= 80.
            boolean rgbFaceSizePass = !(rgbFaceRect != null && (rgbFaceRect.width() <= horizontalSize || rgbFaceRect.height() <= verticalSize));
            boolean irFaceSizePass = !(irFaceRect != null && (irFaceRect.width() <= horizontalSize || irFaceRect.height() <= verticalSize));
            facePreviewInfo.setQualityPass(rgbFaceSizePass && irFaceSizePass);
        }
    }
}
