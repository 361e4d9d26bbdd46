/*
 * Sends the network requests behind a CRM clue detail screen and hands each result to the attached
 * ICrmAreaClueDetailView. Every method builds its parameters with CrmParamSet (readBatch uses
 * OkHttpRequestParams instead), starts one asynchronous call through CrmApi or OkHttpRequest, and
 * reacts in an anonymous callback. Success paths either pass the typed model straight to the view
 * or parse the raw JSON string with fastjson first. Failure paths send the message to getError, or
 * pass null or 0 to the list and count callbacks. Comment deletion is reported through EventBus,
 * not the view, and the presenter keeps no fields, so its calls do not depend on each other's
 * order.
 */
package com.teldatro.crm.presenter

import android.app.Activity
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.event.CrmUpdateCommentEvent
import com.teldatro.crm.iview.ICrmAreaClueDetailView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmClueDetailInfo
import com.teldatro.model.crm.CrmClueRecordData
import com.teldatro.model.crm.CrmFollowRecordCommentInfo
import com.teldatro.model.crm.CrmFollowRecordData
import com.teldatro.model.crm.CrmLinkManInfo
import com.teldatro.model.crm.CrmSpyModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.JsonUtil
import org.greenrobot.eventbus.EventBus

/**
 * The view comes from BaseMvpPresenter and is reached only through view?., so a response that
 * arrives while no view is attached is dropped without error.
 */
class CrmAreaClueDetailPresenter : BaseMvpPresenter<ICrmAreaClueDetailView>() {


