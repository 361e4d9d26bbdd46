/*
 * Sends requests about a single clue, identified by an integer cluingId, and hands each result or
 * error message to the attached IClueDetailView. Each public method builds its parameters through
 * CrmParamSet, except readBatch, which posts a path directly through OkHttpRequest. Each method
 * then supplies a callback that first calls the base handler and then reports to the view. The
 * only shared state is the view inherited from BaseMvpPresenter; every report goes through view?.,
 * so an answer arriving after the view is gone is dropped. Some writes chain a read: a stage
 * change reloads the detail, and saving or updating a contact reloads the contact list. A deleted
 * comment is announced on the default EventBus instead of through the view.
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
import com.teldatro.crm.iview.IClueDetailView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmClueDetailInfo
import com.teldatro.model.crm.CrmClueFormInfo
import com.teldatro.model.crm.CrmClueRecordData
import com.teldatro.model.crm.CrmClueStageInfo
import com.teldatro.model.crm.CrmFollowRecordCommentInfo
import com.teldatro.model.crm.CrmFollowRecordData
import com.teldatro.model.crm.CrmLinkManInfo
import com.teldatro.model.crm.CrmSpyModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LoginUtils

import org.greenrobot.eventbus.EventBus

class ClueDetailPresenter : BaseMvpPresenter<IClueDetailView>() {

    /**
     * Nothing to prepare, because no method keeps state between calls; each request is built
     * entirely from its own arguments.
     */
    override fun initialize() {

    }

    /**
     * Loads the clue's detail and delivers it through view.getClueDetail, which changeClueStage
     * also relies on to show the new stage.
     */
    fun getClueDetail(activity: Activity?, cycleContext: HttpCycleContext?, cluingId: Int) {
        val params = CrmParamSet.getClueDetail(cycleContext, cluingId, "")
        CrmApi.getInstance().getClueDetail(params, object : OnResponseCallback<CrmClueDetailInfo>(activity) {

            override fun onSuccess(data: CrmClueDetailInfo?) {
                super.onSuccess(data)
                // The view call is wrapped so that an exception thrown while the view applies the
                // data is printed and goes no further up into the HTTP callback.
                try {
                    view?.getClueDetail(data)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Both error paths end in the same getError call, so the view receives only a message
            // and cannot tell a server-side rejection from a failed request.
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

    fun getFormInfoByGroupId(cycleContext: HttpCycleContext?, appCode: String) {

        // The group id is read from the cached user as a string and parsed: a groupId of "12"
        // sends 12, while a missing user or groupId sends 0. A non-numeric groupId makes parseInt
        // throw before any request is made.
        val params = CrmParamSet.getFormInfoByGroupId(
                cycleContext, (LoginUtils.getCachedUser()?.groupId?.let { Integer.parseInt(it) } ?: 0),
                appCode)
        // Unlike getClueDetail, the view calls in this callback are not wrapped in try, so an
        // exception raised by the view propagates out of the callback.
        CrmApi.getInstance().getFormInfoByGroupId(params, object : OnResponseCallback<CrmClueFormInfo>() {

            override fun onSuccess(data: CrmClueFormInfo?) {
                super.onSuccess(data)
                // appCode is handed back with the form, so a view that asks for more than one code
                // can tell the replies apart.
                view?.getFormInfo(data, appCode)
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
     * The stage change is sent using only stageInfo; cluingId is used solely for the detail reload
     * that follows.
     */
    fun changeClueStage(activity: Activity?, cycleContext: HttpCycleContext?, stageInfo: CrmClueStageInfo, cluingId: Int) {
        val params = CrmParamSet.changeClueStage(cycleContext, stageInfo, "")
        CrmApi.getInstance().changeClueStage(params, object : OnResponseCallback<String>(activity) {

            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    // On success the view gets no dedicated callback; it learns of the new stage
                    // only when this reload calls getClueDetail.
                    getClueDetail(activity, cycleContext, cluingId)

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
     * Adds a contact to the clue, and on success tells the view and then refreshes the contact
     * list.
     */
    fun saveLinkMan(activity: Activity?, cycleContext: HttpCycleContext?, linkManInfo: CrmLinkManInfo, cluingId: Int) {
        val params = CrmParamSet.saveLinkMan(cycleContext, linkManInfo, cluingId, "")
        CrmApi.getInstance().saveLinkMan(params, object : OnResponseCallback<String>(activity){

            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // The view is notified before the list is reloaded. Both calls share one try, so
                // if onAddContactSuccess throws, the reload is skipped.
                try {
                    view?.onAddContactSuccess()
                    getLinkManList(activity, cycleContext, cluingId)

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
     * Same flow as saveLinkMan, except that the request goes to the update endpoint, and it
     * reports through the same onAddContactSuccess callback.
     */
    fun updateLinkMan(activity: Activity?, cycleContext: HttpCycleContext?, linkManInfo: CrmLinkManInfo, cluingId: Int) {
        val params = CrmParamSet.updateLinkMan(cycleContext, linkManInfo, cluingId, "")
        CrmApi.getInstance().updateLinkMan(params, object : OnResponseCallback<String>(activity){

            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    view?.onAddContactSuccess()
                    getLinkManList(activity, cycleContext, cluingId)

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
     * The response arrives as a raw string and is parsed here rather than by the callback type.
     */
    fun getLinkManList(activity: Activity?, cycleContext: HttpCycleContext?, cluingId: Int) {
        val params = CrmParamSet.getLinkManList(cycleContext, cluingId, "")
        CrmApi.getInstance().getLinkManList(params, object : OnResponseCallback<String>(activity){

            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    // The "data" array is taken from the top-level object, so a body such as
                    // {"data":[{...},{...}]} yields two CrmLinkManInfo items. A body with no
                    // "data" key produces null, and then the view is not called at all.
                    val jsonArray = JSON.parseObject(data).getJSONArray("data")

                    // An empty array is passed on as an empty list, so the view clears its old list.
                    if (jsonArray != null) {
                        val linkManList = JSON.parseArray(jsonArray.toJSONString(), CrmLinkManInfo::class.java)
                        view?.onGetLinkManList(linkManList!!)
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
     * cluingIds is a single string passed through unchanged to the request parameters; userCode
     * may be null.
     */
    fun postDistributeClue(activity: Activity?, cycleContext: HttpCycleContext?, cluingIds: String, userCode: String?) {
        val params = CrmParamSet.postDistributeClue(cycleContext, cluingIds, userCode, "")
        CrmApi.getInstance().postDistributeClue(params, object : OnResponseCallback<String>(activity){

            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    val jsonObject = JSON.parseObject(data)

                    // Even a successful reply is checked for an "isError" flag; when it is set,
                    // the "result" text becomes the error message. A body without "isError" ends
                    // up in the catch block, and the view then receives neither callback.
                    if (jsonObject.getBoolean("isError")) {
                        view?.getError(jsonObject.getString("result"))
                    } else {
                        view?.onDistributeSuccess()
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
     * 将未读消息中参数中的消息批量标识为已读
     */
    fun readBatch(messageIds: String?) {
        // The ids are sent as one body parameter named "messageIds", exactly as the caller
        // supplies them.
        val params = OkHttpRequestParams()
        params.addBodyParameter("messageIds", messageIds)
        // Every override only calls the base handler, so the outcome never reaches the view, and a
        // failure is never shown by this presenter.
        OkHttpRequest.post("api/crm/message/v1/readBatch", params, object : StringHttpRequestCallback() {
            override fun onSuccess(string: String?) {
                super.onSuccess(string)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }

        })
    }

    /**
     * isRefresh is not sent with the request; it only travels back to the view with the result, so
     * the view can decide whether to replace or append.
     */
    fun getFollowRecordList(httpCycleContext: HttpCycleContext?, pageNub: Int, pageSize: Int, isRefresh: Boolean, cluingId: Int) {
        // The fourth argument is fixed to true here whatever the caller passes.
        val params = CrmParamSet.getFollowRecordList(httpCycleContext, pageNub, pageSize, true, cluingId, "")
        CrmApi.getInstance().getFollowRecordList(params, object : OnResponseCallback<CrmFollowRecordData>() {
            override fun onSuccess(t: CrmFollowRecordData?) {
                super.onSuccess(t)
                view?.onGetFollowRecordList(t, isRefresh)
            }

            // This callback overrides the Stat form of onSuccessError. On both error paths the
            // view gets null with the same isRefresh, so one handler ends the loading state in
            // every case.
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
     * Pages through the clue's records in the same way as getFollowRecordList: null on any error,
     * and isRefresh is only echoed back to the view.
     */
    fun getClueRecord(httpCycleContext: HttpCycleContext?, pageNub: Int, pageSize: Int, isRefresh: Boolean, cluingId: Int) {
        val params = CrmParamSet.getClueRecord(httpCycleContext, pageNub, pageSize, cluingId, "")
        CrmApi.getInstance().getClueRecord(params, object : OnResponseCallback<CrmClueRecordData>() {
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
     * Likes are sent with the fixed module name "cluing" alongside moduleId; position is not sent
     * and is used only to tell the view which row changed.
     */
    fun addLike(httpCycleContext: HttpCycleContext?, moduleId: Int, position: Int) {
        val params = CrmParamSet.addLike(httpCycleContext, moduleId, "cluing")
        CrmApi.getInstance().addLike(params, object : OnResponseCallback<String>() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                // The new like's id is read from the integer "data" field of the reply and passed
                // on with false as the second argument. deleteLike uses true and null instead.
                val likeId = JSON.parseObject(t).getInteger("data")
                view?.onLikeSuccess(position, false, likeId)
            }

            // There is no onSuccessError override here, so a server-reported error reaches only
            // the base callback and the view hears nothing.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getError(msg)
            }
        })
    }

    /**
     * On success the view receives the same position, with true and no id, so it can undo the like
     * on that row.
     */
    fun deleteLike(httpCycleContext: HttpCycleContext?, likeId: Int, position: Int) {
        val params = CrmParamSet.deleteLike(httpCycleContext, likeId, "cluing")
        CrmApi.getInstance().deleteLike(params, object : OnResponseCallback<String>() {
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
     * The view receives true after a star is added and false after deleteStar succeeds. Neither
     * method overrides onSuccessError.
     */
    fun addStar(httpCycleContext: HttpCycleContext?, cluingId: Int) {
        val params = CrmParamSet.addStar(httpCycleContext, cluingId, "")
        CrmApi.getInstance().addStar(params, object : OnResponseCallback<String>() {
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

    fun deleteStar(httpCycleContext: HttpCycleContext?, cluingId: Int) {
        val params = CrmParamSet.deleteStar(httpCycleContext, cluingId, "")
        CrmApi.getInstance().deleteStar(params, object : OnResponseCallback<String>() {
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
     * Success is not reported through the view. Any subscriber on the default EventBus receives a
     * CrmUpdateCommentEvent instead.
     */
    fun deleteComment(httpCycleContext: HttpCycleContext?, commentId: Int, position: Int) {
        val params = CrmParamSet.deleteComment(httpCycleContext, commentId, "cluing")
        CrmApi.getInstance().deleteComment(params, object : OnResponseCallback<String>() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                // The event carries a fresh CrmFollowRecordCommentInfo in which only commentId is
                // set, together with the row position and the flag true, so subscribers must
                // locate the comment by its id or position.
                EventBus.getDefault().post(CrmUpdateCommentEvent(CrmFollowRecordCommentInfo().apply {
                    this.commentId = commentId
                }, position, true))
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getError(msg)
            }
        })
    }

    /**
     * Unlike most requests here, the parameters are built without a trailing string argument. On
     * success the view gets a bare notification with no record id.
     */
    fun deleteClueRecord(httpCycleContext: HttpCycleContext?, recordId: Int) {
        val params = CrmParamSet.deleteClueRecord(httpCycleContext, recordId)
        CrmApi.getInstance().deleteClueRecord(params, object : OnResponseCallback<String>() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                view?.onDeleteClueRecordSuccess()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getError(msg)
            }
        })
    }

    /**
     * Sends clueId, remark and clueLevel for the clue, then reads the reply in the same way as
     * postDistributeClue.
     */
    fun postGobackBatchClue(activity: Activity?, cycleContext: HttpCycleContext?, clueId: Int, remark: String?, clueLevel: Int) {
        val params = CrmParamSet.postGobackBatchClue(cycleContext, clueId, remark, clueLevel, "")
        CrmApi.getInstance().postGobackBatchClue(params, object : OnResponseCallback<String>(activity){

            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    val jsonObject = JSON.parseObject(data)

                    // An "isError" flag in a successful reply turns its "result" text into an
                    // error message; otherwise the view gets onClueReturnSuccess.
                    if (jsonObject.getBoolean("isError")) {
                        val errorMsg = jsonObject.getString("result")
                        view?.getError(errorMsg)

                    } else {
                        view?.onClueReturnSuccess()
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
     * Reports an unread count to the view on every path, and falls back to 0 whenever the request
     * does not succeed.
     */
    fun getUnReadSpyCount(httpCycleContext: HttpCycleContext?, cluingId:Int) {
        val params = CrmParamSet.getUnReadSpyCount(httpCycleContext, cluingId, "")
        // The parameters come from getUnReadSpyCount, but the request is sent through
        // CrmApi.getUserInformationCount.
        CrmApi.getInstance().getUserInformationCount(params, object : OnResponseCallback<String>(){

            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                val result = JsonUtil.getJsonValue(t, "data")
                // The "data" value may be parsed as a decimal, so it goes through text and then
                // Double before truncation: a value that prints as "3.0" becomes 3.0 and then 3.
                view?.getUnReadSpyCount(result.toString().toDouble().toInt())
            }

            // A server error and a failed request both reset the count to 0 rather than showing a
            // message.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getUnReadSpyCount(0)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getUnReadSpyCount(0)
            }
        })
    }

    /**
     * Page number, page size, type and cluingId are passed straight through to the request.
     */
    fun getSpyList(activity: Activity?, cycleContext :HttpCycleContext?, pageNub:Int, pageSize:Int, type:Int, cluingId:Int) {
        val params = CrmParamSet.getSpyList(cycleContext, pageNub, pageSize, type, cluingId, "")
        CrmApi.getInstance().getSpyList(params, object : OnResponseCallback<CrmSpyModel>(activity){

            override fun onSuccess(data: CrmSpyModel?) {
                super.onSuccess(data)
                // The result is asserted non-null before it reaches the view, and this callback
                // has no try around it.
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

        } )
    }
}
