/*
 * Drives the start of a store inspection for one selected shop and sends the user to the right
 * screen. getShopManager is the entry point and stores the shop in mShopListObj. It checks for
 * managers, loads devices when type is 1, and for type 0 checks on-site store-visit work. It then
 * loads the shop's live tasks into mList and its plan tasks into planList. From there it opens the
 * subscribe or template page, shows a dialog of running and planned tasks, or calls
 * startCruiseShopActivity to pick an inspection route. Each step runs in the previous network
 * callback and reads the shared type, isHistory and list fields at that moment, so setType must be
 * called before getShopManager.
 */
package com.teldatro.lib_store_choose.presenter

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.view.View

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.JsonHttpRequestCallback
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackRemoteCruise
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_store_choose.R
import com.teldatro.lib_store_choose.widget.CruiseUnderwayDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.cruise.CruiseLiveTaskResult
import com.teldatro.model.cruise.CruiseTask
import com.teldatro.model.cruise.PlanTaskBean
import com.teldatro.model.cruise.ShopManagerResult
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.BaseActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MaterialDialog
import com.socks.library.KLog

import io.flutter.embedding.android.FlutterActivityLaunchConfigs

import java.io.Serializable

import org.json.JSONObject

/**
 * 巡店直播
 */
class NewCruiseShopPresenter(
    content: Activity?,
    httpCycleContext: HttpCycleContext?,
    mBaseActivity: BaseActivity,
    view: View?,
    type: Int,
    isHistory: Boolean = false
) {

    /**
     * Bundle keys and log tag. INTENT_SHOP_ID carries the department id as a string in
     * startCruiseShopActivity.
     */
    companion object {
        const val INTENT_SHOP_ID = "INTENT_SHOP_ID"
        const val INTENT_SHOP_NAME = "INTENT_SHOP_NAME"
        const val INTENT_BUNDLE_TAG = "INTENT_BUNDLE_TAG"
        private const val TAG = "CruiseShopPresenter"
    }
    /**
     * When true, planClick sends data 7 and startCruiseShopActivity puts true under "datatype".
     * Sign-in need is then read from isDepSignIn instead of getPhotoSign.
     */
    private var isFromIntrospection = false
    //  1远程巡店; 2自助巡店; 3闭店巡店; 4巡店; 5.轮播巡店; 6.随机巡店
    private var type: Int = 0

     /**
      * Read at several forks: setDialog builds only the material dialog, showCommitDialog shows
      * its dialog only in this case, and the plan-list failure path shows a toast instead of
      * starting an inspection.
      */
     private var isHistory = false//是否是继续巡店

    /**
     * Host activity for dialogs, resources and navigation. destroy sets it to null, after which
     * the ?. calls on it do nothing.
     */
    private var mContext: Activity? = null

    /**
     * Passed into the OkHttpRequestParams built for the store-visit and task-list requests.
     * destroy clears it.
     */
    private var mHttpCycleContext: HttpCycleContext? = null

    private var mBaseActivity: BaseActivity
    private var view: View? = null
    val storeMap: MutableMap<Int, FavorShop> = HashMap()
    /**
     * Builder created lazily and kept, so the manager warning in getShopManager reuses one builder
     * across calls.
     */
    private var dialog: AlertDialog.Builder? = null
    /**
     * Created lazily by setDialog or matchStoreVisitWorkMode and reused. Both the continue-or-new
     * prompt and the on-site work prompt are set on this one instance.
     */
    internal var materialDialog: MaterialDialog? = null
    /**
     * Set only by getShopManager. toSubscribePage, planClick and startCruiseShopActivity read it
     * later, so those paths see the most recently chosen shop.
     */
    private var mShopListObj: ShopListObj? = null//接口返回实体类
    /**
     * Filled by getDeviceListForYCXD. For type 1, startCruiseShopActivity refuses to navigate
     * while this is empty.
     */
    private var mDeviceList: List<Device>? = ArrayList()
    // 模版分类id
    private var templateId: String? = ""
    // 是否为模板id
    private var isTemplate: Boolean? = false
    /**
     * Department captured when a prompt is shown. The button lambdas read this field when clicked,
     * not the value passed in at creation.
     */
    private var newDepId: Int? = 0
    /**
     * Live tasks from the latest requestCruiseLiveTaskList call. The list dialog's callbacks and
     * continueCruise index into it by position.
     */
    private var mList: List<CruiseTask>? = ArrayList()
    /**
     * Planned tasks from getPlanLiveTaskList. planClick reads planList[position].id.
     */
    var planList:List<PlanTaskBean>? = ArrayList()
    /**
     * Like isHistory, a true value makes setDialog build only the material dialog instead of the
     * task list dialog.
     */
    private var isInteract = false //是否深度互动的巡店履职来源
    /**
     * When true and type is not 1, the plan-list failure path checks the server sign-in photo
     * setting before starting a new inspection.
     */
    private var isNewUI = false
    /**
     * Set by submitClick before the revocation page opens. continueCruise reads it to reload that
     * same task.
     */
    var revocationPos = 0
    /**
     * The constructor parameters share names with the fields, so this. is needed to assign the
     * fields rather than the parameters.
     */
    init {
        this.mBaseActivity = mBaseActivity
        mContext = content
        mHttpCycleContext = httpCycleContext
        this.view = view
        this.type = type
        this.isHistory = isHistory
    }

    /**
     * Every later step reads type when it runs. A change takes effect for the next request or
     * click, even partway through a flow.
     */
    fun setType(type: Int) {
        KLog.i("TAG_XCXD", "setType(int type) ：$type")
        this.type = type
    }

    /**
     * Only the two context references are cleared. Requests already in flight still call back,
     * with mContext now null.
     */
    fun destroy() {
        mContext = null
        mHttpCycleContext = null
    }

    /**
     * Prepares the dialog that showCommitDialog uses. For isHistory or isInteract it makes sure
     * materialDialog exists. Otherwise types 0, 1 and 2 open the task list dialog at once, and
     * other types only create materialDialog. Any exception is printed and swallowed. Example:
     * type 2 with isHistory false shows the list dialog. Type 5 with isHistory true only creates
     * materialDialog, which showCommitDialog then fills and shows.
     */
    private fun setDialog(changeTemplate: ((Boolean) -> Unit)? = null) {
        KLog.i(TAG, "setDialog()~type:$type")
        if (dialog == null) {
            dialog = AlertDialog.Builder(mContext).setCancelable(true)
        }
        try {
            // The history and interact flags take priority over type.
            if (isHistory || isInteract) {
                if (materialDialog == null) {
                    materialDialog = MaterialDialog(mContext)
                }
            } else {
                when (type) {
                    0 , 1 , 2 -> {
                        setListDialog(changeTemplate)
                    }
                    else -> {
                        if (materialDialog == null) {
                            materialDialog = MaterialDialog(mContext)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Builds a CruiseUnderwayDialog whose callbacks turn dialog clicks back into presenter calls.
     * It is passed mList, planList and type, and is only built when mContext is non-null.
     */
    private fun setListDialog(changeTemplate: ((Boolean) -> Unit)? = null ) {
        KLog.i(TAG, "setListDialog() ~mList: ${mList!!.size}", " changeTemplate:$changeTemplate")
        val dialog = mContext?.let {
            CruiseUnderwayDialog(
                    it,
                    object : CruiseUnderwayDialog.CallBack {
                        override fun goBack() {
                            KLog.i(TAG, "goBack~")
                        }

                        // Opens the plan web page for the tapped plan. data is 7 when
                        // isFromIntrospection is set, otherwise 8 for type 0 and 9 for any other
                        // type. template_id falls back to -1 when no shop is stored.
                        override fun planClick(position: Int) {
                            val bundle = Bundle()
                            bundle.putInt("id", planList!![position].id)
                            bundle.putBoolean("boolean", true)
                            bundle.putInt("checktask_id",74)
                            val i = if(type == 0) 8 else 9
                            bundle.putInt("data", if(isFromIntrospection) 7 else i)
                            bundle.putString("template_name", mShopListObj?.depName)
                            bundle.putInt("template_id", mShopListObj?.id ?: -1)
                            OvoRouter.build("/lib_patrol_shop/CruiseStorePlanWebActivity").with(bundle).navigation()
                        }

                        // Creating a new task skips the task lists and goes to the template or
                        // subscribe page.
                        override fun onCreate() {
                            toSubscribePage()
                        }

                        // The dialog's order can differ from mList, so the task is located by
                        // taskId. Example: position 0 carries taskId 42, mList[0].taskId is 17 and
                        // mList[2].taskId is 42, so realPos becomes 2. If no taskId matches, the
                        // original position is kept.
                        override fun cruiseClick(position: Int, taskId:Int?) {
                            KLog.i(TAG, "cruiseClick()~position:$position,taskId:$taskId")
                            var realPos = position
                            if (mList?.get(position)?.taskId != taskId) {//当dialog里的数据与list里的数据顺序不一致时
                                for (i in 0 until mList!!.size) {
                                    if (mList?.get(i)?.taskId == taskId) {
                                        KLog.i(TAG, "cruiseClick()~realPos:$i")
                                        realPos = i
                                        break
                                    }
                                }
                            }

                            // Loads the task detail, which then starts the continue-inspection
                            // route with that result.
                            this@NewCruiseShopPresenter.mList?.get(realPos)?.let {
                                getCruiseLiveTaskDetail(
                                        it.deptId,
                                        it.taskId
                                )
                            }
                        }

                        // Remembers the position so continueCruise can reload this task, then
                        // opens the revocation web page for it.
                        override fun submitClick(position: Int) {
                            KLog.i(TAG, "submitClick~已撤回待提交")
                            this@NewCruiseShopPresenter.revocationPos = position
                            goToH5Revocation(this@NewCruiseShopPresenter.mList!![position].taskId)

                        }

                        // Revokes the task's commit and, on success, reloads it to continue.
                        override fun editClick(position: Int) {
                            editLiveTask(position)
                        }

                    }
            )
        }
        // Both calls are null-safe, so without a context nothing is shown.
        dialog?.setList(mList, planList, type)
        dialog?.showDialog()
    }

    /**
     * Builds the launch bundle and picks the inspection route from type, isHistory, the new-UI
     * config and the sign-in setting, then starts it for result. The default route is
     * CruiseShopChangeActivity, kept when no branch replaces it, such as continuing on the new UI
     * for types 0 and 2.
     */
    private fun startCruiseShopActivity(deptId:Int?, isHistory: Boolean, result: CruiseLiveTaskResult?, needSignPhoto: Boolean = false) {
        val taskID = result?.taskId
        KLog.i(TAG, "startCruiseShopActivity()~deptId:$deptId isHistory:$isHistory,taskID:$taskID")
        val bundle = Bundle()
        // A null deptId becomes the string "null" through toString.
        bundle.putString(INTENT_SHOP_ID, deptId.toString())
        bundle.putBoolean("boolean", isHistory)
        // Here "datatype" holds the isFromIntrospection boolean, whereas toSubscribePage puts the
        // int type under the same key.
        bundle.putBoolean("datatype", this.isFromIntrospection)
        bundle.putInt("type", this.type)
        mShopListObj?.let { bundle.putSerializable("shop_list", it) }
        var url = "/lib_patrol_shop/CruiseShopChangeActivity"
        // Task id and data are added only when a result exists. The "new task" path in
        // showCommitDialog passes isHistory false with a null result, so it carries neither.
        if(isHistory && result != null) {
            KLog.i(TAG,"result create time:${result.createTime},TRANSIT_ID taskID:${result.taskId}")
            bundle.putString("id",result.taskId)
            bundle.putSerializable("data",result)
        }
        // When isTemplate is true, templateId must be numeric because toInt is applied. Otherwise
        // it goes out as a category id only when its trimmed length exceeds 1. Example: "5" is
        // dropped and "12" is sent.
        if(templateId != null) {
            if (isTemplate == true) {
                bundle.putInt("template_id", templateId!!.toInt())
            } else {
                if(templateId!!.trim().length > 1) {
                    bundle.putString("template_category_id", templateId)
                }
            }
        }
        //远程巡店
        if (type == 1) {
            // Remote inspection needs devices. An empty list shows a toast and returns without
            // navigating.
            if (ListUtils.isEmpty(mDeviceList)) {
                CommonUtils.showToast(mContext, mContext!!.resources.getString(R.string.no_device_info))
                return
            } else {
                bundle.putSerializable("list", mDeviceList as Serializable)
                // Remote routes differ only by the new-UI config, not by isHistory.
                url = if (CompanyConfigUtils.isNewCruiseUI(mContext)){
                    "/lib_patrol_shop/CruiseRemoteChangeActivity"
                }else {
                    "/lib_patrol_shop/CruiseVideoChangeActivity"
                }
            }
        } else {
            //手机巡店
            if (type == 2 || type == 0) {
                //继续巡店
                if (isHistory) {
                    // On the new UI, continuing keeps the default change route and only records a
                    // click point. The old UI switches to the union route.
                    if (CompanyConfigUtils.isNewCruiseUI(mContext)) {
                        mContext?.let {
                            WDZBuriedPointManager.getInstance().addPoint(it, StatisticModuleNameId.BP_SCENE_TOUR_TASK_STORE_CONTINUE.pageId, StatisticModuleNameId.BP_SCENE_TOUR_TASK_STORE_CONTINUE.pageName, BuriedPointEventType.Click)
                        }
                    } else {
                        url = "/lib_patrol_shop/CruiseShopUnionActivity"
                    }
                }
                else {
                    // A new phone inspection on the new UI uses needSignPhoto, which
                    // isNeedSignInPhoto derives from the server. The old UI reads the local config
                    // instead.
                    url = if (CompanyConfigUtils.isNewCruiseUI(mContext)) {
                        if (needSignPhoto) {
                            "/lib_patrol_shop/CruiseShopSignActivity"
                        } else {
                            "/lib_patrol_shop/CruiseShopChangeActivity"
                        }
                    } else {
                        // The local sign-in source depends on isFromIntrospection: department
                        // sign-in or the photo sign setting.
                        val needSign = if (isFromIntrospection) {
                            CompanyConfigUtils.isDepSignIn(mContext)
                        } else {
                            CompanyConfigUtils.getPhotoSign(mContext)
                        }
                        if (needSign) {
                            "/lib_patrol_shop/CruiseShopTakePhotoActivity"
                        } else {
                            "/lib_patrol_shop/CruiseShopUnionActivity"
                        }
                    }
                }
            } else {
                // 其他类型的继续巡店不跳转
                if (isHistory) {
                    CompanyConfigUtils.isNewCruiseUI(mContext)
                    return
                }
                // Types other than 0, 1 and 2 ignore needSignPhoto and always use the local
                // config.
                val needSign = if (isFromIntrospection) {
                    CompanyConfigUtils.isDepSignIn(mContext)
                } else {
                    CompanyConfigUtils.getPhotoSign(mContext)
                }
                // Sign-in need and UI version pick one of four routes. Signing goes to the sign or
                // take-photo page, and not signing goes to the change or union page.
                url = if (needSign) {
                    if (CompanyConfigUtils.isNewCruiseUI(mContext)) {
                        "/lib_patrol_shop/CruiseShopSignActivity"
                    } else {
                        "/lib_patrol_shop/CruiseShopTakePhotoActivity"
                    }
                } else {
                    if (CompanyConfigUtils.isNewCruiseUI(mContext)) {
                        "/lib_patrol_shop/CruiseShopChangeActivity"
                    } else {
                        "/lib_patrol_shop/CruiseShopUnionActivity"
                    }
                }
            }
        }
        // Request code 1 lets the host activity receive the launched screen's result.
        OvoRouter.build(url).with(bundle).navigation(mContext, 1)
    }

    /*
        获取店长信息
    */
    fun getShopManager(shopListObj: ShopListObj?) {
        // Entry point. The shop is stored before any request so every later step uses it, and a
        // missing shop id is sent as 0.
        mShopListObj = shopListObj
        mBaseActivity?.startDialogFinish(mContext!!.resources.getString(R.string.dialog_wait_message)
            , "shopweb-check/dbviewshop/getShopManager", null
            ,false)
        // A manager lookup for the shop. Its result decides whether the user is warned before the
        // flow continues.
        CruiseShopApi.getInstance().getShopManager(CruiseShopParamsSet.getShopManager(mShopListObj?.id ?: 0), object : OnResponseCallback2<List<ShopManagerResult>?>() {

            // An empty manager list shows a confirm dialog whose negative button continues the
            // flow and whose positive button dismisses it. A non-empty list continues right away.
            // Type 1 loads devices first; other types load tasks, with taskId -1 in both cases.
            override fun onSuccess(managers: List<ShopManagerResult>?) {
                mBaseActivity?.closeDialog()
                if (ListUtils.isEmpty(managers)) {
                    mBaseActivity?.closeDialog()
                    if (dialog == null) {
                        dialog = AlertDialog.Builder(mContext).setCancelable(true)
                    }
                    // Both texts pass through translateAlias with the current context before being
                    // shown.
                    val message = CompanyConfigUtils.translateAlias(mContext, mContext!!.getString(R.string.store_manager_tip))
                    val negative = CompanyConfigUtils.translateAlias(mContext, mContext!!.getString(R.string.confirm_shop_inspection))
                    dialog!!.setMessage(message)
                        .setNegativeButton(negative) { dia, which ->
                            if (type == 1) {
                                getDeviceListForYCXD(mShopListObj?.id?: 0,-1)
                            } else {
                                getCruiseLiveTaskList(mShopListObj?.id?: 0,-1)
                            }
                        }.setPositiveButton(R.string.cancel) { dialog, which -> dialog.dismiss() }.show()
                } else {
                    if (type == 1) {
                        getDeviceListForYCXD(mShopListObj?.id?: 0,-1)
                    } else {
                        getCruiseLiveTaskList(mShopListObj?.id?: 0,-1)
                    }
                }
            }

            // Errors end the flow with a snackbar on view and no navigation.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                mBaseActivity?.closeDialog()
                SnackbarUtils.showCommit(view, R.string.shop_search_message_error)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                mBaseActivity?.closeDialog()
                SnackbarUtils.showCommit(view, R.string.shop_search_message_error)
            }
        })

    }

    /*
        判断是否配置照片签到
     */
    private fun isNeedSignInPhoto(shopId: Int, result: CruiseLiveTaskResult? = null) {
        // Asks the server whether a sign-in photo is configured for templateId and this task type,
        // then always starts a new inspection with isHistory false and no result. "1" in data
        // means a photo is needed. An isError response, a server error or a network failure all
        // fall back to the local getPhotoSign value.
        KLog.i(TAG, "isNeedSignInPhoto()~templateId:$templateId,isTemplate:$isTemplate ")
        mBaseActivity?.startDialogFinish(mContext!!.resources.getString(R.string.dialog_wait_message)
            , "/shopweb-check/signInPhotoConfig/get", null
            ,false)
        // Type 0 is sent as the live task type, and every other type as the self task type.
        val taskType = if(type != 0) "INSP-TASK-TYPE_SELF" else "INSP-TASK-TYPE_LIVE"
        CruiseShopApi.getInstance().getShopSignInPhoto(CruiseShopParamsSet.getShopSignInPhoto(templateId, taskType),
            object : StringHttpRequestCallback() {
                override fun onSuccess(s: String?) {
                    super.onSuccess(s)
                    mBaseActivity?.closeDialog()
                    KLog.i(TAG, "getShopSignInPhoto~result:$s")
                    // optBoolean returns false when isError is absent, so such a response is
                    // treated as a success.
                    val jsonObject = JSONObject(s)
                    if (!jsonObject.optBoolean("isError")) {
                        // Only the exact string "1" requests the sign page. Any other value,
                        // including a missing one, does not.
                        if (jsonObject.optString("data") == "1") {
                            startCruiseShopActivity(shopId, false, null,true)
                        } else {
                            startCruiseShopActivity(shopId, false, null,false)
                        }
                    } else {
                        // On a flagged server error, the local photo setting decides instead.
                        startCruiseShopActivity(shopId, false, null, CompanyConfigUtils.getPhotoSign(mContext))
                    }
                }
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    mBaseActivity?.closeDialog()
                    // The toast and navigation are wrapped so that an exception is only printed.
                    try {
                        if(mContext != null) {
                            ToastUtil.showToast(mContext!!, errorMessage)
                        }
                        startCruiseShopActivity(shopId, false, null, CompanyConfigUtils.getPhotoSign(mContext))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    mBaseActivity?.closeDialog()
                    try {
                        if(mContext != null) {
                            mContext?.let { ToastUtil.showToast(it, it.getString(R.string.net_config_fail)) }
                        }
                        startCruiseShopActivity(shopId,false, null,
                            CompanyConfigUtils.getPhotoSign(mContext)
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }
    /*
        查询巡店任务列表
     */
    private fun getCruiseLiveTaskList(deptId: Int,taskId: Int, changeTemplate: ((Boolean) -> Unit)? = null ) {
        // Type 0 first checks for on-site store-visit work. Other types go straight to the task
        // list.
        KLog.i(TAG, "getCruiseLiveTaskList#deptId:$deptId,taskId:$taskId")
        if (type == 0) {
            checkStoreVisitTaskBeforeCruise(deptId, taskId, changeTemplate)
        } else {
            requestCruiseLiveTaskList(deptId, taskId, changeTemplate)
        }
    }

    /**
     * Chooses between the Flutter on-site page and the normal task list. An ongoing visit task
     * opens that page with its id; otherwise the work-mode check runs. On failure the normal task
     * list is requested, so a network error does not block inspection.
     */
    private fun checkStoreVisitTaskBeforeCruise(deptId: Int, taskId: Int, changeTemplate: ((Boolean) -> Unit)? = null) {
        val params = OkHttpRequestParams(mHttpCycleContext)
        params.addBodyParameter("depId", deptId.toString())
        CruiseShopApi.getInstance().getStoreVisitOngoingTask(params, object : JsonHttpRequestCallback() {
            override fun onSuccess(data: com.alibaba.fastjson.JSONObject?) {
                super.onSuccess(data)
                // Defaults to false when data or its nested "data" object is missing.
                val hasOngoingTask = data?.getJSONObject("data")?.getBooleanValue("hasOngoingTask") ?: false
                if (data != null && hasOngoingTask && !data.getBooleanValue("isError")) {
                    // This string shadows the Int taskId parameter. Only the Flutter route uses
                    // it, while the fallback branch still passes the Int.
                    val taskId = data.getJSONObject("data")?.getString("ongoingTaskId")
                    val urlParams: MutableMap<String, Any?> = LinkedHashMap()
                    urlParams["taskId"] = taskId
                    // FlutterBoost builds an intent on the cached engine with an opaque
                    // background, the route string and its params.
                    val intent =
                        FlutterBoostActivity.CachedEngineIntentBuilder(FlutterBoostActivity::class.java)
                            .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                            .url("patrolShop/onsite_assistance")
                            .urlParams(urlParams)
                            .build(mContext)
                    mContext?.startActivity(intent)
                } else {
                    // No ongoing task was reported, or the response had isError set.
                    matchStoreVisitWorkMode(deptId, taskId, changeTemplate)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                requestCruiseLiveTaskList(deptId, taskId, changeTemplate)
            }
        })
    }

    /**
     * When the server returns data true without isError, the user is asked to start on-site work.
     * Confirming opens the Flutter page with depId, and exit only dismisses without loading the
     * task list. A false result or a failure falls back to the task list.
     */
    private fun matchStoreVisitWorkMode(deptId: Int, taskId: Int, changeTemplate: ((Boolean) -> Unit)? = null) {
        val params = OkHttpRequestParams(mHttpCycleContext)
        params.addBodyParameter("depId", deptId)
        CruiseShopApi.getInstance().matchStoreVisitWorkMode(params, object : JsonHttpRequestCallback() {
            override fun onSuccess(data: com.alibaba.fastjson.JSONObject?) {
                super.onSuccess(data)
                // getBooleanValue yields false for a missing "data", which leads to the task list
                // branch.
                if (data != null && data.getBooleanValue("data") && data != null && !data.getBooleanValue("isError")) {
                    if (materialDialog == null) {
                        materialDialog = MaterialDialog(mContext)
                    }
                    // The start button reads newDepId when clicked, so it uses the department set
                    // most recently.
                    newDepId = deptId
                    materialDialog
                        ?.setMessage(R.string.confirm_start_on_site_work)
                        ?.setTitle(R.string.create_order_tip)
                        ?.setCancelable(true)
                        ?.setNegativeButton(R.string.start_work) {
                            materialDialog?.dismiss()
                            val urlParams: MutableMap<String, Any?> = LinkedHashMap()
                            urlParams["depId"] = newDepId
                            val intent =
                                FlutterBoostActivity.CachedEngineIntentBuilder(FlutterBoostActivity::class.java)
                                    .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                                    .url("patrolShop/onsite_assistance")
                                    .urlParams(urlParams)
                                    .build(mContext)
                            mContext?.startActivity(intent)
                        }
                        ?.setPositiveButton(R.string.cruise_shop_exit) { materialDialog?.dismiss() }
                    materialDialog?.show()
                } else {
                    // The task list request goes out with the original Int taskId.
                    requestCruiseLiveTaskList(deptId, taskId, changeTemplate)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                requestCruiseLiveTaskList(deptId, taskId, changeTemplate)
            }
        })
    }

    private fun requestCruiseLiveTaskList(deptId: Int, taskId: Int, changeTemplate: ((Boolean) -> Unit)? = null) {
        // Type 2 is sent as 12 and every other type is sent unchanged. Example: type 1 sends 1.
        val requestType = if (type == 2) 12 else type
        CruiseShopApi.getInstance().getCruiseLiveTaskList(
            CruiseShopParamsSet.getCruiseLiveTask(
                mHttpCycleContext, deptId.toString(),
                requestType, -1, taskId
            ), object : OnResponseCallback<List<CruiseTask>?>() {
                override fun onSuccess(result: List<CruiseTask>?) {
                    super.onSuccess(result)
                    mBaseActivity?.closeDialog()
                    // mList is replaced even with null or an empty list, so later callbacks see
                    // only this response.
                    mList = result
                    if (!ListUtils.isEmpty(result)) {
                        for (task in result!!) {
                            // Each task gets the department stamped on it, because cruiseClick,
                            // editLiveTask and continueCruise read deptId from the task when
                            // loading its detail.
                            task?.deptId = deptId
                            KLog.i(TAG, "${task?.name} set dept id = $deptId")
                        }
                    }
                    // Plans are always fetched next; the branch decision needs both lists.
                    getPlanLiveTaskList(deptId, changeTemplate)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    mBaseActivity?.closeDialog()
                    SnackbarUtils.showCommit(view, R.string.shop_search_message_error)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    mBaseActivity?.closeDialog()
                    SnackbarUtils.showCommit(view, R.string.shop_search_message_error)
                }
            })
    }

    /**
     *  获取计划中或进行中巡店任务结果
     *
     * @param deptId
     */
    private fun getPlanLiveTaskList(deptId: Int,changeTemplate: ((Boolean) -> Unit)? = null ) {
        KLog.i(TAG, "getPlanLiveTaskList#deptId:$deptId")
        // Plan type follows getPlanMainType. Example: type 2 requests 7.
        val planMainType = getPlanMainType()
        CruiseShopApi.getInstance().getPlanLiveTaskList(CruiseShopParamsSet.getPlanLiveTask(mHttpCycleContext, deptId, planMainType)
                , object : OnResponseCallback<List<PlanTaskBean>?>() {
            override fun onSuccess(result: List<PlanTaskBean>?) {
                super.onSuccess(result)
                mBaseActivity?.closeDialog()
                planList = result
                //特殊处理一下  如果巡店任务没有计划中的任务  则直接进入店员选择界面
                if(ListUtils.isEmpty(mList) && ListUtils.isEmpty(planList)) {
                    KLog.i(TAG, "get live task list  in progress result: $result")
                    toSubscribePage()
                }else {
                    showCommitDialog(deptId,changeTemplate)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                mBaseActivity?.closeDialog()
                // On a server error only mList is checked, because planList was not updated.
                if (ListUtils.isEmpty(mList)) {
                    toSubscribePage()
                }else {
                    showCommitDialog(deptId,changeTemplate)
                }
            }

            // With no running tasks, this failure path starts an inspection directly instead of
            // opening the subscribe page. changeTemplate, if given, gets false. Otherwise, when
            // not continuing, new-UI types other than 1 check the server sign-in setting and the
            // rest launch directly. When continuing, a toast is shown.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                mBaseActivity?.closeDialog()
                if (ListUtils.isEmpty(mList)) {
                    if (changeTemplate != null) {
                        changeTemplate(false)
                    } else {
                        if (!isHistory) {
                            // Example: isNewUI true and type 2 goes to isNeedSignInPhoto. Type 1
                            // always launches without a sign photo.
                            if (isNewUI && type != 1) {
                                isNeedSignInPhoto(deptId)
                            } else {
                                startCruiseShopActivity(deptId,false, null,false)
                            }
                        }else {
                            CommonUtils.showToast(mContext, mContext!!.getString(R.string.cruise_task_get_info_failed))
                        }
                    }
                }else {
                    showCommitDialog(deptId,changeTemplate)
                }
            }
        })
    }
    /**
     *  获取巡店任务单
     *
     * @param taskID 任务id
     */
    private fun getCruiseLiveTaskDetail(deptId: Int,taskID: Int) {
        KLog.i(TAG, "getCruiseLiveTaskDetail#deptId:$deptId,taskID:$taskID")
        mBaseActivity?.startDialogFinish(mContext!!.resources.getString(R.string.dialog_wait_message)
            , "shopweb-check/live-check-task-model/getTaskDetailById", null
            ,false)
        CruiseShopApi.getInstance().getCruiseLiveTaskDetail(CruiseShopParamsSet.getCruiseLiveTaskDetail(taskID)
                , object : OnResponseCallback<CruiseLiveTaskResult?>() {
            override fun onSuccess(result: CruiseLiveTaskResult?) {
                super.onSuccess(result)
                mBaseActivity?.closeDialog()
                KLog.i(TAG, "get live in progress result: $result")
                // A null detail shows a toast and stops before navigation.
                if(result == null) {
                    CommonUtils.showToast(mContext, mContext!!.getString(R.string.cruise_task_get_info_failed))
                    return
                }
                KLog.i(TAG, "继续巡店#create time: ${result.createTime}")
                // Cleared before the result is put into the launch bundle as a Serializable extra.
                result?.parentViewShopBoList = null
                startCruiseShopActivity(deptId,true, result,false)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                mBaseActivity?.closeDialog()
                SnackbarUtils.showCommit(view, R.string.shop_search_message_error)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                mBaseActivity?.closeDialog()
                SnackbarUtils.showCommit(view, R.string.shop_search_message_error)
            }
        })
    }

    private fun showCommitDialog(deptId: Int?, changeTemplate: ((Boolean) -> Unit)? = null ) {
        KLog.i(TAG,"showCommitDialog:$deptId")
        // Stored so the new-task button uses this department when clicked.
        newDepId = deptId
        // setDialog must run first. For types 0 to 2 without isHistory or isInteract, it shows the
        // task list dialog itself.
        setDialog(changeTemplate)
        if (isHistory) {
            // setDialog creates materialDialog whenever isHistory is true, which is what this !!
            // depends on.
            materialDialog!!.setMessage(R.string.cruise_shop_continue_commit).setTitle(R.string.create_order_tip).setCancelable(true).setCanceledOnTouchOutside(true)
                .setNegativeButton(R.string.str_new_cruise_task) {
                    materialDialog!!.dismiss()
                    if (changeTemplate != null) {
                        changeTemplate(false)
                    } else {
                        // isHistory is false with a null result, so the route logic starts a new
                        // inspection with no task id attached.
                        startCruiseShopActivity(newDepId, false, null, false)
                        // The click point differs: type 0 records the store-new event, and other
                        // types record the remote-select event.
                        if (type == 0) {
                            WDZBuriedPointManager.getInstance().addPoint(mBaseActivity, StatisticModuleNameId.BP_SCENE_TOUR_TASK_STORE_NEW.pageId, StatisticModuleNameId.BP_SCENE_TOUR_TASK_STORE_NEW.pageName, BuriedPointEventType.Click)
                        } else {
                            WDZBuriedPointManager.getInstance().addPoint(mBaseActivity, EventTrackRemoteCruise.BP_REMOTE_SELECT_STORE_NEW.pageId, EventTrackRemoteCruise.BP_REMOTE_SELECT_STORE_NEW.pageName, BuriedPointEventType.Click)
                        }
                    }
                }.show()
        }
    }

    fun editLiveTask(position: Int) {
        // Revokes the commit of the task at this position. On a non-error response, the same
        // task's detail is reloaded to continue it. An isError response shows the server message,
        // and a blank response does nothing.
        CruiseShopApi.getInstance().revokeCommit(CruiseShopParamsSet.revokeCommit(mList!![position].taskId),
                object : OnResponseCallback<String?>() {
                    override fun onSuccess(s: String?) {
                        super.onSuccess(s)
                        // A blank body is ignored without any message.
                        if (!StringUtils.isBlank(s)) {
                            try {
                                val result = JSONObject(s)
                                // Reloading goes through getCruiseLiveTaskDetail, so it reaches
                                // the same continue route as cruiseClick.
                                if (!result.optBoolean("isError")) { //获取当前正在进行中的巡店数据
                                    val task = mList!![position]
                                    if (task != null) {
                                        getCruiseLiveTaskDetail(task.deptId, task.taskId)
                                    }
                                } else {
                                    val errorMessage = result.optString("message")
                                    mContext?.let { ToastUtil.showToast(it, errorMessage) }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            if(mContext != null) {
                                ToastUtil.showToast(mContext!!, errorMessage)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            if(mContext != null) {
                                ToastUtil.showToast(mContext!!, msg)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
    }

    fun goToH5Revocation(taskId: Int){
        val mBundle = Bundle()
        // The calling activity's local class name, CRUISE_TYPE 13 and the task id as a string are
        // passed. The web view screen must read these same keys, including CRUSIE_TASKID as
        // spelled.
        mBundle.putString("CLASS_NAME", mContext?.localClassName)
        mBundle.putInt("CRUISE_TYPE", 13)
        mBundle.putString("CRUSIE_TASKID", taskId.toString())
        OvoRouter.build("/lib_patrol_shop/CruisePresentationWebViewActivity").with(mBundle).navigation()
    }

    fun continueCruise(){
        // Uses the position saved by submitClick, so mList must not have been reloaded in between.
        val task = mList!![revocationPos]
        if (task != null) {
            getCruiseLiveTaskDetail(task.deptId, task.taskId)
        }
    }

    //动态获取planType
    fun getPlanMainType(): Int{
        // Maps type 0 to 8, 1 to 9 and 2 to 7, and every other type to 8.
        return when (type) {
            0 -> 8
            1 -> 9
            2 -> 7
            else ->  8
        }
    }
    /*
             获取设备列表
             */
    private fun getDeviceListForYCXD(shopId: Int, taskId: Int, changeTemplate: ((Boolean) -> Unit)? = null) {
        // Shows the video loading dialog and fetches the shop's devices. An empty list shows a
        // toast and stops. Otherwise the list is stored and tasks are requested with taskId -1.
        // Because type 1 skips the store-visit check, requestCruiseLiveTaskList is what closes
        // this loading dialog.
        mBaseActivity?.startDialogFinish(mContext!!.resources.getString(R.string.alarm_start_video)
            , "/teldatro-device/device-new/deptDeviceList", null
            ,false)
        CruiseShopApi.getInstance().getDeviceList(CruiseShopParamsSet.getDeviceList(shopId),
                object : OnResponseCallback<List<Device>>() {
                    override fun onSuccess(list: List<Device>?) {
                        // Both a null and an empty list end here.
                        if (ListUtils.isEmpty(list)) {
                            mBaseActivity?.closeDialog()
                            CommonUtils.showToast(mContext, mContext!!.getString(R.string.no_device_info))
                            return
                        }
                        mDeviceList = list
                        // The loading dialog is not closed here, so it stays up until the task
                        // list response arrives.
                        getCruiseLiveTaskList(shopId, -1)
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        mBaseActivity?.closeDialog()
                        CommonUtils.showToast(mContext, errorMessage)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        mBaseActivity?.closeDialog()
                        CommonUtils.showToast(mContext, msg)
                    }
                })
    }

    private fun toSubscribePage() {
        val obj = ShopListObj()
        // The selected shop's fields are copied into a fresh ShopListObj, falling back to its
        // defaults when no shop is stored.
        obj.id = mShopListObj?.id?: obj.id
        obj.name = mShopListObj?.name
        // With no shop, distance is null and toString gives the string "null".
        obj.depDistance =  mShopListObj?.distance.toString()
        obj.latitude = mShopListObj?.latitude
        obj.longitude = mShopListObj?.longitude
        obj.validateStatus = mShopListObj?.validateStatus?: obj.validateStatus
        obj.isFavored = mShopListObj?.isFavored?: obj.isFavored
        obj.score = mShopListObj?.score?: obj.score
        obj.currentDeviceId = mShopListObj?.currentDeviceId
        // A missing sceneId becomes -200.
        obj.sceneId = mShopListObj?.sceneId?: -200

        val bundle = Bundle()
        // Here "datatype" carries the int type, not the boolean that startCruiseShopActivity
        // stores under the same key.
        bundle.putInt("datatype", type)
        bundle.putString("extra_shop_id", obj.id.toString())
        bundle.putSerializable("shop_list", obj)
        bundle.putString("intent.from.page", mContext?.localClassName)
        // Users with template privilege pick a template first. Everyone else goes straight to the
        // subscribe page with the same bundle.
        if (CompanyConfigUtils.isTemplatePrivilege(mContext!!)) {
            OvoRouter.build("/lib_patrol_shop/CruiseSelectTemplateActivity")
                .with(bundle).navigation()
        } else {
            OvoRouter.build("/lib_patrol_shop/CruiseShopSubscribeChangeActivity")
                .with(bundle)
                .navigation()
        }
    }

}
