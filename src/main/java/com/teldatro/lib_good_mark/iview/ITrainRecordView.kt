/*
 * Both success callbacks accept null: getTrainRecord may receive no GoodsTrainBean and
 * getVeriModel may receive no VeriModelBean list, so implementers must handle a missing value as
 * well as the nullable failure message.
 */
package com.teldatro.lib_good_mark.iview

import com.teldatro.model.goodsmark.GoodsTrainBean
import com.teldatro.model.goodsmark.VeriModelBean
import com.teldatro.ui.base.mvp.view.MvpView

interface ITrainRecordView : MvpView {

    /**
     * 获取训练记录成功回调
     *
     * @param record
     */
    fun getTrainRecord(record: GoodsTrainBean?)


    /**
     * 获取校验模型成功回调
     *
     * @param list
     */
    fun getVeriModel(list: List<VeriModelBean>?)


    /**
     * 请求失败回调
     *
     * @param msg
     */
    fun getFailure(msg: String?)

}
