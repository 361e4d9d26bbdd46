/*
 * Same list callbacks as IAlarmListView but without IAlarmView; UnreadAlarmPresenter sends success
 * only for non-empty lists.
 */
package com.teldatro.libalarm.iview

import com.teldatro.model.ungroup.AlarmInfor
import com.teldatro.ui.base.mvp.view.MvpView

interface UnreadAlarmView :MvpView {
    fun getAlarmListSuccess(list: MutableList<AlarmInfor>?, totalCount:Int)

    fun getAlarmListError(errorMsg: String?)
}
