/*
 * MVP view contract with three success and no-argument error pairs. They deliver a
 * CustomerInfoAndTagBean list, a ReceptionDeskTag list, and a dataless confirmation from
 * addReceivebookPersonTag.
 */
package com.teldatro.member.reception.desk.icruiseview

import com.teldatro.model.membership.CustomerInfoAndTagBean
import com.teldatro.model.membership.ReceptionDeskTag
import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberReceptionDeskTagView : MvpView {
    fun getReceivebookPersonTag(customerTagBeans: List<CustomerInfoAndTagBean>?)
    fun getReceivebookPersonTagError()
    fun queryAllTag(data: List<ReceptionDeskTag>?)
    fun queryAllTagsError()
    fun addReceivebookPersonTag()
    fun addReceivebookPersonTagError()
}
