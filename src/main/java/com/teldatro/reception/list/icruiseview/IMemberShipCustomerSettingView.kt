package com.teldatro.reception.list.icruiseview

import com.teldatro.model.membership.VipBo
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * Marking, deletion and face record lookup each have success and failure callbacks. Only delete
 * passes strings both ways.
 */
interface IMemberShipCustomerSettingView : MvpView {
    /**
     * 成功打标
     */
    fun registerOther()


    /**
     * 打标失败
     */
    fun registerOtherError()

    /**
     * 成功删除
     *
     * @param string
     */
    fun deleteSuccess(string: String)

    /**
     * error
     *
     * @param errorMessage
     */
    fun deleteError(errorMessage: String)

    /**
     * 获取数据
     *
     * @param vipBo
     */
    fun getFaceRecord(vipBo: VipBo)

    /**
     * 获取失败
     */
    fun getFaceRecordError()
}
