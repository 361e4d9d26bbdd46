/*
 * MVP view contract that returns a nullable ReceptionDeskGroupBean list from getGroup, or signals
 * a no-argument error.
 */
package com.teldatro.member.reception.desk.icruiseview

import com.teldatro.model.membership.ReceptionDeskGroupBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberReceptionDeskGroupView : MvpView {
    fun getGroup(receptionDeskGroupBeans: List<ReceptionDeskGroupBean>?)
    fun getGroupError()
}
