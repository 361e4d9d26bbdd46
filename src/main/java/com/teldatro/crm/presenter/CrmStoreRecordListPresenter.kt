/*
 * Drives a store's follow-record list: it loads pages of records for one store and sends like,
 * unlike and comment-delete requests for items in that list. Every request goes through CrmApi
 * with parameters from CrmParamSet, and the three item actions all pass the module type "dept".
 * List and like results go back to the attached view with the caller's isRefresh or position. A
 * deleted comment is announced through the default EventBus instead. No state is kept between
 * calls.
 */
package com.teldatro.crm.presenter

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.event.CrmUpdateCommentEvent
import com.teldatro.crm.iview.ICrmStoreRecordListView
import com.teldatro.model.crm.CrmFollowRecordCommentInfo
import com.teldatro.model.crm.CrmFollowRecordData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import org.greenrobot.eventbus.EventBus

class CrmStoreRecordListPresenter : BaseMvpPresenter<ICrmStoreRecordListView>() {


    override fun initialize() {
    }

    /**
     * 获取跟进记录列表
     */
    fun getFollowRecordList(httpCycleContext: HttpCycleContext?, pageNub: Int, pageSize: Int, isRefresh: Boolean, storeId: Int) {
        // The fourth argument to getStoreFollowRecordList is always true here. isRefresh is not
        // sent but is returned to the view with the page, or with null on either error path.
        CrmApi.getInstance().getCrmStoreRecordList(CrmParamSet.getStoreFollowRecordList(httpCycleContext, pageNub, pageSize, true, storeId), object : OnResponseCallback<CrmFollowRecordData>() {
            override fun onSuccess(t: CrmFollowRecordData?) {
                super.onSuccess(t)
                view?.onGetFollowRecordList(t, isRefresh)
            }

            override fun onSuccessError(stat: Stat?) {
                super.onSuccessError(stat)
                view?.onGetFollowRecordList(null, isRefresh)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onGetFollowRecordList(null, isRefresh)
            }
        })
    }

    /**
     * 添加点赞
     */
    fun addLike(httpCycleContext: HttpCycleContext?, moduleId: Int, position:Int) {
        CrmApi.getInstance().addLike(CrmParamSet.addLike(httpCycleContext, moduleId, "dept"), object : OnResponseCallback<String>() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                // The integer under data in the raw reply is passed on; false marks this as an
                // added like, while deleteLike passes true and no number.
                val dataNumber = JSON.parseObject(t).getInteger("data")
                view?.onLikeSuccess(position, false, dataNumber)
            }

            // The like and comment calls override only onSuccess and onFailure, so this class
            // tells the view nothing for an onSuccessError outcome.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getError(msg)
            }
        })
    }

    /**
     * 取消点赞
     */
    fun deleteLike(httpCycleContext: HttpCycleContext?, likeId: Int, position:Int) {
        CrmApi.getInstance().deleteLike(CrmParamSet.deleteLike(httpCycleContext, likeId, "dept"), object : OnResponseCallback<String>() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                view?.onLikeSuccess(position, true, null)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getError(msg)
            }
        })
    }

    /**
     * 删除评论
     */
    fun deleteComment(httpCycleContext: HttpCycleContext?, commentId: Int, position: Int) {
        CrmApi.getInstance().deleteComment(CrmParamSet.deleteComment(httpCycleContext, commentId, "dept"), object : OnResponseCallback<String>() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)

                // Success is broadcast rather than sent to this view, so any subscriber to
                // CrmUpdateCommentEvent can react. The event carries a comment info holding only
                // commentId, plus the list position and true.
                EventBus.getDefault().post(CrmUpdateCommentEvent(CrmFollowRecordCommentInfo().apply { this.commentId = commentId },
                        position, true))
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getError(msg)
            }
        })
    }
}
