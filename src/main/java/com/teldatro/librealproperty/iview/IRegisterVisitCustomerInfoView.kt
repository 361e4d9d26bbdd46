/*
 * Like IRegisterThirdPartView, but with no dictionary error callback, so a failed load has no
 * callback here.
 */
package com.teldatro.librealproperty.iview

import com.teldatro.model.realproperty.RealPropertyDictionaryModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IRegisterVisitCustomerInfoView : MvpView {
    fun getDictionarySuccess(realPropertyDictionaryModel: List<RealPropertyDictionaryModel>)
    fun saveDictionarySuccess()
    fun saveDictionaryError()
}
