/*
 * Save outcome callbacks for editing basic info, with no message on error.
 */
package com.teldatro.librealproperty.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface IEditBasicInfoView : MvpView {
    fun saveDictionarySuccess()
    fun saveDictionaryError()
}
