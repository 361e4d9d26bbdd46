/*
 * Forwards problem-detail screen actions to PromOperateApi and reports each reply to
 * IProblemAiDetailView. Every public method builds a request with PromOperateParamSet from the
 * caller's HttpCycleContext and arguments, then passes an anonymous callback that turns the
 * callback's success and error hooks into view calls. The presenter holds no fields of its own.
 * The only state these methods share is the view reference from BaseMvpPresenter, which each hook
 * reads with ?. so the call is skipped if the view is null. Five submit methods report through the
 * same submitToServerSuccess and submitToServerError pair, so the view cannot tell them apart from
 * the callback alone. Most hooks wrap the view call in try/catch and only print the stack trace.
 */
package com.teldatro.libproblem.presenter

import android.app.Activity
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.problem.PromOperateApi
import com.teldatro.api.problem.PromOperateParamSet
import com.teldatro.libproblem.R
import com.teldatro.libproblem.iview.IProblemAiDetailView
import com.teldatro.model.cruise.ShopStandardBean
import com.teldatro.model.problem.AiProblemLog
import com.teldatro.model.problem.CommentBean
import com.teldatro.model.problem.LogsBean
import com.teldatro.model.problem.ProblemAiOperateData
import com.teldatro.model.problem.ProblemPicVideoBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import org.json.JSONObject

/**
 * Every request runs asynchronously through PromOperateApi.getInstance(), so each method returns
 * before any view callback fires. The order of those callbacks depends on the network, not on the
 * order of the calls.
 */
class ProblemAiDetailPresenter : BaseMvpPresenter<IProblemAiDetailView>() {

