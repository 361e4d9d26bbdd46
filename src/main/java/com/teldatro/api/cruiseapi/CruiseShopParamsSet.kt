/*
 * Builds the request parameter sets for the store-inspection (巡店) HTTP calls. Each public function
 * takes values from a screen, decides which keys go into the request, and returns an
 * OkHttpRequestParams for the caller to send. Every builder except syncRecord first replaces the
 * params field inherited from BaseHttpParamsSet with the result of getBaseParams. It then either
 * adds form body parameters one at a time or assembles a fastjson JSONObject (or a Gson string)
 * and attaches it with applicationJson or applicationStringJson. Optional inputs are filtered by
 * recurring rules: empty strings, nulls, non-positive ids and sentinels such as -1 are left out
 * rather than sent. The builders share that one params field on a single object, so each result is
 * whatever params holds when the function returns.
 */
package com.teldatro.api.cruiseapi

import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.google.gson.Gson
import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.api.data.AppDataAttach
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.AssistProblemImage
import com.teldatro.model.cruise.CruiseBeatchCheckBean
import com.teldatro.model.cruise.CruiseCheckConfigBean
import com.teldatro.model.cruise.CruiseFormBean
import com.teldatro.model.cruise.CruiseItemBean
import com.teldatro.model.cruise.CruiseLiveCheckItemInput
import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.model.cruise.PersonTalkPostInfo
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import java.io.File
import kotlin.jvm.JvmStatic

/**
 * 自有巡店相关请求参数
 */
object CruiseShopParamsSet : BaseHttpParamsSet() {


    //巡店参数
    fun getCruiseEnterParams(shopId: Int, type: Int): OkHttpRequestParams {
        // Uses the context-free getBaseParams(); shopId and type are both always sent, with shopId
        // going out under the key deptId.
        params = getBaseParams()
        params.addBodyParameter("deptId", shopId)
        params.addBodyParameter("type", type)
        return params
    }

    //巡店首页
    fun getCruiseStandardTask(context: HttpCycleContext?, dbshopId: String?): OkHttpRequestParams {
        // Takes the cycle-context overload of getBaseParams; dbshopId is sent under dbViewShopId
        // with no emptiness check, so a null or empty id is passed straight to addBodyParameter.
        params = getBaseParams(context)
        params?.addBodyParameter("dbViewShopId", dbshopId)
        return params
    }



    //组件点位详情列表
    fun postDetailList(context: HttpCycleContext?, taskId: String?, isReview: Boolean = false): OkHttpRequestParams {
        // taskId goes out as id, and isReview defaults to false, so callers that leave it out send
        // isReview=false rather than omitting the key.
        params = getBaseParams(context)
        params?.addBodyParameter("id", taskId)
        params?.addBodyParameter("isReview", isReview)
        return params
    }

