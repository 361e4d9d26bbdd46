/*
 * Handles store selection and the start of a shop cruise. After a store is chosen, it either posts
 * a selection event and returns to the recorded activity, or runs the cruise chain: the store's
 * managers, then devices for type 1, then live and plan tasks, and finally a cruise screen opened
 * through OvoRouter. Each server step goes through a CruiseShopApi callback, which closes the
 * BaseActivity progress dialog and then starts the next step. The flags isHistory, isInteract,
 * isFromIntrospection and type pick the request codes, the dialog shown and the route taken.
 * mList, planList, mDeviceList and mShopListObj keep the responses that the later dialog clicks
 * and startCruiseShopActivity read.
 */
package com.teldatro.lib_patrol_shop.presenter

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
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
import com.teldatro.model.cruise.CruiseEnter
import com.teldatro.model.cruise.CruiseLiveTaskResult
import com.teldatro.model.cruise.CruiseTask
import com.teldatro.model.cruise.PlanTaskBean
import com.teldatro.model.cruise.ShopManagerResult
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.SimpleShopInfo
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.BaseActivity
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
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

class CruiseShopHistoryPersonPathPresenter : BaseMvpPresenter<ICruiseShopHistoryPersonPathView> {

    companion object {
        /**
         * Bundle keys. Of these, only INTENT_SHOP_ID is written in this class:
         * startCruiseShopActivity puts deptId under it as a string.
         */
        const val INTENT_BUNDLE_TAG = "INTENT_BUNDLE_TAG"
        const val INTENT_SHOP_ID = "INTENT_SHOP_ID"
        const val INTENT_SHOP_NAME = "INTENT_SHOP_NAME"
        private const val TAG = "CruiseShopPresenter"
    }

    /**
     * Holds the live tasks from the last getCruiseLiveTaskList response. A null response body
     * makes it null. The list dialog callbacks, continueCruise and editLiveTask index into it by
     * row, so the tapped row must still exist when they run.
     */
    private var mList: List<CruiseTask>? = ArrayList<CruiseTask>()
    /**
     * Only getDeviceListForYCXD fills this, and only with a non-empty response.
     * startCruiseShopActivity passes it on for type 1 and refuses to navigate while it is empty.
     */
    private var mDeviceList:List<Device> = ArrayList()
    /**
     * getPlanLiveTaskList resets this to an empty list before each request and replaces it with
     * the response. A failed plan request therefore leaves it empty rather than holding plans of
     * an earlier store.
     */
    var planList: List<PlanTaskBean>? = ArrayList()
    private var mContext: Activity? = null
    private var mHttpCycleContext: HttpCycleContext? = null
    private var mBaseActivity: BaseActivity
    private var view: View? = null
    private var isHistory: Boolean = false
    private var storeChooseInterface: StoreChooseInterface? = null

    /**
     * Department id of the last commit dialog. The list dialog's create action and the
     * MaterialDialog buttons run after showCommitDialog returns, so they read the id from here.
     */
    private var newDepId: Int? = 0

    val storeMap: MutableMap<Int, FavorShop> = HashMap()
    /**
     * This field is separate from the isAllChecked parameters of the goAfterMultiSelect methods.
     * goAfterMultiSelectOrgs reads only this field, and goAfterMultiSelectStores uses it to fill
     * the event flag.
     */
    private var isAllChecked: Boolean = false  //全选
    private var callback: ICruiseShopPresenterCallback? = null

    fun setAllChecked(allChecked: Boolean) {
        isAllChecked = allChecked
    }

    fun setView(view: View?) {
        this.view = view
    }

    fun setCallback(callback: ICruiseShopPresenterCallback?) {
        this.callback = callback
    }

    /**
     * Type 1 takes the device-list path, and every type shows the list dialog outside history.
     */
    fun setType(type: Int){
        KLog.i("TAG_XCXD","setType(int type) ："+type)
        this.type = type
    }

    //当前巡店类型
    private var type: Int = 0
    /**
     * The getShopManager overloads that take a name set depId and depName. planClick then sends
     * them as template_id and template_name.
     */
    var depId: Int = 0
    var depName: String = ""
    /**
     * The shop sent to the cruise screen under shop_list. A FavorShop sets its id, name,
     * coordinates and permission, and the manager response later updates only the coordinates.
     */
    private var mShopListObj: ShopListObj? = null

    /**
     * 重新获取传递到navigation的SHOP信息
     * @param shopListObj
     */
    fun setShopListObj(shopListObj: ShopListObj?) {
        this.mShopListObj = shopListObj
    }

    /**
     * Swaps in a new activity and HTTP context together with the shop. Use it to attach a fresh
     * context, since destroy clears both.
     */
    fun setShopListObj(content: Activity?, httpCycleContext: HttpCycleContext?, shopListObj: ShopListObj?) {
        this.mContext = content
        this.mHttpCycleContext = httpCycleContext
        this.mShopListObj = shopListObj
    }

    private var isFromIntrospection: Boolean = false

    fun setIntrospection(introspection: Boolean) {
        isFromIntrospection = introspection
    }

    /**
     * 重新获取传递到navigation的SHOP信息
     * @param favorShop
     */
    fun setShopListObj(favorShop: FavorShop?) {
        if (favorShop != null) {
            this.mShopListObj = ShopListObj()
            this.mShopListObj!!.id = favorShop.id
            this.mShopListObj!!.name = favorShop.name
            this.mShopListObj!!.latitude = favorShop.latitude
            this.mShopListObj!!.longitude = favorShop.longitude
            this.mShopListObj!!.servicePermission = favorShop.servicePermission
        }
    }

    /**
     * Performs the same copy as the single-argument FavorShop overload, and also replaces the
     * activity and the HTTP context.
     */
    fun setShopListObj(content: Activity?, httpCycleContext: HttpCycleContext?, favorShop: FavorShop?) {
        this.mContext = content
        this.mHttpCycleContext = httpCycleContext
        if (favorShop != null) {
            this.mShopListObj = ShopListObj()
            this.mShopListObj!!.id = favorShop.id
            this.mShopListObj!!.name = favorShop.name
            this.mShopListObj!!.latitude = favorShop.latitude
            this.mShopListObj!!.longitude = favorShop.longitude
            this.mShopListObj!!.servicePermission = favorShop.servicePermission
        }
    }

    /**
     * 重新获取传递到navigation的SHOP信息
     * @param result
     */
    private fun setShopListObj(result: ShopManagerResult?) {
        if (result != null) {
            if (this.mShopListObj == null) {
                this.mShopListObj = ShopListObj()
            }
            this.mShopListObj!!.latitude = result.latitude
            this.mShopListObj!!.longitude = result.longitude
        }
    }

