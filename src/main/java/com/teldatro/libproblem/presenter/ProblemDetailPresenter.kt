/*
 * Sends the problem detail screen's server actions and passes each result to the attached
 * IProblemDetailView. Each public method builds its request parameters, mostly through
 * PromOperateParamSet, hands them to a singleton API object along with an anonymous callback, and
 * returns at once; the result arrives later in that callback. Every callback override calls its
 * super handler first, then checks that the view is non-null and calls one success or error method
 * on it, so a result that arrives with no view attached is dropped. The presenter keeps no fields
 * of its own, and no method needs another to have run first.
 */
package com.teldatro.libproblem.presenter

import android.app.Activity
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.problem.PromOperateApi
import com.teldatro.api.problem.PromOperateParamSet
import com.teldatro.api.video.VideoApi
import com.teldatro.libproblem.R
import com.teldatro.libproblem.iview.IProblemDetailView
import com.teldatro.model.cruise.ShopStandardBean
import com.teldatro.model.problem.CommentBean
import com.teldatro.model.problem.Option
import com.teldatro.model.problem.ProblemOperateData
import com.teldatro.model.problem.ProblemPicVideoBean
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import org.json.JSONObject

/**
 * The class holds no fields. Each request carries everything it needs in its own arguments, and
 * results reach the screen only through the view property that the base class provides, typed
 * IProblemDetailView?.
 */
