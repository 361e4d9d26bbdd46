/*
 * Drives a clue's follow-up record list and the like, unlike and comment-delete actions on its
 * entries. Every action sends the module name "cluing" through CrmParamSet. The list request
 * always calls the view's onGetClueFollowRecordList and echoes isRefresh back, so the view can
 * choose to replace or append. Like results go to onLikeSuccess with the item position. A comment
 * deletion is posted as a CrmUpdateCommentEvent on the default EventBus, so any subscriber can
 * update its own list. Like, unlike and delete failures go to getError.
 */
package com.teldatro.crm.presenter

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.event.CrmUpdateCommentEvent
import com.teldatro.crm.iview.IFragmentClueFollowView
import com.teldatro.model.crm.CrmFollowRecordCommentInfo
import com.teldatro.model.crm.CrmFollowRecordData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

import org.greenrobot.eventbus.EventBus

class ClueFollowPresenter: BaseMvpPresenter<IFragmentClueFollowView>(){
    override fun initialize() {

    }

    /**
     * 获取线索跟进列表
     */
    fun getFollowRecordList(
        httpCycleContext: HttpCycleContext?,
        pageNub: Int,
        pageSize: Int,
        isRefresh: Boolean
    ) {
        val params = CrmParamSet.getClueFollowRecordList(httpCycleContext, pageNub, pageSize, "")
        CrmApi.getInstance()
            .getClueFollowRecordList(
                params,
                object : OnResponseCallback<CrmFollowRecordData>() {
                    override fun onSuccess(crmFollowRecordData: CrmFollowRecordData?) {
                        super.onSuccess(crmFollowRecordData)
                        view?.onGetClueFollowRecordList(
                            crmFollowRecordData,
                            isRefresh
                        )
                    }

                    // This override takes a Stat. As in onFailure, the view gets null data, so it
                    // must handle a null record set on every error path.
                    override fun onSuccessError(stat: Stat?) {
                        super.onSuccessError(stat)
                        view?.onGetClueFollowRecordList(
                            null,
                            isRefresh
                        )
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.onGetClueFollowRecordList(
                            null,
                            isRefresh
                        )
                    }
                })
    }

    /**
     * 点赞
     */
    fun addLike(httpCycleContext: HttpCycleContext?, moduleId: Int, position: Int) {
        CrmApi.getInstance()
            .addLike(
                CrmParamSet.addLike(httpCycleContext, moduleId, "cluing"),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(crmModelList: String?) {
                        super.onSuccess(crmModelList)
                        // The raw response is parsed with fastjson. The integer under "data" is
                        // the new like's id, which the view keeps for a later deleteLike.
                        // getInteger yields null when the key is absent.
                        val likeId = JSON.parseObject(crmModelList).getInteger("data")
                        // The flag false marks the item at position as liked, together with the
                        // new id. deleteLike passes true and a null id.
                        view?.onLikeSuccess(position, false, likeId)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getError(msg)
                    }
                })
    }

    /**
     * 取消点赞
     */
    fun deleteLike(httpCycleContext: HttpCycleContext?, likeId: Int, position: Int) {
        CrmApi.getInstance()
            .deleteLike(
                CrmParamSet.deleteLike(httpCycleContext, likeId, "cluing"),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(crmModelList: String?) {
                        super.onSuccess(crmModelList)
                        // The like id is not needed after removal, so null is passed along with
                        // the true flag.
                        view?.onLikeSuccess(position, true, null)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getError(msg)
                    }
                })
    }

    /**
     * 删除跟进评论
     * @param httpCycleContext
     * @param commentId
     */
    fun deleteComment(httpCycleContext: HttpCycleContext?, commentId: Int, position: Int) {
        CrmApi.getInstance()
            .deleteComment(
                CrmParamSet.deleteComment(httpCycleContext, commentId, "cluing"),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(crmModelList: String?) {
                        super.onSuccess(crmModelList)
                        // The event's record carries only commentId. Subscribers receive it
                        // together with the list position and the flag true.
                        val crmFollowRecordCommentInfo = CrmFollowRecordCommentInfo()
                        crmFollowRecordCommentInfo.commentId = commentId
                        EventBus.getDefault().post(CrmUpdateCommentEvent(crmFollowRecordCommentInfo, position, true))
                    }

                    // Failures are reported to the view, not posted on EventBus.
                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getError(msg)
                    }
                })
    }
}
