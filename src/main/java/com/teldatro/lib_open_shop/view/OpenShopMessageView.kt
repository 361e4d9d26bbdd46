/*
 * Receives a list of undo message models, and a signal that a message update succeeded.
 */
package com.teldatro.lib_open_shop.view

import com.teldatro.lib_open_shop.bean.UndoMessageModel
import com.teldatro.ui.base.mvp.view.MvpView

interface OpenShopMessageView: MvpView {
    fun getUserMessageSuccess(collectListBean:List<UndoMessageModel>)
    fun updateMessageSuccess()
}
