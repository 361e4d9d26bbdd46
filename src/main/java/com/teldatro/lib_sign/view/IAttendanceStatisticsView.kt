/*
 * Callbacks for per-user attendance records and overall attendance status totals, each paired with
 * an int state.
 */
package com.teldatro.lib_sign.view

import com.teldatro.ui.base.mvp.view.MvpView

interface IAttendanceStatisticsView : MvpView {
     fun doGetUserAttendancesResult(state: Int, data: Any?)
     fun doGetTotalUserAttendancesStatusResult(state: Int, data: Any?)
}
