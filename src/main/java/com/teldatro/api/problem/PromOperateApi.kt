/*
 * Serves as a single shared gateway for the app's problem, claim, defer-audit, draft and
 * rectification-dashboard server calls. Each method hands a fixed relative path, the caller's
 * params and a callback to the httpRequestLoader inherited from BaseApi, using either its GET or
 * its POST form variant. Some calls also pass a model Class for the loader to parse into; the rest
 * give only the callback's type argument. The class keeps no per-request state; the one object is
 * created lazily in the companion and reached through instance or getInstance(). Methods return
 * Unit, so results reach callers only through their callbacks.
 */
package com.teldatro.api.problem

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseApi
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.data.DataManager
import com.teldatro.model.cruise.InspectionCaptureBean
import com.teldatro.model.cruise.PLanRecord
import com.teldatro.model.cruise.PlanNameBean
import com.teldatro.model.cruise.ShopStandardBean
import com.teldatro.model.problem.AiProblemLog
import com.teldatro.model.problem.CommentBean
import com.teldatro.model.problem.InspItem
import com.teldatro.model.problem.ProblemAiOperateData
import com.teldatro.model.problem.ProblemBean
import com.teldatro.model.problem.ProblemCheckItem
import com.teldatro.model.problem.ProblemCheckResult
import com.teldatro.model.problem.ProblemDataAnalysis
import com.teldatro.model.problem.ProblemDataManage
import com.teldatro.model.problem.ProblemDataSource
import com.teldatro.model.problem.ProblemDeferAuditBean
import com.teldatro.model.problem.ProblemDeferAuditDetailBean
import com.teldatro.model.problem.ProblemDraft
import com.teldatro.model.problem.ProblemFilterData
import com.teldatro.model.problem.ProblemOperateData
import com.teldatro.model.problem.ProblemRelatedBean
import com.teldatro.model.problem.ProblemShopRank
import com.teldatro.model.problem.ProblemShopSummaryBean
import com.teldatro.model.problem.ProblemTagBean
import com.teldatro.model.problem.ProblemUserInfoBean
import com.teldatro.model.problem.ProblemUserItem
import com.teldatro.model.problem.ProblemsSumOfAppBean
import com.teldatro.model.problem.PromOperateModel
import com.teldatro.model.train.TrainMaterialBean
import com.socks.library.KLog
import kotlin.jvm.JvmStatic

/**
 * The private constructor leaves the companion's lazy initializer as the only creator, so every
 * caller shares one object and one inherited httpRequestLoader.
 */
class PromOperateApi private constructor() : BaseApi() {

    /**
     * Passes ShopStandardBean::class.java as the parse class. showStandrd below posts to the same
     * path with no class argument and an OnResponseCallback2<PromOperateModel>, so choose between
     * them by the result type the caller needs.
     */
    fun showDetails(params: OkHttpRequestParams?, callback: OnResponseCallback<ShopStandardBean>) {
        httpRequestLoader.postFormParseRequest("shopweb-check/dbviewshop/getDbViewShopStandard", params, ShopStandardBean::class.java,
                callback)
    }

    fun showStandrd(params: OkHttpRequestParams?, callback: OnResponseCallback2<PromOperateModel>?) {
        httpRequestLoader.postFormParseRequest("shopweb-check/dbviewshop/getDbViewShopStandard", params, callback)
    }

    /**
     * Forwarding and copying share one endpoint; the method adds nothing to params, so whatever
     * tells the two apart must already be in them.
     */
    fun postForward(params: OkHttpRequestParams?, callback: OnResponseCallback<*>?) {
        httpRequestLoader.postFormParseRequest("shopweb-check/problem/forwardingOrCopy", params, callback)
    }

    /**
     * Only the element class CommentBean is passed while the callback expects List<CommentBean>,
     * so building the list is left to this loader overload.
     */
    fun submitCommentToServer(params: OkHttpRequestParams?, callback: OnResponseCallback<List<CommentBean>>) {
        httpRequestLoader.postFormParseRequest("shopweb-check/problem/submitComment", params,
                CommentBean::class.java, callback)
    }

