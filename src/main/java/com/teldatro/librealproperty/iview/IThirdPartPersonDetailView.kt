/*
 * Delivers one third-party person's info model on success, or a bare error signal.
 */
package com.teldatro.librealproperty.iview

import com.teldatro.model.realproperty.ThirdPartPersonInfoModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IThirdPartPersonDetailView : MvpView {

    fun getCustomerInfoDetailSuccess(model:ThirdPartPersonInfoModel)
    fun getCustomerInfoDetailError()

}
