package com.teldatro.lib_video_guidance.view

import com.teldatro.lib_video_guidance.model.LoginBean
import com.teldatro.ui.base.mvp.view.MvpView

interface GuidanceLoginView : MvpView {
    /** The verification code was sent (or not, with the server's message). */
    fun getMessageCode(isSuccess: Boolean, message: String)

    /** The demo login by phone and code. */
    fun codeUserLogin(remote: LoginBean?, isSuccess: Boolean)

    /** The user's name and enterprise were bound to the demo account. */
    fun bindEnterpriseInfo(isSuccess: Boolean, userName: String, enterpriseName: String)
}
