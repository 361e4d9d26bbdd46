/*
 * Receives one oral task report, or null, together with a success flag.
 */
package com.teldatro.train.ui.oral.view

import com.teldatro.model.train.OralTaskReport
import com.teldatro.ui.base.mvp.view.MvpView

interface OralTaskReportView : MvpView {

    fun getProjectRecord(isSuccess: Boolean, model: OralTaskReport?)

}
