/*
 * View callbacks delivering activity details and attendance-role data, each nullable and paired
 * with a success flag.
 */
package com.teldatro.train.ui.offline.view

import com.teldatro.model.train.ActivityBeanInfo
import com.teldatro.model.train.AttendRole
import com.teldatro.ui.base.mvp.view.MvpView

interface ISignAttendDetailView: MvpView{
    fun getActivityInfo(info: ActivityBeanInfo?, isSuccess: Boolean)
    fun getAttendRole(role: AttendRole?, isSuccess: Boolean)
}
