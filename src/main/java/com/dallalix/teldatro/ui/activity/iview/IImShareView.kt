package com.dallalix.teldatro.ui.activity.iview

import com.teldatro.model.im.IMMessage
import com.teldatro.model.im.ImShareSearchEntity
import com.teldatro.model.im.SessionBean
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * The share screen's results: recent sessions, search hits, a sent message and a created group.
 */
interface IImShareView : MvpView {

    fun getFailure()

    fun getSearchDataResutl(list: List<ImShareSearchEntity>)

    fun getSessionResult(hisGroupList: List<SessionBean>)

    fun onSendMessageSuccess(message: IMMessage, isTry: Boolean)

    fun getGroupResult(portrait: String, imMessage: IMMessage)
}
