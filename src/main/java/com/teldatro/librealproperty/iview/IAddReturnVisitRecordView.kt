/*
 * View callbacks for the return-visit record screen, with one success/error pair for loading
 * dictionary items and one for saving.
 */
package com.teldatro.librealproperty.iview

import com.teldatro.model.realproperty.RealPropertyDictionaryModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IAddReturnVisitRecordView : MvpView {
    fun getAddReceptionRecordSuccess(list: List<RealPropertyDictionaryModel>)
    fun getAddReceptionRecordError()

    fun saveDictionarySuccess()
    fun saveDictionaryError()

}
