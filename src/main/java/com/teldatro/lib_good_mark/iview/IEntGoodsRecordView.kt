/*
 * EntGoodsRecordPresenter hands this view the records list taken out of EnterpriseGoodsRecordBean,
 * or a message that may be null on failure.
 */
package com.teldatro.lib_good_mark.iview

import com.teldatro.model.goodsmark.EnterpriseGoodsRecord
import com.teldatro.ui.base.mvp.view.MvpView

interface IEntGoodsRecordView : MvpView {
    /**
     * 获取企业标注记录成功回调
     *
     * @param list
     */
    fun getEntGoodsRecord(list: List<EnterpriseGoodsRecord>)


    /**
     * 请求失败回调
     *
     * @param msg
     */
    fun getFailure(msg: String?)

}