    /**
     * getSingleProblemAi posts to the same path. The two differ only in the callback's model,
     * ProblemOperateData here and ProblemAiOperateData there, and neither passes a class token.
     */
    fun getSingleProblem(params: OkHttpRequestParams?, callback: OnResponseCallback2<ProblemOperateData>?) {
        httpRequestLoader.postFormParseRequest("shopweb-check/problem/getSingleProblemV2", params, callback)
    }

    /**
     * Nothing is checked here; a null params goes to the loader unchanged, as in every method of
     * this class.
     */
    fun deleteProblem(params: OkHttpRequestParams?, callback: OnResponseCallback<*>?) {
        httpRequestLoader.postFormParseRequest("shopweb-check/problem/delProblem", params, callback)
    }

    fun submitToServer(params: OkHttpRequestParams?, callback: OnResponseCallback<*>?) {
        httpRequestLoader.postFormParseRequest("shopweb-check/problem/submitFeedBackProblem", params, callback)
    }

    /**
     * This method and the four after it post to the claimReform paths claim, reform, rejectClaim,
     * reviewReject and reviewPass. They differ only in path, so this class enforces no order
     * between them; any sequence the workflow needs must be kept by the callers.
     */
    fun submitToClaimServer(params: OkHttpRequestParams?, callback: OnResponseCallback<*>?) {
        httpRequestLoader.postFormParseRequest("shopweb-check/claimReform/claim", params, callback)
    }

    fun submitToClaimInspectServer(params: OkHttpRequestParams?, callback: OnResponseCallback<*>?) {
        httpRequestLoader.postFormParseRequest("shopweb-check/claimReform/reform", params, callback)
    }

    fun submitToRejectClaimServer(params: OkHttpRequestParams?, callback: OnResponseCallback<*>?) {
        httpRequestLoader.postFormParseRequest("shopweb-check/claimReform/rejectClaim", params, callback)
    }

    fun submitToReviewRejectClaimServer(params: OkHttpRequestParams?, callback: OnResponseCallback<*>?) {
        httpRequestLoader.postFormParseRequest("shopweb-check/claimReform/reviewReject", params, callback)
    }

    fun submitToReviewPassClaimServer(params: OkHttpRequestParams?, callback: OnResponseCallback<*>?) {
        httpRequestLoader.postFormParseRequest("shopweb-check/claimReform/reviewPass", params, callback)
    }

    /**
     * The path has a leading slash, as do the paths in dealWaitCheckBatch, getMaterialById and
     * getItemRectDetail.
     */
    fun postHandlerChange(params: OkHttpRequestParams?, callback: OnResponseCallback<*>?) {//责任状转交
        httpRequestLoader.postFormParseRequest("/shopweb-check/problem/handlerTransfer", params, callback)
    }

    /**
     * Uses the loader's GET variant, unlike the POST claim calls above, and writes a KLog line
     * under TAG before sending.
     */
    fun rejectToClaim(params: OkHttpRequestParams?, callback: OnResponseCallback<*>?) {//驳回创建的申请
        KLog.i(TAG, "rejectToClaim()#getFormParseRequest")
        httpRequestLoader.getFormParseRequest("shopweb-check/claim-conduct/reject-claim", params, callback)
    }

    /**
     * Like rejectToClaim, this is a GET on the claim-conduct service, preceded by a KLog line.
     */
    fun findConfigClaim(params: OkHttpRequestParams?, callback: OnResponseCallback<*>?) {//查询认领配置
        KLog.i(TAG, "rejectToClaim()#getFormParseRequest")
        httpRequestLoader.getFormParseRequest("shopweb-check/claim-conduct/find-claim-config", params, callback)
    }

    /**
     * No class token is passed; the ProblemsSumOfAppBean type is given only by the callback's type
     * argument.
     */
    fun getProblemsSumOfApp(params: OkHttpRequestParams?, callback: OnResponseCallback<ProblemsSumOfAppBean>?) {
        httpRequestLoader.postFormParseRequest("shopweb-check/problem/getProblemsSumOfApp", params, callback)
    }

