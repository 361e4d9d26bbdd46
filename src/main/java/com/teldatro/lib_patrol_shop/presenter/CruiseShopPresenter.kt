/*
 * Drives an inspection-task screen through ICruiseShopView by turning screen actions into network
 * requests and routing the replies back to the screen. Each public method builds its parameters,
 * either through CruiseShopParamsSet or as a single-item CruiseLiveCheckItemInput serialized with
 * Gson, and sends them through CruiseShopApi, PromOperateApi, OkHttpRequest or a raw OkHttp call.
 * Replies come back on callbacks with three branches, onSuccess, onSuccessError and onFailure, and
 * many onSuccess handlers parse the raw JSON themselves, checking an isError flag before reading
 * data. The only mutable presenter state is isInteract, which must be set through setInteract
 * before createLiveCheckTask or createIntrospectionTask for it to reach their parameters. The save
 * methods share private callback classes at the bottom, which hold the caller's position, status
 * and settle token so their error handling can branch on them.
 */
package com.teldatro.lib_patrol_shop.presenter

import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpManager
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.Gson
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.api.data.AppDataAttach
import com.teldatro.api.gson.BaseTokenData
import com.teldatro.api.problem.PromOperateApi
import com.teldatro.api.problem.PromOperateParamSet
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.configs.CruiseModelUtils
import com.teldatro.lib_patrol_shop.iview.ICruiseShopView
import com.teldatro.model.cruise.AttachBean
import com.teldatro.model.cruise.ConfigSnap
import com.teldatro.model.cruise.CruiseBeatchCheckBean
import com.teldatro.model.cruise.CruiseCreateLiveTaskResult
import com.teldatro.model.cruise.CruiseItemBean
import com.teldatro.model.cruise.CruiseLiveCheckItemInput
import com.teldatro.model.cruise.CruiseLiveTaskResult
import com.teldatro.model.cruise.CruiseOverviewEvaluationBean
import com.teldatro.model.cruise.CruiseOverviewProblemBean
import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.model.cruise.CruiseShopInformationBean
import com.teldatro.model.cruise.CruiseShopObj
import com.teldatro.model.cruise.DetailRuleBean
import com.teldatro.model.cruise.Reform
import com.teldatro.model.cruise.ScoreOptions
import com.teldatro.model.cruise.ShopStandardBean
import com.teldatro.model.ungroup.BDMessage
import com.teldatro.result.LiveCheckResult
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.retrofits.RsGenerator
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.OkHttpApiUtils
import com.teldatro.utils.ReportErrorUtils
import com.teldatro.utils.StringUtils
import com.socks.library.KLog
import com.lorletia.business.data.modle.ExitEvent
import com.lorletia.business.data.modle.UserToken
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.io.IOException

/**
 * Presenter bound to ICruiseShopView through BaseMvpPresenter. The view is nullable as read here,
 * which is why nearly every handler checks it or uses a ?. call before reporting back.
 */
class CruiseShopPresenter : BaseMvpPresenter<ICruiseShopView>() {
    companion object {
        /**
         * Log tag shared by the presenter and its nested callback classes.
         */
        const val TAG = "CruiseShopPresenter"

        /**
         * Client taken from the OkHttpManager singleton on first access and then cached by lazy in
         * the companion, so every presenter instance shares it. A null result is cached as well,
         * and postDetailListByOk then creates no call.
         */
        val okHttpClient: OkHttpClient? by lazy {
            OkHttpManager.getInstance()?.okHttpClient
        }
    }

    /**
     * Copied into the parameter sets of createLiveCheckTask and createIntrospectionTask. It is
     * false until setInteract is called, and it keeps its last value for the life of this
     * presenter instance.
     */
    private var isInteract = false

    fun setInteract(interact: Boolean) {
        isInteract = interact
    }


    /**
     * Fetches task detail with a raw OkHttp GET instead of going through CruiseShopApi. The URL is
     * the RsGenerator base URL, then the path, then the task id appended without encoding, so a
     * null taskId becomes the text "null" in the query. The request is queued asynchronously with
     * enqueue, and PostDetailListCallback handles the result.
     */
    fun postDetailListByOk(taskId: String?, isReview: Boolean = false) {
        val url = RsGenerator.getInstance()
                .baseUrl().toString() + "shopweb-check/live-check-task-model/getCheckTaskDetail?id=" + taskId
        KLog.i(TAG, "postDetailListByOk url :$url")
        // The header value is the cached user token with the registration info appended directly
        // after it, with no separator.
        val request = Request.Builder()
                .url(url)
                .addHeader("Ovo-Authorization", LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo())
                .get()
                .build()
        // When the shared client is null the ?. chain yields no Call, and the enqueue below does
        // nothing.
        val call : Call? = okHttpClient?.newCall(request)
        call?.enqueue(PostDetailListCallback(taskId))
    }


