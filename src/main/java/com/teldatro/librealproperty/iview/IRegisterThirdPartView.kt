/*
 * Third-party registration callbacks: dictionary items to show, then the outcome of saving them.
 * Neither error callback carries a message.
 */
package com.teldatro.librealproperty.iview

import com.teldatro.model.realproperty.RealPropertyDictionaryModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IRegisterThirdPartView : MvpView {
    fun getDictionarySuccess(realPropertyDictionaryModel: List<RealPropertyDictionaryModel>)

    fun getDictionaryError()

    fun saveDictionarySuccess()

    fun saveDictionaryError()
}
