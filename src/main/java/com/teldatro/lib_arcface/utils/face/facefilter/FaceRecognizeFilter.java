/*
 * Defines one step that checks every face of a frame; it returns nothing, so its verdict must go
 * back through the list's items.
 */
package com.teldatro.lib_arcface.utils.face.facefilter;

import com.teldatro.lib_arcface.model.FacePreviewInfo;

import java.util.List;

public interface FaceRecognizeFilter {

    /**
     * 判断人脸是否符合筛选条件
     *
     * @param facePreviewInfoList 该帧中所有人脸信息
     */
    void filter(List<FacePreviewInfo> facePreviewInfoList);
}
