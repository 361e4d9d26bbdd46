package com.teldatro.lib_arcface.utils.face;

import com.arcsoft.face.FaceFeature;
import com.arcsoft.face.LivenessInfo;

/**
 * Callback for face feature and liveness requests; requestId ties each result back to the request
 * that produced it.
 */
public interface FaceListener {

    /**
     * 请求FR成功，得到人脸特征数
     *
     * @param faceFeature FR成功返回的人脸特征数
     * @param requestId   FR的requestId
     * @param errorCode   错误码
     */
    void onFaceFeatureInfoGet(FaceFeature faceFeature, Integer requestId, Integer errorCode);

    /**
     * 请求FR失败
     *
     * @param errorCode 错误码
     */
    void onFail(int errorCode);

    void onFaceLivenessInfoGet(LivenessInfo livenessInfo, Integer requestId, Integer errorCode);

}
