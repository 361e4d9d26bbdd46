/*
 * Keeps two success results apart, UserRecord lists and EnterpriseRecord lists, each in its own
 * callback, while a failure from either arrives through the single getFailure with a nullable
 * message.
 */
package com.teldatro.lib_good_mark.iview

import com.teldatro.model.goodsmark.EnterpriseRecord
import com.teldatro.model.goodsmark.UserRecord
import com.teldatro.ui.base.mvp.view.MvpView

interface IMarkRecordView : MvpView {
    /**
     * 获取标注记录成功回调
     *
     * @param list
     */
    fun getUserRecord(list: List<UserRecord>)


    /**
     * 获取标注建议回调
     *
     * @param list
     */
    fun getEnterpriseRecord(list: List<EnterpriseRecord>)


    /**
     * 请求失败回调
     *
     * @param msg
     */
    fun getFailure(msg: String?)

}