    /**
     * The model is handed over unchanged, even when it is null. Each view call sits in its own try
     * block, so an exception thrown inside the view is printed and does not escape into the
     * network callback.
     */
    fun getClueDetail(activity: Activity?, cycleContext: HttpCycleContext?, cluingId: Int) {
        CrmApi.getInstance().getClueDetail(CrmParamSet.getClueDetail(cycleContext, cluingId, ""), object : OnResponseCallback<CrmClueDetailInfo>(activity) {
            override fun onSuccess(data: CrmClueDetailInfo?) {
                super.onSuccess(data)
                try {
                    view?.getClueDetail(data)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.getError(errorMessage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.getError(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })

    }


    /**
     * 查询关联联系人列表
     */
    fun getLinkManList(activity: Activity?, cycleContext: HttpCycleContext?, cluingId: Int) {
        // The response is taken as a raw String rather than a typed model, because only its "data"
        // array is needed.
        CrmApi.getInstance().getLinkManList(CrmParamSet.getLinkManList(cycleContext, cluingId, ""), object : OnResponseCallback<String>(activity) {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    // The array is serialised back to text and parsed again as CrmLinkManInfo
                    // items. A body that cannot be parsed ends in the catch, and the view gets
                    // neither a list nor an error.
                    val jsonArray = JSON.parseObject(data).getJSONArray("data")
                    // An empty array is passed on as an empty list, so the view clears its old list.
                    if (jsonArray != null) {
                        view?.onGetLinkManList(JSON.parseArray(jsonArray.toJSONString(), CrmLinkManInfo::class.java))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.getError(errorMessage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.getError(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * 分配线索
     *
     * @param cluingIds 线索id
     * @param userCode  分配给谁
     */
    fun postDistributeClue(activity: Activity?, cycleContext: HttpCycleContext?, cluingIds: String, userCode: String?) {
        // The HTTP call can succeed while the body still reports a business error, so onSuccess
        // checks the body's own isError flag before it reports success.
        CrmApi.getInstance().postDistributeClue(CrmParamSet.postDistributeClue(cycleContext, cluingIds, userCode, ""), object : OnResponseCallback<String>(activity) {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    val `object` = JSON.parseObject(data)
                    // If isError is absent, getBoolean yields null and the condition throws. The
                    // catch handles this, and the view hears nothing.
                    if (`object`.getBoolean("isError")) {
                        view?.getError(`object`.getString("result"))
                    } else {
                        // cluingIds must parse as one Int. For example, "42" gives
                        // onDistributeSuccess(42). Any other value throws NumberFormatException,
                        // which is printed, and no view callback runs.
                        view?.onDistributeSuccess(Integer.parseInt(cluingIds))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.getError(errorMessage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.getError(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })

    }

    /**
     * 认领线索
     *
     * @param cluingIds 线索id
     */
    fun postClaimClue(activity: Activity?, cycleContext: HttpCycleContext?, cluingIds: String) {
        // Follows the same pattern as postDistributeClue: the isError flag in the body picks
        // between getError with the "result" text and onClaimSuccess with cluingIds parsed as an
        // Int.
        CrmApi.getInstance().postClaimClue(CrmParamSet.postClaimClue(cycleContext, cluingIds, ""), object : OnResponseCallback<String>(activity) {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    val `object` = JSON.parseObject(data)
                    if (`object`.getBoolean("isError")) {
                        view?.getError(`object`.getString("result"))
                    } else {
                        view?.onClaimSuccess(Integer.parseInt(cluingIds))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.getError(errorMessage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.getError(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * Posts messageIds as a single body parameter to a fixed relative path, with no cycle context.
     * Each callback only calls super, so the caller and the view are never told whether the
     * request succeeded.
     */
    fun readBatch(messageIds: String?) {
        val okHttpRequestParams = OkHttpRequestParams()
        okHttpRequestParams.addBodyParameter("messageIds", messageIds)
        OkHttpRequest.post("api/crm/message/v1/readBatch", okHttpRequestParams, object : StringHttpRequestCallback() {
            public override fun onSuccess(string: String?) {
                super.onSuccess(string)
            }

            public override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
            }

            public override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })
    }

    /**
     * 跟进记录列表
     */
    fun getFollowRecordList(httpCycleContext: HttpCycleContext?, pageNub: Int, pageSize: Int, isRefresh: Boolean, cluingId: Int) {
        // The fourth CrmParamSet argument is fixed to true, so isRefresh is not sent to the
        // server. isRefresh travels only back to the view, together with the result.
        CrmApi.getInstance().getFollowRecordList(CrmParamSet.getFollowRecordList(httpCycleContext, pageNub, pageSize, true, cluingId, ""), object : OnResponseCallback<CrmFollowRecordData>() {
            override fun onSuccess(t: CrmFollowRecordData?) {
                super.onSuccess(t)
                view?.onGetFollowRecordList(t, isRefresh)
            }

            // This overrides the Stat-based onSuccessError overload, unlike the earlier methods.
            // On both failure paths the view receives null, so it must treat a null model as a
            // failed load for that page.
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
     * 系统动态列表
     */
    fun getClueRecord(httpCycleContext: HttpCycleContext?, pageNub: Int, pageSize: Int, isRefresh: Boolean, cluingId: Int) {
        // Mirrors getFollowRecordList, except that no boolean is sent to CrmParamSet. The view
        // calls here have no try block, so an exception thrown in the view reaches the callback.
        CrmApi.getInstance().getClueRecord(CrmParamSet.getClueRecord(httpCycleContext, pageNub, pageSize, cluingId, ""), object : OnResponseCallback<CrmClueRecordData>() {
            override fun onSuccess(t: CrmClueRecordData?) {
                super.onSuccess(t)
                view?.onGetClueRecordList(t, isRefresh)
            }

            override fun onSuccessError(stat: Stat?) {
                super.onSuccessError(stat)
                view?.onGetClueRecordList(null, isRefresh)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onGetClueRecordList(null, isRefresh)
            }
        })
    }

    /**
     * 点赞
     */
    fun addLike(httpCycleContext: HttpCycleContext?, moduleId: Int, position: Int) {
        // The module type "cluing" is passed along with moduleId. Business errors are left to the
        // base callback, because only onFailure is overridden.
        CrmApi.getInstance().addLike(CrmParamSet.addLike(httpCycleContext, moduleId, "cluing"), object : OnResponseCallback<String>() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                // The new like's id is read from "data" and returned with position, so the view
                // can update that row and later pass the id to deleteLike. If "data" is missing,
                // getInteger yields null.
                val likeId = JSON.parseObject(t).getInteger("data")
                // false here and true in deleteLike tell the view which operation finished at
                // position.
                view?.onLikeSuccess(position, false, likeId)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getError(msg)
            }
        })
    }

    /**
     * 删除点赞
     */
    fun deleteLike(httpCycleContext: HttpCycleContext?, likeId: Int, position: Int) {
        // The like is removed by its own id, not by the module id. On success the view gets true
        // and a null id, which undoes the state set by addLike.
        CrmApi.getInstance().deleteLike(CrmParamSet.deleteLike(httpCycleContext, likeId, "cluing"), object : OnResponseCallback<String>() {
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
     * 收藏
     */
    fun addStar(httpCycleContext: HttpCycleContext?, cluingId: Int) {
        // The flag given to onStarSuccess is the new star state: true after addStar and false
        // after deleteStar. Server-side business errors are not forwarded.
        CrmApi.getInstance().addStar(CrmParamSet.addStar(httpCycleContext, cluingId, ""), object : OnResponseCallback<String>() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                view?.onStarSuccess(true)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getError(msg)
            }
        })
    }

    /**
     * 取消收藏
     */
    fun deleteStar(httpCycleContext: HttpCycleContext?, cluingId: Int) {
        // This is the counterpart of addStar, and it takes the same cluingId.
        CrmApi.getInstance().deleteStar(CrmParamSet.deleteStar(httpCycleContext, cluingId, ""), object : OnResponseCallback<String>() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                view?.onStarSuccess(false)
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
        // Success is not sent to the view. Instead, every EventBus subscriber to
        // CrmUpdateCommentEvent hears about it.
        CrmApi.getInstance().deleteComment(CrmParamSet.deleteComment(httpCycleContext, commentId, "cluing"), object : OnResponseCallback<String>() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                // The event carries a CrmFollowRecordCommentInfo that has only commentId set. It
                // also carries the list position and the flag true, so subscribers must find the
                // comment by its id or position, not by its other fields.
                val crmFollowRecordCommentInfo = CrmFollowRecordCommentInfo()
                crmFollowRecordCommentInfo.commentId = commentId
                EventBus.getDefault().post(CrmUpdateCommentEvent(crmFollowRecordCommentInfo, position, true))
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getError(msg)
            }
        })
    }

    /**
     * 未读监督消息数量
     */
    fun getUnReadSpyCount(httpCycleContext: HttpCycleContext?, cluingId: Int) {
        // The request goes through getUserInformationCount, with parameters from
        // getUnReadSpyCount.
        CrmApi.getInstance().getUserInformationCount(CrmParamSet.getUnReadSpyCount(httpCycleContext, cluingId, ""), object : OnResponseCallback<String>() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                val spyCount = JsonUtil.getJsonValue(t, "data")
                // JsonUtil may return the number in a non-integer form. It is turned into text,
                // parsed as a double, and truncated. For example, "3.0" becomes 3.0 and then 3.
                view?.getUnReadSpyCount(java.lang.Double.parseDouble(spyCount.toString()).toInt())
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // Both error paths report 0, so on a failure the view shows no unread messages
                // instead of an error.
                view?.getUnReadSpyCount(0)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getUnReadSpyCount(0)
            }
        })
    }

    /**
     * 消息列表
     */
    fun getSpyList(activity: Activity?, cycleContext: HttpCycleContext?, pageNub: Int, pageSize: Int, type: Int, cluingId: Int) {
        // The model is passed on as non-null through data!!, so this success path expects the
        // server to always return a body. Both error paths forward their message to getError.
        CrmApi.getInstance().getSpyList(CrmParamSet.getSpyList(cycleContext, pageNub, pageSize, type, cluingId, ""), object : OnResponseCallback<CrmSpyModel>(activity) {
            override fun onSuccess(data: CrmSpyModel?) {
                super.onSuccess(data)
                view?.onSpyListSuccess(data!!)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getError(msg)
            }
        })
    }

    /**
     * Needed to satisfy BaseMvpPresenter. It is empty because the presenter keeps no state that
     * needs setting up.
     */
    public override fun initialize() {

    }
}
