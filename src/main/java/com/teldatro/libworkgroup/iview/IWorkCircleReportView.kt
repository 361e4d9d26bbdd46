/*
 * MVP view contract taking typed time updates, a non-null HandoverBookReportModel and a non-null
 * User.
 */
package com.teldatro.libworkgroup.iview

import com.teldatro.model.handover.HandoverBookReportModel
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.view.MvpView

interface IWorkCircleReportView : MvpView{
    fun updateTime(time: String, type: Int)
    fun onGetReport(reportModel: HandoverBookReportModel)
    fun onGetUser(user: User)
}
