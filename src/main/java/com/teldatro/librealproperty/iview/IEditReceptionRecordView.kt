/*
 * Save outcome callbacks for editing a reception record, with no message on error.
 */
package com.teldatro.librealproperty.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface IEditReceptionRecordView : MvpView {
    fun saveDictionarySuccess()
    fun saveDictionaryError()
}
