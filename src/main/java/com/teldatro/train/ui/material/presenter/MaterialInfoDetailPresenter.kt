/*
 * Sends training-material requests through LiveApi and turns each JSON reply into one result call
 * on the attached IMaterialInfoView. Every method takes the same path: LiveParamSet builds a
 * parameter set from the caller's HttpCycleContext and arguments, LiveApi sends it with an
 * anonymous OnResponseCallback, and the callback reads the top-level "isError" flag before
 * unpacking "data". A server error flag, a parse exception and a transport failure each still end
 * in a view call, carrying fallback values such as null, false, -1 or "4". The view is read
 * through a null-safe call when the reply arrives, so a reply that comes after the view is gone is
 * dropped.
 */
package com.teldatro.train.ui.material.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.ExamExtraParam
import com.teldatro.model.train.SelfStudyPlanModel
import com.teldatro.model.train.TeamStudyStatusModel
import com.teldatro.model.train.TrainContent
import com.teldatro.train.ui.material.view.IMaterialInfoView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.StringUtils

import org.json.JSONObject

/**
 * The class keeps no fields of its own; each request carries its context in the callback's
 * captured parameters, so concurrent calls do not interfere.
 */
class MaterialInfoDetailPresenter : BaseMvpPresenter<IMaterialInfoView>() {

    /**
     * 查询培训内容信息
     */
    fun getTrainContent(httpCycleContext: HttpCycleContext, id: Int,
                        types: Int,
                        taskId: Int, isProgress: Int, learnType: Int, turns: Int) {
        // All six query values go to the request unchanged; this method neither checks nor
        // converts them.
        val paramsSet = LiveParamSet.getTrainContentInfoParams(
            httpCycleContext,
            id,
            types,
            taskId,
            isProgress,
            learnType,
            turns
        )
        LiveApi.getInstance().getTrainContent(paramsSet, object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    // optBoolean yields false when "isError" is missing, so a reply without the
                    // flag is treated as success. A body that is not a JSON object throws here and
                    // is reported as null by the catch.
                    val isError = JSONObject(data).optBoolean("isError")

                    if (!isError) {
                        // The payload is nested twice, as in
                        // {"isError":false,"data":{"data":{...}}}. optString turns the inner
                        // object back into text, which is parsed again on the next line. If a
                        // level is missing, optString gives "" and JSONObject("") throws, which
                        // lands in the catch.
                        val result = JSONObject(data).optString("data")
                        val dataStr = JSONObject(result).optString("data")

                        // The anonymous TypeToken subclass carries the full TrainContent type to
                        // Gson for the inner JSON text.
                        val detail: TrainContent =
                            GsonUtils.fromJson(dataStr, object : TypeToken<TrainContent>() {}.type)
                        view?.getTrainContentInfo(detail)
                    } else {
                        view?.getTrainContentInfo(null)
                    }
                } catch (e: Exception) {
                    // Any exception ends here, including one thrown by the view callback on the
                    // success path, so in that case the view is called a second time with null.
                    view?.getTrainContentInfo(null)
                }
            }

