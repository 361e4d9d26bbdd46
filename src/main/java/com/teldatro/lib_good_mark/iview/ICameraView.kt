package com.teldatro.lib_good_mark.iview

import com.teldatro.model.goodsmark.RecognizeResult
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * Recognition view whose result elements are non-null, though the list itself may be null.
 */
interface ICameraView : MvpView {
    /**
     * 识别商品
     *
     * @param resultList
     * @param urlPic
     */
    fun recognizeSuccess(resultList: List<RecognizeResult>?, urlPic: String?)



    /**
     * 请求失败回调
     *
     * @param msg
     */
    fun getFailure(msg: String?)

}
