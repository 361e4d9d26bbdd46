/*
 * Wraps the store-patrol backend as one method per request, plus a reverse-geocoding helper built
 * on the AMap search SDK. Most methods take params the caller has already built and hand a path,
 * those params, sometimes a model class, and the caller's callback to httpRequestLoader's get,
 * post or put helpers. A few methods build their own params or JSON body, and three bypass the
 * loader through OkHttpRequest.post or OkDataRequest.dataRequest. The class is a lazily created
 * singleton, and its only mutable state is the GeocodeSearch shared by every geocoding call.
 * Nothing here requires calls in a set order, except that commitLiveTask posts a tracking event
 * before its request starts.
 */
package com.teldatro.api.cruiseapi

import android.content.Context

import com.alibaba.fastjson.JSONObject
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.BaseApi
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnPlatformCallback
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.OnResponseStringCallback
import com.teldatro.api.data.DataManager
import com.teldatro.event.TrackReportEvent
import com.teldatro.model.MoreInfoBean
import com.teldatro.model.StoreWithDeviceInfo
import com.teldatro.model.approve.JourneyItem
import com.teldatro.model.cruise.AdversieObj
import com.teldatro.model.cruise.AiDailyEventCountChangeItem
import com.teldatro.model.cruise.AiExecuteRecord
import com.teldatro.model.cruise.AiLogEventPage
import com.teldatro.model.cruise.AiLogEventSimple
import com.teldatro.model.cruise.AppendixHistoryBean
import com.teldatro.model.cruise.AssistProblemDetailBean
import com.teldatro.model.cruise.CheckAllowBatchSyncMatchVo
import com.teldatro.model.cruise.CheckAndProblemAppData
import com.teldatro.model.cruise.CruiseBartenderDviceBean
import com.teldatro.model.cruise.CruiseEnter
import com.teldatro.model.cruise.CruiseFavorShopBean
import com.teldatro.model.cruise.CruiseLiveTaskResult
import com.teldatro.model.cruise.CruiseObjectTypeBean
import com.teldatro.model.cruise.CruiseOverviewEvaluationBean
import com.teldatro.model.cruise.CruiseOverviewProblemBean
import com.teldatro.model.cruise.CruisePlanShopBean
import com.teldatro.model.cruise.CruiseScene
import com.teldatro.model.cruise.CruiseScoreTrendBean
import com.teldatro.model.cruise.CruiseShopHistoryResult
import com.teldatro.model.cruise.CruiseShopInformationBean
import com.teldatro.model.cruise.CruiseTask
import com.teldatro.model.cruise.CruiseTaskBean
import com.teldatro.model.cruise.CruiseTemplateResult
import com.teldatro.model.cruise.FavorShopBean
import com.teldatro.model.cruise.InspectionPlanBean
import com.teldatro.model.cruise.MutualProposeBean
import com.teldatro.model.cruise.MutualProposeDetailBean
import com.teldatro.model.cruise.MyCruiseShopHistoryListResult
import com.teldatro.model.cruise.PersonTalkInfo
import com.teldatro.model.cruise.PlanTaskBean
import com.teldatro.model.cruise.ProblemTaskNameBean
import com.teldatro.model.cruise.QuickPhrase
import com.teldatro.model.cruise.ShopManagerResult
import com.teldatro.model.cruise.StorePlanUnDoBean
import com.teldatro.model.cruise.SubscribeEntity
import com.teldatro.model.cruise.TaskMessageBean
import com.teldatro.model.cruise.WdzMsgBean
import com.teldatro.model.cruise.coordinate.Cooperator
import com.teldatro.model.cruise.shakes.SceneryBean
import com.teldatro.model.cruise.video.CustomEvent
import com.teldatro.model.problem.ProblemCategoryDetailListObj
import com.teldatro.model.problem.ProblemCategoryListObj
import com.teldatro.model.storehome.BottomImageModel
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.DevicesSets
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.StoreDataModel
import com.teldatro.model.ungroup.User
import com.teldatro.result.CommonObj
import com.teldatro.result.CruiseDeleteSubscribeBean
import com.teldatro.result.CruiseSelectSubscribeBean
import com.teldatro.result.CruiseSubscribeChangeBean
import com.teldatro.result.CruiseSubscribeListBean
import com.teldatro.result.NearByShopsObj
import com.teldatro.result.RecordBean
import com.teldatro.result.ReportMessage
import com.teldatro.result.ShareInfoResult
import com.teldatro.result.ShopListObj
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils

import org.greenrobot.eventbus.EventBus

/**
 * The private constructor makes the companion's lazy instance the only way to get this class.
 * Methods hold no per-call state, so one instance serves every screen. The exception is
 * geocodeSearch, which every caller shares.
 */
class CruiseShopApi private constructor() : BaseApi() {

    /**
     * Null until the first getGeocodeSearch call, then reused for the life of the singleton. It
     * keeps a reference to the Context passed on that first call.
     */
    private var geocodeSearch: GeocodeSearch? = null
    /**
     * 通过经纬度得到位置名称
     */
    @Throws(AMapException::class)
    fun getGeocodeSearch(
        context: Context?,
        latitude: Double,
        longitude: Double,
        callback: (regeocodeAddressName: String?) -> Unit
    ) {
        // The search object is created only once. Later calls reuse it and ignore the Context they
        // pass, so the first caller's Context stays held by the singleton.
        if (geocodeSearch == null) {
            geocodeSearch = GeocodeSearch(context)
        }

        // The single shared instance holds one listener, and each call installs a new one. If a
        // second call arrives before the first result returns, that result goes to the newer
        // callback.
        geocodeSearch?.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult?, code: Int) {
                // The result code is not checked. The callback gets the formatted address, or null
                // when the result or its address is null, so callers must treat null as "no name
                // available".
                callback.invoke(result?.regeocodeAddress?.formatAddress)
            }

