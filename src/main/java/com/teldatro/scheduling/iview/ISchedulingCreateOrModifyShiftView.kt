/*
 * Reports whether saving a shift template succeeded, with an optional result code.
 */
package com.teldatro.scheduling.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface ISchedulingCreateOrModifyShiftView :MvpView{

    fun saveNewTemplateResult(isSuc: Boolean, code: String?)
}
