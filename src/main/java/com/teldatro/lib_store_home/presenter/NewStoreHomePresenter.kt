/*
 * Fetches the data for a shop home screen and hands it to the attached IStoreHome view. Each
 * public method sends one HTTP request, either through a typed API singleton or through
 * OkHttpRequest with hand-parsed JSON, and reports the parsed result to a view callback, usually
 * with a success flag. Replies that arrive while no view is attached are dropped. The shop comes
 * from the shared depId field unless a method takes an explicit id, so depId has to be set before
 * the methods that read it. A separate chain handles the patrol flow: getShopManager, then
 * getCruiseLiveTask, then showCommitDialog, then startCruiseShopActivity. That chain uses the
 * shared dialog builder and the shop object stored by setShopListObj. requestData is a shared
 * helper for endpoints whose reply carries a plain "data" field.
 */
package com.teldatro.lib_store_home.presenter

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.OnResponseStringCallback
import com.teldatro.api.certificate.CertificateApi
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.api.storehome.StoreHomeApi
import com.teldatro.api.storehome.StoreHomeParamsSet
import com.teldatro.api.ticket.TicketApi
import com.teldatro.api.ticket.TicketParamsSet
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.callback.IStoreHome
import com.teldatro.lib_store_home.model.CommonModule
import com.teldatro.lib_store_home.model.ShopTodoStatusModel
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.NameItemEntity
import com.teldatro.model.PlanMap
import com.teldatro.model.StoreChangeModel
import com.teldatro.model.crm.CrmStoreUserInfo
import com.teldatro.model.cruise.CruiseLiveTaskResult
import com.teldatro.model.cruise.ShopManagerResult
import com.teldatro.model.credit.CreditModel
import com.teldatro.model.storehome.BottomImageModel
import com.teldatro.model.storehome.CustomerFlowModel
import com.teldatro.model.storehome.CustomerOpinionModel
import com.teldatro.model.storehome.DepTopGoodsModel
import com.teldatro.model.storehome.HeartMapModel
import com.teldatro.model.storehome.PreviousPeriodModel
import com.teldatro.model.storehome.SalesDetailModel
import com.teldatro.model.storehome.ShiftSignShowModel
import com.teldatro.model.storehome.TotalCustomerModel
import com.teldatro.model.storehome.GreetModel
import com.teldatro.model.storehome.HomeMemberListModel
import com.teldatro.model.storehome.MenuConfigModel
import com.teldatro.model.storehome.SingleDeptReportModelNew
import com.teldatro.model.ungroup.BusinessTimes
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.IposTicket
import com.teldatro.model.ungroup.ShopStatus
import com.teldatro.model.ungroup.StoreDataModel
import com.teldatro.model.ungroup.User
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

/**
 * Every reply handler reads the nullable view from BaseMvpPresenter at the moment the reply
 * arrives, not when the request starts. If the view has gone by then, the result is silently
 * skipped. Most callbacks wrap their work in try blocks that only print the exception.
 */
class NewStoreHomePresenter: BaseMvpPresenter<IStoreHome>() {
    /**
     * Set only by setShopListObj and read only by startCruiseShopActivity, which adds it to the
     * navigation bundle as shop_list when it is not null. Nothing clears it, so it keeps the last
     * shop that was passed in.
     */
    private var mShopListObj: ShopListObj? = null
    /**
     * Shop id kept as text and read by most requests here. getDeviceList, getSingleDeptReport,
     * getShiftSignShowDep and getBottomHeartMap call depId!!.toInt(). For those four, depId must
     * hold a decimal number such as "105", or they throw before any request goes out.
     */
    var depId: String? = null
    /**
     * Nothing is prepared here; each request method builds its own parameters and callback when it
     * is called.
     */
    override fun initialize() {

    }

