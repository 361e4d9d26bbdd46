/*
 * Push-configuration callbacks: a read and a successful save both deliver a MemberShipRemindModel,
 * and failures arrive as error or fail with a string.
 */
package com.teldatro.reception.list.icruiseview

import com.teldatro.model.ungroup.MemberShipRemindModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberShipRemindView: MvpView {
    fun getUserPushConfig(memberShipRemindModel: MemberShipRemindModel)

    fun setUserPushConfigSuccess(memberShipRemindModel: MemberShipRemindModel)

    fun error(error:String)

    fun fail(msg:String)
}
