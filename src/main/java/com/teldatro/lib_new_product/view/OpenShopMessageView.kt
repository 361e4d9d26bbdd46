/*
 * Declares view callbacks that receive a list of UndoMessageModel items and signal a successful
 * message update.
 */
package com.teldatro.lib_new_product.view

import com.teldatro.lib_new_product.bean.UndoMessageModel
import com.teldatro.ui.base.mvp.view.MvpView

interface OpenShopMessageView: MvpView {
    fun getUserMessageSuccess(collectListBean: List<UndoMessageModel>)
    fun updateMessageSuccess()

}
