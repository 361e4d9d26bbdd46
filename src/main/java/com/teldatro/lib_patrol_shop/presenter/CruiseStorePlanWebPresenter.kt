/*
 * Drives the start of a store check: it asks the server for the shop's manager list, checks the
 * user's privilege for the requested check type, looks for an unfinished live task, and then
 * routes to one of several check screens through OvoRouter with a Bundle of arguments. Each entry
 * point first copies its arguments into presenter fields, and the asynchronous callbacks and
 * navigation helpers later read those fields, so an entry point must run before any of them. One
 * AlertDialog.Builder is created lazily and reused for both the missing-manager prompt and the
 * continue-or-restart prompt. An optional changeTemplate callback lets a caller take over the
 * no-task and restart outcomes instead of navigating. A separate request reports a plan's
 * execution type back to the view.
 */
package com.teldatro.lib_patrol_shop.presenter

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils

import androidx.appcompat.app.AlertDialog

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.iview.ICruiseStorePlanWebView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.cruise.CruiseLiveTaskResult
import com.teldatro.model.cruise.CruiseStorePlanBean
import com.teldatro.model.cruise.ShopManagerResult
import com.teldatro.model.ungroup.Device
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog

import java.io.Serializable

import org.json.JSONObject

/**
 * Presenter for ICruiseStorePlanWebView that keeps the state of the current check in mutable
 * fields; callbacks read those fields when they fire, not when their request was sent, so a newer
 * entry-point call changes what an older pending response will use.
 */
class CruiseStorePlanWebPresenter : BaseMvpPresenter<ICruiseStorePlanWebView>() {
    private val TAG = "CruiseStorePlanWebPresenter"
    /**
     * Passed into the live-task and introspection request parameters; only getShopManager and
     * createLiveTaskDirectly assign it, so getShopManagerCommitDialog reuses whatever was stored
     * last.
     */
    private var httpCycleContext: HttpCycleContext? = null
    /**
     * Host activity for dialogs, toasts and navigation; getDeviceList and both live-task lookups
     * dereference it with !!, so an entry point must have set it first.
     */
    var activity: Activity? = null
    /**
     * Built once with setCancelable(true) using the activity of the first call, then reused; each
     * prompt overwrites the message and both buttons on this same builder before calling show.
     */
    var dialog: AlertDialog.Builder? = null
    /**
     * Sent as the "shop_list" extra when non-null; filled by setShopListObj, and a manager-list
     * response only refreshes its latitude and longitude.
     */
    private var mShopListObj: ShopListObj? = null
    /**
     * Shop id from the caller; sent with every shop-scoped request and put into the Bundle as the
     * string "INTENT_SHOP_ID".
     */
    private var deptId: Int = 0
    /**
     * Plan detail id; sent with the live-task requests and added to the Bundle as "planDetailId"
     * only when greater than zero.
     */
    private var storePlanDetailId: Int = 0
    /**
     * Plan task id; sent with the live-task requests and added as "planTaskId" only when greater
     * than zero.
     */
    private var taskId = 0
    /**
     * Selects the flow: 0 and 2 require the SHOP_INSPECTION and SHOP_INTROSPECTION privileges, 1
     * loads the device list and routes to a remote or video screen; the navigation helpers pick
     * their route from this field rather than from their type argument.
     */
    var type: Int = 0    //待巡店，实时巡店
    /**
     * Existing check task id; the short getShopManager overload sets -1, and it is added as
     * "checktask_id" only when positive.
     */
    var checkTaskId = 0
    /**
     * Chooses startCruiseShopNew over startCruiseShopActivity in several branches; read from
     * company config by the two getShopManager entry points and forced to true by
     * createLiveTaskDirectly.
     */
    var isNewUI = false
    var templateId: String? = null
    var templateName: String? = null
    /**
     * Devices for type 1 checks, filled by getDeviceList; while it is empty both navigation
     * helpers show the no-device toast and open nothing for type 1.
     */
    var mDeviceList: List<Device> = ArrayList<Device>()
    /**
     * When true, startCruiseShopNew sends templateId as the integer "template_id"; otherwise a
     * templateId longer than one character goes out as "template_category_id". Null is handled
     * like false.
     */
    private var isTemplate: Boolean? = false
    /**
     * Sent as "plan.with.templateid" whenever non-null; true only when an entry point received a
     * non-empty templateId, and getShopManagerCommitDialog always resets it to false.
     */
    private var isPlanWithTemplate: Boolean? = false

    override fun initialize() {

    }

    /**
     * Form for checks without a template: passes checkTaskId -1, a null templateId and an empty
     * templateName, so isTemplate and isPlanWithTemplate both end up false and no "checktask_id"
     * extra is sent.
     */
    fun getShopManager(httpCycleContext: HttpCycleContext?, activity: Activity, type: Int, shopId: Int,
                       storePlanDetailId: Int, taskId: Int) {
        getShopManager(httpCycleContext, activity, type, shopId, storePlanDetailId, taskId, -1, null,
                "", "")
    }

