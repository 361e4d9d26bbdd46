/*
 * View contract for the task detail screen. It receives the task, department and visibility data,
 * labels, reports and template detail. It also gets the outcomes of read receipts, delete, close,
 * open, urging, comment deletion and the forward check. Some actions use success and error pairs,
 * while others report through one method with a flag and a message.
 */
package com.teldatro.libtask.iview

import com.teldatro.model.MoreInfoBean
import com.teldatro.model.calendar.TaskDeptInfo
import com.teldatro.model.calendar.TaskDetailVo
import com.teldatro.model.calendar.TaskLabelModel
import com.teldatro.model.calendar.TaskTemplateDetailInfo
import com.teldatro.model.shopreport.ShopReportListModel
import com.teldatro.ui.base.mvp.view.MvpView

interface ITaskDetailView : MvpView {
    fun onGetTask(taskDetailVo: TaskDetailVo)
    fun onGetDeptUserInfo(taskDetailVo: TaskDetailVo?, deptInfo: TaskDeptInfo)
    /**
     * There are two error paths, onError and onQueryError, and both take a nullable message.
     */
    fun onError(e: String?)

    fun onGetUserOrDeptIds(ids: MutableList<Int>?)
    fun onGetUserRole(moreInfoBean: MoreInfoBean?)
    //阅读回执
    fun onConfirmRead(isError: Boolean, message: String?)
    fun onGetTaskLabel(labelModel: MutableList<TaskLabelModel>?)
    fun onQueryError(e: String?)
    //任务取消
    fun onDelete(isSuccess: Boolean, msg: String?)
    fun onClose(isSuccess: Boolean, msg: String?)
    fun onOpen(isSuccess: Boolean, msg: String?)
    fun selectShopPaperDetailsResult(data: ShopReportListModel?)
    fun onGetVisibleDeptIds(ids: MutableList<Int>?)
    /**
     * hasModify carries the answer of the periodic task modification check.
     */
    fun onCheckPeriodTaskCanModify(hasModify: Boolean)
    fun onTaskUrgingSuccess()   // 任务催办
    fun onTaskUrgingError(errorMsg: String?)
    fun onDeleteCommentSuccess()   // 删除评论
    fun onDeleteCommentError(errorMsg: String?)
    /**
     * The flag here is isError, the inverse of the isSuccess used by onDelete.
     */
    fun onCheckCanForwardResult(isError: Boolean,str: String?)
    fun onGetTemplateDetail(data: TaskTemplateDetailInfo?)

}
