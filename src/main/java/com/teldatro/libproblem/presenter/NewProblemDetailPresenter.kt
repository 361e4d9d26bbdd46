/*
 * Loads and changes one problem record for a detail screen, and passes each outcome to the
 * attached INewProblemDetailView. Each public method builds its own parameters and starts one
 * asynchronous request through OkHttpToRetrofit, VideoApi or PromOperateApi. Each request gets an
 * anonymous OnResponseCallback that sends success, server-reported errors (onSuccessError) and
 * transport failures (onFailure) to view methods. Every override calls super before touching the
 * view. The view is read with a safe call, so a result that arrives while it is null is dropped.
 * The methods share no state beyond the view, so they can be called in any order.
 */
package com.teldatro.libproblem.presenter

import android.app.Activity
import android.content.Context

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OkHttpToRetrofit
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.problem.PromOperateApi
import com.teldatro.api.problem.PromOperateParamSet
import com.teldatro.api.video.VideoApi
import com.teldatro.libproblem.R
import com.teldatro.libproblem.iview.INewProblemDetailView
import com.teldatro.model.cruise.ShopStandardBean
import com.teldatro.model.problem.AiProblemLog
import com.teldatro.model.problem.DelayChecker
import com.teldatro.model.problem.LogsBean
import com.teldatro.model.problem.ProblemDetailBean
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils

/**
 * Holds no fields of its own, and initialize has an empty body, so nothing must be set up before
 * the request methods are used.
 */
class NewProblemDetailPresenter : BaseMvpPresenter<INewProblemDetailView>() {
    override fun initialize() {

    }

    /**
     * 获取问题详情
     */
    fun getProblemDetail(mContext: Context, problemId: String?) {
        // The parameter set stays empty because problemId travels only in the URL path: "42" gives
        // shopweb-check/rect/v1/42, and a null id puts the text null into the path through the
        // string template.
        val params = OkHttpRequestParams()
        OkHttpToRetrofit.getInstance()
            .getFormParseRequest(
                "shopweb-check/rect/v1/$problemId",
                params,
                object : OnResponseCallback<ProblemDetailBean>(mContext) {

                    override fun onSuccess(data: ProblemDetailBean?) {
                        super.onSuccess(data)
                        // The !! asserts a non-null body, so a null ProblemDetailBean throws
                        // NullPointerException here instead of reaching the view.
                        view?.getProblemDetailSuccess(data!!)
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        // The server-reported error and the transport failure both end in
                        // view.onFailure, so the view cannot tell them apart from this call alone.
                        view?.onFailure(errorMessage)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.onFailure(msg)
                    }
                })
    }