    //组件点位详情(模板+评估组)
    fun postCategoryList(context: HttpCycleContext?, taskId: String?, isTemplate: Int, parentViewShopId: String?, templateId: String?, name: String): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("liveTaskId", taskId) //直播巡店task
        params.addBodyParameter("isTemplate", isTemplate) //是否为模板项
        // templateId is attached only for template items (isTemplate == 1); for any other value,
        // e.g. 0, the key is left out even when a templateId is supplied.
        if (isTemplate == 1) {
            params.addBodyParameter("templateId", templateId)
        }
        params.addBodyParameter("evaluationId", parentViewShopId) //直播巡店组件id
        // An empty name leaves the key out entirely instead of sending an empty value; taskId and
        // parentViewShopId are sent without checks as liveTaskId and evaluationId.
        if (!TextUtils.isEmpty(name)) {
            params.addBodyParameter("name", name)
        }
        return params
    }

    //不合格项
    fun postUnqualified(taskId: String?): OkHttpRequestParams {
        // postUnqualified and postCruiseReward build the same single taskId parameter on the
        // context-free base set; only the function name tells them apart here.
        params = getBaseParams()
        params.addBodyParameter("taskId", taskId)
        return params
    }

    //计件、奖罚详情
    fun postCruiseReward(taskId: String?): OkHttpRequestParams {
        params = getBaseParams()
        params.addBodyParameter("taskId", taskId)
        return params
    }


    /**
     * 直播巡店创建打开 通用
     *
     * @param deptId
     * @param checkType      巡店模式
     * @param address
     * @param signPic
     * @param checkPlanId    巡店计划ID
     * @param detailId       计划详情ID
     * @param taskId
     * @param tempId         签到模板
     * @param latitude
     * @param longitude
     * @param distance
     * @param isCreateInRange -1：不参与统计   0：不在范围内  不打卡   1：在范围内  才打卡
     * @return
     */
    fun createLiveCheckTask(context: Context, httpCycleContext: HttpCycleContext?, uuid: String?, deptId: String?, checkType: Int, address: String?, signPic: String?, checkPlanId: Int, detailId: Int, taskId: Int, tempId: Int, latitude: Double?, longitude: Double?, distance: Double?, isIntraction: Boolean = false, isCreateInRange: Int = -1, planBindTemplate: Boolean = false, groupIds: String? = null): OkHttpRequestParams {
        // Assigns the context-free base set through setParams. isOpenTempalteValid is always the
        // string "1", and planBindTemplate is always present, defaulting to false.
        setParams(getBaseParams())
        params.addBodyParameter("depId", deptId)
        params.addBodyParameter("checkType", checkType)
        params.addBodyParameter("isOpenTempalteValid", "1")
        params.addBodyParameter("planBindTemplate", planBindTemplate)      //计划是否是按模板巡店

        // Location travels only in check mode 0: for any other checkType, latitude, longitude and
        // distance are dropped even when supplied. Inside mode 0 each of the three is null-checked
        // on its own, so a partial fix sends only the known parts.
        if (checkType == 0) {
            if (latitude != null)
                params.addBodyParameter("latitude", latitude)
            if (longitude != null)
                params.addBodyParameter("longitude", longitude)
            if (distance != null)
                params.addBodyParameter("distance", distance)
        }
        if (!TextUtils.isEmpty(uuid)) {
            params.addBodyParameter("uuid", uuid)
        }
        if (!TextUtils.isEmpty(address)) {
            params.addBodyParameter("address", address)
        }
        // signinPics is added unconditionally, unlike uuid and address just above, so a null or
        // empty signPic is passed to addBodyParameter as it is.
        params.addBodyParameter("signinPics", signPic) //签到人脸
        // Plan branch, traced: checkPlanId 12 with detailId 5 sends storePlanDetailId=12 and
        // taskId=5. checkPlanId 0 sends no plan keys and, unless isIntraction is true, adds
        // delInProgressTaskFlag=0 instead. detailId is ignored whenever checkPlanId is not
        // positive.
        if (checkPlanId > 0) {
            params.addBodyParameter("storePlanDetailId", checkPlanId)
            if (detailId > 0) {
                params.addBodyParameter("taskId", detailId)
            }
        } else {
            if (!isIntraction)
                params.addBodyParameter("delInProgressTaskFlag", 0) //是否删除进行中的非计划内任务 1为true 0为false
        }
        // Continuing a task: taskId 7 adds checkTaskId=7 together with flag=true; with taskId 0
        // neither key appears. The body key taskId used in the plan branch carries detailId, not
        // this parameter.
        if (taskId > 0) {
            params.addBodyParameter("checkTaskId", taskId) //直播巡店任务继续巡店
            params.addBodyParameter("flag", true) //true 标示继续直播巡店，false 标示重新生成巡店table页内容
        }
        if (tempId > 0)
            params.addBodyParameter("tempId", tempId)//签到模板

        // groupIds is only null-checked, so an empty string is still sent as groupIds.
        if (groupIds != null) {//传递评估组
            params.addBodyParameter("groupIds", groupIds)
        }

        // -1 is the default and is the only value filtered out; 0, 1 and any other number are sent
        // as isCreateInRange as given.
        if (isCreateInRange != -1)//只要不是默认值
            params.addBodyParameter("isCreateInRange", isCreateInRange) //0：不在范围内  不打卡   1：在范围内  才打卡

        // Network type and battery level are read from the Android Context while the params are
        // built, so they describe the device at build time, not at send time.
        params.addBodyParameter("netType", NetUtils.getNetworkState(context))//网络类型
        params.addBodyParameter("battery", DeviceUtils.getBatteryInfo(context))//电量

        return params
    }

    /**
     * 提交巡店  通用
     *
     * @param id
     * @param managerPicUrl
     * @param inspectorPicUrl
     * @param companionPicUrl
     * @param inRange
     * @param checkPlanId          巡店计划ID
     * @param checkRemark
     * @param carbonCopyRecipients
     * @param checkTaskId
     * @param followSelectId
     * @param templateId
     * @param userId
     * @param uuid
     * @param signBackUrl
     * @param approveState         评价为通过
     * @param unApproveState       评价为不通过
     * @param message              评价说明
     * @param signOutAddress       地址
     * @param latitude
     * @param longitude
     * @param distance
     * @return
     */
    fun commitLiveFollowTask(context: Context, httpCycleContext: HttpCycleContext?, id: String?, managerPicUrl: String?, inspectorPicUrl: String?, companionPicUrl: String?, inRange: Int, checkPlanId: Int, checkRemark: String?, carbonCopyRecipients: String?, checkTaskId: Int, followSelectId: String?, templateId: Int, uuid: String?, signBackUrl: String?, userId: Int? = -1, approveState: Boolean, unApproveState: Boolean, message: String?, signOutAddress: String?, latitude: Double?, longitude: Double?, distance: Double?, list: List<CruiseCheckConfigBean>?, doubleSignShiplog: String?, formList: List<CruiseFormBean>?, customStartTime: String? = null, customEndTime: String? = null, depClosure: String? = null, rp: String? = null): OkHttpRequestParams {
        // This long submit overload uses the cycle-context base set. Nearly every key is optional,
        // so the request shape depends on which arguments the caller fills.
        params = getBaseParams(httpCycleContext)
        // rp must be non-empty to be sent, while depClosure just below is sent for any non-null
        // value, including an empty string.
        if(!TextUtils.isEmpty(rp)){
            params.addBodyParameter("rp", rp)
        }
        if(depClosure!=null){
            params.addBodyParameter("depClosure", depClosure)
        }

        // id, the three photo URLs and uuid each use TextUtils.isEmpty, which treats null and ""
        // alike, so neither reaches the body.
        if (!TextUtils.isEmpty(id)) {
            params.addBodyParameter("id", id)
        }
        if (!TextUtils.isEmpty(managerPicUrl)) {
            params.addBodyParameter("managerPicUrl", managerPicUrl) //主管照片
        }
        if (!TextUtils.isEmpty(inspectorPicUrl)) {
            params.addBodyParameter("inspectorPicUrl", inspectorPicUrl) //巡检人照片
        }
        if (!TextUtils.isEmpty(companionPicUrl)) {
            // Drops the last character of companionPicUrl before sending, e.g. "a.jpg,b.jpg,"
            // becomes "a.jpg,b.jpg". The emptiness check above guarantees at least one character,
            // so the !! holds and substring never gets a negative end.
            params.addBodyParameter("companionPicUrl", companionPicUrl!!.substring(0, companionPicUrl.length - 1)) //同行人照片
        }
        if (!TextUtils.isEmpty(uuid)) {
            params.addBodyParameter("uuid", uuid)
        }

        // Unlike createLiveCheckTask, sign-out location is sent regardless of mode. Latitude,
        // longitude and distance are each null-checked independently, and signOutAddress is only
        // null-checked, so empty text is sent.
        if (latitude != null)
            params.addBodyParameter("latitude", latitude)
        if (longitude != null)
            params.addBodyParameter("longitude", longitude)
        if (distance != null)
            params.addBodyParameter("distance", distance)
        if (signOutAddress != null) {
            params.addBodyParameter("signOutAddress", signOutAddress)
        }
        // userId defaults to -1 and is nullable; only a positive id becomes onSiteUserId, so -1, 0
        // and null all leave the key out.
        if (userId != null && userId > 0) {
            params.addBodyParameter("onSiteUserId", userId) //现场人
        }

        // isInRange and isValidated=1 are always present, and the in-range value is passed through
        // without checking that it is 0 or 1.
        params.addBodyParameter("isInRange", inRange) //0：不在范围内  不打卡   1：在范围内  才打卡
        params.addBodyParameter("isValidated", 1) //1 表示验证是否有问题没处理
        // A positive checkPlanId adds storePlanDetailId; summary is then sent unconditionally,
        // even when checkRemark is null.
        if (checkPlanId > 0) {
            params.addBodyParameter("storePlanDetailId", checkPlanId)
        }
        params.addBodyParameter("summary", checkRemark) //巡店总结
        // Only the sign of checkTaskId matters here: any positive id adds flag=true, but this
        // builder does not send the id itself.
        if (checkTaskId > 0) {
            params.addBodyParameter("flag", true)
        }

        if (!TextUtils.isEmpty(carbonCopyRecipients)) {
            params.addBodyParameter("carbonCopyRecipients", carbonCopyRecipients) //抄送人
        }
        // followSelectId travels under the key company, and only when non-empty; templateId must
        // be positive to be sent as tempId.
        if (!TextUtils.isEmpty(followSelectId)) {
            params.addBodyParameter("company", followSelectId)
        }

        if (templateId > 0) {
            params.addBodyParameter("tempId", templateId)
        }
        if (!TextUtils.isEmpty(signBackUrl)) {
            params.addBodyParameter("signOutPicUrl", signBackUrl) //签退照片
        }
        // approveState adds resultEvaluate=1. unApproveState adds resultEvaluate=0 together with
        // evaluateContent=message. The two flags are checked independently of each other.
        if (approveState) {
            params.addBodyParameter("resultEvaluate", 1) //品质评估无需跟进
        }
        if (unApproveState) {
            params.addBodyParameter("resultEvaluate", 0) //品质评估需要跟进
            params.addBodyParameter("evaluateContent", message) //品质评估需要跟进
        }
        // Both appendix lists use the key appendixContent and are serialised with Gson. list is
        // added first and formList second, each only when ListUtils reports it non-empty.
        if (!ListUtils.isEmpty(list)) {
            params.addBodyParameter("appendixContent", Gson().toJson(list))  // 附录 执行力检查
        }
        if (!ListUtils.isEmpty(formList)) {
            params.addBodyParameter("appendixContent", Gson().toJson(formList))          // 全流程检查
        }

        if (!TextUtils.isEmpty(doubleSignShiplog)) {
            params.addBodyParameter("doubleSignShiplog", doubleSignShiplog) //是否有双签数据
        }
        // Device state is sampled here exactly as in createLiveCheckTask.
        params.addBodyParameter("netType",NetUtils.getNetworkState(context))//网络类型
        params.addBodyParameter("battery",DeviceUtils.getBatteryInfo(context))//电量


        // The custom start and end times are independent: either one can be sent without the
        // other, and each is skipped when null or empty.
        if(!TextUtils.isEmpty(customStartTime)){
            params.addBodyParameter("customStartTime", customStartTime)
        }

        if(!TextUtils.isEmpty(customEndTime)){
            params.addBodyParameter("customEndTime", customEndTime)
        }

        return params
    }

    /**
     * 直接提交巡店任务
     *
     * @param id
     * @return
     */

    fun commitLiveFollowTask(context: Context, id: Int): OkHttpRequestParams {
        // Short submit form: only id, direct=true and the device state are sent, with none of the
        // location, photo, summary or appendix keys of the long overload.
        setParams(getBaseParams())
        params.addBodyParameter("id", id)
        params.addBodyParameter("direct", true)
        params.addBodyParameter("netType",NetUtils.getNetworkState(context))//网络类型
        params.addBodyParameter("battery",DeviceUtils.getBatteryInfo(context))//电量

        return params
    }

    /**
     * 保存巡店总结
     *
     * @param id  任务id
     * @param summary
     * @return
     */
    fun saveSummary(httpCycleContext: HttpCycleContext?, id: String?, summary: String?): OkHttpRequestParams {
        // id and summary are both optional; when both are empty, the request carries only the base
        // parameters.
        params = getBaseParams(httpCycleContext)
        if (!TextUtils.isEmpty(id))
            params.addBodyParameter("id", id)
        if (!TextUtils.isEmpty(summary))
            params.addBodyParameter("summary", summary) //巡店总结
        return params
    }

    //直播巡店结束巡店
    fun getCompleteTask(httpCycleContext: HttpCycleContext?, id: String?): OkHttpRequestParams {
        // Ends a task with the same isValidated=1 marker that the submit builders send; id is
        // skipped when empty.
        params = getBaseParams(httpCycleContext)
        if (!TextUtils.isEmpty(id))
            params.addBodyParameter("id", id)
        params.addBodyParameter("isValidated",1) //1 表示验证是否有问题没处理
        return params
    }

    /**
     * 获取广告详情
     * @param adType 广告类型，为空时传8
     */
    fun getCompleteAD(httpCycleContext: HttpCycleContext?, adType: Int?):OkHttpRequestParams{
        params = getBaseParams(httpCycleContext)
        // A null adType is replaced by 8 through the elvis operator, so adType is always present.
        // Explicit values, including 0, pass through unchanged.
        params.addBodyParameter("adType",adType?:8)
        return params
    }

    //直播巡店  保存巡店点位信息   将图片保存到点位上
    fun saveLiveCheckPoints(httpCycleContext: HttpCycleContext?, position: Int, id: String?, evaluationId: String?, status: Int, rulesList: List<CruiseRulesBo>?, isTemplate: Int, description: String?, saveFlag: Int, picActionFlag: Int, liveCheckRecordIds: String?, imgFileList: List<File>?, reform: String? = null): OkHttpRequestParams {
        // Saves one check point. The identifying keys id, evaluationId and isTemplate are always
        // sent; status, rules, description, files and reform info are conditional.
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("id", id) //点位id
        params.addBodyParameter("evaluationId", evaluationId) //检查项id
        params.addBodyParameter("isTemplate", isTemplate) //是否为模板项
        // Only -1, 0, 1 and 2 satisfy status > -2 && status <= 2. Passing -2 or anything above 2
        // leaves status out of the request.
        if (status > -2 && status <= 2) { //-2无法检查 -1 跳过 0 合格 1 不合格 2 轻微不合格
            params.addBodyParameter("status", status)
        }
        // Collects the ids of ticked rules (ruleStatus == 1) in list order, each followed by a
        // comma: with rules [3, 5, 7] and only 3 and 5 ticked, the builder holds "3,5,". A null
        // rulesList skips detailedRules completely.
        if (rulesList != null) {
            val sb = StringBuilder()
            for (i in rulesList.indices) {
                if (rulesList[i].ruleStatus == 1) { //0未勾选 1已勾选
                    sb.append(rulesList[i].ruleId).append(",")
                }
            }
            // A non-negative position must be a valid index into rulesList. If that rule's id is
            // absent from the split string it is appended without a comma, so position 2 (rule 7)
            // turns "3,5," into "3,5,7". The string is then sent as built.
            if (position > -1) {
                if (!sb.split(",").contains(rulesList[position].ruleId.toString())) { //非全或无时，没有勾选此规则，要勾选
                    sb.append(rulesList[position].ruleId)
                }
                params.addBodyParameter("detailedRules", sb.toString()) //点位规则
            } else {
                // Without a position the trailing comma is trimmed: "3,5," (length 4) becomes
                // "3,5". If no rule was ticked the builder is empty and detailedRules is not sent.
                val len = sb.length
                if (len > 1) {
                    params.addBodyParameter("detailedRules", sb.substring(0, len - 1)) //点位规则
                }
            }
        }
        // description is only null-checked, so empty text is sent. saveLiveCheckPointsFlag is
        // added only for saveFlag 1, and picChanged is always present.
        if (description != null)
            params.addBodyParameter("description", description) //点位描述
        if (saveFlag == 1) //是否要写到保存点位信息的接口
            params.addBodyParameter("saveLiveCheckPointsFlag", saveFlag)
        params.addBodyParameter("picChanged", picActionFlag) // 是否修改图片 0：不变  1：添加   2：删除   3：替换

        // Files are attached only when imgFileList is non-empty, and liveCheckRecordIds depends on
        // that same condition. Record ids without accompanying files are therefore never sent.
        if (!ListUtils.isEmpty(imgFileList)) {
            if (!TextUtils.isEmpty(liveCheckRecordIds)) {
                params.addBodyParameter("liveCheckRecordIds", liveCheckRecordIds) //删除或者替换图片id
            }
            params.addFormDataPartFiles("pic", imgFileList!!) //添加多图
        }
        // reform is only null-checked and goes out as reformInfoStr.
        if (reform != null)//整改
            params.addBodyParameter("reformInfoStr", reform)


        return params
    }

    //直播巡店  刷新任务
    fun updateLiveCheck(httpCycleContext: HttpCycleContext?, id: String?, parentViewShopIds: String?, isTemplate: Int, templateId: String?): OkHttpRequestParams {
        // id and isTemplate are always sent. Unlike postCategoryList, templateId here depends only
        // on its own emptiness and not on isTemplate; parentViewShopIds becomes evaluationIds.
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("id", id) //任务id
        params.addBodyParameter("isTemplate", isTemplate)
        if (!TextUtils.isEmpty(templateId)) {
            params.addBodyParameter("templateId", templateId)
        }
        if (!TextUtils.isEmpty(parentViewShopIds)) {
            params.addBodyParameter("evaluationIds", parentViewShopIds)
        }
        return params
    }

    //保密商品
    fun addCaseAnalysis(id: String?, inspectionItemId: String?): OkHttpRequestParams {
        // Always marks the request with draft=true alongside the task and inspection item ids,
        // neither of which is checked.
        setParams(getBaseParams())
        params.addBodyParameter("taskId", id)
        params.addBodyParameter("inspectionItemId", inspectionItemId)//要开启保密点位的id
        params.addBodyParameter("draft", true)
        return params
    }

    //取消保密任务
    fun cancelCaseAnalysis(id: String?): OkHttpRequestParams {
        setParams(getBaseParams())
        // Cancelling sends the task id under id, whereas addCaseAnalysis sends it under taskId.
        params.addBodyParameter("id", id)
        return params
    }

    /**
     * @param id  任务id
     * @return
     */
    fun updateLiveCheckV1(id: String?, templateId: String?, updateInRage: Int? = null, signPic: String? = null, address: String? = null, latitude: Double?, longitude: Double?, distance: Double?): OkHttpRequestParams {
        // Form-style update on the context-free base set; id is always sent, and updateInRange is
        // dropped when updateInRage is null or -1.
        setParams(getBaseParams())
        params.addBodyParameter("id", id)
        if (updateInRage != null && updateInRage != -1)//只要不是默认值
            params.addBodyParameter("updateInRange", updateInRage) //0：不在范围内  不打卡   1：在范围内  才打卡
        if (latitude != null)
            params.addBodyParameter("latitude", latitude)
        if (longitude != null)
            params.addBodyParameter("longitude", longitude)
        if (distance != null)
            params.addBodyParameter("distance", distance)
        // The photo key here is signInPics with a capital I, while the create builders use
        // signinPics; signPic and address are only null-checked.
        if (signPic != null)
            params.addBodyParameter("signInPics", signPic)
        if (address != null)
            params.addBodyParameter("address", address)
        if (!TextUtils.isEmpty(templateId))
            params.addBodyParameter("templateId", templateId)
        // applicationJson() is called with no argument, after all body parameters have been added.
        params.applicationJson()
        return params
    }

    /**
     * @param id  任务id
     * @return
     */
    fun updateLiveCategoryV1(id: String?, evaluationIds: String?, updateInRage: Int? = 1, signPic: String? = null, address: String? = null, latitude: Double?, longitude: Double?, distance: Double?): OkHttpRequestParams {
        // The JSON body is assembled first; the shared params field is only reassigned at the end,
        // just before the body is attached.
        val jsonParams = JSONObject()
        jsonParams["id"] = id
        val jsonArray = JSONArray()
        // updateRage defaults to 1 here, so callers that omit it send updateInRange=1; an explicit
        // null or -1 drops the key.
        if (updateInRage != null && updateInRage != -1)//只要不是默认值
            jsonParams["updateInRange"] = updateInRage //0：不在范围内  不打卡   1：在范围内  才打卡
        // evaluationIds "12,34" becomes the JSON array [12, 34]. Each piece goes through toInt(),
        // so text such as "12," or "a" throws NumberFormatException while building. A null
        // evaluationIds still sends groupIds as an empty array.
        evaluationIds?.let {
            it.split(",").forEach {
                jsonArray.add(it.toInt())
            }
        }

        jsonParams["groupIds"] = jsonArray
        if (signPic != null)
            jsonParams["signInPics"] = signPic
        if (address != null)
            jsonParams["address"] = address
        if (latitude != null)
            jsonParams["latitude"] = latitude
        if (longitude != null)
            jsonParams["longitude"] = longitude
        if (distance != null)
            jsonParams["distance"] = distance
        // Only now is params replaced with the base set, and it receives the finished JSON object
        // as its body.
        setParams(getBaseParams())
        params.applicationJson(jsonParams)
        return params
    }

    /**
     *   请求附近门店
     */
    @JvmStatic
    fun postLocationShop(httpCycleContext: HttpCycleContext?, latitude: Double, longitude: Double, radius: Int, pageIndex: Int, pageSize: Int): OkHttpRequestParams {
        // Convenience overload that passes isMutualTour=0 and forwards everything else unchanged.
        return postLocationShop(httpCycleContext, latitude, longitude, radius, 0, pageIndex, pageSize)
    }

    /**
     * @param httpCycleContext
     * @param latitude         纬度
     * @param longitude        经度
     * @param radius           半径 只能传递 100m以上
     * @param isMutualTour     是否需要查询跨集团可巡检门店
     */
    @JvmStatic
    fun postLocationShop(httpCycleContext: HttpCycleContext?, latitude: Double, longitude: Double, radius: Int, isMutualTour: Int, pageIndex: Int, pageSize: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("latitude", latitude)
        params.addBodyParameter("longitude", longitude)
        // Radius is clamped to at least 100: 50 and 100 both send 100, while 250 sends 250.
        if (radius <= 100) {
            params.addBodyParameter("radius", 100) //最低只能100米
        } else {
            params.addBodyParameter("radius", radius)
        }
        // moduleId is always 2, isMutualTour is sent as given, and pageIndex travels as
        // pageNumber.
        params.addBodyParameter("moduleId", 2)
        params.addBodyParameter("isMutualTour", isMutualTour)
        params.addBodyParameter("pageNumber", pageIndex)
        params.addBodyParameter("pageSize", pageSize)
        return params
    }

    /**
     *   请求巡店门店管理者
     */
    @JvmStatic
    fun getShopManager(shopId: Int): OkHttpRequestParams {
        // Sends shopId under deptId on the context-free base set.
        setParams(getBaseParams())
        params.addBodyParameter("deptId", shopId)
        return params
    }

    /**
     *   请求打卡点位
     */
    @JvmStatic
    fun getShopSignInPhoto(templatedId: String?,checkType: String?): OkHttpRequestParams {
        // Both keys are sent even when null, followed by a no-argument applicationJson() call, as
        // in updateLiveCheckV1.
        setParams(getBaseParams())
        params.addBodyParameter("templateId", templatedId)
        params.addBodyParameter("checkType", checkType)
        params.applicationJson()
        return params
    }

    /**
     *巡店时间
     */
    fun getCheckTime(shopId: String?): OkHttpRequestParams {
        // shopId is sent under depId with no emptiness check.
        setParams(getBaseParams())
        params.addBodyParameter("depId", shopId)
        return params
    }

    /**
     *   请求门店树
     */
    @JvmStatic
    fun getShopId(context: HttpCycleContext?,shopId: String): OkHttpRequestParams {
        // Sends a one-field JSON body whose deptId is the non-null shopId string.
        setParams(getBaseParams(context))

        val json = JSONObject()
        json["deptId"] = shopId
        params.applicationJson(json)
        return params
    }


    /**
     *   根据功能获取权限
     */
    @JvmStatic
    fun getGrantSets(context: HttpCycleContext?, list: Array<Int>?, grant: Int, all: Int): OkHttpRequestParams {
        setParams(getBaseParams(context))

        // grant and all are always set; list is put only when non-null and is stored as the
        // Array<Int> itself.
        val json = JSONObject()
        json["grant"] = grant
        if (list != null) {
            json["list"] = list
        }
        json["all"] = all
        params.applicationJson(json)
        return params
    }

    //获取主页列表
    @JvmStatic
    fun getPageList(context: HttpCycleContext?, pageNumber: Int, pageSize: Int): OkHttpRequestParams {
        // Plain paging request: pageNumber and pageSize are sent as given.
        setParams(getBaseParams(context))
        params.addBodyParameter("pageNumber", pageNumber)
        params.addBodyParameter("pageSize", pageSize)
        return params
    }

    //获取计划日程的图表
    @JvmStatic
    fun getCruiseLiveTask(context: HttpCycleContext?, depId: String?, checkType: Int, checkPlanId: Int, detailId: Int): OkHttpRequestParams {
        // Unlike createLiveCheckTask, taskId=detailId is added whenever detailId is positive,
        // independent of checkPlanId; checkType is always sent.
        setParams(getBaseParams(context))
        params.addBodyParameter("depId", depId)
        params.addBodyParameter("checkType", checkType) //0 无模板巡店 1有模板巡店

        if (checkPlanId > 0) {
            params.addBodyParameter("storePlanDetailId", checkPlanId)
        }
        if (detailId > 0) {
            params.addBodyParameter("taskId", detailId)
        }
        return params
    }
    //获取计划日程的图表
    fun getPlanLiveTask(context: HttpCycleContext? ,depId  : Int,mainType : Int): OkHttpRequestParams {
        // JSON body with depId and mainType, both always present.
        setParams(getBaseParams(context))
        val json = JSONObject()
        json["depId"] = depId
        json["mainType"] = mainType
        params.applicationJson(json)
        return params
    }

    /**
     * 获取任务
     * @param taskId
     * @return
     */
    @JvmStatic
    fun getCruiseLiveTaskDetail(taskId: Int): OkHttpRequestParams {
        // Int overload; the String overload below sends the same taskId key, and Kotlin picks
        // between them by the argument type.
        setParams(getBaseParams())
        params.addBodyParameter("taskId", taskId)
        return params
    }

    /**
     * 获取巡店任务   通用
     *
     * @param taskId
     * @return
     */
    fun getCruiseLiveTaskDetail(taskId: String?): OkHttpRequestParams {
        // String overload; taskId is sent without an emptiness check.
        setParams(getBaseParams())
        params.addBodyParameter("taskId", taskId)
        return params
    }


    /*  获取备忘录所有门店列表*/
    @JvmStatic
    fun getDeviceList(deptId: Int): OkHttpRequestParams {
        // Single deptId on the context-free base set.
        setParams(getBaseParams())
        params.addBodyParameter("deptId", deptId)
        return params
    }

    /**
     * 获取历史巡店列表 通用
     *
     * @param context
     * @param commented   是否巡店评论
     * @param depId
     * @param sourceType  巡店兵种  0 传统直播巡店 1计划日程 2巡店备忘录
     * @param userIds     巡检人id 用逗号分割
     * @param isInRange   是否按照范围打卡  1在范围内  0不在范围内
     * @param startTime
     * @param endTime
     * @param stateStr    巡店状态
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @JvmStatic
    fun getHistoryList(context: HttpCycleContext?, commented: Int?, depId: String?, sourceType: String?, userIds: String?, isInRange: Int, startTime: String?, endTime: String?, stateStr: String?, isCcMe: Int, templateId: String?, approveIds: String?, shopState: String?, pageNumber: Int, pageSize: Int, relatedIds: String? = null,onsiteUserIds:String? = null): OkHttpRequestParams {
        // History filter: each optional filter is added only when it passes its own check, and the
        // paging keys are always sent.
        setParams(getBaseParams(context))
        if (commented != null)
            params.addBodyParameter("commented", commented)
        if(!TextUtils.isEmpty(onsiteUserIds)) {
            params.addBodyParameter("onsiteUserIds", onsiteUserIds) //现场人id
        }
        // depId must be non-empty and not the literal "S_null" to go out as deptNode.
        // putStringArray filters the same marker for getMyHistoryList.
        if (!TextUtils.isEmpty(depId) && depId != "S_null")
            params.addBodyParameter("deptNode", depId) //"S_200","S_1"...
        // Only 0 or 1 are sent for isInRange; any other value, e.g. -1, leaves the key out.
        if (isInRange == 0 || isInRange == 1)
            params.addBodyParameter("isInRange", isInRange) //打卡状态  1 在范围内  0不在范围内
        // isCcMe is sent only when it is exactly 1, so 0 and other values produce no key.
        if (isCcMe == 1) {
            params.addBodyParameter("isCcMe", isCcMe)
        }
        if (!TextUtils.isEmpty(startTime))
            params.addBodyParameter("startTime", startTime)
        if (!TextUtils.isEmpty(endTime))
            params.addBodyParameter("endTime", endTime)
        if (!TextUtils.isEmpty(userIds))
            params.addBodyParameter("userIds", userIds)
        if (!TextUtils.isEmpty(sourceType))
            params.addBodyParameter("sourceType", sourceType)
        // stateStr travels under the key isComplete when non-empty.
        if (!TextUtils.isEmpty(stateStr)) { //0全部  1为未闭环  2已闭环
            params.addBodyParameter("isComplete", stateStr)
        }
        if (!TextUtils.isEmpty(templateId)) {
            params.addBodyParameter("templateId", templateId) //模板id
        }
        if (!TextUtils.isEmpty(approveIds)) {
            params.addBodyParameter("approveIds", approveIds)
        }
        // shopState is sent as openStatus when non-empty.
        if (!TextUtils.isEmpty(shopState))
            params.addBodyParameter("openStatus", shopState) //门店状态 0：自有门店 1：加盟门店 2：联营门店 3：借代管门店 4：非营业门店

        if (!TextUtils.isEmpty(relatedIds)) {
            params.addBodyParameter("relatedIds", relatedIds) //任务ids
        }
        // Paging keys are always present, regardless of the filters above.
        params.addBodyParameter("pageNumber", pageNumber) //页码
        params.addBodyParameter("pageSize", pageSize) //每页条数
        return params
    }

    @JvmStatic
    fun getMyHistoryList(context: HttpCycleContext?,
                         commented: Int?,
                         depNodes: String?,
                         taskTypes: String?,
                         commitInRange: Int,
                         createTimeBegin: String?,
                         createTimeEnd: String?,
                         taskStatus: String?,
                         templateIds: String?,
                         curReviewerIds: String?,
                         depStatus: String?,
                         pageNumber: Int,
                         pageSize: Int,
                         planTaskIds: String? = null, onsiteUserIds: String? = null): OkHttpRequestParams {
        // JSON variant of the history query. Comma-separated inputs go through putIntArray or
        // putStringArray, which drop invalid pieces and omit the key when nothing remains.
        val jsonParams = JSONObject()
        setParams(getBaseParams(context))
        if (commented != null)
            jsonParams["commented"] = commented
        // onsiteUserIds is null-checked first and then parsed, e.g. "4, 9" becomes [4, 9].
        if (onsiteUserIds != null)
            putIntArray(jsonParams, "onsiteUserIds", onsiteUserIds)

        // depNodes stays as strings: "S_1,S_null,S_200" becomes ["S_1", "S_200"], and null or
        // all-filtered input adds nothing.
        putStringArray(jsonParams, "depNodes", depNodes)

        // commitInRange is sent only for 0 or 1.
        if (commitInRange == 0 || commitInRange == 1)
            jsonParams["commitInRange"] = commitInRange // 快速点击还是规定范围打卡

        //开始、结束时间补全时分秒
        if (!TextUtils.isEmpty(createTimeBegin))
            // Date-only inputs get day-boundary times appended: the begin value gains " 00:00:00"
            // and the end value " 23:59:59", so both whole days fall inside the range.
            jsonParams["createTimeBegin"] = createTimeBegin + " 00:00:00"
        if (!TextUtils.isEmpty(createTimeEnd))
            jsonParams["createTimeEnd"] = createTimeEnd + " 23:59:59"

        // Only the exact string "-1" skips taskTypes. Null and any other text reach putIntArray,
        // where input with no parseable integer leaves the key out.
        if (taskTypes != "-1") //这里为-1代表筛选全部，不必做过滤
            putIntArray(jsonParams, "taskTypes", taskTypes)

        if (!TextUtils.isEmpty(taskStatus)) {
            putIntArray(jsonParams, "taskStatus", taskStatus)
        }
        if (!TextUtils.isEmpty(templateIds)) {
            putIntArray(jsonParams, "templateIds", templateIds) //模板id
        }

        // curReviewerIds has no guard of its own; putIntArray omits it when it is null or yields
        // no integers.
        putIntArray(jsonParams, "curReviewerIds", curReviewerIds)

        if (!TextUtils.isEmpty(depStatus))
            putIntArray(jsonParams, "depStatus", depStatus) //门店状态 0：自有门店 1：加盟门店 2：联营门店 3：借代管门店 4：非营业门店


        // isNullOrBlank also skips whitespace-only planTaskIds, a stricter check than
        // TextUtils.isEmpty used above.
        if (!planTaskIds.isNullOrBlank()) {
            putIntArray(jsonParams, "planTaskIds", planTaskIds) //任务ids
        }


        // Paging is always present in the JSON body.
        jsonParams["pageNumber"] = pageNumber //页码
        jsonParams["pageSize"] = pageSize //每页条数

        params.applicationJson(jsonParams)
        return params
    }

    /**
     * Splits on commas, trims each piece and keeps only those that parse as Int: " 1, x,3" becomes
     * [1, 3]. A null value, or one with no valid integer, adds nothing, so the key is absent
     * rather than set to an empty array.
     */
    private fun putIntArray(json: JSONObject, key: String, value: String?) {
        val ids = value?.split(",")?.mapNotNull { it.trim().toIntOrNull() } ?: emptyList()
        if (ids.isNotEmpty()) {
            json[key] = ids
        }
    }

    /**
     * Trims each piece and removes empty ones and the literal "S_null": "S_1, ,S_null" becomes
     * ["S_1"]. An empty result leaves the key unset.
     */
    private fun putStringArray(json: JSONObject, key: String, value: String?) {
        val ids = value?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() && it != "S_null" } ?: emptyList()
        if (ids.isNotEmpty()) {
            json[key] = ids
        }
    }

    /**
     * 获取轨迹汇总数据接口
     */
    @JvmStatic
    fun getJourneySummary(userId: String?, startTime: String?, endTime: String?): OkHttpRequestParams {

        // The three filters are each optional; with all of them empty, only the base parameters
        // are sent.
        setParams(getBaseParams())

        if (!TextUtils.isEmpty(startTime))
            params.addBodyParameter("startTime", startTime)
        if (!TextUtils.isEmpty(endTime))
            params.addBodyParameter("endTime", endTime)
        if (!TextUtils.isEmpty(userId))
            params.addBodyParameter("userId", userId)
        return params
    }

    /*
     * 获取轨迹接口
     *
     * @param journeyId
     * @return
     */
    @JvmStatic
    fun getJourneyPath(journeyId: String?): OkHttpRequestParams {

        // journeyId goes out as id, and only when non-empty.
        setParams(getBaseParams())
        if (!TextUtils.isEmpty(journeyId))
            params.addBodyParameter("id", journeyId)
        return params
    }

    /***
     * 直播巡店  查询点位点评及言论
     *
     * @param context
     * @param deptId    门店Id
     * @param recordType    类型  整个门店(年月日) 巡店人(巡店记录)
     * @param checkerId     巡检人员
     * @param isInRange    是否在范围内
     * @param startTime    开始时间
     * @param endTime       结束时间
     * @param status        点位状态(全部，未检查，合格，轻微，不合格)
     * @param checkType    巡店类型  0传统直播巡店 1计划日程 2巡店备忘录
     * @param isCcMe        是否抄送我
     * @return
     */
    fun getDeptCountLiveCheckLog(context: HttpCycleContext?, deptId: Int, recordType: Int, checkerId: String?, isInRange: Int, startTime: String?, endTime: String?, status: Int, checkType: Int, isCcMe: Int): OkHttpRequestParams {
        // depId is sent only for a positive deptId; recordType is always present.
        setParams(getBaseParams(context))
        if (deptId > 0)
            params.addBodyParameter("depId", deptId)

        params.addBodyParameter("recordType", recordType)
        // The checker, in-range and cc filters apply only when recordType is 1. For any other
        // recordType all three are omitted, including isCcMe, which this branch otherwise always
        // sends.
        if (recordType == 1) {
            if (!StringUtils.isBlank(checkerId))
                params.addBodyParameter("checkerId", checkerId)
            if (isInRange == 1 || isInRange == 0)
                params.addBodyParameter("isInRange", isInRange) //是否在范围内
            params.addBodyParameter("isCcMe", isCcMe) //我抄送的
        }

        if (!TextUtils.isEmpty(startTime))
            params.addBodyParameter("startTime", startTime)
        if (!TextUtils.isEmpty(endTime))
            params.addBodyParameter("endTime", endTime)

        // status and checkType are always sent, including -1.
        params.addBodyParameter("status", status) //点位状态 -1全部 0 未检查 1合格 2轻微不合格 3不合格
        params.addBodyParameter("checkType", checkType) //巡店类型  0传统直播巡店 1计划日程 2巡店备忘录
        return params
    }

    //保存抓取的门店Id列表
    fun saveUserParentShopList(context: HttpCycleContext?, parentViewShopIds: String?): OkHttpRequestParams {
        // parentViewShopIds is sent without any check.
        setParams(getBaseParams(context))
        params.addBodyParameter("parentViewShopIds", parentViewShopIds)
        return params
    }

    /**
     * @param context
     * @param orgId
     * @param type              1整改2 巡店
     * @param name              门店名或者拼音首字母
     * @return
     */
    fun getCheckTemplates(context: HttpCycleContext?, orgId: String?, type: Int, name: String? = "", checkType: Int? = null): OkHttpRequestParams {
        setParams(getBaseParams(context))
        // type -1 omits isIntrospection; every other value is sent as given.
        if (type != -1) // -1:为之前巡店模板请求 接口没有此参数 不传
            params.addBodyParameter("isIntrospection", type)
        if (orgId != null) {
            params.addBodyParameter("depId", orgId)
        }
        // name defaults to "", which leaves the key parameter out.
        if (!TextUtils.isEmpty(name)) {
            params.addBodyParameter("key", name)
        }
        // checkType 2 is sent as 12; every other value passes through unchanged, and null omits
        // the key.
        if (checkType != null) {
            params.addBodyParameter("checkType", if (checkType == 2) 12 else checkType) //特殊处理 目前自定义表格的checkType为12
        }
        return params
    }

    //获取模板，模板项，模板项规则
    fun getCheckTemplatesPrivilege(inspectionName: String? = null, key: String? = "", isAll: Boolean = false): OkHttpRequestParams {
        // isAll is always sent. inspectionName is only null-checked, so "" is sent, while key must
        // be non-empty.
        setParams(getBaseParams())
        if (inspectionName != null) {
            params.addBodyParameter("inspectionName", inspectionName)
        }
        params.addBodyParameter("isAll", isAll)
        if (!TextUtils.isEmpty(key)) {
            params.addBodyParameter("key", key)
        }
        return params
    }

    //分组获取模板列表
    fun getCheckTemplatesModule(context: HttpCycleContext?, inspectionName: String?, isAll: Boolean = false, shopId: Int? = null): OkHttpRequestParams {
        // isIntrospection is fixed at 2 here, whereas getIntrospectionTemplates fixes it at 1.
        setParams(getBaseParams(context))
        if (!TextUtils.isEmpty(inspectionName)) {
            params.addBodyParameter("inspectionName", inspectionName)
        }
        //全部true全部  false部分
        params.addBodyParameter("isAll", isAll)
        params.addBodyParameter("isIntrospection", 2)

        //在覆盖率模块默认传null 则无shopId
        if (shopId != null && shopId != -200) {
            params.addBodyParameter("depId", shopId)
        }
        return params
    }

    /**
     * 获取点评的任务跟进列表
     *
     * @param context
     * @param liveTaskId
     * @return
     */
    fun getLiveCheckLogTask(context: HttpCycleContext?, liveTaskId: String?, sourceType: Int): OkHttpRequestParams {
        // isNewTaskLog is always 1, and liveTaskId is sent without checks.
        setParams(getBaseParams(context))
        params.addBodyParameter("liveTaskId", liveTaskId) //live任务id 上一页传递来的
        params.addBodyParameter("isNewTaskLog", 1) //1 使用新的任务跟进接口 0使用老的接口

        // A sourceType of -1 omits the key; any other value is sent.
        if (sourceType != -1)
            params.addBodyParameter("sourceType", sourceType) //类型 sourceType 1 计划日程
        return params
    }

    /**
     * @param context
     * @param tempId   模板id
     * @return
     */
    fun getParentViewShopByTemplateId(context: HttpCycleContext?, tempId: String?): OkHttpRequestParams {
        // tempId is sent as templateId without checks.
        setParams(getBaseParams(context))
        params.addBodyParameter("templateId", tempId)
        return params
    }

    /**
     * 更新任务点位评分
     */
    fun saveLiveCheckPointsScore(taskId: String?, pointId: String?, score: String?, ruleRedudence: String? = null, times: Int? = null,
                                 version: Int?): OkHttpRequestParams {
        // Wraps a single CruiseItemBean in the multiCmd list of a CruiseLiveCheckItemInput with
        // review=false, serialises it with Gson and sends it as a raw JSON string.
        val param = CruiseLiveCheckItemInput().apply {
            id = taskId
            review = false
        }
        val bean = CruiseItemBean().apply {
            rpCcUserIds = null
            inspectionItemId = pointId
            // A null version becomes 0.
            this.version = version ?: 0
            // Exactly one value field is set, with priority times, then ruleRedudence, then score.
            // times 3 with score "8" sets only times; when both of the first two are null, score
            // is set even if it is null.
            if (times != null) {
                this.times = times
            } else if (ruleRedudence != null) {
                this.ruleRedudence = ruleRedudence
            } else {
                this.score = score
            }
        }
        param.multiCmd = mutableListOf(bean)
        val json = Gson().toJson(param)
        // The base set is fetched only after the JSON string is ready, and that string becomes its
        // body.
        setParams(getBaseParams())
        params.applicationStringJson(json)
        return params
    }

    /**
     * 更新任务点位奖惩
     */

    fun saveLiveCheckPointsMoney(taskId: String?, pointId: String?, money: String?,
                                 moneyTimes: String?, version: Int?): OkHttpRequestParams {
        // Same envelope as the score update. money is always assigned, even when null, while
        // moneyTimes is set only when non-null.
        val param = CruiseLiveCheckItemInput().apply {
            id = taskId
            review = false
        }
        val bean = CruiseItemBean().apply {
            rpCcUserIds = null
            inspectionItemId = pointId
            this.version = version ?: 0
            this.money = money

            if (moneyTimes != null) {
                this.moneyTimes = moneyTimes
            }

        }
        param.multiCmd = mutableListOf(bean)
        val json = Gson().toJson(param)
        setParams(getBaseParams())
        params.applicationStringJson(json)
        return params
    }

    /**
     * Same envelope again; scoreExtra is written into the bean's rewardScore field.
     */
    fun saveScoreExtra(taskId: String?, pointId: String?, scoreExtra: String?, version: Int?): OkHttpRequestParams {
        val param = CruiseLiveCheckItemInput().apply {
            id = taskId
            review = false
        }
        val bean = CruiseItemBean().apply {
            rpCcUserIds = null
            inspectionItemId = pointId
            this.version = version ?: 0
            this.rewardScore = scoreExtra
        }
        param.multiCmd = mutableListOf(bean)
        val json = Gson().toJson(param)
        setParams(getBaseParams())
        params.applicationStringJson(json)
        return params
    }

    /**
     * 获取任务列表状态信息
     */
    fun findStatisticsOfTaskApp(context: HttpCycleContext?, startTime: String?, endTime: String?, checkTypeStr: String?, nodeId: Int?, userIds: String?, isMyRecord: Int?,
                                isComplete: String?, templateIdArr: String?, pageSize: Int?, pageNumber: Int?): OkHttpRequestParams {
        // startTime, endTime and the type list are sent as given. checkTypeStr travels as
        // sourceType.
        setParams(getBaseParams(context))
        params.addBodyParameter("startTime", startTime)
        params.addBodyParameter("endTime", endTime)
        params.addBodyParameter("sourceType", checkTypeStr)

        // nodeId and userIds are only null-checked, so an empty userIds string is sent.
        if (nodeId != null)
            params.addBodyParameter("deptId", nodeId)

        if (userIds != null)
            params.addBodyParameter("userIds", userIds)
        // isMyRecord, pageSize and pageNumber are force-unwrapped, so callers must pass non-null
        // values for all three.
        params.addBodyParameter("isMyRecord", isMyRecord!!)
        params.addBodyParameter("isComplete", isComplete) //是否完成
        params.addBodyParameter("pageSize", pageSize!!)
        params.addBodyParameter("pageNumber", pageNumber!!)
        // isContainCheck is always 1; templateIdArr is added only when non-empty.
        params.addBodyParameter("isContainCheck", 1) //1查询拼上checkStatus

        if (!TextUtils.isEmpty(templateIdArr))
            params.addBodyParameter("templateIdArr", templateIdArr) //模板id
        return params
    }


    /**
     * 获取轮播消息列表 cruise presentation
     */
    fun findCruisePresentationList(context: HttpCycleContext?, startTime: String?, endTime: String?, position: Int?, size: Int?, isRead: String?): OkHttpRequestParams {
        // position and size must be non-null because they are force-unwrapped, and they go out as
        // index and num. type is fixed at 1.
        setParams(getBaseParams(context))
        params.addBodyParameter("startTime", startTime)
        params.addBodyParameter("endTime", endTime)
        params.addBodyParameter("index", position!!)
        params.addBodyParameter("num", size!!)
        params.addBodyParameter("isRead", isRead)
        params.addBodyParameter("type", 1)

        return params
    }

    /**
     * 修改消息的状态为已读
     */
    fun updateMessageStatus(context: HttpCycleContext?, id: String?): OkHttpRequestParams {
        // Sends the message id under messageId.
        setParams(getBaseParams(context))
        params.addBodyParameter("messageId", id)
        return params
    }

    /**
     * 消息分享出去
     */
    fun shareInfo(context: HttpCycleContext?, messageId: String?, shareType: String?): OkHttpRequestParams {
        // Both values are sent without checks.
        setParams(getBaseParams(context))
        params.addBodyParameter("messageId", messageId)
        params.addBodyParameter("shareType", shareType)
        return params
    }

    /**
     * 分享Url （H5相关）
     *
     * @param urlRes            h5地址
     * @param viewPermission    浏览次数
     * @param expireDate        过期时间
     */
    fun shareInfoLimit(urlRes: String?, viewPermission: Int, expireDate: String?, type: Int = 0, name: String? = null, reportName: String? = null, id: String? = null): OkHttpRequestParams {
        // url and viewPermission are always sent; expireDate is added only when non-null.
        setParams(getBaseParams())
        params.addBodyParameter("url", urlRes)
        params.addBodyParameter("viewPermission", viewPermission)
        if (expireDate != null) {
            params.addBodyParameter("expireDate", expireDate) //yyyy-MM-dd
        }
        //type 告警报警详情 自定义事件 扫码考勤
        when (type) {
            // type 1 adds deptName from name, and type 2 adds reportName. Any other value, e.g. 0
            // or 5, sends type 0 with neither name.
            1 -> {
                params.addBodyParameter("type", 1)
                if (!TextUtils.isEmpty(name)) {
                    params.addBodyParameter("deptName", name)
                }
            }
            2 -> {
                params.addBodyParameter("type", 2)
                if (!TextUtils.isEmpty(reportName)) {
                    params.addBodyParameter("reportName", reportName)
                }
            }
            else -> {
                params.addBodyParameter("type", 0)

            }
        }
        // bizId is sent only for a non-null, non-empty id.
        if (null != id && id.isNotEmpty()) {
            params.addBodyParameter("bizId", id)
        }
        return params
    }

    /**
     * 获取订阅列表 MessageSubscribeWrapper
     *
     * @param context
     * @param index
     * @param num
     * @return
     */
    fun getSubscribeList(context: HttpCycleContext?, index: Int?, num: Int?): OkHttpRequestParams? {
        // index and num must be non-null, since both are force-unwrapped.
        setParams(getBaseParams(context))
        params.addBodyParameter("index", index!!)
        params.addBodyParameter("num", num!!)
        return params
    }

    /**
     * 修改订阅列表 MessageSubscribeWrapper
     */
    fun changeSubscribe(context: HttpCycleContext?, taskId: String?, taskName: String?, userIdsStr: String?, taskType: Int?, endTime: String?, startTime: String?, deptIds: String?): OkHttpRequestParams {
        // Every value is passed as given, with no null or empty checks; taskType is
        // force-unwrapped and so must be non-null.
        setParams(getBaseParams(context))
        params.addBodyParameter("taskId", taskId)//订阅id
        params.addBodyParameter("taskName", taskName)//订阅名称
        params.addBodyParameter("userIds", userIdsStr)//订阅人列表
        params.addBodyParameter("taskType", taskType!!)//订阅分类
        params.addBodyParameter("endTime", endTime)//修改参数
        params.addBodyParameter("startTime", startTime)//修改参数
        params.addBodyParameter("deptIds", deptIds)
        return params
    }

    /**
     * 删除订阅
     */
    fun getDeleteSubscribe(context: HttpCycleContext?, taskId: String?): OkHttpRequestParams? {
        // Delete and the re-query builder below produce the same single taskId parameter.
        setParams(getBaseParams(context))
        params.addBodyParameter("taskId", taskId)
        return params
    }

    /**
     * 二次查询订阅
     */
    fun getSelectSubscribe(context: HttpCycleContext?, taskId: String?): OkHttpRequestParams? {
        // Same shape as getDeleteSubscribe.
        setParams(getBaseParams(context))
        params.addBodyParameter("taskId", taskId)
        return params
    }

    /**
     * 计划的未读列表
     */
    fun getUnDoStorePlanMsg(context: HttpCycleContext?, pageNumber: Int, pageSize: Int, objectType: String?): OkHttpRequestParams {
        // Paging here uses the key page rather than pageNumber; objectType is optional.
        setParams(getBaseParams(context))
        if (!TextUtils.isEmpty(objectType))
            params.addBodyParameter("objectType", objectType)
        params.addBodyParameter("page", pageNumber)
        params.addBodyParameter("pageSize", pageSize)
        return params
    }

    /**
     * 打开考核  合并门店的点位一起检查
     */
    fun mergeCheckMode(context: HttpCycleContext?, ids: String? , checkType: Int): OkHttpRequestParams {
        // ids must already be joined with commas, since they are forwarded as one string.
        setParams(getBaseParams(context))
        // 直播巡店id，用逗号分隔
        params.addBodyParameter("taskIds", ids)
        params.addBodyParameter("checkType", checkType) //0 无模板巡店 1有模板巡店 2有模板抽检
        return params
    }

    /**
     * 查询所有门店的位置 底层map
     */
    fun getBottomHeartMapList(context: HttpCycleContext?, parentId: Int): OkHttpRequestParams {
        // parentId is sent as depId.
        setParams(getBaseParams(context))
        params.addBodyParameter("depId", parentId) //门店ID
        return params
    }


    /**
     *抓取点位
     *
     */
    fun getHeartMapList(context: HttpCycleContext?, mac: String?): OkHttpRequestParams {
        // Start and end are the string from TimeUtil.getYMD2() with " 00:00:00" and " 23:59:59"
        // appended; gauss is always 75.
        setParams(getBaseParams(context))
        params.addBodyParameter("mac", mac)
        params.addBodyParameter("startTime", TimeUtil.getYMD2() + " 00:00:00")
        params.addBodyParameter("endTime", TimeUtil.getYMD2() + " 23:59:59")
        params.addBodyParameter("gauss", 75)
        return params
    }

    /**
     * 获取对应对象类型的未读列表
     */
    fun getUndoneMessageObjectType(context: HttpCycleContext?, objectType: List<String>?): OkHttpRequestParams {
        // category is a fixed string. The objectType list is put as it is, so null is stored as
        // null.
        setParams(getBaseParams(context))
        val jsonParams = JSONObject()
        jsonParams["category"] = "TYPE_STORE_PLAN_SYSTEM"
        jsonParams["objectType"] = objectType
        params.applicationJson(jsonParams)

        return params
    }

    /**
     * 获取实时巡检结果
     *
     * @param id 任务id
     */
    fun getTaskDetail(context: HttpCycleContext?, id: Int): OkHttpRequestParams {
        // Single-field JSON body with the task id.
        setParams(getBaseParams(context))
        val jsonParams = JSONObject()
        jsonParams["id"] = id
        params.applicationJson(jsonParams)
        return params
    }

    /**
     * 获取备忘录合并门店的列表
     *
     *@param deptId 任务发布门店
     *@param dbviewshopId 巡门店id
     */
    fun getRecordsForXundian(context: HttpCycleContext?, deptId: Int,dbviewshopId : Int): OkHttpRequestParams {
        // Takes one shop id as a number. The variant below takes a string under dbviewshopIdStr
        // instead.
        setParams(getBaseParams(context))
        val jsonParams = JSONObject()
        jsonParams["deptId"] = deptId
        jsonParams["dbviewshopId"] = dbviewshopId
        params.applicationJson(jsonParams)
        return params
    }

    /**
     * dbviewshopIds is put as it is under dbviewshopIdStr, null included.
     */
    fun getRecordsForXundianSuspend(context: HttpCycleContext?, deptId: Int,dbviewshopIds : String?): OkHttpRequestParams {
        setParams(getBaseParams(context))
        val jsonParams = JSONObject()
        jsonParams["deptId"] = deptId
        jsonParams["dbviewshopIdStr"] = dbviewshopIds
        params.applicationJson(jsonParams)
        return params
    }

    /**
     * 获取进行中的任务
     */
    @JvmStatic
    fun getIntrospectionInProgress(context: HttpCycleContext?, orgId: String?, planId: Int, detailId: Int): OkHttpRequestParams {
        // planId and detailId are checked independently, so either one can be sent without the
        // other.
        setParams(getBaseParams(context))
        params.addBodyParameter("depId", orgId)
        if (planId > 0) {
            params.addBodyParameter("storePlanDetailId", planId)
        }
        if (detailId > 0) {
            params.addBodyParameter("taskId", detailId)
        }
        return params
    }

    /**
     * 生成自检任务
     *
     * @param context
     * @param deptId
     * @param address  具体位置
     * @param signPic  签到图片
     * @param planId   巡检计划ID
     * @param detailId 计划详情ID
     * @param tempId   签到模板
     * @param latitude
     * @param longitude
     * @param distance
     * @return
     */
    fun createIntrospectionTask(context: HttpCycleContext?, uuid: String?, deptId: String?, address: String?, signPic: String?, planId: Int, detailId: Int, tempId: Int, latitude: Double?, longitude: Double?, distance: Double?, isCreateInRange: Int = -1, isInteract: Boolean = false, closeReasons: Int? = null, closeContent: String? = null): OkHttpRequestParams {
        // Mirrors the plan/no-plan logic of createLiveCheckTask, but sends location whenever it is
        // supplied, without a mode check, and adds no network or battery state.
        setParams(getBaseParams(context))
        params.addBodyParameter("depId", deptId)
        // closeReasons is only null-checked, while closeContent must be non-empty.
        if(closeReasons!=null){
            params.addBodyParameter("closeReasons", closeReasons)
        }
        if(!TextUtils.isEmpty(closeContent)){
            params.addBodyParameter("closeContent", closeContent)
        }
        // As in createLiveCheckTask, only the default -1 is filtered out.
        if (isCreateInRange != -1)//只要不是默认值
            params.addBodyParameter("isCreateInRange", isCreateInRange) //0：不在范围内  不打卡   1：在范围内  才打卡
        if (latitude != null)
            params.addBodyParameter("latitude", latitude)
        if (longitude != null)
            params.addBodyParameter("longitude", longitude)
        if (distance != null)
            params.addBodyParameter("distance", distance)

        if (!TextUtils.isEmpty(uuid)) {
            params.addBodyParameter("uuid", uuid)
        }

        if (!TextUtils.isEmpty(address)) {
            params.addBodyParameter("address", address)
        }

        // signinPics is always added, even for a null signPic.
        params.addBodyParameter("signinPics", signPic) //签到人脸
        // Same trace as the live task: planId 12 with detailId 5 sends storePlanDetailId=12 and
        // taskId=5; planId 0 adds delInProgressTaskFlag=0 unless isInteract is true.
        if (planId > 0) {
            params.addBodyParameter("storePlanDetailId", planId)
            if (detailId > 0) {
                params.addBodyParameter("taskId", detailId)
            }
        } else {
            if (!isInteract)
                params.addBodyParameter("delInProgressTaskFlag", 0) //是否删除进行中的非计划内任务 1为true 0为false
        }
        // tempId must be positive to be sent.
        if (tempId > 0)
            params.addBodyParameter("tempId", tempId)//签到模板
        return params
    }

    /**
     * 提交自检任务
     *
     * @param taskId
     * @param isInRange
     * @param carbonCopyRecipients
     * @param commitRemark         巡店总结
     * @param latitude
     * @param longitude
     * @param distance
     * @return
     */

    fun commitIntrospectionTask(context: HttpCycleContext?, taskId: String?, isInRange: Int, carbonCopyRecipients: String?, planId: Int, uuid: String?, commitRemark: String?, latitude: Double?, longitude: Double?, distance: Double?, signOutAddress: String?, list: List<CruiseCheckConfigBean>?, formList: List<CruiseFormBean>, depClosure: String? = null): OkHttpRequestParams {
        // Self-check submit. It follows the live submit's pattern but serialises the appendices
        // with fastjson's JSON.toJSONString instead of Gson.
        setParams(getBaseParams(context))
        if(depClosure!=null){
            params.addBodyParameter("depClosure", depClosure)
        }
        if (!TextUtils.isEmpty(taskId)) {
            params.addBodyParameter("id", taskId)
        }

        if (latitude != null)
            params.addBodyParameter("latitude", latitude)
        if (longitude != null)
            params.addBodyParameter("longitude", longitude)
        if (distance != null)
            params.addBodyParameter("distance", distance)
        if (signOutAddress != null) {
            params.addBodyParameter("signOutAddress", signOutAddress)
        }

        // isInRange and isValidated=1 are always present.
        params.addBodyParameter("isInRange", isInRange) //0：不在范围内  不打卡   1：在范围内  才打卡
        params.addBodyParameter("isValidated", 1) //1 表示验证是否有问题没处理


        if (!TextUtils.isEmpty(carbonCopyRecipients)) {
            params.addBodyParameter("carbonCopyRecipients", carbonCopyRecipients) //抄送人
        }
        if (planId > 0) {
            params.addBodyParameter("storePlanDetailId", planId)
        }
        if (!TextUtils.isEmpty(uuid)) {
            params.addBodyParameter("uuid", uuid)
        }
        // summary is sent unconditionally, even when commitRemark is null.
        params.addBodyParameter("summary", commitRemark) //巡店总结

        // Both lists share the appendixContent key; list is added first and formList second, each
        // only when non-empty.
        if (!ListUtils.isEmpty(list)) {
            params.addBodyParameter("appendixContent", JSON.toJSONString(list))  // 附录 执行力检查
        }
        if (!ListUtils.isEmpty(formList)) {
            params.addBodyParameter("appendixContent", JSON.toJSONString(formList))          //表格模板
        }

        return params
    }

    /**
     * 获取自检模板的检查项
     *
     * @param context
     * @param orgId
     * @return
     */
     fun getIntrospectionTemplates(context: HttpCycleContext?, orgId: String?, checkType: Int? = null): OkHttpRequestParams {
        // isIntrospection is always 1; orgId and checkType are only null-checked.
        setParams(getBaseParams(context))
        params.addBodyParameter("isIntrospection", 1)
        if (orgId != null) {
            params.addBodyParameter("depId", orgId)
        }
        if (checkType != null) {
            params.addBodyParameter("checkType", checkType)
        }
        return params
    }

    /**
     * The context overload; the one-argument overload below builds the same messageId parameter on
     * the context-free base set.
     */
    fun getTaskByMessageId(context: HttpCycleContext?, messageId: String?): OkHttpRequestParams {
        setParams(getBaseParams(context))
        params.addBodyParameter("messageId", messageId)
        return params
    }

    /**
     * Sends taskId without checks.
     */
    fun getTaskByTaskId(context: HttpCycleContext?, taskId: String?): OkHttpRequestParams {
        setParams(getBaseParams(context))
        params.addBodyParameter("taskId", taskId)
        return params
    }


    /**
     * Context-free overload of the messageId lookup.
     */
    fun getTaskByMessageId( messageId: String?): OkHttpRequestParams {
        setParams(getBaseParams())
        params.addBodyParameter("messageId", messageId)
        return params
    }

    /**
     * Serialises both lists with JsonUtil, splices them into JSON text under depIds and groupId,
     * and parses that text with fastjson.
     */
    fun getDepartment( context: HttpCycleContext? ,groupList: List<Int>, shopIds: List<Int>,): OkHttpRequestParams {
        setParams(getBaseParams(context))
        val g = JsonUtil.objectToJson(groupList)
        val j = JSONObject.parseObject("{depIds:${JsonUtil.objectToJson(shopIds)},groupId:$g}")

        // The body is attached only when AppDataAttach.getUser() returns a user. Otherwise the
        // base params are returned without a JSON body.
        if (AppDataAttach.getUser() != null)
            params.applicationJson(j)

        return params
    }

    /**
     * checkRangeType is sent under checkType.
     */
    fun getSuggest(context: HttpCycleContext?,checkRangeType: Int,userId :String): OkHttpRequestParams {
        setParams(getBaseParams(context))
        params.addBodyParameter("checkType", checkRangeType)
        params.addBodyParameter("userId", userId)
        return params
    }

    /**
     * Carries only the base parameters.
     */
    fun getFavorDepartment(context: HttpCycleContext?): OkHttpRequestParams {
        setParams(getBaseParams(context))
        return params
    }


    /**
     * ids must be JSON array text such as "[1,2]", since fastjson parses it and the result is sent
     * as an array body.
     */
    fun getFavorDepartmentList(context: HttpCycleContext?,ids :String): OkHttpRequestParams {
        setParams(getBaseParams(context))
        val jsonArray = JSONArray.parseArray(ids)
        params.applicationJsonArray(jsonArray)
        return params
    }

    /**
     * checkType goes out as mainType in a JSON body with page and pageSize.
     */
    fun getPlanList(context: HttpCycleContext?,checkType : Int,page :Int,pageSize : Int): OkHttpRequestParams {
        setParams(getBaseParams(context))

        val json = JSONObject()
        json["mainType"] = checkType
        json["page"] = page
        json["pageSize"] = pageSize
        params.applicationJson(json)
        return params
    }

    /**
     * JSON paging body with page and pageSize only.
     */
    fun getInspectionPlanList(context: HttpCycleContext?, page :Int, pageSize : Int): OkHttpRequestParams {
        setParams(getBaseParams(context))

        val json = JSONObject()
        json["page"] = page
        json["pageSize"] = pageSize
        params.applicationJson(json)
        return params
    }

    /**
     * index is sent as pageNumber.
     */
    fun getFavorDepartmentByPage(context: HttpCycleContext?,index : Int,pageSize : Int ): OkHttpRequestParams {
        setParams(getBaseParams(context))
        params.addBodyParameter("pageNumber", index)
        params.addBodyParameter("pageSize", pageSize)
        return params
    }

    /**
     * deptId and both times are sent without checks.
     */
    fun getUnfinishedProblems(context: HttpCycleContext?,deptId :String?,startTime :String,endTime :String): OkHttpRequestParams {
        setParams(getBaseParams())

        params.addBodyParameter("deptId", deptId)
        params.addBodyParameter("startTime", startTime)
        params.addBodyParameter("endTime", endTime)
        return params
    }

    /**
     * nodes is sent as nodeIds, and failureRateOrder is always 0.
     */
    fun getEvaluationRank(context: HttpCycleContext?,nodes :String?,startTime :String,endTime :String,pageNumber: Int ,pageSize :Int): OkHttpRequestParams {
        setParams(getBaseParams(context))

        params.addBodyParameter("nodeIds", nodes)
        params.addBodyParameter("startTime", startTime)
        params.addBodyParameter("endTime", endTime)
        params.addBodyParameter("pageNumber", pageNumber)
        params.addBodyParameter("pageSize", pageSize)
        params.addBodyParameter("failureRateOrder", 0)
        return params
    }


    /**
     * depId is sent as deptId together with type.
     */
    fun getLastLiveCheckDate(context: HttpCycleContext?,depId :String?,type :Int): OkHttpRequestParams {
        setParams(getBaseParams(context))

        params.addBodyParameter("deptId", depId)
        params.addBodyParameter("type", type)
        return params
    }

    /**
     * nodes is sent as nodeIds; all four values are sent without checks.
     */
    fun getInformationReport(context: HttpCycleContext?,status :Int,createTimeStart :String,createTimeEnd :String,nodes :String): OkHttpRequestParams {
        setParams(getBaseParams(context))

        params.addBodyParameter("status", status)
        params.addBodyParameter("createTimeStart", createTimeStart)
        params.addBodyParameter("createTimeEnd", createTimeEnd)
        params.addBodyParameter("nodeIds", nodes)
        return params
    }

    /**
     * classify, page and size travel as category, index and num.
     */
    fun getMessageByClassify(context: HttpCycleContext?,classify :String?,page :Int,size :Int): OkHttpRequestParams {
        setParams(getBaseParams(context))

        params.addBodyParameter("category", classify)
        params.addBodyParameter("index", page)
        params.addBodyParameter("num", size)
        return params
    }

    /**
     * Sends the message id under msgId on the context-free base set.
     */
    fun updateMsg(context: HttpCycleContext?,id: String?): OkHttpRequestParams {
        setParams(getBaseParams())

        params.addBodyParameter("msgId", id)

        return params
    }


    /**
     * Besides id, four display flags are fixed: only showNextRentDate is true.
     */
    fun getShopInformation(context: HttpCycleContext?,id :String?): OkHttpRequestParams {
        setParams(getBaseParams(context))
        params.addBodyParameter("id",id)
        params.addBodyParameter("showPassengerflow",false)
        params.addBodyParameter("showTotalSale",false)
        params.addBodyParameter("showNextRentDate",true)
        params.addBodyParameter("oldFiled",false)
        return params
    }

    /**
     * id is sent as depId.
     */
    fun getDepContent(context: HttpCycleContext?,id :String?): OkHttpRequestParams {
        setParams(getBaseParams(context))
        params.addBodyParameter("depId",id)
        return params
    }

    fun getAvgScore(context: HttpCycleContext?,deptId:String?): OkHttpRequestParams {
        setParams(getBaseParams(context))
        params.addBodyParameter("deptId", deptId)
        // enterpriseId comes from LoginUtils.getCachedUser()!!.groupId, so a cached user must
        // exist before this is called.
        params.addBodyParameter("enterpriseId", LoginUtils.getCachedUser()!!.groupId)
        return params
    }
    /**
     * The search is fixed: radius 100000, isOrderDistance=true, first page of 4 results.
     */
    fun getNearsShop(context: HttpCycleContext?,lat : Double,long :Double): OkHttpRequestParams {
        setParams(getBaseParams(context))
        params.addBodyParameter("latitude", lat)
        params.addBodyParameter("longitude", long)
        params.addBodyParameter("radius", 100000)
        params.addBodyParameter("isOrderDistance", true)
        params.addBodyParameter("pageNumber", 1)
        params.addBodyParameter("pageSize", 4)
        return params
    }

    fun syncRecord(context: HttpCycleContext?,
                   id: String?,
                   evaluationId: String?,
                   detailedRules: String?,
                   description: String?,
                   status: Int?,
                   score: String?,
                   picList: List<CruiseShopParentListPic>?,
                   times: String?,
                   money :String?,
                   moneyTimes :String?,
                   ruleRedudence:String?,
                   isIntrospect: Boolean = false): OkHttpRequestParams {
        // Builds a local OkHttpRequestParams straight from the context, which shadows the shared
        // field. This request therefore gets none of the getBaseParams keys and leaves the shared
        // params untouched.
        val params = OkHttpRequestParams(context)
        // isContainVideo is always 1, and id and evaluationId are sent without checks.
        params.addBodyParameter("isContainVideo", 1)
        params.addBodyParameter("id", id)
        params.addBodyParameter("evaluationId", evaluationId)
        if (!TextUtils.isEmpty(detailedRules))
            params.addBodyParameter("detailedRules", detailedRules)

        // isIntrospect decides the key for the same text: inspectorRemark when true, description
        // when false.
        if (isIntrospect) {
            params.addBodyParameter("inspectorRemark", description)
        } else {
            params.addBodyParameter("description", description)
        }

        // score and times must be non-empty, and status must be non-null, to be sent.
        if (!TextUtils.isEmpty(score))
            params.addBodyParameter("score", score)

        if (!TextUtils.isEmpty(times))
            params.addBodyParameter("times", times)

        if (status != null)
            params.addBodyParameter("status", status)

        // picUrlStrs is always sent as fastjson's serialisation of picList.
        params.addBodyParameter("picUrlStrs", JSON.toJSONString(picList))


        // money needs non-empty text, while moneyTimes and ruleRedudence are only null-checked, so
        // empty strings for those two are sent.
        if(!TextUtils.isEmpty(money))
            params.addBodyParameter("money", money)

        if(moneyTimes!=null)
            params.addBodyParameter("moneyTimes", moneyTimes)//奖罚次数
        if(ruleRedudence!=null)
            params.addBodyParameter("ruleRedudence", ruleRedudence)//缺少规则id

        return params
    }

    /**
     * 获取最近的巡检提交信息
     */
    fun getRecentSummary(context: HttpCycleContext?, taskId: String?, onlyThisDep: Int): OkHttpRequestParams {

        // taskId and onlyThisDep are both always sent.
        setParams(getBaseParams(context))
        params.addBodyParameter("taskId", taskId)
        params.addBodyParameter("onlyThisDep", onlyThisDep)
        return params
    }
    fun getQuickPhrasesByCheckTaskId(context: HttpCycleContext?, checkTaskId: String?): OkHttpRequestParams {
        // Sends checkTaskId without checks.
        setParams(getBaseParams(context))
        params.addBodyParameter("checkTaskId", checkTaskId)
        return params
    }

    fun getTaskInfo(context :HttpCycleContext?,deptName : String?,page: Int,size :Int): OkHttpRequestParams {
        // deptName is optional; page and size go out as pageNumber and pageSize.
        setParams(getBaseParams(context))
        if (!TextUtils.isEmpty(deptName)) {
            params.addBodyParameter("deptName",deptName)
        }
        params.addBodyParameter("pageNumber", page)
        params.addBodyParameter("pageSize", size)
        return params
    }

    //获取检查项的分享信息
    fun getShareInfo(context: HttpCycleContext?,taskId: String?, inspectionItemId : String?): OkHttpRequestParams {
        // Both ids are sent without checks.
        setParams(getBaseParams(context))
        params.addBodyParameter("taskId", taskId)
        params.addBodyParameter("inspectionItemId", inspectionItemId)
        return params
    }

    //批量操作检查项
    fun beatchCheckItems(taskId: String?, list: List<CruiseBeatchCheckBean>): OkHttpRequestParams {
        // The bean list is stored as it is under multiCmd next to the task id.
        setParams(getBaseParams())
        val jsonParams = JSONObject()
        jsonParams["id"] = taskId
        jsonParams["multiCmd"] = list
        params.applicationJson(jsonParams)
        return params
    }

    fun getCruiseScene(context: HttpCycleContext?, enterpriseId: String?): OkHttpRequestParams {
        // enterpriseId is sent under groupId.
        setParams(getBaseParams(context))
        params.addBodyParameter("groupId", enterpriseId)
        return params
    }

    fun getStorePlanType(context: HttpCycleContext?, enterpriseId: Int): OkHttpRequestParams {
        // enterpriseId is sent under expandId.
        setParams(getBaseParams(context))
        params.addBodyParameter("expandId", enterpriseId)
        return params
    }

    fun getAppendixHistory(
        context: HttpCycleContext?,
        deptId: String?,
        myselfSubmit: Int,
        whichAppendixType: Int,
        pageNumber: Int,
        pageSize: Int
    ): OkHttpRequestParams {

        // whichAppendixType -1 leaves the key out; depId, myselfSubmit and paging are always
        // present.
        setParams(getBaseParams(context))
        val jsonParams = JSONObject()
        jsonParams["depId"] = deptId
        jsonParams["myselfSubmit"] = myselfSubmit
        if(whichAppendixType!=-1) {
            jsonParams["whichAppendixType"] = whichAppendixType  //签到 0 计件 1奖惩 2投入度 3执行力 4巡检
        }
        jsonParams["pageNumber"] = pageNumber
        jsonParams["pageSize"] = pageSize

        params.applicationJson(jsonParams)

        return params

    }

    fun revokeCommit(taskId: Int) : OkHttpRequestParams{
        // revokeCommit and invalidTask build the same single taskId parameter.
        setParams(getBaseParams())

        params.addBodyParameter("taskId",taskId)
        return params
    }

    fun invalidTask(taskId: Int) : OkHttpRequestParams{
        // Same shape as revokeCommit.
        setParams(getBaseParams())

        params.addBodyParameter("taskId",taskId)
        return params
    }



    fun getMonthUnqualified(deptId: String?, taskId: String?): OkHttpRequestParams {
        // The taskId argument is sent under inspectionItemId.
        setParams(getBaseParams())

        params.addBodyParameter("deptId",deptId)
        params.addBodyParameter("inspectionItemId",taskId)
        return params
    }

    /**
     * checkTemplateId is always sent; templateName is added as inspectionName only when non-empty.
     */
    fun getSingleCheckTemplate(context: HttpCycleContext?, templateId: String?, templateName: String?): OkHttpRequestParams {
        setParams(getBaseParams(context))
        params.addBodyParameter("checkTemplateId", templateId)
        if (!TextUtils.isEmpty(templateName))
            params.addBodyParameter("inspectionName", templateName)

        return params
    }

    fun getRecentProlemParams(context: HttpCycleContext?, deptId: Int?, inspItemId: Int?): OkHttpRequestParams {
        setParams(getBaseParams(context))
        // Null ids are replaced by -200, so both depId and inspItemId are always present.
        params.addBodyParameter("depId", deptId ?: -200)
        params.addBodyParameter("inspItemId", inspItemId ?: -200)

        return params
    }


    fun getSumbitCheckTime(context: HttpCycleContext?, taskId: String?): OkHttpRequestParams {
        // Sends taskId without checks.
        setParams(getBaseParams(context))
        params.addBodyParameter("taskId", taskId)

        return params
    }

    fun inspectionItemCustomReviewsAnalyze(context: HttpCycleContext?,personTalkPostInfo :PersonTalkPostInfo): OkHttpRequestParams {
        setParams(getBaseParams(context))
        // Converts the bean to JSON text with GsonUtils and re-parses it with fastjson, so the
        // body keys follow Gson's field naming.
        val parseObject =
            JSONObject.parseObject(GsonUtils.toJson(personTalkPostInfo))
        params.applicationJson(parseObject)

        return params
    }

    fun saveSnapPictrueParams(context: HttpCycleContext?,url :String,deviceId :Int, deptId: String): OkHttpRequestParams {
        // picType is always 1; url, deviceId and deptId are non-null parameters.
        setParams(getBaseParams(context))
        val param = JSONObject()
        param["url"] = url
        param["deviceId"] = deviceId
        param["deptId"] = deptId
        //抓拍图片类型
        param["picType"] = 1
        params.applicationJson(param)
        return params
    }

    fun getParentViewShopList(context: HttpCycleContext? ,name : String?): OkHttpRequestParams{
        setParams(getBaseParams(context))
        // dbviewshopName is sent only for a non-empty name.
        if (!TextUtils.isEmpty(name)){
            params.addBodyParameter("dbviewshopName",name)

        }
        return params
    }

    fun addCustomEvent(context: HttpCycleContext?,name :String?,desc :String?,deptId :String?,deviceId :String?,playTime :String?): OkHttpRequestParams{
        // All five values are sent without checks.
        setParams(getBaseParams(context))
        params.addBodyParameter("name",name)
        params.addBodyParameter("description",desc)
        params.addBodyParameter("deptId",deptId)
        params.addBodyParameter("deviceId",deviceId)
        params.addBodyParameter("playTime",playTime)
        return params
    }


    fun getCustomEvent(context: HttpCycleContext? ,
                                deptId :String? ,
                                deviceId :String? ,
                                playTimeStart :String? ,
                                playTimeEnd :String?,
                                pageStart: Int,
                                pageSize :Int
                                ): OkHttpRequestParams{
        // pageStart is sent as pageNumber; the filters are sent without checks.
        setParams(getBaseParams(context))
        params.addBodyParameter("deptId",deptId)
        params.addBodyParameter("deviceId",deviceId)
        params.addBodyParameter("playTimeStart",playTimeStart)
        params.addBodyParameter("playTimeEnd",playTimeEnd)
        params.addBodyParameter("pageNumber",pageStart)
        params.addBodyParameter("pageSize",pageSize)
        return params
    }

    fun updateCustomEvent(context: HttpCycleContext? ,
                                id :Int,
                                name :String?,
                                description :String?
                                ): OkHttpRequestParams{
        // id, name and description are always sent.
        setParams(getBaseParams(context))
        params.addBodyParameter("id",id)
        params.addBodyParameter("name",name)
        params.addBodyParameter("description",description)
        return params
    }


    fun deleteCustomEvent(context: HttpCycleContext? ,id :Int
    ): OkHttpRequestParams{
        // Sends only the event id.
        setParams(getBaseParams(context))
        params.addBodyParameter("id",id)
        return params
    }

    fun getDailyAiEventCountByCheckItemParams(context: HttpCycleContext? ,deptId :Int,dbviewshopId :Int,startTime :String?,endTime :String?): OkHttpRequestParams{
        setParams(getBaseParams(context))
        setParams(getBaseParams(context))
        // JSON body with depId, dbviewshopId and the two times as given.
        val param = JSONObject()
        param["depId"] = deptId
        param["dbviewshopId"] = dbviewshopId
        param["startTime"] = startTime
        param["endTime"] = endTime
        params.applicationJson(param)
        return params
    }

    fun getRecordListParams(context: HttpCycleContext? ,
                                    enterpriseId :Int,
                                    deptId :Int,
                                    labelIds :List<Int>,
                                    startTime :String?,
                                    endTime :String?
                        ): OkHttpRequestParams{
        setParams(getBaseParams(context))
        setParams(getBaseParams(context))
        // The single deptId is wrapped in a one-element list under depIdList. The times get
        // day-boundary suffixes, and paging is fixed to the first page of 30.
        val json = JSONObject()
        json["enterpriseId"] = enterpriseId
        json["depIdList"] = mutableListOf(deptId)
        json["labelIdList"] = labelIds
        json["startTime"] = startTime+" 00:00:00"
        json["endTime"] = endTime+" 23:59:59"
        json["chooseFlag"] = 1
        json["pageNumber"] = 1
        json["pageSize"] = 30
        params.applicationJson(json)
        return params
    }

    fun getProblemFeedbackRecordListParams(
        httpCycleContext: HttpCycleContext? ,
        dbviewshopId : Long,
        depId : Int?,
        startTime :String,
        endTime :String,
        pageNumber :Int,
        pageSize :Int
    ): OkHttpRequestParams{
        // JSON body for problem feedback records; resultStatus is always 2.
        setParams(getBaseParams(httpCycleContext))
        val json = JSONObject()
        json["dbviewshopId"] = dbviewshopId
        // takeIf keeps depId only when it is non-null and positive: 5 hits the Int branch and sets
        // deptId=5, while null, 0 or -3 fall to else and leave the key out.
        when(depId.takeIf { it!=null && it > 0 }){
            is Int -> json["deptId"] = depId
            else -> {}
        }
        json["startTime"] = startTime
        json["endTime"] = endTime
        json["resultStatus"] = 2
        json["pageNumber"] = pageNumber
        json["pageSize"] = pageSize
        params.applicationJson(json)
        return params
    }



    /**
     * [startTime，endTime]必传
     */
    fun getAiEventPageByCheckItemParams(
        httpCycleContext: HttpCycleContext? ,
        dbviewshopId :String? ,
        deptId :Int ,
        startTime :String ,
        endTime :String ,
        pageNumber :Int ,
        pageSize :Int
    ):OkHttpRequestParams{
        // startTime and endTime are always sent, as the KDoc requires.
        setParams(getBaseParams(httpCycleContext))
        val json = JSONObject()

        // toLongOrNull turns "1024" into 1024L; null, blank or "abc" give null, which is still put
        // under dbviewshopId.
        json["dbviewshopId"] = dbviewshopId?.toLongOrNull()

        // Same takeIf pattern as above: only a positive deptId is written, here under depId rather
        // than deptId.
        when(deptId.takeIf { it > 0 }){
           is Int -> json["depId"] = deptId
            else -> {}
        }
        json["startTime"] = startTime
        json["endTime"] = endTime
        json["pageNumber"] = pageNumber
        json["pageSize"] = pageSize

        params.applicationJson(json)

        return params
    }


    fun getAiEventSimpleDetailParams(httpCycleContext: HttpCycleContext? , eventId :Long? , createTime :String? ):OkHttpRequestParams{
        // eventId is added only when non-null, while createTime is always sent.
        setParams(getBaseParams(httpCycleContext))

        eventId?.let { params.addBodyParameter("eventId",it) }
        params.addBodyParameter("createTime",createTime)

        return params
    }


    fun generateAiEventStreamImageParams(httpCycleContext: HttpCycleContext? , id :Long? , createTime :String? ):OkHttpRequestParams{
        // Same shape as the event detail: id only when non-null, createTime always.
        setParams(getBaseParams(httpCycleContext))

        id?.let { params.addBodyParameter("id",it) }
        params.addBodyParameter("createTime",createTime)

        return params
    }

    fun mutualPropose(context: HttpCycleContext?,shopIds: List<Int>): OkHttpRequestParams {
        // The shop id list is put under deptIds.
        setParams(getBaseParams(context))

        val jsonParams = JSONObject()
        jsonParams["deptIds"] = shopIds
        params.applicationJson(jsonParams)

        return params
    }

    fun mutualProposeCancel(context: HttpCycleContext?,id :Int): OkHttpRequestParams {
        // Sends the proposal id only.
        setParams(getBaseParams(context))

        params.addBodyParameter("id",id)

        return params
    }



    fun mutualPropose(context: HttpCycleContext?,shopIds: List<Int>,type : Int): OkHttpRequestParams {
        // This overload puts the ids under list and the type under grant, the same shape as
        // getGrantSets but without all.
        setParams(getBaseParams(context))

        val jsonParams = JSONObject()
        jsonParams["list"] = shopIds
        jsonParams["grant"] = type
        params.applicationJson(jsonParams)

        return params
    }

    fun getAssistProblemDetail(context: HttpCycleContext?,
                               recordId: Long,
                               storeVisitTaskId: Int): OkHttpRequestParams {
        // recordId and storeVisitTaskId are both always sent.
        setParams(getBaseParams(context))
        params.addBodyParameter("recordId", recordId)
        params.addBodyParameter("storeVisitTaskId", storeVisitTaskId)
        return params
    }

    fun saveHelpRecord(context: HttpCycleContext?,
                       storeVisitTaskId: Int?,
                       recordId: Long?,
                       problemId: Int?,
                       helpContent: String?,
                       helpImages: List<AssistProblemImage>?): OkHttpRequestParams {
        setParams(getBaseParams(context))
        val json = JSONObject()
        // Only the exact value -1 omits storeVisitTaskId; a null passes the check and is put as
        // null. recordId, problemId and helpContent are always placed.
        if (storeVisitTaskId != -1){
            json["storeVisitTaskId"] = storeVisitTaskId
        }
        json["recordId"] = recordId
        json["problemId"] = problemId
        json["helpContent"] = helpContent
        // helpImages is always present, built by buildHelpImagesJson.
        json["helpImages"] = buildHelpImagesJson(helpImages)
        params.applicationJson(json)
        return params
    }

    fun updateHelpRecord(context: HttpCycleContext?,
                         id: Int?,
                         helpContent: String?,
                         helpImages: List<AssistProblemImage>?): OkHttpRequestParams {
        // id, helpContent and helpImages are always placed, with images converted the same way as
        // in saveHelpRecord.
        setParams(getBaseParams(context))
        val json = JSONObject()
        json["id"] = id
        json["helpContent"] = helpContent
        json["helpImages"] = buildHelpImagesJson(helpImages)
        params.applicationJson(json)
        return params
    }

    /**
     * Copies each AssistProblemImage into a JSONObject holding only url, attachType and thumbUrl,
     * in list order. A null or empty list yields an empty array, never null.
     */
    private fun buildHelpImagesJson(helpImages: List<AssistProblemImage>?): JSONArray {
        val helpImagesJson = JSONArray()
        helpImages?.forEach {
            val imageJson = JSONObject()
            imageJson["url"] = it.url
            imageJson["attachType"] = it.attachType
            imageJson["thumbUrl"] = it.thumbUrl
            helpImagesJson += imageJson
        }
        return helpImagesJson
    }



}