    /**
     * Neither constructor sets everything. This one sets isHistory but leaves storeChooseInterface
     * null, so multiSelectItem needs the second constructor, which in turn leaves isHistory false.
     */
    constructor(content: Activity?, httpCycleContext: HttpCycleContext?, mBaseActivity: BaseActivity, view: View?, isHistory: Boolean) {
        this.mContext = content
        this.mHttpCycleContext = httpCycleContext
        this.mBaseActivity = mBaseActivity
        this.view = view
        this.isHistory = isHistory
    }

    constructor(content: Activity?, httpCycleContext: HttpCycleContext?, baseActivity: BaseActivity, viewInterface: StoreChooseInterface?, view: View?) {

        this.mContext = content
        this.mHttpCycleContext = httpCycleContext
        this.mBaseActivity = baseActivity
        this.storeChooseInterface = viewInterface
        this.view = view
    }

    override fun initialize() {

    }

    /**
     * Drops the activity and HTTP context, but mBaseActivity and the view stay. Many later calls
     * dereference mContext with !!, so they need a context restored through a setShopListObj
     * overload first.
     */
    override fun destroy() {
        this.mContext = null
        this.mHttpCycleContext = null
    }

    /**
     * Row index of the last submit click in the list dialog. continueCruise reads it later to
     * reload that row's task from mList.
     */
    var revocationPos: Int = 0
    /**
     * Created lazily and reused. setDialog builds it without showing it, and the no-manager
     * branches set a message on it and show it.
     */
    private var dialog: AlertDialog.Builder? = null
    private var expiredDialog: ExpiredDialog? = null
    private fun setDialog() {
        KLog.i(TAG, "setDialog()~type:$type")
        if (dialog == null) {
            dialog = AlertDialog.Builder(mContext)
                    .setCancelable(true)
        }

        try {
            // History and interact flows always use the MaterialDialog. Otherwise, types 0 and 1
            // show the list dialog and return before a MaterialDialog is made, and other types
            // show the list dialog after it.
            if (this.isHistory || this.isInteract) {
                if (materialDialog == null) {
                    materialDialog = MaterialDialog(mContext)
                }
            } else {
                if(type == 0 || type == 1) {
                    setListDialog()
                    return
                }
                if (materialDialog == null) {
                    materialDialog = MaterialDialog(mContext)
                }
                setListDialog()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Builds a CruiseUnderwayDialog over mList, planList and type, then shows it. Without an
     * activity, dialog stays null and nothing is shown. The callbacks map row actions back onto
     * this presenter: edit revokes the task and then reopens it, submit opens the revocation page,
     * create starts a new cruise for newDepId, plan opens the plan web page, and cruise reopens a
     * live task.
     */
    private fun setListDialog(){
        KLog.i(TAG, "setListDialog() ~mList: ${mList!!.size}")
        val dialog: CruiseUnderwayDialog?
        KLog.i(TAG, "new MaterialDialog() ~mList: ${mList!!.size}")
        val context = mContext
        if( context != null) {
            dialog =  CruiseUnderwayDialog(context, object : CruiseUnderwayDialog.CallBack {
                override fun editClick(position: Int) {
                    editLiveTask(position)
                }

                override fun goBack() {

                }

                override fun submitClick(position: Int) {
                    // The position is stored before navigating so that continueCruise can find the
                    // same task after the revocation page is left.
                    revocationPos  = position
                    goToH5Revocation(mList!![position].taskId)
                }

                override fun onCreate() {
                    // newDepId was set by showCommitDialog before this dialog existed, so the new
                    // cruise starts for the store the lists were loaded for.
                    startCruiseShopActivity(newDepId, false, null)
                }

                override fun planClick(position: Int) {
                    val bundle  = Bundle()
                    bundle.putInt("id", planList!![position].id)
                    bundle.putBoolean("boolean",true)
                    bundle.putInt("checktask_id",74)
                    // The value matches the currentType that getPlanLiveTaskList sent for the plan
                    // list. Any type with introspection gives 7. Without introspection, type 0
                    // gives 8 and type 2 gives 9.
                    bundle.putInt("data", when(type) {
                        0 -> {
                            if(isFromIntrospection){ 7  } else {8}
                        }
                        else -> if(isFromIntrospection) {7}  else {9}
                    })
                    bundle.putInt("template_id",depId)
                    bundle.putString("template_name",depName)
                    OvoRouter.build("/lib_patrol_shop/CruiseStorePlanWebActivity").with(bundle).navigation()
                }

                override fun cruiseClick(pos: Int, taskId: Int?) {
                    KLog.i(TAG,"cruiseClick()~position:"+pos+",taskId:"+taskId)
                    var position = pos
                    // The dialog passes both a row index and a task id. If the row at pos no
                    // longer carries taskId because mList changed, a linear scan finds the
                    // matching task. For example, pos 2 with taskId 50 now stored at index 0
                    // resolves to 0. When nothing matches, the original pos is kept.
                    if(mList?.getOrNull(position)?.taskId != taskId){
                        //当列表发生变化时_正确判断
                        for (x in 0 until mList!!.size) {
                            if(mList?.get(x)?.taskId == taskId){
                                position = x
                                KLog.i(TAG,"cruiseClick()~realPos:"+position)
                                break
                            }
                        }
                    }
                    if( mList != null && mList!![position]!=null) {
                        val  data = mList!![position]
                        getCruiseLiveTaskDetail(data.deptId, data.taskId)
                    }
                }

            })
        } else {
            dialog= null
        }

        dialog?.setList(mList, planList,type)

        dialog?.showDialog()
    }

    /**
     * Opens the presentation web view with CRUISE_TYPE 13 and the task id converted to a string.
     * The calling activity's class name is sent under CLASS_NAME.
     */
    fun goToH5Revocation(taskId: Int){
        val bundle = Bundle()
        bundle.putString("CLASS_NAME", mContext?.localClassName)
        bundle.putInt("CRUISE_TYPE",13)
        bundle.putString("CRUSIE_TASKID", taskId.toString())
        OvoRouter.build("/lib_patrol_shop/CruisePresentationWebViewActivity")
                .with(bundle).navigation()
    }

    /**
     * Reloads the task at revocationPos straight through getCruiseLiveTaskDetail, skipping the
     * manager, device and plan checks. It only makes sense after a submitClick on the same mList.
     */
    fun continueCruise() {
        val data = mList!![revocationPos]
        if (data != null) {
            getCruiseLiveTaskDetail(data.deptId, data.taskId)
        }
    }

    /**
     * The showDialog argument is not read. A non-null shop goes to goAfterSlectStores, and null
     * does nothing.
     */
    fun checkPermissionAfterSelectStore(favorShop: FavorShop?, showDialog: Boolean?) {
        if (favorShop != null) {
            goAfterSlectStores(favorShop)
        }
    }

    /**
     * Asks for up to 9999 stores in a single page. An argument of 1000 for any of the four filters
     * leaves that filter out of the body. mFrom 18 adds depTypes 2, mFrom 19 adds hasFranchisee 2,
     * and any other value adds nothing. Without a user from AppDataAttach, the body stays empty
     * but the request is still sent.
     */
    fun getUserShopList(filterDevice: Int, filterManager: Int,
                               callback: OnResponseCallback2<List<FavorShop>>,
                               openStatus: Int, validateStatus: Int, showClosedShop: Boolean,mFrom:Int) {
        val params = OkHttpRequestParams()
        if (AppDataAttach.getUser() != null) {
            params.addBodyParameter("pageNumber", 1)
            params.addBodyParameter("pageSize", 9999)
            params.addBodyParameter("containDevice", 0)
            val user = LoginUtils.getCachedUser()
            params.addBodyParameter("enterpriseId", user!!.groupId)
            if (filterManager != 1000) {
                params.addBodyParameter("hasDeptManager", filterManager)
            }

            if (filterDevice != 1000) {
                params.addBodyParameter("hasVideoDevices", filterDevice)
            }

            if (openStatus != 1000) {
                params.addBodyParameter("openStatus", openStatus)
            }

            if (validateStatus != 1000) {
                params.addBodyParameter("validateStatus", validateStatus)
            }
             params.addBodyParameter("showClosedShop", showClosedShop)

            //根据模块筛选门店
            when(mFrom){
                18 -> {
                    params.addBodyParameter("depTypes", 2)
                }
                19 -> {
                    params.addBodyParameter("hasFranchisee", 2)
                }
            }


        }
        StoreChooseApi.getInstance().getUserShopList(params, callback)
    }

    /**
     * Sends one organization with no separators and tags the event with the caller's tag. It
     * returns to the recorded activity only when StoreIntentManager holds a class name.
     */
    fun goAfterSelectOrgs(organizePos: StoreOrg,tag:String) {
        val event = MultipleStoreChooseEvent()
        event.ids.append(organizePos.id)
        event.names.append(organizePos.name)
        event.tag = tag
        EventBus.getDefault().post(event)
        if (StoreIntentManager.getInstance().className != null) {
            BaseAppManager.getInstance()!!.clearToActivityByName(StoreIntentManager.getInstance().className)
        }
    }

    /**
     * Comma-joins ids, names and organize ids, then trims the final comma. For example, the ids
     * S_3 and O_7 give "S_3,O_7", while each SimpleShopInfo id has its prefix removed,
     * case-insensitively, giving 3 and 7. When the isAllChecked field is set, the lists stay empty
     * and only the flag is sent. The isAllChecked parameter is not read.
     */
    fun goAfterMultiSelectOrgs(isAllChecked: Boolean,from:Int, selectOrgs: List<StoreOrg>) {
        // An empty selection shows a toast and posts nothing, so the calling screen stays open.
        if (selectOrgs.size == 0) {
            CommonUtils.showToast(mContext, mContext!!.getString(R.string.store_nochiose))
            return
        }
        val event = MultipleStoreChooseEvent()
        event.type = "ORGANIZATION"
        event.from = from
        if (!this.isAllChecked) {
            for (organizePos in selectOrgs) {
                event.ids.append(organizePos.id + ",")
                event.names.append(organizePos.name + ",")
                try {
                    event.organizeId.append(organizePos.organizeId.toString() + ",")
                } catch (e: Exception) {
                }

                val info = SimpleShopInfo()
                info.id = organizePos.id.replace("S_", "", true)
                        .replace("O_", "", true).toInt()
                info.name = organizePos.name
                info.openStatus = organizePos.openStatus
                info.timeZone = organizePos.timeZone
                event.selectShopInfoList.add(info)
            }
            // The trailing commas are cut only when names holds visible text. organizeId is cut
            // only when it is non-blank, because appends to it can fail without affecting the
            // other buffers.
            if (!StringUtils.isEmpty(event.names.toString().trim())) {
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

    /**
     * Reads the shared selection in StoreIntentManager.storeMap, which multiSelectItem keeps up to
     * date. When the argument isAllChecked is true, addresses and coordinates are also sent, and
     * the event flag copies the field. Otherwise ids, names and the id-to-name array are sent, and
     * the flag is set only when the field is true.
     */
    fun goAfterMultiSelectStores(isAllChecked: Boolean,from:Int) {
        val stringMap = StoreIntentManager.getInstance().storeMap
        if (stringMap.size == 0) {
            CommonUtils.showToast(mContext, mContext!!.getString(R.string.store_nochiose))
            return
        }
        val event = MultipleStoreChooseEvent()
        event.type = "ORGANIZATION"
        event.from = from
        if (isAllChecked) {
            for ((key, value) in stringMap) {
                event.ids.append(key.toString() + ",")
                event.names.append(value.name + ",")
                if (!TextUtils.isEmpty(value.address)) {
                    event.address.append(value.address + ",")
                } else {
                    // An empty address still appends a comma, and missing coordinates become 0.0,
                    // so every buffer keeps one slot per store in map order. For example, two
                    // stores where the second has no latitude give "31.2,0.0".
                    event.address.append(",")
                }

                if (!TextUtils.isEmpty(value.latitude)) {
                    event.latitude.append(value.latitude + ",")
                } else {
                    event.latitude.append("0.0,")
                }

                if (!TextUtils.isEmpty(value.longitude)) {
                    event.longitude.append(value.longitude + ",")
                } else {
                    event.longitude.append("0.0,")
                }
                val info = SimpleShopInfo()
                info.id = key
                info.name = value.name
                info.openStatus = value.openStatus
                info.timeZone = value.timeZone
                event.selectShopInfoList.add(info)
            }
            if (!StringUtils.isEmpty(event.names.toString().trim())) {
                event.names.setLength(event.names.length - 1)
                event.ids.setLength(event.ids.length - 1)
                // Every store appended exactly one comma to each of the five buffers, so cutting
                // one character from each removes only the final separator.
                event.address.setLength(event.address.length - 1)
                event.latitude.setLength(event.latitude.length - 1)
                event.longitude.setLength(event.longitude.length - 1)
            }
            event.isAllChecked = this.isAllChecked
        } else {
            if (this.isAllChecked) {
                event.isAllChecked = true
            }
            // Besides the joined strings, this branch fills event.array with id to name for each
            // selected store, and the all-checked branch does not.
            for ((key, value) in stringMap) {
                event.ids.append(key.toString() + ",")
                event.names.append(value.name + ",")
                event.array.put(key, value.name)
                val info = SimpleShopInfo()
                info.id = key
                info.name = value.name
                info.openStatus = value.openStatus
                info.timeZone = value.timeZone
                event.selectShopInfoList.add(info)
            }
            if (!StringUtils.isEmpty(event.names.toString().trim())) {
                event.names.setLength(event.names.length - 1)
                event.ids.setLength(event.ids.length - 1)
            }
        }
        EventBus.getDefault().post(event)
        BaseAppManager.getInstance()!!.clearToActivityByName(StoreIntentManager.getInstance().className)
    }

    /**
     * Dispatches on the key of StoreIntentManager's current config. The local type is that config
     * and shadows the presenter's cruise type. Keys 0 and 1 enter the cruise chain. Several keys
     * post a choice event and return to the recorded activity, some open another screen, and 12
     * and 109 save the shop's name and id in EasyDataStore and finish the activity. A null config
     * or an unlisted key does nothing.
     */
    fun goAfterSlectStores(favorShop: FavorShop) {
        KLog.i(TAG, "goAfterSlectStores()~favorShop:" + favorShop.shopId + "~")
        val type = StoreIntentManager.getInstance().getmCurrentConfig()

        val key = type?.key
        if (key == 1 || key == 0) {
            // The shop is copied first so that startCruiseShopActivity can send it as shop_list.
            // The manager response later overwrites only its coordinates.
            setShopListObj(favorShop)
            getShopManager(favorShop.id, favorShop.name)

        } else if (key == 3) {
            val bundle = Bundle()
            bundle.putParcelable("INTENT_PARCEL_TAG", favorShop)
            OvoRouter.build("/lib_store_home/StoreHomeActivity").with(bundle).navigation()
        } else if (key == 6) {
            if (StoreIntentManager.getInstance().className != null) {
                BaseAppManager.getInstance()!!.clearToActivityByName(StoreIntentManager.getInstance().className)
            }
            val bundle = Bundle()
            bundle.putParcelable("FAVOR_SHOP", favorShop)
            OvoRouter.build("/lib_pos/PosEntryActivity").with(bundle).navigation()
        } else if (key == 99 || key == 102 || key == 18 || key == 19 || key == 104) {
            EventBus.getDefault().post(ChooseStoreEvent(favorShop))
            if (StoreIntentManager.getInstance().className != null) {
                BaseAppManager.getInstance()!!.clearToActivityByName(StoreIntentManager.getInstance().className)
            }
        } else if (key == 101) {
            // The event is posted before the activity stack is cleared and the edit screen is
            // opened, so subscribers already hold the store when that screen starts.
            EventBus.getDefault().post(AllDataPosStoreEvent(favorShop))
            if (StoreIntentManager.getInstance().className != null) {
                BaseAppManager.getInstance()!!.clearToActivityByName(StoreIntentManager.getInstance().className)
            }
            OvoRouter.build("/lib_pos/PosEntryEditActivity").navigation()
        } else if (key == 7) {
            EventBus.getDefault().post(ElectronicChooseEvent(favorShop))
            if (StoreIntentManager.getInstance().className != null) {
                BaseAppManager.getInstance()!!.clearToActivityByName(StoreIntentManager.getInstance().className)
            }
            OvoRouter.build("/lib_electronic_control_engineer/ElectronicControlActivity").navigation()
        } else if (key == 8) {
            EventBus.getDefault().post(ChooseStoreEvent(favorShop))
            if (StoreIntentManager.getInstance().className != null) {
                BaseAppManager.getInstance()!!.clearToActivityByName(StoreIntentManager.getInstance().className)
            }
            BaseAppManager.getInstance()!!.clearToActivityByName(StoreIntentManager.getInstance().className)
        } else if (key == 11) {
            if (StoreIntentManager.getInstance().className != null) {
                BaseAppManager.getInstance()!!.clearToActivityByName(StoreIntentManager.getInstance().className)
            }
            val bundle = Bundle()
            bundle.putParcelable("FAVOR_SHOP", favorShop)
            OvoRouter.build("/lib_intelligentcontrol/IntelligentDeviceListActivity").with(bundle).navigation()
        } else if (key == 12) {
            // The key 12 and key 109 branches differ only in the EasyDataStore keys. Both finish
            // the current activity instead of routing anywhere.
            EasyDataStore.putData(mContext!!, "DEVICE_NAME", favorShop.name)
            EasyDataStore.putData(mContext!!, "DEVICE_ID", favorShop.id)
            mContext!!.finish()
        } else if (key == 109) {
            EasyDataStore.putData(mContext!!, "SHOP_NAME", favorShop.name)
            EasyDataStore.putData(mContext!!, "SHOP_ID", favorShop.id)
            mContext!!.finish()
        }
    }

    /**
     * Created lazily by setDialog and then reused. Each commit dialog resets the message, title
     * and buttons before showing it, so settings from an earlier show are replaced.
     */
    private var materialDialog: MaterialDialog? = null
    /**
     * The three-argument getShopManager sets this from its caller, and the taskId overload clears
     * it. Together with isHistory it selects the single-task request and the MaterialDialog
     * instead of the task list.
     */
    private var isInteract: Boolean = false

    /**
     * Runs the same chain as the taskId overload, but takes the interact flag from the caller and
     * checks the managers inline. It always continues with taskId -1, which means the store's
     * current task rather than a specific one.
     */
    fun getShopManager(shopId: Int, depName: String, interact: Boolean) {
        this.depId = shopId
        this.depName = depName
        this.isInteract = interact
        mBaseActivity!!.startDialogFinish(mContext!!.resources.getString(R.string.dialog_wait_message), "shopweb-check/dbviewshop/getShopManager", null, false)
        CruiseShopApi.getInstance().getShopManager(CruiseShopParamsSet.getShopManager(shopId), object : OnResponseCallback2<List<ShopManagerResult>?>() {
            override fun onSuccess(managers: List<ShopManagerResult>?) {
                //dissmiss progressDialog
                mBaseActivity!!.closeDialog()
                // An empty manager list stops the chain with the no-manager alert. Type 1 moves on
                // to the device list without updating the shop's coordinates. Other types copy the
                // first manager's coordinates first.
                if (!ListUtils.isEmpty(managers)) {
                    when(type){
                        1 -> {
                            getDeviceListForYCXD(shopId, -1)
                        }
                        else -> {
                            //设置shop传递
                            setShopListObj(managers?.get(0))
                            if(isHistory || isInteract ) {
                                getCruiseLiveTask(shopId, -1)
                            } else {
                                getCruiseLiveTaskList(shopId, -1)
                            }
                        }
                    }
                } else{
                        mBaseActivity!!.closeDialog()
                        if (dialog == null) {
                            dialog = AlertDialog.Builder(mContext)
                                    .setCancelable(true)
                        }
                        dialog!!.setMessage(R.string.shop_search_no_manager).setNegativeButton("", null).setPositiveButton(R.string.commit, DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() }).show()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                mBaseActivity!!.closeDialog()
                SnackbarUtils.showCommit(this@CruiseShopHistoryPersonPathPresenter.view, R.string.shop_search_message_error)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                mBaseActivity!!.closeDialog()
                SnackbarUtils.showCommit(this@CruiseShopHistoryPersonPathPresenter.view, R.string.shop_search_message_error)
            }
        })
    }

    /**
     * Stores the id and name for the plan page bundle, then calls the Int overload with taskId -1.
     * Kotlin picks that overload because the second argument is an Int.
     */
    fun getShopManager(shopId: Int, depName: String) {
        KLog.i(TAG, "getShopManager()~shopId:" + shopId + ",depName:" + depName)
        this.depId = shopId
        this.depName = depName
        getShopManager(shopId, -1)
    }

    fun getShopManager(shopId: Int, taskId: Int) {
        KLog.i(TAG, "getShopManager()~shopId:" + shopId + ",taskId:" + taskId)
        // Clearing the flag here means an interact value left by the three-argument overload
        // cannot switch this call to the single-task path.
        this.isInteract = false
        mBaseActivity!!.startDialogFinish(mContext!!.resources.getString(R.string.dialog_wait_message), "shopweb-check/dbviewshop/getShopManager", null, false)
        CruiseShopApi.getInstance().getShopManager(CruiseShopParamsSet.getShopManager(shopId), object : OnResponseCallback2<List<ShopManagerResult>?>() {
            override fun onSuccess(managers: List<ShopManagerResult>?) {
                mBaseActivity!!.closeDialog()
                isShopInService(shopId, taskId, managers)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                mBaseActivity!!.closeDialog()
                SnackbarUtils.showCommit(this@CruiseShopHistoryPersonPathPresenter.view, R.string.shop_search_message_error)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                mBaseActivity!!.closeDialog()
                SnackbarUtils.showCommit(this@CruiseShopHistoryPersonPathPresenter.view, R.string.shop_search_message_error)
            }
        })
    }

    /**
     * Branches like the inline check in the three-argument getShopManager. taskId is passed
     * through unchanged, and a value above -1 later makes getCruiseLiveTask fetch that task's
     * detail.
     */
    fun isShopInService(shopId: Int, taskId: Int, managers: List<ShopManagerResult>?) {
        KLog.i(TAG, "isShopInService()~shopId:$shopId,taskId:$taskId , type:$type")
        if (!ListUtils.isEmpty(managers)) {
            when(type) {
                1 -> {
                    getDeviceListForYCXD(shopId, taskId)
                }
                else -> {
                    setShopListObj(managers?.get(0))
                    if (isHistory || isInteract) {
                        getCruiseLiveTask(shopId, taskId)
                    } else {
                        getCruiseLiveTaskList(shopId, taskId)
                    }
                }
            }
        } else {
            mBaseActivity!!.closeDialog()
            if (dialog == null) {
                dialog = AlertDialog.Builder(mContext)
                        .setCancelable(true)
            }
            dialog!!.setMessage(R.string.shop_search_no_manager).setNegativeButton("", null).setPositiveButton(R.string.commit, DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() }).show()
        }
    }

    /**
     * Opens its own progress dialog and closes it only on an empty result or an error. On success,
     * getCruiseLiveTaskList opens none of its own and closes this one in its callback, while
     * getCruiseLiveTask opens a new one.
     */
    private fun getDeviceListForYCXD(shopId: Int, taskId: Int) {
        KLog.i(TAG, "getDeviceListForYCXD()~shopId:" + shopId + ",taskId:" + taskId)
        mBaseActivity!!.startDialogFinish(mContext!!.resources.getString(R.string.alarm_start_video), "/teldatro-device/device-new/deptDeviceList", null, false)
        CruiseShopApi.getInstance().getDeviceList(CruiseShopParamsSet.getDeviceList(shopId), object:OnResponseCallback<List<Device>>() {
            override fun onSuccess(result: List<Device>?){
                if (ListUtils.isEmpty(result)) {
                    mBaseActivity!!.closeDialog()
                    CommonUtils.showToast(mContext, mContext!!.getString(R.string.no_device_info))
                } else {
                    mDeviceList = result!!
                    if(isHistory || isInteract) {
                        getCruiseLiveTask(shopId, taskId)
                    } else {
                        getCruiseLiveTaskList(shopId, taskId)
                    }
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                mBaseActivity!!.closeDialog()
                CommonUtils.showToast(mContext, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                mBaseActivity!!.closeDialog()
                CommonUtils.showToast(mContext, msg)
            }
        })

    }

    /**
     * Asks for an in-progress task for the store with the given dialogType. A null answer starts a
     * new cruise when isHistory is false and shows a failure toast in history. A non-null answer
     * is only logged.
     */
    fun getCruiseEnter(deptId: Int, dialogType: Int) {
        mBaseActivity!!.startDialogFinish(mContext!!.resources.getString(R.string.dialog_wait_message), "shopweb-check/live-check-task-model/getLiveTaskInProgress", null, false)

        CruiseShopApi.getInstance().getCruiseEnter(CruiseShopParamsSet.getCruiseEnterParams(deptId, dialogType), object : OnResponseCallback<CruiseEnter?>() {
            override fun onSuccess(t: CruiseEnter?) {
                super.onSuccess(t)
                mBaseActivity!!.closeDialog()
                KLog.i(TAG, "get live in progress result: " + t)
                if (t == null) {
                    if (isHistory == false) {
                        startCruiseShopActivity(deptId, false, null)
                    } else {
                        CommonUtils.showToast(mContext, mContext!!.getString(R.string.cruise_task_get_info_failed))
                    }
                } else {
                    KLog.i(TAG, "create time: " + t.createTime)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                mBaseActivity!!.closeDialog()
                SnackbarUtils.showCommit(view, R.string.shop_search_message_error)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                mBaseActivity!!.closeDialog()
                SnackbarUtils.showCommit(view, R.string.shop_search_message_error)
            }
        })
    }

    /**
     * Single-task path, used when isHistory or isInteract is set. A taskId above -1 fetches that
     * task's detail. With -1, the store's in-progress task is requested with code 0 for type 0 and
     * 1 for any other type.
     */
    private fun getCruiseLiveTask(deptId: Int, taskId: Int) {
        mBaseActivity!!.startDialogFinish(mContext!!.resources.getString(R.string.dialog_wait_message), "shopweb-check/live-check-task-model/getLiveTaskInProgress", null, false)

        if (taskId > -1) {
            CruiseShopApi.getInstance().getCruiseLiveTaskDetail(CruiseShopParamsSet.getCruiseLiveTaskDetail(taskId), object : OnResponseCallback<CruiseLiveTaskResult?>() {
                override fun onSuccess(result: CruiseLiveTaskResult?) {
                    super.onSuccess(result)
                    mBaseActivity!!.closeDialog()
                    KLog.i(TAG, "get live in progress result: $result")
                    // Both responses are handled the same way. Null starts a new cruise outside
                    // history. A task opens the restart/continue dialog outside history, or
                    // resumes directly in history.
                    if (result == null) {
                        if (isHistory == false) {
                            startCruiseShopActivity(deptId, false, null)
                        } else {
                            CommonUtils.showToast(mContext, mContext!!.getString(R.string.cruise_task_get_info_failed))
                        }
                    } else {
                        KLog.i(TAG, "create time: " + result!!.getCreateTime())
                        if (isHistory == false) {
                            showCommitDialog(deptId, result)
                        } else {
                            startCruiseShopActivity(deptId, true, result)
                        }
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    mBaseActivity!!.closeDialog()
                    SnackbarUtils.showCommit(this@CruiseShopHistoryPersonPathPresenter.view, R.string.shop_search_message_error)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    mBaseActivity!!.closeDialog()
                    SnackbarUtils.showCommit(this@CruiseShopHistoryPersonPathPresenter.view, R.string.shop_search_message_error)
                }
            })
        } else {
            CruiseShopApi.getInstance().getCruiseLiveTask(CruiseShopParamsSet.getCruiseLiveTask(mHttpCycleContext, deptId.toString() + "", if (type == 0) 0 else 1, -1, taskId),object:OnResponseCallback<CruiseLiveTaskResult?>() {
            override fun onSuccess(result: CruiseLiveTaskResult?) {
                super.onSuccess(result)
                mBaseActivity!!.closeDialog()
                KLog.i(TAG, "get live in progress result: $result")
                if (result == null) {
                    if (isHistory == false) {
                        startCruiseShopActivity(deptId, false, null)
                    } else {
                        CommonUtils.showToast(mContext, mContext!!.getString(R.string.cruise_task_get_info_failed))
                    }
                } else {
                    KLog.i(TAG, "create time: " + result!!.getCreateTime())
                    if (isHistory == false) {
                        showCommitDialog(deptId, result)
                    } else {
                        startCruiseShopActivity(deptId, true, result)
                    }
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                mBaseActivity!!.closeDialog()
                SnackbarUtils.showCommit(this@CruiseShopHistoryPersonPathPresenter.view, R.string.shop_search_message_error)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                mBaseActivity!!.closeDialog()
                SnackbarUtils.showCommit(this@CruiseShopHistoryPersonPathPresenter.view, R.string.shop_search_message_error)
            }
        }) }
    }

    /**
     * List path, used outside history and interact. The local type shadows the field: 0 stays 0,
     * any other type becomes 1, and introspection overrides both with 12. For example, type 2
     * without introspection sends 1, and type 0 with introspection sends 12.
     */
    private fun getCruiseLiveTaskList(deptId: Int, taskId: Int) {
        KLog.i(TAG, "getCruiseLiveTaskList#deptId:" + deptId + ",taskId:" + taskId)
        val type: Int = when(type){
            0 -> 0
            else -> 1
        }
        val currentType = if(isFromIntrospection) 12 else type
        CruiseShopApi.getInstance().getCruiseLiveTaskList(CruiseShopParamsSet.getCruiseLiveTask(mHttpCycleContext, deptId.toString() + "", currentType, -1, taskId), object : OnResponseCallback<List<CruiseTask>?>() {
            override fun onSuccess(t: List<CruiseTask>?) {
                super.onSuccess(t)
                mBaseActivity!!.closeDialog()
                // Replaced even by null or an empty list, so the dialog and the plan decision see
                // only this store's response.
                mList = t
                if (!ListUtils.isEmpty(mList)) {
                    for (task in t!!) {
                        // The list dialog's cruise and edit actions read task.deptId, so every
                        // task is stamped with the requested store id.
                        task?.deptId = deptId
                        KLog.i(TAG, "${task?.name} set dept id = $deptId")
                    }
                }
                // The plan request always follows, even with no live tasks, because plans alone
                // are enough to show the chooser.
                getPlanLiveTaskList(deptId)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                mBaseActivity!!.closeDialog()
                SnackbarUtils.showCommit(this@CruiseShopHistoryPersonPathPresenter.view, R.string.shop_search_message_error)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                mBaseActivity!!.closeDialog()
                SnackbarUtils.showCommit(this@CruiseShopHistoryPersonPathPresenter.view, R.string.shop_search_message_error)
            }
        })
    }

    private fun getPlanLiveTaskList(deptId: Int) {
        KLog.i(TAG, "getPlanLiveTaskList#deptId:" + deptId)
        planList = ArrayList()
        // Introspection gives 7 for every type. Otherwise type 0 gives 8 and any other type gives
        // 9. planClick sends the same mapping under data.
        val currentType = when(type){
            0 -> if(isFromIntrospection) {
                7
            } else {
                8
            }
            else -> if(isFromIntrospection) {7}  else {9}
        }

        CruiseShopApi.getInstance().getPlanLiveTaskList(CruiseShopParamsSet.getPlanLiveTask(mHttpCycleContext,deptId,currentType), object : OnResponseCallback<List<PlanTaskBean>?>() {
            override fun onSuccess(t: List<PlanTaskBean>?) {
                super.onSuccess(t)
                mBaseActivity!!.closeDialog()
                planList = t
                // 计划落地
                if (!ListUtils.isEmpty(mList) || !ListUtils.isEmpty(planList)) {
                    showCommitDialog(deptId)
                } else {
                    KLog.i(TAG, "get live task list  in progress result: $t")
                    if (isHistory == false) {
                        startCruiseShopActivity(deptId, false, null)
                        if(type == 0){
                            WDZBuriedPointManager.getInstance().addPoint(
                                    mBaseActivity,
                                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_STORE_NEW.pageId,
                                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_STORE_NEW.pageName,
                                    BuriedPointEventType.Click)
                        } else {
                            WDZBuriedPointManager.getInstance().addPoint(
                                    mBaseActivity,
                                    EventTrackRemoteCruise.BP_REMOTE_SELECT_STORE_NEW.pageId,
                                    EventTrackRemoteCruise.BP_REMOTE_SELECT_STORE_NEW.pageName,
                                    BuriedPointEventType.Click)
                        }
                    } else {
                        CommonUtils.showToast(mContext, mContext!!.getString(R.string.cruise_task_get_info_failed))
                    }
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                mBaseActivity!!.closeDialog()
                // When the plan request fails, planList stays empty and only mList decides
                // between the dialog and a new cruise.
                if(!ListUtils.isEmpty(mList)) {
                    showCommitDialog(deptId)
                }else {
                    if (isHistory == false) {
                        startCruiseShopActivity(deptId, false, null)
                    } else {
                        CommonUtils.showToast(mContext, mContext!!.getString(R.string.cruise_task_get_info_failed))
                    }
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                mBaseActivity!!.closeDialog()
                if(!ListUtils.isEmpty(mList)) {
                    showCommitDialog(deptId)
                }else {
                    if (isHistory == false) {
                        startCruiseShopActivity(deptId, false, null)
                    } else {
                        CommonUtils.showToast(mContext, mContext!!.getString(R.string.cruise_task_get_info_failed))
                    }
                }
            }
        })
    }

    /**
     * 前往门店
     * @param deptId
     */
    private fun startCruiseShopActivity(deptId: Int?, isHistory: Boolean, result: CruiseLiveTaskResult?) {
        val taskID = result?.getTaskId()
        KLog.i(TAG, "startCruiseShopActivity()~deptId:" + deptId + " isHistory:" + isHistory + ",taskID:" + taskID)
        val bundle = Bundle()
        bundle.putString(INTENT_SHOP_ID, deptId.toString())
        bundle.putBoolean("boolean", isHistory)
        bundle.putBoolean("datatype", isFromIntrospection)
        if (mShopListObj != null) {
            bundle.putSerializable("shop_list", mShopListObj)
        }

        var navigationPath = "/lib_patrol_shop/CruiseShopChangeActivity"

        // The task id and the task object go into the bundle only when resuming with a result. A
        // new cruise, or a resume without a result, sends neither.
        if (isHistory && result != null) {
            KLog.i(TAG, "result create time:" + result.getCreateTime() + ",TRANSIT_ID taskID:" + result.getTaskId())
            bundle.putString("id", result.getTaskId())
            bundle.putSerializable("data", result)
        }

        // Types 0 and 2 resume into the union screen when the new UI is off, and otherwise keep
        // the change screen. A new cruise picks the sign-in route, then the UI route. For example,
        // type 0, not history, photo sign on and new UI on ends at CruiseShopSignActivity.
        when (type) {
            0, 2 -> {
                if (isHistory) {
                    if (!CompanyConfigUtils.isNewCruiseUI(mContext)) {
                        navigationPath = "/lib_patrol_shop/CruiseShopUnionActivity"
                    }
                } else {
                   // An introspection cruise reads the department sign-in setting, and other
                   // cruises read the photo sign setting.
                   val sing = if(isFromIntrospection) CompanyConfigUtils.isDepSignIn(mContext)
                    else CompanyConfigUtils.getPhotoSign(mContext)
                    if (sing) {
                        navigationPath = "/lib_patrol_shop/CruiseShopTakePhotoActivity"
                        if (CompanyConfigUtils.isNewCruiseUI(mContext)) {
                            navigationPath = "/lib_patrol_shop/CruiseShopSignActivity"
                        }
                    } else {
                        if (CompanyConfigUtils.isNewCruiseUI(mContext)) {
                            navigationPath = "/lib_patrol_shop/CruiseShopChangeActivity"
                        } else {
                            navigationPath = "/lib_patrol_shop/CruiseShopUnionActivity"
                        }
                    }
                }
            }
            // Type 1 needs the devices kept from getDeviceListForYCXD. Without them, a toast is
            // shown, no screen opens and refreshBeforeGo is not called.
            1 -> {
                if (ListUtils.isEmpty(mDeviceList)) {
                    CommonUtils.showToast(mContext, mContext!!.resources.getString(R.string.no_device_info))
                    return
                }
                bundle.putSerializable("list", mDeviceList as Serializable)
                if (CompanyConfigUtils.isNewCruiseUI(mContext)) {
                    navigationPath = "/lib_patrol_shop/CruiseRemoteChangeActivity"
                } else {
                    navigationPath = "/lib_patrol_shop/CruiseVideoChangeActivity"
                }
            }
            else -> {
                if (isHistory) {
                    CompanyConfigUtils.isNewCruiseUI(mContext)
                    return
                }
                val sing = if(isFromIntrospection){
                    CompanyConfigUtils.isDepSignIn(mContext)
                }else {
                    CompanyConfigUtils.getPhotoSign(mContext)
                }

                // Unlike types 0 and 2, this branch goes to the take-photo screen whenever signing
                // applies, whichever UI is configured.
                if (sing) {
                    navigationPath = "/lib_patrol_shop/CruiseShopTakePhotoActivity"
                } else {
                    if (CompanyConfigUtils.isNewCruiseUI(mContext)) {
                        navigationPath = "/lib_patrol_shop/CruiseShopChangeActivity"
                    } else {
                        navigationPath = "/lib_patrol_shop/CruiseShopUnionActivity"
                    }
                }
            }
        }
        // refreshBeforeGo runs only after a route is chosen, just before navigation, which passes
        // mContext and request code 1.
        callback?.refreshBeforeGo()
        OvoRouter.build(navigationPath)
                .with(bundle)
                .navigation(mContext, 1)
    }


    /**
     * Keeps the task for the MaterialDialog buttons, which run after showCommitDialog has
     * returned.
     */
    private var taskResult: CruiseLiveTaskResult? = null
    /**
     * @param deptId
     */
    private fun showCommitDialog(deptId: Int?) {
        KLog.i(TAG, "showCommitDialog:" + deptId)
        newDepId = deptId
        // Outside history, setDialog has already shown the list dialog. The
        // MaterialDialog below is used only when isHistory is set.
        setDialog()
        if (isHistory) {
            materialDialog!!.setMessage(R.string.cruise_shop_continue_commit)
                    .setTitle(R.string.create_order_tip)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .setNegativeButton(R.string.str_new_cruise_task, View.OnClickListener {
                        materialDialog!!.dismiss()
                        // Starts with isHistory true but without a result, so neither the task id
                        // nor the task data is put in the bundle.
                        startCruiseShopActivity(newDepId, true, null)
                        if(type == 0){
                            WDZBuriedPointManager.getInstance().addPoint(
                                    mBaseActivity,
                                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_STORE_NEW.pageId,
                                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_STORE_NEW.pageName,
                                    BuriedPointEventType.Click)
                        } else {
                            WDZBuriedPointManager.getInstance().addPoint(
                                    mBaseActivity,
                                    EventTrackRemoteCruise.BP_REMOTE_SELECT_STORE_NEW.pageId,
                                    EventTrackRemoteCruise.BP_REMOTE_SELECT_STORE_NEW.pageName,
                                    BuriedPointEventType.Click)
                        }
                    })
                    .show()
        }
    }

    /**
     * @param deptId
     */
    private fun showCommitDialog(deptId: Int, result: CruiseLiveTaskResult) {
        // Reached from getCruiseLiveTask, which runs only when isHistory or isInteract is set, so
        // setDialog has created materialDialog before the !! calls below.
        newDepId = deptId
        taskResult = result
        KLog.i(TAG, "showCommitDialog:" + deptId + " CruiseLiveTaskResult:" + result)
        setDialog()
        if (isHistory) {
            materialDialog!!.setMessage(R.string.cruise_shop_continue_commit)
                    .setTitle(R.string.create_order_tip)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .setPositiveButton(R.string.cancel, View.OnClickListener {
                        materialDialog!!.dismiss()
                    })
                    .setNegativeButton(R.string.commit, View.OnClickListener {
                        materialDialog!!.dismiss()
                        // The host's prepare hook runs before each start, so it sees the dialog
                        // closed but no screen opened yet.
                        callback?.startCruisePrepare()
                        startCruiseShopActivity(newDepId, true, taskResult)
                    })
                    .show()
        } else {
            materialDialog!!.setMessage(R.string.cruise_shop_find_history)
                    .setTitle(R.string.create_order_tip)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .setPositiveButton(R.string.cruise_shop_restart, View.OnClickListener {
                        materialDialog!!.dismiss()
                        callback?.startCruisePrepare()
                        // Restart clears parentViewShopBoList and starts with isHistory false. In
                        // that mode the task's id and data are not sent, so the new screen gets no
                        // task.
                        result.parentViewShopBoList = null
                        startCruiseShopActivity(newDepId, false, taskResult)
                    })
                    .setNegativeButton(R.string.cruise_shop_continue, View.OnClickListener {
                        materialDialog!!.dismiss()
                        callback?.startCruisePrepare()
                        // Continue resumes with isHistory true and the stored task, so the task id
                        // and the full task reach the cruise screen.
                        startCruiseShopActivity(newDepId, true, taskResult)
                        KLog.i(TAG,"继续巡店:"+newDepId+" CruiseLiveTaskResult:"+taskResult)
                    })
                    .show()
        }
    }



    /**
     * Asks for an in-progress introspection task. Only a null result leads to an action: a new
     * cruise when neither isHistory nor isInteract is set, and a failure toast otherwise.
     */
    private fun getIntrospectionInProgress(deptId: Int) {
        mBaseActivity!!.startDialogFinish(mContext!!.resources.getString(R.string.dialog_wait_message), "shopweb-check/live-check-task-model/getLiveTaskInProgress", null, false)

        CruiseShopApi.getInstance().getIntrospectionInProgress(CruiseShopParamsSet.getIntrospectionInProgress(mHttpCycleContext, deptId.toString() + "", -1, -1), object : OnResponseCallback<CruiseLiveTaskResult>() {
            override fun onSuccess(result: CruiseLiveTaskResult?) {
                super.onSuccess(result)

                mBaseActivity!!.closeDialog()

                KLog.i(TAG, "get live in progress result: $result")

                if (result == null) {
                    if (isHistory == false && isInteract == false) {
                        startCruiseShopActivity(deptId, false, null)
                    } else {
                        CommonUtils.showToast(mContext, mContext!!.getString(R.string.cruise_task_get_info_failed))
                    }
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                mBaseActivity!!.closeDialog()
                SnackbarUtils.showCommit(this@CruiseShopHistoryPersonPathPresenter.view, R.string.shop_search_message_error)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                mBaseActivity!!.closeDialog()
                SnackbarUtils.showCommit(this@CruiseShopHistoryPersonPathPresenter.view, R.string.shop_search_message_error)
            }

        })
    }

    /**
     * Sends a revoke for the row's task, then reads isError from the JSON body. false reopens the
     * same row's task through getCruiseLiveTaskDetail, and true shows the server message. A blank
     * body does nothing, and a parse error is only printed.
     */
    fun editLiveTask(position: Int) {
        CruiseShopApi.getInstance().revokeCommit(CruiseShopParamsSet.revokeCommit(mList!![position].taskId), object : OnResponseCallback<String?>() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                if (!StringUtils.isBlank(t)) {
                    try {
                        val jsonObject = JSONObject(t!!)
                        // optBoolean gives false when the key is absent, so a body without isError
                        // counts as success and reopens the task.
                        val isError = jsonObject.optBoolean("isError")
                        if (isError == false) {
                            val task = mList!![position]
                            if (task != null) {
                                getCruiseLiveTaskDetail(task.deptId, task.taskId)
                            }
                        } else {
                            val message = jsonObject.optString("message")
                            if (mContext != null) {
                                ToastUtil.showToast(mContext, message)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    if (mContext != null) {
                        ToastUtil.showToast(mContext, errorMessage)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    if (mContext != null) {
                        ToastUtil.showToast(mContext, msg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }


    /**
     * 任务历史进入
     * @param deptId
     */
    private fun getCruiseLiveTaskDetail(deptId: Int, taskID: Int) {
        KLog.i(TAG, "getCruiseLiveTaskDetail#deptId:" + deptId + ",taskID:" + taskID)
        mBaseActivity!!.startDialogFinish(mContext!!.resources.getString(R.string.dialog_wait_message), "shopweb-check/live-check-task-model/getTaskDetailById", null, false)

        CruiseShopApi.getInstance().getCruiseLiveTaskDetail(CruiseShopParamsSet.getCruiseLiveTaskDetail(taskID), object : OnResponseCallback<CruiseLiveTaskResult?>() {
            override fun onSuccess(result: CruiseLiveTaskResult?) {
                super.onSuccess(result)
                mBaseActivity!!.closeDialog()
                KLog.i(TAG, "get live in progress result: $result")
                if (result == null) {
                    CommonUtils.showToast(mContext, mContext!!.getString(R.string.cruise_task_get_info_failed))
                } else {
                    KLog.i(TAG, "继续巡店#create time: " + result.getCreateTime())
                    result.parentViewShopBoList = null
                    startCruiseShopActivity(deptId, true, result)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                mBaseActivity!!.closeDialog()
                SnackbarUtils.showCommit(this@CruiseShopHistoryPersonPathPresenter.view, R.string.shop_search_message_error)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                mBaseActivity!!.closeDialog()
                SnackbarUtils.showCommit(this@CruiseShopHistoryPersonPathPresenter.view, R.string.shop_search_message_error)
            }
        })
    }

    /**
     * Mirrors one shop's checked state into StoreIntentManager.storeMap on an IO thread, then
     * refreshes the menu on the main thread. Entries with id -1 are filtered out and never change
     * the map or the menu. A checked shop replaces any entry with the same id, so the map keeps
     * the newest object, and an unchecked shop is removed.
     */
    fun multiSelectItem(favorShop: FavorShop) {
        val observable = Observable.just(favorShop).filter { it.getId() != -1 }
        observable .doOnNext { shop ->
            val checked = shop.isChecked
            val shop1 = StoreIntentManager.getInstance().storeMap.get(shop.id)
            if (checked) {
                if (shop1 != null) {
                    StoreIntentManager.getInstance().storeMap.remove(shop.id)
                }
                StoreIntentManager.getInstance().storeMap.put(shop.id, shop)
            } else {
                StoreIntentManager.getInstance().storeMap.remove(shop.id)
            }
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { favorShop -> storeChooseInterface!!.changeMenuItemShow(null) }
    }

    /**
     * Host hooks. startCruisePrepare runs from the commit dialog buttons before
     * startCruiseShopActivity, and refreshBeforeGo runs inside it right before navigation.
     */
    interface ICruiseShopPresenterCallback {
        fun startCruisePrepare()

        fun refreshBeforeGo()
    }
}
