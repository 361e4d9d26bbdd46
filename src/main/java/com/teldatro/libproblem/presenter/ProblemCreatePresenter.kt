/*
 * Sends the network requests behind the problem-creation screen and relays each outcome to the
 * attached IProblemCreateView. The requests copy an existing problem, look up assignable users,
 * check for related problems, save problems, ask whether forwarding or notifying is allowed, get
 * inspection items from AI, and load quick phrases. Each method builds its parameters, starts an
 * asynchronous request and supplies an anonymous callback. The callback maps success to one
 * specific view method, and both business errors (onSuccessError) and transport errors (onFailure)
 * to view.onFailure. The quick-phrase loaders are the exception: they report failure through
 * getCheckQuickPhrasesFailure with no message. The presenter keeps no state of its own beyond the
 * inherited view, which is read with ?. so that a result arriving after detach is ignored.
 */
package com.teldatro.libproblem.presenter

import android.app.Activity
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpMethod
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OkHttpApiManager
import com.teldatro.api.OkHttpToRetrofit
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.problem.PromOperateApi
import com.teldatro.api.problem.PromOperateParamSet
import com.teldatro.libproblem.iview.IProblemCreateView
import com.teldatro.model.cruise.ChildQuickCategory
import com.teldatro.model.cruise.QuickPhrase
import com.teldatro.model.problem.InspItem
import com.teldatro.model.problem.ProblemCreateInfoBean
import com.teldatro.model.problem.ProblemDetailBean
import com.teldatro.model.problem.ProblemRelatedBean
import com.teldatro.model.problem.ProblemUserInfoBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import org.json.JSONObject

class ProblemCreatePresenter : BaseMvpPresenter<IProblemCreateView>() {

    override fun initialize() {

    }