            // Left empty because this helper only issues reverse queries, so forward-geocoding
            // results never arrive.
            override fun onGeocodeSearched(result: GeocodeResult?, code: Int) {

            }
        })
        // Builds a reverse query for the given point, with a 100f search radius and AMap's own
        // coordinate system. Points from another coordinate system must be converted before they
        // are passed in.
        val query = RegeocodeQuery(
            LatLonPoint(latitude, longitude),
            100f,
            GeocodeSearch.AMAP
        )
        // Returns at once. The name comes later through the listener above, so callers must not
        // expect a value when this method returns.
        geocodeSearch?.getFromLocationAsyn(query)
    }


    /**
     * Records a share of an advertisement. A blank advertisementId skips the request entirely and
     * reports nothing to the caller. shareType is not checked and is sent even when null.
     */
    fun calShareAction(cycleContext: HttpCycleContext?, advertisementId: String?, shareType: String?) {
        if (StringUtils.isBlank(advertisementId)) {
            return
        }
        // The params are bound to the caller's HttpCycleContext, unlike the helpers below that
        // build params with no context.
        val params = OkHttpRequestParams(cycleContext)
        params.addBodyParameter("advertisementId", advertisementId)
        params.addBodyParameter("shareType", shareType)
        // A null callback makes this fire-and-forget: success or failure of the update is never
        // reported.
        httpRequestLoader.postFormParseRequest("/teldatro-super-manage/Advertisement/updateAdvertisementShare", params, null)
    }

    /**
     * Same guard and fire-and-forget post as calShareAction, but only the advertisementId is sent
     * and the click endpoint is hit.
     */
    fun calShareClick(cycleContext: HttpCycleContext?, advertisementId: String?) {
        if (StringUtils.isBlank(advertisementId)) {
            return
        }
        val params = OkHttpRequestParams(cycleContext)
        params.addBodyParameter("advertisementId", advertisementId)
        httpRequestLoader.postFormParseRequest("/teldatro-super-manage/Advertisement/updateAdvertisementClick", params, null)
    }

    //获取联合巡店列表
    fun getUnionInvitedList(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<List<Cooperator>?>
    ) {
        // Cooperator::class.java is passed so the loader has the element type for the
        // List<Cooperator> callback. The request is a GET form request.
        httpRequestLoader.getFormParseRequest(
            "shopweb-check/coordinateInsp/getInvitedCooperators",
            params,
            Cooperator::class.java,
            callback
        )
    }

    /**
     * Hands a raw fastjson JSONObject callback straight to the loader with no model class, so the
     * caller reads the ongoing-task fields itself.
     */
    fun getStoreVisitOngoingTask(
        params: OkHttpRequestParams?,
        callback: BaseHttpRequestCallback<JSONObject>
    ) {
        httpRequestLoader.getFormParseRequest(
            "shopweb-check/storeVisitTask/ongoingTask",
            params,
            callback
        )
    }

    /**
     * Same raw JSONObject pattern as getStoreVisitOngoingTask, against the work-mode matching
     * endpoint.
     */
    fun matchStoreVisitWorkMode(
        params: OkHttpRequestParams?,
        callback: BaseHttpRequestCallback<JSONObject>
    ) {
        httpRequestLoader.getFormParseRequest(
            "shopweb-check/storeVisitTask/matchStoreWorkMode",
            params,
            callback
        )
    }

    /**
     * Fetches the cooperators who can still be invited. No model class is passed, so the callback
     * is typed as String.
     */
    fun getAvaliableCoList(params: OkHttpRequestParams?, callback: OnResponseCallback<String?>) {
        httpRequestLoader.getFormParseRequest(
            "shopweb-check/coordinateInsp/getAvailableCooperators",
            params,
            callback
        )
    }

    /**
     * Invitation is posted. Unlike its neighbours, this path begins with a slash; it goes to the
     * same loader helper.
     */
    fun InviteCoordinate(params: OkHttpRequestParams?, callback: OnResponseCallback<String?>) {
        httpRequestLoader.postFormParseRequest("/shopweb-check/coordinateInsp/invite", params, callback)
    }

    /**
     * Posts removal of a cooperator identified by whatever the caller placed in params.
     */
    fun removeCooperator(params: OkHttpRequestParams?, callback: OnResponseCallback<String?>) {
        httpRequestLoader.postFormParseRequest("shopweb-check/coordinateInsp/remove", params, callback)
    }

    /**
     * Posts the coordinated inspection's submission. Like the other coordinateInsp calls, the
     * callback is typed as String.
     */
    fun submitCooperator(params: OkHttpRequestParams?, callback: OnResponseCallback<String?>) {
        httpRequestLoader.postFormParseRequest("shopweb-check/coordinateInsp/submit", params, callback)
    }

    /**
     * Posts the start of a coordinated inspection with a String-typed callback.
     */
    fun startCooperator(params: OkHttpRequestParams?, callback: OnResponseCallback<String?>) {
        httpRequestLoader.postFormParseRequest("shopweb-check/coordinateInsp/start", params, callback)
    }

    /**
     * Acceptance goes out as a GET form request, while invite, remove, submit and start above are
     * posted.
     */
    fun acceptCoordinate(params: OkHttpRequestParams?, callback: OnResponseCallback<String?>) {
        httpRequestLoader.getFormParseRequest("shopweb-check/coordinateInsp/accept", params, callback)
    }

    /**
     * Posts to the mutual propose path with any OnResponseCallback. mutualPropose further down
     * posts to the same path without the leading slash and with a String callback.
     */
    fun propose(params: OkHttpRequestParams?, callback: OnResponseCallback<*>?) {
        httpRequestLoader.postFormParseRequest("/shopweb-check/mutual/propose", params, callback)
    }

    /**
     * Takes the broader BaseHttpRequestCallback, which may be null. mutualGrant below posts to the
     * mutual grant path with a typed OnResponseCallback<String>.
     */
    fun grant(params: OkHttpRequestParams?, callback: BaseHttpRequestCallback<*>?) {
        httpRequestLoader.postFormParseRequest("/shopweb-check/mutual/grant", params, callback)
    }

    /**
     * Fetches pending proposals by GET. No model class is passed, so the callback's type argument
     * is left open.
     */
    fun proposeList(params: OkHttpRequestParams?, callback: OnResponseCallback<*>?) {
        httpRequestLoader.getFormParseRequest("/shopweb-check/mutual/propose/todo", params, callback)
    }

    /**
     * The three task-item list calls differ only in endpoint: unqualified here, qualified and
     * disabled below. Each passes no model class and expects a List<Any?>.
     */
    fun postUnQualifiedList(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<List<Any?>?>
    ) {
        httpRequestLoader.postFormParseRequest(
            "shopweb-check/live-check-task-model/getUnqualifiedDbViewsByTaskId",
            params,
            callback
        )
    }

    /**
     * Same request shape as postUnQualifiedList, returning the qualified items for the task in
     * params.
     */
    fun postQualifiedList(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<List<Any?>?>
    ) {
        httpRequestLoader.postFormParseRequest(
            "shopweb-check/live-check-task-model/getQualifiedDbViewsByTaskId",
            params,
            callback
        )
    }

    /**
     * Same request shape as the two above, against the endpoint for disabled items.
     */
    fun postUnFitList(params: OkHttpRequestParams?, callback: OnResponseCallback<List<Any?>?>) {
        httpRequestLoader.postFormParseRequest(
            "shopweb-check/live-check-task-model/getDisabledDbViewsByTaskId",
            params,
            callback
        )
    }

    /**
     * This overload is picked when the caller passes an OnResponseCallback<String?>. The overload
     * below, taking a DataRequestListener, hits the same endpoint but returns a parsed result.
     */
    fun createLiveCheckTask(params: OkHttpRequestParams?, callback: OnResponseCallback<String?>) {
        httpRequestLoader.postFormParseRequest(
            "shopweb-check/live-check-task-model/createLiveCheckTaskNew",
            params,
            callback
        )
    }

    /**
     * The same task creation, answered as a parsed CruiseCreateLiveTaskResult (for the patrol
     * repository's suspend calls).
     */
    fun createLiveCheckTask(
        params: OkHttpRequestParams?,
        listener: com.oblaria.okhttplib.okhttp.DataRequestListener<com.teldatro.model.cruise.CruiseCreateLiveTaskResult>
    ) {
        // Builds an absolute URL from RsGenerator's base URL plus a path with no leading slash.
        // The base URL string must therefore end with a slash, or the two parts run together. The
        // null argument is passed through unchanged.
        com.oblaria.okhttplib.okhttp.OkDataRequest.dataRequest(
            com.teldatro.model.cruise.CruiseCreateLiveTaskResult::class.java,
            null,
            listener,
            com.teldatro.retrofits.RsGenerator.getInstance().baseUrl().toString() +
                "shopweb-check/live-check-task-model/createLiveCheckTaskNew",
            params
        )
    }

    /**
     * Submits a live check task.
     */
    fun commitLiveTask(params: OkHttpRequestParams?, callback: BaseHttpRequestCallback<*>) {
        // The TrackReportEvent is posted on the default EventBus before the request starts.
        // Subscribers therefore hear about every commit attempt, including ones whose request
        // later fails.
        EventBus.getDefault().post(TrackReportEvent(3))
        httpRequestLoader.postFormParseRequest(
            "shopweb-check/live-check-task-model/commitLiveTask",
            params,
            callback
        )
    }

    /**
     * Posts the task summary and returns the raw response string through a
     * StringHttpRequestCallback.
     */
    fun saveSummary(
        params: OkHttpRequestParams?,
        callback: StringHttpRequestCallback
    ) {
        httpRequestLoader.postFormParseRequest(
            "shopweb-check/live-check-task-model/saveSummary",
            params,
            callback
        )
    }

    /**
     * Deletes a report message. The OnResponseStringCallback receives the response as text.
     */
    fun removeItem(params: OkHttpRequestParams?, callback: OnResponseStringCallback) {
        httpRequestLoader.postFormParseRequest(
            "shopweb-check/report-message/deleteReportMessage",
            params,
            callback
        )
    }

    // this use for save live check points
    fun saveLiveCheckPoints(params: OkHttpRequestParams?, callback: OnResponseCallback<*>) {
        // Posts the caller-built checkpoint params. The wildcard callback leaves the response type
        // to the caller.
        httpRequestLoader.postFormParseRequest(
            "shopweb-check/live-check-task-model/saveLiveCheckPoints",
            params, callback
        )
    }

    /**
     * 保存巡检项所有记录的接口(为防止接口超时, 超时时间设置为约10分钟)
     * @param params
     * @param callback
     */
    fun saveLiveCheckAll(params: OkHttpRequestParams?, callback: OnResponseCallback<*>) {
        // Reaches the same syncRecord/v1 path as batchCheckItems, but passes 601000 as the
        // timeout. Read in milliseconds, as the existing note implies, that is 600 seconds plus 1
        // second, just over ten minutes. batchCheckItems uses the loader's default.
        httpRequestLoader.postFormParseRequest(
            "shopweb-check/live-check-task-model/syncRecord/v1",
            params, 601000, callback
        )
    }

    /**
     * Fetches the task score summary used after completion, with a wildcard callback.
     */
    fun getTaskCompleteInfo(params: OkHttpRequestParams?, callback: OnResponseCallback<*>) {
        httpRequestLoader.postFormParseRequest(
            "shopweb-check/live-check-task-model/showLiveTaskScoreV2",
            params, callback
        )
    }

    fun getCruiseADInfo(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<List<AdversieObj>>
    ) {
        // AdversieObj is passed as the element type for the list of advertisements shown in the
        // cruise screens.
        httpRequestLoader.postFormParseRequest(
            "/teldatro-super-manage/Advertisement/getAdvertisementsApp",
            params, AdversieObj::class.java, callback
        )
    }

    /**
     * 更新临时巡店的内容数据
     * @param params
     * @param callback
     */
    fun updateLiveCheck(
        params: OkHttpRequestParams?,
        callback: StringHttpRequestCallback
    ) {
        // Passes false as the loader's leading boolean, as addCaseAnalysis and cancelCaseAnalysis
        // also do. The path begins with a slash.
        httpRequestLoader.postFormParseRequest(
            false,
            "/shopweb-check/live-check-task-model/updateCheckTask/v1",
            params,
            callback
        )
    }

    /**
     * 添加案例删析
     * @param params
     * @param callback
     */
    fun addCaseAnalysis(
        params: OkHttpRequestParams?,
        callback: StringHttpRequestCallback
    ) {
        // saveIssueLight and dropIssueLight below form a pair: this call adds the mark and the
        // next removes it, both with the false leading flag and a string callback.
        httpRequestLoader.postFormParseRequest(
            false,
            "shopweb-check/issueLight/saveIssueLight",
            params,
            callback
        )
    }

    /**
     * 取消案例删析
     * @param params
     * @param callback
     */
    fun cancelCaseAnalysis(
        params: OkHttpRequestParams?,
        callback: StringHttpRequestCallback
    ) {
        // Removes the mark added by addCaseAnalysis, using the same request shape.
        httpRequestLoader.postFormParseRequest(
            false,
            "shopweb-check/issueLight/dropIssueLight",
            params,
            callback
        )
    }

    /**
     * Nearby-shop lookup returning a typed list of ShopListObj through OnResponseCallback2.
     * postLocationShop2 posts to the same path but asks for a single NearByShopsObj.
     */
    fun postLocationShop(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback2<List<ShopListObj>?>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/teldatro-organize/departments/getNearbyShops",
            params, ShopListObj::class.java, callback
        )
    }

    fun postLocationValidate(params: OkHttpRequestParams?, callback: OnResponseCallback<*>) {
        // Passes ShopListObj as the model class even though the callback is a wildcard, so the
        // loader still receives a concrete type for the scope check.
        httpRequestLoader.postFormParseRequest(
            "teldatro-organize/departments/queryWithInScopeByDepId",
            params, ShopListObj::class.java, callback
        )
    }

    fun getShopManager(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback2<List<ShopManagerResult>?>
    ) {
        // Returns the shop managers as a list of ShopManagerResult through OnResponseCallback2.
        httpRequestLoader.postFormParseRequest(
            "shopweb-check/dbviewshop/getShopManager",
            params, ShopManagerResult::class.java, callback
        )
    }

    /**
     * 获取店铺拍照打卡的配置
     * @param params
     * @param callback
     */
    fun getShopSignInPhoto(
        params: OkHttpRequestParams?,
        callback: StringHttpRequestCallback
    ) {
        // Returns the sign-in photo configuration as a raw string; parsing is left to the caller.
        httpRequestLoader.postFormParseRequest(
            "/shopweb-check/signInPhotoConfig/get",
            params,
            callback
        )
    }

    fun checkTimeInBusinessTime(
        params: OkHttpRequestParams?,
        callback: OnResponseStringCallback
    ) {
        // GET request that checks a time against a department's business hours. The answer reaches
        // the caller as a string.
        httpRequestLoader.getFormParseRequest(
            "/teldatro-organize/businessTimes/checkTimeInBusinessTimeByDepId",
            params,
            callback
        )
    }

    fun getDeviceList(params: OkHttpRequestParams?, callback: OnResponseCallback<List<Device>>) {
        // GET request returning the department's devices, with Device as the element type.
        httpRequestLoader.getFormParseRequest(
            "/teldatro-device/device-new/deptDeviceList",
            params, Device::class.java, callback
        )
    }

    /**
     * Takes no params from the caller.
     */
    fun getRandomCheckConfig(callback: OnResponseCallback<List<SceneryBean>>) {
        // Creates empty params with no HttpCycleContext, so this request is not tied to any
        // caller's lifecycle.
        val params = OkHttpRequestParams()
        httpRequestLoader.postFormParseRequest(
            "shopweb-check/live-check-task-model/getRandomCheckConfig",
            params,
            SceneryBean::class.java,
            callback
        )
    }

    /**
     * Saves the random-check scene selection, sending ids and the exclude flag as two body fields.
     */
    fun setRandomCheckConfig(ids: String?, exclude: Int?, callback: OnResponseCallback<*>) {
        val params = OkHttpRequestParams()
        // ids are sent exactly as given, including null.
        params.addBodyParameter("value", ids)
        // Int? has a toString that never fails. A null exclude is sent as the text "null", and
        // exclude = 1 is sent as "1".
        params.addBodyParameter("exclude", exclude.toString())
        httpRequestLoader.postFormParseRequest(
            "shopweb-check/live-check-task-model/saveRandomCheckConfig",
            params,
            callback
        )
    }

    /**
     * Builds a JSON body from depIds and the cached user's group before requesting devices grouped
     * by department.
     */
    fun getShopDeviceListNew(depIds: String?, callback: OnResponseCallback<List<DevicesSets>?>) {
        val params = OkHttpRequestParams()
        val user: User? = LoginUtils.getCachedUser()
        // The body is built by string interpolation, so depIds must already be comma-separated
        // JSON values. For example, depIds "12,34" and groupId 7 become
        // {depIds:[12,34],groupId:7}. A null user yields groupId:null, and a null depIds yields
        // depIds:[null]. Keys are unquoted, so this relies on fastjson accepting that form.
        params.applicationJson(
            JSONObject.parseObject("{depIds:[$depIds],groupId:${user?.groupId}}")
        )
        // DevicesSets is the element type here. getShopDeviceListNewLite posts the same body to
        // the same endpoint but parses the elements as StoreWithDeviceInfo.
        httpRequestLoader.postFormParseRequest(
            "/teldatro-device/device-new/getDevicesNewVoListByDepIds",
            params,
            DevicesSets::class.java,
            callback
        )
    }

    /**
     * Same request as getShopDeviceListNew. Only the model class differs, so callers choose the
     * lighter StoreWithDeviceInfo shape.
     */
    fun getShopDeviceListNewLite(
        depIds: String?,
        callback: OnResponseCallback<List<StoreWithDeviceInfo>?>
    ) {
        val params = OkHttpRequestParams()
        val user: User? = LoginUtils.getCachedUser()
        // Same interpolated body and the same input rules as getShopDeviceListNew: depIds are
        // inserted raw between brackets, and the group id may be null.
        params.applicationJson(
            JSONObject.parseObject("{depIds:[$depIds],groupId:${user?.groupId}}")
        )
        httpRequestLoader.postFormParseRequest(
            "/teldatro-device/device-new/getDevicesNewVoListByDepIds",
            params,
            StoreWithDeviceInfo::class.java,
            callback
        )
    }

    /**
     * Posts the enter-task request. No model class is passed even though the callback is typed as
     * CruiseEnter.
     */
    fun getCruiseEnter(params: OkHttpRequestParams?, callback: OnResponseCallback<CruiseEnter?>) {
        httpRequestLoader.postFormParseRequest(
            "shopweb-check/live-check-task-model/enterCheckTask",
            params, callback
        )
    }

    /**
     * Returns the task currently in progress. It shares the CruiseLiveTaskResult callback type
     * with getCruiseLiveTaskDetail but uses a different endpoint.
     */
    fun getCruiseLiveTask(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<CruiseLiveTaskResult?>
    ) {
        httpRequestLoader.postFormParseRequest(
            "shopweb-check/live-check-task-model/getLiveTaskInProgress",
            params, callback
        )
    }

    /**
     * Fetches a task by the id the caller places in params, reusing the in-progress result type.
     */
    fun getCruiseLiveTaskDetail(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<CruiseLiveTaskResult?>
    ) {
        httpRequestLoader.postFormParseRequest(
            "shopweb-check/live-check-task-model/getTaskDetailById",
            params, callback
        )
    }

    /**
     * CruiseTask is passed as the element type for the list of in-progress tasks.
     */
    fun getCruiseLiveTaskList(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<List<CruiseTask>?>
    ) {
        httpRequestLoader.postFormParseRequest(
            "shopweb-check/live-check-task-model/getTaskListInProgress",
            params, CruiseTask::class.java, callback
        )
    }

    /**
     * Fetches plan tasks from the store-plan service rather than shopweb-check, with PlanTaskBean
     * elements.
     */
    fun getPlanLiveTaskList(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<List<PlanTaskBean>?>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/store-plan/open/getPlanByWindows",
            params, PlanTaskBean::class.java, callback
        )
    }

    /**
     * Check-log history through OnResponseCallback2, with CruiseShopHistoryResult as the element
     * type.
     */
    fun getHistoryList(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback2<List<CruiseShopHistoryResult>>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/shopweb-check/checkLog/get",
            params, CruiseShopHistoryResult::class.java, callback
        )
    }

    /**
     * The current user's own check log, parsed as one MyCruiseShopHistoryListResult page object
     * rather than a list.
     */
    fun getMyHistoryList(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<MyCruiseShopHistoryListResult>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/shopweb-check/myCheckLog/list",
            params, MyCruiseShopHistoryListResult::class.java, callback
        )
    }

    /**
     * 检测任务计划是否可以重复提交
     */
    fun checkStorePlanRepeatSubmit(params: OkHttpRequestParams?, callback: OnResponseCallback<String?>) {
        // Issued as a GET form request, and the answer comes back as a string.
        httpRequestLoader.getFormParseRequest("store-plan/check/storePlan/checkStorePlanRepeatSubmit", params, callback)
    }

    /**
     * Journey summary by GET. The callback is nullable and untyped.
     */
    fun getJourneySummary(params: OkHttpRequestParams?, callback: OnResponseCallback<*>?) {
        httpRequestLoader.getFormParseRequest("/shopweb-check/liveCheckTaskJourney/summary", params, callback)
    }

    /**
     * The same JourneyItem class serves here as the element type of a list.
     */
    fun getJourneyList(params: OkHttpRequestParams?, callback: OnResponseCallback<List<JourneyItem>?>?) {
        httpRequestLoader.getFormParseRequest("/shopweb-check/liveCheckTaskJourney/getJourney", params, JourneyItem::class.java, callback)
    }

    /**
     * The same JourneyItem class as getJourneyList, but here the callback expects a single item:
     * the recorded path.
     */
    fun getJourneyPath(params: OkHttpRequestParams?, callback: OnResponseCallback<JourneyItem?>?) {
        httpRequestLoader.getFormParseRequest("/shopweb-check/liveCheckTaskJourney/getJourneyPath", params, JourneyItem::class.java, callback)
    }

    /**
     * Parent view shops as SubscribeEntity elements through OnResponseCallback2.
     * getParentViewShopList further down posts to this path with a different model class.
     */
    fun postParentList(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback2<List<SubscribeEntity?>?>
    ) {
        httpRequestLoader.postFormParseRequest(
            "shopweb-check/dbviewshop/getParentViewShopList",
            params, SubscribeEntity::class.java, callback
        )
    }

    /**
     * Saves the user's parent view shop selection, with a CommonObj-typed callback.
     */
    fun saveUserParentShopList(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<CommonObj?>
    ) {
        httpRequestLoader.postFormParseRequest(
            "shopweb-check/dbviewshop/saveUserParentViewShopList",
            params, callback
        )
    }

    /**
     * getCheckTemplatesApp and getCheckTemplatesAppPrivilege both pass CruiseTemplateResult but
     * hit different endpoints. This one lists the templates available to the patrol app.
     */
    fun getCheckTemplatesApp(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<*>
    ) {
        httpRequestLoader.postFormParseRequest(
            "shopweb-check/live-check-task-model/getCheckTemplatesApp",
            params, CruiseTemplateResult::class.java, callback
        )
    }

    /**
     * 获取数据查询可见的模板
     */
    fun getCheckTemplatesAppPrivilege(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<*>
    ) {
        // Same model and wildcard callback as getCheckTemplatesApp, against the
        // template-visibility endpoint.
        httpRequestLoader.postFormParseRequest(
            "shopweb-check/checkTemplate/getDataQueryVisibilityTemplate",
            params, CruiseTemplateResult::class.java, callback
        )
    }

    fun getParentViewShopByTemplateId(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<List<SubscribeEntity>?>?
    ) {
        // Parent view shops filtered by the template id in params, as a nullable list of
        // SubscribeEntity.
        httpRequestLoader.postFormParseRequest(
            "shopweb-check/live-check-task-model/getParentViewShopByTemplateId",
            params, SubscribeEntity::class.java, callback
        )
    }

    fun findStatisticsOfTaskApp(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback2<List<CheckAndProblemAppData?>?>?
    ) {
        // Passes true as the loader's leading boolean, as the report-message and subscription
        // calls below also do.
        httpRequestLoader.postFormParseRequest(
            true,
            "shopweb-check/live-check-temp-report-model/findStatisticsOfTaskApp",
            params, CheckAndProblemAppData::class.java, callback
        )
    }

    /**
     * Report messages with the true flag, parsed with ReportMessage.
     */
    fun getCruisePresentationList(params: OkHttpRequestParams?, callback: OnResponseCallback<*>?) {
        httpRequestLoader.postFormParseRequest(
            true,
            "shopweb-check/report-message/getReportMessage", params,
            ReportMessage::class.java, callback
        )
    }

    /**
     * Also passes ReportMessage as the model, so the status-update response is handed to the
     * loader with that type.
     */
    fun updateMessageStatus(params: OkHttpRequestParams?, callback: OnResponseCallback<*>?) {
        httpRequestLoader.postFormParseRequest(
            true,
            "shopweb-check/report-message/updateMessageStatus", params,
            ReportMessage::class.java, callback
        )
    }

    /**
     * Returns share info for a report as a ShareInfoResult through the nullable
     * OnResponseCallback2.
     */
    fun getShareInfo(params: OkHttpRequestParams?, callback: OnResponseCallback2<ShareInfoResult?>?) {
        httpRequestLoader.postFormParseRequest(
            true,
            "shopweb-check/report-message/getReportShareInfo", params,
            ShareInfoResult::class.java, callback
        )
    }

    /**
     * 获取分享链接信息
     * @param callback
     */
    fun getShareInfoWithDayLimit(
        params: OkHttpRequestParams?,
        callback: StringHttpRequestCallback
    ) {
        // Creates a shareable resource and returns the raw response text, using the true leading
        // flag.
        httpRequestLoader.postFormParseRequest(
            true,
            "/shopweb-check/share/createShareResource",
            params,
            callback
        )
    }

    /**
     * The only PUT helper. The caller supplies the full path as url, and the response is typed as
     * String.
     */
    fun sendPutRequest(
        url: String?,
        params: OkHttpRequestParams?,
        callback: BaseHttpRequestCallback<String>
    ) {
        // String::class.java is passed so the loader returns the body as text to the
        // BaseHttpRequestCallback<String>.
        httpRequestLoader.putFormParseRequest(url, params, String::class.java, callback)
    }

    fun getSubscribeList(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback2<List<CruiseSubscribeListBean>>?
    ) {
        // Subscription tasks, with CruiseSubscribeListBean as the element type and the true
        // leading flag.
        httpRequestLoader.postFormParseRequest(
            true,
            "shopweb-check/report-subscription-task/querySubscriptionTaskList",
            params,
            CruiseSubscribeListBean::class.java,
            callback
        )
    }

    fun addSubscribe(params: OkHttpRequestParams?, callback: OnPlatformCallback<String?>?) {
        // 60 * 1000 sits in the same position as the timeout argument in saveLiveCheckAll, giving
        // 60000, one minute if read in milliseconds. The model class is CruiseSubscribeChangeBean,
        // while the OnPlatformCallback is typed as String?.
        httpRequestLoader.postFormParseRequest(
            true,
            "shopweb-check/report-subscription-task/saveReportSubscriptionTask", params, 60 * 1000,
            CruiseSubscribeChangeBean::class.java, callback
        )
    }

    fun deleteSubscribe(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<CruiseDeleteSubscribeBean>?
    ) {
        // Deletion uses the false leading flag, unlike add and list, and is parsed as
        // CruiseDeleteSubscribeBean.
        httpRequestLoader.postFormParseRequest(
            false,
            "shopweb-check/report-subscription-task/deleteReportSubscriptionTask", params,
            CruiseDeleteSubscribeBean::class.java, callback
        )
    }

    fun selectSubscribe(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<CruiseSelectSubscribeBean>?
    ) {
        // Loads one subscription task by id, from the temp-report service path rather than
        // report-subscription-task.
        httpRequestLoader.postFormParseRequest(
            false,
            "shopweb-check/live-check-temp-report-model/findReportSubscriptionTaskById", params,
            CruiseSelectSubscribeBean::class.java, callback
        )
    }

    /**
     * Posts to the same nearby-shop path as postLocationShop. Here no class is passed and the
     * callback expects one NearByShopsObj.
     */
    fun postLocationShop2(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<NearByShopsObj?>
    ) {
        // Without a model class argument, the loader gets only the callback's declared type to
        // work from.
        httpRequestLoader.postFormParseRequest(
            "/teldatro-organize/departments/getNearbyShops",
            params, callback
        )
    }

    /**
     * calShopInspection and calShopLocation both post caller-built params with an untyped,
     * nullable callback.
     */
    fun calShopInspection(params: OkHttpRequestParams?, callback: OnResponseCallback<*>?) {
        httpRequestLoader.postFormParseRequest(
            "shopweb-check/live-check-task-model/calShopInspection",
            params, callback
        )
    }

    /**
     * Records a midway location during a task; the position is whatever the caller put in params.
     */
    fun calShopLocation(params: OkHttpRequestParams?, callback: OnResponseCallback<*>?) {
        httpRequestLoader.postFormParseRequest(
            "shopweb-check/liveCheckTaskMidwayLocation/addLocation",
            params, callback
        )
    }

    /**
     * 获取未完成的巡店计划消息
     * @param callback
     */
    fun getUnDoStorePlanMsg(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<StorePlanUnDoBean>?
    ) {
        // Uses the organize message service with StorePlanUnDoBean as the model.
        httpRequestLoader.postFormParseRequest(
            "teldatro-organize/message/getUnDoStorePlanMsg",
            params, StorePlanUnDoBean::class.java, callback
        )
    }

    /**
     * 合并巡检模式
     * @param params
     * @param callback
     */
    fun mergeCheckMode(
        params: OkHttpRequestParams?,
        callback: StringHttpRequestCallback?
    ) {
        // Merges check modes and returns the raw response through a nullable string callback.
        httpRequestLoader.postFormParseRequest(
            "shopweb-check/live-check-task-model/LiveCheckTaskMerger",
            params,
            callback
        )
    }

    //    VR热点图热点
    fun getHeartMap(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<List<BottomImageModel>>?
    ) {
        // Fetches device hotspots from the hotspot service, with BottomImageModel as the element
        // type.
        httpRequestLoader.postFormParseRequest(
            "shopweb-hotspot/hotspot/getDeviceHotspots",
            params,
            BottomImageModel::class.java, callback
        )
    }

    /**
     * 获取待办消息的对象类型
     * @param params
     * @param callback
     */
    fun getUndoneMessageObjectType(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback2<List<CruiseObjectTypeBean?>?>?
    ) {
        // Object types of pending messages, as a nullable list of CruiseObjectTypeBean.
        httpRequestLoader.postFormParseRequest(
            "teldatro-organize/message/getUndoneMessageObjectType",
            params, CruiseObjectTypeBean::class.java, callback
        )
    }

    /**
     * 获取任务详情
     * @param params
     * @param callback
     */
    fun getCruiseTaskDetail(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback2<CruiseTaskBean?>?
    ) {
        // Task detail from the inspection-plan service, parsed as one CruiseTaskBean.
        httpRequestLoader.postFormParseRequest(
            "/inspection-plan/task/detail",
            params, CruiseTaskBean::class.java, callback
        )
    }

    fun getRecordsForXundian(
        params: OkHttpRequestParams?, callback: OnResponseCallback<String?>?
    ) {
        // Calls the aicheck execution records path and hands the body back as a string.
        httpRequestLoader.postFormParseRequest(
            "api/aicheck/execution/record/v1/getRecordsForXundian",
            params, callback
        )
    }

    /**
     * Introspection counterpart of getCruiseLiveTask. It returns the same CruiseLiveTaskResult
     * type from the introspection-task endpoint.
     */
    fun getIntrospectionInProgress(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<CruiseLiveTaskResult>
    ) {
        httpRequestLoader.postFormParseRequest(
            "shopweb-check/introspection-task-model/getIntrospectionInProgress",
            params, callback
        )
    }

    /**
     * Creates an introspection task. The new task's data comes back as a string.
     */
    fun createIntrospectionTask(params: OkHttpRequestParams?, callback: OnResponseCallback<String?>) {
        httpRequestLoader.postFormParseRequest(
            "shopweb-check/introspection-task-model/createIntrospectionTask",
            params, callback
        )
    }

    /**
     * Unlike commitLiveTask, this commit posts no TrackReportEvent before sending.
     */
    fun commitIntrospectionTask(params: OkHttpRequestParams?, callback: BaseHttpRequestCallback<*>) {
        httpRequestLoader.postFormParseRequest(
            "shopweb-check/introspection-task-model/commitIntrospectionTask",
            params,
            callback
        )
    }

    fun getTaskByMessageId(
        params: OkHttpRequestParams?,
        callback: BaseHttpRequestCallback<TaskMessageBean>
    ) {
        // Looks up the task behind a message, typed as TaskMessageBean on the broader
        // BaseHttpRequestCallback.
        httpRequestLoader.postFormParseRequest(
            "shopweb-check/checkReport/getTaskByMessageId",
            params,
            TaskMessageBean::class.java,
            callback
        )
    }

    /**
     * getNewProfileByMessageId and getNewProfileDispose both return raw strings, from checkReport
     * and from the temp-report service respectively.
     */
    fun getNewProfileByMessageId(params: OkHttpRequestParams?, callback: StringHttpRequestCallback?) {
        httpRequestLoader.postFormParseRequest(
            "shopweb-check/checkReport/getNewProfile",
            params,
            callback
        )
    }

    /**
     * Loads the temp report profile for the task id in params, as a raw string.
     */
    fun getNewProfileDispose(
        params: OkHttpRequestParams?,
        callback: StringHttpRequestCallback?
    ) {
        httpRequestLoader.postFormParseRequest(
            "shopweb-check/live-check-temp-report-model/getLiveCheckTempReportProfileByTaskId",
            params,
            callback
        )
    }

    /**
     * Posts to the same path as getDepartmentNoObject. This one supplies StoreDataModel as the
     * model class.
     */
    fun getDepartment(
        params: OkHttpRequestParams?,
        callback: BaseHttpRequestCallback<*>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/teldatro-organize/enterpriseConfigureTag/getDepartmentAndConfigureList",
            params,
            StoreDataModel::class.java,
            callback
        )
    }

    /**
     * Same endpoint as getDepartment, but without a model class, so the caller receives the body
     * as a string.
     */
    fun getDepartmentNoObject(
        params: OkHttpRequestParams?,
        callback: BaseHttpRequestCallback<String?>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/teldatro-organize/enterpriseConfigureTag/getDepartmentAndConfigureList",
            params,
            callback
        )
    }

    // 话术建议
    fun getSuggest(params: OkHttpRequestParams?, callback: OnResponseCallback<CruiseBartenderDviceBean?>) {
        // Wording suggestions from the check-report service, parsed as CruiseBartenderDviceBean.
        httpRequestLoader.postFormParseRequest(
            "/check-report/suggest/getSuggest",
            params, CruiseBartenderDviceBean::class.java, callback
        )
    }

    /**
     * Favourite departments, returned as a string for the caller to parse.
     */
    fun getFavorDepartment(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<String?>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/teldatro-organize/departments/getFavorDepartment",
            params,
            callback
        )
    }

    /**
     * Departments by the ids in params, with FavorShop as the element type.
     */
    fun getDepartmentList(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<List<FavorShop>?>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/teldatro-organize/feign/department/getDepartmentByIds",
            params, FavorShop::class.java, callback
        )
    }

    /**
     * Store plans parsed as one CruisePlanShopBean through OnResponseCallback2.
     */
    fun getPlanList(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback2<CruisePlanShopBean?>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/store-plan/open/getPlanList",
            params, CruisePlanShopBean::class.java, callback
        )
    }

    /**
     * 获取任务计划的信息
     * @param params
     * @param callback
     */
    fun getInspectionPlanList(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback2<InspectionPlanBean?>
    ) {
        // Task plan info from the inspection-plan service, parsed as one InspectionPlanBean.
        httpRequestLoader.postFormParseRequest(
            "/inspection-plan/task/getPlanList",
            params, InspectionPlanBean::class.java, callback
        )
    }

    /**
     * Creation times for the departments in params, as a mutable list of nullable
     * CruiseFavorShopBean.
     */
    fun getDepCreateList(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<MutableList<CruiseFavorShopBean?>?>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/teldatro-organize/departments/getDepCreateTimeByIds",
            params, CruiseFavorShopBean::class.java, callback
        )
    }

    /**
     * Paged favourite departments by GET. One page is returned as a FavorShopBean.
     */
    fun getFavorDepartmentByPageList(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<FavorShopBean?>
    ) {
        httpRequestLoader.getFormParseRequest(
            "/teldatro-organize/departments/getFavorDepartmentByPage",
            params, FavorShopBean::class.java, callback
        )
    }

    //获取总巡店未完成问题数量
    fun getUnfinishedProblems(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<CruiseOverviewProblemBean?>
    ) {
        // Returns the overview's unfinished-problem figures as one CruiseOverviewProblemBean.
        httpRequestLoader.postFormParseRequest(
            "/shopweb-check/overview/getUnfinishedProblems",
            params, CruiseOverviewProblemBean::class.java, callback
        )
    }

    //获取评价排行
    fun getEvaluationRank(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback2<MutableList<CruiseOverviewEvaluationBean?>?>
    ) {
        // Evaluation ranking as a mutable list of nullable CruiseOverviewEvaluationBean through
        // OnResponseCallback2.
        httpRequestLoader.postFormParseRequest(
            "/check-report/rank/getEvaluationRank",
            params, CruiseOverviewEvaluationBean::class.java, callback
        )
    }

    /**
     * Returns the last live check date as a string; the callback may be null.
     */
    fun getLastLiveCheckDate(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<String?>?
    ) {
        httpRequestLoader.postFormParseRequest(
            "/shopweb-check/live-check-task-model/getLastLiveCheckDate",
            params, callback
        )
    }

    /**
     * 分页获取信息报告
     * @param params
     * @param callback
     */
    fun getInformationReport(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<String>?
    ) {
        // Posts the paging params and returns the page as a raw string.
        httpRequestLoader.postFormParseRequest(
            "/shopweb-check/informationReport/page",
            params, callback
        )
    }

    /**
     * The path comes from DataManager.PendingMsg rather than a literal, so changing that constant
     * moves this request.
     */
    fun getMessageByClassify(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback2<List<WdzMsgBean>>?
    ) {
        httpRequestLoader.getFormParseRequest(
            DataManager.PendingMsg.GET_UNDONE_MSG,
            params,
            WdzMsgBean::class.java,
            callback
        )
    }

    /**
     * Posts a message update to the organize service. The response comes back as a string.
     */
    fun updateMsg(params: OkHttpRequestParams?, callback: OnResponseCallback<String>?) {
        httpRequestLoader.postFormParseRequest(
            "teldatro-organize/message/updateMessage",
            params, callback
        )
    }

    /**
     * Shop status by GET, parsed as one CruiseShopInformationBean.
     */
    fun getShopInformation(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<CruiseShopInformationBean>?
    ){
        httpRequestLoader.getFormParseRequest(
            "/teldatro-organize/departments/getShopStatus",
            params,
            CruiseShopInformationBean::class.java,
            callback
        )

    }

    /**
     * Posts to get department content, with MoreInfoBean as the element type.
     */
    fun getDepContent(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<List<MoreInfoBean>>?
    ){
        httpRequestLoader.postFormParseRequest(
            "teldatro-organize/departmentConfigure/getDepContentByDepId",
            params, MoreInfoBean::class.java, callback
        )
    }

    /**
     * Recent score trend by GET, with CruiseScoreTrendBean as the element type.
     */
    fun getAvgScore(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<List<CruiseScoreTrendBean>>
    ){
        httpRequestLoader.getFormParseRequest(
            "check-report/checkTaskResultDetail/recent30DaysAvgScore",
            params, CruiseScoreTrendBean::class.java, callback
        )
    }

    /**
     * Posts to the plain syncRecord path. saveLiveCheckAll and batchCheckItems use the
     * syncRecord/v1 path instead.
     */
    fun syncRecord(params: OkHttpRequestParams?,callback: OnResponseCallback<String>?){
        httpRequestLoader.postFormParseRequest(
            "shopweb-check/live-check-task-model/syncRecord",
            params, callback
        )
    }

    // 任务模式 - 根据参数返回该任务的批量上传巡检项配置
    fun checkAllowBatchSyncMatchTask(params: OkHttpRequestParams?,callback: OnResponseCallback<CheckAllowBatchSyncMatchVo>?){
        // GET request whose answer is parsed as CheckAllowBatchSyncMatchVo.
        httpRequestLoader.getFormParseRequest(
            "shopweb-check/checkAllowBatchSyncConfig/matchTask",
            params, CheckAllowBatchSyncMatchVo::class.java, callback
        )
    }

    //获取最近提交的总结记录
    fun getRecentSummary(params: OkHttpRequestParams?,callback: OnResponseCallback<List<String>>?){
        // No model class is passed, even though the callback expects a List<String>.
        httpRequestLoader.getFormParseRequest(
            "shopweb-check/live-check-task-model/getRecentSummary",
            params,
            callback
        )
    }

    //快捷用语列表(查询任务下快捷用语列表)
    fun getQuickPhrasesByCheckTaskId(params: OkHttpRequestParams?, callback: OnResponseCallback<List<QuickPhrase>>?){
        // QuickPhrase is passed as the element type for the task's phrase list.
        httpRequestLoader.getFormParseRequest(
            "shopweb-check/quickPhrasesConfig/getQuickPhrasesByCheckTaskId",
            params,
            QuickPhrase::class.java,
            callback
        )
    }

    //获取巡店主任务名称
    fun getTaskInfo(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback2<List<ProblemTaskNameBean>>?
    ){
        // Task names through OnResponseCallback2, with ProblemTaskNameBean elements.
        httpRequestLoader.postFormParseRequest(
            "shopweb-check/checkLog/getTaskInfo",
            params, ProblemTaskNameBean::class.java, callback
        )
    }

    //获取记录转发链接
    fun getSharedInfo(params: OkHttpRequestParams?,callback: OnResponseCallback<String>?){
        // Returns the record's share link information as a string.
        httpRequestLoader.postFormParseRequest(
            "shopweb-check/live-check-record-model/getSharedInfo",
            params, callback
        )
    }

    /**
     * Same syncRecord/v1 path as saveLiveCheckAll, but without the 601000 timeout, so large
     * batches get the loader's default timeout.
     */
    fun batchCheckItems(params: OkHttpRequestParams?,callback:OnResponseCallback<String>?){
        httpRequestLoader.postFormParseRequest(
            "shopweb-check/live-check-task-model/syncRecord/v1",
            params,
            callback
        )
    }

    /**
     * Group preset scenes, with CruiseScene as the element type.
     */
    fun getCruiseScene(params: OkHttpRequestParams?,callback:OnResponseCallback<List<CruiseScene>>?){
        httpRequestLoader.postFormParseRequest(
            "/shopweb-check/preset/getGroupPresetList",
            params, CruiseScene::class.java, callback
        )
    }

    /**
     * Short videos for a task by GET, as a nullable list of nullable RecordBean.
     */
    fun getCruiseVideoDownList(params: OkHttpRequestParams?, callback:OnResponseCallback<List<RecordBean?>?>?){
        httpRequestLoader.getFormParseRequest(
            "shopweb-check/short-videos-model/getVideosByTask",
            params, RecordBean::class.java, callback
        )
    }



    /**
     * Like getMessageByClassify, the path comes from a DataManager constant.
     */
    fun getCruiseReward(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<String?>?
    ){
        httpRequestLoader.getFormParseRequest(
            DataManager.Store.GET_CRUISE_REWARD,
            params, callback
        )
    }

    /**
     * Store plan type for the expand id in params, returned as a string.
     */
    fun getStorePlanType(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<String?>?
    ) {
        httpRequestLoader.postFormParseRequest("store-plan/check/storePlan/getStorePlanByExpandId", params, callback)
    }

    //查询历史记录下的附录项
    fun getAppendixHistory(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<AppendixHistoryBean>?
    ) {
        // Appendix items for a task's history, parsed as one AppendixHistoryBean.
        httpRequestLoader.postFormParseRequest("shopweb-check/live-check-task-model/getTaskHistoryAppendix", params, AppendixHistoryBean::class.java, callback)
    }

    /**
     * revokeCommit and invalidTask each post one action on a task and return the answer as a
     * string.
     */
    fun revokeCommit(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<String?>?
    ) {
        httpRequestLoader.postFormParseRequest("shopweb-check/live-check-task-model/revokeCommitToEdit", params, callback)
    }

    /**
     * Posts the invalidation of a task that has not been submitted.
     */
    fun invalidTask(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<String?>?
    ) {
        httpRequestLoader.postFormParseRequest("shopweb-check/live-check-task-model/invalidNotSubmittedTask", params, callback)
    }

    /**
     * One of the few methods whose params are non-null. The request is a GET.
     */
    fun getRecentProlem(
        params: OkHttpRequestParams,
        callback: OnResponseStringCallback
    ){
        httpRequestLoader.getFormParseRequest(
            "shopweb-check/live-check-task-model/getRecentProlem",
            params, callback
        )
    }

    /**
     * Also requires non-null params. It posts to the comment service, and no model class is passed
     * for the PersonTalkInfo callback.
     */
    fun inspectionItemCustomReviewsAnalyze(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<PersonTalkInfo?>?
    ){
        httpRequestLoader.postFormParseRequest(
            "dc-comment-server/inspectionItem/inspectionItemCustomReviewsAnalyze",
            params, callback
        )
    }


    /**
     * getMonthUnqualified and getQuarterUnqualified differ only in period and return the body as a
     * string.
     */
    fun getMonthUnqualified(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<String?>?
    ) {
        httpRequestLoader.postFormParseRequest("shopweb-check/problem/getThisMonthUnqualified", params, callback)
    }

    /**
     * Quarter counterpart of getMonthUnqualified.
     */
    fun getQuarterUnqualified(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<String?>?
    ) {
        httpRequestLoader.postFormParseRequest("shopweb-check/problem/getThisQuarterUnqualified", params, callback)
    }

    /**
     * Passes ProblemCategoryDetailListObj as the model class while the callback stays a wildcard.
     */
    fun getSingleCheckTemplate(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<*>
    ) {
        httpRequestLoader.postFormParseRequest("shopweb-check/checkTemplate/getSingleCheckTemplate", params, ProblemCategoryDetailListObj::class.java, callback)
    }

    // 获取推荐门店列表
    fun getRecommendShopList(json: JSONObject, callback: StringHttpRequestCallback?) {
        // Fresh params with no HttpCycleContext; the body comes entirely from the json argument.
        val params = OkHttpRequestParams()
        params.applicationJson(json)
        OkHttpRequest.post("teldatro-organize/departmentAndDevice/getNewRecommendShopList", params, callback)
    }

    /**
     * 更新巡店相关配置
     */
    fun setInspectionConfig(key: String, value: Any?, callback: StringHttpRequestCallback?) {
        val params = OkHttpRequestParams()
        val json = JSONObject()
        json["configKey"] = key
        // value is typed Any?, so it is put into the fastjson object as given, whether a string,
        // number or boolean.
        json["configValue"] = value
        params.applicationJson(json)
        OkHttpRequest.post("shopweb-check/common-config/updateCommonConfig",params,callback)
    }

    /**
     * Returns the task's time record as a string.
     */
    fun getCheckTime(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<String?>
    ) {
        httpRequestLoader.postFormParseRequest("shopweb-check/liveCheckTaskTime/getTimeByTaskId", params, callback)
    }

    /**
     * 保存抓拍图片
     *
     * @param params
     * @param callback
     */
    fun saveSnapPictrue(
        params: OkHttpRequestParams?,
        callback: StringHttpRequestCallback?
    ) {
        // Snapshot pictures are sent through OkHttpRequest.post with the caller's params, not
        // through httpRequestLoader.
        OkHttpRequest.post("shopweb-check/problem/saveSnapPictrue", params, callback)
    }

    fun getParentViewShopList(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback2<*>
    ) {
        // Same path as postParentList, but ProblemCategoryListObj is the model class.
        httpRequestLoader.postFormParseRequest("shopweb-check/dbviewshop/getParentViewShopList", params, ProblemCategoryListObj::class.java, callback)
    }

    // 添加定制化事件
    fun addCustomEvent(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<String>
    ) {
        // Custom events are added, updated and deleted with String callbacks, while paging below
        // returns a CustomEvent.
        httpRequestLoader.postFormParseRequest("shopweb-check/checkCustomEvent/add", params, callback)
    }

    // 分页获取定制事件
    fun getCustomEvent(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<CustomEvent>
    ) {
        // One page of custom events, parsed as a CustomEvent object.
        httpRequestLoader.postFormParseRequest("shopweb-check/checkCustomEvent/page", params, CustomEvent::class.java, callback)
    }

    // 修改定制事件
    fun updateCustomEvent(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<String>
    ) {
        // Posts the caller's updated event fields.
        httpRequestLoader.postFormParseRequest("shopweb-check/checkCustomEvent/update", params, callback)
    }

    // 删除定制事件
    fun deleteCustomEvent(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<String>
    ) {
        // Deletion goes out as a GET form request, unlike add and update, which are posted.
        httpRequestLoader.getFormParseRequest("shopweb-check/checkCustomEvent/delete", params, callback)
    }

    //按天展示每日事件总数
    fun getDailyAiEventCountByCheckItem(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<List<AiDailyEventCountChangeItem>>
    ) {
        // The aicheck calls below all post to aicheck-service. This one returns daily counts as
        // AiDailyEventCountChangeItem elements.
        httpRequestLoader.postFormParseRequest(
            "aicheck-service/api/aicheck/logEvent/v1/getDailyEventCountByCheckItem",
            params,
            AiDailyEventCountChangeItem::class.java,
            callback
        )
    }

    //巡检结果列表
    fun getRecordList(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<AiExecuteRecord>
    ) {
        // getRecordList and getProblemFeedbackRecordList share AiExecuteRecord as the result type
        // but use different taskLog endpoints.
        httpRequestLoader.postFormParseRequest(
            "aicheck-service/api/aicheck/taskLog/v1/getRecordList",
            params,
            AiExecuteRecord::class.java,
            callback
        )
    }

    /**
     * 问题反馈 - 巡检结果列表
     *
     */
    fun getProblemFeedbackRecordList(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<AiExecuteRecord>
    ) {
        // Feedback-filtered record list with the same AiExecuteRecord result type as
        // getRecordList.
        httpRequestLoader.postFormParseRequest(
            "aicheck-service/api/aicheck/taskLog/v1/problemFeedbackRecordList",
            params,
            AiExecuteRecord::class.java,
            callback
        )
    }

    //按条件获取某一类事件（分页）
    fun getAiEventPageByCheckItem(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<AiLogEventPage>
    ) {
        // One page of events, parsed as a single AiLogEventPage.
        httpRequestLoader.postFormParseRequest(
            "aicheck-service/api/aicheck/logEvent/v1/getEventPageByCheckItem",
            params,
            AiLogEventPage::class.java,
            callback
        )
    }

    //按照id获取事件详情
    fun getAiEventSimpleDetailList(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<List<AiLogEventSimple>>
    ) {
        // Simple event details for the ids in params, with AiLogEventSimple as the element type.
        httpRequestLoader.postFormParseRequest(
            "aicheck-service/api/aicheck/logEvent/v1/getEventSimpleDetailList",
            params,
            AiLogEventSimple::class.java,
            callback
        )
    }

    fun generateAiEventStreamImage(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<String>
    ) {
        // Asks the service to build an image for an event stream. The answer comes back as a
        // string.
        httpRequestLoader.postFormParseRequest(
            "aicheck-service/api/aicheck/logEventStream/v1/generateImageForEventStream",
            params,
            callback
        )
    }

    fun analyzeMedia(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        // Posts media for analysis and returns the result as a string.
        httpRequestLoader.postFormParseRequest("shopweb-check/aiMediaAnalyze/analyzeMedia", params, callback)
    }

    //创建联合互巡申请
    fun mutualPropose(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<String>
    ) {
        // Same mutual propose path as propose, without the leading slash and with a String
        // callback.
        httpRequestLoader.postFormParseRequest(
            "shopweb-check/mutual/propose",
            params,
            callback
        )
    }

    //取消联合互巡申请
    fun mutualProposeCancel(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<String>
    ) {
        // Cancels a pending proposal identified in params.
        httpRequestLoader.postFormParseRequest(
            "shopweb-check/mutual/propose/cancel",
            params,
            callback
        )
    }

    //发起方：查询申请中的授权记录
    fun mutualProposeApplying(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<List<MutualProposeBean>>
    ) {
        // mutualProposeApplying and mutualProposeGranted both return MutualProposeBean lists,
        // split by authorisation state.
        httpRequestLoader.postFormParseRequest(
            "shopweb-check/mutual/propose/applying",
            params,
            MutualProposeBean::class.java,
            callback
        )
    }

    //发起方：查询已授权的记录
    fun mutualProposeGranted(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<List<MutualProposeBean>>
    ) {
        // Granted counterpart of mutualProposeApplying.
        httpRequestLoader.postFormParseRequest(
            "shopweb-check/mutual/propose/granted",
            params,
            MutualProposeBean::class.java,
            callback
        )
    }

    //被授权方：授权
    fun mutualGrant(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<String>
    ) {
        // Same grant path as grant, but with a typed OnResponseCallback<String> callback.
        httpRequestLoader.postFormParseRequest(
            "shopweb-check/mutual/grant",
            params,
            callback
        )
    }

    //发起方：查询联合互巡授权详情
    fun mutualProposeDetail(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<MutualProposeDetailBean>
    ) {
        // Detail of one proposal, parsed as a MutualProposeDetailBean.
        httpRequestLoader.postFormParseRequest(
            "shopweb-check/mutual/propose/detail",
            params,
            MutualProposeDetailBean::class.java,
            callback
        )
    }

    //获取助力问题详情
    fun getAssistProblemDetail(params: OkHttpRequestParams?,callback: OnResponseCallback<AssistProblemDetailBean>?){
        // GET request for assist problem detail, parsed as an AssistProblemDetailBean.
        httpRequestLoader.getFormParseRequest(
            "shopweb-check/storeVisitTask/support/unqualifiedItems/detail",
            params,
            AssistProblemDetailBean::class.java,
            callback
        )
    }

    //保存助力记录
    fun saveHelpRecord(params: OkHttpRequestParams?, callback: OnResponseCallback<String>?){
        // saveHelpRecord and updateHelpRecord post to sibling support endpoints with identical
        // shapes.
        httpRequestLoader.postFormParseRequest(
            "shopweb-check/storeVisitTask/support/saveHelpRecord",
            params,
            callback
        )
    }

    //更新助力记录
    fun updateHelpRecord(params: OkHttpRequestParams?, callback: OnResponseCallback<String>?){
        // Updates a help record saved earlier through saveHelpRecord.
        httpRequestLoader.postFormParseRequest(
            "shopweb-check/storeVisitTask/support/updateHelpRecord",
            params,
            callback
        )
    }

    fun dispatchCreateCheck(params: OkHttpRequestParams?, callback: OnResponseCallback<String>?) {
        // Posts to the inspection-plan dispatch check path with a leading slash. The answer comes
        // back as a string.
        httpRequestLoader.postFormParseRequest(
            "/inspection-plan/dispatch/create/check",
            params,
            callback
        )
    }

    companion object {

        /**
         * Compile-time constant, usable as a log tag from both Kotlin and Java.
         */
        const val TAG = "CruiseShopApi"

        /**
         * The SYNCHRONIZED lazy delegate builds the instance once even under concurrent first
         * access. The JvmName rename keeps the property's generated getter from clashing with the
         * explicit getInstance function below.
         */
        @get:JvmName("instanceValue")
        val instance: CruiseShopApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED){
            CruiseShopApi()
        }
        /**
         * Gives Java callers a static CruiseShopApi.getInstance() that returns the same lazy
         * instance Kotlin code reaches through instance.
         */
        @JvmStatic
        fun getInstance(): CruiseShopApi = instance
    }

}
