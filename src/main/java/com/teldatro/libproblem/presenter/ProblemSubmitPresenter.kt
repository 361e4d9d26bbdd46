/*
 * Sends problem-handling actions to the server and passes each outcome to the attached view. These
 * actions are rectification submit, rejection, claim confirmation, comments, assist records, study
 * completion, review results, drafts, quick phrases and modify logs. Each public method builds
 * request parameters, either through a param-set helper or by hand, and hands them with an
 * anonymous OnResponseCallback to an API singleton or a request builder. The callback then calls
 * back into `view` through `?.`, so nothing happens if no view is attached. The class keeps no
 * fields of its own, so the methods are independent and can be called in any order. Several
 * success handlers read the raw body themselves: a true "isError" flag sends its "code" to
 * onCodeFailure, and anything else counts as success.
 */
package com.teldatro.libproblem.presenter

import android.app.Activity
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpMethod
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OkHttpApiManager
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.api.problem.PromOperateApi
import com.teldatro.api.problem.PromOperateParamSet
import com.teldatro.libproblem.R
import com.teldatro.libproblem.iview.IProblemSubmitView
import com.teldatro.model.cruise.AssistProblemImage
import com.teldatro.model.cruise.ChildQuickCategory
import com.teldatro.model.cruise.QuickPhrase
import com.teldatro.model.problem.AttachmentInfo
import com.teldatro.model.problem.CommentBean
import com.teldatro.model.problem.MentionedUser
import com.teldatro.model.problem.Option
import com.teldatro.model.problem.ProblemBean
import com.teldatro.model.problem.ProblemDraft
import com.teldatro.model.problem.ProblemPicVideoBean
import com.teldatro.model.problem.VideoAndImgAttach
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import org.json.JSONObject

/**
 * Presenter bound to IProblemSubmitView; every network result here ends in one of that view's
 * callbacks or in none at all when an exception is swallowed.
 */
class ProblemSubmitPresenter: BaseMvpPresenter<IProblemSubmitView>(){

    /**
     * Left empty because the presenter holds no state that needs preparing.
     */
    override fun initialize() {

    }

