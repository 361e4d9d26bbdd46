/*
 * Extends IAlarmView so handleAlarm results reach it; totalCount is either the callback's
 * totalSize or the list's own size.
 */
package com.teldatro.libalarm.iview

import com.teldatro.model.ungroup.AlarmInfor

interface IAlarmListView : IAlarmView {
    fun getAlarmListSuccess(list: MutableList<AlarmInfor>?, totalCount:Int)

    fun getAlarmListError(errorMsg: String?)
}
