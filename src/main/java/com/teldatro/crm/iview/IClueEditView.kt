/*
 * Callbacks reporting the result of submitting or saving a clue edit, with a message on failure.
 */
package com.teldatro.crm.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface IClueEditView :MvpView {
    fun submitResult()

    fun failure(msg:String)

    fun submitError(msg: String?)
    fun cardSave(cluesId: Int)
}
