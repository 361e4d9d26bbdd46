/*
 * Receives a list of oral task records, or null, together with a success flag.
 */
package com.teldatro.train.ui.oral.view

import com.teldatro.model.train.OralTaskRecordBean2
import com.teldatro.ui.base.mvp.view.MvpView

interface OralTaskRecordView2 : MvpView {

    fun getProjectRecord(isSuccess: Boolean, model: List<OralTaskRecordBean2>?)
}
