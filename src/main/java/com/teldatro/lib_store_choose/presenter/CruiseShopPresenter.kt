/*
 * Turns a chosen shop or organisation into either a posted selection result or the launch of a
 * cruise-task screen. Selection methods build ChooseStoreEvent, MultipleStoreChooseEvent and
 * similar events, post them on the default EventBus, then pop the activity stack back to
 * StoreIntentManager's className. The cruise path runs as a chain of async calls: fetch the shop
 * manager list, fetch devices (type 1 only), fetch in-progress tasks and plan tasks. It then
 * either opens a task screen through startCruiseShopActivity or shows CruiseUnderwayDialog or
 * MaterialDialog so the user picks a task. Each step reads shared fields (type, isHistory,
 * isInteract, isNewUI, isFromIntrospection, mList, planList, mDeviceList, mShopListObj,
 * templateId), so setType, setIntrospection and the template fields must be set before a chain
 * starts, and mContext must be set throughout.
 */
package com.teldatro.lib_store_choose.presenter

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.commonapi.StoreChooseApi
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.api.data.AppDataAttach
import com.teldatro.event.choose.ChooseStoreEvent
import com.teldatro.event.choose.ElectronicChooseEvent
import com.teldatro.event.choose.MultipleStoreChooseEvent
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackRemoteCruise
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_store_choose.R
import com.teldatro.lib_store_choose.ViewInterface.StoreChooseInterface
import com.teldatro.lib_store_choose.event.AllDataPosStoreEvent
import com.teldatro.lib_store_choose.manager.StoreIntentManager
import com.teldatro.lib_store_choose.model.StoreOrg
import com.teldatro.lib_store_choose.widget.CruiseUnderwayDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.manager.BaseAppManager
import com.teldatro.model.cruise.CruiseLiveTaskResult
import com.teldatro.model.cruise.CruiseTask
import com.teldatro.model.cruise.PlanTaskBean
import com.teldatro.model.cruise.ShopManagerResult
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.SimpleShopInfo
import com.teldatro.model.ungroup.User
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.BaseActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.ExpiredDialog
import com.teldatro.widget.MaterialDialog
import com.socks.library.KLog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class CruiseShopPresenter {
    val storeMap: MutableMap<Int, FavorShop> = HashMap()
    private lateinit var mBaseActivity: BaseActivity
    /**
     * Shop sent as the "shop_list" extra by startCruiseShopActivity; built from a FavorShop by the
     * setShopListObj overloads, and its coordinates are later overwritten from the first
     * ShopManagerResult of the manager lookup.
     */
    private var mShopListObj: ShopListObj? = null
    /**
     * Flow selector read by nearly every step: 1 inserts the device-list fetch and opens the
     * remote screens, 0 and every other value go straight to task lookup; it also picks request
     * codes (0 or 1 for tasks, 8 or 9 for plans) and the sign-in template type.
     */
    internal var type = 0
    /**
     * Task found by getCruiseLiveTask, kept so the MaterialDialog buttons created in the
     * two-argument showCommitDialog can pass it on after the request callback has returned.
     */
    private var taskResult: CruiseLiveTaskResult? = null
    /**
     * Builder for the "no shop manager" alert, created lazily on first use and then reused, so
     * each later message and buttons replace the earlier ones on the same builder.
     */
    private var dialog: AlertDialog.Builder? = null
    private var expiredDialog: ExpiredDialog? = null
    /**
     * Created lazily by setDialog only in history or interact mode or when type is neither 0 nor
     * 1; the showCommitDialog branches that use it with !! run only in those modes.
     */
    private  var materialDialog: MaterialDialog? = null
    /**
     * Set by the first constructor only; when true, a found task is offered for continuation and
     * screens are opened with the history flag, and when no task is found a failure toast is shown
     * instead of starting a new one.
     */
    private var isHistory = false
    /**
     * Set by the three-argument getShopManager and cleared by getShopManager(shopId, taskId);
     * together with isHistory it selects a single-task lookup over the task-list lookup.
     */
    private var isInteract = false
    private var mContext: Activity? = null
    private var mHttpCycleContext: HttpCycleContext? = null
    /**
     * Devices fetched by getDeviceListForYCXD; a type 1 start refuses to navigate while this is
     * empty and otherwise passes it as the "list" extra.
     */
    private var mDeviceList: List<Device>? = java.util.ArrayList()
    /**
     * Department of the dialog currently on screen; dialog buttons and list callbacks read this
     * field rather than a captured parameter, so a later showCommitDialog call retargets buttons
     * of an older dialog.
     */
    private var newDepId: Int? = 0
    /**
     * In-progress tasks from getCruiseLiveTaskList, each stamped with the requesting deptId;
     * CruiseUnderwayDialog positions, editLiveTask and continueCruise all index into this list.
     */
    private var mList: List<CruiseTask>? = java.util.ArrayList()
    /**
     * Plan tasks from getPlanLiveTaskList, shown alongside mList in the list dialog; planClick
     * indexes into it by position.
     */
    var planList: List<PlanTaskBean>? = java.util.ArrayList()
    /**
     * When true, swaps request codes (12 for the task list, 7 for plans and for the plan page
     * "data" extra) and makes the sign-in decision read isDepSignIn instead of getPhotoSign.
     */
    private var isFromIntrospection = false
    /**
     * Department chosen by the latest getShopManager variant; planClick sends it as "template_id"
     * and depName as "template_name".
     */
    var depId = 0
    var depName: String? = ""

    /**
     * Set only by createLiveTaskDirectly; sent to the sign-in photo config request, and in
     * startCruiseShopActivity either parsed as an int template id or passed as a category id
     * depending on isTemplate.
     */
    private var templateId: String? = ""
    private var isTemplate  :Boolean ? = false

    /**
     * Set by setAllChecked; the multi-select methods copy it into the posted event, and in
     * goAfterMultiSelectOrgs a true value replaces the id and name lists entirely.
     */
    private var isAllChecked = false
    /**
     * Set to true only by createLiveTaskDirectly and never reset here; while true and type is not
     * 1, every "start new task" path first asks the server whether a sign-in photo is needed.
     */
    private var isNewUI = false
    /**
     * Assigned only by the second constructor; multiSelectItem dereferences it with !!, so
     * multi-select needs a presenter built that way.
     */
    private var storeChooseInterface: StoreChooseInterface? = null

    /**
     * Position of the task last sent to the revocation page by submitClick; continueCruise reads
     * it later to reopen that task.
     */
    var revocationPos = 0
    private var view: View? = null

    /**
     * History-aware constructor: stores the activities, HTTP lifecycle context and snackbar anchor
     * view and sets isHistory; storeChooseInterface stays null here.
     */
    constructor(
        content: Activity?,
        httpCycleContext: HttpCycleContext?,
        mBaseActivity :BaseActivity,
        view: View?,
        isHistory: Boolean
    ) {
        this.mBaseActivity = mBaseActivity
        mContext = content
        mHttpCycleContext = httpCycleContext
        this.view = view
        this.isHistory = isHistory
    }


    /**
     * Selection-screen constructor: keeps the StoreChooseInterface used by multiSelectItem, while
     * isHistory keeps its default false.
     */
    constructor(
        content: Activity?,
        httpCycleContext: HttpCycleContext?,
        baseActivity : BaseActivity,
        viewInterface: StoreChooseInterface?,
        view: View?) {
        mContext = content
        mHttpCycleContext = httpCycleContext
        mBaseActivity = baseActivity
        this.storeChooseInterface = viewInterface
        this.view = view
    }

    fun setAllChecked(allChecked: Boolean) {
        isAllChecked = allChecked
    }

    fun setType(type: Int) {
        KLog.i("TAG_XCXD", "setType(int type) ：$type")
        this.type = type
    }

    fun setShopListObj(shopListObj: ShopListObj?) {
        mShopListObj = shopListObj
    }

    fun setShopListObj(content: Activity?, httpCycleContext: HttpCycleContext?, shopListObj: ShopListObj?) {
        mContext = content
        mHttpCycleContext = httpCycleContext
        mShopListObj = shopListObj
    }

    fun setIntrospection(isFromIntrospection: Boolean) {
        this.isFromIntrospection = isFromIntrospection
    }

    /**
     * Replaces mShopListObj with a new object holding the shop's id, name, coordinates and
     * servicePermission; a null shop leaves the previous value untouched.
     */
    fun setShopListObj(favorShop: FavorShop?) {
        favorShop?.let {
            mShopListObj = ShopListObj()
            mShopListObj!!.id = it.id
            mShopListObj!!.name = it.name
            mShopListObj!!.latitude = it.latitude
            mShopListObj!!.longitude = it.longitude
           mShopListObj!!.servicePermission = it.servicePermission
        }
    }

    /**
     * Same copy as the one-argument FavorShop overload, but also rebinds the context and HTTP
     * lifecycle context used by later requests and navigation.
     */
    fun setShopListObj(content: Activity?, httpCycleContext: HttpCycleContext?, favorShop: FavorShop?) {
        mContext = content
        mHttpCycleContext = httpCycleContext
        favorShop?.let {
            mShopListObj = ShopListObj()
            mShopListObj!!.id = it.id
            mShopListObj!!.name = it.name
            mShopListObj!!.latitude = it.latitude
            mShopListObj!!.longitude = it.longitude
            mShopListObj!!.servicePermission = it.servicePermission
        }
    }


    /**
     * Only coordinates are updated, so a shop copied earlier from a FavorShop keeps its id and
     * name; an empty object is created first when none exists, and a null result changes nothing.
     */
    fun setShopListObj(result: ShopManagerResult?) {
        result?.let {
            if (mShopListObj == null) {
                mShopListObj = ShopListObj()
            }
            mShopListObj?.latitude = result.latitude
            mShopListObj?.longitude = result.longitude
        }
    }

    /**
     * Drops the context references; mContext?.let blocks then do nothing, but the many mContext!!
     * reads require this to run only after the last request callback or dialog of this presenter.
     */
    fun destroy() {
        mContext = null
        mHttpCycleContext = null
    }

    /**
     * Chooses the dialog for showCommitDialog: in history or interact mode, or for types other
     * than 0 and 1, it only makes sure materialDialog exists for the caller to configure;
     * otherwise it shows the task list dialog at once. Exceptions during construction are printed
     * and swallowed, so materialDialog can remain null.
     */
    private fun setDialog(changeTemplate: ((Boolean) -> Unit)? = null) {
        KLog.i(TAG, "setDialog()~type:${this.type}")
        if (dialog == null) {
            // The builder is created here too so that the later "no manager" alert can reuse it
            // without another null check.
            dialog = AlertDialog.Builder(mContext).setCancelable(true)
        }
        try {
            if(isHistory || isInteract){
                if (materialDialog == null) {
                    materialDialog = MaterialDialog(mContext)
                }
            }else{
                if (type != 0 && type != 1) {
                    if (materialDialog == null) {
                        materialDialog = MaterialDialog(mContext)
                    }
                }else{
                    setListDialog(changeTemplate)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Shows CruiseUnderwayDialog filled from mList, planList and type; every user action comes
     * back through the anonymous CallBack and is resolved against the current mList and planList.
     * Nothing is shown when mContext is null, because the dialog is only built inside
     * mContext?.let.
     */
    private fun setListDialog(changeTemplate: ((Boolean) -> Unit)? = null) {
        KLog.i(TAG, "setListDialog() ~mList: ${mList!!.size}"," changeTemplate:${changeTemplate.toString()}")
        val dialog = mContext?.let {
            CruiseUnderwayDialog(it,
                object : CruiseUnderwayDialog.CallBack {
                    // Editing first revokes the committed task on the server and then reopens it
                    // as a continued task; see editLiveTask.
                    override fun editClick(position: Int) {
                        editLiveTask(position)
                    }
                    override fun goBack() {
                        KLog.i(TAG,"goBack~")

                    }

                    // If the task at the clicked position does not carry the clicked taskId, the
                    // list is scanned for it; for example position 2 with taskId 57 while 57 now
                    // sits at index 0 gives realPos 0. When no match is found, realPos keeps the
                    // clicked position, and the matched task's detail is then fetched and opened
                    // as a continuation.
                    override fun cruiseClick(position: Int, taskId:Int?) {
                        var realPos = position
                        KLog.i(TAG,"cruiseClick()~position:$realPos,taskId:$taskId")

                        // the clicked position may be stale, so look the task up again by its id
                        val task = if (mList != null && mList!![realPos] != null) mList!![realPos].taskId else null
                        if(task !=taskId){
                            for(i in 0 until mList!!.size){
                                val listTask = if (mList != null && mList!![i] != null) mList!![i].taskId else null
                                if(listTask == taskId){
                                    KLog.i(TAG,"cruiseClick()~realPos:$i")
                                    realPos =i
                                    break
                                }
                            }
                        }
                        val any = mList?.get(realPos)
                        any?.let {
                            getCruiseLiveTaskDetail(it.deptId, it.taskId)
                        }
                    }

                    // Opens the plan web page for the clicked plan; "data" follows the same codes
                    // as getPlanLiveTaskList, so introspection gives 7, type 0 gives 8 and type 2
                    // gives 9.
                    override fun planClick(position: Int) {
                        val bundle = Bundle()
                        bundle.putInt("id", planList!![position].id)
                        bundle.putBoolean("boolean", true)
                        bundle.putInt("checktask_id", 74)
                            bundle.putInt("data",
                                if (isFromIntrospection) 7 else if (type == 0) 8 else 9
                            )
                        bundle.putString("template_name", depName)
                        bundle.putInt("template_id", depId)
                        OvoRouter.build("/lib_patrol_shop/CruiseStorePlanWebActivity").with(bundle).navigation()
                    }

                    // A supplied changeTemplate takes priority and is told false instead of
                    // starting a task; otherwise the new task is started for newDepId, with the
                    // sign-in photo check only in new-UI mode for types other than 1.
                    override fun onCreate() {
                        KLog.i(TAG, "onCreate 新建巡店~type:${type} ,changeTemplate:${changeTemplate.toString()}")
                        if (changeTemplate != null) {
                            changeTemplate?.invoke(false)
                            return
                        }
                        if (isNewUI && type != 1) {
                            newDepId?.let { isNeedSignInPhoto(it) }
                        } else {
                            startCruiseShopActivity(newDepId, false, null)
                        }
                    }

                    // Remembers the position so continueCruise can reopen the task after the
                    // revocation page, then opens that page; the task's taskId must be non-null
                    // here.
                    override fun submitClick(position: Int) {
                        KLog.i(TAG,"submitClick~已撤回待提交")
                        revocationPos = position
                        val position = mList!![position]
                        goToH5Revocation(position.taskId!!)
                    }
                })
        }
        dialog?.setList(mList, planList, type)
        dialog?.showDialog()
    }

    /**
     * A null shop does nothing; otherwise the shop goes straight to goAfterSlectStores, which
     * decides what the selection leads to.
     */
    fun checkPermissionAfterSelectStore(favorShop: FavorShop?, showDialog: Boolean?) {
        KLog.i(TAG, "checkPermissionAfterSelectStore()~")

            favorShop?.let {
                goAfterSlectStores(it)
        }
    }

    /**
     * Builds one request for the user's shops, page 1 with page size 9999, and adds filters only
     * when a user is attached; without one the request is still sent with no parameters. For
     * filterManager and filterDevice, 1000 adds nothing, 2 sends 0 and any other value is sent as
     * is, so filterDevice 2 gives hasVideoDevices=0 and filterDevice 1 gives hasVideoDevices=1.
     */
    fun getUserShopList(filterDevice: Int, filterManager: Int, callback: OnResponseCallback2<List<FavorShop>>, openStatus: String, validateStatus: String, showClosedShop: Boolean, mFrom: Int, depTypes: String?, isOnDuty: Int?) {
        val ovoRequestParam = OkHttpRequestParams()
        val user: User? = AppDataAttach.getUser()
        if (user != null) {
            ovoRequestParam.addBodyParameter("pageNumber", 1)
            ovoRequestParam.addBodyParameter("pageSize", 9999)
            ovoRequestParam.addBodyParameter("containDevice", 0)
            // When a user is attached, the cached login user must also be present, since its
            // groupId is read with !!.
            ovoRequestParam.addBodyParameter("enterpriseId", LoginUtils.getCachedUser()!!.groupId)

            if (filterManager != 1000) {
                if (filterManager == 2) {
                    ovoRequestParam.addBodyParameter("hasDeptManager", 0)
                } else {
                    ovoRequestParam.addBodyParameter("hasDeptManager", filterManager)
                }
            }
            if (filterDevice != 1000) {
                if (filterDevice == 2) {
                    ovoRequestParam.addBodyParameter("hasVideoDevices", 0)
                } else {
                    ovoRequestParam.addBodyParameter("hasVideoDevices", filterDevice)
                }
            }
            // Blank strings and "1000" add no openStatus or validateStatus filter.
            if (!StringUtils.isBlank(openStatus) && openStatus != "1000") {
                ovoRequestParam.addBodyParameter("openStatus", openStatus)
            }
            if (!StringUtils.isBlank(validateStatus) && validateStatus != "1000") {
                ovoRequestParam.addBodyParameter("validateStatus", validateStatus)
            }
            ovoRequestParam.addBodyParameter("showClosedShop", showClosedShop)
            // mFrom 18 and 19 add fixed filters; a non-empty depTypes other than "1000" is added
            // after the mFrom filter, so with mFrom 18 both depTypes values go into the same
            // parameter set.
            if (mFrom == 18) {
                ovoRequestParam.addBodyParameter("depTypes", 2)
            } else if (mFrom == 19) {
                ovoRequestParam.addBodyParameter("hasFranchisee", 2)
            }
            if (!StringUtils.isEmpty(depTypes) && depTypes != "1000") {
                ovoRequestParam.addBodyParameter("depTypes", depTypes)
            }
            // null, -2 and 1000 all leave out the duty status filter; any other value is sent as
            // dutyGuardStatus.
            if(isOnDuty !=null && isOnDuty!=-2 && isOnDuty!=1000){
                ovoRequestParam.addBodyParameter("dutyGuardStatus",isOnDuty)
            }
        }
        StoreChooseApi.getInstance().getUserShopList(ovoRequestParam, callback)
    }


    /**
     * Posts a single organisation as a MultipleStoreChooseEvent with one id and one name and no
     * separators, then pops back to the registered class when one is set.
     */
    fun goAfterSelectOrgs(storeOrg: StoreOrg, tag: String) {
        val event = MultipleStoreChooseEvent()
        event.ids.append(storeOrg.id)
        event.names.append(storeOrg.name)
        event.tag = tag
        EventBus.getDefault().post(event)
        if (StoreIntentManager.getInstance().className != null) {
            BaseAppManager.getInstance()!!.clearToActivityByName(StoreIntentManager.getInstance().className)
        }
    }

    /**
     * Dispatches a chosen shop on the key of StoreIntentManager's current config: 0 and 1 start
     * the cruise chain, 3 opens the store home, and the other listed keys post an event, open a
     * route or store the shop. Any other key, or no config, does nothing.
     */
    fun goAfterSlectStores(favorShop: FavorShop) {
        KLog.i(TAG,"goAfterSlectStores()~favorShop:${favorShop.shopId}~")
        when (StoreIntentManager.getInstance().getmCurrentConfig()?.key) {
            1, 0 -> {

                    // Keeps the shop for the task screen's "shop_list" extra, then starts the
                    // manager lookup, which continues with taskId -1 and isInteract cleared.
                    setShopListObj(favorShop)
                    getShopManager(favorShop.id,favorShop.name)


            }
            3 -> {
                val bundle = Bundle()
                bundle.putParcelable("INTENT_PARCEL_TAG", favorShop)
                OvoRouter.build("/lib_store_home/StoreHomeActivity").with(bundle).navigation()
            }
            // These keys only report the choice: the ChooseStoreEvent is posted before the stack
            // is popped, so the screen left on top receives it.
            99, 102, 18, 19, 104 -> {
                EventBus.getDefault().post(ChooseStoreEvent(favorShop))
                if (StoreIntentManager.getInstance().className != null) {
                    BaseAppManager.getInstance()!!.clearToActivityByName(StoreIntentManager.getInstance().className)
                }
            }
            6 -> {
                // The stack is popped back first and the target page is then opened on top of the
                // registered class.
                if (StoreIntentManager.getInstance().className != null) {
                    BaseAppManager.getInstance()!!.clearToActivityByName(StoreIntentManager.getInstance().className)
                }
                val bundle = Bundle()
                bundle.putParcelable("FAVOR_SHOP", favorShop)
                OvoRouter.build("/lib_pos/PosEntryActivity").with(bundle).navigation()
            }
            101 -> {
                EventBus.getDefault().post(AllDataPosStoreEvent(favorShop))
                if (StoreIntentManager.getInstance().className != null) {
                    BaseAppManager.getInstance()!!.clearToActivityByName(StoreIntentManager.getInstance().className)
                }
                OvoRouter.build("/lib_pos/PosEntryEditActivity").navigation()
            }

            11 -> {
                if (StoreIntentManager.getInstance().className != null) {
                    BaseAppManager.getInstance()!!.clearToActivityByName(StoreIntentManager.getInstance().className)
                }
                val bundle = Bundle()
                bundle.putParcelable("FAVOR_SHOP", favorShop)
                OvoRouter.build("/lib_intelligentcontrol/IntelligentDeviceListActivity").with(bundle).navigation()
            }
            7 -> {
                EventBus.getDefault().post(ElectronicChooseEvent(favorShop))
                if (StoreIntentManager.getInstance().className != null) {
                    BaseAppManager.getInstance()!!.clearToActivityByName(StoreIntentManager.getInstance().className)
                }
                OvoRouter.build("/lib_electronic_control_engineer/ElectronicControlActivity").navigation()
            }
            8 -> {
                EventBus.getDefault().post(ChooseStoreEvent(favorShop))
                if (StoreIntentManager.getInstance().className != null) {
                    BaseAppManager.getInstance()!!.clearToActivityByName(StoreIntentManager.getInstance().className)
                }
                BaseAppManager.getInstance()!!.clearToActivityByName(StoreIntentManager.getInstance().className)
            }
            // Key 12 saves the shop under the device name and id keys, key 109 under the shop
            // keys; both then finish mContext and so need it set.
            12 -> {
                    EasyDataStore.putData(mContext!!, "DEVICE_NAME", favorShop.name)
                    EasyDataStore.putData(mContext!!,"DEVICE_ID", favorShop.id)
                mContext!!.finish()
            }
            109 -> {
                EasyDataStore.putData(mContext!!, "SHOP_NAME", favorShop.name)
                EasyDataStore.putData(mContext!!,"SHOP_ID", favorShop.id)
                mContext!!.finish()
            }
            else -> {
            }
        }
    }



    /**
     * Posts the chosen organisations as one MultipleStoreChooseEvent and pops back to the
     * registered class; an empty list only shows a toast. Ids, names and organizeIds are joined
     * with commas, and each entry also becomes a SimpleShopInfo.
     */
    fun goAfterMultiSelectOrgs(whatever: Boolean, from: Int, list: List<StoreOrg>, mClassName: String? = null) {
        if (list.size == 0) {
            CommonUtils.showToast(mContext, mContext!!.getString(R.string.store_nochiose))
        } else {
            val event = MultipleStoreChooseEvent()
            event.type = "ORGANIZATION"
            event.from = from
            event.tag = mClassName ?: ""
            // With isAllChecked set, no ids or names are sent, only the flag.
            if (!isAllChecked) {
                for (org in list) {
                    event.ids.append(org.id + ",")
                    event.names.append(org.name + ",")
                    try {
                        event.organizeId.append("${org.organizeId},")
                    } catch (e: Exception) {
                    }
                    val selectShopInfo = SimpleShopInfo()
                    // The "S_" or "O_" prefix is removed ignoring case before parsing, so "S_123"
                    // and "o_123" both give 123; an id that is not numeric after this makes
                    // parseInt throw out of the method.
                    selectShopInfo.id = Integer.parseInt(org.id.replace("S_", "", true).replace("O_", "", true))
                    selectShopInfo.name = org.name
                    selectShopInfo.openStatus = org.openStatus
                    selectShopInfo.timeZone = org.timeZone
                    selectShopInfo.originalId = org.id
                    event.selectShopInfoList.add(selectShopInfo)
                }
                // Each value was appended with a trailing comma, so one character is cut to turn
                // "A,B," into "A,B"; organizeId is cut only when it has content, because its
                // appends can fail on their own.
                if (!StringUtils.isEmpty(event.names.toString().trim { it <= ' ' })) {
                    event.names.setLength(event.names.length - 1)
                    event.ids.setLength(event.ids.length - 1)
                    if (!StringUtils.isBlank(event.organizeId.toString())) {
                        event.organizeId.setLength(event.organizeId.length - 1)
                    }
                }
            } else {
                event.isAllChecked = true
            }
            EventBus.getDefault().post(event)
            BaseAppManager.getInstance()!!.clearToActivityByName(StoreIntentManager.getInstance().className)
        }
    }

    /**
     * Posts the shops collected by multiSelectItem in StoreIntentManager's storeMap, or shows a
     * toast when none are chosen. With whatever true, address, latitude and longitude are also
     * joined so that every column has exactly one entry per shop.
     */
    fun goAfterMultiSelectStores(whatever: Boolean, from: Int, mClassName: String? = null) {
        val list = StoreIntentManager.getInstance().storeMap
        if (list.size == 0) {
            CommonUtils.showToast(mContext, mContext!!.getString(R.string.store_nochiose))
        } else {
            val event = MultipleStoreChooseEvent()
            event.type = "ORGANIZATION"
            event.from = from
            event.tag = mClassName ?: ""
            if (whatever) {
                for ((key, value) in list) {
                    event.ids.append("$key,")
                    event.names.append("${value.name},")
                    // Missing values still append a separator to keep positions aligned: shops
                    // with addresses "Main St" and empty give "Main St,," which is trimmed to
                    // "Main St,", so index 1 is the empty address; missing coordinates become
                    // "0.0".
                    if (!TextUtils.isEmpty(value.address)) {
                        event.address.append("${value.address},")
                    } else {
                        event.address.append(",")
                    }
                    if (!TextUtils.isEmpty(value.latitude)) {
                        event.latitude.append("${value.latitude},")
                    } else {
                        event.latitude.append("0.0,")
                    }
                    if (!TextUtils.isEmpty(value.longitude)) {
                        event.longitude.append("${value.longitude},")
                    } else {
                        event.longitude.append("0.0,")
                    }
                    val selectShopInfo = SimpleShopInfo()
                    selectShopInfo.id = key
                    selectShopInfo.name = value.name
                    selectShopInfo.openStatus = value.openStatus
                    selectShopInfo.timeZone = value.timeZone
                    selectShopInfo.originalId = key.toString()
                    event.selectShopInfoList.add(selectShopInfo)
                }
                // All five columns end in one trailing comma when names has content, so one
                // character is cut from each.
                if (!StringUtils.isEmpty(event.names.toString().trim { it <= ' ' })) {
                    event.names.setLength(event.names.length - 1)
                    event.ids.setLength(event.ids.length - 1)
                    event.address.setLength(event.address.length - 1)
                    event.latitude.setLength(event.latitude.length - 1)
                    event.longitude.setLength(event.longitude.length - 1)
                }
                // In this branch the flag is copied as is; in the other branch it is only ever
                // raised to true, and the ids are sent in both cases.
                event.isAllChecked = isAllChecked
            } else {
                if (isAllChecked) {
                    event.isAllChecked = true
                }
                for ((key, value) in list) {
                    event.ids.append("$key,")
                    event.names.append("${value.name},")
                    // The other branch also fills event.array, keyed by shop id with the shop
                    // name.
                    event.array.put(key, value.name)
                    val selectShopInfo = SimpleShopInfo()
                    selectShopInfo.id = key
                    selectShopInfo.name = value.name
                    selectShopInfo.openStatus = value.openStatus
                    selectShopInfo.timeZone = value.timeZone
                    selectShopInfo.originalId = key.toString()
                    event.selectShopInfoList.add(selectShopInfo)
                }
                if (!StringUtils.isEmpty(event.names.toString().trim { it <= ' ' })) {
                    event.names.setLength(event.names.length - 1)
                    event.ids.setLength(event.ids.length - 1)
                }
            }
            EventBus.getDefault().post(event)
            BaseAppManager.getInstance()!!.clearToActivityByName(StoreIntentManager.getInstance().className)
        }
    }

    /**
     * Keeps StoreIntentManager's storeMap in step with a toggled shop: checked shops are stored,
     * replacing any earlier object with the same id, and unchecked ones are removed. The map
     * update runs on an IO thread, the menu refresh on the main thread. A shop with id -1 is
     * filtered out, so it neither changes the map nor refreshes the menu.
     */
    fun multiSelectItem(favorShop: FavorShop) {
            Observable.just(favorShop)
                .filter { shop: FavorShop -> shop.id != -1 }
                .doOnNext { shop: FavorShop ->
                    val isChecked = shop.isChecked
                    val map = StoreIntentManager.getInstance().storeMap
                    val favor = map[shop.id]
                    if (isChecked) {
                        if (favor != null) {
                            StoreIntentManager.getInstance().storeMap.remove(shop.id)
                        }
                        StoreIntentManager.getInstance().storeMap[shop.id] = shop
                    } else {
                        StoreIntentManager.getInstance().storeMap.remove(shop.id)
                    }
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    storeChooseInterface!!.changeMenuItemShow(null)
                }

    }


    /**
     * Builds the extras and picks the cruise screen, then navigates with request code 1 so the
     * calling activity receives a result. The route depends on type, isHistory, isNewUI-related
     * company config, needSignPhoto and the sign-in settings, and type 1 stops with a toast when
     * no devices were loaded.
     */
    private fun startCruiseShopActivity(deptId: Int?, isHistory: Boolean, result: CruiseLiveTaskResult?,  needSignPhoto: Boolean = false) {
            KLog.i(TAG, "startCruiseShopActivity()~deptId:$deptId isHistory:$isHistory,taskID:${result?.taskId}")
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putString(INTENT_SHOP_ID, deptId.toString())
            bundle.putBoolean("boolean", isHistory)
            // The shop is attached only when one was set; the coordinate-only object from
            // setShopListObj(ShopManagerResult) is attached too.
            mShopListObj?.let {
                bundle.putSerializable("shop_list", it)
            }
            // Only a history start carries the task; a restart passes isHistory false, so its
            // result is not put in the extras even when given.
            if (isHistory  && result!=null) {
                KLog.i(TAG, "result create time:" + result.createTime+",TRANSIT_ID taskID:${result.taskId}")
                bundle.putString("id", result.taskId)
                bundle.putSerializable("data", result)
            }
            // With isTemplate true, templateId must be a numeric string, because it is parsed into
            // "template_id"; otherwise it is sent as "template_category_id" only when its trimmed
            // length exceeds 1, so "5" is left out and "12" is sent.
            if (templateId != null) {
                if (isTemplate == true) {
                    bundle.putInt("template_id", Integer.parseInt(templateId))
                } else {
                    if (templateId!!.trim { it <= ' ' }.length > 1) {
                        bundle.putString("template_category_id", templateId)
                    }
                }
            }
        // For types 0 and 2, history starts open the change screen in the new UI, logging a
        // continue click point, and the union screen otherwise.
        val url =  when (type) {
            0, 2 -> {
                if(isHistory){
                    if(CompanyConfigUtils.isNewCruiseUI(mContext)){
                        mContext?.let {
                            WDZBuriedPointManager.getInstance().addPoint(
                                it,
                                StatisticModuleNameId.BP_SCENE_TOUR_TASK_STORE_CONTINUE.pageId,
                                StatisticModuleNameId.BP_SCENE_TOUR_TASK_STORE_CONTINUE.pageName,
                                BuriedPointEventType.Click
                            )
                        }
                        "/lib_patrol_shop/CruiseShopChangeActivity"
                    }else{
                        "/lib_patrol_shop/CruiseShopUnionActivity"
                    }

                }else{
                    // A new task in the new UI opens the sign screen only when needSignPhoto is
                    // true; the old UI opens the take-photo screen when the sign-in setting holds,
                    // reading isDepSignIn for introspection and getPhotoSign otherwise.
                    if (CompanyConfigUtils.isNewCruiseUI(mContext)) {
                        if (needSignPhoto) "/lib_patrol_shop/CruiseShopSignActivity" else "/lib_patrol_shop/CruiseShopChangeActivity"
                    } else
                        if (if(isFromIntrospection) CompanyConfigUtils.isDepSignIn(mContext) else CompanyConfigUtils.getPhotoSign(mContext)) "/lib_patrol_shop/CruiseShopTakePhotoActivity" else "/lib_patrol_shop/CruiseShopUnionActivity"
                }
            }
            // Type 1 needs the devices loaded by getDeviceListForYCXD and passes them as a
            // Serializable list.
            1 -> {
                if (ListUtils.isEmpty(mDeviceList)) {
                    CommonUtils.showToast(mContext, mContext!!.resources.getString(R.string.no_device_info))
                    return
                }
                bundle.putSerializable("list", mDeviceList as Serializable)
                if (CompanyConfigUtils.isNewCruiseUI(mContext)) "/lib_patrol_shop/CruiseRemoteChangeActivity" else "/lib_patrol_shop/CruiseVideoChangeActivity"
            }
            else -> {
                if(isHistory){
                    CompanyConfigUtils.isNewCruiseUI(mContext)
                    return
                }
                // Other types use the same sign-in setting as the old-UI branch above, but pick
                // between the sign and change screens in the new UI and between take-photo and
                // union in the old one.
                if (if(isFromIntrospection) CompanyConfigUtils.isDepSignIn(mContext) else CompanyConfigUtils.getPhotoSign(mContext)) {
                    if (CompanyConfigUtils.isNewCruiseUI(mContext)) "/lib_patrol_shop/CruiseShopSignActivity" else "/lib_patrol_shop/CruiseShopTakePhotoActivity"
                } else {
                    if (CompanyConfigUtils.isNewCruiseUI(mContext)) "/lib_patrol_shop/CruiseShopChangeActivity" else "/lib_patrol_shop/CruiseShopUnionActivity"
                }
            }
        }
            OvoRouter.build(url).with(bundle).navigation(mContext, 1)
    }

    /**
     * Entry for a manager-checked start that can also set interact mode: records the department,
     * shows a progress dialog and fetches the shop's managers. A non-empty list continues by type
     * with taskId -1, so the task lookup asks for the department's in-progress task rather than a
     * task by id. An empty list shows the "no manager" alert, and request errors show a snackbar.
     */
    fun getShopManager(shopId: Int, depName: String, interact: Boolean) {
        depId = shopId
        this.depName = depName
        isInteract = interact
        mBaseActivity.startDialogFinish(mContext!!.resources.getString(R.string.dialog_wait_message), "shopweb-check/dbviewshop/getShopManager", null, false)
        CruiseShopApi.getInstance().getShopManager(CruiseShopParamsSet.getShopManager(shopId), object : OnResponseCallback2<List<ShopManagerResult>?>() {
            override fun onSuccess(result: List<ShopManagerResult>?) {
                mBaseActivity.closeDialog()
                if (!ListUtils.isEmpty(result)) {

                    // Types 0 and others copy the first manager record's coordinates into
                    // mShopListObj before the task lookup; type 1 goes to the device fetch without
                    // updating them.
                    when (type) {
                        0 -> {
                            setShopListObj(result?.get(0))

                            // Without history or interact mode, all in-progress tasks and plans
                            // are listed; otherwise a single in-progress task is fetched.
                            if (!isHistory && !isInteract) {
                                getCruiseLiveTaskList(shopId, -1,null)
                            } else {
                                getCruiseLiveTask(shopId, -1,null)
                            }
                        }
                        1 -> {
                            getDeviceListForYCXD(shopId, -1,null)
                        }
                        else ->{
                            setShopListObj(result?.get(0))
                            if (!isHistory && !isInteract) {
                                getCruiseLiveTaskList(shopId, -1,null)
                            } else {
                                getCruiseLiveTask(shopId, -1,null)
                            }
                        }
                    }
                } else {
                    mBaseActivity.closeDialog()
                    if (dialog == null) {
                        dialog = AlertDialog.Builder(mContext).setCancelable(true)
                    }
                    dialog!!.setMessage(R.string.shop_search_no_manager)
                        .setNegativeButton("", null)
                        .setPositiveButton(R.string.commit) { dialog: DialogInterface, which: Int -> dialog.dismiss() }
                        .show()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                mBaseActivity.closeDialog()
                SnackbarUtils.showCommit(view, R.string.shop_search_message_error)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                mBaseActivity.closeDialog()
                SnackbarUtils.showCommit(view, R.string.shop_search_message_error)
            }
        })
    }


    /**
     * Records the department for the plan page and delegates to getShopManager(shopId, -1), which
     * also clears isInteract.
     */
    fun getShopManager(shopId: Int, depName: String) {
        KLog.i(TAG, "getShopManager()~shopId:${shopId},depName:${depName}")
        depId = shopId
        this.depName = depName
            getShopManager(shopId, -1)
    }
     /**
      * Starts a task for a known shop without the manager lookup, storing the template choice for
      * startCruiseShopActivity and the sign-in request. checkType 1 starts at once without the
      * sign-in check, any other value asks the sign-in config first; a null shopId becomes -1.
      */
     fun createLiveTaskDirectly(shopId: Int?, templateId: String?, isTemplate : Boolean? = null ,checkType : Int?){
        KLog.i(TAG, "getShopManager()~shopid:$shopId,templateId:$templateId,isTemplate:$isTemplate,checkType:$checkType,${this}")
        isNewUI = true
        this.templateId = templateId
        this.isTemplate = isTemplate
        if(checkType ==1){
            startCruiseShopActivity(shopId ?: -1,false,null)
        }else{
            isNeedSignInPhoto(shopId?:-1)
        }
    }

    /**
     * Variant used when the caller wants to learn whether a new task should be created: it sets
     * type from checkType and records the department before the manager lookup. It then hands the
     * result and changeTemplate to isShopInService, and the chain calls changeTemplate(false)
     * instead of starting a new task wherever it would have started one.
     */
    fun getShopManagerCommitDialog(checkType:Int =0 ,_shopId: Int?, _shopName: String?,taskId: Int,changeTemplate: ((Boolean) -> Unit)){
        KLog.i(TAG, "getShopManagerCommitDialog()~_shopName:$_shopName,taskId:$taskId,_shopId:$_shopId")
        type = checkType
        depId = _shopId?:-1
        this.depName = _shopName
        if (dialog == null) {
            dialog = AlertDialog.Builder(mContext).setCancelable(true)
        }
        mBaseActivity.startDialogFinish(mContext!!.resources.getString(R.string.dialog_wait_message), "shopweb-check/dbviewshop/getShopManager", null, false)
        CruiseShopApi.getInstance().getShopManager(CruiseShopParamsSet.getShopManager(_shopId?:-1), object : OnResponseCallback2<List<ShopManagerResult>?>() {
            override fun onSuccess(result: List<ShopManagerResult>?) {
                mBaseActivity.closeDialog()
                isShopInService(_shopId ?: -1,taskId,result,changeTemplate)
            }
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                mBaseActivity.closeDialog()
                SnackbarUtils.showCommit(view, R.string.shop_search_message_error)
            }
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                mBaseActivity.closeDialog()
                SnackbarUtils.showCommit(view, R.string.shop_search_message_error)
            }
        })
    }

    /**
     * Clears interact mode before the lookup, so the list-based path is taken unless isHistory is
     * set; the given taskId is passed on and selects a lookup by id when it is above -1.
     */
    fun getShopManager(shopId: Int, taskId: Int) {
        KLog.i(TAG, "getShopManager()~shopId:${shopId},taskId:${taskId}")
        isInteract = false
        mBaseActivity.startDialogFinish(mContext!!.resources.getString(R.string.dialog_wait_message), "shopweb-check/dbviewshop/getShopManager", null, false)
        CruiseShopApi.getInstance().getShopManager(CruiseShopParamsSet.getShopManager(shopId), object : OnResponseCallback2<List<ShopManagerResult>?>() {
            override fun onSuccess(result: List<ShopManagerResult>?) {
                mBaseActivity.closeDialog()
                isShopInService(shopId, taskId,result)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                mBaseActivity.closeDialog()
                SnackbarUtils.showCommit(view, R.string.shop_search_message_error)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                mBaseActivity.closeDialog()
                SnackbarUtils.showCommit(view, R.string.shop_search_message_error)
            }
        })
    }

    /**
     * Shared continuation after a manager lookup: the same type routing as the three-argument
     * getShopManager, but with the caller's taskId and changeTemplate forwarded. An empty result
     * closes the progress dialog and shows the "no manager" alert instead.
     */
    fun isShopInService(shopId: Int, taskId: Int,result: List<ShopManagerResult>?,changeTemplate: ((Boolean) -> Unit)? = null) {
        KLog.i(TAG, "isShopInService()~shopId:$shopId,taskId:$taskId , type:$type")

        if (!ListUtils.isEmpty(result)) {
            when (type) {
                0 -> {

                    setShopListObj(result?.get(0))
                    if (!isHistory && !isInteract) {
                        getCruiseLiveTaskList(shopId, taskId,changeTemplate)
                    } else {
                        getCruiseLiveTask(shopId, taskId,changeTemplate)
                    }
                }
                1 -> {
                    getDeviceListForYCXD(shopId,taskId,changeTemplate)
                }
                else ->{
                    setShopListObj(result?.get(0))
                    if (!isHistory && !isInteract) {
                        getCruiseLiveTaskList(shopId, taskId,changeTemplate)
                    } else {
                        getCruiseLiveTask(shopId, taskId,changeTemplate)
                    }
                }
            }
        }else {
            mBaseActivity.closeDialog()
            if (dialog == null) {
                dialog = AlertDialog.Builder(mContext).setCancelable(true)
            }
            dialog!!.setMessage(R.string.shop_search_no_manager)
                    .setNegativeButton("", null)
                    .setPositiveButton(R.string.commit) { dialog1: DialogInterface, _: Int -> dialog1.dismiss() }
                    .show()
        }
    }

    /**
     * Same routing as isShopInService without a manager result, so mShopListObj is not updated
     * here and must already hold the shop if the task screen needs it.
     */
    fun isShopInServiceOnly(shopId: Int, taskId: Int,changeTemplate: ((Boolean) -> Unit)? = null) {
        KLog.i(TAG, "isShopInService()~shopId:$shopId,taskId:$taskId , type:$type")
        when (type) {
            0 -> {
                if (!isHistory && !isInteract) {
                    getCruiseLiveTaskList(shopId, taskId,changeTemplate)
                } else {
                    getCruiseLiveTask(shopId, taskId,changeTemplate)
                }
            }
            1 -> {
                getDeviceListForYCXD(shopId,taskId,changeTemplate)
            }
            else ->{
                if (!isHistory && !isInteract) {
                    getCruiseLiveTaskList(shopId, taskId,changeTemplate)
                } else {
                    getCruiseLiveTask(shopId, taskId,changeTemplate)
                }
            }
        }

    }

    /**
     * Asks the server whether the template needs a sign-in photo and opens the new-task screen
     * accordingly. A response with isError false and data "1" opens the sign screen, any other
     * data opens without it, and isError true or a failed request falls back to the company
     * getPhotoSign setting after a toast.
     */
    private fun isNeedSignInPhoto(shopId: Int, result: CruiseLiveTaskResult? = null) {
        KLog.i(TAG, "isNeedSignInPhoto()~templateId:$templateId,isTemplate:$isTemplate ")
        mBaseActivity.startDialogFinish(mContext!!.resources.getString(R.string.dialog_wait_message), "/shopweb-check/signInPhotoConfig/get", null, false)
        // Type 0 queries the live template type and every other type the self template type.
        val templateType = if (type != 0) "INSP-TASK-TYPE_SELF" else "INSP-TASK-TYPE_LIVE"
        CruiseShopApi.getInstance().getShopSignInPhoto(
            CruiseShopParamsSet.getShopSignInPhoto(templateId, templateType),
            object : StringHttpRequestCallback() {
                override fun onSuccess(responseInfo: String?) {
                    super.onSuccess(responseInfo)
                    mBaseActivity.closeDialog()
                    KLog.i(TAG, "getShopSignInPhoto~result:$responseInfo")
                    val resultObj = JSONObject(responseInfo)
                    if (!resultObj.optBoolean("isError")) {
                        if (resultObj.optString("data") == "1") {
                            startCruiseShopActivity(shopId,false,null,true)
                        } else {
                            startCruiseShopActivity(shopId,false,null,false)
                        }
                    } else {
                        startCruiseShopActivity(shopId,false,null,CompanyConfigUtils.getPhotoSign(mContext))
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    mBaseActivity.closeDialog()
                    try {
                        mContext?.let { ToastUtil.showToast(it, errorMessage) }
                        startCruiseShopActivity(shopId,false,null,CompanyConfigUtils.getPhotoSign(mContext))
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    mBaseActivity.closeDialog()
                    try {
                        mContext?.let { ToastUtil.showToast(it, it.getString(R.string.net_config_fail)) }
                        startCruiseShopActivity(shopId,false,null,CompanyConfigUtils.getPhotoSign(mContext))
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            })

    }

    /**
     * Type 1 step: loads the shop's devices, keeps them in mDeviceList for the later screen and
     * then continues to the task lookup in the current mode. An empty list closes the progress
     * dialog and stops with a toast; otherwise the progress dialog stays up until the task request
     * closes it.
     */
    private fun getDeviceListForYCXD(shopId: Int,taskId: Int,changeTemplate: ((Boolean) -> Unit)? = null) {
        KLog.i(TAG, "getDeviceListForYCXD()~shopId:${shopId},taskId:$taskId")
        mBaseActivity.startDialogFinish(mContext!!.resources.getString(R.string.alarm_start_video), "/teldatro-device/device-new/deptDeviceList", null, false)
        CruiseShopApi.getInstance().getDeviceList(CruiseShopParamsSet.getDeviceList(shopId),
                object : OnResponseCallback<List<Device>>() {
                    override fun onSuccess(result: List<Device>?) {
                        if (ListUtils.isEmpty(result)) {
                            mBaseActivity.closeDialog()
                            CommonUtils.showToast(
                                mContext,
                                mContext!!.getString(R.string.no_device_info)
                            )
                        } else {
                            mDeviceList = result
                            if (!isHistory && !isInteract) {
                                getCruiseLiveTaskList(shopId, taskId,changeTemplate)
                            } else {
                                getCruiseLiveTask(shopId, taskId,changeTemplate)
                            }
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        mBaseActivity.closeDialog()
                        CommonUtils.showToast(mContext, errorMessage)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        mBaseActivity.closeDialog()
                        CommonUtils.showToast(mContext, msg)
                    }
                })
    }

    /**
     * Fetches one task: by id when taskId is above -1, otherwise the department's in-progress
     * task, using request type 0 for type 0 and 1 for every other type. Both branches then handle
     * the result the same way.
     */
    private fun getCruiseLiveTask(deptId: Int, taskId: Int,changeTemplate: ((Boolean) -> Unit)? = null) {
        mBaseActivity.startDialogFinish(mContext!!.resources.getString(R.string.dialog_wait_message), "shopweb-check/live-check-task-model/getLiveTaskInProgress", null, false)
        if(taskId > -1){
            CruiseShopApi.getInstance().getCruiseLiveTaskDetail(CruiseShopParamsSet.getCruiseLiveTaskDetail(taskId),
                object : OnResponseCallback<CruiseLiveTaskResult?>() {
                    override fun onSuccess(result: CruiseLiveTaskResult?) {
                        super.onSuccess(result)
                        mBaseActivity.closeDialog()
                        KLog.i(TAG, "get live in progress result: $result")
                        // No task while not in history mode means starting a new one, or telling
                        // changeTemplate false; in history mode there is nothing to continue, so
                        // only a toast is shown.
                        if (result == null) {
                            if (!isHistory) {
                                if (changeTemplate != null) {
                                    changeTemplate?.invoke(false)
                                    return
                                }
                                if (isNewUI && type != 1) {
                                    isNeedSignInPhoto(deptId)
                                } else {
                                    startCruiseShopActivity(deptId,false,null)
                                }
                            } else {
                                CommonUtils.showToast(mContext, mContext?.getString(R.string.cruise_task_get_info_failed))
                            }
                        } else {
                            KLog.i(TAG, "create time: " + result.createTime)
                            // A found task is offered as restart or continue when not in history
                            // mode, and opened directly as a continuation in history mode.
                            if (!isHistory) {
                                showCommitDialog(deptId, result)
                            } else {
                                startCruiseShopActivity(deptId, true, result)
                            }
                        }
                    }
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        mBaseActivity.closeDialog()
                        SnackbarUtils.showCommit(view, R.string.shop_search_message_error)
                    }
                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        mBaseActivity.closeDialog()
                        SnackbarUtils.showCommit(view, R.string.shop_search_message_error)
                    }
                })
        }else{
            CruiseShopApi.getInstance().getCruiseLiveTask(
                CruiseShopParamsSet.getCruiseLiveTask(mHttpCycleContext, "" + deptId, if (type == 0) 0 else 1, -1,taskId),
                object : OnResponseCallback<CruiseLiveTaskResult?>() {
                    override fun onSuccess(result: CruiseLiveTaskResult?) {
                        super.onSuccess(result)
                        mBaseActivity.closeDialog()
                        KLog.i(TAG, "get live in progress result: $result")
                        if (result == null) {
                            if (!isHistory) {
                                if (changeTemplate != null) {
                                    changeTemplate?.invoke(false)
                                    return
                                }
                                if (isNewUI && type != 1) {
                                    isNeedSignInPhoto(deptId)
                                } else {
                                    startCruiseShopActivity(deptId,false,null)
                                }
                            } else {
                                CommonUtils.showToast(mContext, mContext!!.getString(R.string.cruise_task_get_info_failed))
                            }
                        } else {
                            KLog.i(TAG, "create time: " + result.createTime)
                            if (!isHistory) {
                                showCommitDialog(deptId, result)
                            } else {
                                startCruiseShopActivity(deptId, true, result)
                            }
                        }
                    }
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        mBaseActivity.closeDialog()
                        SnackbarUtils.showCommit(view, R.string.shop_search_message_error)
                    }
                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        mBaseActivity.closeDialog()
                        SnackbarUtils.showCommit(view, R.string.shop_search_message_error)
                    }
                })
        }


    }

    /**
     * Fetches the department's in-progress tasks into mList and always chains to
     * getPlanLiveTaskList, which decides between starting directly and showing the list. It opens
     * no progress dialog itself, only closing the caller's.
     */
    private fun getCruiseLiveTaskList(deptId: Int, taskID: Int,changeTemplate: ((Boolean) -> Unit)? = null) {
        KLog.i(TAG, "getCruiseLiveTaskList#deptId:$deptId,taskId:$taskID")
         // The request code is 12 for introspection, otherwise 0 for type 0 and 1 for other types;
         // type 2 without introspection therefore sends 1.
         val typeTask = if (type == 0) 0 else 1
       val typeQuest = if(isFromIntrospection) 12 else typeTask
        CruiseShopApi.getInstance().getCruiseLiveTaskList(
            CruiseShopParamsSet.getCruiseLiveTask(mHttpCycleContext, "" + deptId, typeQuest, -1,taskID),
            object : OnResponseCallback<List<CruiseTask>?>() {
                override fun onSuccess(result: List<CruiseTask>?) {
                    super.onSuccess(result)
                    mBaseActivity.closeDialog()
                    mList = result
                    if(!ListUtils.isEmpty(result)){
                        // Each task gets the requesting deptId because cruiseClick, editLiveTask
                        // and continueCruise later take the department from the task itself.
                        for(task in result!!){
                            task?.deptId = deptId
                            KLog.i(TAG, "${task?.name} set dept id = $deptId")
                        }
                    }

                    getPlanLiveTaskList(deptId,changeTemplate)
                }
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    mBaseActivity.closeDialog()
                    SnackbarUtils.showCommit(view, R.string.shop_search_message_error)
                }
                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    mBaseActivity.closeDialog()
                    SnackbarUtils.showCommit(view, R.string.shop_search_message_error)
                }
            })
    }

    /**
     * Fetches plan tasks, then decides: with no in-progress tasks and no plans it starts a new
     * task (or tells changeTemplate false) and logs a click point; otherwise it shows the task
     * dialog. On request errors only mList is checked, and planList keeps its previous value.
     */
    private fun getPlanLiveTaskList(deptId: Int, changeTemplate: ((Boolean) -> Unit)? = null) {
        KLog.i(TAG, "getPlanLiveTaskList#deptId:$deptId")
        val task = if (type == 0) 8 else 9
        // The request code is 7 for introspection, otherwise 8 for type 0 and 9 for other types;
        // planClick sends the same code.
        val typeQuest = if(isFromIntrospection) 7 else task
        CruiseShopApi.getInstance().getPlanLiveTaskList(CruiseShopParamsSet.getPlanLiveTask(mHttpCycleContext, deptId, typeQuest),
            object : OnResponseCallback<List<PlanTaskBean>?>() {
                override fun onSuccess(result: List<PlanTaskBean>?) {
                    super.onSuccess(result)
                    mBaseActivity.closeDialog()
                    planList = result
                    if (ListUtils.isEmpty(mList) && ListUtils.isEmpty(planList)) {
                        KLog.i(TAG, "get live task list  in progress result: $result")
                        if (!isHistory) {
                            if (changeTemplate != null) {
                                changeTemplate?.invoke(false)
                                return
                            }
                            if (isNewUI && type != 1) {
                                isNeedSignInPhoto(deptId)
                            } else {
                                startCruiseShopActivity(deptId,false,null)
                                // Click points are recorded only on the old-UI path, the scene
                                // point for type 0 and the remote point for every other type.
                                if(type == 0){
                                    WDZBuriedPointManager.getInstance().addPoint(
                                        mBaseActivity,
                                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_STORE_NEW.pageId,
                                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_STORE_NEW.pageName,
                                        BuriedPointEventType.Click
                                    )
                                }else{
                                    WDZBuriedPointManager.getInstance().addPoint(
                                        mBaseActivity,
                                        EventTrackRemoteCruise.BP_REMOTE_SELECT_STORE_NEW.pageId,
                                        EventTrackRemoteCruise.BP_REMOTE_SELECT_STORE_NEW.pageName,
                                        BuriedPointEventType.Click
                                    )
                                }
                            }

                        } else {
                            CommonUtils.showToast(mContext, mContext!!.getString(R.string.cruise_task_get_info_failed))
                        }
                    } else {
                        showCommitDialog(deptId,changeTemplate)
                    }
                }
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    mBaseActivity.closeDialog()
                    if (ListUtils.isEmpty(mList)) {
                        if (changeTemplate != null) {
                            changeTemplate?.invoke(false)
                            return
                        }

                        if (!isHistory) {
                            if (isNewUI && type != 1) {
                                isNeedSignInPhoto(deptId)
                            } else {
                                startCruiseShopActivity(deptId,false,null)
                            }
                        } else {
                            CommonUtils.showToast(mContext, mContext!!.getString(R.string.cruise_task_get_info_failed))
                        }
                    } else {
                        showCommitDialog(deptId,changeTemplate)
                    }

                }
                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    mBaseActivity.closeDialog()
                    if (ListUtils.isEmpty(mList)) {
                        if (changeTemplate != null) {
                            changeTemplate?.invoke(false)
                            return
                        }
                        if (!isHistory) {
                            if (isNewUI && type != 1) {
                                isNeedSignInPhoto(deptId)
                            } else {
                                startCruiseShopActivity(deptId,false,null)
                            }
                        } else {
                            CommonUtils.showToast(mContext, mContext!!.getString(R.string.cruise_task_get_info_failed))
                        }
                    } else {
                        showCommitDialog(deptId,changeTemplate)
                    }
                }
            })
    }

    /**
     * Loads a task by id and opens it as a continuation; a null result shows a toast and opens
     * nothing.
     */
    private fun getCruiseLiveTaskDetail(deptId: Int, taskID: Int) {
        KLog.i(TAG, "getCruiseLiveTaskDetail#deptId:$deptId,taskID:$taskID")
        mBaseActivity.startDialogFinish(
            mContext!!.resources.getString(R.string.dialog_wait_message), "shopweb-check/live-check-task-model/getTaskDetailById", null, false)
        CruiseShopApi.getInstance().getCruiseLiveTaskDetail(CruiseShopParamsSet.getCruiseLiveTaskDetail(taskID),
            object : OnResponseCallback<CruiseLiveTaskResult?>() {
                override fun onSuccess(result: CruiseLiveTaskResult?) {
                    super.onSuccess(result)
                    mBaseActivity.closeDialog()
                    KLog.i(TAG, "get live in progress result: $result")
                    if (result == null) {
                        CommonUtils.showToast(mContext, mContext!!.getString(R.string.cruise_task_get_info_failed))
                    } else {
                        KLog.i(TAG, "继续巡店#create time: " + result.createTime)
                        // The list is cleared on the result before it is put into the extras
                        // bundle, so it is not carried to the task screen.
                        result.parentViewShopBoList = null
                        startCruiseShopActivity(deptId, true, result)

                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    mBaseActivity.closeDialog()
                    SnackbarUtils.showCommit(view, R.string.shop_search_message_error)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    mBaseActivity.closeDialog()
                    SnackbarUtils.showCommit(view, R.string.shop_search_message_error)
                }
            })
    }

    /**
     * Records the department for the dialog callbacks and lets setDialog pick the dialog; for
     * types 0 and 1 outside history and interact mode, setDialog has already shown the task list
     * by the time this returns. In history mode a MaterialDialog offers only a new task, started
     * with the history flag and no task.
     */
    private fun showCommitDialog(deptId: Int?,changeTemplate: ((Boolean) -> Unit)? = null) {
        KLog.i(TAG, "showCommitDialog:$deptId")
        newDepId = deptId
        setDialog(changeTemplate)
        if(isHistory){
            materialDialog!!.setMessage(R.string.cruise_shop_continue_commit)
                .setTitle(R.string.create_order_tip).setCancelable(true)
                .setCanceledOnTouchOutside(true)
                 .setNegativeButton(R.string.str_new_cruise_task) {
                    materialDialog!!.dismiss()
                     if(changeTemplate!=null){
                         changeTemplate?.invoke(false)
                         return@setNegativeButton
                     }
                    startCruiseShopActivity(newDepId,true,null)
                     if(type == 0){
                         WDZBuriedPointManager.getInstance().addPoint(
                             mBaseActivity,
                             StatisticModuleNameId.BP_SCENE_TOUR_TASK_STORE_NEW.pageId,
                             StatisticModuleNameId.BP_SCENE_TOUR_TASK_STORE_NEW.pageName,
                             BuriedPointEventType.Click
                         )
                     }else{
                         WDZBuriedPointManager.getInstance().addPoint(
                             mBaseActivity,
                             EventTrackRemoteCruise.BP_REMOTE_SELECT_STORE_NEW.pageId,
                             EventTrackRemoteCruise.BP_REMOTE_SELECT_STORE_NEW.pageName,
                             BuriedPointEventType.Click
                         )
                     }
                }.show()
        }
    }

    /**
     * Offers a single found task: in history mode the buttons cancel or continue it, otherwise
     * they restart it or continue it. Continue opens the task with the history flag and
     * taskResult, while restart opens the new-task path, where the task is not carried in the
     * extras.
     */
    private fun showCommitDialog(deptId: Int, result: CruiseLiveTaskResult, changeTemplate: ((Boolean) -> Unit)? = null) {
        newDepId = deptId
        taskResult = result
        KLog.i(TAG, "showCommitDialog:$deptId CruiseLiveTaskResult:$result")
        setDialog()
        if (isHistory) {
            materialDialog!!.setMessage(R.string.cruise_shop_continue_commit)
                .setTitle(R.string.create_order_tip).setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setPositiveButton(R.string.cancel) {
                    materialDialog!!.dismiss()
                }
                .setNegativeButton(R.string.commit) {
                    materialDialog!!.dismiss()
                     startCruiseShopActivity(newDepId,true,taskResult)
                }.show()
        } else {
            materialDialog!!.setMessage(R.string.cruise_shop_find_history)
                .setTitle(R.string.create_order_tip).setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setPositiveButton(R.string.cruise_shop_restart) {
                    materialDialog!!.dismiss()
                    // Restart clears the task's parentViewShopBoList before the new-task path
                    // runs.
                    result.parentViewShopBoList = null
                     if(changeTemplate!=null){
                         changeTemplate?.invoke(false)
                         return@setPositiveButton
                     }
                    // A restart in new-UI mode for types other than 1 goes through the sign-in
                    // photo check; otherwise the task screen opens directly.
                    if(isNewUI && type != 1){
                        newDepId?.let { isNeedSignInPhoto(it,taskResult) }
                    }else{
                         startCruiseShopActivity(newDepId,false,taskResult)
                    }
                }
                .setNegativeButton(R.string.cruise_shop_continue) {
                    materialDialog!!.dismiss()
                    startCruiseShopActivity(newDepId,true,taskResult)
                    KLog.i(TAG, "继续巡店:$newDepId CruiseLiveTaskResult:$taskResult")
                }.show()
        }
    }
    // 编辑任务
    fun editLiveTask(position: Int) {
        // Asks the server to revoke the commit of the task at position and, on success, reopens
        // the same task through getCruiseLiveTaskDetail. A body with isError true shows its
        // message field, a blank body does nothing, and parse errors are printed. The position is
        // read from mList again when the response arrives, so mList must not change in between.
        CruiseShopApi.getInstance().revokeCommit(CruiseShopParamsSet.revokeCommit(mList!![position].taskId), object : OnResponseCallback<String?>() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                if (!StringUtils.isBlank(result)) {
                    try {
                        val objectResult = JSONObject(result)
                        if (!objectResult.optBoolean("isError")) {
                            val any = mList!![position]
                            if(any !=null){
                                getCruiseLiveTaskDetail(any.deptId, any.taskId)
                            }
                        } else {
                            val msg = objectResult.optString("message")
                            mContext?.let { ToastUtil.showToast(it,msg) }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    mContext?.let { ToastUtil.showToast(it,errorMessage) }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    mContext?.let { ToastUtil.showToast(it,msg) }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        })

    }

    /**
     * Opens the revocation web page with the caller's class name, a fixed type 13 and the task id
     * as a string under the key spelled as it stands.
     */
    fun goToH5Revocation(taskId: Int) {
        val bundle = Bundle()
        bundle.putString("CLASS_NAME", mContext?.localClassName)
        bundle.putInt("CRUISE_TYPE", 13)
        bundle.putString("CRUSIE_TASKID", taskId.toString()+"")
        OvoRouter.build("/lib_patrol_shop/CruisePresentationWebViewActivity")
            .with(bundle).navigation()
    }

    /**
     * Reopens the task remembered by submitClick; revocationPos must still be a valid index in the
     * current mList.
     */
    fun continueCruise() {
        val task = mList!![revocationPos]
        if(task !=null){
            getCruiseLiveTaskDetail(task.deptId,task.taskId)
        }
    }

    interface ICruiseShopPresenterCallback
    {
        fun refreshBeforeGo()
        fun startCruisePrepare()
    }

    companion object {
        private const val TAG = "CruiseShopPresenter"
        const val INTENT_SHOP_NAME = "INTENT_SHOP_NAME"
        /**
         * Extra key under which startCruiseShopActivity passes the department id, converted to a
         * string.
         */
        const val INTENT_SHOP_ID = "INTENT_SHOP_ID"
        const val INTENT_BUNDLE_TAG = "INTENT_BUNDLE_TAG"
    }
}
