package com.teldatro.libtask.iview

import com.teldatro.model.calendar.TaskDetailVo
import com.teldatro.ui.base.mvp.view.MvpView

/**
 *
 * 修改日程记录 - 统一处理
 */
interface ITaskModifyRecordView : MvpView {

    /**
     * 获取日程修改记录数据
     * @param taskDetailVo 日程修改记录
     */
    fun onGetTaskModify(taskDetailVo: List<TaskDetailVo>)

    /**
     * 校验结果错误
     *
     * @param msg
     */
    fun onResultError(msg: String?)
}
