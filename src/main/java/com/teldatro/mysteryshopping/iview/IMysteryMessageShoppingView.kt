/*
 * Callbacks through which a presenter delivers the message list, or the result of marking a
 * message read.
 */
package com.teldatro.mysteryshopping.iview

import com.teldatro.model.mysteryshopping.MysteryShoppingMsgModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IMysteryMessageShoppingView: MvpView {

    fun getWDZTrialListSuccess(list: MysteryShoppingMsgModel)

    fun getWDZTrialListError(errorMsg: String)

    fun updateMessageSuccess()

    fun updateMessageError(errorMsg: String?)
}
