package com.dallalix.teldatro.ui.fragment.iview

import com.teldatro.model.conversation.MsgGroup
import com.teldatro.model.im.IMMessage
import com.teldatro.model.im.SessionGroupInfoBean
import com.teldatro.model.im.UserInfoBean
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * The group and user info callbacks return the IMMessage along with the result, so the info can be
 * tied to its message.
 */
interface INewConversationView : MvpView {

    /**
     * 获取消息数量
     * @param totalNum Data
     * */
    fun getTotalMsgNumSuccess(totalNum: Int)

    /**
     * 标记已读成功
     * */
    fun readMsgSuccess()

    /**
     * 获取已读或未读消息
     * @param list Data
     * */
    fun getMsgGroupSuccess(list: List<MsgGroup>)

    /**
     * IM群聊入口回调
     * @param isSuccess 是否成功触发服务
     * @param imMessage IM消息实体
     * */
    fun getGroupResult(isSuccess: Boolean,imMessage: IMMessage)

    /**
     * 获取群信息成功回调
     * @param groupInfoBean 群信息
     * @param imMessage IM消息实体
     * */
    fun getGroupInfoResult(groupInfoBean: SessionGroupInfoBean,imMessage: IMMessage)

    /**
     * 获取用户信息成功回调
     * @param userInfoBean 用户信息
     * @param iMMessage IM消息实体
     * */
    fun getUserInfoSuccess(userInfoBean: UserInfoBean,iMMessage: IMMessage)

    /**
     * The only failure callback, and msg may be null. getGroupResult reports its own failure
     * through isSuccess and still passes the IMMessage.
     */
    fun getFailure(msg: String?)

}
