/*
 * View contract for certificates: a start signal, a possibly null certificate list flagged by
 * isRefresh, two failure messages, and a status success tied to a list position.
 */
package com.teldatro.lib_store_choose.ViewInterface

import com.teldatro.model.certificate.Certificate
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * 到期证件view
 */
interface IStoreExpireView : MvpView {
    fun statusStart()

    fun getStoreMsg(msgBeans: List<Certificate>?, isRefresh: Boolean)

    fun getStoreMsgFailure(message: String?)

    fun setStatusFailure(message: String?)

    fun setStatusSuccess(position: Int)
}
