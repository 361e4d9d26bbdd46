package com.dallalix.teldatro.ui.fragment.iview

import com.teldatro.model.conversation.MsgGroupVo
import com.teldatro.model.im.IMMessage
import com.teldatro.model.im.SessionBean
import com.teldatro.model.im.SessionGroupInfoBean
import com.teldatro.model.im.UserInfoBean
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * Callbacks for the conversation list. Only the fetch results have success callbacks. getFailure
 * takes no message, so the view must supply any failure text itself.
 */
interface IConversationView : MvpView {

    /**
     * it is used to refresh message list.
     */
    fun refresh()

    /**
     * it is used to delete session or message success.
     */
    fun deleteSuccess()

    /**
     * it is used to tell user that get failure.
     */
    fun getFailure()

    /**
     * callback method of getting session list success.
     * @param hisGroupList Session list
     */
    fun getSessionResult(hisGroupList: List<SessionBean>)

    /**
     * callback method of getting group info success.
     * @param groupInfoBean group info
     * @param imMessage im message
     */
    fun getGroupInfoResult(groupInfoBean: SessionGroupInfoBean, imMessage: IMMessage)

    /**
     * callback method of getting user info success.
     * @param userInfoBean user info
     * @param iMMessage im message
     */
    fun getUserInfoSuccess(userInfoBean: UserInfoBean, iMMessage: IMMessage)

    /**
     * Success-only callback for the message group data. No error variant carries text; the
     * parameterless getFailure is the only failure path.
     */
    fun getMsgGroupListSuccess(msgGroupVo:MsgGroupVo)

}
