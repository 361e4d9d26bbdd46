/*
 * MVP view contract for a push config: setting it reports success without data, reading it
 * delivers a nullable MemberShipReceptionBookPushBean, and each of the two operations has an error
 * callback.
 */
package com.teldatro.member.reception.desk.icruiseview

import com.teldatro.model.membership.MemberShipReceptionBookPushBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberShipReceptionBookSettingView : MvpView {
    fun setReceivebookPushConfig()
    fun setReceivebookPushConfigError()
    fun getReceivebookPushConfigByUserId(bean: MemberShipReceptionBookPushBean?)
    fun getReceivebookPushConfigByUserIdError()
}
