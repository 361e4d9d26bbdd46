/*
 * Callbacks for reading the user's status as a single model and for setting it. Only a read error
 * carries a message.
 */
package com.teldatro.librealproperty.iview

import com.teldatro.model.realproperty.RealPropertyMyStatusModel
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * 工作状态管理
 */
interface IMyWorkStatusManagerView : MvpView {

    fun getMyStatusSuccess(realPropertyMyStatusModel: RealPropertyMyStatusModel)

    fun getMyStatusError(errorMessage: String)

    fun setMyStatusSuccess()

    fun setMyStatusError()
}
