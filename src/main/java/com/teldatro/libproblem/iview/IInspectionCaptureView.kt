/*
 * Callbacks that receive a nullable list of inspection capture records, or a nullable failure
 * message.
 */
package com.teldatro.libproblem.iview

import com.teldatro.model.cruise.InspectionCaptureBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IInspectionCaptureView : MvpView {
    fun getInspectionCaptureList(list: List<InspectionCaptureBean>?)
    fun onFailure(msg: String?)
}
