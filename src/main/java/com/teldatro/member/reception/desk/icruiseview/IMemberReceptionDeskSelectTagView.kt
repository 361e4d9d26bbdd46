/*
 * MVP view contract that returns a nullable ReceptionDeskTag list from queryAllTag, or signals an
 * error.
 */
package com.teldatro.member.reception.desk.icruiseview

import com.teldatro.model.membership.ReceptionDeskTag
import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberReceptionDeskSelectTagView : MvpView {
    fun queryAllTag(data: List<ReceptionDeskTag>?)
    fun queryAllTagsError()
}
