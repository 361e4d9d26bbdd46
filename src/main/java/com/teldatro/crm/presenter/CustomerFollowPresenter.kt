/*
 * Fetches a paged list of follow-up records and adds likes, removes likes and deletes comments on
 * them. Each action is one CrmApi request whose callback reports back to the attached
 * IFragmentCustomerFollowView. Every callback reaches the view through getView()?, so a result
 * that arrives while no view is attached is dropped. The list and like calls answer the view
 * directly, while a deleted comment is announced on the default EventBus. The presenter keeps no
 * state of its own: position and isRefresh are only carried through to the callbacks.
 */
package com.teldatro.crm.presenter

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.event.CrmUpdateCommentEvent
import com.teldatro.crm.iview.IFragmentCustomerFollowView
import com.teldatro.model.crm.CrmFollowRecordCommentInfo
import com.teldatro.model.crm.CrmFollowRecordData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import org.greenrobot.eventbus.EventBus

class CustomerFollowPresenter : BaseMvpPresenter<IFragmentCustomerFollowView>() {


    /**
     * Every outcome ends in onGetFollowRecordList with the same isRefresh flag. Success passes the
     * parsed data, and both a server-reported error and a transport failure pass null, so all
     * three cases reach the view through one method.
     */
    fun getFollowRecordList(
        httpCycleContext: HttpCycleContext?,
        pageNub: Int,
        pageSize: Int,
        isRefresh: Boolean,
        cluingId: Int
    ) {
        // The request is built from pageNub, pageSize and cluingId plus a fixed true and an empty
        // string; isRefresh is not sent and only travels back to the view.
        CrmApi.getInstance()
            .getFollowRecordList(CrmParamSet.getFollowRecordList(httpCycleContext, pageNub, pageSize, true, cluingId, ""),
                object : OnResponseCallback<CrmFollowRecordData>() {
                    override fun onSuccess(t: CrmFollowRecordData?) {
                        super.onSuccess(t)
                        this@CustomerFollowPresenter.getView()?.onGetFollowRecordList(t, isRefresh)
                    }

                    // This overload receives a Stat rather than a code and message, and none of
                    // its details are passed on, so the view sees the same null it gets on
                    // failure.
                    override fun onSuccessError(stat: Stat?) {
                        super.onSuccessError(stat)
                        this@CustomerFollowPresenter.getView()?.onGetFollowRecordList(null, isRefresh)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        this@CustomerFollowPresenter.getView()?.onGetFollowRecordList(null, isRefresh)
                    }
                })
    }

    /**
     * The string passed to the builder is the same one used by deleteLike and deleteComment.
     */
    fun addLike(httpCycleContext: HttpCycleContext?, moduleId: Int,position: Int) {
        CrmApi.getInstance().addLike(
            CrmParamSet.addLike(httpCycleContext, moduleId, "cluing"),
            object : OnResponseCallback<String>() {
                override fun onSuccess(t: String?) {
                    super.onSuccess(t)
                    // The raw reply is parsed as JSON, and its integer data field becomes the new
                    // like's id, the value deleteLike later takes. The false flag passed next
                    // marks an addition.
                    val likeId = JSON.parseObject(t).getInteger("data")
                    this@CustomerFollowPresenter.getView()?.onLikeSuccess(position, false, likeId)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    this@CustomerFollowPresenter.getView()?.getError(msg)
                }
            })
    }

    /**
     * This mirrors addLike: true marks a removal, and no id comes back, so null fills the id slot.
     * Failures in both like calls go to getError with the message only.
     */
    fun deleteLike(httpCycleContext: HttpCycleContext?, likeId: Int,position: Int) {
        CrmApi.getInstance().deleteLike(
            CrmParamSet.deleteLike(httpCycleContext, likeId, "cluing"),
            object : OnResponseCallback<String>() {
                override fun onSuccess(t: String?) {
                    super.onSuccess(t)
                    this@CustomerFollowPresenter.getView()?.onLikeSuccess(position, true,null)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    this@CustomerFollowPresenter.getView()?.getError(msg)
                }
            })

    }

    /**
     * Success does not touch the view. Instead it posts a CrmUpdateCommentEvent carrying position,
     * true, and a comment info whose only set field is commentId, so any subscriber on the default
     * bus learns which comment at which position was deleted.
     */
    fun deleteComment(httpCycleContext: HttpCycleContext?, commentId: Int,position: Int) {
        CrmApi.getInstance().deleteComment(
            CrmParamSet.deleteComment(httpCycleContext, commentId, "cluing"),
            object : OnResponseCallback<String>() {
                override fun onSuccess(t: String?) {
                    super.onSuccess(t)
                    EventBus.getDefault().post(CrmUpdateCommentEvent(CrmFollowRecordCommentInfo().apply {
                        this.commentId = commentId
                    },position,true))
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    this@CustomerFollowPresenter.getView()?.getError(msg)
                }
            })
    }

    override fun initialize() {

    }
}