    /**
     * 复制问题
     */
    fun getCopyCreateProblemDetail(mContext: Activity, problemId: String) {
        // The problem id is placed directly into the URL path, and the parameters are empty and
        // carry no HttpCycleContext. This is the only callback here built with an Activity, so any
        // behaviour the base callback ties to that context applies to this request alone.
        OkHttpToRetrofit.getInstance()
                .getFormParseRequest("shopweb-check/rect/v1/$problemId", OkHttpRequestParams(),
                        object : OnResponseCallback<ProblemDetailBean>(mContext) {
                            override fun onSuccess(data: ProblemDetailBean?) {
                                super.onSuccess(data)
                                // A null detail makes data!! throw inside the callback, and no try
                                // block here catches it.
                                view?.getCopyCreateProblemDetail(data!!)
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
     * 获取执行人or责任人
     */
    fun getUsersForProblem(httpCycleContext: HttpCycleContext?, problemClassifyId: String?, deptId: String) {
        // The users are filtered by problem classification and department. The parameter set
        // builds the request from those values and the cycle context, and the result is a list of
        // ProblemUserInfoBean for the executor or owner picker.
        PromOperateApi.getInstance().getUsersForProblem(PromOperateParamSet.getUsersForProblem(httpCycleContext, problemClassifyId, deptId),
                object : OnResponseCallback<List<ProblemUserInfoBean>>() {
                    override fun onSuccess(data: List<ProblemUserInfoBean>?) {
                        super.onSuccess(data)
                        // If data is null, data!! throws and the catch only prints the stack
                        // trace, so the view then gets neither a list nor a failure call.
                        try {
                            view?.getUsersForProblem(data!!)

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
     * 检查项关联存在问题
     */
    fun getProblemRelated(httpCycleContext: HttpCycleContext?, itemIds: String?, deptId: String, sourceType: Int) {
        // Related problems are looked up for the given item ids, department and sourceType. The
        // item ids are passed as one nullable string, so any list has to be joined by the caller
        // in the form the parameter set expects.
        PromOperateApi.getInstance().getUsersProblemRelated(PromOperateParamSet.getProblemRelated(httpCycleContext, itemIds, deptId, sourceType),
                object : OnResponseCallback<List<ProblemRelatedBean>>() {
                    override fun onSuccess(data: List<ProblemRelatedBean>?) {
                        super.onSuccess(data)
                        try {
                            view?.getProblemRelated(data!!)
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
     * 问题创建
     */
    fun saveProblem(httpCycleContext: HttpCycleContext?, list: MutableList<ProblemCreateInfoBean>, checkTaskId: String? = null) {
        // Each item of the caller's list is changed in place before it is serialized, so the
        // caller sees the cleared fields afterwards.
        list.forEach {
            //备注 得分 默认隐藏 页面拼装参数
            it.score = if (it.custom == true) it.score else null
            // When the cc section is hidden, both the cc names and the cc ids are emptied, so
            // stale recipients picked earlier are not submitted.
            if (!it.isShowRp) {
                it.rpCcUserNames = ""
                it.rpCcUserIds?.clear()
            }
        }
        // checkTaskId defaults to null for problems that are not tied to a check task. It is
        // handed to the parameter set unchanged.
        PromOperateApi.getInstance().saveProblems(PromOperateParamSet.saveProblem(httpCycleContext, list, checkTaskId),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        try {
                            // The body arrives as a raw JSON string and is inspected here. A
                            // missing isError key reads as false and so counts as success. A body
                            // that cannot be parsed goes to the catch and is only printed, with no
                            // view callback.
                            val isError = JSONObject(data).optBoolean("isError")
                            if (!isError) {
                                view?.saveProblemSuccess()
                            } else {
                                // The string is parsed a second time to read the message. A
                                // missing message key yields an empty string for onFailure.
                                val message = JSONObject(data).optString("message")
                                view?.onFailure(message)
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
     * 拍摄后的联动
     */
    fun getCreateLivePhoto(httpCycleContext: HttpCycleContext?) {
        // This request is built from the getProblemExtendCount parameter set, which takes only the
        // cycle context. The boolean answer then decides whether the view goes into photo-only
        // mode.
        PromOperateApi.getInstance().getCreateLivePhoto(PromOperateParamSet.getProblemExtendCount(httpCycleContext),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        try {
                            val isError = JSONObject(data).optBoolean("isError")
                            if (!isError) {
                                // The answer is optBoolean("data"), so a missing or non-boolean
                                // data value gives false.
                                val res = JSONObject(data).optBoolean("data")
                                view?.onlyTakePhoto(res)
                            } else {
                                val message = JSONObject(data).optString("message")
                                view?.onFailure(message)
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
     * 判断问题是否能转发知会
     */
    fun getProblemCreateUserLimit(httpCycleContext: HttpCycleContext) {
        // The answer is an integer type code that is passed straight to getProblemForwardType.
        // optInt turns a missing or non-numeric data value into 0, so the view has to treat 0 as a
        // real case.
        PromOperateApi.getInstance().getProblemCreateUserLimit(PromOperateParamSet.getProblemCreateLimit(httpCycleContext),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        try {
                            val isError = JSONObject(data).optBoolean("isError")
                            if (!isError) {
                                val res = JSONObject(data).optInt("data")
                                view?.getProblemForwardType(res)
                            } else {
                                val message = JSONObject(data).optString("message")
                                view?.onFailure(message)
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
     * 判断问题知会是否能转发待办
     */
    fun getProblemCCUserLimit(httpCycleContext: HttpCycleContext) {
        // This uses the same getProblemCreateLimit parameter set as getProblemCreateUserLimit but
        // calls the cc endpoint. Its int result goes to getProblemCCForwardType and follows the
        // same rule that a missing value becomes 0.
        PromOperateApi.getInstance().getProblemCCUserLimit(PromOperateParamSet.getProblemCreateLimit(httpCycleContext),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        try {
                            val isError = JSONObject(data).optBoolean("isError")
                            if (!isError) {
                                val res = JSONObject(data).optInt("data")
                                view?.getProblemCCForwardType(res)
                            } else {
                                val message = JSONObject(data).optString("message")
                                view?.onFailure(message)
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
     * ai问题检查项查询
     */
    fun getAiInspectItem(httpCycleContext: HttpCycleContext, picList: MutableList<String>) {
        // The picture list is passed to the parameter set to ask which inspection items match the
        // photos. Unlike the methods above, these callbacks have no try block, so an exception
        // from data!! or from the view propagates into the callback machinery.
        PromOperateApi.getInstance().getAiInspectItem(PromOperateParamSet.getAiInspectItem(httpCycleContext, picList),
                object : OnResponseCallback<List<InspItem>>() {
                    override fun onSuccess(data: List<InspItem>?) {
                        super.onSuccess(data)
                        view?.getInspItem(data!!)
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

    // 获取快捷语
    fun getQuickPhrases(detailItemId: String?, subType: String) {
        // The quick phrases are keyed by evaluationId with type fixed at 2 and a subType chosen by
        // the caller. The request goes through the builder API rather than PromOperateApi, and the
        // HTTP method is left at the builder default.
        val pms = OkHttpRequestParams()
        pms.addBodyParameter("evaluationId", detailItemId)
        pms.addBodyParameter("type", 2)
        pms.addBodyParameter("subType", subType)
        val builder = OkHttpApiManager.Builder()
                .setParams(pms)
                .setDataClass(QuickPhrase::class.java)
                .setUrl("/shopweb-check/quickPhrasesConfig/getQuickPhrasesByEvaluationId")
                .setCallback(object : OnResponseCallback<List<QuickPhrase>>() {
                    // Both kinds of failure call the same message-less view method, so the server
                    // error text is dropped here.
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view?.getCheckQuickPhrasesFailure()
                    }

                    override fun onSuccess(data: List<QuickPhrase>?) {
                        super.onSuccess(data)
                        view?.getCheckQuickPhrasesSuccess(data!!)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getCheckQuickPhrasesFailure()
                    }
                })
        // Nothing is sent until start is called on the built object. Configuring the builder alone
        // makes no request.
        builder.build().start()
    }

    // 获取快捷语
    fun getQuickPhrasesCategory(detailItemId: String?) {
        // This is the categorized variant of getQuickPhrases: subType is fixed to CREATE and the
        // results are grouped into ChildQuickCategory.
        val pms = OkHttpRequestParams()
        pms.addBodyParameter("evaluationId", detailItemId)
        pms.addBodyParameter("type", 2)
        pms.addBodyParameter("subType", "CREATE")
        // GET is set explicitly here, unlike getQuickPhrases, so these body parameters go out in
        // whatever form the library uses for GET requests.
        val builder = OkHttpApiManager.Builder()
                .setParams(pms)
                .setOkHttpMethod(OkHttpMethod.GET)
                .setDataClass(ChildQuickCategory::class.java)
                .setUrl("/shopweb-check/quickPhrasesConfig/getQuickPhrasesWithCatByInspId")
                .setCallback(object : OnResponseCallback<List<ChildQuickCategory>>() {
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view?.getCheckQuickPhrasesFailure()
                    }

                    override fun onSuccess(data: List<ChildQuickCategory>?) {
                        super.onSuccess(data)
                        // Success goes to getCheckQuickPhrasesCSuccess, while failure shares
                        // getCheckQuickPhrasesFailure with the uncategorized loader. The view
                        // therefore cannot tell which of the two requests failed.
                        view?.getCheckQuickPhrasesCSuccess(data!!)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getCheckQuickPhrasesFailure()
                    }
                })
        builder.build().start()
    }
}
