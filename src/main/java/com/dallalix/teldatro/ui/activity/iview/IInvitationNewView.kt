/*
 * Delivers an invitation code with its expiry text, or a non-null error message.
 */
package com.dallalix.teldatro.ui.activity.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface IInvitationNewView : MvpView {

    fun onGetInvitationCodeSuccess(invitationCode: String?, expireTime: String?)

    fun onError(errorMsg: String)
}
