package com.dallalix.teldatro.ui.fragment.iview

import com.teldatro.model.pending.PendingBean
import com.teldatro.model.pending.PendingDataBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IItemPendingView : MvpView {

    /**
     * 获取列表数据成功
     * @param bean Data
     * */
    fun getPendingList(bean: PendingDataBean?)

    /**
     * 刷新任务状态
     * @param finish 是否有已完成数据
     * */
    fun getTodoStatus(finish: Boolean)

    /**
     * 获取已完成的任务数量
     * @param num Int
     * */
    fun getPendingFinishState(num:Int)

    /**
     * 批量操作任务
     * @param success true/false
     * */
    fun batchMessage(success: Boolean)

    /**
     * The only failure callback in this view. msg may be null, so a default text is needed before
     * it is shown.
     */
    fun getFailure(msg: String?)

    /**
     * 获取分组名称
     * @param list 获取数据成功
     * */
    fun getPendingGroup(list:List<PendingBean>?)
}
