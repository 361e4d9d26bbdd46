/*
 * Delivers a nullable NotMainDeviceModel on success, or a non-null error message on failure.
 */
package com.dallalix.teldatro.ui.activity.iview

import com.teldatro.model.notmaindevice.NotMainDeviceModel
import com.teldatro.ui.base.mvp.view.MvpView

interface INotMainDeviceView : MvpView {

    fun getDataSuccess(data: NotMainDeviceModel?)

    fun getDataError(errorMsg: String)
}