    /**
     *  获取在线回看可疑工单 设备详细信息
     */
    fun getDeviceInfo(deviceId: String?) {
        val okHttpRequestParams = OkHttpRequestParams()
        // The id is sent under the body key devicesId, and a null deviceId is handed to
        // addBodyParameter unchanged.
        okHttpRequestParams.addBodyParameter("devicesId", deviceId)
        VideoApi.getInstance().getVideoRVCInfo(
            okHttpRequestParams,
            object : OnResponseCallback<RvcVo?>() {
                override fun onSuccess(data: RvcVo?) {
                    super.onSuccess(data)
                    // A null RvcVo ends the call silently: neither getDeviceInfoSuccess nor
                    // getDeviceInfoError is called, so the view keeps whatever state it had.
                    if (data == null) {
                        return
                    }
                    try {
                        // An exception thrown by the view while rendering is caught and printed
                        // here, so it does not propagate back into the network callback.
                        view?.getDeviceInfoSuccess(data)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Only transport failures reach getDeviceInfoError. There is no onSuccessError
                // override, so a server-reported error gets only the base class handling.
                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getDeviceInfoError(msg)
                }
            }
        )
    }

    /**
     * Unlike getProblemDetail, this method takes an HttpCycleContext from the caller instead of a
     * Context, and builds its callback without one.
     */
    fun showDetails(httpCycleContext: HttpCycleContext?, deptId: String?, classifyId: Int, problemId: String?) {
        // PromOperateParamSet builds the parameters from the cycle context plus the department,
        // classify and problem ids, and the result goes to PromOperateApi unchanged.
        val param = PromOperateParamSet.showDetails(httpCycleContext, deptId, classifyId, problemId)
        PromOperateApi.getInstance()
            .showDetails(param, object : OnResponseCallback<ShopStandardBean>() {
                // A null bean is reported to the view through onFailure.
                override fun onSuccess(bean: ShopStandardBean?) {
                    super.onSuccess(bean)
                    // The try wraps both view calls, so an exception from showDetailsSuccess is
                    // only printed and is not turned into an onFailure call.
                    try {
                        if (bean != null) {
                            view?.showDetailsSuccess(bean)
                        } else {
                            view?.onFailure(null)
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
            })
    }

    /**
     * 延期检测
     */
    fun extendCheck(activity: Activity?, httpCycleContext: HttpCycleContext?, problemId: String?) {
        val param = PromOperateParamSet.extendCheck(httpCycleContext, problemId)
        PromOperateApi.getInstance()
            .extendCheck(param, object : OnResponseCallback<String>(activity, R.string.loading_tips) {
                override fun onSuccess(s: String?) {
                    super.onSuccess(s)
                    // The String response is parsed as JSON. If isError is false, or absent, since
                    // optBoolean then defaults to false, the data field is turned into a
                    // DelayChecker. If isError is true, the message field goes to onFailure.
                    // Example: {"isError":false,"data":{...}} calls checkSuccess, and
                    // {"isError":true,"message":"x"} calls onFailure("x").
                    val isCan = org.json.JSONObject(s).optBoolean("isError")
                    val data = org.json.JSONObject(s).optString("message")
                    if (!isCan) {
                        // optString returns an empty string when the data key is missing, and that
                        // empty string is what GsonUtils.fromJson then receives.
                        val checker = GsonUtils.fromJson(org.json.JSONObject(s).optString("data"), DelayChecker::class.java)
                        view?.checkSuccess(checker)
                    } else if (isCan) {
                        view?.onFailure(data)
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    // Server-reported errors and transport failures both end in onFailure. This is
                    // separate from the isError=true path above, which reports the message carried
                    // inside a successful response.
                    view?.onFailure(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.onFailure(msg)
                }
            })
    }

    /**
     *是否有转发复查
     */
    fun hasForwardReview(activity: Activity?, httpCycleContext: HttpCycleContext?, problemIds: String?) {
        // problemIds is a single nullable String that is handed to the parameter set as is.
        val param = PromOperateParamSet.hasForwardReview(httpCycleContext, problemIds)
        PromOperateApi.getInstance()
            .hasForwardReview(param, object : OnResponseCallback<String>(activity, R.string.loading_tips) {
                override fun onSuccess(s: String?) {
                    super.onSuccess(s)
                    val isCan = org.json.JSONObject(s).optBoolean("isError")
                    val data = org.json.JSONObject(s).optString("message")
                    if (!isCan) {
                        // Only the exact text [] counts as no forwarded review. An empty JSON
                        // array under data comes back from optString as [] and calls
                        // noForwardReview. A missing data key yields an empty string, so it calls
                        // hasForwardReview, as does any non-empty array.
                        if (org.json.JSONObject(s).optString("data") == "[]") view?.noForwardReview()
                        else view?.hasForwardReview()

                    } else if (isCan) {
                        view?.onFailure(data)
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.onFailure(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.onFailure(msg)
                }
            })
    }

    /**
     * *转发
     */
    fun postForward(httpCycleContext: HttpCycleContext?, mProblemId: String?, message: String?, forwardUserId: String?, copyUserIds: String?) {
        // The response body is typed Any? and never read, so any successful outcome, a null body
        // included, calls postForwardSuccess.
        val param = PromOperateParamSet.postForward(httpCycleContext, mProblemId, message, forwardUserId, copyUserIds)
        PromOperateApi.getInstance()
            .postForward(param, object : OnResponseCallback<Any?>() {
                override fun onSuccess(bean: Any?) {
                    super.onSuccess(bean)
                    try {
                        view?.postForwardSuccess()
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
            })
    }


    /**
     * 删除整改问题点
     */
    fun deleteProblem(httpCycleContext: HttpCycleContext?, mProblemId: Int) {
        // Follows the same shape as postForward but takes the problem id as an Int. The body is
        // ignored, and only the outcome decides between deleteProblemSuccess and onFailure.
        val param = PromOperateParamSet.deleteProblemParam(httpCycleContext, mProblemId)
        PromOperateApi.getInstance()
            .deleteProblem(param, object : OnResponseCallback<Any?>() {
                override fun onSuccess(bean: Any?) {
                    super.onSuccess(bean)
                    try {
                        view?.deleteProblemSuccess()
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
            })
    }

    /**
     * * 获取日志记录
     */
    fun getAiProblemLog(httpCycleContext: HttpCycleContext?, logList: List<LogsBean>?) {
        // The log list is handed to the parameter set as given, null included.
        val param = PromOperateParamSet.getAiProblemLog(httpCycleContext, logList)
        PromOperateApi.getInstance()
            .getAiProblemLog(param, object : OnResponseCallback<List<AiProblemLog>>() {
                override fun onSuccess(list: List<AiProblemLog>?) {
                    super.onSuccess(list)
                    // The !! means a null list throws instead of calling getAiProblemLogSuccess,
                    // while an empty list passes through to the view.
                    view?.getAiProblemLogSuccess(list!!)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.onFailure(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.onFailure(msg)
                }
            })
    }

    /**
     * * 判断是否完成学习
     */
    fun completeStudyState(httpCycleContext: HttpCycleContext?, problemId: Int) {
        val param = PromOperateParamSet.isCompleteStudy(httpCycleContext, problemId)
        PromOperateApi.getInstance()
            .isCompleteStudy(param, object : OnResponseCallback<String>() {
                override fun onSuccess(bean: String?) {
                    super.onSuccess(bean)
                    try {
                        // Parsing sits inside the try, so a body that is not valid JSON is only
                        // printed, and neither completeStudy nor unCompleteStudy is called.
                        val isCan = org.json.JSONObject(bean).optBoolean("isError")
                        // If isError is false or absent, the study counts as complete. If it is
                        // true, the message field goes to unCompleteStudy, or an empty string when
                        // that field is absent.
                        if (!isCan) {

                            view?.completeStudy()
                        } else if (isCan) {
                            val data = org.json.JSONObject(bean).optString("message")
                            view?.unCompleteStudy(data)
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
            })
    }

    /**
     * * 转交处理人
     */
    fun postHandlerChange(httpCycleContext: HttpCycleContext?, mProblemId: Int, mHandlerId: Int?) {
        // mHandlerId may be null and is forwarded as is. On success the body is ignored and
        // postHandlerChangeSuccess is called.
        val param = PromOperateParamSet.handlerChangeParam(httpCycleContext, mProblemId, mHandlerId)
        PromOperateApi.getInstance()
            .postHandlerChange(param, object : OnResponseCallback<Any?>() {
                override fun onSuccess(bean: Any?) {
                    super.onSuccess(bean)
                    try {
                        view?.postHandlerChangeSuccess()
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
            })
    }

    fun deleteProblemComment(
        httpCycleContext: HttpCycleContext?,
        id: Int,
        problemId: Int
    ) {
        // Every override here only calls super, so the view receives no call for success, server
        // error or transport failure of the comment deletion.
        PromOperateApi.getInstance()
            .deleteComment(PromOperateParamSet.deleteProblemComment(httpCycleContext, id, problemId), object : OnResponseCallback<String>() {
                override fun onSuccess(s: String?) {
                    super.onSuccess(s)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            })
    }

    fun deleteHelpRecord(cycleContext: HttpCycleContext, id: String) {
        // As in deleteProblemComment, the view receives no callback for any outcome. Unlike the
        // nullable parameters of the other methods, cycleContext and id are non-null here.
        PromOperateApi.getInstance().deleteHelpRecord(PromOperateParamSet.deleteHelpRecord(cycleContext, id), object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }

        })
    }
}
