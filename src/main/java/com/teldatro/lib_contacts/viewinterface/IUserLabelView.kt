/*
 * View callbacks for the label list: the loaded labels, a load failure, a delete flow of start
 * then success by list position or failure, and users fetched for a label id.
 */
package com.teldatro.lib_contacts.viewinterface

import com.teldatro.model.label.TargetUser
import com.teldatro.model.label.UserLabelBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IUserLabelView : MvpView {
    fun getLabelList(labelList :List<UserLabelBean>)
    fun getMsgFailure(msg:String?)
    fun deletelabelSuccess(position:Int)
    fun deleteFailure(msg:String?)
    fun deletelabelStart()
    fun getUsersByLabelId(labelId: Int, isAdd:Boolean?, users: List<TargetUser>?)
}
