/*
 * Delivers pending data as a nullable bean, with separate success flags for batch marking as read
 * and for status change; request failures arrive through getFailure with a nullable message.
 */
package com.dallalix.teldatro.ui.activity.iview

import com.teldatro.model.pending.PendingDataBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IPendingSecondView : MvpView{
    /**
     * 获取待办数据
     *
     * @param bean
     */
    fun getPendingList(bean: PendingDataBean?)

    /**
     * 批量已读
     *
     * @param success
     */
    fun batchMessage(success: Boolean)
    /**
     * 接口异常
     *
     *
     */
    fun getFailure(msg: String?)
    /**
     * 改变状态
     *
     * @param success
     */
    fun getTodoStatus(success: Boolean)
}