    /**
     * Starts a check by loading the shop's managers. A non-empty list leads, after the privilege
     * check for the type, to the live-task lookup, or to the device list for type 1; an empty list
     * shows a prompt whose confirm button runs the same branching without storing shop
     * coordinates. signinPics is carried through to the Bundle's "picture" key.
     */
    fun getShopManager(httpCycleContext: HttpCycleContext?, activity: Activity, type: Int, shopId: Int,
                       storePlanDetailId: Int, taskId: Int, checkTaskId: Int, templateId: String?,
                       templateName: String?, signinPics: String? = "") {
        // Arguments are stored in fields because the nested callbacks and the navigation helpers
        // read the fields, not these parameters.
        this.httpCycleContext = httpCycleContext
        this.activity = activity
        this.type = type
        this.deptId = shopId
        this.storePlanDetailId = storePlanDetailId
        this.taskId = taskId
        this.checkTaskId = checkTaskId
        this.templateId = templateId
        this.templateName = templateName
        // Read again on every call, so a config change applies to the next check; it decides
        // whether the no-task path asks about a sign-in photo or opens the older screen directly.
        isNewUI = CompanyConfigUtils.isNewCruiseUI(activity)
        // Both flags come from the same test: templateId "12" sets both true, while null or ""
        // sets both false.
        isTemplate = !TextUtils.isEmpty(templateId)
        isPlanWithTemplate = !TextUtils.isEmpty(templateId)
        KLog.i(TAG, "templateId:" + templateId + ",set isPlanWithTemplate:" + isPlanWithTemplate)
        if (dialog == null) {
            dialog = AlertDialog.Builder(activity).setCancelable(true)
        }
        // The callback is given the activity and a wait-message string, and each override calls
        // super before its own handling.
        CruiseShopApi.getInstance().getShopManager(CruiseShopParamsSet.getShopManager(shopId),
                object : OnResponseCallback2<List<ShopManagerResult>?>(activity, activity.getString(R.string.dialog_wait_message)) {
                    override fun onSuccess(result: List<ShopManagerResult>?) {
                        super.onSuccess(result)
                        // Only the first manager entry is used, and only for its latitude and
                        // longitude.
                        if (!ListUtils.isEmpty(result)) {
                            // For types 0 and 2 a missing privilege shows a toast and returns from
                            // onSuccess with no further request; any value other than 0, 1 or 2
                            // shows an error-type toast but still continues with the live-task
                            // lookup using an empty signinPics.
                            when (type) {
                                0 ->
                                    if (!LoginUtils.isPrivileges("SHOP_INSPECTION")) {
                                        ToastUtil.showToast(activity.applicationContext, R.string.no_xcxd_privileges)
                                        return
                                    } else {
                                        setShopListObj(result?.get(0))
                                        getCruiseLiveTask(checkTaskId, type, templateId, templateName, signinPics)
                                    }
                                2 ->
                                    if (!LoginUtils.isPrivileges("SHOP_INTROSPECTION")) {
                                        ToastUtil.showToast(activity.applicationContext, R.string.no_permissions)
                                        return
                                    } else {
                                        setShopListObj(result?.get(0))
                                        getCruiseLiveTask(checkTaskId, type, templateId, templateName, signinPics)
                                    }
                                // Type 1 goes straight to the device list, which then runs
                                // getCruiseLiveTaskCallback without a changeTemplate callback.
                                1 -> getDeviceList()
                                else -> {
                                    activity?.let { ToastUtil.showToast(it, R.string.error_type) }
                                    setShopListObj(result?.get(0))
                                    getCruiseLiveTask(checkTaskId, type, templateId, templateName, "")
                                }
                            }
                        } else {
                            // Reached when the shop has no manager; the message and button text
                            // pass through translateAlias before display.
                            val message =
                                    CompanyConfigUtils.translateAlias(
                                            activity,
                                            activity.getString(R.string.store_manager_tip)
                                    )
                            val commit =
                                    CompanyConfigUtils.translateAlias(
                                            activity,
                                            activity.getString(R.string.confirm_shop_inspection)
                                    )
                            dialog?.apply {
                                setMessage(message)?.apply {
                                    // The negative button carries the confirm text and repeats the
                                    // type branching; return@setNegativeButton leaves only this
                                    // click handler.
                                    setNegativeButton(
                                            commit
                                    ) { _, _ ->
                                        when (type) {
                                            0 ->
                                                if (!LoginUtils.isPrivileges("SHOP_INSPECTION")) {
                                                    ToastUtil.showToast(
                                                            activity.applicationContext,
                                                            R.string.no_xcxd_privileges
                                                    )
                                                    return@setNegativeButton
                                                } else {
                                                    getCruiseLiveTask(checkTaskId, type, templateId, templateName, signinPics)
                                                }
                                            2 ->
                                                if (!LoginUtils.isPrivileges("SHOP_INTROSPECTION")) {
                                                    ToastUtil.showToast(activity.applicationContext, R.string.no_permissions)
                                                    return@setNegativeButton
                                                } else {
                                                    getCruiseLiveTask(checkTaskId, type, templateId, templateName, signinPics)
                                                }
                                            1 -> getDeviceList()
                                            else -> {
                                                activity?.let { ToastUtil.showToast(it, R.string.error_type) }
                                                getCruiseLiveTask(checkTaskId, type, templateId, templateName, "")
                                            }
                                        }
                                    }?.run {
                                        // The positive button only dismisses, so cancelling starts
                                        // no request.
                                        setPositiveButton(
                                                R.string.cancel
                                        ) { dialog, _ -> dialog.dismiss() }.show()
                                    }
                                }
                            }

                        }
                    }

                    // Server errors and transport failures both end with the shop search error
                    // toast and start no further request.
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        ToastUtil.showToast(activity, activity.getString(R.string.shop_search_message_error))
                    }

                    override fun onFailure(errorCode: Int, error_msg: String?) {
                        super.onFailure(errorCode, error_msg)
                        ToastUtil.showToast(activity, activity.getString(R.string.shop_search_message_error))
                    }
                })
    }

    /**
     * Variant for callers that want the outcome through changeTemplate. Null ids keep the previous
     * field values, so a null shopId reuses the last deptId. It sets neither httpCycleContext nor
     * isTemplate and resets isPlanWithTemplate to false. Every later step goes through
     * getCruiseLiveTaskCallback with an empty signinPics, and type 1 also stores shop coordinates
     * before loading devices.
     */
    fun getShopManagerCommitDialog(activity: Activity,
                                   checkType: Int = 0,
                                   shopId: Int?,
                                   storePlanDetailId: Int?,
                                   taskId: Int?,
                                   checkTaskId: Int?,
                                   templateId: String?,
                                   templateName: String?,
                                   changeTemplate: (Boolean) -> Unit
    ) {
        KLog.i(TAG, "getShopManagerCommitDialog()~shopId:" + shopId + ",taskId:"
                + taskId + ",checkTaskId:" + checkTaskId)
        this.activity = activity
        this.type = checkType
        deptId = shopId ?: deptId
        this.storePlanDetailId = storePlanDetailId ?: this.storePlanDetailId
        this.taskId = taskId ?: this.taskId
        this.checkTaskId = checkTaskId ?: this.checkTaskId
        this.templateId = templateId
        this.templateName = templateName
        isPlanWithTemplate = false
        isNewUI = CompanyConfigUtils.isNewCruiseUI(activity)
        if (dialog == null) {
            dialog = AlertDialog.Builder(activity).setCancelable(true)
        }
        // Queries with deptId after the null fallback, not with the raw shopId; this callback is
        // built without the activity and wait message.
        CruiseShopApi.getInstance().getShopManager(CruiseShopParamsSet.getShopManager(deptId),
                object : OnResponseCallback2<List<ShopManagerResult>?>() {
                    override fun onSuccess(result: List<ShopManagerResult>?) {
                        if (!ListUtils.isEmpty(result)) {
                            // Branches on the presenter field as read when the response arrives;
                            // the privilege rules match those in getShopManager.
                            when (this@CruiseStorePlanWebPresenter.type) {
                                0 ->
                                    if (!LoginUtils.isPrivileges("SHOP_INSPECTION")) {
                                        ToastUtil.showToast(activity.applicationContext, R.string.no_xcxd_privileges)
                                        return
                                    } else {
                                        setShopListObj(result?.get(0))
                                        getCruiseLiveTaskCallback(this@CruiseStorePlanWebPresenter.checkTaskId, this@CruiseStorePlanWebPresenter.type, templateId, templateName, "", changeTemplate)
                                    }
                                2 ->
                                    if (!LoginUtils.isPrivileges("SHOP_INTROSPECTION")) {
                                        ToastUtil.showToast(activity.applicationContext, R.string.no_permissions)
                                        return
                                    } else {
                                        setShopListObj(result?.get(0))
                                        getCruiseLiveTaskCallback(this@CruiseStorePlanWebPresenter.checkTaskId, this@CruiseStorePlanWebPresenter.type, templateId, templateName, "", changeTemplate)
                                    }
                                // Here type 1 stores the shop coordinates before loading devices,
                                // and the device loader passes changeTemplate on to the live-task
                                // lookup.
                                1 -> {
                                    setShopListObj(result?.get(0))
                                    getDeviceList(changeTemplate)
                                }
                                else -> {
                                    activity?.let { ToastUtil.showToast(it, R.string.error_type) }
                                    setShopListObj(result?.get(0))
                                    getCruiseLiveTaskCallback(this@CruiseStorePlanWebPresenter.checkTaskId, this@CruiseStorePlanWebPresenter.type, templateId, templateName, "", changeTemplate)
                                }
                            }
                        } else {
                            val message =
                                    CompanyConfigUtils.translateAlias(
                                            activity,
                                            activity.getString(R.string.store_manager_tip)
                                    )
                            val commit =
                                    CompanyConfigUtils.translateAlias(
                                            activity,
                                            activity.getString(R.string.confirm_shop_inspection)
                                    )
                            // Same missing-manager prompt as in getShopManager; every confirm
                            // branch passes changeTemplate into the live-task lookup or the device
                            // load.
                            dialog?.apply {
                                setMessage(message)?.apply {
                                    setNegativeButton(
                                            commit
                                    ) { _, _ ->
                                        when (this@CruiseStorePlanWebPresenter.type) {
                                            0 ->
                                                if (!LoginUtils.isPrivileges("SHOP_INSPECTION")) {
                                                    ToastUtil.showToast(
                                                            activity.applicationContext,
                                                            R.string.no_xcxd_privileges
                                                    )
                                                    return@setNegativeButton
                                                } else {
                                                    getCruiseLiveTaskCallback(this@CruiseStorePlanWebPresenter.checkTaskId, this@CruiseStorePlanWebPresenter.type, templateId, templateName, "", changeTemplate)
                                                }
                                            2 ->
                                                if (!LoginUtils.isPrivileges("SHOP_INTROSPECTION")) {
                                                    ToastUtil.showToast(activity.applicationContext, R.string.no_permissions)
                                                    return@setNegativeButton
                                                } else {
                                                    getCruiseLiveTaskCallback(this@CruiseStorePlanWebPresenter.checkTaskId, this@CruiseStorePlanWebPresenter.type, templateId, templateName, "", changeTemplate)
                                                }
                                            1 -> getDeviceList(changeTemplate)
                                            else -> {
                                                activity?.let { ToastUtil.showToast(it, R.string.error_type) }
                                                getCruiseLiveTaskCallback(this@CruiseStorePlanWebPresenter.checkTaskId, this@CruiseStorePlanWebPresenter.type, templateId, templateName, "", changeTemplate)
                                            }
                                        }
                                    }?.run {
                                        setPositiveButton(
                                                R.string.cancel
                                        ) { dialog, _ -> dialog.dismiss() }.show()
                                    }
                                }
                            }

                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        ToastUtil.showToast(activity, activity.getString(R.string.shop_search_message_error))
                    }

                    override fun onFailure(errorCode: Int, error_msg: String?) {
                        super.onFailure(errorCode, error_msg)
                        ToastUtil.showToast(activity, activity.getString(R.string.shop_search_message_error))
                    }
                })
    }


    /**
     * 根据不同的checkType进行不同的接口请求
     */
    fun createLiveTaskDirectly(
            httpCycleContext: HttpCycleContext?,
            activity: Activity,
            type: Int?,
            shopId: Int?,
            storePlanDetailId: Int?,
            taskId: Int?,
            checkTaskId: Int?,
            templateId: String? = null,
            templateName: String?,
            isTemplate: Boolean? = null,
            signinPics: String? = ""
    ) {

        // Skips the manager and live-task lookups and always uses the newer screens. Null ids and
        // type keep the previous field values, but templateId, templateName and isTemplate are
        // overwritten even with null; a null isTemplate is handled like false when template keys
        // are built.
        isNewUI = true
        this.httpCycleContext = httpCycleContext
        this.activity = activity
        this.type = type ?: this.type
        deptId = shopId ?: deptId
        this.storePlanDetailId = storePlanDetailId ?: this.storePlanDetailId
        this.taskId = taskId ?: this.taskId
        this.checkTaskId = checkTaskId ?: this.checkTaskId
        this.templateId = templateId
        isPlanWithTemplate = !TextUtils.isEmpty(templateId)
        this.templateName = templateName
        this.isTemplate = isTemplate
        KLog.i(TAG, "getShopManagerWithTemplate: templateId:$templateId, templateName:$templateName, isTemplate:$isTemplate" +
                ",checkTaskId:${this.checkTaskId}")
        // Types other than 1 ask the server whether a sign-in photo is needed. Type 1 routes at
        // once using mDeviceList from an earlier getDeviceList call; if the list is empty the
        // helper shows the no-device toast and opens nothing.
        if (this.type != 1) {
            isNeedSignInPhoto(this.type, false, signinPics)
        } else {
            startCruiseShopNew(this.type, false, null, this.checkTaskId, templateId, templateName, false, signinPics)
        }
    }

    /**
     * 加载门店设备列表，成功后继续查询巡店任务
     */
    private fun getDeviceList(changeTemplate: ((Boolean) -> Unit)? = null) {
        // On success it stores the devices and continues with getCruiseLiveTaskCallback using the
        // field values; an empty list shows a toast and stops. changeTemplate defaults to null on
        // the getShopManager path.
        KLog.i(TAG, "getDeviceList()~")
        // activity!! requires an entry point to have set activity; the callback also receives a
        // wait-message string.
        CruiseShopApi.getInstance().getDeviceList(CruiseShopParamsSet.getDeviceList(deptId), object : OnResponseCallback<List<Device>>(activity, activity!!.getString(R.string.alarm_start_video)) {
            override fun onSuccess(result: List<Device>?) {
                super.onSuccess(result)
                if (ListUtils.isEmpty(result)) {
                    CommonUtils.showToast(activity, activity?.let { context -> context.getString(R.string.no_device_info) })
                    return
                }
                // Kept in the field because startCruiseShopNew and startCruiseShopActivity read it
                // later to build the "list" extra.
                mDeviceList = result as List<Device>
                // Passes an empty signinPics, so this path adds no "picture" extra to the Bundle.
                getCruiseLiveTaskCallback(checkTaskId, type, templateId, templateName, "", changeTemplate)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                CommonUtils.showToast(activity, errorMessage)
            }

            override fun onFailure(errorCode: Int, error_msg: String?) {
                super.onFailure(errorCode, error_msg)
                CommonUtils.showToast(activity, error_msg)
            }
        })
    }

    /**
     * Looks for an unfinished live task at the shop. With no task and the new UI and a type other
     * than 1 it first asks about a sign-in photo; otherwise it opens a screen through
     * startCruiseShopActivity. A found task goes to showCommitDialog to continue or restart. Any
     * error shows the task-info failure toast and stops.
     */
    internal fun getCruiseLiveTask(checkTaskId: Int, type: Int, templateId: String?, templateName: String?, signinPics: String? = "") {
        // The request flag comes from the field, not the parameter: this.type 0 sends 0, and 1, 2
        // or any other value sends 1.
        CruiseShopApi.getInstance().getCruiseLiveTask(
                CruiseShopParamsSet.getCruiseLiveTask(
                        httpCycleContext,
                        "" + deptId,
                        if (this.type == 0) 0 else 1,
                        storePlanDetailId,
                        taskId
                ),
                object : OnResponseCallback<CruiseLiveTaskResult?>(activity, activity!!.getString(R.string.dialog_wait_message)) {
                    override fun onSuccess(result: CruiseLiveTaskResult?) {
                        super.onSuccess(result)
                        if (result == null) {
                            if (isNewUI && type != 1) {
                                isNeedSignInPhoto(type, false, signinPics)
                            } else {
                                startCruiseShopActivity(type, false, null, checkTaskId, templateId, templateName, false, signinPics)
                            }
                        } else {
                            // The found task is handed to the dialog, and continuing sends it as
                            // the "data" extra.
                            showCommitDialog(type, result, false, signinPics)
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        activity?.let {
                            ToastUtil.showToast(it, R.string.cruise_task_get_info_failed)
                        }
                    }

                    override fun onFailure(errorCode: Int, error_msg: String?) {
                        super.onFailure(errorCode, error_msg)
                        activity?.let {
                            ToastUtil.showToast(it, R.string.cruise_task_get_info_failed)
                        }
                    }
                }
        )
    }

    /**
     * Same lookup as getCruiseLiveTask with two differences: with no task and a non-null
     * changeTemplate it calls changeTemplate(false) instead of navigating, and with the new UI and
     * type 1 it uses startCruiseShopNew with needSignPhoto false. changeTemplate is also passed to
     * showCommitDialog for its restart button.
     */
    internal fun getCruiseLiveTaskCallback(checkTaskId: Int, type: Int, templateId: String?, templateName: String?, signinPics: String? = "", changeTemplate: ((Boolean) -> Unit)? = null) {
        KLog.i(TAG, "getCruiseLiveTaskCallback~")
        CruiseShopApi.getInstance().getCruiseLiveTask(
                CruiseShopParamsSet.getCruiseLiveTask(
                        httpCycleContext,
                        "" + deptId,
                        if (this.type == 0) 0 else 1,
                        storePlanDetailId,
                        taskId
                ),
                object : OnResponseCallback<CruiseLiveTaskResult?>(activity, activity!!.getString(R.string.dialog_wait_message)) {
                    override fun onSuccess(result: CruiseLiveTaskResult?) {
                        super.onSuccess(result)
                        if (result == null) {
                            if (changeTemplate == null) {
                                if (isNewUI && type != 1) {
                                    isNeedSignInPhoto(type, false, signinPics)
                                } else if (isNewUI) {
                                    startCruiseShopNew(type, false, null,
                                            checkTaskId, templateId, templateName, false, signinPics, false)
                                } else {
                                    startCruiseShopActivity(type, false, null, checkTaskId, templateId, templateName, false, signinPics)
                                }
                            } else {
                                changeTemplate.invoke(false)
                            }

                        } else {
                            showCommitDialog(type, result, false, signinPics, changeTemplate)
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        activity?.let {
                            ToastUtil.showToast(it, R.string.cruise_task_get_info_failed)
                        }
                    }

                    override fun onFailure(errorCode: Int, error_msg: String?) {
                        super.onFailure(errorCode, error_msg)
                        activity?.let {
                            ToastUtil.showToast(it, R.string.cruise_task_get_info_failed)
                        }
                    }
                }
        )
    }

    /**
     * Looks for an in-progress introspection task; with none it opens a screen with
     * isFromIntrospection true, otherwise it shows the commit dialog with no changeTemplate.
     * Errors show the shop search error toast.
     */
    private fun getIntrospectionInProgress(type: Int, checkTaskId: Int, templateId: String?, templateName: String?) {
        CruiseShopApi.getInstance().getIntrospectionInProgress(
                CruiseShopParamsSet.getIntrospectionInProgress(
                        httpCycleContext,
                        "" + deptId,
                        storePlanDetailId,
                        taskId
                ),
                object : OnResponseCallback<CruiseLiveTaskResult>() {
                    override fun onSuccess(result: CruiseLiveTaskResult?) {
                        super.onSuccess(result)
                        if (result == null) {
                            // With isFromIntrospection true and no history,
                            // startCruiseShopActivity chooses its screen from isDepSignIn instead
                            // of getPhotoSign.
                            startCruiseShopActivity(type, false, null, checkTaskId, templateId, templateName, true, "")
                        } else {
                            showCommitDialog(type, result, true, "", null)
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        activity?.let {
                            ToastUtil.showToast(it, R.string.shop_search_message_error)
                        }
                    }

                    override fun onFailure(errorCode: Int, error_msg: String?) {
                        super.onFailure(errorCode, error_msg)
                        activity?.let {
                            ToastUtil.showToast(it, R.string.shop_search_message_error)
                        }
                    }
                }
        )
    }

    /**
     * Shows the continue-or-restart prompt on the shared builder; if the builder was never
     * created, nothing is shown and nothing follows. Continue navigates with isHistory true, the
     * found result and an empty signinPics. Restart calls changeTemplate(false) when given;
     * otherwise it follows the same no-task routing as the live-task lookups.
     */
    internal fun showCommitDialog(type: Int, result: CruiseLiveTaskResult?, isFromIntrospection: Boolean, signinPics: String? = "", changeTemplate: ((Boolean) -> Unit)? = null) {
        dialog?.setMessage(R.string.cruise_shop_find_history)
                ?.setNegativeButton(R.string.cruise_shop_continue) { dialog, _ ->
                    dialog.dismiss()
                    // Continuing never lands on a sign-in screen, since both helpers only choose
                    // one when isHistory is false.
                    if (isNewUI) {
                        startCruiseShopNew(type, true, result, checkTaskId, templateId, templateName, isFromIntrospection, "", false)
                    } else {
                        startCruiseShopActivity(type, true, result, checkTaskId, templateId, templateName, isFromIntrospection, "")
                    }
                }?.setPositiveButton(R.string.cruise_shop_restart)
                { dialog, _ ->
                    dialog.dismiss()
                    // Restart drops the found task, sending isHistory false and no result; only
                    // the sign-in photo check keeps isFromIntrospection.
                    if (changeTemplate == null) {
                        if (isNewUI && this.type != 1) {
                            isNeedSignInPhoto(type, isFromIntrospection, signinPics)
                        } else if (isNewUI) {
                            startCruiseShopNew(type, false, null, checkTaskId, templateId, templateName, false, signinPics, false)
                        } else {
                            startCruiseShopActivity(type, false, null, checkTaskId, templateId, templateName, false, signinPics)
                        }
                    } else {
                        changeTemplate.invoke(false)
                    }

                }
                ?.show()
    }

    /**
     * Asks the server whether this template needs a sign-in photo, then continues with
     * startCruiseShopNew and isHistory false. A response with isError false decides by its "data"
     * value. An isError response, a server error or a failure falls back to company config:
     * isDepSignIn for introspection and getPhotoSign otherwise.
     */
    internal fun isNeedSignInPhoto(type: Int, isFromIntrospection: Boolean, signinPics: String? = "") {
        KLog.i(TAG, "isNeedSignInPhoto()~templateId:$templateId")
        // The check type follows the field, not the type argument: this.type 0 sends the LIVE code
        // and any other value sends the SELF code.
        val checkType = if (this.type == 0)
            "INSP-TASK-TYPE_LIVE" else "INSP-TASK-TYPE_SELF"
        CruiseShopApi.getInstance().getShopSignInPhoto(
                CruiseShopParamsSet.getShopSignInPhoto(
                        templateId,
                        checkType
                ),
                object : StringHttpRequestCallback() {
                    override fun onSuccess(string: String?) {
                        super.onSuccess(string)
                        KLog.i(TAG, "getShopSignInPhoto~result:$string")
                        // The raw body is parsed here; a body that is not a JSON object makes the
                        // JSONObject constructor throw, and no navigation follows.
                        val stringObj = JSONObject(string)
                        if (!stringObj.optBoolean("isError")) {
                            val data = stringObj.optString("data")
                            // Only the exact string "1" requires the photo; optString gives "" for
                            // a missing key, so "0", "" or an absent "data" all lead to
                            // needSignPhoto false.
                            if (data == "1")
                                startCruiseShopNew(type, false, null, checkTaskId, templateId, templateName, isFromIntrospection, signinPics, true)
                            else
                                startCruiseShopNew(type, false, null, checkTaskId, templateId, templateName, isFromIntrospection, signinPics, false)
                        } else {
                            // When the server flags an error, the company settings decide instead.
                            startCruiseShopNew(type, false, null, checkTaskId, templateId, templateName, isFromIntrospection, signinPics,
                                    if (isFromIntrospection) CompanyConfigUtils.isDepSignIn(getContext()) else CompanyConfigUtils.getPhotoSign(getContext()))
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        // Exceptions from the toast or the routing are printed and swallowed,
                        // which leaves the user on the current screen.
                        try {
                            getContext()?.let { context -> ToastUtil.showToast(context, errorMessage) }
                            startCruiseShopNew(type, false, null, checkTaskId, templateId, templateName, isFromIntrospection, signinPics,
                                    if (isFromIntrospection) CompanyConfigUtils.isDepSignIn(getContext()) else CompanyConfigUtils.getPhotoSign(getContext()))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, error_msg: String?) {
                        super.onFailure(errorCode, error_msg)
                        try {
                            getContext()?.let { context -> ToastUtil.showToast(context, context.getString(com.teldatro.lib_store_choose.R.string.net_config_fail)) }
                            startCruiseShopNew(type, false, null, checkTaskId, templateId, templateName, isFromIntrospection, signinPics,
                                    if (isFromIntrospection) CompanyConfigUtils.isDepSignIn(getContext()) else CompanyConfigUtils.getPhotoSign(getContext()))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
        )
    }

    /**
     * Builds the argument Bundle for the newer screens. The route depends on the field type and on
     * the flags: type 1 goes to the remote screen only when devices are loaded, history goes to
     * the change screen, and otherwise needSignPhoto picks the sign screen over the change screen.
     * If no route is chosen, nothing is opened.
     */
    private fun startCruiseShopNew(type: Int,
                                   isHistory: Boolean,
                                   result: CruiseLiveTaskResult?,
                                   checkTaskId: Int,
                                   templateId: String?,
                                   templateName: String?,
                                   isFromIntrospection: Boolean,
                                   signinPics: String? = "",
                                   needSignPhoto: Boolean = false) {
        KLog.i(TAG, "startCruiseShopNew()~deptId:$deptId isHistory:$isHistory,result?.taskID:${result?.taskId},taskId:$taskId,checkTaskId:$checkTaskId")
        val bundle = Bundle()
        bundle.putInt("type", type)
        bundle.putString("INTENT_SHOP_ID", deptId.toString())
        bundle.putBoolean("boolean", isHistory)
        if (null != mShopListObj) {
            bundle.putSerializable("shop_list", mShopListObj)
        }
        if (isHistory) {
            // The found task travels only when continuing; with isHistory false even a non-null
            // result is left out.
            bundle.putSerializable("data", result)
        }
        // Ids count as absent unless greater than zero, so -1 or 0 leave their keys out of the
        // Bundle.
        if (checkTaskId > 0) {
            bundle.putInt("checktask_id", checkTaskId)
        }
        KLog.i(TAG, "isTemplate:$isTemplate , templateId:$templateId")
        // Template keys, for example: isTemplate true with "12" gives template_id 12; otherwise
        // "15" gives template_category_id "15", and a one-character id such as "7" adds nothing.
        templateId?.let {
            if (isTemplate == true) {
                bundle.putInt("template_id", it.toInt())
            } else {
                if (it.trim().length > 1) {
                    bundle.putString("template_category_id", it)
                }
            }
        }
        if (!TextUtils.isEmpty(templateName)) {
            bundle.putString("template_name", templateName)
        }
        // The key is added whenever the flag is non-null, so false is sent explicitly.
        isPlanWithTemplate?.let {
            KLog.i(TAG, "传递参数~isPlanWithTemplate:$isPlanWithTemplate")
            bundle.putBoolean("plan.with.templateid", it)
        }
        if (taskId > 0) {
            bundle.putInt("planTaskId", taskId)
        }
        // "datatype" is always present and carries isFromIntrospection.
        bundle.putBoolean("datatype", isFromIntrospection)
        if (!TextUtils.isEmpty(signinPics)) {
            bundle.putString("picture", signinPics)
        }
        if (storePlanDetailId > 0) {
            bundle.putInt("planDetailId", storePlanDetailId)
        }

        var path: String? = null

        // The route is chosen from the field type, while the Bundle's "type" extra holds the
        // argument.
        if (this.type == 1) {
            if (ListUtils.isEmpty(mDeviceList)) {
                CommonUtils.showToast(activity, activity?.resources?.getString(R.string.no_device_info));
            } else {
                bundle.putSerializable("list", mDeviceList as Serializable)
                path = "/lib_patrol_shop/CruiseRemoteChangeActivity"
            }
        } else {
            if (isHistory) {
                path = "/lib_patrol_shop/CruiseShopChangeActivity"
            } else {
                if (needSignPhoto) {//进店签到
                    path = "/lib_patrol_shop/CruiseShopSignActivity"
                } else {
                    path = "/lib_patrol_shop/CruiseShopChangeActivity"
                }
            }
        }
        // Navigation happens only when a path was chosen, with the activity and 1 as arguments.
        path?.let {
            OvoRouter.build(it).with(bundle).navigation(activity, 1);
        }
    }

    /**
     * Builds the same Bundle for the screens used when the new UI is off, though each route
     * re-reads isNewCruiseUI and may still pick a newer screen. Any non-null templateId is sent as
     * the integer "template_id", and no "plan.with.templateid" key is added. Sign-in is decided
     * from company config: isDepSignIn for introspection, getPhotoSign otherwise.
     */
    internal fun startCruiseShopActivity(type: Int, isHistory: Boolean, result: CruiseLiveTaskResult?,
                                         checkTaskId: Int, templateId: String?, templateName: String?, isFromIntrospection: Boolean, signinPics: String? = "") {
        KLog.i(TAG, "startCruiseShopActivity()~templateID:" + templateId + " isHistory:" + isHistory + ",taskID:" + result?.taskId)
        val bundle = Bundle()
        bundle.putInt("type", type)
        bundle.putString("INTENT_SHOP_ID", deptId.toString())
        bundle.putBoolean("boolean", isHistory)
        if (null != mShopListObj) {
            bundle.putSerializable("shop_list", mShopListObj)
        }
        if (isHistory) {
            bundle.putSerializable("data", result)
        }
        if (checkTaskId > 0) {
            bundle.putInt("checktask_id", checkTaskId)
        }
        templateId?.let {
            bundle.putInt("template_id", it.toInt())
        }
        if (!TextUtils.isEmpty(templateName)) {
            bundle.putString("template_name", templateName)
        }
        if (taskId > 0) {
            bundle.putInt("planTaskId", taskId)
        }
        bundle.putBoolean("datatype", isFromIntrospection)
        if (!TextUtils.isEmpty(signinPics)) {
            bundle.putString("picture", signinPics)
        }
        if (storePlanDetailId > 0) {
            bundle.putInt("planDetailId", storePlanDetailId)
        }

        var path: String? = null

        if (this.type == 1) {
            if (ListUtils.isEmpty(mDeviceList)) {
                CommonUtils.showToast(activity, activity?.resources?.getString(R.string.no_device_info));
            } else {
                bundle.putSerializable("list", mDeviceList as Serializable)
                // Type 1 with devices loaded goes to the remote screen when the new UI config is
                // on, and to the video screen otherwise.
                path = if (CompanyConfigUtils.isNewCruiseUI(getContext())) {
                    "/lib_patrol_shop/CruiseRemoteChangeActivity"
                } else {
                    "/lib_patrol_shop/CruiseVideoChangeActivity"
                }
            }
        } else {
            if (isHistory) {//数据回显
                if (CompanyConfigUtils.isNewCruiseUI(getContext())) {
                    path = "/lib_patrol_shop/CruiseShopChangeActivity"
                } else {
                    path = "/lib_patrol_shop/CruiseShopUnionActivity"
                }
            } else {
                if (isFromIntrospection) {//进店签到
                    // For introspection, isDepSignIn chooses between a sign-in or photo screen and
                    // the change or union screen.
                    if (CompanyConfigUtils.isDepSignIn(getContext())) {
                        path = if (CompanyConfigUtils.isNewCruiseUI(getContext())) {
                            "/lib_patrol_shop/CruiseShopSignActivity"
                        } else {
                            "/lib_patrol_shop/CruiseShopTakePhotoActivity"
                        }
                    } else {
                        if (CompanyConfigUtils.isNewCruiseUI(getContext())) {
                            path = "/lib_patrol_shop/CruiseShopChangeActivity"
                        } else {
                            path = "/lib_patrol_shop/CruiseShopUnionActivity"
                        }
                    }
                } else {//待执行-进店签到
                    // Outside introspection, getPhotoSign makes the same choice.
                    if (CompanyConfigUtils.getPhotoSign(getContext())) {
                        path = if (CompanyConfigUtils.isNewCruiseUI(getContext())) {
                            "/lib_patrol_shop/CruiseShopSignActivity"
                        } else {
                            "/lib_patrol_shop/CruiseShopTakePhotoActivity"
                        }
                    } else {
                        if (CompanyConfigUtils.isNewCruiseUI(getContext())) {
                            path = "/lib_patrol_shop/CruiseShopChangeActivity"
                        } else {
                            path = "/lib_patrol_shop/CruiseShopUnionActivity"
                        }
                    }
                }
            }
        }
        path?.let {
            OvoRouter.build(it).with(bundle).navigation(activity, 1);
        }
    }

    /**
     * Creates the shop object if needed and sets id, name and coordinates; a later manager-list
     * response overwrites only the coordinates, so the id and name set here are kept.
     */
    fun setShopListObj(deptId: Int, deptName: String?, longitude: String?, latitude: String?) {
        if (null == mShopListObj) {
            mShopListObj = ShopListObj()
        }
        mShopListObj?.id = deptId
        mShopListObj?.name = deptName
        mShopListObj?.longitude = longitude
        mShopListObj?.latitude = latitude
    }

    /**
     * Copies only latitude and longitude from a manager entry. A null entry leaves the shop object
     * unchanged, and a missing object is created without id or name.
     */
    fun setShopListObj(result: ShopManagerResult?) {
        result?.run {
            if (null == mShopListObj) {
                mShopListObj = ShopListObj()
            }
            mShopListObj?.latitude = this.latitude
            mShopListObj?.longitude = this.longitude
        }
    }

    /**
     * Asks the server for a plan's execution type and reports it to the view through getType;
     * server errors and failures report the caller's type unchanged.
     */
    fun getStorePlanType(httpCycleContext: HttpCycleContext?, type: Int, cruiseStorePlanBean: CruiseStorePlanBean) {
        CruiseShopApi.getInstance().getStorePlanType(
                CruiseShopParamsSet.getStorePlanType(httpCycleContext,
                        cruiseStorePlanBean.storePlanDetailId),
                object : OnResponseCallback<String?>() {
                    override fun onSuccess(s: String?) {
                        // The body is parsed twice: the outer "data" holds a JSON string whose own
                        // "data" field is the type, so an outer data of {"data":2} gives 2, and a
                        // missing inner field gives 0.
                        val result = JSONObject(s).optBoolean("isError")
                        if (!result) {
                            val dataStr = JSONObject(s).optString("data")
                            val execType = JSONObject(dataStr).optInt("data")
                            view?.getType(execType, cruiseStorePlanBean)
                        } else {
                            // An isError response falls back to the type the caller passed.
                            view?.getType(type, cruiseStorePlanBean)
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view?.getType(type, cruiseStorePlanBean)
                    }

                    override fun onFailure(errorCode: Int, error_msg: String?) {
                        super.onFailure(errorCode, error_msg)
                        view?.getType(type, cruiseStorePlanBean)
                    }
                }
        )
    }

}
