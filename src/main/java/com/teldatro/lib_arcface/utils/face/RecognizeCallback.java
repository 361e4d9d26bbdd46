/*
 * Callbacks for recognition: notice text changes, a compare result with request id and pass flag,
 * and compare results alone.
 */
package com.teldatro.lib_arcface.utils.face;

import com.teldatro.lib_arcface.model.CompareResult;

public interface RecognizeCallback {
    void onNoticeChanged(String notice);

    void onRecognized(CompareResult compareResult, Integer requestId, boolean isPass);

    void getFaceCompareResult(CompareResult compareResult);
}
