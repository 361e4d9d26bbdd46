/*
 * Shows one department's inspection templates, lets the user search them and pick one, then sends
 * the pick either to a host callback or into one of several inspection screens. Which screen opens
 * depends on the check type and on company config. The companion factory sets the id, department,
 * check type, shop list and flags before the view exists, and initViews reads them to build the
 * adapter and bottom dialogs and, outside store-plan mode, to load live tasks and devices.
 * Templates load on first resume or refresh and are reordered so templates with live tasks come
 * first. cruiseTaskList, changed by dialog actions and revocation events, drives that ordering,
 * the confirm dialog's rows and the new-task limit of 10.
 */
package com.teldatro.lib_patrol_shop.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.event.cruiseshop.CruiseRevocationEvent
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.TemplateAdapter
import com.teldatro.lib_patrol_shop.databinding.FragmentCruiseTemplateBinding
import com.teldatro.lib_patrol_shop.event.NewCruiseTaskEvent
import com.teldatro.lib_patrol_shop.widgets.BottomTempdbConfimDialog
import com.teldatro.lib_patrol_shop.widgets.BottomTempdbSelectDialog
import com.teldatro.lib_patrol_shop.widgets.BottomTemplateTipDialog
import com.teldatro.lib_patrol_shop.widgets.ChangeTempCheckDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.cruise.CruiseLiveTaskResult
import com.teldatro.model.cruise.CruiseTask
import com.teldatro.model.cruise.CruiseTemplateResult
import com.teldatro.model.cruise.SubscribeEntity
import com.teldatro.model.ungroup.Device
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MaterialDialog
import com.socks.library.KLog
import java.io.Serializable
import java.util.regex.Matcher
import java.util.regex.Pattern
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class CruiseTemplateFragment : BaseChangeFragment() {
    private val TAG = "CruiseTemplateFragment"

    /**
     * Selected template id. It starts as the id given to getInstance and is overwritten on each
     * accepted click. The task lookup, the sign-in photo request and the launch bundle read it,
     * and the bundle parses it with toInt.
     */
    private var templateId: String? = null

    /**
     * Id given at creation and never reassigned. When non-empty, a pick of a template without live
     * tasks opens the select dialog instead of starting directly.
     */
    private var transTemplateId: String? = null

    /**
     * Row in the confirm dialog's list, saved by submitClick so the later CruiseRevocationEvent
     * acts on the same task.
     */
    var revocationPos = 0
    /**
     * Copied from the picked template, or 0 when that is null, and passed on as LOCATION_ID and to
     * the host callback.
     */
    var verifyRange = 0

    private var deptId: String? = null
    /**
     * Lets onRealResume trigger only the first template load; later loads come from
     * requestDataRefresh or loadMoreData.
     */
    private var isFirst = true
    /**
     * Snapshot of templateId taken in initViews; clicking the row with this id only shows a toast.
     */
    private var templateIdOld: String? = null

    /**
     * Reset to 1 on refresh and incremented on load-more, each time before the template request is
     * sent again.
     */
    private var pageNumber = 1
    private val pageSize = 20
    private var templateName: String? = ""

    var dialog: MaterialDialog? = null

    private var mShopListObj: ShopListObj? = null
    var adapter: TemplateAdapter? = null
    /**
     * Reordered list, headers included, that the adapter shows and searchTemplate filters.
     * serverTemplateList keeps the raw response so it can be reordered again after the task list
     * changes.
     */
    var allTemplateList: MutableList<CruiseTemplateResult> = ArrayList()
    private var serverTemplateList: List<CruiseTemplateResult> = ArrayList()
    /**
     * The department's live tasks. They decide which templates sort first and which tasks the
     * confirm dialog lists, and 10 or more entries hide the new-task buttons.
     */
    var cruiseTaskList: MutableList<CruiseTask?> = ArrayList()
    /**
     * Filled only for check type 1; while it is empty, startCruiseShopActivity refuses to launch
     * for that type.
     */
    var mDeviceList: List<Device>? = ArrayList()

    /**
     * Check type from the factory (0, 1 or 2 per the note on getIntrospection). It selects the
     * request parameters, the sign-in srcType and the target route.
     */
    private var mCheckType = 0

    /**
     * Created in initViews. Listeners and network callbacks that reach these dialogs rely on
     * initViews having run first.
     */
    lateinit var selectDialog: BottomTempdbSelectDialog

    lateinit var confimDialog: BottomTempdbConfimDialog

    lateinit var templateTipDialog: BottomTemplateTipDialog

    /**
     * When true, a pick of a template without live tasks opens the select dialog, as a non-empty
     * transTemplateId does.
     */
    private var isSubscribe = false

    /**
     * Receives picks in store-plan mode and after a confirmed cover. When it is null the pick is
     * dropped.
     */
    private var callback: ICruiseTemplateCallback? = null

    /**
     * Row held between opening the invalid-task confirmation and pressing its confirm button.
     */
    private var copyPosition = 0

    /**
     * When true, picks go straight to the callback, and no tasks or devices are loaded.
     */
    private var isStorePlan = false

    /**
     * Picture value from the factory. It is put into the launch bundle only when it is non-empty
     * and a sign photo is needed.
     */
    private var signinPics: String? = ""


    private lateinit var binding: FragmentCruiseTemplateBinding

    /**
     * Inflates the binding only while rootView is null, so a rebuilt view reuses the same root.
     * The lateinit binding is assigned only on that first pass.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        if (rootView == null) {
            binding = FragmentCruiseTemplateBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    /**
     * Returns -1 because the view comes from the binding inflated in onCreateView.
     */
    override fun getLayoutId(): Int {
        return -1
    }

    /**
     * Registers for events, sets up the empty state and list, builds the adapter and the three
     * dialogs, then loads tasks. Task loading comes last because its callback calls
     * hideNewCruiseTask on the dialogs created here.
     */
    override fun initViews() {
        // 注册 EventBus
        EventBus.getDefault().register(this)

        // Paired with unregister in onDestroy; onEventMainThread receives events only between the
        // two.
        binding.fragmentCruiseTemplateStateview.setEmptyResource(R.layout.view_empty)
        binding.fragmentCruiseTemplateStateview.setEmptyWithMsg(R.string.cruise_template_info, -1)

        val linearLayoutManager = LinearLayoutManager(mContext)
        binding.fragmentCruiseTemplateRecyclerview.layoutManager = linearLayoutManager
        binding.fragmentCruiseTemplateRecyclerview.setHasFixedSize(true)
        binding.fragmentCruiseTemplateRecyclerview.itemAnimator = DefaultItemAnimator()

        // Taken before any click can change templateId, so it keeps the id the fragment was opened
        // with.
        templateIdOld = templateId
        adapter = TemplateAdapter(
            activity, templateId,
            object : TemplateAdapter.OnDialogClickListener {

                // Index refers to the adapter's current list, which may be a filtered search
                // result. Id, name and verifyRange are therefore read from that list and not from
                // allTemplateList.
                override fun onItemClick(index: Int, isCurrentTemplate: Boolean) {
                    KLog.i(
                        TAG,
                        "onItemClick,$index ->isCurrentTemplate:$isCurrentTemplate,id:${adapter?.getList()
                            ?.get(index)?.id} , old templateId:$transTemplateId"
                    )

                    // Picking the template already in use stops here, before templateId,
                    // templateName or verifyRange change.
                    if (templateIdOld == adapter?.getList()?.get(index)?.id) {
                        ToastUtil.showToast(mContext, R.string.tips_cruise_template_same)
                        return
                    }
                    templateId = adapter?.getList()?.get(index)?.id

                    templateName = adapter?.getList()?.get(index)?.name

                    verifyRange =
                        adapter?.getList()?.get(index)?.verifyRange ?: 0

                    // Store-plan mode hands the pick to the host without checking live tasks.
                    if (isStorePlan) {
                        getParentViewShopByTemplateId()
                        return
                    }
                    // isHasTask is true when the newly selected template has no live tasks. With
                    // tasks on templates 5 and 7, picking 9 gives an empty list and takes this
                    // branch, while picking 5 opens the confirm dialog with template 5's tasks.
                    val isHasTask = ListUtils.isEmpty(getCruiseLiveForTemplate())
                    if (isHasTask) {
                        KLog.i(
                            TAG,
                            "onItemClick,$index ->isCurrentTemplate:$isCurrentTemplate,id:${adapter?.getList()?.get(index)?.id}, old templateId:$transTemplateId,isSubscribe:$isSubscribe"
                        )
                        // The argument passed to hideCoverCruiseTask below is the negation of this
                        // condition, so it is false whenever this branch runs and the cover option
                        // stays visible.
                        if (!transTemplateId.isNullOrEmpty() || isSubscribe) {
                            KLog.i(
                                TAG,
                                "判断是否覆盖本次巡店按钮:${transTemplateId.isNullOrEmpty() && !isSubscribe}"
                            )
                            selectDialog.hideCoverCruiseTask(transTemplateId.isNullOrEmpty() && !isSubscribe)
                            selectDialog.showDialog()
                        } else if (CompanyConfigUtils.isNewCruiseUI(mContext) && mCheckType != 1) {
                            isNeedSignInPhoto(deptId, true)
                        } else {
                            startCruiseShopActivity(deptId)
                            activity?.finish()
                        }
                    } else {
                        // Lists only the selected template's tasks, so the index in the confirm
                        // callbacks refers to this filtered list.
                        confimDialog.setList(getCruiseLiveForTemplate())
                        confimDialog.showDialog()
                    }

                }

                // Shows the clicked template's tip text in the tip dialog.
                override fun onTipClick(name: String?, templateTip: String?) {
                    templateTipDialog.setContent(name, templateTip)
                }

            })
        binding.fragmentCruiseTemplateRecyclerview.adapter = adapter

        /**底部弹框*/
        selectDialog = BottomTempdbSelectDialog(mContext, mCheckType,
            object : BottomTempdbSelectDialog.OnDialogClickListener {
                // Covering asks for confirmation first; confirming hands the current pick to the
                // callback.
                override fun onCoverClick() {
                    selectDialog.dismissDialog()
                    showCheckDialog()
                }

                // Finishes the host and posts NewCruiseTaskEvent before starting the new task,
                // which still reads this fragment's fields and mContext.
                override fun onNewCrusiseClick() {
                    selectDialog.dismissDialog()
                    activity?.finish()
                    EventBus.getDefault().post(NewCruiseTaskEvent())
                    if (CompanyConfigUtils.isNewCruiseUI(mContext)){
                        isNeedSignInPhoto(deptId, true)
                    }else{
                        startCruiseShopActivity(deptId)
                    }

                }
            })

        // Indexes in these callbacks come from getAdapterList(), which getCruiseLiveForTemplate
        // filled, not from cruiseTaskList.
        confimDialog = BottomTempdbConfimDialog(mContext, mCheckType,
            object : BottomTempdbConfimDialog.OnDialogClickListener {
                override fun onNewCrusiseClick() {
                    confimDialog.dismissDialog()
                    activity?.finish()
                    EventBus.getDefault().post(NewCruiseTaskEvent())
                    if (CompanyConfigUtils.isNewCruiseUI(mContext)){
                        isNeedSignInPhoto(deptId, true)
                    }else{
                        startCruiseShopActivity(deptId)
                    }

                }

                // Continues an existing task: once its detail arrives, getCruiseLiveTaskDetail
                // opens it as a history task.
                override fun progressTaskClick(index: Int) {
                    confimDialog.dismissDialog()
                    activity?.finish()
                    EventBus.getDefault().post(NewCruiseTaskEvent())
                    getCruiseLiveTaskDetail(
                        confimDialog.getAdapterList()[index].taskId
                    )
                }

                override fun submitClick(index: Int) {
                    // Saved before leaving, so the revocation event handler can find this row
                    // again.
                    revocationPos = index
                    confimDialog.dismissDialog()
                    goToH5Revocation(confimDialog.getAdapterList()[index].taskId)
                }

                override fun removeClick(index: Int) {
                    removeTask(index)
                }

                // The MaterialDialog is created once and reused. Its negative button confirms
                // invalidation of the stored row; its positive button only cancels.
                override fun invalidTask(index: Int) {
                    KLog.i(TAG, "confimDialog#invalidTask~position:$index")
                    copyPosition = index
                    if (dialog == null) {
                        dialog = MaterialDialog(mContext)
                    }
                    dialog?.setMessage(
                        getString(R.string.confirm_failure_content)
                    )
                        ?.setTitle(R.string.manual_failure_validation)
                        ?.setCancelable(true)
                        ?.setNegativeButton(R.string.confirm_failure) {
                            dialog?.dismiss()
                            invalidateTask(copyPosition)
                        }
                        ?.setPositiveButton(R.string.cancel,
                            object : View.OnClickListener {
                                override fun onClick(v: View) {
                                    dialog?.dismiss()
                                }
                            })

                    dialog?.show()
                }


            })

        templateTipDialog = BottomTemplateTipDialog(mContext)

        // Store-plan picks go to the callback, so neither tasks nor devices are needed there.
        if (!isStorePlan) {
            //获取任务列表
            getCruiseLiveTaskList()

            if (mCheckType == 1) {
                getDeviceListForYCXD()
            }
        }


    }

    /**
     * Confirms covering the current inspection under templateName, which the !! requires to be
     * non-null, then passes the pick to the host.
     */
    private fun showCheckDialog() {
        ChangeTempCheckDialog(mContext, templateName!!).apply {
            confirmFun = {
                getParentViewShopByTemplateId()
            }
            show()
        }
    }

    /**
     * An empty keyword makes searchTemplate return allTemplateList itself, restoring the full
     * reordered list.
     */
    fun filterData(keyWords: String) {
        adapter?.refreshList(searchTemplate(keyWords))
    }

    /**
     * position indexes the confirm dialog's list. The task's taskId is looked up in cruiseTaskList
     * and the first match removed. Neither the adapter nor the dialogs are refreshed here.
     */
    fun removeTask(position: Int) {
        var deleteIndex = -1
        val arrayCount = cruiseTaskList.size
        for (i in 0 until arrayCount) {
            KLog.i(
                TAG,
                "for cruiseTaskList index:$i , taskId:${confimDialog.getAdapterList()[position].taskId}"
            )
            val item: CruiseTask? = cruiseTaskList[i]
            if (item != null && item.taskId == confimDialog.getAdapterList()[position].taskId) {
                deleteIndex = i
                break
            }
        }
        KLog.i(
            TAG,
            "removeTask(position: $position) ，find deleteIndex:$deleteIndex "
        )
        cruiseTaskList.removeAt(deleteIndex)
    }

    /**
     * Passes the host activity's class name, the same value onEventMainThread compares with
     * event.mClassName to accept an event.
     */
    fun goToH5Revocation(taskId: Int) {
        val bundle = Bundle()

        bundle.putString("CLASS_NAME", mContext?.localClassName)
        bundle.putInt("CRUISE_TYPE", 13)
        bundle.putString("CRUSIE_TASKID", taskId.toString())

        OvoRouter.build("/lib_patrol_shop/CruisePresentationWebViewActivity")
            .with(bundle)
            .navigation()
    }

    /**
     * Ignores events from other activities. A commit removes the row saved in revocationPos; a
     * revoke closes the host and reopens that task's detail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CruiseRevocationEvent?) {
        if (event == null) {
            return
        }

        if (event.mClassName != mContext.localClassName) {
            return
        }
        if (event.action == "commit") {
            removeTask(revocationPos)
        } else if (event.action == "revoke") {
            mContext.finish()

            getCruiseLiveTaskDetail(confimDialog.getAdapterList()[revocationPos].taskId)
        }


    }

    /**
     * On success the task is removed, and serverTemplateList is reordered against the shorter task
     * list. New-task buttons are shown again because the count has just dropped.
     */
    fun invalidateTask(position: Int) {
        KLog.i(TAG, "invalidateTask~position:$position")
        val request = CruiseShopParamsSet.invalidTask(confimDialog.getAdapterList()[position].taskId)
        CruiseShopApi.getInstance().invalidTask(
            request,
            object : OnResponseCallback<String?>() {
                override fun onSuccess(dataJson: String?) {
                    super.onSuccess(dataJson)
                    if (!StringUtils.isBlank(dataJson)) {
                        try {
                            val json = JSONObject(dataJson)
                            if (!json.optBoolean("isError")) {
                                removeTask(position)
                                confimDialog.dismissDialog()
                                // Reorders the raw server list, not the shown one, so the header
                                // entries are not treated as templates.
                                allTemplateList = reOrderSmartTemp(serverTemplateList) as MutableList<CruiseTemplateResult>
                                adapter?.refreshList(allTemplateList)
                                selectDialog.hideNewCruiseTask(false)
                                confimDialog.hideNewCruiseTask(false)
                            } else {
                                val message = json.optString("message")
                                ToastUtil.showToast(mContext, message)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onSuccessError(errorCode: String?, errorMsg: String?) {
                    super.onSuccessError(errorCode, errorMsg)
                    ToastUtil.showToast(mContext, errorMsg)
                }

                override fun onFailure(failureCode: Int, errorMsg: String?) {
                    super.onFailure(failureCode, errorMsg)
                    ToastUtil.showToast(mContext, errorMsg)
                }
            })
    }

    /**
     * 是否需要拍照签到
     * @param shopId String?
     */
    private fun isNeedSignInPhoto(shopId: String?, isNewTask:Boolean = false) {
        KLog.i(TAG, "isNeedSignInPhoto()~templateId:${templateId},isNewTask:$isNewTask")
        startDialogFinish(mContext!!.resources.getString(com.teldatro.lib_store_choose.R.string.dialog_wait_message),"/shopweb-check/signInPhotoConfig/get",null,false)
        var srcType = ""
        // Check type 0 maps to the live type; any other value, including 2, maps to the self type.
        if (mCheckType == 0) {
            srcType = "INSP-TASK-TYPE_LIVE"
        } else {
            srcType = "INSP-TASK-TYPE_SELF"
        }
        val request = CruiseShopParamsSet.getShopSignInPhoto( templateId,srcType )
        CruiseShopApi.getInstance()
            .getShopSignInPhoto(
                request,
                object : StringHttpRequestCallback() {
                    override fun onSuccess(t: String?) {
                        super.onSuccess(t)
                        closeDialog()
                        KLog.i(TAG, "getShopSignInPhoto~result:${t}")

                        val json = JSONObject(t)
                        if (!json.optBoolean("isError")) {
                            val value = json.optString("data")
                            // Only the exact string "1" requires a photo; any other data value
                            // starts without one. isNewTask is passed through in both cases.
                            if (value == "1") {
                                startCruiseShopActivity(shopId, false, null,true, isNewTask)
                            } else {
                                startCruiseShopActivity(shopId, false, null, false, isNewTask)
                            }
                        } else {
                            // An isError response uses the company photo flag and always passes
                            // isCreateTask as false.
                            startCruiseShopActivity(
                                shopId, false, null, CompanyConfigUtils.getPhotoSign(
                                    mContext
                                    ), false
                            )
                        }
                        activity?.finish()
                    }

                    override fun onSuccessError(errorCode: String?, errorMsg: String?) {
                        super.onSuccessError(errorCode, errorMsg)
                        closeDialog()
                        try {
                            mContext?.let {
                                ToastUtil.showToast(it, errorMsg)
                            }
                            startCruiseShopActivity(
                                shopId, false, null, CompanyConfigUtils.getPhotoSign(
                                    mContext
                                ), false
                            )
                            activity?.finish()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(failureCode: Int, errorMsg: String?) {
                        super.onFailure(failureCode, errorMsg)
                        closeDialog()
                        try {
                            mContext?.let {
                                ToastUtil.showToast(
                                    it,
                                    it.getString(com.teldatro.lib_store_choose.R.string.net_config_fail)
                                )
                            }
                            startCruiseShopActivity(
                                shopId, false, null, CompanyConfigUtils.getPhotoSign(
                                    mContext
                                ), false
                            )
                            activity?.finish()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            )}

    /*
     * 开始巡店
     */
    fun startCruiseShopActivity(
        deptId: String?,
        isHistory: Boolean=false,
        result: CruiseLiveTaskResult?=null,
        needSignPhoto: Boolean = false,
        isCreateTask: Boolean = false,
    ) {

        KLog.i(TAG, "startCruiseShopActivity~needSign:${needSignPhoto},signPic:${signinPics}")
        if (null == mShopListObj) {
            ToastUtil.showToast(requireActivity(), "mShopObj is NULL~")
            return
        }
        val bundle = Bundle()
        bundle.putInt("type", mCheckType)
        bundle.putString("INTENT_SHOP_ID", deptId)
        bundle.putInt("LOCATION_ID", verifyRange)
        //是否是历史任务
        bundle.putBoolean("boolean", isHistory)

        //增加模板id的传输
        if (!TextUtils.isEmpty(templateId)) {

            // toInt requires a numeric id; a non-numeric one throws NumberFormatException.
            templateId?.let { bundle.putInt("template_id", it.toInt()) }
            bundle.putString("template_name", templateName)

        }

        mShopListObj?.let { bundle.putSerializable("shop_list", it) }
        var path: String = ""

        //历史任务
        if (isHistory && result != null) {

            bundle.putString("id", result.taskId)
            bundle.putSerializable("data", result)

        }
        // The picture goes in only when it is non-empty and a photo is needed; routing below
        // checks the same pair.
        if (!TextUtils.isEmpty(signinPics) && needSignPhoto) {

            bundle.putString("picture", signinPics)


        }


        // Types 0 and 2 share routing. Type 1 needs devices. Any other type decides the photo step
        // from company config alone, without needSignPhoto.
        when (mCheckType) {
            0, 2 -> {
                if (!isHistory) {
                    if (CompanyConfigUtils.isNewCruiseUI(mContext)) {
                        // For a new task on the new UI: needSignPhoto false gives the change
                        // screen. needSignPhoto true with a non-empty picture and isCreateTask
                        // false also gives the change screen. needSignPhoto true with isCreateTask
                        // true gives the sign screen.
                        if (!needSignPhoto || (!TextUtils.isEmpty(signinPics) && !isCreateTask)){
                            path = "/lib_patrol_shop/CruiseShopChangeActivity"
                        }else{
                            path = "/lib_patrol_shop/CruiseShopSignActivity"
                        }

                    } else if (CompanyConfigUtils.getPhotoSign(mContext)) {
                        path = "/lib_patrol_shop/CruiseShopTakePhotoActivity"
                    }else{
                        path = "/lib_patrol_shop/CruiseShopUnionActivity"
                    }


                } else {
                    // History tasks skip the photo step and choose only between the new and old
                    // screens.
                    if (CompanyConfigUtils.isNewCruiseUI(mContext)) {
                        path = "/lib_patrol_shop/CruiseShopChangeActivity"
                    }else{

                        path = "/lib_patrol_shop/CruiseShopUnionActivity"
                    }


                }
            }
            1 -> {
                if (ListUtils.isEmpty(mDeviceList)) {
                    CommonUtils.showToast(mContext, mContext.resources.getString(R.string.no_device_info))
                    return
                }
                path = if (CompanyConfigUtils.isNewCruiseUI(mContext)) {
                    "/lib_patrol_shop/CruiseRemoteChangeActivity"

                } else {
                    "/lib_patrol_shop/CruiseVideoChangeActivity"
                }
                // The cast requires the list object to implement Serializable; the list is put
                // into the bundle unchanged.
                bundle.putSerializable("list", mDeviceList as Serializable)
            }

            else -> {
                if (isHistory) {
                    if (CompanyConfigUtils.isNewCruiseUI(mContext)) {
                        path = "/lib_patrol_shop/CruiseShopChangeActivity"
                    } else {
                        path = "/lib_patrol_shop/CruiseShopUnionActivity"
                    }
                } else if (CompanyConfigUtils.getPhotoSign(mContext)) {
                    if (CompanyConfigUtils.isNewCruiseUI(mContext)) {
                        path = "/lib_patrol_shop/CruiseShopSignActivity"
                    } else {
                        path = "/lib_patrol_shop/CruiseShopTakePhotoActivity"
                    }
                } else if (CompanyConfigUtils.isNewCruiseUI(mContext)) {
                    path = "/lib_patrol_shop/CruiseShopChangeActivity"
                } else {
                    path = "/lib_patrol_shop/CruiseShopUnionActivity"
                }
            }

        }
        // Launched with FLAG_ACTIVITY_NEW_TASK; most callers finish the host activity right after
        // this returns.
        OvoRouter.build(path)
            .with(bundle)
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .navigation()
    }

    /**
     * Restarts from page 1 and reloads the templates.
     */
    override fun requestDataRefresh() {
        super.requestDataRefresh()
        pageNumber = 1
        getCheckTemplates()
    }

    /**
     * Advances the page, then reloads the templates.
     */
    override fun loadMoreData() {
        super.loadMoreData()
        pageNumber++
        getCheckTemplates()
    }

    override fun onRealPause() {
    }

    /**
     * Loads the templates only on the first real resume.
     */
    override fun onRealResume() {
        if (isFirst) {
            isFirst = false
            getCheckTemplates()
        }
    }

    /**
     * Sends deptId, the code from getIntrospection and mCheckType. A non-empty result replaces
     * both template lists. An empty one only shows the empty view and keeps the previous lists in
     * memory.
     */
    private fun getCheckTemplates() {
        CruiseShopApi.getInstance().getCheckTemplatesApp(
            CruiseShopParamsSet.getCheckTemplates(
                this, deptId, getIntrospection(),
                null, mCheckType
            ), object : OnResponseCallback<List<CruiseTemplateResult>>() {
                override fun onStart() {
                    super.onStart()
                    binding.fragmentCruiseTemplateStateview.showLoading()
                }

                override fun onSuccess(result: List<CruiseTemplateResult>?) {
                    super.onSuccess(result)
                    if (ListUtils.isEmpty(result)) {
                        binding.fragmentCruiseTemplateStateview.showEmpty()
                    } else {
                        // The raw copy is kept so invalidateTask can reorder it later without the
                        // header entries.
                        serverTemplateList = result ?: ArrayList()
                        allTemplateList = reOrderSmartTemp(result) as MutableList<CruiseTemplateResult>
                        binding.fragmentCruiseTemplateStateview.showContent()
                        // The adapter gets a copy via toList, so later reassignments of
                        // allTemplateList change nothing shown until it is refreshed.
                        adapter?.list = allTemplateList.toList()
                        adapter?.notifyDataSetChanged()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    binding.fragmentCruiseTemplateStateview.showRetry()
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    binding.fragmentCruiseTemplateStateview.showRetry()
                }
            })
    }

    /**
     * Sends the current pick to the host with a null subscription list; nothing happens when
     * callback is null.
     */
    private fun getParentViewShopByTemplateId() {

        callback?.onClick(templateName, templateId, verifyRange,  null)

    }

    /**
     * Only onSuccess is overridden. Templates load separately on resume, so reOrderSmartTemp
     * groups by live tasks only if this response has already arrived.
     */
    private fun getCruiseLiveTaskList() {
        CruiseShopApi.getInstance().getCruiseLiveTaskList(
            CruiseShopParamsSet.getCruiseLiveTask(
                this, deptId.toString() + "",
                mCheckType, -1, -1
            ),
            object : OnResponseCallback<List<CruiseTask>?>() {
                override fun onSuccess(result: List<CruiseTask>?) {
                    // A null result becomes an empty list. An empty list leaves the new-task
                    // buttons as they were, while 10 or more tasks hide them in both dialogs.
                    cruiseTaskList = (result ?: ArrayList<CruiseTask>()) as MutableList<CruiseTask?>
                    if (ListUtils.isEmpty(cruiseTaskList)) {
                        return
                    }
                    selectDialog.hideNewCruiseTask(cruiseTaskList.size >= 10)
                    confimDialog.hideNewCruiseTask(cruiseTaskList.size >= 10)
                }
            }
        )
    }

    /**
     * 获取实况巡店任务详情
     */
    private fun getCruiseLiveTaskDetail(taskId: Int) {
        CruiseShopApi.getInstance().getCruiseLiveTaskDetail(
            CruiseShopParamsSet
                .getCruiseLiveTaskDetail(taskId),
            object : OnResponseCallback<CruiseLiveTaskResult?>() {
                override fun onSuccess(result: CruiseLiveTaskResult?) {
                    super.onSuccess(result)
                    if (result == null) {
                        ToastUtil.showToast(mContext, mContext.getString(R.string.cruise_task_get_info_failed))
                        return
                    }
                    result.parentViewShopBoList = null
                    startCruiseShopActivity(deptId, true, result,false, false)
                    activity?.finish()
                }

                override fun onSuccessError(errorCode: String?, errorMsg: String?) {
                    super.onSuccessError(errorCode, errorMsg)
                }

                override fun onFailure(failureCode: Int, errorMsg: String?) {
                    super.onFailure(failureCode, errorMsg)
                }
            })

    }


    /**
     * 获取设备列表
     */
    private fun getDeviceListForYCXD() {
        CruiseShopApi.getInstance().getDeviceList(
            CruiseShopParamsSet.getDeviceList(deptId!!.toInt()),
            object : OnResponseCallback<List<Device>>() {
                override fun onSuccess(result: List<Device>?) {
                    super.onSuccess(result)
                    if (ListUtils.isEmpty(result)) {
                        ToastUtil.showToast(mContext, mContext.getString(R.string.no_device_info))
                    } else {
                        mDeviceList = result
                    }
                }
                override fun onSuccessError(errorCode: String?, errorMsg: String?) {
                    super.onSuccessError(errorCode, errorMsg)
                }

                override fun onFailure(failureCode: Int, errorMsg: String?) {
                    super.onFailure(failureCode, errorMsg)
                }
            }
        )
    }


    /**
     * 完成实况任务
     */
    fun commitLiveTask(mTaskId: Int, position: Int) {
        val request = CruiseShopParamsSet.
            commitLiveFollowTask(requireContext(),mTaskId)
        CruiseShopApi.getInstance().commitLiveTask(
            request,
            object : StringHttpRequestCallback() {
                override fun onSuccess(t: String?) {
                    super.onSuccess(t)
                    if (!StringUtils.isBlank(t)) {
                        try {
                            val json = JSONObject(t)
                            if (!json.optBoolean("isError")) {
                                confimDialog.dismissDialog()
                                ToastUtil.showToast(
                                    mContext,
                                    R.string.membership_submit_successful
                                )
                                removeTask(position)
                            } else {
                                val message = json.optString("message")
                                ToastUtil.showToast(mContext, message)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onSuccessError(errorCode: String?, errorMsg: String?) {
                    super.onSuccessError(errorCode, errorMsg)
                    ToastUtil.showToast(mContext, errorMsg)
                }

                override fun onFailure(failureCode: Int, errorMsg: String?) {
                    super.onFailure(failureCode, errorMsg)
                    ToastUtil.showToast(mContext, getString(R.string.handover_submit_fail))
                }
            })
    }

    /**
     * 修改巡店任务
     * @param position Int
     */
    fun editLiveTask(position: Int) {
        CruiseShopApi.getInstance().revokeCommit(
            CruiseShopParamsSet.revokeCommit(cruiseTaskList[position]!!.taskId),
            object : OnResponseCallback<String?>() {
                override fun onSuccess(dataJson: String?) {
                    super.onSuccess(dataJson)
                    if (!StringUtils.isBlank(dataJson)) {
                        try {
                            val json = JSONObject(dataJson)
                            if (json.optBoolean("isError")) {
                                val message = json.optString("message")
                                ToastUtil.showToast(mContext, message)
                            } else {
                                mContext.finish()
                                cruiseTaskList[position]?.let { getCruiseLiveTaskDetail(it.taskId) }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onSuccessError(errorCode: String?, errorMsg: String?) {
                    super.onSuccessError(errorCode, errorMsg)
                    ToastUtil.showToast(mContext, errorMsg)
                }

                override fun onFailure(failureCode: Int, errorMsg: String?) {
                    super.onFailure(failureCode, errorMsg)
                    ToastUtil.showToast(mContext, errorMsg)
                }
            }
        )
    }

    /**
     * Rows with empty names are skipped, and order follows allTemplateList. The keyword "ab"
     * matches both "Lab check" and "ABC list".
     */
    fun searchTemplate(templateName: String?): List<CruiseTemplateResult> {
        if (!TextUtils.isEmpty(templateName)) {
            val searchList = ArrayList<CruiseTemplateResult>()
            // 关键字按字面匹配，忽略大小写
            val pattern = Pattern.compile(Pattern.quote(templateName), Pattern.CASE_INSENSITIVE)
            var matcher: Matcher
            for (templateInfo in allTemplateList) {
                if (!TextUtils.isEmpty(templateInfo.name)) {
                    matcher = pattern.matcher(templateInfo.name)
                    if (matcher.find()) {
                        searchList.add(templateInfo)
                    }
                }
            }

            return searchList
        } else {
            return allTemplateList
        }
    }

    /**
     * 重新排序智能模板
     * @param dataList List<CruiseTemplateResult?>?
     * @return List<CruiseTemplateResult>
     */
    fun reOrderSmartTemp(dataList: List<CruiseTemplateResult?>?): List<CruiseTemplateResult> {
        val taskList: MutableList<CruiseTemplateResult> = ArrayList()
        val normalList: MutableList<CruiseTemplateResult> = ArrayList()
        val returnList: MutableList<CruiseTemplateResult> = ArrayList()

        dataList?.forEach {
            if (isHasUnderwayTask(it?.id)) {
                it?.let { it1 -> taskList.add(it1) }
            } else {
                it?.let { it1 -> normalList.add(it1) }
            }
        }
        if (!ListUtils.isEmpty(taskList)) {
            taskList.add(0, CruiseTemplateResult(1))
            returnList.addAll(taskList)

            normalList.add(0, CruiseTemplateResult(2))
        }
        returnList.addAll(normalList)
        return returnList
    }

    /**
     * 此模板是否有进行中的任务
     * @param tempId String?
     * @return Boolean
     */
    fun isHasUnderwayTask(tempId: String?): Boolean {
        cruiseTaskList?.forEach {
            if (it?.templateId.toString() == tempId) {
                return true
            }
        }
        return false
    }

    /**
     * 获取此模板的所有任务
     * @return List<CruiseTask>
     */
    fun getCruiseLiveForTemplate(): List<CruiseTask> {
        val returnList: MutableList<CruiseTask> = ArrayList()
        if (!ListUtils.isEmpty(cruiseTaskList)) {
            cruiseTaskList.forEach {
                if (it?.templateId.toString() == templateId) {

                    it?.let { it1 -> returnList.add(it1) }
                }
            }
        }

        return returnList
    }

    /*
     *
     * 0：检查模板，1：视频监控模板  2:自检模板
     */
    fun getIntrospection(): Int {
        var introspection = 0
        when (mCheckType) {
            1 -> introspection = 3
            2 -> introspection = 1
            else -> introspection = 0
        }
        return introspection
    }

    /**
     * Unregisters the registration made in initViews.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 反注册 EventBus
        EventBus.getDefault().unregister(this)
    }

    override fun handlerMessage(message: Message) {

    }

    override fun addEvents() {

    }

    /**
     * Host hook that receives the picked template's name, id and verifyRange plus an optional
     * subscription list.
     */
    interface ICruiseTemplateCallback {
        fun onClick(templateName: String?, templateId: String?,   verifyRange: Int?=0,list: List<SubscribeEntity>?)
    }

    companion object {
        /**
         * Sets fields directly on the new instance. templateId and transTemplateId start equal,
         * and only templateId changes as the user picks.
         */
        fun getInstance(
            templateId: String?, deptId: String?,
            mCheckType: Int, mShopListObj: ShopListObj?,
            isStorePlan: Boolean, signinPics: String?,
            isSubscribe: Boolean, callback: ICruiseTemplateCallback?
        ): CruiseTemplateFragment {
            return CruiseTemplateFragment().apply {
                this.templateId = templateId
                transTemplateId = templateId
                this.deptId = deptId
                this.mCheckType = mCheckType
                this.mShopListObj = mShopListObj
                this.isStorePlan = isStorePlan
                this.signinPics = signinPics
                this.isSubscribe = isSubscribe
                this.callback = callback
            }
        }
    }
}
