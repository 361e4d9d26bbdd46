/*
 * View contract for the extra executor details of a task. It receives user or department ids, the
 * user role, a shop inspection report and department user info.
 */
package com.teldatro.libtask.iview

import com.teldatro.model.MoreInfoBean
import com.teldatro.model.calendar.TaskDeptInfo
import com.teldatro.model.calendar.TaskDetailVo
import com.teldatro.model.shopreport.ShopReportListModel
import com.teldatro.ui.base.mvp.view.MvpView

interface ITaskDetailExecutorMoreView : MvpView {
    fun onGetUserOrDeptIds(ids: List<Int>?)
    fun onGetUserRole(moreInfoBean: MoreInfoBean?)
    fun selectShopPaperDetailsResult(data: ShopReportListModel?)  //巡店报告
    /**
     * deptInfo is always non-null, even when taskDetailVo is null.
     */
    fun onGetDeptUserInfo(taskDetailVo: TaskDetailVo?, deptInfo: TaskDeptInfo)

}