    /**
     * Loads the business module list with a plain GET. The raw reply is parsed by hand: the
     * isError flag and the data text are read with org.json, and data is turned into
     * List<MenuConfigModel> through a Gson TypeToken.
     */
    fun getAllMenus() {
        OkHttpRequest.get("teldatro-privilege/businessModule/getBusinessModules",
                object: StringHttpRequestCallback() {
                    override fun onSuccess(result: String?) {
                        super.onSuccess(result)
                        try {
                            // JSONObject(result) throws on a null or non-JSON reply. The catch
                            // below turns that into onGetAllMenus(null, false), the same report as
                            // a server error.
                            val isError = JSONObject(result).optBoolean("isError")
                            val responseData = JSONObject(result).optString("data")
                            // When isError is true, neither this branch nor the catch runs, so
                            // that reply produces no menus callback at all.
                            if (!isError) {
                                val all = GsonUtils.fromJson<List<MenuConfigModel>>(responseData, object : TypeToken<List<MenuConfigModel>>() {
                                }.type)
                                // The return inside the inline let leaves onSuccess immediately.
                                // With no view attached, the parsed list is simply dropped.
                                view?.let {
                                    it.onGetAllMenus(all, true)
                                    return
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            view?.let {
                                it.onGetAllMenus(null, false)
                                return
                            }
                        }

                    }

                    // Server-reported errors and transport failures both report (null, false), so
                    // the view cannot tell the two apart.
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            view?.let {
                                it.onGetAllMenus(null, false)
                                return
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            view?.let {
                                it.onGetAllMenus(null, false)
                                return
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                })
    }

    /**
     * Loads the member report of the depId shop through StoreHomeApi. OnResponseCallback delivers
     * an already parsed HomeMemberListModel, so no JSON handling is needed here. The result goes
     * to onGetFaceReport.
     */
    fun getHomeMember(httpCycleContext: HttpCycleContext?) {
        StoreHomeApi.getInstance().getHomeMember(StoreHomeParamsSet.getHomeMember(httpCycleContext, depId), object : OnResponseCallback<HomeMemberListModel>() {
            override fun onSuccess(model: HomeMemberListModel?) {
                super.onSuccess(model)
                try {
                    view?.let {
                        it.onGetFaceReport(model, true)
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // Errors and failures pass a freshly built, empty HomeMemberListModel with false
            // instead of null. The view therefore always receives an object and should check the
            // flag.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.let {
                        it.onGetFaceReport(HomeMemberListModel(), false)
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.let {
                        it.onGetFaceReport(HomeMemberListModel(), false)
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * Reads the shop status of depId and converts the hand-parsed data field to ShopStatus with
     * Gson. With isError true the view is not called. Devices are filled in separately by
     * getDeviceList.
     */
    fun getShopStatus(httpCycleContext: HttpCycleContext?) {
        StoreHomeApi.getInstance().getShopStatus(StoreHomeParamsSet.getShopStatus(httpCycleContext, depId), object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                val isError = JSONObject(data).optBoolean("isError")
                if (!isError) {
                    val responseData = JSONObject(data).optString("data")
                    val status = GsonUtils.fromJson(responseData, ShopStatus::class.java)
                    if (view != null) {
                        view!!.onGetShopStatus(status, true)
                        return
                    }
                }

            }

            // Errors and failures pass an empty ShopStatus with false, matching the pattern
            // getHomeMember uses.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.let {
                        it.onGetShopStatus(ShopStatus(), false)
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.let {
                        it.onGetShopStatus(ShopStatus(), false)
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * Adds the device list of the depId shop to a ShopStatus the caller already holds. The result
     * is reported through the same onGetShopStatus callback that getShopStatus uses, now with
     * devices set.
     */
    fun getDeviceList(shopStatus: ShopStatus) {
        CruiseShopApi.getInstance().getDeviceList(CruiseShopParamsSet.getDeviceList(depId!!.toInt()), object : OnResponseCallback<List<Device>>() {
            override fun onSuccess(devices: List<Device>?) {
                super.onSuccess(devices)
                try {
                    // Mutates the passed object in place, so the caller's reference sees the new
                    // devices even if no view is attached. A null list from the reply sets devices
                    // to null.
                    shopStatus.devices = devices
                    if (view != null) {
                        view!!.onGetShopStatus(shopStatus, true)
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // Error and failure only run the base handlers, so the view receives no status update
            // for them and the passed ShopStatus stays unchanged.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })
    }

    /**
     * Reuses the shop-status parameter set with depId, but calls the address endpoint. The reply
     * is parsed with fastjson, and its data field is itself JSON text holding address and
     * openingDate.
     */
    fun getShopAddress(httpCycleContext: HttpCycleContext?) {
        StoreHomeApi.getInstance().getShopAddress(StoreHomeParamsSet.getShopStatus(httpCycleContext, depId), object : OnResponseStringCallback() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                try {
                    view?.let {
                        val jsonObject = JSON.parseObject(t)
                        var address: String? = null
                        var openingDate: String? = null
                        // If the reply text parses to null, both values stay null and the view is
                        // told false.
                        jsonObject?.let {
                            val data = JSON.parseObject(it.getString("data"))
                            address = data.getString("address")
                            openingDate = data.getString("openingDate")
                        }
                        view?.let {
                            // Success is defined as a non-empty address. For example, a reply
                            // whose data has address "" and a filled openingDate still reports
                            // false, although openingDate is passed along.
                            it.onGetShopAddress(address, openingDate, !TextUtils.isEmpty(address))
                        }
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // Server errors and failures report (null, null, false), the same shape as a reply
            // without an address.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.let {
                        it.onGetShopAddress(null, null, false)
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.let {
                        it.onGetShopAddress(null, null, false)
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * The greeting request carries no shop id, so unlike the other store-home calls it does not
     * depend on depId being set.
     */
    fun getGreetings(httpCycleContext: HttpCycleContext?) {
        StoreHomeApi.getInstance().getGreetings(StoreHomeParamsSet.getGreetings(httpCycleContext), object : OnResponseCallback<GreetModel>() {
            override fun onSuccess(model: GreetModel?) {
                super.onSuccess(model)
                try {
                    view?.let {
                        it.onGetGreeting(model, true)
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // Errors and failures pass an empty GreetModel with false rather than null.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.let {
                        it.onGetGreeting(GreetModel(), false)
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.let {
                        it.onGetGreeting(GreetModel(), false)
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })

    }

    /**
     * depId!!.toInt() runs before the request is built. For example, depId "105" sends 105, while
     * a null or non-numeric depId throws here, on the calling thread.
     */
    fun getSingleDeptReport(httpCycleContext: HttpCycleContext?) {
        StoreHomeApi.getInstance().getSingleDeptReport(StoreHomeParamsSet.getSingleDeptReport(httpCycleContext, depId!!.toInt()), object : OnResponseCallback<SingleDeptReportModelNew>() {
            override fun onSuccess(model: SingleDeptReportModelNew?) {
                super.onSuccess(model)
                try {
                    view?.let {
                        it.onGetSingleDeptReport(model, true)
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // Errors and failures pass an empty SingleDeptReportModelNew with false, so the view
            // always gets a non-null model.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.let {
                        it.onGetSingleDeptReport(SingleDeptReportModelNew(), false)
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.let {
                        it.onGetSingleDeptReport(SingleDeptReportModelNew(), false)
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }


    /**
     * Loads one POS ticket by id. The reply string has a result field and a data object whose own
     * data field holds the ticket JSON, so two levels are unwrapped before Gson builds the
     * IposTicket.
     */
    fun getSingleInfo(httpCycleContext: HttpCycleContext?, id: Int?) {
        TicketApi.getInstance().getSingleInfo(TicketParamsSet.getSingleInfo(httpCycleContext, id), object : OnResponseCallback<String>() {
            override fun onSuccess(stringhttpResult: String?) {
                super.onSuccess(stringhttpResult)
                try {
                    // Only an exact "ok" counts as success. Any other value, including a missing
                    // result, sends an empty IposTicket with false.
                    if ("ok" == JSONObject(stringhttpResult).optString("result")) {
                        val result = JSONObject(stringhttpResult).optString("data")
                        val data = JSONObject(result).optString("data")
                        // An empty inner data text produces no callback, even though the outer
                        // result was "ok".
                        if (!TextUtils.isEmpty(data)) {
                            val ticket = GsonUtils.fromJson(data, IposTicket::class.java)
                            if (view != null) {
                                view!!.onGetPos(ticket, true)
                                return
                            }
                        }
                    } else {
                        view?.let {
                            it.onGetPos(IposTicket(), false)
                            return
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * Builder shared by the patrol flow. getShopManager and showCommitDialog each assign a new one
     * bound to their activity before showing it, so it never outlives the latest flow.
     */
    internal var dialog: AlertDialog.Builder? = null
    /**
     * Key that getManagerList looks up in the department entry to fill the admins list, next to
     * the literal key "4" used for clerks.
     */
    private val num = "3"

    /**
     * Starts the patrol flow for a shop. If the manager lookup returns a non-empty list, it moves
     * on to getCruiseLiveTask. Otherwise it shows the shop_search_no_manager message in a
     * cancelable dialog whose confirm button only dismisses it.
     */
    fun getShopManager(activity: Activity, httpCycleContext: HttpCycleContext, shopId: Int) {
        // Built before the request so the empty-list branch can use it. OnResponseCallback2 is
        // also given the activity.
        dialog = AlertDialog.Builder(activity).setCancelable(true)
        CruiseShopApi.getInstance().getShopManager(CruiseShopParamsSet.getShopManager(shopId), object : OnResponseCallback2<List<ShopManagerResult>?>(activity) {
            override fun onSuccess(shopManagerResults: List<ShopManagerResult>?) {
                if (!ListUtils.isEmpty(shopManagerResults)) {
                    getCruiseLiveTask(activity, httpCycleContext, shopId)
                } else {
                    if (null != dialog) {
                        dialog!!.setMessage(R.string.shop_search_no_manager)
                                .setNegativeButton("", null)
                                .setPositiveButton(R.string.commit) { dialog, which -> dialog.dismiss() }.show()
                    }
                }
            }

            // Server errors and failures only toast shop_search_message_error. This flow talks to
            // the activity directly and never calls the view.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                ToastUtil.showToast(activity, activity.getString(R.string.shop_search_message_error))
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                ToastUtil.showToast(activity, activity.getString(R.string.shop_search_message_error))
            }
        })
    }

    /**
     * Asks for an unfinished patrol task of the shop. A null result starts a fresh patrol at once.
     * A found task goes to showCommitDialog, which lets the user continue it or start over.
     */
    internal fun getCruiseLiveTask(activity: Activity, httpCycleContext: HttpCycleContext?, shopId: Int) {
        CruiseShopApi.getInstance().getCruiseLiveTask(CruiseShopParamsSet.getCruiseLiveTask(httpCycleContext, shopId.toString(), 0, -1, -1),
                object : OnResponseCallback<CruiseLiveTaskResult?>() {
                    override fun onSuccess(cruiseLiveTaskResult: CruiseLiveTaskResult?) {
                        super.onSuccess(cruiseLiveTaskResult)
                        if (null == cruiseLiveTaskResult) {
                            startCruiseShopActivity(activity, shopId, false, null)
                        } else {
                            showCommitDialog(activity, shopId, cruiseLiveTaskResult)
                        }
                    }

                    // Failures in this step toast the same message as getShopManager and do not
                    // navigate.
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        ToastUtil.showToast(activity, activity.getString(R.string.shop_search_message_error))
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        ToastUtil.showToast(activity, activity.getString(R.string.shop_search_message_error))
                    }
                })
    }

    /**
     * Replaces the shared builder with one for this activity. The negative button continues with
     * the found task (existTask true, task put in the bundle); the positive one restarts with no
     * task. Each button dismisses the dialog before navigating.
     */
    private fun showCommitDialog(activity: Activity, shopId: Int, result: CruiseLiveTaskResult) {
        dialog = AlertDialog.Builder(activity).setCancelable(true)
        dialog!!.setMessage(R.string.cruise_shop_find_history)
                .setNegativeButton(R.string.cruise_shop_continue
                ) { dialog, which ->
                    dialog.dismiss()
                    startCruiseShopActivity(activity, shopId, true, result)
                }.setPositiveButton(R.string.cruise_shop_restart) { dialog, which ->
                    dialog.dismiss()
                    startCruiseShopActivity(activity, shopId, false, null)
                }.show()
    }

    /**
     * Builds the bundle for the patrol screen, picks the route from company configuration and
     * whether a task is being continued, then navigates through OvoRouter.
     */
    private fun startCruiseShopActivity(activity: Activity, shopId: Int, existTask: Boolean, result: CruiseLiveTaskResult?) {
        val bundle = Bundle()
        // The shop id is stored as text, and existTask is stored under the key "boolean".
        bundle.putString("INTENT_SHOP_ID", shopId.toString())
        bundle.putBoolean("boolean", existTask)
        // The company photo-sign setting decides the screen for a new patrol: with it, the
        // take-photo screen; without it, the change screen under the new cruise UI, otherwise the
        // union screen.
        val hasPhoto = CompanyConfigUtils.getPhotoSign(activity)
        // Every branch below assigns the route again, so this first value is never the one used.
        var shopPath = "/lib_patrol_shop/CruiseShopChangeActivity"
        if (mShopListObj != null) {
            // The shop stored by setShopListObj is passed on only when one has been set.
            bundle.putSerializable("shop_list", mShopListObj as Serializable?)
        }
        // 判断数据源
        if (hasPhoto) {
            shopPath = "/lib_patrol_shop/CruiseShopTakePhotoActivity"
        } else {
            if (CompanyConfigUtils.isNewCruiseUI(activity)) {
                shopPath = "/lib_patrol_shop/CruiseShopChangeActivity"
            } else {
                shopPath = "/lib_patrol_shop/CruiseShopUnionActivity"
            }
        }
        // A continued task overrides the photo-sign choice. For example, hasPhoto true with
        // existTask false ends on CruiseShopTakePhotoActivity, but hasPhoto true with existTask
        // true ends on CruiseShopChangeActivity or CruiseShopUnionActivity, depending on
        // isNewCruiseUI.
        if (existTask) {
            // The task travels under the key "data". The cast needs CruiseLiveTaskResult to be
            // Serializable, or it throws ClassCastException.
            bundle.putSerializable("data", result as Serializable?)
            if (CompanyConfigUtils.isNewCruiseUI(activity)) {
                shopPath = "/lib_patrol_shop/CruiseShopChangeActivity"
            } else {
                shopPath = "/lib_patrol_shop/CruiseShopUnionActivity"
            }
        }

        // The route and bundle are handed to the router; no result comes back to this presenter.
        OvoRouter.build(shopPath).with(bundle).navigation()
    }

    /**
     * Copies id, name, latitude, longitude and servicePermission of a favorite shop into a new
     * ShopListObj, for later use by startCruiseShopActivity. A null shop leaves the previous
     * object in place.
     */
    fun setShopListObj(shop: FavorShop?) {
        if (null != shop) {
            mShopListObj = ShopListObj()
            mShopListObj?.id = shop.id
            mShopListObj?.name = shop.name
            mShopListObj?.latitude = shop.latitude
            mShopListObj?.longitude = shop.longitude
            mShopListObj?.servicePermission = shop.servicePermission
        }
    }

    /**
     * Loads the operation-type filter options for the store change history as NameItemEntity
     * items. Unlike getStoreChangeByDepId, an isError reply sends nothing to the view.
     */
    fun getStoreChangeOperationTypes() {
        OkHttpRequest.get("/teldatro-organize/changeHistory/getDepChangeOperations", OkHttpRequestParams(),
                object: StringHttpRequestCallback() {
                    override fun onSuccess(result: String?) {
                        super.onSuccess(result)
                        // Parsing the flag and data sits outside the try, so only the Gson step
                        // below is guarded by the catch.
                        val isError = JSONObject(result).optBoolean("isError")
                        val responseData = JSONObject(result).optString("data")
                        if (!isError) {
                            try {
                                val filterOptions = GsonUtils.fromJson<List<NameItemEntity>>(responseData, object : TypeToken<List<NameItemEntity>>() {
                                }.type)
                                // view?.run calls the method with the view as receiver; without a
                                // view, the list is dropped.
                                view?.run {
                                    onGetStoreChangeOperationTypes(filterOptions, true)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                view?.let {
                                    it.onGetStoreChangeOperationTypes(null, false)
                                    return
                                }
                            }

                        }
                    }

                    // Server errors and failures report (null, false), the same as a reply whose
                    // data does not parse.
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view?.let {
                            it.onGetStoreChangeOperationTypes(null, false)
                            return
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.let {
                            it.onGetStoreChangeOperationTypes(null, false)
                            return
                        }
                    }
                })
    }

    /**
     * Requests one page of change history for an explicit depId, 20 records per page. Each filter
     * is added only when given: a blank type or "-1" means all operation types, and a blank start
     * or end time leaves that bound open.
     */
    fun getStoreChangeByDepId(depId: Int, type: String?, startTime: String?, endTime: String?, pageNumber: Int, isFirstOpen: Boolean) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("depId", depId)
        // For example, type "-1", a blank startTime and endTime, and pageNumber 2 send only depId,
        // pageNumber 2 and pageSize 20.
        if (!StringUtils.isBlank(type) && type != "-1") {
            params.addBodyParameter("operationTypes", type)
        }
        if (!StringUtils.isBlank(startTime)) {
            params.addBodyParameter("startTime", startTime)
        }
        if (!StringUtils.isBlank(endTime)) {
            params.addBodyParameter("endTime", endTime)
        }
        params.addBodyParameter("pageNumber", pageNumber)
        params.addBodyParameter("pageSize", 20)
        OkHttpRequest.get("/teldatro-organize/changeHistory/getDepChangeHistory", params,
                object: StringHttpRequestCallback() {
                    override fun onSuccess(result: String?) {
                        super.onSuccess(result)
                        // isFirstOpen is passed back unchanged on every path, so the view can tell
                        // a first load from a later page. Every path sends true as the third
                        // argument, and a failed request shows up only as a null list.
                        val isError = JSONObject(result).optBoolean("isError")
                        val responseData = JSONObject(result).optString("data")
                        // On isError a null list is reported and onSuccess returns. With no view
                        // attached, the return is skipped and parsing still runs, but then reports
                        // nothing.
                        if (isError) {
                            view?.let {
                                it.onGetStoreChangeData(null, isFirstOpen, true)
                                return
                            }
                        }
                        try {
                            // The data object is a page whose items sit in records; that array
                            // text is what Gson turns into List<StoreChangeModel>.
                            val styleStyleList = JSONObject(responseData).optString("records")
                            val filterOptions = GsonUtils.fromJson<List<StoreChangeModel>>(styleStyleList, object : TypeToken<List<StoreChangeModel>>() {

                            }.type)

                            view?.let { it.onGetStoreChangeData(filterOptions, isFirstOpen, true) }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            view?.let { it.onGetStoreChangeData(null, isFirstOpen, true) }
                        }

                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view?.let { it.onGetStoreChangeData(null, isFirstOpen, true) }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.let { it.onGetStoreChangeData(null, isFirstOpen, true) }
                    }
                })
    }

    /**
     * Looks up abnormal certificate tags for the depId shop within the cached user's group. The
     * data field is parsed as a list of strings, and only a non-empty list reaches
     * getAbnormalCertificateInfo. This callback overrides onSuccess only, so an empty list,
     * isError, a parse error or a failure gives the view nothing.
     */
    fun getAbnormalCertificate(httpCycleContext: HttpCycleContext?) {
        val params = OkHttpRequestParams(httpCycleContext)
        // groupId comes from the cached login user; with no cached user, the null-safe chain sends
        // null.
        params.addBodyParameter("groupId", LoginUtils.getCachedUser()?.groupId)
        params.addBodyParameter("depId", depId)
        CertificateApi.getInstance().getAbnormalCertificate(params, object: OnResponseCallback2<String>() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                try {
                    if(!JSONObject(result).optBoolean("isError")) {
                        val certificate_tag = JSONObject(result).optString("data")
                        val listT = GsonUtils.fromJson<List<String>>(certificate_tag, object : TypeToken<List<String>>() {
                        }.type)
                        if (!ListUtils.isEmpty(listT)) {
                            view?.let {
                                it.getAbnormalCertificateInfo(listT)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * Loads the business hours of an explicit depId as List<BusinessTimes> and passes them to the
     * view's getBusinessTimes. A parse exception, server error or failure sends null, while
     * isError true sends nothing.
     */
    fun getBusinessTimesByDepId(depId: Int) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("depId", depId)
        OkHttpRequest.get("/teldatro-organize/businessTimes/getBusinessTimes", params,
                object: StringHttpRequestCallback() {
                    override fun onSuccess(result: String?) {
                        super.onSuccess(result)
                        val isError = JSONObject(result).optBoolean("isError")
                        val responseData = JSONObject(result).optString("data")
                        if (!isError) {
                            try {
                                val filterOptions = GsonUtils.fromJson<List<BusinessTimes>>(responseData, object : TypeToken<List<BusinessTimes>>() {
                                }.type)
                                view?.run { getBusinessTimes(filterOptions) }
                            } catch (e: Exception) {
                                view?.let { it.getBusinessTimes(null) }
                            }

                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view?.let { it.getBusinessTimes(null) }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.let { it.getBusinessTimes(null) }
                    }
                })
    }

    /**
     * Reads the managers and clerks of one department. data holds an object keyed by the
     * department id, and inside it the entries under num and "4" are parsed with fastjson as
     * CrmStoreUserInfo lists.
     */
    fun getManagerList(httpCycleContext: HttpCycleContext?, deptId: Int) {
        CrmApi.getInstance().getManagerList(CrmParamSet.getStoreManagerList(httpCycleContext, deptId), object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    val arr = com.alibaba.fastjson.JSONObject.parseObject(data)
                    if (!arr.getBoolean("isError")) {
                        // For example, deptId 12 reads data["12"]. Anything thrown while reading
                        // the reply is printed, and then the view gets no callback.
                        val resultStr = arr.getJSONObject("data").getJSONObject(deptId.toString())

                        // Missing keys leave an empty list. A department entry with only key "4"
                        // therefore yields (empty admins, clerks), which differs from the (null,
                        // null) sent when isError is true.
                        var admins: List<CrmStoreUserInfo> = ArrayList()
                        var clerk: List<CrmStoreUserInfo> = ArrayList()
                        if (resultStr.containsKey(num)) {
                            admins = JSON.parseArray(resultStr.getString(num), CrmStoreUserInfo::class.java)
                        }
                        if (resultStr.containsKey("4")) {
                            clerk = JSON.parseArray(resultStr.getString("4"), CrmStoreUserInfo::class.java)
                        }
                        view?.let { it.getManagerList(admins, clerk) }
                    } else {
                        view?.let { it.getManagerList(null, null) }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // This callback type overrides onSuccessError(Stat) instead of the resultCode form; it
            // reports (null, null), like isError.
            override fun onSuccessError(stat: Stat?) {
                super.onSuccessError(stat)
                try {
                    view?.let { it.getManagerList(null, null) }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * Sends the manager and members as a JSON array of groupId, userId and roleIds objects. Each
     * user's isHaveAbnormalCertificate flag is then set from the reply, and the same objects are
     * reported to onGetMemberData. Either argument may be null, and an empty request array is
     * still sent.
     */
    fun getAbnormalCertificateByUsers(manager: User?, members: List<User>?) {
        val params = OkHttpRequestParams()


        val array = JSONArray()
        if (manager != null) {
            val jsonObject = com.alibaba.fastjson.JSONObject()
            // The cached group id must be numeric text, because toInt() runs on it before the
            // entry is built.
            jsonObject["groupId"] = LoginUtils.getCachedUser()?.groupId?.toInt()
            jsonObject["userId"] = manager.id
            // The manager entry sends roleIds as null, while each member entry sends a list split
            // from the user's roleIds text.
            jsonObject["roleIds"] =null
            array.add(jsonObject)
        }
        if (!ListUtils.isEmpty(members)) {
            for (user in members!!) {
                val jsonObject = com.alibaba.fastjson.JSONObject()
                // For example, roleIds "2,7" becomes ["2", "7"], and a null roleIds becomes an
                // empty list.
                val roleIdList: List<String> = user.roleIds?.split(",") ?: emptyList()
                jsonObject["groupId"] = LoginUtils.getCachedUser()?.groupId?.toInt()
                jsonObject["userId"] = user.id
                jsonObject["roleIds"] = roleIdList
                array.add(jsonObject)
            }
        }
        params.applicationJsonArray(array)

        CertificateApi.getInstance().getAbnormalCertificateByUsers(params, object : OnResponseCallback2<String>() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                try {
                    if (!JSONObject(result).optBoolean("isError")) {
                        val data = JSONObject(result).optString("data")
                        if (!TextUtils.isEmpty(data)) {
                            // data is read as a map from user-id text to a list of strings. For
                            // example, {"15": ["x"], "16": []} flags user 15 and leaves user 16,
                            // and any id that is absent, false.
                            val map = com.alibaba.fastjson.JSONObject.parseObject(data, Map::class.java) as Map<String, List<String>>
                            // 设置员工标签
                            if (members != null && !members.isEmpty()) {
                                for (user in members) {
                                    val userId = user.id.toString()
                                    // Same test as the manager's, written as a double negation:
                                    // true only for a present key whose list is non-null and
                                    // non-empty.
                                    user.isHaveAbnormalCertificate = !(!map.containsKey(userId) || map[userId] == null || (map[userId] as Collection<*>?)!!.isEmpty())
                                }
                            }
                            // 设置店长标签
                            if (manager != null) {
                                val userId = manager.id.toString()
                                manager.isHaveAbnormalCertificate = (map.containsKey(userId)
                                        && map[userId] != null
                                        && !(map[userId] as Collection<*>).isEmpty())
                            }
                        }
                        // The users are updated in place and reported with true even when data is
                        // empty; in that case their flags keep their earlier values.
                        view?.let { it.onGetMemberData(manager, members, true) }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A parse failure still reports the users with true, keeping whatever flags
                    // were set before the exception.
                    view?.let { it.onGetMemberData(manager, members, true) }
                }

            }

            // Only a transport failure reports (null, null, false). The server-error hook below
            // still reports the users with true.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.let { it.onGetMemberData(null, null, false) }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(stat: Stat?) {
                super.onSuccessError(stat)
                view?.let { it.onGetMemberData(manager, members, true) }
            }
        })
    }

    /**
     * Fetches the shop modules. data holds an all array and a my array; both are parsed as
     * List<CommonModule> with one shared TypeToken and passed to the view in the order all, then
     * my. isError, parse errors, server errors and failures all give no callback.
     */
    fun getShopModules() {
        val okHttpRequestParams = OkHttpRequestParams()
        OkHttpRequest.get("/teldatro-privilege/shopModule/getShopModules", object: StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                try {
                    val isError = JSONObject(result).optBoolean("isError")
                    val responseData = JSONObject(result).optString("data")
                    if (!isError) {
                        val dataMap = JSONObject(responseData).optString("all")
                        val myMap = JSONObject(responseData).optString("my")
                        val type = object : TypeToken<List<CommonModule>>() {

                        }.type
                        val myList = GsonUtils.fromJson<List<CommonModule>>(myMap, type)
                        val list = GsonUtils.fromJson<List<CommonModule>>(dataMap, type)
                        view?.let { it.getShopModulesSuccess(list, myList) }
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
     * Loads the shop's plan maps as List<PlanMap> for an explicit depId. Server errors and
     * failures send an empty list rather than null, and an isError reply sends nothing.
     */
    fun getShopPlanView(depId: Int) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("depId", depId)
        OkHttpRequest.get("/teldatro-organize/departments/getDepartmentMaps", params,
                object: StringHttpRequestCallback() {
                    override fun onSuccess(result: String?) {
                        super.onSuccess(result)
                        val isError = JSONObject(result).optBoolean("isError")
                        val responseData = JSONObject(result).optString("data")
                        if (!isError) {
                            val list = GsonUtils.fromJson<List<PlanMap>>(responseData, object : TypeToken<List<PlanMap>>() {
                            }.type)
                            view?.let { it.getShopPlanView(list) }
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view?.let { it.getShopPlanView(emptyList()) }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.let { it.getShopPlanView(emptyList()) }
                    }
                })
    }

    /**
     * depId 0 is treated as no shop: the method returns before any request and sends no callback.
     * Server errors and failures send null.
     */
    fun getShopTodoStatus(depId: Int) {
        val params=OkHttpRequestParams()
        if (depId==0){
           return
        }
        params.addBodyParameter("depId",depId)
        OkHttpRequest.get("teldatro-organize/departments/hasTodoStatus",params,object :StringHttpRequestCallback(){
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                if (!JSONObject(result).optBoolean("isError")){
                    val data= JSONObject(result).optString("data")
                    // The data object is converted to ShopTodoStatusModel and passed on whether or
                    // not it is null.
                    val todoStatus=GsonUtils.fromJson(data,ShopTodoStatusModel::class.java)
                    view?.let { it.getShopTodoStatus(todoStatus) }
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.let { it.getShopTodoStatus(null) }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.let { it.getShopTodoStatus(null) }
            }
        })
    }

    /**
     * Overload taking an explicit depId. It reads data.systemCertificateTag, parses it as
     * SystemCertificateTag items, and sends only a non-empty list to getAbnormalCertificateTag.
     * Only onSuccess is overridden, so no other outcome reaches the view.
     */
    fun getAbnormalCertificate(depId: Int) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("groupId", LoginUtils.getCachedUser()?.groupId)
        params.addBodyParameter("depId", depId)
        OkHttpRequest.get("/teldatro-organize/certificate/getSystemConfigCertificateTag", params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                if (!JSONObject(result).optBoolean("isError")) {
                    val data = JSONObject(result).optString("data")
                    val certificate_tag = JSONObject(data).optString("systemCertificateTag")
                    val typeCerTag = object : TypeToken<List<StoreDataModel.SystemCertificateTag>>() {

                    }.type
                    val listT = GsonUtils.fromJson<List<StoreDataModel.SystemCertificateTag>>(certificate_tag, typeCerTag)
                    if (!ListUtils.isEmpty(listT)) {
                        view?.let { it.getAbnormalCertificateTag(listT) }
                    }
                }

            }
        })
    }

    /**
     * Requests that answer with a "data" field: parses it as [type] and hands it to [onResult]
     * with true, or (null, false) on an error answer, a failure or a reply that does not parse.
     */
    private fun <T> requestData(url: String, params: OkHttpRequestParams, type: java.lang.reflect.Type, post: Boolean, onResult: (T?, Boolean) -> Unit) {
        // One callback object serves both verbs, so GET and POST callers get identical parsing and
        // error reporting.
        val callback = object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                try {
                    if (!JSONObject(result).optBoolean("isError")) {
                        // Gson receives the data text and the runtime type, either a TypeToken
                        // type for a list or a plain class. T must match that type, because the
                        // result is not checked.
                        val data: T? = GsonUtils.fromJson(JSONObject(result).optString("data"), type)
                        onResult(data, true)
                    } else {
                        onResult(null, false)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    onResult(null, false)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                onResult(null, false)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                onResult(null, false)
            }
        }
        // post selects the verb. getCustomerOpinionReport is the one caller that passes false.
        if (post) OkHttpRequest.post(url, params, callback) else OkHttpRequest.get(url, params, callback)
    }

    /**
     * 销售数据: sales of the shop for the time type and hours.
     */
    fun getSaleDetail(httpCycleContext: HttpCycleContext?, timeType: Int, startHour: Int, endHour: Int) {
        // Sales come for the depId field with timeType and an hour window from startHour to
        // endHour. A null model on success is passed through with true.
        StoreHomeApi.getInstance().getSaleDetail(StoreHomeParamsSet.getSaleDetail(httpCycleContext, depId, timeType, startHour, endHour), object : OnResponseCallback<SalesDetailModel>() {
            override fun onSuccess(data: SalesDetailModel?) {
                super.onSuccess(data)
                view?.onGetSales(data, true)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onGetSales(null, false)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onGetSales(null, false)
            }
        })
    }

    /**
     * 客流数据
     */
    fun getCustomerFlow(httpCycleContext: HttpCycleContext?, timeType: Int, startHour: Int, endHour: Int) {
        // Same shape as getSaleDetail, using the customer-flow parameter set. Errors give (null,
        // false).
        StoreHomeApi.getInstance().getCustomerFlow(StoreHomeParamsSet.getCustomerFlow(httpCycleContext, depId, timeType, startHour, endHour), object : OnResponseCallback<CustomerFlowModel>() {
            override fun onSuccess(data: CustomerFlowModel?) {
                super.onSuccess(data)
                view?.onGetCustomerFlow(data, true)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onGetCustomerFlow(null, false)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onGetCustomerFlow(null, false)
            }
        })
    }

    /**
     * 总客流与销售
     */
    fun getTotalCustomer(httpCycleContext: HttpCycleContext?, timeType: Int) {
        // The totals take only timeType, with no hour window. Errors give (null, false).
        StoreHomeApi.getInstance().getTotalCustomer(StoreHomeParamsSet.getTotalCustomer(httpCycleContext, depId, timeType), object : OnResponseCallback<TotalCustomerModel>() {
            override fun onSuccess(data: TotalCustomerModel?) {
                super.onSuccess(data)
                view?.onGetTotalCustomer(data, true)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onGetTotalCustomer(null, false)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onGetTotalCustomer(null, false)
            }
        })
    }

    /**
     * 客流与上期对比
     */
    fun getFlowCompare(httpCycleContext: HttpCycleContext?, timeType: Int) {
        // The comparison with the previous period also takes only timeType. Its model arrives
        // already parsed, and errors give (null, false).
        StoreHomeApi.getInstance().getFlowCompare(StoreHomeParamsSet.getFlowCompare(httpCycleContext, depId, timeType), object : OnResponseCallback<PreviousPeriodModel>() {
            override fun onSuccess(data: PreviousPeriodModel?) {
                super.onSuccess(data)
                view?.onGetFlowCompare(data, true)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onGetFlowCompare(null, false)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onGetFlowCompare(null, false)
            }
        })
    }

    /**
     * i商排行榜: the three dearest tickets of the shop.
     */
    fun getIposTicketRankList(httpCycleContext: HttpCycleContext?) {
        // The count is sent as the string "3". filterNotNull drops null entries, so [a, null, b]
        // reaches the view as [a, b], while a null list stays null.
        StoreHomeApi.getInstance().getIposTicketRankList(StoreHomeParamsSet.getIposTicketRankList(httpCycleContext, depId, "3"), object : OnResponseCallback<List<IposTicket?>?>() {
            override fun onSuccess(data: List<IposTicket?>?) {
                super.onSuccess(data)
                view?.onGetIposTicketModels(data?.filterNotNull(), true)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onGetIposTicketModels(null, false)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onGetIposTicketModels(null, false)
            }
        })
    }

    /**
     * 动销商品: the shop's three best selling goods.
     */
    fun getDepTopGoods(httpCycleContext: HttpCycleContext?) {
        // Goes through requestData as a POST with count "3". The TypeToken keeps the element type,
        // so Gson builds DepTopGoodsModel objects rather than maps.
        requestData<List<DepTopGoodsModel>>("/shopweb-passengerflow/webview/getDepTopGoods",
            StoreHomeParamsSet.getDepTopGoods(httpCycleContext, depId, "3"),
            object : TypeToken<List<DepTopGoodsModel>>() {}.type, true) { data, isSuccess ->
            view?.onGetDepTopGoods(data, isSuccess)
        }
    }

    /**
     * 排班签到情况 of the shop.
     */
    fun getShiftSignShowDep(httpCycleContext: HttpCycleContext?) {
        // depId!!.toInt() runs before requestData, so a null or non-numeric depId throws here and
        // no request is made.
        requestData<ShiftSignShowModel>("/teldatro/attendance/apply/getShiftSignShowDep",
            StoreHomeParamsSet.getShiftSignShowDep(httpCycleContext, depId!!.toInt()),
            ShiftSignShowModel::class.java, true) { data, isSuccess ->
            view?.onGetSignShowModel(data, isSuccess)
        }
    }

    /**
     * 顾客意见
     */
    fun getCustomerOpinionReport(httpCycleContext: HttpCycleContext?) {
        // This parameter set is built without the shop, so depId is added afterwards as a body
        // parameter. The request then goes out as a GET.
        val params = StoreHomeParamsSet.getCustomerOpinionReport(httpCycleContext)
        params.addBodyParameter("depId", depId)
        requestData<CustomerOpinionModel>("/teldatro-organize/customerOpinion/getCustomerOpinionReport",
            params, CustomerOpinionModel::class.java, false) { data, isSuccess ->
            view?.onGetCustomerOpinionReport(data, isSuccess)
        }
    }

    /**
     * 可视化心意图: the shop's heat-map devices.
     */
    fun getBottomHeartMap(httpCycleContext: HttpCycleContext?) {
        // Another depId!!.toInt() caller. The device list is parsed through a TypeToken as
        // List<HeartMapModel>, sent as a POST.
        requestData<List<HeartMapModel>>("/shopweb-hotspot/hotspot/getDepHotspotDevices",
            CruiseShopParamsSet.getBottomHeartMapList(httpCycleContext, depId!!.toInt()),
            object : TypeToken<List<HeartMapModel>>() {}.type, true) { data, isSuccess ->
            view?.onGetBottomHeartMap(data, isSuccess)
        }
    }

    /**
     * Base pictures and heat maps of the devices (macs joined by commas).
     */
    fun getHeartMap(httpCycleContext: HttpCycleContext?, macs: String) {
        // Unlike the requestData callers, this uses CruiseShopApi with a typed callback, so it
        // reads no isError flag of its own. Errors and failures give (null, false).
        CruiseShopApi.getInstance().getHeartMap(CruiseShopParamsSet.getHeartMapList(httpCycleContext, macs), object : OnResponseCallback<List<BottomImageModel>>() {
            override fun onSuccess(data: List<BottomImageModel>?) {
                super.onSuccess(data)
                view?.onGetHeartMap(data, true)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onGetHeartMap(null, false)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onGetHeartMap(null, false)
            }
        })
    }

    /**
     * 店势: the shop's credit score, looked up by its name.
     */
    fun getCreditData(httpCycleContext: HttpCycleContext?, storeName: String) {
        // The score is looked up by store name, not depId. Only onSuccess is overridden; a reply
        // that fails to parse as CreditModel is printed and the view gets nothing.
        StoreHomeApi.getInstance().getScore(StoreHomeParamsSet.getCreditScore(httpCycleContext, storeName), object : OnResponseCallback<String?>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    view?.onGetStoreCreditData(GsonUtils.fromJson(data, CreditModel::class.java))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
