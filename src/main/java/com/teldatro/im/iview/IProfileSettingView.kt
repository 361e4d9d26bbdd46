/*
 * Callbacks for a profile and group settings view: loaded user info and group members, group
 * operation outcomes, and removal. Several pass text content with an integer type; some also carry
 * the affected IMMessage.
 */
package com.teldatro.im.iview

import com.teldatro.model.im.GroupUser
import com.teldatro.model.im.IMMessage
import com.teldatro.model.im.UserInfoBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IProfileSettingView : MvpView {

    fun getUserInfoSuccess(userInfoBean: UserInfoBean)

    fun getGroupUserResult(groupUserList: List<GroupUser>)

    fun getGroupResult(isSuccess: Boolean, imMessage: IMMessage)

    fun getSuccess(content: String?, type: Int)

    fun getSuccess(content: String?, type: Int, imMessage: IMMessage)

    fun kickGroupMember(content: String?, type: Int, imMessage: IMMessage)

    fun addGroupMembers(content: String?, type: Int, imMessage: IMMessage)

    fun removeSuccess()
}
