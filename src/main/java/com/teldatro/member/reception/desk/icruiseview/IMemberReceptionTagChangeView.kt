/*
 * Tag view contract for saving, deleting and querying tags. saveTagsError receives a result code
 * String, and a separate fail callback receives a message String.
 */
package com.teldatro.member.reception.desk.icruiseview

import com.teldatro.model.membership.ReceptionDeskTag
import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberReceptionTagChangeView : MvpView {

    fun fail(msg:String)
    fun saveTags()
    fun saveTagsError(resultCode:String)
    fun deleteTags(position:Int)
    fun deleteTagsError()
    fun queryAllTag(data: List<ReceptionDeskTag>?)
    fun queryAllTagsError()

}