    /**
     * 整改(自检)提交服务器
     */
    fun submitToReviewPassClaimServer(
            activity: Activity?,
            httpCycleContext: HttpCycleContext?,
            mProblemId: String?,
            content: String?,
            list: List<ProblemPicVideoBean>?,
            okDetailIds: String?,
            hasDetail: Boolean,
            claimBackScore: String?,
            option: Option?,
            times: String?,
            attachment: List<AttachmentInfo>?,
            syncContent: Boolean
    ) {
        // Arguments are positional and must match the order of configServerHasDetail's parameters;
        // swapping claimBackScore, option or times would send values under the wrong keys.
        val params = PromOperateParamSet.configServerHasDetail(httpCycleContext, mProblemId, content, list,
                okDetailIds,
                hasDetail, claimBackScore,
                option, times,
                attachment, syncContent)

        // The callback gets the Activity, which the shared OnResponseCallback base can use for UI
        // work tied to this request.
        PromOperateApi.getInstance().submitToReviewPassClaimServer(params, object : OnResponseCallback<String>(activity) {
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                try {
                    // The body is parsed twice, once per branch. If "isError" is absent,
                    // optBoolean yields false, so a body like {"data":1} is treated as success. A
                    // null or non-JSON body throws inside the try, is printed, and the view hears
                    // nothing.
                    if (JSONObject(s).optBoolean("isError")) {
                        view?.onCodeFailure(JSONObject(s).optString("code"))
                    } else {
                        view?.submitToServerSuccess()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Reached when the server answers with an error result; only the message reaches the
            // view, and resultCode is dropped.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.onFailure(errorMessage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Transport-level failure; the numeric errorCode is not forwarded, so the view sees
            // only the text.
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
     * 审核（排管）驳回
     */
    fun rejectClaim(activity: Activity?, httpCycleContext: HttpCycleContext?,
                    mProblemId: String?, content: String?, list: List<ProblemPicVideoBean>?,
                    attachment: List<AttachmentInfo>?) {
        // Uses the short configServer overload with no detail ids, score, option or times; the
        // outcome routing matches submitToReviewPassClaimServer.
        PromOperateApi.getInstance().rejectClaim(
                PromOperateParamSet.configServer(httpCycleContext, mProblemId, content, list,
                        attachment), object : OnResponseCallback<String>(activity) {
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                try {
                    if (JSONObject(s).optBoolean("isError")) {
                        view?.onCodeFailure(JSONObject(s).optString("code"))
                    } else {
                        view?.submitToServerSuccess()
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
     * 排管确认认领
     */
    fun submitClaim(activity: Activity?, httpCycleContext: HttpCycleContext?, mProblemId: String?, content: String?, list: List<ProblemPicVideoBean>?,
                    okDetailIds: String?, claimBackScore: String?,
                    option: Option?,
                    times: String?,
                    attachment: List<AttachmentInfo>?) {
        // This configServer overload takes attachment before option and times, which is a
        // different order from configServerHasDetail above, so check the target signature when
        // editing.
        PromOperateApi.getInstance().submitClaim(PromOperateParamSet.configServer(httpCycleContext, mProblemId, content, list,
                okDetailIds,
                claimBackScore,
                attachment,
                option,
                times), object : OnResponseCallback<String>(activity) {
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                try {
                    if (JSONObject(s).optBoolean("isError")) {
                        view?.onCodeFailure(JSONObject(s).optString("code"))
                    } else {
                        // On success the "data" field is parsed with fastjson into ProblemBean
                        // objects, and the view receives that list rather than a bare success
                        // signal.
                        val beanList = JSON.parseArray(JSONObject(s).optString("data"), ProblemBean::class.java)
                        view?.submitToResultSuccess(beanList)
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
     * 新增评论
     */
    fun submitCommentToServer(activity: Activity?, httpCycleContext: HttpCycleContext?, mProblemId: String?, msg: String?,
                              list: List<ProblemPicVideoBean>?,
                              mentionedUser: List<MentionedUser>?) {
        // The callback is typed, so the base class delivers an already-parsed List<CommentBean>;
        // R.string.message_submit_ing is passed as the text the base class can show while the
        // request runs.
        PromOperateApi.getInstance().submitCommentToServer(PromOperateParamSet.submitCommentToServer(httpCycleContext, mProblemId, msg, list, mentionedUser), object : OnResponseCallback<List<CommentBean>>(activity, R.string.message_submit_ing) {
            override fun onSuccess(commentList: List<CommentBean>?) {
                super.onSuccess(commentList)
                try {
                    // Only the first returned comment is read, for its server id and display time.
                    // The text, media and mentions the caller sent are echoed back, so the view
                    // can render the new comment without fetching it again. A null or empty list
                    // throws here and is caught, so the view gets neither success nor error.
                    view?.submitCommentToServerSuccess(commentList!![0].id, commentList[0].showCreateTime, msg, list, mentionedUser)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // Comment errors go to submitCommentToServerError instead of the generic
                    // onFailure used by the other methods.
                    view?.submitCommentToServerError(errorMessage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    // Inside this override, `msg` is the failure text from the parameter, which
                    // shadows the outer comment text of the same name.
                    view?.submitCommentToServerError(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    //提交协助任务处理记录(协助任务)
    fun saveHelpRecord(activity: Activity?, cycleContext: HttpCycleContext, storeVisitTaskId: Int?, recordId: Long?,
                       problemId: Int?, helpContent: String?, helpImages: List<AssistProblemImage>?) {
        // Goes through CruiseShopApi rather than PromOperateApi, and needs a non-null
        // cycleContext, unlike the other methods.
        CruiseShopApi.getInstance().saveHelpRecord(CruiseShopParamsSet.saveHelpRecord(cycleContext, storeVisitTaskId, recordId, problemId, helpContent, helpImages),
                object : OnResponseCallback<String>(activity) {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        // The body is not inspected, so any success response counts, including one
                        // carrying "isError"; none of these handlers is wrapped in try/catch.
                        view?.submitHelpRecordSuccess()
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

    //完成学习
    fun completeStudy(activity: Activity?, httpCycleContext: HttpCycleContext?, mProblemId: String?, content: String?, list: List<ProblemPicVideoBean>?,
                      attachment: List<AttachmentInfo>?) {
        // Same parameter builder as rejectClaim, but success parses "data" into a ProblemBean
        // list, as submitClaim does.
        PromOperateApi.getInstance().completeStudy(PromOperateParamSet.configServer(httpCycleContext, mProblemId, content, list, attachment), object : OnResponseCallback<String>(activity) {
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                try {
                    if (JSONObject(s).optBoolean("isError")) {
                        view?.onCodeFailure(JSONObject(s).optString("code"))
                    } else {
                        val beanList = JSON.parseArray(JSONObject(s).optString("data"), ProblemBean::class.java)
                        view?.submitToResultSuccess(beanList)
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
     * 提交审核结果
     */
    fun submitToServer(activity: Activity?, httpCycleContext: HttpCycleContext?, mProblemId: String?, mEvaluationStatus: Int, content: String?, list: List<ProblemPicVideoBean>?,
                       tagIds: String?,
                                attachment: List<AttachmentInfo>? = null, reformBackScore : String? = "") {
        // The default attachment is null and the default reformBackScore is ""; note that
        // reformBackScore is passed before attachment in newSubmitToServer's argument order.
        PromOperateApi.getInstance().submitToServer(PromOperateParamSet.newSubmitToServer(httpCycleContext, mProblemId, mEvaluationStatus, content, list, tagIds, reformBackScore,
                attachment), object : OnResponseCallback<String>(activity) {
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                try {
                    if (JSONObject(s).optBoolean("isError")) {
                        view?.onCodeFailure(JSONObject(s).optString("code"))
                    } else {
                        // The success path depends on the status that was submitted. With
                        // mEvaluationStatus 2, the "data" array is parsed and sent to
                        // submitToResultSuccess. With any other value, such as 1, the view only
                        // gets submitToServerSuccess and the body's data is ignored.
                        if (mEvaluationStatus == 2) {
                            val beanList = JSON.parseArray(JSONObject(s).optString("data"), ProblemBean::class.java)
                            view?.submitToResultSuccess(beanList)
                        } else {
                            view?.submitToServerSuccess()
                        }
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

    //获取草稿
    fun getProblemDraft(activity: Activity?, httpCycleContext: HttpCycleContext?, problemId: Int?, operateType: Int) {
        // This callback is built without an Activity, unlike the others in this class, and is
        // typed to deliver a parsed ProblemDraft.
        PromOperateApi.getInstance().getRecordDraft(PromOperateParamSet.getProblemDraft(httpCycleContext, problemId, operateType), object : OnResponseCallback<ProblemDraft>() {
            override fun onSuccess(bean: ProblemDraft?) {
                super.onSuccess(bean)
                // The draft is asserted non-null; a success response with no draft throws here,
                // because nothing catches it.
                view?.getDraftSuccess(bean!!)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // Both error paths collapse into getDraftError without any message, so the view
                // cannot tell a server error from a network failure.
                view?.getDraftError()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getDraftError()
            }

        })
    }

    //保存草稿
    fun saveProblemDraft(activity: Activity?, httpCycleContext: HttpCycleContext?, problemId: Int?, content: String?, operateType: Int, videoAndImgAttachStr: List<VideoAndImgAttach>?,
                         attachment: List<AttachmentInfo>?) {
        // Sends the text, media and attachments together with operateType, which is the same key
        // getProblemDraft uses to read the draft back.
        PromOperateApi.getInstance().saveRecordDraft(PromOperateParamSet.saveProblemDraft(httpCycleContext, problemId, content, operateType, videoAndImgAttachStr, attachment), object : OnResponseCallback<String>(activity) {
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                // Any success response counts as saved; the body is not checked for "isError".
                view?.saveDraftSuccess()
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


    //获取快捷短语
    fun getQuickPhrases(detailItemId : String ?, subType : String) {
        // Parameters are built by hand here instead of through a param-set helper: the caller's
        // detail item id goes under "evaluationId", "type" is fixed at 2, and subType comes from
        // the caller.
        val params = OkHttpRequestParams()
        params.addBodyParameter("evaluationId", detailItemId)
        params.addBodyParameter("type", 2)
        params.addBodyParameter("subType", subType)
        // No HTTP method is set on this builder, unlike getQuickPhrasesCategory, which sets GET;
        // setDataClass tells the builder which type to parse the list items into.
        OkHttpApiManager.Builder()
                .setParams(params)
                .setDataClass(QuickPhrase::class.java)

                .setUrl("/shopweb-check/quickPhrasesConfig/getQuickPhrasesByEvaluationId")
                .setCallback(object :  OnResponseCallback<List<QuickPhrase>>() {
                    override fun onSuccess(o: List<QuickPhrase>?) {
                        super.onSuccess(o)
                        // A success with a null list throws here, since the result is asserted
                        // non-null without a try/catch.
                        view?.getCheckQuickPhrasesSuccess(o!!)
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        // Both failure paths share one view method and carry no message.
                        view?.getCheckQuickPhrasesFailure()
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getCheckQuickPhrasesFailure()
                    }
                })
                .build().start()
    }

    //获取快捷短语分类
    fun getQuickPhrasesCategory(detailItemId : String ?, subType : String) {
        // Takes the same three parameters as getQuickPhrases but asks the category endpoint, which
        // returns phrases grouped by category.
        val params = OkHttpRequestParams()
        params.addBodyParameter("evaluationId", detailItemId)
        params.addBodyParameter("type", 2)
        params.addBodyParameter("subType", subType)
        // This request is explicitly sent as GET, so the body parameters added above go through
        // whatever GET handling OkHttpRequestParams applies.
        OkHttpApiManager.Builder()
                .setParams(params)
                .setOkHttpMethod(OkHttpMethod.GET)
                .setDataClass(ChildQuickCategory::class.java)
                .setUrl("/shopweb-check/quickPhrasesConfig/getQuickPhrasesWithCatByInspId")
                .setCallback(object :  OnResponseCallback<List<ChildQuickCategory>>() {
                    override fun onSuccess(o: List<ChildQuickCategory>?) {
                        super.onSuccess(o)
                        // Success goes to a view method separate from getQuickPhrases, but failure
                        // reuses getCheckQuickPhrasesFailure, so the view cannot tell which of the
                        // two requests failed.
                        view?.getCheckQuickPhrasesCSuccess(o!!)
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view?.getCheckQuickPhrasesFailure()
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getCheckQuickPhrasesFailure()
                    }
                })
                .build().start()
    }

    /**
     * Takes both the problem id and a separate record id, together with the edited content, media
     * and attachments, and sends them through problemModifyLog in that order.
     */
    fun problemModifyLog(activity: Activity ?, httpCycleContext: HttpCycleContext?, problemId: Int?, id: Int?, content: String?, videoAndImgAttachStr: List<VideoAndImgAttach>?,
                         attachment: List<AttachmentInfo>?) {
        PromOperateApi.getInstance().problemModifyLog(PromOperateParamSet.problemModifyLog(httpCycleContext, problemId, id, content, videoAndImgAttachStr, attachment), object : OnResponseCallback<String>(activity) {
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                // Uses the same "isError" check as the submit methods but without a try/catch, so
                // a null or non-JSON body throws out of onSuccess.
                if (JSONObject(s).optBoolean("isError")) {
                    view?.onCodeFailure(JSONObject(s).optString("code"))
                } else {
                    // Only a body whose "isError" is false or absent reaches modifyLogSuccess.
                    view?.modifyLogSuccess()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // The server error message is passed on, and resultCode is dropped.
                view?.onFailure(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onFailure(msg)
            }
        })
    }
}
