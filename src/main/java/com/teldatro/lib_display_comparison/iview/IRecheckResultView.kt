/*
 * View callbacks for the recheck screen: RecheckResultPresenter calls getAuditDetail with a loaded
 * detail, postSuccess after an accepted review, and getFailed with error text.
 */
package com.teldatro.lib_display_comparison.iview

import com.teldatro.model.displaytask.DisplayChildTaskDetailBean
import com.teldatro.ui.base.mvp.view.MvpView
import java.io.IOException

interface IRecheckResultView : MvpView {

    /**
     * @Description 帖子接口：人工审核接口
     *
     */
    fun postSuccess()

    fun getFailed(msg: String?)

    /**
     *
     * @Description 根据陈列任务id获取陈列任务单个详情
     *
     */
    @Throws(IOException::class, ClassNotFoundException::class)
    fun getAuditDetail(data: DisplayChildTaskDetailBean)

}
