/*
 * Callbacks for a red-point check and for apply data read from cache, given with an int state.
 */
package com.teldatro.lib_sign.view

import com.teldatro.ui.base.mvp.view.MvpView

interface IAttendanceApplicationView : MvpView {
    fun checkNeedShowRedPoint()

    fun doGetGroupIsApplysFromCache(state:Int,data: Any?)
}