            // errorCode and msg are not passed on; the view only learns that no content is
            // available.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getTrainContentInfo(null)
            }
        })
    }

    /**
     * 培训资料--信息点赞/收藏/评分
     */
    fun updateMaterialComment(
        httpCycleContext: HttpCycleContext, materialId: Int, type: Int,
        isCollect: Int, isLike: Int, star: Int, updateType: Int
    ) {
        // updateType is left out of the request parameters. It is only echoed back to the view so
        // the view can tell which update finished.
        val paramsSet = LiveParamSet.saveMaterialDetailInfoParam(
            httpCycleContext, materialId, type, isCollect,
            isLike, star
        )
        LiveApi.getInstance()
            .saveMaterialDetailInfo(paramsSet, object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        // Only the error flag matters here; the reply's "data" is never read, so
                        // success carries no server values.
                        val isError = JSONObject(data).optBoolean("isError")

                        if (!isError) {
                            view?.updateMaterialComment(true, updateType)

                        } else {
                            view?.updateMaterialComment(false, updateType)
                        }
                    } catch (e: Exception) {
                        view?.updateMaterialComment(false, updateType)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.updateMaterialComment(false, updateType)
                }
            })
    }

    /**
     * 获取考卷考试状态
     */
    fun getExamCountStatus(httpCycleContext: HttpCycleContext, paperId: Int, param: ExamExtraParam) {
        val paramsSet =
            LiveParamSet.getExamCountStatusParams(httpCycleContext, paperId, param)
        LiveApi.getInstance()
            .getExamCountStatus(paramsSet, object : OnResponseCallback<String>() {
                // On success the view gets the paper count and exam id; on any failure it gets
                // null and -1. paperId is echoed in every case so the view can match the reply to
                // its request.
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        val isError = JSONObject(data).optBoolean("isError")

                        if (!isError) {
                            val result = JSONObject(data).optString("data")
                            // Same double "data" nesting as getTrainContent, unpacked by parsing
                            // the text twice.
                            val dataStr = JSONObject(result).optString("data")

                            // optInt gives 0 for a missing key, so an absent paperCount or examId
                            // reaches the view as 0, not as the null or -1 used for failures.
                            val paperCount = JSONObject(dataStr).optInt("paperCount")
                            val examId = JSONObject(dataStr).optInt("examId")

                            view?.getExamCountStatus(paperCount, examId, paperId)
                        } else {
                            view?.getExamCountStatus(null, -1, paperId)
                        }
                    } catch (e: Exception) {
                        view?.getExamCountStatus(null, -1, paperId)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getExamCountStatus(null, -1, paperId)
                }
            })
    }

    /**
     * 获取用户提交模板情况
     */
    fun getTemplateSubmitInfo(
        httpCycleContext: HttpCycleContext,
        templateId: Int,
        userId: String,
        bizTemplateId: Int
    ) {
        val paramsSet = LiveParamSet.getTemplateSubmitInfoParams(
            httpCycleContext,
            templateId,
            userId,
            bizTemplateId
        )
        LiveApi.getInstance()
            .getTemplateSubmitInfo(paramsSet, object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        // The root is parsed once and reused, unlike the methods above that parse
                        // the body again for each field.
                        val root = JSONObject(data)
                        val isError = root.optBoolean("isError")

                        if (!isError) {
                            // "data" may be an object or absent. When optJSONObject finds no
                            // object there, templateUserId is read from the root instead.
                            val dataObj = root.optJSONObject("data")
                            val id = if (dataObj != null) {
                                dataObj.optInt("templateUserId")
                            } else {
                                root.optInt("templateUserId")
                            }
                            // hasSum is true only when data.templateJoinUser.submitTime is present
                            // and not empty. Example:
                            // {"data":{"templateUserId":12,"templateJoinUser":{"submitTime":"x"}}}
                            // gives (12, templateId, true); without templateJoinUser it gives (12,
                            // templateId, false). When the id came from the root, dataObj is null
                            // and hasSum is always false.
                            val joinUser = dataObj?.optJSONObject("templateJoinUser")
                            val submitTime = joinUser?.optString("submitTime")
                            val hasSum = !StringUtils.isEmpty(submitTime)

                            view?.getTemplateSubmitInfoResult(id, templateId, hasSum)
                        } else {
                            // -1 with false marks failure. templateId is echoed so the view knows
                            // which template the result is for.
                            view?.getTemplateSubmitInfoResult(-1, templateId, false)
                        }
                    } catch (e: Exception) {
                        view?.getTemplateSubmitInfoResult(-1, templateId, false)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getTemplateSubmitInfoResult(-1, templateId, false)
                }
            })
    }

    /**
     * 查询自己权限
     */
    fun selectCurriculumPower(
        httpCycleContext: HttpCycleContext,
        trainingId: Int,
        learnType: Int,
        types: Int
    ) {
        val paramsSet = LiveParamSet.getCurriculumPowerParams(
            httpCycleContext, trainingId, learnType, types
        )
        LiveApi.getInstance()
            .selectCurriculumPower(paramsSet, object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        val isError = JSONObject(data).optBoolean("isError")

                        if (!isError) {
                            // The raw "data" text is handed to the view without parsing. If the
                            // key is missing, the view gets "" with true.
                            val dataStr = JSONObject(data).optString("data")

                            view?.getCurriculumPower(true, dataStr)
                        } else {
                            // Every failure path sends the fixed string "4" with false, the same
                            // value as in the catch and onFailure below.
                            view?.getCurriculumPower(false, "4")
                        }
                    } catch (e: Exception) {
                        view?.getCurriculumPower(false, "4")
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getCurriculumPower(false, "4")
                }
            })
    }


    /**
     * 获取自主学习信息
     */
    fun getSelfStudy(httpCycleContext: HttpCycleContext, resourceId: Int, showDialog: Boolean) {
        val paramsSet = LiveParamSet.getSelfStudyParams(httpCycleContext, resourceId)
        LiveApi.getInstance()
            .getSelfStudy(paramsSet, object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        val isError = JSONObject(data).optBoolean("isError")

                        // showDialog is not sent to the server. It is carried through every branch
                        // so the view can decide how to show the result.
                        if (!isError) {
                            val dataStr = JSONObject(data).optString("data")
                            // The model is nullable, and "data" is passed as text, so an empty or
                            // absent payload reaches the view through the same success call with
                            // whatever GsonUtils returns.
                            val model: SelfStudyPlanModel? =
                                GsonUtils.fromJson(dataStr, SelfStudyPlanModel::class.java)

                            view?.getSelfStudyInfo(model, showDialog)
                        } else {
                            view?.getSelfStudyInfo(null, showDialog)
                        }
                    } catch (e: Exception) {
                        view?.getSelfStudyInfo(null, showDialog)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getSelfStudyInfo(null, showDialog)
                }
            })
    }

    /**
     * 参与自主学习
     */
    fun joinSelfStudy(httpCycleContext: HttpCycleContext, resourceId: Int) {
        val paramsSet = LiveParamSet.joinSelfStudyParams(httpCycleContext, resourceId)
        LiveApi.getInstance()
            .joinSelfStudy(paramsSet, object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        // The three self-study actions share this shape: true with null on
                        // success, or false with a message. The message comes from the server's
                        // "errorMessage", the exception text or the transport msg, depending on
                        // where the request failed.
                        val isError = JSONObject(data).optBoolean("isError")

                        if (!isError) {
                            view?.joinSelfStudyResult(true, null)
                        } else {
                            // The body is parsed again here, so a malformed "errorMessage" path
                            // still lands in the catch with the exception's message.
                            val errorMsg = JSONObject(data).optString("errorMessage")

                            view?.joinSelfStudyResult(false, errorMsg)
                        }
                    } catch (e: Exception) {
                        view?.joinSelfStudyResult(false, e.message)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.joinSelfStudyResult(false, msg)
                }
            })
    }

    /**
     * 退出自主学习
     */
    fun exitSelfStudy(httpCycleContext: HttpCycleContext, resourceId: Int) {
        val paramsSet = LiveParamSet.exitSelfStudyParams(httpCycleContext, resourceId)
        LiveApi.getInstance()
            .exitSelfStudy(paramsSet, object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        // Same result protocol as joinSelfStudy, reported through
                        // exitSelfStudyResult.
                        val isError = JSONObject(data).optBoolean("isError")

                        if (!isError) {
                            view?.exitSelfStudyResult(true, null)
                        } else {
                            val errorMsg = JSONObject(data).optString("errorMessage")

                            view?.exitSelfStudyResult(false, errorMsg)
                        }
                    } catch (e: Exception) {
                        view?.exitSelfStudyResult(false, e.message)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.exitSelfStudyResult(false, msg)
                }
            })
    }

    /**
     * 删除自主学习
     */
    fun deleteSelfStudy(httpCycleContext: HttpCycleContext, resourceId: Int) {
        val paramsSet = LiveParamSet.deleteSelfStudyParams(httpCycleContext, resourceId)
        LiveApi.getInstance()
            .deleteSelfStudy(paramsSet, object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        // Same result protocol as joinSelfStudy, reported through
                        // deleteSelfStudyResult.
                        val isError = JSONObject(data).optBoolean("isError")

                        if (!isError) {
                            view?.deleteSelfStudyResult(true, null)
                        } else {
                            val errorMsg = JSONObject(data).optString("errorMessage")

                            view?.deleteSelfStudyResult(false, errorMsg)
                        }
                    } catch (e: Exception) {
                        view?.deleteSelfStudyResult(false, e.message)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.deleteSelfStudyResult(false, msg)
                }
            })
    }

    /**
     * 查询是否已加入团队学习
     */
    fun checkIsJoinTeamStudy(httpCycleContext: HttpCycleContext, resourceId: Int) {
        val paramsSet = LiveParamSet.getIsJoinTeamStudyParams(httpCycleContext, resourceId)
        LiveApi.getInstance()
            .getIsJoinTeamStudy(paramsSet, object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        val root = JSONObject(data)
                        // The view gets the model, a success flag and an error message. On success
                        // the message is null; on failure the model is null and the message comes
                        // from the server, the exception or the transport, in that order of
                        // checks.
                        val isError = root.optBoolean("isError")

                        if (!isError) {
                            // optString turns the "data" object into text for GsonUtils, so the
                            // payload is serialized once more before it becomes a
                            // TeamStudyStatusModel.
                            val dataStr = root.optString("data")
                            val model: TeamStudyStatusModel? =
                                GsonUtils.fromJson(dataStr, TeamStudyStatusModel::class.java)

                            view?.getIsJoinTeamStudyResult(model, true, null)
                        } else {
                            val errorMsg = root.optString("errorMessage")

                            view?.getIsJoinTeamStudyResult(null, false, errorMsg)
                        }
                    } catch (e: Exception) {
                        view?.getIsJoinTeamStudyResult(null, false, e.message)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getIsJoinTeamStudyResult(null, false, msg)
                }
            })
    }

    /**
     * Nothing to set up here; all request state lives in the per-call callbacks.
     */
    override fun initialize() {
    }
}
