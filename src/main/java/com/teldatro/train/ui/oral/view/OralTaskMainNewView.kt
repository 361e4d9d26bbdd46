/*
 * Receives two separate results, a task detail model and a last-duration string, each with a
 * success flag.
 */
package com.teldatro.train.ui.oral.view

import com.teldatro.model.train.OralTaskDetailNewBean
import com.teldatro.ui.base.mvp.view.MvpView

interface OralTaskMainNewView : MvpView {

    fun getProjectDetail(isSuccess: Boolean, model: OralTaskDetailNewBean?)
    fun getLastDurationResult(isSuccess: Boolean, result: String?)
}