    /**
     * Creates a live inspection task. CruiseShopParamsSet.createLiveCheckTask packs every argument
     * together with the current isInteract flag. When the caller leaves them out, isCreateInRange
     * is -1, planBindTemplate is false and groupIds is null. The view first receives
     * createLiveCheckTaskStart, then a success or error call, depending on which callback branch
     * fires.
     */
    fun createLiveCheckTask(context: Context, cycleContext: HttpCycleContext?, uuid: String?, shopId: String?, checkType: Int, address: String?, ossPath: String?, planId: Int,
                            taskId: Int, checkTaskId: Int, tempId: Int, latitude: Double?, longitude: Double?, distance: Double?, isCreateInRange: Int = -1, planBindTemplate : Boolean = false, groupIds :String? = null) {
        val params = CruiseShopParamsSet.createLiveCheckTask(context, cycleContext, uuid, shopId, checkType, address, ossPath, planId, taskId, checkTaskId, tempId, latitude, longitude, distance, isInteract, isCreateInRange, planBindTemplate, groupIds)
        CruiseShopApi.getInstance().createLiveCheckTask(params, object : OnResponseCallback<String?>() {
            // onStart lets the view show progress before the response arrives. An exception thrown
            // by the view is printed rather than passed on.
            override fun onStart() {
                try {
                    if (view != null) {
                        view!!.createLiveCheckTaskStart()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccess(result: String?) {
                try {
                    // The body is parsed again for each field that is read. An isError envelope
                    // hands the server's message text, not its code, to the view.
                    if (JSONObject(result).optBoolean("isError")) {
                        val code = JSONObject(result).optString("code")
                        val message = JSONObject(result).optString("message")
                        if (view != null) {
                            view!!.createLiveCheckTaskError(message)
                        }
                    } else {
                        // On success, data holds the task JSON as a string. Gson maps it into
                        // CruiseCreateLiveTaskResult before it is handed to the view.
                        val data = JSONObject(result).optString("data")
                        val taskResult: CruiseCreateLiveTaskResult = Gson().fromJson(data, CruiseCreateLiveTaskResult::class.java)
                        if (view != null) {
                            view!!.createLiveCheckTaskSuccess(taskResult)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // On a server-side error the view receives resultCode as its error text, not
            // errorMessage. A null resultCode throws on !!, the catch prints it, and the view
            // hears nothing.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                KLog.i(TAG, "onSuccessError#resultCode:$resultCode , errorMessage:$errorMessage")
                try {
                    if (view != null) {
                        view!!.createLiveCheckTaskError(resultCode!!)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // On a transport failure the msg text is forwarded to the view. A null msg throws on
            // !!, and the catch swallows it.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                KLog.i(TAG, "onFailure#errorCode:$errorCode ,msg:$msg")
                try {
                    if (view != null) {
                        view!!.createLiveCheckTaskError(msg!!)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Saves one inspection item and its sub-rule statuses through saveLiveCheckAll. The body
     * carries id = taskId, isReview false and a multiCmd list with exactly one CruiseItemBean.
     * rulePosition, isChecked, position, mParentPosition, oldScore, newScore and oldStatus go only
     * to SaveLiveCheckPointsCallback. saveLiveCheckPointsFlag == 1 is passed to it as
     * refreshSingleItem.
     */
    fun saveLiveCheckPoints(context: Context?, rulePosition: Int, isChecked: Boolean, position: Int, mParentPosition: Int, parentId: String?, taskId: String?, detailId: String?,
                            status: Int?, oldStatus: Int?, rulesList: MutableList<CruiseRulesBo>?, description: String?, saveLiveCheckPointsFlag: Int, isTemplate: Int,
                            oldScore: String?, newScore: String?, isRequiredLiveRect: Int, version: Int? = null, reform: Reform? = null,
                            isFromIntrospection: Boolean = false) { //保存自查数据#1
        KLog.i(TAG, "saveLiveCheckPoints taskId:$taskId detailId:$detailId")
        // Computed before the request so the callback can carry it. For example, parentId "12"
        // with isTemplate 0 gives "12+", and any other isTemplate gives "12-".
        val isTemplateParent = getIsTemplate(parentId, isTemplate)
        // CruiseModelUtils builds the reform text from reform, status and isRequiredLiveRect, and
        // it is sent as reformInfoStr.
        val reformStr = CruiseModelUtils.getReformStr(context, reform, status, isRequiredLiveRect)
        val cruiseLiveCheckItemInput = CruiseLiveCheckItemInput()
        cruiseLiveCheckItemInput.id = taskId
        cruiseLiveCheckItemInput.isReview = false
        val cruiseItemBean = CruiseItemBean()
        cruiseItemBean.inspectionItemId = detailId
        // A missing version is sent as 0 rather than left out of the item.
        if(version != null){
            cruiseItemBean.version = version
        }
        else{
            cruiseItemBean.version = 0
        }
        // Only the ruleId and status of each rule are copied. A null rulesList leaves
        // subItemStatusList untouched, while an empty list sends an empty array.
        if (rulesList != null) {
            val detailRuleBeans: MutableList<DetailRuleBean> = ArrayList()
            for (i in rulesList.indices) {
                val detailRuleBean = DetailRuleBean()
                detailRuleBean.id = rulesList[i].ruleId
                detailRuleBean.status = rulesList[i].status
                detailRuleBeans.add(detailRuleBean)
            }
            cruiseItemBean.subItemStatusList = detailRuleBeans
        }
        // Introspection saves put the text into inspectorRemark and other saves put it into
        // description. Only one of the two fields is written per request.
        if(isFromIntrospection){
            cruiseItemBean.inspectorRemark = description
        }else{
            cruiseItemBean.description = description
        }

        cruiseItemBean.status = status
        cruiseItemBean.reformInfoStr = reformStr

        val cruiseItemBeans: MutableList<CruiseItemBean> = ArrayList()
        cruiseItemBeans.add(cruiseItemBean)
        cruiseLiveCheckItemInput.multiCmd = cruiseItemBeans
        // A fresh Gson instance serializes the whole input, and applicationStringJson attaches the
        // result as a JSON string body.
        val json = Gson().toJson(cruiseLiveCheckItemInput)
        val httpRequestParams = OkHttpRequestParams()
        httpRequestParams.applicationStringJson(json)
        // R.string.being_deleted is passed as the message resource. SaveLiveCheckPointsCallback
        // shows it only when status is 1 and the server returns the specific result code compared
        // there.
        CruiseShopApi.getInstance().saveLiveCheckAll(httpRequestParams, SaveLiveCheckPointsCallback(context, status, rulePosition, position, isChecked, saveLiveCheckPointsFlag, isTemplateParent, oldScore, newScore, oldStatus, mParentPosition, R.string.being_deleted, saveLiveCheckPointsFlag == 1))
    }


    /**
     * Single-item save like saveLiveCheckPoints, but the body also carries optionScore and
     * optionId, and an explicit empty attaches list when saveLiveCheckPointsFlag is 1. There is no
     * getIsTemplate step. Building and sending are wrapped in one try, so a failure while
     * preparing the request is shown to the view and reported instead of being thrown to the
     * caller.
     */
    fun saveLiveCheckItemV1(context: Context?, position: Int, status: Int, taskId: String?, evaluationId: String?, saveLiveCheckPointsFlag: Int, rulesList: MutableList<CruiseRulesBo>?, optionScore: String? = null, optionId : Int? = null,
                            description: String?, version: Int? = null, reform: Reform? = null, isRequiredLiveRect: Int = 0, isFromIntrospection: Boolean = false) {
        KLog.i(TAG, "saveLiveCheckItemV1:optionId ${optionId},optionScore:$optionScore")
        try {
            val reformStr = CruiseModelUtils.getReformStr(context, reform, status, isRequiredLiveRect)
            val cruiseLiveCheckItemInput = CruiseLiveCheckItemInput()
            cruiseLiveCheckItemInput.id = taskId
            cruiseLiveCheckItemInput.isReview = false
            val cruiseItemBean = CruiseItemBean()
            cruiseItemBean.inspectionItemId = evaluationId
            if (version != null) {
                cruiseItemBean.version = version
            } else {
                cruiseItemBean.version = 0
            }
            // A null rulesList skips the block, so subItemStatusList stays untouched. Otherwise
            // each rule contributes its id and status, in list order.
            rulesList?.let {
                val detailRuleBeans: MutableList<DetailRuleBean> = ArrayList()
                for (i in rulesList.indices) {
                    val detailRuleBean = DetailRuleBean()
                    detailRuleBean.id = rulesList[i].ruleId
                    detailRuleBean.status = rulesList[i].status
                    detailRuleBeans.add(detailRuleBean)
                }
                cruiseItemBean.subItemStatusList = detailRuleBeans
            }

            if(isFromIntrospection){
                cruiseItemBean.inspectorRemark = description
            }else{
                cruiseItemBean.description = description
            }
            // With flag 1 the body carries an explicit empty attaches array. With any other flag
            // the attaches field is left as the bean has it.
            if (saveLiveCheckPointsFlag == 1) {
                cruiseItemBean.attaches = ArrayList()
            }

            cruiseItemBean.status = status
            cruiseItemBean.reformInfoStr = reformStr

            // optionId is written only when optionScore is non-null. An optionId given without a
            // score is not sent, and a score without an id sends a null optionId.
            optionScore?.let {
                cruiseItemBean.optionScore = optionScore
                cruiseItemBean.optionId = optionId
            }

            val cruiseItemBeans: MutableList<CruiseItemBean> = ArrayList()
            cruiseItemBeans.add(cruiseItemBean)
            cruiseLiveCheckItemInput.multiCmd = cruiseItemBeans
            val json = Gson().toJson(cruiseLiveCheckItemInput)
            val httpRequestParams = OkHttpRequestParams()
            httpRequestParams.applicationStringJson(json)
            // SaveLiveCheckItemCallback receives the same status and rulesList objects that were
            // used to build the body.
            CruiseShopApi.getInstance().saveLiveCheckAll(httpRequestParams,
                    SaveLiveCheckItemCallback(context, optionId, position, status, evaluationId, saveLiveCheckPointsFlag, rulesList))
        } catch (e: Exception) {
            e.printStackTrace()
            // The context may be null here. In that case the view gets an empty string instead of
            // the submit-failure text, and the exception still goes to ReportErrorUtils.
            this@CruiseShopPresenter.view?.saveLiveCheckPointsError(if(context!=null) context.getString(R.string.handover_submit_fail) else "")
            ReportErrorUtils.postCatchedException(e)
        }
    }

    /**
     * Variant that merges pending rule changes and picks the scored option from scoreOptions. Each
     * rule's status starts from rulesList and is overwritten by any changeList entry with the same
     * ruleId. Rules that appear only in changeList are not added. rpCcUserIds is always sent and
     * defaults to an empty list.
     */
    fun saveLiveCheckV1(context: Context?, position: Int, status: Int, taskId: String?, detailId: String?, saveLiveCheckPointsFlag: Int, rulesList: List<CruiseRulesBo>?,
                        changeList: List<CruiseRulesBo>?, description: String?, version: Int? = null, reform: Reform? = null, isRequiredLiveRect: Int, scoreOptions: List<ScoreOptions>? = null,
                        rpCcUserIds: MutableList<Int> = ArrayList(), isFromIntrospection: Boolean = false) { //保存自查数据#1
        KLog.i(TAG, "saveLiveCheckV1 taskId:$taskId detailId:$detailId")
        val reformStr = CruiseModelUtils.getReformStr(context, reform, status, isRequiredLiveRect)
        val cruiseLiveCheckItemInput = CruiseLiveCheckItemInput()
        cruiseLiveCheckItemInput.id = taskId
        cruiseLiveCheckItemInput.isReview = false
        val cruiseItemBean = CruiseItemBean()
        cruiseItemBean.inspectionItemId = detailId
        if (version != null) {
            cruiseItemBean.version = version
        } else {
            cruiseItemBean.version = 0
        }
        rulesList?.let {
            val detailRuleBeans: MutableList<DetailRuleBean> = ArrayList()
            for (i in rulesList.indices) {
                val detailRuleBean = DetailRuleBean()
                detailRuleBean.id = rulesList[i].ruleId
                detailRuleBean.status = rulesList[i].status
                //如果改变不合格的ruleList不为空 且 当前的rule在改变状态了，更新状态
                changeList?.let {
                    // Every matching entry is applied in order, so duplicate ruleIds in changeList
                    // leave the last one in effect. For example, rule 7 with status 1 in rulesList
                    // and status 2 in changeList is sent with status 2.
                    changeList.forEach {
                        if (it.ruleId == detailRuleBean.id) {
                            detailRuleBean.status = it.status
                        }
                    }
                }
                detailRuleBeans.add(detailRuleBean)
            }
            cruiseItemBean.subItemStatusList = detailRuleBeans
        }
        if(isFromIntrospection){
            cruiseItemBean.inspectorRemark = description
        }else{
            cruiseItemBean.description = description
        }
        // As in saveLiveCheckItemV1, flag 1 sends an empty attaches array with the item.
        if (saveLiveCheckPointsFlag == 1) {
            cruiseItemBean.attaches = ArrayList()
        }

        cruiseItemBean.status = status
        cruiseItemBean.reformInfoStr = reformStr
        // Sent on every call. A caller that passes nothing sends an empty list rather than leaving
        // the field out.
        cruiseItemBean.rpCcUserIds = rpCcUserIds

        // The option depends on the item status. With status 0 the last option marked selected
        // supplies optionScore and optionId. With status 1 the last option whose own status is 1
        // supplies them. Any other status, or no match, leaves both fields unset.
        scoreOptions?.let {
            when (status) {
                0 -> {
                    scoreOptions.forEach {
                        if (it.selected) {
                            cruiseItemBean.optionScore = it.score
                            cruiseItemBean.optionId = it.id
                        }
                    }
                }
                1 -> {
                    scoreOptions.forEach {
                        if (it.status == 1) {
                            cruiseItemBean.optionScore = it.score
                            cruiseItemBean.optionId = it.id
                        }
                    }
                }
            }
        }

        val cruiseItemBeans: MutableList<CruiseItemBean> = ArrayList()
        cruiseItemBeans.add(cruiseItemBean)
        cruiseLiveCheckItemInput.multiCmd = cruiseItemBeans
        val json = Gson().toJson(cruiseLiveCheckItemInput)
        val httpRequestParams = OkHttpRequestParams()
        httpRequestParams.applicationStringJson(json)
        // Both lists are copied with toMutableList for the callback, and a null list stays null.
        // refreshSingleItem is true only when saveLiveCheckPointsFlag is 1.
        CruiseShopApi.getInstance().saveLiveCheckAll(httpRequestParams, SaveLiveCheckV1Callback(context, position, status, detailId, saveLiveCheckPointsFlag, rulesList?.toMutableList(), changeList?.toMutableList(), R.string.being_deleted, saveLiveCheckPointsFlag == 1))
    }

    /**
     * Saves only the attachments of an item: status, version, rpCcUserIds and score option, plus
     * one AttachBean per picture. It sends no rule statuses, description or reform text. The score
     * option is chosen by the same status rule as saveLiveCheckV1.
     */
    fun saveLiveCheckV1Pics(context: Context?, position: Int, status: Int, taskId: String?, detailId: String?, version: Int? = null, list: List<CruiseShopParentListPic?>?,
                            scoreOptions: List<ScoreOptions>? = null, rpCcUserIds: MutableList<Int> = ArrayList()) { //保存自查数据#1
        KLog.i(TAG, "saveLiveCheckV1Pics taskId:$taskId detailId:$detailId, position:$position")
        val cruiseLiveCheckItemInput = CruiseLiveCheckItemInput()
        cruiseLiveCheckItemInput.id = taskId
        cruiseLiveCheckItemInput.isReview = false
        val cruiseItemBean = CruiseItemBean()
        cruiseItemBean.inspectionItemId = detailId
        if (version != null) {
            cruiseItemBean.version = version
        } else {
            cruiseItemBean.version = 0
        }
        cruiseItemBean.status = status
        // Each picture field is copied one to one, with tag becoming name. A null entry still
        // produces an AttachBean with all fields null, so the attaches count always equals
        // list.size. A null list leaves attaches untouched.
        if (list != null) {
            val attachBeans: MutableList<AttachBean> = ArrayList()
            for (i in list.indices) {
                val attachBean = AttachBean()
                attachBean.attachType = list[i]?.attachType
                attachBean.name = list[i]?.tag
                attachBean.url = list[i]?.url
                attachBean.thumbUrl = list[i]?.thumbUrl
                attachBean.deviceId = list[i]?.deviceId
                attachBean.videoTime = list[i]?.videoTime
                attachBean.size = list[i]?.size
                attachBean.snapshotTime = list[i]?.snapshotTime
                attachBean.deptId = list[i]?.deptId
                attachBeans.add(attachBean)
            }
            cruiseItemBean.attaches = attachBeans
        }
        // Sent with every picture save, defaulting to an empty list like saveLiveCheckV1.
        cruiseItemBean.rpCcUserIds = rpCcUserIds
        // A null scoreOptions leaves optionScore and optionId unset. Otherwise status 0 takes the
        // last selected option, status 1 takes the last option whose own status is 1, and other
        // statuses take none.
        when (scoreOptions) {
            null -> {
            }
            else -> {
                when (status) {
                    0 -> {
                        scoreOptions.forEach {
                            if (it.selected) {
                                cruiseItemBean.optionScore = it.score
                                cruiseItemBean.optionId = it.id
                            }
                        }
                    }
                    1 -> {
                        scoreOptions.forEach {
                            if (it.status == 1) {
                                cruiseItemBean.optionScore = it.score
                                cruiseItemBean.optionId = it.id
                            }
                        }
                    }
                }
            }
        }

        val cruiseItemBeans: MutableList<CruiseItemBean> = ArrayList()
        cruiseItemBeans.add(cruiseItemBean)
        cruiseLiveCheckItemInput.multiCmd = cruiseItemBeans
        val json = Gson().toJson(cruiseLiveCheckItemInput)
        val httpRequestParams = OkHttpRequestParams()
        httpRequestParams.applicationStringJson(json)
        // The picture list is copied for the callback, so later changes to the caller's list do
        // not affect what the callback holds.
        CruiseShopApi.getInstance().saveLiveCheckAll(httpRequestParams, SaveLiveCheckV1PicsCallback(context, position, detailId, list?.toMutableList(), status, R.string.being_deleted))
    }

    /**
     * Appends "+" when isTemplate is 0 and "-" for any other value. A null parentId becomes the
     * text "null" before the suffix, so (null, 1) gives "null-".
     */
    fun getIsTemplate(parentId: String?, isTemplate: Int): String {
        var isTemplateParent = parentId
        if (isTemplate == 0) {
            isTemplateParent = isTemplateParent + "+"
        } else {
            isTemplateParent = isTemplateParent + "-"
        }
        return isTemplateParent
    }

    //检查是否需要拍照打卡 (true:需要，false:不需要)
    fun isNeedSignInPhoto(templateId: String?, checkType: Int?, onSuccess:(Boolean) -> Unit, onFailure:() -> Unit) {
        // checkType 0 selects the live task type string, and any other value, including null,
        // selects the self-check type. SignInPhotoCallback passes the boolean data field to
        // onSuccess, and every error path calls onFailure.
        KLog.i(TAG, "isNeedSignInPhoto()~templateId:$templateId,checkType:$checkType ")
        val type =  when(checkType){
            0 -> "INSP-TASK-TYPE_LIVE"
            else -> "INSP-TASK-TYPE_SELF"
        }
        CruiseShopApi.getInstance().getShopSignInPhoto(CruiseShopParamsSet.getShopSignInPhoto(templateId, type), SignInPhotoCallback(onSuccess, onFailure))
    }

    /**
     * Reports through addCaseAnalysisCallback with true as the first argument on every path. The
     * third argument is the error flag. Errors carry the server message, the result code or the
     * failure text. On success, data is passed as the fifth argument with a null message.
     */
    fun addCaseAnalysis(position: Int, taskId: String?, inspectionItemId: String?) {
        val httpRequestParams = CruiseShopParamsSet.addCaseAnalysis(taskId, inspectionItemId)
        CruiseShopApi.getInstance().addCaseAnalysis(httpRequestParams,
                object : StringHttpRequestCallback() {
                    override fun onSuccess(content: String?) {
                        try {
                            val jsonObject = JSONObject(content)
                            if (jsonObject.optBoolean("isError")) {
                                val code = jsonObject.optString("code")
                                val message = jsonObject.optString("message")

                                if (getView() != null) {
                                    getView()?.addCaseAnalysisCallback(true, position, true, message)
                                }
                            } else {
                                // getString throws when data is absent, unlike the optString reads
                                // elsewhere. The catch below then prints it, and the view gets no
                                // callback.
                                val data = jsonObject.getString("data")
                                if (getView() != null) {
                                    getView()?.addCaseAnalysisCallback(true, position, false, null, data)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            if (getView() != null) {
                                getView()?.addCaseAnalysisCallback(true, position, true, resultCode)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            if (getView() != null) {
                                getView()?.addCaseAnalysisCallback(true, position, true, msg)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
    }


    /**
     * Mirror of addCaseAnalysis that passes false as the first argument on every path. On a parsed
     * response the error flag is read from isError again, so a successful cancel reports false
     * with a null message, and a failed one reports true with the server message.
     */
    fun cancelCaseAnalysis(position: Int, issueLightId: String?) {
        val httpRequestParams = CruiseShopParamsSet.cancelCaseAnalysis(issueLightId)
        CruiseShopApi.getInstance().cancelCaseAnalysis(httpRequestParams,
                object : StringHttpRequestCallback() {
                    override fun onSuccess(content: String?) {
                        try {
                            val jsonObject = JSONObject(content)
                            if (!jsonObject.optBoolean("isError")) {
                                if (getView() != null) {
                                    getView()?.addCaseAnalysisCallback(false, position, jsonObject.optBoolean("isError"), null)
                                }
                            } else {
                                val code = jsonObject.optString("code")
                                val message = jsonObject.optString("message")
                                if (getView() != null) {
                                    getView()?.addCaseAnalysisCallback(false, position, jsonObject.optBoolean("isError"), message)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            if (getView() != null) {
                                getView()?.addCaseAnalysisCallback(false, position, true, resultCode)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            if (getView() != null) {
                                getView()?.addCaseAnalysisCallback(false, position, true, msg)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
    }

    /**
     * Updates the task with a new templateId and optional sign-in data. updateInRange defaults to
     * 1 and the coordinates and distance default to 0.0. On success the data JSON becomes a
     * CruiseShopObj whose configSnap is parsed again into config before the view sees it. Errors
     * reach updateLiveCheckError as a code and message pair.
     */
    fun updateLiveCheck(taskId: String?, templateId: String?, updateInRange:Int? = 1, signInPics: String? = null, address: String? = null,
                        latitude: Double? = 0.0, longitude: Double? = 0.0, distance: Double? = 0.0) { //更新巡店任务～更换任务模板

        val params = CruiseShopParamsSet.updateLiveCheckV1(taskId, templateId, updateInRange, signInPics, address, latitude, longitude, distance)
        CruiseShopApi.getInstance().updateLiveCheck(params, object : StringHttpRequestCallback() {
            override fun onSuccess(content: String?) {
                try {
                    val jsonObject = JSONObject(content)
                    if (jsonObject.optBoolean("isError")) {
                        val code = jsonObject.optString("code")
                        val message = jsonObject.optString("message")
                        if (getView() != null) {
                            getView()?.updateLiveCheckError(code, message)
                        }
                    } else {
                        val data = jsonObject.optString("data")
                        val shopObj = Gson().fromJson(data, CruiseShopObj::class.java)
                        // configSnap arrives as an embedded JSON string, so Gson leaves it as text
                        // and it needs its own parse through GsonUtils to fill config.
                        shopObj.config = GsonUtils.fromJson(shopObj.configSnap, ConfigSnap::class.java)
                        if (getView() != null) {
                            getView()?.updateLiveCheckSuccess(shopObj)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    if (getView() != null) {
                        // Both values go through !!. If either is null the call throws, the catch
                        // prints it, and the view gets no error callback.
                        getView()?.updateLiveCheckError(resultCode!!, errorMessage!!)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    if (getView() != null) {
                        // errorCode is turned into a string to fill the code argument of
                        // updateLiveCheckError. A null msg throws on !! and is swallowed.
                        getView()?.updateLiveCheckError(errorCode.toString(), msg!!)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }


    /**
     * Same request path and response handling as updateLiveCheck. The parameters come from
     * updateLiveCategoryV1 with evaluationId in place of a template id, and both methods post
     * through CruiseShopApi.updateLiveCheck.
     */
    fun updateLiveCheckCategory(taskId: String?, evaluationId: String?, updateInRange:Int? = 1, signInPics: String? = null, address: String? = null,
                        latitude: Double? = 0.0, longitude: Double? = 0.0, distance: Double? = 0.0) { //更新巡店任务分类
        KLog.i(TAG, "updateLiveCheckCategory($taskId,$evaluationId)")

        val params = CruiseShopParamsSet.updateLiveCategoryV1(taskId, evaluationId, updateInRange, signInPics, address, latitude, longitude, distance)
        CruiseShopApi.getInstance().updateLiveCheck(params, object : StringHttpRequestCallback() {
            override fun onSuccess(content: String?) {
                try {
                    val jsonObject = JSONObject(content)
                    if (jsonObject.optBoolean("isError")) {
                        val code = jsonObject.optString("code")
                        val message = jsonObject.optString("message")
                        if (getView() != null) {
                            getView()?.updateLiveCheckError(code, message)
                        }
                    } else {
                        val data = jsonObject.optString("data")
                        val shopObj = Gson().fromJson(data, CruiseShopObj::class.java)
                        // As in updateLiveCheck, the embedded configSnap text is parsed into
                        // config before the object reaches the view.
                        shopObj.config = GsonUtils.fromJson(shopObj.configSnap, ConfigSnap::class.java)
                        if (getView() != null) {
                            getView()?.updateLiveCheckSuccess(shopObj)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    if (getView() != null) {
                        getView()?.updateLiveCheckError(resultCode!!, errorMessage!!)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    if (getView() != null) {
                        getView()?.updateLiveCheckError(errorCode.toString(), msg!!)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    //保存自查数据#7 极速巡检
    fun saveLiveCheckPointsScore(
            context: Context?,
            taskId: String?,
            detailId: String?,
            score: String?,
            oldScore: String?,
            isHandler: Boolean,
            position: Int,
            version: Int?,
            count: Int? = null,
            requestToken: Long? = null,
            onRequestSettled: ((Long?) -> Unit)? = null) {
        // Sends a score for one item. The params builder receives null for its fourth argument,
        // and count and version are passed as given. onRequestSettled is called with requestToken
        // on the success, server-error and failure branches, so the caller can match each settle
        // to the request it started. oldScore, isHandler and context go only to the callback.
        KLog.i(TAG, "saveLiveCheckPointsScore(position:$position,isHandler:$isHandler)")
        CruiseShopApi.getInstance().saveLiveCheckAll(CruiseShopParamsSet.saveLiveCheckPointsScore(taskId, detailId, score, null, count, version), SaveLiveCheckPointsScoreCallback(onRequestSettled, requestToken, oldScore, score, isHandler, position, context))

    }

    /**
     * Sends params that the caller has already built, unchanged. Only the settle token, and on a
     * server error the errorMessage, are reported back.
     */
    fun saveLiveCheckRedudence(position: Int, params: OkHttpRequestParams?, requestToken: Long? = null, onRequestSettled: ((Long?) -> Unit)? = null) {
        KLog.i(TAG, "saveLiveCheckRedudence(position:$position)~,params :$params")
        CruiseShopApi.getInstance().saveLiveCheckAll(params, SaveLiveCheckRedudenceCallback(onRequestSettled, requestToken, position))
    }

    // 极速巡检-提交管理
    fun saveLiveCheckPointsMoney(context: Context?, taskId: String?, detailId: String?, money: String?, oldMoney: String?, moneyTimes: String? = null, version: Int?, requestToken: Long? = null, onRequestSettled: ((Long?) -> Unit)? = null) { //保存自查数据#9
        val params = if (moneyTimes != null) {
            CruiseShopParamsSet.saveLiveCheckPointsMoney(taskId, detailId, money, moneyTimes, version)
        } else {
            CruiseShopParamsSet.saveLiveCheckPointsMoney(taskId, detailId, money, null, version)
        }
        // Unlike the score save, settling happens in finally on every branch, so onRequestSettled
        // runs even when a view call or a !! throws first.
        CruiseShopApi.getInstance().saveLiveCheckAll(params, object : OnResponseCallback<LiveCheckResult>() {
            override fun onSuccess(data: LiveCheckResult?) {
                try {
                    if (view != null) {
                        // Success passes the old money, the new money and the LiveCheckResult. A
                        // null in any of them throws on !!, which is printed before finally
                        // settles the request.
                        view!!.saveLiveCheckPointsMoneySuccess(oldMoney!!, money!!, data!!)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    onRequestSettled?.invoke(requestToken)
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    if (view != null) {
                        // Money errors reuse the score error method on the view, with false as its
                        // second argument.
                        view!!.saveLiveCheckPointsScoreError(errorMessage!!, false)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    onRequestSettled?.invoke(requestToken)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    if (view != null) {
                        // Failures show the submit-failure string, not msg. A null context throws
                        // on !!, and the catch and finally still run.
                        view!!.saveLiveCheckPointsScoreError(context!!.getString(R.string.handover_submit_fail), false)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    onRequestSettled?.invoke(requestToken)
                }
            }
        })
    }


    /**
     * A negative planTaskId selects the fetch by taskId, whose success always reports isPost as
     * false. Otherwise the in-progress task is looked up by shop, check type, plan and plan task,
     * and IntrospectionProgressDetailCallback passes the caller's isPost along. context is used
     * only on that second route.
     */
    fun getCruiseLiveTask(context: Context?, cycleContext: HttpCycleContext?, shopId: String?, checkType: Int, isPost: Boolean, planId: Int, planTaskId: Int, taskId: Int) {
        //获取自查进行中任务
        if (planTaskId < 0) {
            CruiseShopApi.getInstance().getCruiseLiveTaskDetail(CruiseShopParamsSet.getCruiseLiveTaskDetail(taskId), object : OnResponseCallback<CruiseLiveTaskResult?>() {
                override fun onSuccess(result: CruiseLiveTaskResult?) {
                    super.onSuccess(result)
                    KLog.i(TAG, "get live in progress result: $result")
                    try {
                        if (view != null) {
                            view!!.getCruiseLiveTaskSuccess(result, false)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        if (view != null) {
                            // errorMessage goes through !!, so a null message throws here, and the
                            // catch swallows it without telling the view.
                            view!!.getCruiseLiveTaskError(errorMessage!!)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        if (view != null) {
                            view!!.getCruiseLiveTaskError(msg!!)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            })
        } else {
            // This route shares IntrospectionProgressDetailCallback with
            // getIntrospectionInProgress. Failures there show the submit-failure string, not msg.
            CruiseShopApi.getInstance().getCruiseLiveTask(CruiseShopParamsSet.getCruiseLiveTask(cycleContext, shopId, checkType, planId, planTaskId), IntrospectionProgressDetailCallback(context, isPost))
        }
    }

    /**
     * Returns without sending anything when taskId is blank or equal to "-1" after trimming.
     * Otherwise it posts taskId and heartBeatInterval, which defaults to 60, as body parameters,
     * and leaves all response handling to the caller's callback.
     */
    fun calShopInspection(taskId: String?, heartBeatInterval: Int = 60, callback: OnResponseCallback<String>) {
        if (StringUtils.isBlank(taskId) || taskId?.trim() == "-1") {
            return
        }
        val params = OkHttpRequestParams()
        params.addBodyParameter("taskId", taskId)
        params.addBodyParameter("heartBeatInterval", heartBeatInterval)
        CruiseShopApi.getInstance().calShopInspection(params, callback)
    }

    fun calShopLocation(taskId: String?,
                        address: String?,
                        isInRange: Int?,
                        distance: String?,
                        longitude: String?,
                        latitude: String?,
                        callback: OnResponseCallback<String>? = null) {
        // For a blank or "-1" task the view still receives saveShopLocation, and the same call
        // follows every response branch below. The view therefore always continues, whether or not
        // the location was saved.
        if (StringUtils.isBlank(taskId) || taskId?.trim() == "-1") {
            view?.saveShopLocation()
            return
        }

        val params = OkHttpRequestParams()
        params.addBodyParameter("liveCheckTaskId", taskId)
        params.addBodyParameter("address", address)
        // isInRange is turned into a string, so a null value is sent as the text "null".
        params.addBodyParameter("isInRange", isInRange.toString())
        params.addBodyParameter("distance", distance)
        params.addBodyParameter("longitude", longitude)
        params.addBodyParameter("latitude", latitude)
        CruiseShopApi.getInstance().calShopLocation(params, object : OnResponseCallback<String>() {
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                view?.saveShopLocation()
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.saveShopLocation()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.saveShopLocation()
            }
        })
    }

    /**
     * Fetches the standard details of a shop through PromOperateApi. The view receives the bean
     * together with the caller's standardDesc and hasIssueLight. deptId and the parsed shop id go
     * into the params.
     */
    fun getCruiseStandardPic(context: Context?, cycleContext: HttpCycleContext?, deptId: String?, dbshopId: String?, standardDesc: String?, hasIssueLight: Boolean) {
        // dbshopId is converted with !!.toInt() while the request is being built. A null or
        // non-numeric id therefore throws out of this method before any callback exists.
        PromOperateApi.getInstance().showDetails(PromOperateParamSet.showDetails(cycleContext, deptId, dbshopId!!.toInt()), object : OnResponseCallback<ShopStandardBean>() {
            override fun onSuccess(standardBean: ShopStandardBean?) {
                super.onSuccess(standardBean)
                try {
                    if (view != null) {
                        // standardBean and standardDesc both go through !!. A null in either is
                        // printed by the catch, and no view call is made.
                        view!!.getCruiseStandardTaskSuccess(dbshopId, standardBean!!, standardDesc!!, hasIssueLight)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    if (view != null) {
                        view!!.getCruiseStandardTaskError(errorMessage!!, standardDesc!!)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    if (view != null) {
                        // On a transport failure the view gets the submit-failure string and the
                        // caller's standardDesc. A null context or standardDesc is caught and
                        // printed.
                        view!!.getCruiseStandardTaskError(context!!.getString(R.string.handover_submit_fail), standardDesc!!)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * Branches on planId rather than planTaskId. A negative planId fetches by taskId through
     * IntrospectionProgressDetailCallback. Otherwise the in-progress lookup by shop, plan and plan
     * task reports through CruiseShopPresenterGetIntrospectionInProgressCallback1, which is given
     * this presenter.
     */
    fun getIntrospectionInProgress(context: Context?, cycleContext: HttpCycleContext?, shopId: String?, isPost: Boolean, planId: Int, planTaskId: Int, taskId: Int) {
        //获取自查进行中任务
        if (planId < 0) {
            CruiseShopApi.getInstance().getCruiseLiveTaskDetail(CruiseShopParamsSet.getCruiseLiveTaskDetail(taskId),
                    IntrospectionProgressDetailCallback(context, isPost))
        } else {
            CruiseShopApi.getInstance().getIntrospectionInProgress(CruiseShopParamsSet.getIntrospectionInProgress(cycleContext, shopId, planId, planTaskId),
                    CruiseShopPresenterGetIntrospectionInProgressCallback1(context, this, isPost))
        }
    }

    /**
     * Same start, success and error sequence as createLiveCheckTask, sent to the introspection
     * endpoint with isInteract passed last. isCreateInRange defaults to -1.
     */
    fun createIntrospectionTask(cycleContext: HttpCycleContext?, uuid: String?, shopId: String?, address: String?, ossPath: String?, planId: Int, taskId: Int,
                                tempId: Int, latitude: Double?, longitude: Double?, distance: Double?, isCreateInRange: Int = -1) {
        val params = CruiseShopParamsSet.createIntrospectionTask(cycleContext, uuid, shopId, address, ossPath, planId, taskId,tempId, latitude, longitude, distance, isCreateInRange, isInteract)
        CruiseShopApi.getInstance().createIntrospectionTask(params, object : OnResponseCallback<String?>() {
            override fun onStart() {
                try {
                    if (view != null) {
                        view!!.createLiveCheckTaskStart()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccess(content: String?) {
                try {
                    // Unlike createLiveCheckTask, an isError envelope passes the code, not the
                    // message, to createLiveCheckTaskError.
                    if (JSONObject(content).optBoolean("isError")) {
                        val code = JSONObject(content).optString("code")
                        if (view != null) {
                            view!!.createLiveCheckTaskError(code)
                        }
                    } else {
                        val data = JSONObject(content).optString("data")
                        val result: CruiseCreateLiveTaskResult = Gson().fromJson(data, CruiseCreateLiveTaskResult::class.java)
                        if (view != null) {
                            view!!.createLiveCheckTaskSuccess(result)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                KLog.i(TAG, "onSuccessError#resultCode:$resultCode , errorMessage:$errorMessage")
                try {
                    if (view != null) {
                        view!!.createLiveCheckTaskError(resultCode!!)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                KLog.i(TAG, "onFailure#errorCode:$errorCode ,msg:$msg")
                try {
                    if (view != null) {
                        view!!.createLiveCheckTaskError(msg!!)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Only a non-null success result reaches the view. Server errors and failures get only the
     * base OnResponseCallback handling.
     */
    fun getUnfinishedProblems(cycleContext: HttpCycleContext?, deptId: String?, startTime: String, endTime: String) {
        CruiseShopApi.getInstance().getUnfinishedProblems(CruiseShopParamsSet.getUnfinishedProblems(cycleContext, deptId, startTime, endTime), object : OnResponseCallback<CruiseOverviewProblemBean?>() {
            override fun onSuccess(result: CruiseOverviewProblemBean?) {
                if (result != null) {
                    view?.getUnfinishedProblems(result)
                }
            }
        })
    }

    fun getEvaluationRank(cycleContext: HttpCycleContext?, nodeIds: String?, startTime: String, endTime: String, pageNumber: Int, pageSize: Int) {
        // The OnResponseCallback2 variant delivers a list of evaluations for the given nodes, date
        // range and page.
        CruiseShopApi.getInstance().getEvaluationRank(CruiseShopParamsSet.getEvaluationRank(cycleContext, nodeIds, startTime, endTime, pageNumber, pageSize), object : OnResponseCallback2<MutableList<CruiseOverviewEvaluationBean?>?>() {
            override fun onSuccess(evaluations: MutableList<CruiseOverviewEvaluationBean?>?) {
                // The nullable list is cast to a list of non-null beans for the view. Generic
                // element types are erased at runtime, so the cast does not check the elements.
                view?.getEvaluation(evaluations as List<CruiseOverviewEvaluationBean>)
            }
        })
    }

    fun getLastLiveCheckDate(cycleContext: HttpCycleContext?, deptId: String?, type: Int) {
        CruiseShopApi.getInstance().getLastLiveCheckDate(CruiseShopParamsSet.getLastLiveCheckDate(cycleContext, deptId, type), object : OnResponseCallback<String?>() {
            override fun onSuccess(s: String?) {
                // Only a non-error body reaches the view, carrying data as a raw string. This
                // handler has no try, so a body that is not JSON throws out of onSuccess.
                if (!JSONObject(s).optBoolean("isError")) {
                    val data = JSONObject(s).optString("data")
                    view?.getLastLiveCheckDate(data)
                }
            }
        })
    }

    /**
     * Reports the report count read from the nested data object. An empty data string reports 0,
     * and an error envelope reports nothing.
     */
    fun getInformationReport(cycleContext: HttpCycleContext?, status: Int, createTimeStart: String, createTimeEnd: String, nodeIds: String) {
        CruiseShopApi.getInstance().getInformationReport(CruiseShopParamsSet.getInformationReport(cycleContext, status, createTimeStart, createTimeEnd, nodeIds), object : OnResponseCallback<String>() {
            override fun onSuccess(content: String?) {
                val jsonObject = JSONObject(content)
                if (!jsonObject.optBoolean("isError")) {
                    val data = jsonObject.optString("data")
                    val json = data
                    if (!TextUtils.isEmpty(data)) {
                        // data is parsed as its own JSON object, and optInt gives 0 when total is
                        // missing. For example, data {"total":5} reports 5.
                        val total = JSONObject(json).optInt("total")
                        if (getView() != null) {
                            getView()!!.getReportNum(total)
                        }
                    } else {
                        if (getView() != null) {
                            getView()!!.getReportNum(0)
                        }
                    }
                }
            }
        })
    }

    /**
     * Success passes the bean to the view even when it is null. The error branches only call the
     * base handling.
     */
    fun getShopInformation(cycleContext: HttpCycleContext?, id: String?) {
        CruiseShopApi.getInstance().getShopInformation(CruiseShopParamsSet.getShopInformation(cycleContext, id), object : OnResponseCallback<CruiseShopInformationBean>() {
            override fun onSuccess(cruiseShopInformationBean: CruiseShopInformationBean?) {
                if (getView() != null) {
                    getView()!!.getShopInformation(cruiseShopInformationBean)
                }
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
     * Request whose reply is not passed anywhere. ShareInfoCallback only logs success, and other
     * outcomes go to the base handling.
     */
    fun getShareInfo(cycleContext: HttpCycleContext?, taskId: String?, inspectionItemId: String?) {
        val okHttpRequestParams = CruiseShopParamsSet.getShareInfo(cycleContext, taskId, inspectionItemId)
        CruiseShopApi.getInstance().getSharedInfo(okHttpRequestParams, ShareInfoCallback())
    }

    /**
     * On success the view gets the same beatchChecks list object that was submitted, together with
     * isCoordinate, so it sees any changes the caller made after sending. An isError body shows
     * the server message.
     */
    fun batchCheckItems(taskId: String?, beatchChecks: MutableList<CruiseBeatchCheckBean>,isCoordinate : Boolean = false) {
        CruiseShopApi.getInstance().batchCheckItems(CruiseShopParamsSet.beatchCheckItems(taskId, beatchChecks), object : OnResponseCallback<String>() {
            override fun onSuccess(content: String?) {
                val jsonObject = JSONObject(content)
                if (!jsonObject.optBoolean("isError")) {
                    if (getView() != null) {
                        getView()!!.beatchCheckItemSuccess(beatchChecks,isCoordinate)
                    }
                } else {
                    val message = JSONObject(content).optString("message")
                    if (getView() != null) {
                        getView()!!.beatchCheckItemError(message)
                    }
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                if (getView() != null) {
                    getView()!!.beatchCheckItemError(errorMessage!!)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                if (getView() != null) {
                    getView()!!.beatchCheckItemError(msg!!)
                }
            }
        })
    }

    /**
     * Lambda variant of batchCheckItems. BatchLiveCheckCallback invokes callback on each of its
     * branches with the submitted list. The error text is empty only on success, so callers tell
     * the outcomes apart by whether the text is empty.
     */
    fun batchLiveCheckV1(taskId: String?, beatchChecks: MutableList<CruiseBeatchCheckBean>, callback: ((beatchChecks : MutableList<CruiseBeatchCheckBean>, errorMessage: String) -> Unit)) {
        CruiseShopApi.getInstance()
            .batchCheckItems(CruiseShopParamsSet.beatchCheckItems(taskId, beatchChecks), BatchLiveCheckCallback(callback, beatchChecks))
    }

    /**
     * Refreshes the cached token through OkHttpRequest.get, sending the current token as a
     * parameter. On success the LoginUtils user is updated, saved and written into the OkHttp
     * headers before the view hears of it. The two codes checked below post an ExitEvent on the
     * default EventBus, and any other error code is only logged. callBack is returned unchanged to
     * the view on every branch that reaches it.
     */
    fun refreshToken(callBack: String?) {
        KLog.i(TAG, "refreshToken()")
        val httpRequestParams = OkHttpRequestParams()
        httpRequestParams.addBodyParameter("token", LoginUtils.getCachedUserToken())
        OkHttpRequest.get("teldatro-privilege/user/reFreshToken", httpRequestParams, object : StringHttpRequestCallback() {
            override fun onSuccess(content: String?) {
                super.onSuccess(content)
                if (!StringUtils.isBlank(content)) {
                    try {
                        // fastjson is given an anonymous TypeReference so the generic UserToken
                        // type survives erasure and getData returns a typed token.
                        val userBaseInfo = JSON.parseObject<BaseTokenData<UserToken>>(content, object : TypeReference<BaseTokenData<UserToken>>() {}.type)
                        if (!userBaseInfo.isError) {
                            val userToken = userBaseInfo.getData()
                            var currentUser = LoginUtils.getCachedUser()
                            // The user is changed in place, then saved and applied to the headers,
                            // in that order, so the new headers match the saved token. A null
                            // token throws on !!, and the catch skips all three steps and the view
                            // call.
                            currentUser?.refreshTokenInfo(userToken!!)
                            LoginUtils.saveCacheUser(currentUser)
                            OkHttpApiUtils.setOkHttpHeader(currentUser)
                            if (view != null) {
                                view!!.refreshToken(true, userToken, callBack)
                            }
                        } else {
                            val code = userBaseInfo.code
                            // Only these two codes post ExitEvent. The event carries a BDMessage
                            // whose description is the expiry text read from the application
                            // context, and errorFrom names this method for tracing.
                            if (code == "9990001" || code == "9990003") {
                                //账号登录时效过期, 此处和Activity窗口不同,使用接口方式退出登录
                                val wingMessage = BDMessage()

                                //登录过期,账号在其他设备登录
                                wingMessage.description = AppDataAttach.getApplicationContext().getString(R.string.tls_expire)
                                KLog.i(TAG, "send ExitEvent!")
                                val exitEvent = ExitEvent(wingMessage)
                                exitEvent.errorFrom = "CruiseShopPresenter,refreshToken"
                                EventBus.getDefault().post(exitEvent)
                            } else {
                                KLog.e(TAG, context.getString(R.string.tips_token_refresh_failed) +
                                        if (TextUtils.isEmpty(userBaseInfo.message)) ""
                                        else userBaseInfo.message)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Runs after parsing whatever the outcome, including blank content and exceptions
                // caught above, so isTokenRefreshing is always cleared on this branch.
                LoginUtils.getCachedUser()?.isTokenRefreshing = false
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // On a server error the flag is cleared first, then the view is called with a
                    // null token. The view call therefore cannot prevent the reset.
                    LoginUtils.getCachedUser()?.isTokenRefreshing = false
                    if (view != null) {
                        view!!.refreshToken(true, null, callBack)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    // A transport failure takes the same path as a server error: the flag is
                    // cleared and the view gets a null token.
                    LoginUtils.getCachedUser()?.isTokenRefreshing = false
                    if (view != null) {
                        view!!.refreshToken(true, null, callBack)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * data is stripped of its first and last character before reaching the view. For example,
     * "[3,5]" becomes "3,5". data shorter than two characters makes substring throw, and the catch
     * prints it. The error branches reuse beatchCheckItemError.
     */
    fun getMonthUnqualified(deptId: String?, inspectionItemId: String?) {
        CruiseShopApi.getInstance().getMonthUnqualified(CruiseShopParamsSet.getMonthUnqualified(deptId, inspectionItemId), object : OnResponseCallback<String?>() {
            override fun onSuccess(content: String?) {
                try {
                    val jsonObject = JSONObject(content)
                    if (!jsonObject.optBoolean("isError")) {
                        val data = jsonObject.optString("data")
                        if (getView() != null) {
                            getView()!!.getMonthUnqualified(data.substring(1, data.length - 1))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                if (getView() != null) {
                    getView()!!.beatchCheckItemError(errorMessage!!)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                if (getView() != null) {
                    getView()!!.beatchCheckItemError(msg!!)
                }
            }
        })
    }

    /**
     * Calls the getQuarterUnqualified endpoint with the params from getMonthUnqualified. It strips
     * data in the same way and reports through the same getMonthUnqualified view method.
     */
    fun getQuarterUnqualified(deptId: String?, inspectionItemId: String?) {
        CruiseShopApi.getInstance().getQuarterUnqualified(CruiseShopParamsSet.getMonthUnqualified(deptId, inspectionItemId), object : OnResponseCallback<String?>() {
            override fun onSuccess(content: String?) {
                try {
                    val jsonObject = JSONObject(content)
                    if (!jsonObject.optBoolean("isError")) {
                        val data = jsonObject.optString("data")
                        if (getView() != null) {
                            getView()!!.getMonthUnqualified(data.substring(1, data.length - 1))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                if (getView() != null) {
                    getView()!!.beatchCheckItemError(errorMessage!!)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                if (getView() != null) {
                    getView()!!.beatchCheckItemError(msg!!)
                }
            }
        })
    }


    /**
     * Sends taskId, mediaUrl, mediaUuid and mediaType, which defaults to 0, as a fastjson object
     * body. callback receives (success, second, message). On success the second argument is the
     * data string. On an error it is the code, or the stringified error code on a transport
     * failure.
     */
    fun analyzeMedia(taskId: String?, mediaUuid: String?, mediaUrls: String?, type: Int? = 0, callback:((isSuccess: Boolean, code: String?, msg: String?) -> Unit)) {
        KLog.i(TAG, "analyzeMedia type:" + type + ", taskId:" + taskId + ", mediaUuid:" + mediaUuid + ", mediaUrls:" + mediaUrls)
        try {
            val httpRequestParams = OkHttpRequestParams()
            val jsonObject = com.alibaba.fastjson.JSONObject()
            jsonObject["taskId"] = taskId
            jsonObject["mediaUrl"] = mediaUrls
            jsonObject["mediaUuid"] = mediaUuid
            jsonObject["mediaType"] = type
            httpRequestParams.applicationJson(jsonObject)
            CruiseShopApi.getInstance().analyzeMedia(httpRequestParams, AnalyzeMediaCallback(callback))
        } catch (e: Exception) {
            e.printStackTrace()
            // An exception while building the request reaches the caller as a failure with a null
            // code and the exception's message.
            callback.invoke(false,null, e.message)
        }
    }

    /**
     * No setup is needed, because each method builds its own request and callback.
     */
    override fun initialize() {}

    /**
     * OkHttp callback for postDetailListByOk that logs the outcome with the task id. The response
     * is closed so its connection is released; the body is never read.
     */
    private inner class PostDetailListCallback(private val taskId: String?) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            KLog.i(TAG, "postDetailListByOk onFailure taskId:$taskId")
            e.printStackTrace()
        }

        override fun onResponse(call: Call, response: Response) {
            KLog.i(TAG, "postDetailListByOk onResponse taskId:$taskId")
            response.close()
        }
    }

    /**
     * Calls onSuccess only for a non-error envelope, passing data read with optBoolean, which is
     * false when the field is missing. Parse failures, server errors and transport failures all
     * call onFailure with no argument.
     */
    private class SignInPhotoCallback(private val onSuccess: (Boolean) -> Unit, private val onFailure: () -> Unit) : StringHttpRequestCallback() {
        override fun onSuccess(content: String?) {
            try {
                val jsonObject = JSONObject(content)
                if (!jsonObject.optBoolean("isError")) {
                    onSuccess.invoke(jsonObject.optBoolean("data"))
                } else {
                    onFailure.invoke()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                onFailure.invoke()
            }
        }

        override fun onSuccessError(resultCode: String?, errorMessage: String?) {
            super.onSuccessError(resultCode, errorMessage)
            onFailure.invoke()
        }

        override fun onFailure(errorCode: Int, msg: String?) {
            super.onFailure(errorCode, msg)
            onFailure.invoke()
        }
    }

    /**
     * Logs a successful share-info reply. Errors go only to the base OnResponseCallback handling.
     */
    private class ShareInfoCallback : OnResponseCallback<String>() {
        override fun onSuccess(content: String?) {
            KLog.i(TAG, "getShareInfo#onSuccess")
        }
    }

    /**
     * Each branch hands the same list back. The text is empty on success and is otherwise the
     * server message, the exception message, errorMessage or msg, with nulls replaced by an empty
     * string.
     */
    private class BatchLiveCheckCallback(private val callback: (MutableList<CruiseBeatchCheckBean>, String) -> Unit,
                                         private val beatchChecks: MutableList<CruiseBeatchCheckBean>) : OnResponseCallback<String>() {
        override fun onSuccess(content: String?) {
            try {
                val jsonObject = JSONObject(content)
                if (!jsonObject.optBoolean("isError")) {
                    callback.invoke(beatchChecks, "")
                } else {
                    callback.invoke(beatchChecks, jsonObject.optString("message"))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                callback.invoke(beatchChecks, e.message ?: "")
            }
        }

        override fun onSuccessError(resultCode: String?, errorMessage: String?) {
            super.onSuccessError(resultCode, errorMessage)
            callback.invoke(beatchChecks, errorMessage ?: "")
        }

        override fun onFailure(errorCode: Int, msg: String?) {
            super.onFailure(errorCode, msg)
            callback.invoke(beatchChecks, msg ?: "")
        }
    }

    /**
     * Passes the three outcomes to one lambda. onFailure turns the int code into a string so every
     * path shares the (Boolean, String?, String?) signature.
     */
    private class AnalyzeMediaCallback(private val callback: (Boolean, String?, String?) -> Unit) : OnResponseCallback<String>() {
        override fun onSuccess(content: String?) {
            try {
                val jsonObject = JSONObject(content)
                if (!jsonObject.optBoolean("isError")) {
                    callback.invoke(true, jsonObject.optString("data"), null)
                } else {
                    callback.invoke(false, jsonObject.optString("code"), jsonObject.optString("message"))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                callback.invoke(false, null, e.message)
            }
        }

        override fun onSuccessError(resultCode: String?, errorMessage: String?) {
            super.onSuccessError(resultCode, errorMessage)
            callback.invoke(false, resultCode, errorMessage)
        }

        override fun onFailure(errorCode: Int, msg: String?) {
            super.onFailure(errorCode, msg)
            callback.invoke(false, errorCode.toString(), msg)
        }
    }

    /**
     * Success only logs position and optionId. A server error always shows errorMessage. A
     * transport failure shows msg only when status is 1 or 2, and other statuses stay silent.
     */
    private inner class SaveLiveCheckItemCallback(private val context: Context?, private val optionId: Int?,
                                                  private val parentPosition: Int, private val status: Int, private val evaluationId: String?,
                                                  private val saveLiveCheckPointsFlag: Int, private val rulesList: MutableList<CruiseRulesBo>?) : OnResponseCallback<LiveCheckResult>() {

        override fun onSuccess(result: LiveCheckResult?) {
            super.onSuccess(result)
            KLog.i("SaveLiveCheckItemCallback", "onSuccess#position:${parentPosition}, optionId:${optionId}")
        }

        override fun onSuccessError(resultCode: String?, errorMessage: String?) {
            super.onSuccessError(resultCode, errorMessage)
            try {
                KLog.i("SaveLiveCheckItemCallback", "onSuccessError#position:${parentPosition}, resultCode:${resultCode}")
                // A null errorMessage throws on !!, and the catch below prints it.
                view?.saveLiveCheckPointsError(errorMessage!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        override fun onFailure(errorCode: Int, msg: String?) {
            super.onFailure(errorCode, msg)
            try {
                KLog.i(TAG, "onFailure#position:" + parentPosition + ",msg:" + msg)
                if (status == 1) {
                    view?.saveLiveCheckPointsScoreError(msg!!, false)
                } else {
                    if (status == 2) { //自查未合格变为合格后，对照片报红
                        view?.saveLiveCheckPointsScoreError(msg!!, false)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }

    /**
     * Success only logs. onSuccessError does not call super and reacts only to the one result code
     * compared below, showing the string resource passed in as message. A transport failure shows
     * msg only for status 1 or 2.
     */
    private inner class SaveLiveCheckV1Callback(private val context: Context?, private val position: Int, private val status: Int,
                                                private val detailId: String?, private val saveLiveCheckPointsFlag: Int, private val rulesList: MutableList<CruiseRulesBo>?,
                                                private val changeList: MutableList<CruiseRulesBo>?, private val message: Int, private val refreshSingleItem:Boolean) : OnResponseCallback<LiveCheckResult>() {

        override fun onSuccess(result: LiveCheckResult?) {
            super.onSuccess(result)
            KLog.i(TAG, "onSuccess#position:$position")
        }

        override fun onSuccessError(resultCode: String?, errorMessage: String?) {
            KLog.i(TAG, "onSuccessError#$resultCode, errorMessage:$errorMessage")
            // For any other result code the error is only logged, and the view is not told.
            if ("1006040003" == resultCode) {
                view?.saveLiveCheckPointsScoreError(context?.getString(message)!!, false)
            }
        }

        override fun onFailure(errorCode: Int, msg: String?) {
            super.onFailure(errorCode, msg)
            KLog.i(TAG, "onFailure#errorCode:$errorCode,msg:$msg")
            if (status == 1) {
                view?.saveLiveCheckPointsScoreError(msg!!, false)
            } else {
                if (status == 2) { //自查未合格变为合格后，对照片报红
                    view?.saveLiveCheckPointsScoreError(msg!!, false)
                }
            }

        }


    }

    /**
     * All three branches call onRequestSettled with the token. Only the server-error branch also
     * shows errorMessage to the view, and it does so before settling.
     */
    private inner class SaveLiveCheckRedudenceCallback(private val onRequestSettled: ((Long?) -> Unit)? = null, private val requestToken: Long? = null,
                                                       private val position: Int) : OnResponseCallback<LiveCheckResult>() {

        override fun onSuccess(result: LiveCheckResult?) {
            try {
                onRequestSettled?.invoke(requestToken)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        override fun onSuccessError(resultCode: String?, errorMessage: String?) {
            super.onSuccessError(resultCode, errorMessage)
            try {
                view?.saveLiveCheckPointsScoreError(errorMessage!!, false)
                onRequestSettled?.invoke(requestToken)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        override fun onFailure(errorCode: Int, msg: String?) {
            super.onFailure(errorCode, msg)
            try {
                KLog.i(TAG, "onFailure#position!!:$position,msg:$msg")
                onRequestSettled?.invoke(requestToken)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }


    }

    /**
     * Success settles before logging. A server error shows errorMessage and then settles. A
     * transport failure only logs and settles, without telling the view.
     */
    private inner class SaveLiveCheckPointsScoreCallback(private val onRequestSettled: ((Long?) -> Unit)? = null, private val requestToken: Long? = null,
                                                         private val oldScore: String?, private val score: String?,
                                                         private val isHandler: Boolean, private val position: Int, private val mContext: Context?) : OnResponseCallback<LiveCheckResult>() {

        override fun onSuccess(result: LiveCheckResult?) {
            onRequestSettled?.invoke(requestToken)
            KLog.i(TAG, "saveLiveCheckPointsScore#onSuccess(position:$position,isHandler:$isHandler)")
        }

        override fun onSuccessError(resultCode: String?, errorMessage: String?) {
            super.onSuccessError(resultCode, errorMessage)
            try {
                view?.saveLiveCheckPointsScoreError(errorMessage!!, false)
                onRequestSettled?.invoke(requestToken)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        override fun onFailure(errorCode: Int, msg: String?) {
            super.onFailure(errorCode, msg)
            try {
                KLog.i(TAG, "onFailure#position!!:$position,msg:$msg")
                onRequestSettled?.invoke(requestToken)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }

    /**
     * A server error always shows errorMessage. A transport failure shows msg only when status is
     * 1 or 2. pics and detailId are held for the callback, but only position and status are read.
     */
    private inner class SaveLiveCheckV1PicsCallback(private val context: Context?, private val position: Int,
                                                    private val detailId: String?, private val pics: MutableList<CruiseShopParentListPic?>?, private val status: Int,
                                                    private val message: Int) : OnResponseCallback<LiveCheckResult>() {

        override fun onSuccess(result: LiveCheckResult?) {
            super.onSuccess(result)
            KLog.i(TAG, "saveLiveCheckV1Pics#onSuccess position:$position")
        }

        override fun onSuccessError(resultCode: String?, errorMessage: String?) {
            super.onSuccessError(resultCode, errorMessage)
            try {
                view?.saveLiveCheckPointsScoreError(errorMessage!!, false)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        override fun onFailure(errorCode: Int, msg: String?) {
            super.onFailure(errorCode, msg)
            KLog.i(TAG, "onFailure#position:$position,msg:$msg")
            if (status == 1) {
                view?.saveLiveCheckPointsScoreError(msg!!, false)
            } else {
                if (status == 2) { //自查未合格变为合格后，对照片报红
                    view?.saveLiveCheckPointsScoreError(msg!!, false)
                }
            }
        }

    }

    /**
     * Error display depends on status. With status 1, the specific result code shows the message
     * resource and other codes show errorMessage. Status 2 shows errorMessage. Any other status,
     * including null, shows nothing. A transport failure shows msg only for status 1 or 2.
     */
    private inner class SaveLiveCheckPointsCallback(private val context: Context?, private val status: Int?, private val rulePosition: Int,
                                                    private val position: Int, private val isChecked: Boolean, private val saveLiveCheckPointsFlag: Int,
                                                    private val isTemplate: String?, private val oldScore: String?, private val newScore: String?,
                                                    private val oldStatus: Int?, private val parentPosition: Int, private val message: Int,
                                                    private val refreshSingleItem: Boolean) : OnResponseCallback<LiveCheckResult>() {

        override fun onSuccess(result: LiveCheckResult?) {
            super.onSuccess(result)
            KLog.i(TAG, "saveLiveCheckPoints#onSuccess position:$position, rulePosition:$rulePosition")
        }

        override fun onSuccessError(resultCode: String?, errorMessage: String?) {
            super.onSuccessError(resultCode, errorMessage)
            try {
                if (status == 1) {
                    if ("1006040003" == resultCode) {
                        view?.saveLiveCheckPointsScoreError(context?.getString(message)!!, false)
                    } else {
                        view?.saveLiveCheckPointsScoreError(errorMessage!!, false)
                    }
                } else {
                    if (status == 2) {   //自查未合格变为合格后，对照片报红
                        view?.saveLiveCheckPointsScoreError(errorMessage!!, false)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        override fun onFailure(errorCode: Int, msg: String?) {
            super.onFailure(errorCode, msg)
            try {
                KLog.i(TAG, "onFailure#position:$position,msg:$msg")
                if (status == 1) {
                    view?.saveLiveCheckPointsScoreError(msg!!, false)
                } else {
                    if (status == 2) {//自查未合格变为合格后，对照片报红
                        view?.saveLiveCheckPointsScoreError(msg!!, false)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }


    /**
     * Parses a raw String body itself. An isError envelope sends the message to
     * getCruiseLiveTaskError. Otherwise data is mapped by Gson into CruiseLiveTaskResult and
     * passed on with isPost. A transport failure shows the submit-failure string from context
     * instead of msg.
     */
    private inner class CruiseLiveTaskCallback(private val context: Context?, private val isPost: Boolean) : OnResponseCallback<String>() {
        override fun onSuccess(content: String?) {
            try {
                val jsonObject = JSONObject(content)
                if (jsonObject.optBoolean("isError")) {
                    val code = jsonObject.optString("code")
                    val message = jsonObject.optString("message")

                    if (view != null) {
                        view!!.getCruiseLiveTaskError(message)
                    }
                } else {
                    val data = jsonObject.optString("data")
                    val liveTaskResult = Gson().fromJson(data, CruiseLiveTaskResult::class.java)
                    if (view != null) {
                        view!!.getCruiseLiveTaskSuccess(liveTaskResult, isPost)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        override fun onSuccessError(resultCode: String?, errorMessage: String?) {
            super.onSuccessError(resultCode, errorMessage)
            try {
                if (view != null) {
                    view!!.getCruiseLiveTaskError(errorMessage!!)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        override fun onFailure(errorCode: Int, msg: String?) {
            super.onFailure(errorCode, msg)
            try {
                if (view != null) {
                    view!!.getCruiseLiveTaskError(context?.getString(R.string.handover_submit_fail)!!)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }

    /**
     * Handles a reply in the same way as CruiseLiveTaskCallback: it checks the isError envelope,
     * maps data into CruiseLiveTaskResult with Gson, and passes the result with the stored isPost.
     */
    private inner class IntrospectionProgressCallback(private val context: Context?, private val isPost: Boolean) : OnResponseCallback<String>() {

        override fun onSuccess(content: String?) {
            try {
                val jsonObject = JSONObject(content)
                if (jsonObject.optBoolean("isError")) {
                    val code = jsonObject.optString("code")
                    val message = jsonObject.optString("message")

                    if (view != null) {
                        view!!.getCruiseLiveTaskError(message)
                    }
                } else {
                    val data = jsonObject.optString("data")
                    val liveTaskResult = Gson().fromJson(data, CruiseLiveTaskResult::class.java)
                    if (view != null) {
                        view!!.getCruiseLiveTaskSuccess(liveTaskResult, isPost)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        override fun onSuccessError(resultCode: String?, errorMessage: String?) {
            super.onSuccessError(resultCode, errorMessage)
            try {
                if (view != null) {
                    view!!.getCruiseLiveTaskError(errorMessage!!)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        override fun onFailure(errorCode: Int, msg: String?) {
            super.onFailure(errorCode, msg)
            try {
                if (view != null) {
                    view!!.getCruiseLiveTaskError(context?.getString(R.string.handover_submit_fail)!!)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }

    /**
     * Typed variant for replies the API layer has already parsed. Success passes the result,
     * possibly null, with isPost. A server error shows errorMessage, and a transport failure shows
     * the submit-failure string from context.
     */
    private inner class IntrospectionProgressDetailCallback(private val context: Context?, private val isPost: Boolean) : OnResponseCallback<CruiseLiveTaskResult?>() {
        override fun onSuccess(result: CruiseLiveTaskResult?) {
            super.onSuccess(result)
            try {
                if (view != null) {
                    view!!.getCruiseLiveTaskSuccess(result, isPost)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        override fun onSuccessError(resultCode: String?, errorMessage: String?) {
            super.onSuccessError(resultCode, errorMessage)
            try {
                if (view != null) {
                    view!!.getCruiseLiveTaskError(errorMessage!!)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        override fun onFailure(errorCode: Int, msg: String?) {
            super.onFailure(errorCode, msg)
            try {
                if (view != null) {
                    // A null context makes the !! throw, and the catch prints it, so the view gets
                    // no error call.
                    view!!.getCruiseLiveTaskError(context?.getString(R.string.handover_submit_fail)!!)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }
}