    fun getSingleProblemAi(params: OkHttpRequestParams?, callback: OnResponseCallback2<ProblemAiOperateData>?) {
        httpRequestLoader.postFormParseRequest("shopweb-check/problem/getSingleProblemV2", params, callback)
    }

    /**
     * The batch's contents come entirely from params; this method sends one request whatever their
     * size.
     */
    fun dealWaitCheckBatch(params: OkHttpRequestParams?, callback: OnResponseCallback<*>?) {
        httpRequestLoader.postFormParseRequest("/shopweb-check/problem/dealWaitCheckBatch", params, callback)
    }

    /**
     * The only call to the training service. It pairs a TrainMaterialBean class token with an
     * OnResponseCallback2.
     */
    fun getMaterialById(params: OkHttpRequestParams?, callback: OnResponseCallback2<TrainMaterialBean>?) {
        httpRequestLoader.postFormParseRequest("/training/material/getMaterialById", params, TrainMaterialBean::class.java,
                callback)
    }

    fun isCompleteStudy(params: OkHttpRequestParams?, callback: OnResponseCallback<String>?) {
        httpRequestLoader.postFormParseRequest("shopweb-check/problem/isCompleteStudy", params, callback)
    }

    fun saveProblem(params: OkHttpRequestParams?, callback: OnResponseCallback<String>?) {
        httpRequestLoader.postFormParseRequest("shopweb-check/problem/saveToProblem", params, callback)
    }

    /**
     * Passes the nested ProblemCheckResult.DataBean.CheckBean class, so the loader targets that
     * inner type rather than the outer ProblemCheckResult.
     */
    fun getCheckUser(params: OkHttpRequestParams?, callback: OnResponseCallback<ProblemCheckResult.DataBean.CheckBean>?) {
        httpRequestLoader.postFormParseRequest("shopweb-check/dbviewshop/getCheckUsersByDbViewShopId", params,
                ProblemCheckResult.DataBean.CheckBean::class.java, callback)
    }

    fun getUsersForProblem(params: OkHttpRequestParams?, callback: OnResponseCallback<List<ProblemUserInfoBean>>) {
        httpRequestLoader.postFormParseRequest("shopweb-check/dbviewshop/getUsersForProblem", params,
                ProblemUserInfoBean::class.java, callback)
    }

    /**
     * Posts to saveToProblemSS, a different route from saveProblem's saveToProblem; choose the
     * method by the server route that is wanted.
     */
    fun saveProblems(params: OkHttpRequestParams?, callback: OnResponseCallback<String>?) {
        httpRequestLoader.postFormParseRequest("shopweb-check/problem/saveToProblemSS", params, callback)
    }

    /**
     * Together with deleteDataManage below, this covers get and delete on customizeProblemSearch.
     * The get passes ProblemDataManage as the element class for a list result.
     */
    fun getDataManage(params: OkHttpRequestParams?, callback: OnResponseCallback<List<ProblemDataManage>>?) {
        httpRequestLoader.postFormParseRequest("shopweb-check/customizeProblemSearch/get", params, ProblemDataManage::class.java,
                callback)
    }

    fun deleteDataManage(params: OkHttpRequestParams?, callback: OnResponseCallback<String>?) {
        httpRequestLoader.postFormParseRequest("shopweb-check/customizeProblemSearch/delete", params, callback)
    }

    /**
     * Pairs with extendCheck below on the problemExtend routes. Both path strings must match the
     * server routes character for character, including the spelling of checkExsit.
     */
    fun createProblemExtend(params: OkHttpRequestParams?, callback: OnResponseCallback<String>?) {
        httpRequestLoader.postFormParseRequest("shopweb-check/problemExtend/create", params, callback)
    }

    fun extendCheck(params: OkHttpRequestParams?, callback: OnResponseCallback<String>?) {
        httpRequestLoader.postFormParseRequest("shopweb-check/problemExtend/checkExsit", params, callback)
    }

    /**
     * A GET on the openApi route; any token arrives only as the callback's String.
     */
    fun getAccessToken(params: OkHttpRequestParams?, callback: OnResponseCallback<String>?) {
        httpRequestLoader.getFormParseRequest("shopweb-check/openApi/getAccessToken", params, callback)
    }

