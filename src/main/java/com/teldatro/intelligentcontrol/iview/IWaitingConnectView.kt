/*
 * Reports the outcomes of fetching a token, binding a device and deleting. Only getTokenSuccess
 * passes data, the token string.
 */
package com.teldatro.intelligentcontrol.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface IWaitingConnectView : MvpView {
    fun getTokenSuccess(token: String)
    fun getTokenError()
    fun bindDeviceSuccess()
    fun bindDeviceError()
    fun deleteSuccess()
    fun deleteFailure()

}
