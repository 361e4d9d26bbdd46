/*
 * Loads the data behind a home screen's sections and routes taps on its module entries. The
 * sections are user columns, shop reports, banners, recent and subscribed modules, favorite shops,
 * the nearest shop, recently watched devices, course materials, today's to-dos and the course
 * config. Each public loader sends one HTTP request and parses a JSON envelope: it checks the
 * "isError" flag, reads the "data" field, and passes a success flag with the parsed result to an
 * IMainBodyView callback. Every delivery goes through view?., so a null view skips it.
 * getCommonFunction can hand its list to getSubscriptionModules, which merges and delivers once.
 * moduleJump picks a web view or module switch from ManagerItem fields, then may log a statistics
 * point through addCommonPoint.
 */
package com.dallalix.teldatro.ui.fragment.presenter

import android.app.Activity
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpMethod
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.dallalix.teldatro.BaseApplication
import com.dallalix.teldatro.R
import com.dallalix.teldatro.ui.fragment.iview.IMainBodyView
import com.dallalix.teldatro.utils.ModuleSwitchUtils
import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.api.OkHttpApiManager
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.commonapi.CommonApi
import com.teldatro.api.shopreport.ShopReportApi
import com.teldatro.api.shopreport.ShopReportParamsSet
import com.teldatro.api.sign.SignApi
import com.teldatro.api.sign.SignParamsSet
import com.teldatro.lib_base_setting.bean.HomeUserColumns
import com.teldatro.lib_data_board.model.RecentWatchDevices
import com.teldatro.lib_data_board.model.TodayTodoModel
import com.teldatro.lib_data_board.model.UserCourseConfig
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_statistic.utils.PointUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.shopreport.ShopReportListModel
import com.teldatro.model.train.MaterialCommonBean
import com.teldatro.model.ungroup.Advertisements
import com.teldatro.model.ungroup.BannerDetails
import com.teldatro.model.ungroup.CrmHrAppInfo
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.ShopPaperDetails
import com.teldatro.result.GetLocationShopResultBean
import com.teldatro.result.ManagerItem
import com.teldatro.result.ManagerSubscriptionItem
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.webview.WebViewIntentUtils
import org.json.JSONObject
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator

/**
 * Keeps no fields of its own, so the loaders do not depend on each other and can be called in any
 * order; each result reaches the view when its own request completes.
 */
class MainBodyPresenter : BaseMvpPresenter<IMainBodyView>() {

    /**
     * Left empty because every loader builds its own params and callback per call, so there is
     * nothing to prepare ahead of time.
     */
    override fun initialize() {

    }