    fun getTags(params: OkHttpRequestParams?, callback: OnResponseCallback<List<ProblemTagBean>>?) {
        httpRequestLoader.postFormParseRequest("shopweb-check/tag/getTags", params, ProblemTagBean::class.java, callback)
    }

    fun getProblemSource(params: OkHttpRequestParams?, callback: OnResponseCallback<String>?) {
        httpRequestLoader.getFormParseRequest("shopweb-check/problem/getProblemSource", params, callback)
    }

    /**
     * Combines an OnResponseCallback2 with a List type and the element class
     * ProblemDeferAuditBean; getProblemDeferAuditDetail below fetches one record with its own
     * class.
     */
    fun getProblemDeferAudit(params: OkHttpRequestParams?, callback: OnResponseCallback2<List<ProblemDeferAuditBean>>?) {
        httpRequestLoader.postFormParseRequest("shopweb-check/problemExtend/getList", params,
                ProblemDeferAuditBean::class.java, callback)
    }

    fun getProblemDeferAuditDetail(params: OkHttpRequestParams?, callback: OnResponseCallback<ProblemDeferAuditDetailBean>?) {
        httpRequestLoader.postFormParseRequest("shopweb-check/problemExtend/getOne", params, ProblemDeferAuditDetailBean::class.java,
                callback)
    }

    /**
     * operateExtend and getProblemExtendCount finish the problemExtend group. The first is a POST,
     * the second a GET, and both are typed only as String.
     */
    fun operateExtend(params: OkHttpRequestParams?, callback: OnResponseCallback<String>?) {
        httpRequestLoader.postFormParseRequest("shopweb-check/problemExtend/operate", params, callback)
    }

    fun getProblemExtendCount(params: OkHttpRequestParams?, callback: OnResponseCallback<String>?) {
        httpRequestLoader.getFormParseRequest("shopweb-check/problemExtend/getCount", params, callback)
    }

    /**
     * A GET that passes ProblemBean as the element class for a list result.
     */
    fun getMergeProblem(params: OkHttpRequestParams?, callback: OnResponseCallback<List<ProblemBean>>) {
        httpRequestLoader.getFormParseRequest("shopweb-check/problem/getMergeProblems", params, ProblemBean::class.java, callback)
    }

    fun getCreateLivePhoto(params: OkHttpRequestParams?, callback: OnResponseCallback<String>?) {
        httpRequestLoader.getFormParseRequest("shopweb-check/common-config/getCreateLivePhoto", params, callback)
    }

    /**
     * Calls the store-plan service. The parse class passed is PlanNameBean, while the callback is
     * typed OnResponseCallback2<PLanRecord>.
     */
    fun getPlanTaskList(params: OkHttpRequestParams?, callback: OnResponseCallback2<PLanRecord>) {
        httpRequestLoader.getFormParseRequest("store-plan/check/storePlan/getStorePlanNameList", params, PlanNameBean::class.java, callback)
    }

    /**
     * The route pages its results; any page values must be supplied in params, since nothing here
     * adds them.
     */
    fun getInspectionCaptureList(params: OkHttpRequestParams?, callback: OnResponseCallback2<List<InspectionCaptureBean>>) {
        httpRequestLoader.postFormParseRequest("shopweb-check/task/getTaskByPage", params, InspectionCaptureBean::class.java,
                callback)
    }

    fun getUsersProblemRelated(params: OkHttpRequestParams?, callback: OnResponseCallback<List<ProblemRelatedBean>>) {
        httpRequestLoader.postFormParseRequest("shopweb-check/dbviewshop/getProblemRelated", params, ProblemRelatedBean::class.java,
                callback)
    }

    fun hasForwardReview(params: OkHttpRequestParams?, callback: OnResponseCallback<String>?) {
        httpRequestLoader.getFormParseRequest("shopweb-check/problemExtend/hasForwardReview", params, callback)
    }

