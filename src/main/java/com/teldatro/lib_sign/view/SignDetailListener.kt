/*
 * Callbacks for a sign detail screen: a request-start hook, the sign list or a failure with no
 * message, the sign times, and errorTip, which takes a non-null message.
 */
package com.teldatro.lib_sign.view

import com.teldatro.model.sign.SignInfor
import com.teldatro.model.sign.SignTimes
import com.teldatro.ui.base.mvp.view.MvpView

interface SignDetailListener : MvpView {

    fun signListSuccess(mListSign: List<SignInfor>)

    fun signTimeSuccess(mSignTimes: SignTimes)

    fun signListFailed()

    fun errorTip(errorMsg: String)

    fun onRequestStart()
}