    /**
     * Reports true only when the envelope's isError is false; an onSuccessError or onFailure
     * callback reports false with a null list.
     */
    fun getUserColumns() {
        OkHttpRequest.get("teldatro-privilege/app-home-column/getUserColumns", object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                if (!JSONObject(data).optBoolean("isError")) {
                    // fastjson reads the "data" field as a JSON array of HomeUserColumns.
                    val list = JSON.parseArray(JSONObject(data).optString("data"), HomeUserColumns::class.java)
                    view?.onGetUserColumns(true, list)
                } else {
                    view?.onGetUserColumns(false, null)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onGetUserColumns(false, null)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onGetUserColumns(false, null)
            }
        })
    }

    /**
     * Asks for page 1 of the shop report list, passing the other arguments 0, 5, "" and "" as they
     * stand, and wraps the returned list in ShopPaperDetails.
     */
    fun getShopPaperList(httpCycleContext: HttpCycleContext?) {
        ShopReportApi.getInstance().getShopPaperList(ShopReportParamsSet.getShopPaperList(httpCycleContext, 1, 0, 5, "", ""), object : OnResponseCallback2<List<ShopReportListModel>>() {
            override fun onSuccess(dataList: List<ShopReportListModel>?) {
                super.onSuccess(dataList)

                try {
                    // The try around each view call catches an exception thrown while the view
                    // handles the result and prints it instead of letting it leave the callback.
                    view?.onGetShopPaper(true, ShopPaperDetails(dataList))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.onGetShopPaper(false, null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.onGetShopPaper(false, null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * An empty or null advertisement list still reports true, with null details, so the view can
     * tell "no banners" (true, null) from a failed request (false, null). Exceptions thrown by the
     * view are caught and dropped without printing.
     */
    fun getBannerInfo(httpCycleContext: HttpCycleContext?) {
        OkHttpRequest.get("", false, Advertisements::class.java, "teldatro-privilege/app-home-advertisement/getUserAdvertisements", OkHttpRequestParams(), object : OnResponseCallback<List<Advertisements>>() {
            override fun onSuccess(advertisements: List<Advertisements>?) {
                super.onSuccess(advertisements)
                if (!ListUtils.isEmpty(advertisements)) {
                    val details = BannerDetails()
                    // Sorts ascending by the sort field, so sort values 3, 1, 2 give the order 1,
                    // 2, 3 before the lists below are filled.
                    Collections.sort(advertisements, object : Comparator<Advertisements> {

                        override fun compare(o1: Advertisements?, o2: Advertisements?): Int {
                            // Subtraction gives a negative, zero or positive result for the
                            // ascending order; a null element or a null sort throws
                            // NullPointerException from !!.
                            return (o1?.sort)!! - (o2?.sort)!!
                        }
                    })
                    // The three lists get one entry per advertisement in the same pass, so index i
                    // in photos, titles and advertisementsArrayList all refer to the same banner.
                    for (advertisements1 in advertisements!!) {
                        details.photos.add(advertisements1?.url)
                        details.titles.add(advertisements1?.description)
                        details.advertisementsArrayList.add(advertisements1)
                    }

                    try {
                        view?.onGetBannerInfo(true, details)
                    } catch (e: Exception) {

                    }

                } else {
                    try {
                        view?.onGetBannerInfo(true, null)
                    } catch (e: Exception) {

                    }

                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.onGetBannerInfo(false, null)
                } catch (e: Exception) {

                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.onGetBannerInfo(false, null)
                } catch (e: Exception) {

                }

            }
        })
    }

    /**
     * Fetches the user's recent modules with a JSON content type and a version body field. Users
     * with ENTERPRISE_CUSTOM_APPLICATION_CONFIG get the list merged with subscription modules;
     * other users get it directly. An error envelope, onSuccessError or onFailure leads to no view
     * call.
     */
    fun getCommonFunction(httpCycleContext: HttpCycleContext?) {
        val params = OkHttpRequestParams(httpCycleContext)
        params.addHeader("Content-Type", "application/json")
        params.addBodyParameter("version", "4.46.01")
        OkHttpRequest.get("teldatro-privilege/privilege/getUserRecentModules", params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                try {
                    val error = JSONObject(result).optBoolean("isError")
                    val data = JSONObject(result).optString("data")
                    if (!error) {
                        // Starts from an empty list so that blank "data" still gives
                        // getSubscriptionModules a list to merge or fall back on.
                        var listData: List<ManagerItem> = ArrayList()
                        if (!StringUtils.isBlank(data)) {
                            listData = JSON.parseArray(data, ManagerItem::class.java)
                        }
                        if (LoginUtils.isPrivileges("ENTERPRISE_CUSTOM_APPLICATION_CONFIG")) {
                            // The view call for this user is left to getSubscriptionModules, which
                            // delivers the merged list or, on error, listData alone.
                            getSubscriptionModules(httpCycleContext, listData)
                        } else {
                            if (!ListUtils.isEmpty(listData)) {
                                // An empty list is not delivered, so the view keeps whatever it
                                // showed before.
                                view?.onGetCommonFunctionSuccess(listData)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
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
     * Fetches custom subscription modules and delivers listData followed by them in a single view
     * call. For example, 2 recent modules plus 3 entries in yesZdyList deliver 5 items, with the
     * recent ones first. A server error or failed request falls back to listData alone, and
     * nothing is delivered when the combined list is empty.
     */
    private fun getSubscriptionModules(httpCycleContext: HttpCycleContext?, listData: List<ManagerItem>) {
        OkHttpApiManager.Builder().setParams(OkHttpRequestParams(httpCycleContext)).setOkHttpMethod(OkHttpMethod.GET).setUrl("workCircleConfig/HandBookMoudleZDYSubscription").setCallback(object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                // A blank body still delivers listData alone.
                if (!StringUtils.isBlank(result)) {
                    try {
                        val error = JSONObject(result).optBoolean("isError")
                        val data = JSONObject(result).optString("data")
                        val subscriptionItems: MutableList<ManagerItem> = ArrayList()
                        // An error envelope or blank "data" yields no subscription items, but
                        // listData is still merged and delivered below.
                        if (!error && !StringUtils.isBlank(data)) {
                            // The subscription array sits under the "yesZdyList" key inside the
                            // "data" object, not directly in "data".
                            val yesList = JSON.parseArray(JSONObject(data).optString("yesZdyList"), ManagerSubscriptionItem::class.java)
                            if (!ListUtils.isEmpty(yesList)) {
                                for (i in yesList) {
                                    val detail = ManagerItem()
                                    // Maps each subscription to a ManagerItem. The name fills both
                                    // privilegeDesc and privilegeName, and icontwo becomes the
                                    // picture URL.
                                    detail.id = i!!.moudleId
                                    detail.privilegeDesc = i.name
                                    detail.privilegeName = i.name
                                    detail.url = i.frontUrl
                                    detail.picUrl = i.icontwo
                                    // 订阅模块以 parentId 999 标记，跳转时走网页
                                    detail.parentId = 999
                                    subscriptionItems.add(detail)
                                }
                            }
                        }

                        val commonItems: MutableList<ManagerItem> = ArrayList()

                        if (!ListUtils.isEmpty(listData)) {
                            commonItems.addAll(listData)
                        }
                        if (!ListUtils.isEmpty(subscriptionItems)) {
                            commonItems.addAll(subscriptionItems)
                        }
                        if (!ListUtils.isEmpty(commonItems)) {
                            view?.onGetCommonFunctionSuccess(commonItems)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (!ListUtils.isEmpty(listData)) {
                    view?.onGetCommonFunctionSuccess(listData)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // Falls back to the recent modules alone so the section is not left empty by a
                // subscription error.
                if (!ListUtils.isEmpty(listData)) {
                    try {
                        view?.onGetCommonFunctionSuccess(listData)
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                    }

                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                if (!ListUtils.isEmpty(listData)) {
                    try {
                        view?.onGetCommonFunctionSuccess(listData)
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                    }

                }
            }
        }).build().start()
    }

    /**
     * Sends showLocation=true and reads the "shops" array from the "data" object. A parse failure
     * reports false; an error envelope, onSuccessError or onFailure produces no view call, since
     * only onSuccess is overridden.
     */
    fun getFavoriteTagDetail() {
        val params = OkHttpRequestParams()
        params.addBodyParameter("showLocation", true)
        OkHttpRequest.get("/teldatro-organize/enterpriseTag/getFavoriteTagDetail", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                if (!JSONObject(data).optBoolean("isError")) {
                    val str = JSONObject(data).optString("data")
                    try {
                        val list = JSON.parseArray(JSONObject(str).optString("shops"), FavorShop::class.java)
                        view?.onGetFavoriteTagResult(true, list)
                    } catch (e: Exception) {
                        view?.onGetFavoriteTagResult(false, null)
                    }

                }
            }
        })
    }

    /**
     * Sends latitude, longitude and radius as strings built by concatenating with "", so a null
     * radius is sent as the text "null". Only the first shop of the result's data list is
     * reported.
     */
    fun doLocationShopRequest(cycleContext: HttpCycleContext?, latitude: Double, longitude: Double, radius: Int?) {
        SignApi.getInstance().doLocationShopRequest(SignParamsSet.getLocationShopParams(cycleContext, "" + latitude, "" + longitude, "" + radius), object : OnResponseCallback<GetLocationShopResultBean>() {
            override fun onSuccess(bean: GetLocationShopResultBean?) {
                super.onSuccess(bean)
                try {
                    var obj: ShopListObj? = null
                    if (bean != null) {
                        // A null data list leaves obj null and reports false. An empty list makes
                        // get(0) throw IndexOutOfBoundsException, which the catch below also
                        // reports as false.
                        obj = bean.data?.get(0)
                    }
                    if (obj == null) {
                        view?.onGetNearbyShopResult(false, null)
                    } else {
                        view?.onGetNearbyShopResult(true, obj)
                    }

                } catch (e: Exception) {
                    view?.onGetNearbyShopResult(false, null)
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onGetNearbyShopResult(false, null)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onGetNearbyShopResult(false, null)
            }
        })
    }

    /**
     * Requests the user's latest device log entries. An error envelope and onSuccessError produce
     * no view call; only onFailure reports false.
     */
    fun getRecentWatchDevice() {
        OkHttpRequest.get("eventhub-control/device-log/user/latest", OkHttpRequestParams(), object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                if (!JSONObject(data).optBoolean("isError")) {
                    val str = JSONObject(data).optString("data")
                    try {
                        val list = JSON.parseArray(str, RecentWatchDevices::class.java)
                        view?.onGetRecentWatchResult(true, list)
                    } catch (e: Exception) {
                        // Unlike getFavoriteTagDetail, a parse failure here still reports true,
                        // with a null list.
                        view?.onGetRecentWatchResult(true, null)
                    }

                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onGetRecentWatchResult(false, null)
            }
        })
    }

    /**
     * Builds the query from the course config. courseRecommend 0 filters by catalog ids, and only
     * when courseCatalogs is non-empty; any other value sends the explicit courseIds. courseRule 0
     * orders by column 2, anything else by column 3. For example, courseRecommend=1, courseRule=0
     * and courseNumber=4 send idList=courseIds, orderByColumn=2 and pageSize=4.
     */
    fun requestTypeMaterials(userCourseConfig: UserCourseConfig) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("pageNumber", 1)
        params.addBodyParameter("pageSize", userCourseConfig.courseNumber)
        if (userCourseConfig.courseRecommend == 0) {
            if (!TextUtils.isEmpty(userCourseConfig.courseCatalogs)) {
                params.addBodyParameter("materialTypeIds", userCourseConfig.courseCatalogs)
            }
        } else {
            params.addBodyParameter("idList", userCourseConfig.courseIds)
        }

        if (userCourseConfig.courseRule == 0) {
            params.addBodyParameter("orderByColumn", 2)
        } else {
            params.addBodyParameter("orderByColumn", 3)
        }
        // Marks the body to be sent as JSON; this runs after every field has been added.
        params.applicationJson()
        OkHttpRequest.post("/training/resource/getFirstPageResourceByPage", params, object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    if (!JSONObject(data).optBoolean("isError")) {
                        val string = JSONObject(data).optString("data")
                        // The materials list is nested two levels deep, under data.content, and is
                        // read with Gson through a TypeToken.
                        val json = JSONObject(string).optString("content")
                        val materialCommonBeanList = GsonUtils.fromJson<List<MaterialCommonBean>>(json, object : TypeToken<List<MaterialCommonBean>>() {

                        }.type) as List<MaterialCommonBean>
                        // The config is passed back with every result so the view can tell which
                        // course section the list belongs to. Failures deliver an empty list
                        // rather than null.
                        view?.setFileList(true, materialCommonBeanList, userCourseConfig)
                    } else {
                        view?.setFileList(false, emptyList(), userCourseConfig)
                    }
                } catch (e: Exception) {
                    view?.setFileList(false, emptyList(), userCourseConfig)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.setFileList(false, emptyList(), userCourseConfig)
            }
        })
    }

    /**
     * Loads modules by user role from a different endpoint. Unlike getCommonFunction, it skips the
     * subscription merge and delivers the list even when it is empty.
     */
    fun getCommonFunctionByRole() {
        OkHttpRequest.get("teldatro-privilege/app-home-module/getUserModules", object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                if (!JSONObject(data).optBoolean("isError")) {
                    val str = JSONObject(data).optString("data")
                    var list: List<ManagerItem> = ArrayList()
                    if (!StringUtils.isBlank(str)) {
                        list = JSON.parseArray(str, ManagerItem::class.java)
                    }
                    view?.onGetCommonFunctionSuccess(list)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)

            }
        })
    }

    /**
     * The branches are checked in order: advertisement entries, parentId 999 web modules, CRM form
     * privileges, the reimbursement privilege, the data center group, then a generic module
     * switch. Only the first two return early, so only they skip the statistics point at the end.
     * A null item does nothing.
     */
    fun moduleJump(activity: Activity, managerItem: ManagerItem?) {
        if (managerItem != null) {
            if (managerItem.advertisement == 1) {
                val url = managerItem.url
                // A blank URL shows the "no privileges" toast instead of opening a page.
                if (!StringUtils.isBlank(url)) {
                    WebViewIntentUtils.startNewWebView(0, null, null, url, managerItem.privilegeDesc)
                } else {
                    CommonUtils.showToast(activity, activity.resources.getString(R.string.privileges_none))
                }
                return
            } else {
                if (managerItem.parentId == 999) {
                    // The title shown is the item's name when it has one, otherwise its
                    // privilegeDesc.
                    WebViewIntentUtils.startWebView(activity, 2014, -1, -1, managerItem.url, managerItem.name ?: managerItem.privilegeDesc)
                    return
                } else if (managerItem.privilegeName?.contains("FORM_APPLICATION_CRM") == true) {
                    // Removes every non-digit and reads what remains as the form config id. For
                    // example, "FORM_APPLICATION_CRM_12" becomes 12, while a name without digits
                    // leaves "", which toIntOrNull turns into null and then 0.
                    val formConfigId = managerItem.privilegeName?.replace("\\D".toRegex(), "")?.toIntOrNull() ?: 0
                    ModuleSwitchUtils.switchCrmModule(managerItem.name ?: activity.getString(R.string.crm_form_cloud),
                            formConfigId,
                            managerItem.num?.toInt() ?: 0)
                } else {
                    if (managerItem.privilegeName == "REIMBURSEMENT_CONTROL") {
                        //优先读取缓存的应用信息，没有缓存时从服务端获取
                        val appInfoCacheJson = EasyDataStore.getData(activity, "CRM_HR_CONTROL_APP_INFO_LIST_CACHE_JSON" + LoginUtils.getCachedUser()?.groupId, "")
                        if (appInfoCacheJson.length > 0) {
                            val list = JSON.parseArray(appInfoCacheJson, CrmHrAppInfo::class.java)
                            if (!ListUtils.isEmpty(list)) {
                                // Every cached app with appType 1 and a positive id triggers its
                                // own switchCrmModule call, so several matching apps mean several
                                // switches.
                                for (info in list) {
                                    if (info.appType == 1 && info.id > 0) {
                                        ModuleSwitchUtils.switchCrmModule(managerItem.privilegeName ?: "", info.id, managerItem.num?.toInt() ?: 0)
                                    }
                                }
                            }
                        } else {
                            // This path is asynchronous: the switch happens when the response
                            // arrives, after the statistics point below has already been recorded.
                            // A failure switches nothing.
                            CommonApi.getInstance().getCrmHrControlAppInfo(BaseHttpParamsSet.getBaseParams(), object : OnResponseCallback<List<CrmHrAppInfo>>() {
                                override fun onSuccess(appInfoList: List<CrmHrAppInfo>?) {
                                    super.onSuccess(appInfoList)
                                    if (!ListUtils.isEmpty(appInfoList)) {
                                        // Only a non-empty list is cached, so an empty response
                                        // leaves the cache empty and the next tap queries the
                                        // server again.
                                        EasyDataStore.putData(activity, "CRM_HR_CONTROL_APP_INFO_LIST_CACHE_JSON" + LoginUtils.getCachedUser()?.groupId, JSON.toJSONString(appInfoList))
                                        for (info in appInfoList!!) {
                                            if (info.appType == 1 && info.id > 0) {
                                                ModuleSwitchUtils.switchCrmModule(managerItem.privilegeName ?: "", info.id, managerItem.num?.toInt() ?: 0)
                                            }
                                        }
                                    }
                                }

                                override fun onFailure(errorCode: Int, msg: String?) {
                                    super.onFailure(errorCode, msg)
                                }
                            })
                        }
                    } else if (managerItem.groupName == "DATA_CENTER") {
                        if (managerItem.privilegeName?.contains("DATA_CENTER") == true && !StringUtils.isEmpty(managerItem.url)) {
                            // Builds the OAuth entry address from the base HTTPS URL, with the
                            // item's url appended as it is.
                            val url = WebViewIntentUtils.getBaseHttpsUrl() + "web/oauth/?target=FRONT_GY_DATA_CENTER&url=" + managerItem.url
                            WebViewIntentUtils.startWebView(activity, 2014, -1, -1, url, managerItem.privilegeDesc)
                        } else {
                            // Data center items without a DATA_CENTER privilege name or without a
                            // URL fall through to the generic module switch.
                            ModuleSwitchUtils.switchModule(managerItem.privilegeName, activity)
                        }
                    } else {
                        ModuleSwitchUtils.switchModule(managerItem.privilegeName, activity)
                    }
                }
            }

            // Records a statistics point only for privilege names that PointUtils knows about.
            if (PointUtils.getEnumByPageName(managerItem.privilegeName) != null) {
                addCommonPoint(managerItem.privilegeName)
            }
        }
    }

    /**
     * Reports the to-do model parsed from "data" when isError is false, and false with null in
     * every other outcome.
     */
    fun getTodayTodo() {
        OkHttpRequest.get("messagehub-manage/todoMessage/V2/todayTodoMessages", OkHttpRequestParams(), object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                if (!JSONObject(data).optBoolean("isError")) {
                    val str = JSONObject(data).optString("data")
                    val model = JSON.parseObject(str, TodayTodoModel::class.java)
                    view?.onGetTodayTodoResult(true, model)
                } else {
                    view?.onGetTodayTodoResult(false, null)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onGetTodayTodoResult(false, null)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onGetTodayTodoResult(false, null)
            }
        })
    }

    /**
     * Three privilege names log under their own dedicated statistic ids. Each returns at once, so
     * the generic point is not logged a second time. Any other known name logs with the enum's own
     * id and privilegeName.
     */
    private fun addCommonPoint(type: String?) {
        val enumByPageName = PointUtils.getEnumByPageName(type)
        if (enumByPageName != null) {
            when (type) {
                "POS_WARNING" -> {
                    WDZBuriedPointManager.getInstance().addPoint(BaseApplication.getContext(), StatisticModuleNameId.BP_ABNORMAL.pageId, StatisticModuleNameId.BP_ABNORMAL.pageName, BuriedPointEventType.Common)
                    return
                }
                "STUDY" -> {
                    WDZBuriedPointManager.getInstance().addPoint(BaseApplication.getContext(), StatisticModuleNameId.BP_PAGE_NEW_HOME_COURSE.pageId, StatisticModuleNameId.BP_PAGE_NEW_HOME_COURSE.pageName, BuriedPointEventType.Common)
                    return
                }
                "TRACK" -> {
                    WDZBuriedPointManager.getInstance().addPoint(BaseApplication.getContext(), StatisticModuleNameId.BP_TRACE.pageId, StatisticModuleNameId.BP_TRACE.pageName, BuriedPointEventType.Common)
                    return
                }
            }
            WDZBuriedPointManager.getInstance().addPoint(BaseApplication.getContext(), enumByPageName.id, enumByPageName.privilegeName, BuriedPointEventType.Common)
        }
    }

    /**
     * Reports the parsed UserCourseConfig, the same type that requestTypeMaterials takes, or false
     * with null on an error envelope or a failed request.
     */
    fun getUserCourseConfig() {
        OkHttpRequest.get("/teldatro-privilege/app-home-course/getUserCourseConfig", OkHttpRequestParams(), object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                if (!JSONObject(data).optBoolean("isError")) {
                    val courseConfig = JSON.parseObject(JSONObject(data).optString("data"), UserCourseConfig::class.java)
                    view?.onGetUserCourseConfig(true, courseConfig)
                } else {
                    view?.onGetUserCourseConfig(false, null)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onGetUserCourseConfig(false, null)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onGetUserCourseConfig(false, null)
            }
        })
    }

    companion object {

        private const val TAG = "HomePagePresenter"
    }
}