    /**
     * This method and getProblemCCUserLimit read common-config routes through GET and leave the
     * values as Strings for the caller to interpret.
     */
    fun getProblemCreateUserLimit(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.getFormParseRequest("shopweb-check/common-config/getProblemCreateUserLimit", params, callback)
    }

    fun getProblemCCUserLimit(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.getFormParseRequest("shopweb-check/common-config/getProblemCcUserLimit", params, callback)
    }

    fun addNewTag(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("shopweb-check/tag/saveOrUpdate", params, callback)
    }

    /**
     * Targets the aicheck-service route and passes AiProblemLog as the element class.
     */
    fun getAiProblemLog(params: OkHttpRequestParams?, callback: OnResponseCallback<List<AiProblemLog>>) {
        httpRequestLoader.postFormParseRequest("aicheck-service/api/aicheck/taskLog/v1/getProblemLogDetailList", params, AiProblemLog::class.java, callback)
    }

    /**
     * Posts to problem/claim; rejectClaim below uses problem/rejectClaim. These are separate
     * routes from the claimReform calls above.
     */
    fun submitClaim(params: OkHttpRequestParams?, callback: OnResponseCallback<*>?) {
        httpRequestLoader.postFormParseRequest("shopweb-check/problem/claim", params, callback)
    }

    fun rejectClaim(params: OkHttpRequestParams?, callback: OnResponseCallback<*>?) {
        httpRequestLoader.postFormParseRequest("shopweb-check/problem/rejectClaim", params, callback)

    }

    /**
     * Whatever the method name suggests, the request goes to problem/reform.
     */
    fun completeStudy(params: OkHttpRequestParams?, callback: OnResponseCallback<*>?) {
        httpRequestLoader.postFormParseRequest("shopweb-check/problem/reform", params, callback)
    }

    /**
     * A GET on problem/isFinished with a star-projected callback, so no result type is fixed here.
     */
    fun getProblemTaskComplete(params: OkHttpRequestParams?, callback: OnResponseCallback<*>?) {
        httpRequestLoader.getFormParseRequest("shopweb-check/problem/isFinished", params, callback)
    }

    /**
     * The only call to the shop-inspection service; it passes InspItem as the element class.
     */
    fun getAiInspectItem(params: OkHttpRequestParams?, callback: OnResponseCallback<List<InspItem>>?) {
        httpRequestLoader.postFormParseRequest("shop-inspection/ai/suggustInspItem", params, InspItem::class.java, callback)
    }

    fun deleteComment(params: OkHttpRequestParams?, callback: OnResponseCallback<*>?) {
        httpRequestLoader.postFormParseRequest("shopweb-check/evaluationDialog/deleteComment", params, callback)
    }

    /**
     * The only path taken from a constant, DataManager.Store.GET_ALL_DEPARTMENT_TYPE, rather than
     * a literal; changing that constant changes this request.
     */
    fun getStoreType(params: OkHttpRequestParams?, callback: OnResponseCallback<List<ProblemFilterData>>) {
        httpRequestLoader.getFormParseRequest(DataManager.Store.GET_ALL_DEPARTMENT_TYPE, params, ProblemFilterData::class.java,
                callback)
    }

    /**
     * Draft read and write form a pair. The read is a GET parsed into ProblemDraft, and
     * saveRecordDraft posts the draft with a String result.
     */
    fun getRecordDraft(params: OkHttpRequestParams?, callback: OnResponseCallback<ProblemDraft>) {
        httpRequestLoader.getFormParseRequest("shopweb-check/problemTempRecord/get", params, ProblemDraft::class.java,
                callback)
    }

    fun saveRecordDraft(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("shopweb-check/problemTempRecord/save", params, callback)
    }

    /**
     * This method and those below up to getItemRectDetail post to check-report rectDashboard
     * routes. Routes with a model pass its class; the rest leave their results as String for the
     * caller to parse.
     */
    fun getDataOverview(params: OkHttpRequestParams?, callback: OnResponseCallback<ProblemDataAnalysis>) {
        httpRequestLoader.postFormParseRequest("check-report/rectDashboard/statusDistribution", params,
                ProblemDataAnalysis::class.java, callback)
    }

