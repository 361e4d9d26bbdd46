package com.teldatro.lib_good_mark.iview

import com.teldatro.model.goodsmark.AbilityBean
import com.teldatro.model.goodsmark.RecognizeResult
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * Recognition view that also loads the ability list. Unlike ICameraView, the result list and its
 * elements may be null.
 */
interface ICameraV2View : MvpView {
    /**
     * 识别商品V2
     *
     * @param resultList
     * @param urlPic
     */
    fun recognizeSuccess(resultList: List<RecognizeResult>?, urlPic: String?)


    /**
     * 获取商品识别能力成功回调
     *
     * @param list
     */
    fun getAbilitySuccess(list: List<AbilityBean>)



    /**
     * 请求失败回调
     *
     * @param msg
     */
    fun getFailure(msg: String?)

}
