package com.dallalix.teldatro.ui.fragment.iview

import com.teldatro.model.conversation.SecondMessage
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * Declares the same callbacks as IThreeMessageListView. The failure message here is non-null.
 */
interface IMessageListView : MvpView {
    /**
     * 标记已读成功
     * */
    fun readMsgSuccess()

    /**
     *  获取未读消息和已读消息成功
     *  @param secondMessage Data
     * */
    fun getMsgSuccess(secondMessage: SecondMessage?)

    /**
     *  获取未读消息和已读消息失败
     *  @param msg String
     * */
    fun getFailureMsg(msg: String?)
}