    /**
     * Only mActivityCycleContext and problemId reach the request; the Activity parameter is not
     * read.
     */
    fun getProblemAiDetail(ationContext: Activity?, mActivityCycleContext: HttpCycleContext?, problemId: String?) {
        PromOperateApi.getInstance().getSingleProblemAi(
            PromOperateParamSet.getProblemAi(mActivityCycleContext, problemId),
            object : OnResponseCallback2<ProblemAiOperateData>() {
                override fun onStart() {
                    super.onStart()
                    // This is the only method in the presenter that overrides onStart, so
                    // getProblemAiStart is the only start notification the view receives.
                    view?.getProblemAiStart()
                }

                override fun onSuccess(result: ProblemAiOperateData?) {
                    super.onSuccess(result)
                    try {
                        // If result is null, the !! throws inside the try and the exception is
                        // only printed. The view then receives neither getProblemAiSuccess nor
                        // getProblemAiError.
                        view?.getProblemAiSuccess(result!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Both error hooks end in getProblemAiError. A server-side error and a transport
                // failure therefore look the same to the view; only the message differs.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view?.getProblemAiError(errorMessage)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view?.getProblemAiError(msg)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }


    /**
     * The recipients travel as strings, forwardUserId and copyUserIds, exactly as the caller
     * formatted them. The presenter neither splits nor validates them.
     */
    fun forwardingOrCopy(
        mActivityCycleContext: HttpCycleContext?,
        mProblemId: String?,
        message: String?,
        forwardUserId: String?,
        copyUserIds: String?
    ) {
        // The response body is typed Any? and is never read. Any successful reply maps to
        // postForwardSuccess with no argument.
        PromOperateApi.getInstance().postForward(
            PromOperateParamSet.postForward(
                mActivityCycleContext,
                mProblemId,
                message,
                forwardUserId,
                copyUserIds
            ),
            object : OnResponseCallback<Any?>() {
                override fun onSuccess(result: Any?) {
                    super.onSuccess(result)
                    try {
                        view?.postForwardSuccess()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view?.postForwardError(errorMessage)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view?.postForwardError(msg)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * The list of pictures and videos goes to the parameter builder unchanged, together with a
     * trailing null argument.
     */
    fun submitComment(
        context: Activity?,
        mActivityCycleContext: HttpCycleContext?,
        mProblemId: String?,
        msg: String?,
        list: MutableList<ProblemPicVideoBean>?
    ) {
        // This callback is built with the activity and R.string.message_submit_ing. The forward
        // and detail callbacks use the no-argument constructor instead.
        PromOperateApi.getInstance().submitCommentToServer(
            PromOperateParamSet.submitCommentToServer(mActivityCycleContext, mProblemId, msg, list, null),
            object : OnResponseCallback<List<CommentBean>>(context, R.string.message_submit_ing) {

                override fun onSuccess(result: List<CommentBean>?) {
                    super.onSuccess(result)
                    try {
                        // The view gets back the caller's own problem id, text and media list
                        // rather than the returned List<CommentBean>. A null mProblemId throws
                        // here, and the exception is only printed, so the view hears nothing.
                        view?.submitCommentToServerSuccess(mProblemId!!, msg, list)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view?.submitCommentToServerError(errorMessage)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view?.submitCommentToServerError(msg)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }


    /**
     * skipAiCheck defaults to -1 when omitted. Callers that need another value must pass it by
     * name or by position after aiReasonDesc.
     */
    fun submitFeedBack(
        context: Activity?,
        mActivityCycleContext: HttpCycleContext?,
        mProblemId: String?, mEvaluationStatus: Int,
        content: String?, list: MutableList<ProblemPicVideoBean>?,
        aiType: String?,
        reasonType: String?,
        aiReasonDesc: String?,
        skipAiCheck: Int = -1) {
        // The request sends three empty strings in the positions after aiReasonDesc, followed by
        // skipAiCheck. The success and error hooks are identical to those in submitToServer, so
        // both methods land in the same view callbacks.
        PromOperateApi.getInstance().submitToServer(
            PromOperateParamSet.submitToServer(
                mActivityCycleContext,
                mProblemId,
                mEvaluationStatus,
                content,
                list,
                aiType,
                reasonType, aiReasonDesc,
                "", "", "",skipAiCheck), object : OnResponseCallback<Any?>(context) {
                override fun onSuccess(result: Any?) {
                    super.onSuccess(result)
                    try {
                        view?.submitToServerSuccess()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view?.submitToServerError(errorMessage)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view?.submitToServerError(msg)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    fun showDetails(
        mActivityCycleContext: HttpCycleContext?,
        deptId: String?,
        classifyId: Int,
        problemId: String?
    ) {
        // The numeric classifyId is sent alongside deptId and problemId. Only a non-null
        // ShopStandardBean reaches showDetailsSuccess.
        PromOperateApi.getInstance().showDetails(
            PromOperateParamSet.showDetails(mActivityCycleContext, deptId, classifyId, problemId),
            object : OnResponseCallback<ShopStandardBean>() {
                // A null result is reported to the view through showDetailsError.
                override fun onSuccess(result: ShopStandardBean?) {
                    super.onSuccess(result)
                    try {
                        if (result != null) {
                            view?.showDetailsSuccess(result)
                        } else {
                            view?.showDetailsError(null)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view?.showDetailsError(errorMessage)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view?.showDetailsError(msg)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }


    /**
     * submitToServer differs from submitFeedBack only in the request it builds: tagIds takes the
     * place of the three empty strings and skipAiCheck.
     */
    fun submitToServer(
        context: Activity?,
        mActivityCycleContext: HttpCycleContext?,
        mProblemId: String?, mEvaluationStatus: Int,
        content: String?, list: MutableList<ProblemPicVideoBean>?,
        aiType: String?,
        reasonType: String?,
        aiReasonDesc: String?,
        tagIds: String?) {
        // The reply-with-error handler below hands errorMessage to the view.
        PromOperateApi.getInstance().submitToServer(
            PromOperateParamSet.submitToServer(
                mActivityCycleContext,
                mProblemId,
                mEvaluationStatus,
                content,
                list,
                aiType,
                reasonType, aiReasonDesc,
                tagIds), object : OnResponseCallback<Any?>(context) {
                override fun onSuccess(result: Any?) {
                    super.onSuccess(result)
                    try {
                        view?.submitToServerSuccess()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view?.submitToServerError(errorMessage)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view?.submitToServerError(msg)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * The request comes from configServer with four arguments. submitToRejectClaimServer uses the
     * same builder and differs only in the PromOperateApi method it calls.
     */
    fun submitToClaimServer(
        context: Activity?,
        mActivityCycleContext: HttpCycleContext?,
        mProblemId: String?, content: String?,
        list: MutableList<ProblemPicVideoBean>?) {
        // A successful claim reuses submitToServerSuccess. A view that issues several of these
        // submits must track which one is pending to read the result correctly.
        PromOperateApi.getInstance().submitToClaimServer(
            PromOperateParamSet.configServer(mActivityCycleContext, mProblemId, content, list), object : OnResponseCallback<Any?>(context) {
                override fun onSuccess(result: Any?) {
                    super.onSuccess(result)
                    try {
                        view?.submitToServerSuccess()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view?.submitToServerError(errorMessage)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view?.submitToServerError(msg)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * This is the only claim variant that passes skipAiCheck, and it has no default, so callers
     * must always supply it.
     */
    fun submitToClaimInspection( context: Activity?,
                                 mActivityCycleContext: HttpCycleContext?,
        mProblemId: String?, content: String?,
        list: MutableList<ProblemPicVideoBean>?,
                                 skipAiCheck:Int
                                 ) {
        // configServer is called here with six arguments, a null fifth argument and skipAiCheck,
        // and the request goes to submitToClaimInspectServer.
        PromOperateApi.getInstance().submitToClaimInspectServer(
            PromOperateParamSet.configServer(mActivityCycleContext, mProblemId, content, list,null,skipAiCheck), object : OnResponseCallback<Any?>(context) {
                override fun onSuccess(result: Any?) {
                    super.onSuccess(result)
                    try {
                        view?.submitToServerSuccess()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        // errorMessage is passed here, as in submitToServer.
                        view?.submitToServerError(errorMessage)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view?.submitToServerError(msg)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * The request and its hooks match submitToClaimServer; only the endpoint changes, to
     * submitToRejectClaimServer.
     */
    fun submitToRejectClaimServer(
        context: Activity?,
        mActivityCycleContext: HttpCycleContext?,
        mProblemId: String?, content: String?,
        list: MutableList<ProblemPicVideoBean>?) {
        // Rejection outcomes also surface through submitToServerSuccess and submitToServerError.
        PromOperateApi.getInstance().submitToRejectClaimServer(
            PromOperateParamSet.configServer(mActivityCycleContext, mProblemId, content, list), object : OnResponseCallback<Any?>(context) {
                override fun onSuccess(result: Any?) {
                    super.onSuccess(result)
                    try {
                        view?.submitToServerSuccess()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view?.submitToServerError(errorMessage)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view?.submitToServerError(msg)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * The title and type parameters are never sent. They are handed back to completeStudy on
     * success, so the view can act on them without keeping them itself.
     */
    fun CompleteStudyState(mActivityCycleContext: HttpCycleContext?, problemId: Int, title: String, type: String) {
        PromOperateApi.getInstance().isCompleteStudy(
            PromOperateParamSet.isCompleteStudy(mActivityCycleContext, problemId),
            object : OnResponseCallback<String>() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    try {
                        // The body arrives as a raw String and is parsed here. A body that fails
                        // to parse throws inside the try and is only printed, so the view gets no
                        // callback.
                        val data = JSONObject(result)
                        val mIsError = data.optBoolean("isError")//标记该用户是否完成学习
                        val replayData = data.optString("message")
                        // optBoolean returns false when the key is missing, so a body without
                        // "isError" is treated as completed. For example,
                        // {"isError":true,"message":"m"} leads to unCompleteStudy("m"), while {}
                        // leads to completeStudy(title, type).
                        if (!mIsError) {
                            view?.completeStudy(title, type)
                        } else {
                            view?.unCompleteStudy(replayData)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view?.onFailure(errorMessage)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view?.onFailure(msg)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * problemIds is a single string passed straight to the request. The callback is built with the
     * activity and R.string.loading_tips.
     */
    fun hasForwardReview(
        context: Activity?,
        mActivityCycleContext: HttpCycleContext?,
        problemIds: String?
    ) {
        PromOperateApi.getInstance().hasForwardReview(
            PromOperateParamSet.hasForwardReview(mActivityCycleContext, problemIds),
            object : OnResponseCallback<String>(context, R.string.loading_tips) {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    // Unlike most methods here, these hooks have no try/catch. A parse failure or
                    // an exception thrown by the view propagates out of onSuccess.
                    val data = JSONObject(result)
                    val mIsError = data.optBoolean("isError")
                    val replayData = data.optString("message")
                    // isError true sends the "message" text to onFailure, the same view method the
                    // two error hooks use.
                    if (!mIsError) {
                        val data = JSONObject(result)
                        // optString turns a JSON array into its text form, so an empty array
                        // compares equal to "[]". A non-empty array, or a missing "data" key
                        // (which yields ""), falls through to hasForwardReview.
                        val rePlayData = data.optString("data")
                        // an empty "data" array means there is nothing to review
                        if (rePlayData == "[]") {
                            view?.noForwardReview()
                        } else {
                            view?.hasForwardReview()
                        }
                    } else {
                        view?.onFailure(replayData)
                    }

                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    // errorMessage is what the view receives here.
                    view?.onFailure(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.onFailure(msg)
                }
            }
        )
    }

    /**
     * The caller's logList is handed to the parameter builder as the request content. The
     * presenter does not keep or change it.
     */
    fun getAiProblemLog(mActivityCycleContext: HttpCycleContext?, logList: MutableList<LogsBean>) {
        PromOperateApi.getInstance().getAiProblemLog(
            PromOperateParamSet.getAiProblemLog(mActivityCycleContext, logList),
            object : OnResponseCallback<List<AiProblemLog>>() {
                override fun onSuccess(result: List<AiProblemLog>?) {
                    super.onSuccess(result)
                    // result is passed through as received, including null, so
                    // getAiProblemLogSuccess must accept a null list.
                    view?.getAiProblemLogSuccess(result)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.onFailure(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.onFailure(msg)
                }
            }
        )
    }


    /**
     * No setup is needed: the presenter keeps no fields, and every method works only from its
     * arguments and the view reference.
     */
    override fun initialize() {

    }

}