class ProblemDetailPresenter :BaseMvpPresenter<IProblemDetailView?>() {
    /**
     * There is nothing to prepare, because every request and callback is built fresh inside the
     * method that sends it.
     */
    override fun initialize() {}
    /**
     * Forwards a problem to one user and copies it to others. forwardUserId and copyUserIds go to
     * PromOperateParamSet as single strings with no checks here, so the caller must already have
     * joined several ids into one string. The callback uses the no-argument OnResponseCallback
     * form, while the submit methods pass an activity.
     */
    fun postForward(
        httpCycleContext: HttpCycleContext?,
        mProblemId: String?,
        message: String?,
        forwardUserId: String?,
        copyUserIds: String?
    ) {
        PromOperateApi.getInstance().postForward(
            PromOperateParamSet.postForward(
                httpCycleContext,
                mProblemId,
                message,
                forwardUserId,
                copyUserIds
            ), object : OnResponseCallback<Any?>() {
                // The response body is ignored, and only the fact that the forward succeeded is
                // passed to the view.
                override fun onSuccess(o: Any?) {
                    super.onSuccess(o)
                    // The try/catch means an exception thrown by the view's handler is printed
                    // here instead of travelling back into the network callback; the same pattern
                    // repeats in most handlers below.
                    try {
                        if (view != null) {
                            view!!.postForwardSuccess()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // onSuccessError and onFailure both end in postForwardError. The view gets a
                // message string but cannot tell a server-reported error from a transport failure,
                // and resultCode and errorCode are dropped.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        if (view != null) {
                            view!!.postForwardError(errorMessage)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        if (view != null) {
                            view!!.postForwardError(msg)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Requests video settings for a device by putting deviceId into the body under the key
     * devicesId, spelled as it stands. A null deviceId is passed straight to addBodyParameter.
     * This is the only method that uses VideoApi and builds OkHttpRequestParams by hand instead of
     * using PromOperateParamSet.
     */
    fun getDeviceInfo(deviceId: String?) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("devicesId", deviceId)
        // Only onSuccess and onFailure are overridden here. A server-reported error therefore goes
        // only to the base class's onSuccessError, and the view never gets getDeviceInfoError for
        // that case.
        VideoApi.getInstance().getVideoRVCInfo(params, object : OnResponseCallback<RvcVo?>() {
            override fun onSuccess(data: RvcVo?) {
                super.onSuccess(data)
                try {
                    // A null result is dropped silently, and the view gets neither
                    // getDeviceInfoSuccess nor getDeviceInfoError. showDetails, by contrast,
                    // reports null through showDetailsError.
                    if (data != null) {
                        if (view != null) {
                            view!!.getDeviceInfoSuccess(data)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // This handler has no try/catch, so an exception thrown by getDeviceInfoError leaves
            // the callback instead of being printed.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                if (view != null) {
                    view!!.getDeviceInfoError(msg)
                }
            }
        })
    }

    /**
     * Posts a text comment, with attached pictures or videos, on one problem. The trailing null
     * fills the last parameter of PromOperateParamSet.submitCommentToServer.
     */
    fun submitCommentToServer(
        activity: Activity?,
        httpCycleContext: HttpCycleContext?,
        mProblemId: String?,
        msg: String?,
        list: List<ProblemPicVideoBean>?
    ) {
        // The callback below is built with the activity and the message_submit_ing string.
        // getSingleProblem, extendCheck and hasForwardReview use the same two-argument form with
        // loading_tips.
        PromOperateApi.getInstance().submitCommentToServer(
            PromOperateParamSet.submitCommentToServer(
                httpCycleContext,
                mProblemId,
                msg,
                list,
                null
            ),
            object : OnResponseCallback<List<CommentBean>>(activity, R.string.message_submit_ing) {
                // The comment list that the server returns is not used; instead the view gets back
                // the problem id, text and media list that were sent. Because of mProblemId!!, a
                // null id throws here and the catch prints it, so the view never hears of a
                // success the server has already accepted.
                override fun onSuccess(commentList: List<CommentBean>?) {
                    super.onSuccess(commentList)
                    try {
                        if (view != null) {
                            view!!.submitCommentToServerSuccess(mProblemId!!, msg, list)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        if (view != null) {
                            view!!.submitCommentToServerError(errorMessage)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Inside this handler, msg is the failure message, which shadows the outer comment
                // text, so the view receives the error and not the comment.
                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        if (view != null) {
                            view!!.submitCommentToServerError(msg)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Loads the shop standard for a department, a classification and a problem. deptId is the only
     * non-null parameter, so the caller must have a department id before calling.
     */
    fun showDetails(
        httpCycleContext: HttpCycleContext?,
        deptId: String,
        classifyId: Int,
        problemId: String?
    ) {
        PromOperateApi.getInstance()
            .showDetails(
                PromOperateParamSet.showDetails(httpCycleContext, deptId, classifyId, problemId),
                object : OnResponseCallback<ShopStandardBean>() {
                    // standardBean may be null. A missing standard is reported to the view through
                    // showDetailsError.
                    override fun onSuccess(standardBean: ShopStandardBean?) {
                        super.onSuccess(standardBean)
                        try {
                            if (view != null) {
                                if (standardBean != null) {
                                    view!!.showDetailsSuccess(standardBean)
                                } else {
                                    view!!.showDetailsError(null)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Server errors, transport failures and a null standard all arrive at
                    // showDetailsError; the null standard arrives with null as its message.
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            if (view != null) {
                                view!!.showDetailsError(errorMessage)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            if (view != null) {
                                view!!.showDetailsError(msg)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
    }

    /**
     * Fetches the full data of one problem. It is the only method that uses OnResponseCallback2
     * instead of OnResponseCallback, passing the activity and the loading_tips string.
     */
    fun getSingleProblem(
        activity: Activity?,
        httpCycleContext: HttpCycleContext?,
        problemId: String?
    ) {
        PromOperateApi.getInstance().getSingleProblem(
            PromOperateParamSet.getSingleProblem(httpCycleContext, problemId),
            object : OnResponseCallback2<ProblemOperateData>(activity, R.string.loading_tips) {
                // data!! throws on a null result and the catch prints the exception. For an empty
                // response the view therefore gets neither getSingleProblemSuccess nor
                // getSingleProblemError.
                override fun onSuccess(data: ProblemOperateData?) {
                    super.onSuccess(data)
                    try {
                        if (view != null) {
                            view!!.getSingleProblemSuccess(data!!)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        if (view != null) {
                            view!!.getSingleProblemError(errorMessage)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        if (view != null) {
                            view!!.getSingleProblemError(msg)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Submits an evaluation of a problem. The trailing parameters have defaults: a caller that
     * stops after aiReasonDesc sends tagIds and option as null, and okDetailIds and claimBackScore
     * as empty strings. A caller that wants null for those two strings must pass null explicitly.
     */
    fun submitToServer(
        activity: Activity?,
        httpCycleContext: HttpCycleContext?,
        mProblemId: String?,
        mEvaluationStatus: Int,
        content: String?,
        list: List<ProblemPicVideoBean>?,
        aiType: String?,
        reasonType: String?,
        aiReasonDesc: String?,
        tagIds: String? = null,
        okDetailIds: String? = "",
        claimBackScore: String? = "",
        option : Option? = null
    ) {
        // The arguments are matched by position, and a fixed -1 sits between claimBackScore and
        // option. Adding, removing or reordering a parameter of PromOperateParamSet.submitToServer
        // must be matched here.
        PromOperateApi.getInstance().submitToServer(
            PromOperateParamSet.submitToServer(
                httpCycleContext,
                mProblemId,
                mEvaluationStatus,
                content,
                list,
                aiType,
                reasonType,
                aiReasonDesc,
                tagIds,
                okDetailIds,claimBackScore,-1,option
            ),
            object : OnResponseCallback<Any?>(activity) {
                // This callback is given the activity but no string resource, and it reports
                // through submitToServerSuccess, which several claim methods below also use.
                override fun onSuccess(o: Any?) {
                    super.onSuccess(o)
                    try {
                        if (view != null) {
                            view!!.submitToServerSuccess()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        if (view != null) {
                            view!!.submitToServerError(errorMessage)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        if (view != null) {
                            view!!.submitToServerError(msg)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }


    /**
     * Sends a claim using PromOperateParamSet.configServer, which all the claim methods below
     * share; here the last three arguments are null, 0 and option. Results go to
     * submitToServerSuccess and submitToServerError, the same methods submitToServer uses, so the
     * view cannot tell which submission finished and must keep track of that itself.
     */
    fun submitToClaimServer(
        activity: Activity?,
        httpCycleContext: HttpCycleContext?,
        mProblemId: String?,
        content: String?,
        list: List<ProblemPicVideoBean>?,
        option: Option?
    ) {
        // The API method is submitToClaimServer, but the parameters come from configServer and not
        // from a builder of the same name.
        PromOperateApi.getInstance().submitToClaimServer(
           PromOperateParamSet.configServer(
                httpCycleContext,
                mProblemId,
                content,
                list,null,0,option),
            object : OnResponseCallback<Any?>(activity) {
                override fun onSuccess(o: Any?) {
                    super.onSuccess(o)
                    try {
                        if (view != null) {
                            view!!.submitToServerSuccess()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        if (view != null) {
                            view!!.submitToServerError(errorMessage)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        if (view != null) {
                            view!!.submitToServerError(msg)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }


    /**
     * Rejects a claim. configServer gets only the context, problem id, content and media list,
     * whereas submitToClaimServer and submitToReviewPassClaimServer pass more values.
     */
    fun submitToRejectClaimServer(
        activity: Activity?,
        httpCycleContext: HttpCycleContext?,
        mProblemId: String?,
        content: String?,
        list: List<ProblemPicVideoBean>?
    ) {
        PromOperateApi.getInstance().submitToRejectClaimServer(
            PromOperateParamSet.configServer(
                httpCycleContext,
                mProblemId,
                content,
                list
            ),
            object : OnResponseCallback<Any?>(activity) {
                override fun onSuccess(o: Any?) {
                    super.onSuccess(o)
                    try {
                        if (view != null) {
                            view!!.submitToServerSuccess()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        if (view != null) {
                            view!!.submitToServerError(errorMessage)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        if (view != null) {
                            view!!.submitToServerError(msg)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Rejects a claim at the review stage. It builds the same four-argument parameters as
     * submitToRejectClaimServer and differs only in the API method it calls, so a change to one
     * usually has to be made in the other too.
     */
    fun submitToReviewRejectClaimServer(
        activity: Activity?,
        httpCycleContext: HttpCycleContext?,
        mProblemId: String?,
        content: String?,
        list: List<ProblemPicVideoBean>?
    ) {
        PromOperateApi.getInstance().submitToReviewRejectClaimServer(
            PromOperateParamSet.configServer(
                httpCycleContext,
                mProblemId,
                content,
                list
            ),
            object : OnResponseCallback<Any?>(activity) {
                override fun onSuccess(o: Any?) {
                    super.onSuccess(o)
                    try {
                        if (view != null) {
                            view!!.submitToServerSuccess()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        if (view != null) {
                            view!!.submitToServerError(errorMessage)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        if (view != null) {
                            view!!.submitToServerError(msg)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Approves a claim at the review stage and sends the detail ids and the claimed-back score
     * with it.
     */
    fun submitToReviewPassClaimServer(
        activity: Activity?,
        httpCycleContext: HttpCycleContext?,
        mProblemId: String?,
        content: String?,
        list: List<ProblemPicVideoBean>?,
        okDetailIds: String?,
        claimBackScore: String?,
        option: Option?
    ) {
        // configServer gets eight arguments here: okDetailIds and claimBackScore follow the media
        // list, then a null, then option. submitToClaimServer passes seven, so the two calls do
        // not line up slot for slot.
        PromOperateApi.getInstance().submitToReviewPassClaimServer(
            PromOperateParamSet.configServer(
                httpCycleContext,
                mProblemId,
                content,
                list,
                okDetailIds,claimBackScore,null,option
            ),
            object : OnResponseCallback<Any?>(activity) {
                override fun onSuccess(o: Any?) {
                    super.onSuccess(o)
                    try {
                        if (view != null) {
                            view!!.submitToServerSuccess()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        if (view != null) {
                            view!!.submitToServerError(errorMessage)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        if (view != null) {
                            view!!.submitToServerError(msg)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Sends a claim for inspection. This method's name differs from the API call it makes,
     * submitToClaimInspectServer, and like the other claim methods it reports through
     * submitToServerSuccess and submitToServerError.
     */
    fun submitToClaimInspection(
        activity: Activity?,
        httpCycleContext: HttpCycleContext?,
        mProblemId: String?,
        content: String?,
        list: List<ProblemPicVideoBean>?
    ) {
        PromOperateApi.getInstance().submitToClaimInspectServer(
            PromOperateParamSet.configServer(
                httpCycleContext,
                mProblemId,
                content,
                list
            ),
            object : OnResponseCallback<Any?>(activity) {
                override fun onSuccess(o: Any?) {
                    super.onSuccess(o)
                    try {
                        if (view != null) {
                            view!!.submitToServerSuccess()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        if (view != null) {
                            view!!.submitToServerError(errorMessage)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        if (view != null) {
                            view!!.submitToServerError(msg)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Assigns the problem to another handler. Unlike most methods here, the problem id is an Int,
     * and a null handler id is passed to handlerChangeParam as it is.
     */
    fun postHandlerChange(
        httpCycleContext: HttpCycleContext?,
        mProblemId: Int,
        mHandlerId: Int?
    ) {
        PromOperateApi.getInstance().postHandlerChange(
            PromOperateParamSet.handlerChangeParam(
                httpCycleContext,
                mProblemId,
                mHandlerId
            ), object : OnResponseCallback<Any?>() {
                override fun onSuccess(o: Any?) {
                    super.onSuccess(o)
                    try {
                        if (view != null) {
                            view!!.postHandlerChangeSuccess()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Both error paths end in postHandleChangeFail, named as it stands, while success
                // goes to postHandlerChangeSuccess.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        if (view != null) {
                            view!!.postHandleChangeFail(errorMessage)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        if (view != null) {
                            view!!.postHandleChangeFail(msg)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Deletes a problem by its Int id. No activity is taken, so the callback uses the no-argument
     * form; success goes to deleteProblemSuccess and both error paths go to deleteFail.
     */
    fun deleteProblem(httpCycleContext: HttpCycleContext?, mProblemId: Int) {
        PromOperateApi.getInstance().deleteProblem(
            PromOperateParamSet.deleteProblemParam(
                httpCycleContext,
                mProblemId
            ), object : OnResponseCallback<Any?>() {
                override fun onSuccess(o: Any?) {
                    super.onSuccess(o)
                    try {
                        if (view != null) {
                            view!!.deleteProblemSuccess()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        if (view != null) {
                            view!!.deleteFail(errorMessage)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        if (view != null) {
                            view!!.deleteFail(msg)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Asks the server whether study of a problem is complete. Only problemId is sent: title and
     * type are captured by the callback and only passed back to completeStudy, so they never reach
     * the server.
     */
    fun CompleteStudyState(
        httpCycleContext: HttpCycleContext?,
        problemId: Int,
        title: String,
        type: String
    ) {
        PromOperateApi.getInstance().isCompleteStudy(
            PromOperateParamSet.isCompleteStudy(httpCycleContext, problemId),
            object : OnResponseCallback<String>() {
                // The body arrives as a raw string and is parsed as a JSON object up to twice.
                // optBoolean returns false when isError is missing, so a body such as
                // {"message":"x"} counts as complete and calls completeStudy. A body that is not a
                // JSON object throws, the catch prints it, and the view hears nothing.
                override fun onSuccess(s: String?) {
                    super.onSuccess(s)
                    try {
                        if (JSONObject(s).optBoolean("isError")) {
                            val msg = JSONObject(s).optString("message")
                            if (view != null) {
                                view!!.unCompleteStudy(msg)
                            }
                        } else {
                            if (view != null) {
                                view!!.completeStudy(title, type)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Server and transport errors go to the view's general onFailure and not to
                // unCompleteStudy. Only a parsed body with isError set to true leads to
                // unCompleteStudy.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        if (view != null) {
                            view!!.onFailure(errorMessage)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        if (view != null) {
                            view!!.onFailure(msg)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Runs the extension check for a problem. The reply is a JSON string, and its isError flag
     * decides between checkSuccess and onFailure.
     */
    fun extendCheck(
        activity: Activity?,
        httpCycleContext: HttpCycleContext?,
        problemId: String?
    ) {
        PromOperateApi.getInstance().extendCheck(
            PromOperateParamSet.extendCheck(httpCycleContext, problemId),
            object : OnResponseCallback<String>(activity, R.string.loading_tips) {
                // There is no try/catch here, so a body that does not parse as a JSON object
                // throws out of onSuccess. A missing isError reads as false and counts as success;
                // for {"isError":true} with no message, optString gives an empty message to
                // onFailure.
                override fun onSuccess(s: String?) {
                    super.onSuccess(s)
                    val isError = JSONObject(s).optBoolean("isError")
                    val message = JSONObject(s).optString("message")
                    if (!isError) {
                        if (view != null) {
                            view!!.checkSuccess()
                        }
                    } else {
                        if (view != null) {
                            view!!.onFailure(message)
                        }
                    }
                }

                // These two handlers also skip the try/catch, so an exception from the view's
                // onFailure leaves the callback.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    if (view != null) {
                        view!!.onFailure(errorMessage)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    if (view != null) {
                        view!!.onFailure(msg)
                    }
                }
            })
    }


    /**
     * Checks whether a forward review exists for the given problem ids, which travel as one
     * string. The outcome is one of noForwardReview, hasForwardReview or onFailure.
     */
    fun hasForwardReview(
        activity: Activity?,
        httpCycleContext: HttpCycleContext?,
        problemIds: String?
    ) {
        PromOperateApi.getInstance().hasForwardReview(
            PromOperateParamSet.hasForwardReview(httpCycleContext, problemIds),
            object : OnResponseCallback<String>(activity, R.string.loading_tips) {
                override fun onSuccess(s: String?) {
                    super.onSuccess(s)
                    val isError = JSONObject(s).optBoolean("isError")
                    val message = JSONObject(s).optString("message")
                    // optString turns a JSON array back into text, so {"isError":false,"data":[]}
                    // compares equal to [] and leads to noForwardReview. If data is missing,
                    // optString returns an empty string, which is not [], so {"isError":false} is
                    // reported as hasForwardReview.
                    if (!isError) {
                        // an empty data array means no forward review exists
                        if (JSONObject(s).optString("data") == "[]") {
                            if (view != null) {
                                view!!.noForwardReview()
                            }
                        } else {
                            if (view != null) {
                                view!!.hasForwardReview()
                            }
                        }
                    } else {
                        if (view != null) {
                            view!!.onFailure(message)
                        }
                    }
                }

                // As in extendCheck, neither error handler here has a try/catch, and parsing in
                // onSuccess is not guarded either, so a malformed body throws out of the callback.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    if (view != null) {
                        view!!.onFailure(errorMessage)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    if (view != null) {
                        view!!.onFailure(msg)
                    }
                }
            })
    }
}