    fun getShopSummary(params: OkHttpRequestParams?, callback: OnResponseCallback<ProblemShopSummaryBean>) {
        httpRequestLoader.postFormParseRequest("check-report/rectDashboard/summary", params, ProblemShopSummaryBean::class.java,
                callback)
    }

    fun getDataSource(params: OkHttpRequestParams?, callback: OnResponseCallback<ProblemDataSource>) {
        httpRequestLoader.postFormParseRequest("check-report/rectDashboard/sourceDistribution", params,
                ProblemDataSource::class.java, callback)
    }

    /**
     * Passes the element class for a list, as do getUserRectNumRank and getCheckItemRank below.
     */
    fun getRectRankNum(params: OkHttpRequestParams?, callback: OnResponseCallback<List<ProblemShopRank>>) {
        httpRequestLoader.postFormParseRequest("check-report/rectDashboard/deptRectNumRank", params,
                ProblemShopRank::class.java, callback)
    }

    /**
     * Both consume-rank calls, for departments and for users, are typed only as String, so no
     * model parsing is requested here.
     */
    fun getReformConsumeRank(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("check-report/rectDashboard/deptReformConsumeRank", params, callback)
    }

    fun getUserReformConsumeRank(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("check-report/rectDashboard/userReformConsumeRank", params, callback)
    }

    fun getUserRectNumRank(params: OkHttpRequestParams?, callback: OnResponseCallback<List<ProblemUserItem>>) {
        httpRequestLoader.postFormParseRequest("check-report/rectDashboard/userRectNumRank", params,
                ProblemUserItem::class.java, callback)
    }

    fun getCheckItemRank(params: OkHttpRequestParams?, callback: OnResponseCallback<List<ProblemCheckItem>>) {
        httpRequestLoader.postFormParseRequest("check-report/rectDashboard/itemRectNumRank", params,
                ProblemCheckItem::class.java, callback)
    }


    /**
     * Posts to rectCompleteNum; only the method name mentions 48 hours, and the path adds no time
     * limit itself.
     */
    fun getOver48hRect(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("check-report/rectDashboard/rectCompleteNum", params, callback)
    }


    /**
     * This and the next three detail calls cover department, organisation, user and item, and
     * return String.
     */
    fun getDeptRectDetail(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("check-report/rectDashboard/deptRectDetail", params, callback)
    }


    fun getOrgRectDetail(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("check-report/rectDashboard/orgRectDetail", params, callback)
    }

    fun getUserRectDetail(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("check-report/rectDashboard/userRectDetail", params, callback)
    }


    fun getItemRectDetail(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("/check-report/rectDashboard/itemRectDetail", params, callback)
    }

    /**
     * Loads the problem list from getProblemsApp as a String; no class token is passed, so any
     * parsing is up to the caller.
     */
    fun getProblemList(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("shopweb-check/problem/getProblemsApp", params, callback)
    }

    /**
     * Posts to rect/modifyLog and delivers the log as a String.
     */
    fun problemModifyLog(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("shopweb-check/rect/modifyLog", params, callback)

    }

    /**
     * 删除帮扶反馈记录
     */
    fun deleteHelpRecord(params: OkHttpRequestParams?, callback: OnResponseCallback<String>?) {
        // Posts to the storeVisitTask support route; the callback may be null.
        httpRequestLoader.postFormParseRequest("shopweb-check/storeVisitTask/support/deleteHelpRecord", params, callback)
    }

    companion object {
        /**
         * Used as the KLog tag by rejectToClaim and findConfigClaim.
         */
        private const val TAG = "PromOperateApi"
        /**
         * Renames the property's JVM getter to instanceValue so that it does not clash with the
         * explicit getInstance() below on the companion class.
         */
        @get:JvmName("instanceValue")
        val instance: PromOperateApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            // With the SYNCHRONIZED lazy mode, the first access runs this constructor under a
            // lock, so threads that arrive at the same time all get the same object.
            PromOperateApi()
        }
        /**
         * Exposes getInstance() as a static method on PromOperateApi, so Java callers need no
         * Companion reference.
         */
        @JvmStatic
        fun getInstance(): PromOperateApi = instance
    }
}
