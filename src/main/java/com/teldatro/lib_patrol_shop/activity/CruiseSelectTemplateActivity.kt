/*
 * Lists the cruise templates available for one shop and turns the user's pick into either an event
 * for the calling screen or a route to the next cruise screen. initViews reads the intent extras
 * and builds the adapter and three bottom dialogs. Outside store plans, it then loads the shop's
 * running tasks into cruiseTaskList and only after that asks the presenter for templates, which
 * come back through setList. A tap on a template sets currentTemplateId. Depending on isStorePlan,
 * isErrorSwitch, oldTemplateId and whether that template has running tasks, the tap posts a
 * CruiseSubscribeEvent and finishes, opens a dialog, or checks whether a sign-in photo is needed
 * before navigating. Dialog positions are kept in copyPosition and revocationPos so that later
 * callbacks and events can act on the same task.
 */
package com.teldatro.lib_patrol_shop.activity

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.event.cruiseshop.CruiseRevocationEvent
import com.teldatro.event.cruiseshop.CruiseSubscribeEvent
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.TemplateAdapter
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseSelectTemplateBinding
import com.teldatro.lib_patrol_shop.event.NewCruiseTaskEvent
import com.teldatro.lib_patrol_shop.iview.ICruiseChooseTemplateView
import com.teldatro.lib_patrol_shop.presenter.CruiseChooseTemplatePresenter
import com.teldatro.lib_patrol_shop.widgets.BottomTempdbConfimDialog
import com.teldatro.lib_patrol_shop.widgets.BottomTempdbSelectDialog
import com.teldatro.lib_patrol_shop.widgets.BottomTemplateTipDialog
import com.teldatro.lib_patrol_shop.widgets.ChangeTempCheckDialog
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackRemoteCruise
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.cruise.CruiseLiveTaskResult
import com.teldatro.model.cruise.CruiseTask
import com.teldatro.model.cruise.CruiseTemplateResult
import com.teldatro.model.ungroup.Device
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MaterialDialog
import com.teldatro.widget.XEditText
import com.socks.library.KLog

import java.io.Serializable
import java.util.ArrayList
import java.util.regex.Pattern

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Implements ICruiseChooseTemplateView so that CruiseChooseTemplatePresenter can hand the fetched
 * templates back through setList.
 */
class CruiseSelectTemplateActivity : BaseMvpBindingActivity<ICruiseChooseTemplateView, CruiseChooseTemplatePresenter, ActivityCruiseSelectTemplateBinding>(),
        ICruiseChooseTemplateView {

    private val TAG = "CruiseSelectTemplateActivity"

    /**
     * Created the first time invalidTask runs and reused afterwards, so each later confirmation
     * reconfigures the same MaterialDialog instance.
     */
    @JvmField
    var dialog: MaterialDialog? = null

    //来源:0巡店，1远程巡店
    var mCheckType: Int = 0

    /**
     * Read from the "boolean" extra. When true, the running-task list is never fetched, and
     * tapping a template posts the subscribe event and closes the screen.
     */
    var isStorePlan: Boolean = false
    var deptId: String? = null
    /**
     * Copied from the tapped template, with 0 when it is missing, and forwarded in
     * CruiseSubscribeEvent.
     */
    var verifyRange = 0
    /**
     * Passed to ChangeTempCheckDialog with !!, so it must not be null when the cover option is
     * chosen.
     */
    var templateName: String? = ""
    var currentTemplateName: String? = ""

    /**
     * Starts as oldTemplateId and is replaced on every accepted tap. cruiseLiveForTemplate,
     * isNeedSignInPhoto and startCruiseShopActivity all read it, and startCruiseShopActivity
     * parses it with toInt when it is not empty.
     */
    var currentTemplateId: String = ""
    /**
     * The template already in use, from the "id" extra. Tapping it again only shows a toast.
     */
    var oldTemplateId: String? = ""
    /**
     * Filled only by getDeviceListForYCXD. While it is empty, startCruiseShopActivity refuses to
     * navigate for mCheckType 1.
     */
    var mDeviceList: List<Device>? = ArrayList()
    /**
     * The reordered list that may include group header entries. The adapter shows it, and
     * searchTemplate filters it.
     */
    var allTemplateList: MutableList<CruiseTemplateResult> = ArrayList()
    /**
     * The server list before regrouping. invalidateTask regroups from this list, so header entries
     * are never fed back into reOrderSmartTemp.
     */
    private var rawTemplateList: List<CruiseTemplateResult>? = null

    /**
     * Running tasks for the shop. They decide grouping, what the confirm dialog lists, and whether
     * the new-task option is hidden.
     */
    var cruiseTaskList: MutableList<CruiseTask?> = ArrayList()

    lateinit var adapter: TemplateAdapter

    lateinit var selectDialog: BottomTempdbSelectDialog
    private var checkDialog: ChangeTempCheckDialog? = null

    lateinit var confimDialog: BottomTempdbConfimDialog

    lateinit var templateTipDialog: BottomTemplateTipDialog

    var mShopListObj: ShopListObj? = null
    private var fromTag: String? = null
    private var signinPics: String? = ""

    /**
     * Holds the confirm-dialog position between the invalidTask tap and the MaterialDialog button
     * press.
     */
    private var copyPosition = 0
    /**
     * Holds the confirm-dialog position between submitClick and the CruiseRevocationEvent that the
     * web page sends back.
     */
    private var revocationPos = 0

    /**
     * bundle extra
     */
    private var isErrorSwitch = false
    /**
     * Message id handled by handlerLocalMessage, which finishes the activity once the message is
     * delivered.
     */
    private val TEMPLATE_IS_LOAD_END = 1
    /**
     * Forwarded unchanged as "checktask_id" to the next screen. It is -1 when the extra is absent.
     */
    private var checkTaskId = -1

    /**
     * Left empty; the extras are read from intent inside initViews.
     */
    override fun getIntentData(bundle: Bundle?) {

    }

    /**
     * Reads the extras, wires the list and dialogs, and starts loading data. The dialogs are
     * created here because the adapter callbacks dereference them on the first tap.
     */
    override fun initViews() {
        setTitle(R.string.cruise_shop_choose_template)

        checkTaskId = intent.getIntExtra("checktask_id", -1)
        deptId = intent.getStringExtra("extra_shop_id")

        mCheckType = intent.getIntExtra("datatype", 0)
        oldTemplateId = intent.getStringExtra("id")
        // If "shop_list" is absent, mShopListObj stays null. startCruiseShopActivity then shows a
        // toast and returns without navigating.
        val serializableExtra = intent.getSerializableExtra("shop_list")
        if (serializableExtra != null) {
            mShopListObj = serializableExtra as ShopListObj
        }
        isStorePlan = intent.getBooleanExtra("boolean", false)
        isErrorSwitch = intent.getBooleanExtra("boolean_second", false)
        fromTag = intent.getStringExtra("intent.from.page")

        signinPics = intent.getStringExtra("picture")

        // Normalising to an empty string makes the !! on the next line succeed and gives the
        // adapter a non-null starting id.
        if (oldTemplateId == null) {
            oldTemplateId = ""
        }
        currentTemplateId = oldTemplateId!!

        binding.recycle.layoutManager = LinearLayoutManager(mContext)
        binding.recycle.setHasFixedSize(true)
        binding.recycle.itemAnimator = DefaultItemAnimator()
        adapter = TemplateAdapter(this, currentTemplateId, object : TemplateAdapter.OnDialogClickListener {
            override fun onItemClick(position: Int, isCurrentTemplate: Boolean) {
                KLog.i(TAG, "onItemClick," + position + " ->isCurrentTemplate:" + isCurrentTemplate + ",id:" + adapter?.mList?.get(position)?.id + " , old templateId:" + oldTemplateId)
                // The id goes through toString, so a null id becomes the text "null" and can never
                // equal an empty oldTemplateId.
                if (oldTemplateId == adapter.mList?.get(position)?.id.toString()) {
                    ToastUtil.showToast(mContext, R.string.tips_cruise_template_same)
                    return
                }
                // The selection is stored before branching because cruiseLiveForTemplate, the
                // dialogs and the sign-in check all read currentTemplateId. Example: with
                // oldTemplateId "12" and no running task for the tapped template, selectDialog
                // opens. With oldTemplateId "", new UI and mCheckType 0, the sign-in photo check
                // runs instead.
                currentTemplateId = adapter.mList?.get(position)?.id.toString()
                currentTemplateName = adapter.mList?.get(position)?.name
                verifyRange = adapter?.mList?.get(position)?.verifyRange ?: 0
                if (isStorePlan) {
                    EventBus.getDefault().post(CruiseSubscribeEvent(1, currentTemplateName, currentTemplateId, null).apply {
                        isErrorSwitch = this@CruiseSelectTemplateActivity.isErrorSwitch
                        verifyRange = this@CruiseSelectTemplateActivity.verifyRange
                        fromPageTag = fromTag
                    })
                    // finish is sent through the handler rather than called directly, so it runs
                    // on a later pass of the message loop after the event is posted.
                    mHandler.sendEmptyMessage(TEMPLATE_IS_LOAD_END)
                    if (mCheckType == 1) {
                        WDZBuriedPointManager.getInstance().addPoint(this@CruiseSelectTemplateActivity, EventTrackRemoteCruise.BP_REMOTE_TEMPLATE_TEMPLATE.pageId, EventTrackRemoteCruise.BP_REMOTE_TEMPLATE_TEMPLATE.pageName, BuriedPointEventType.Click)
                    }
                } else if (ListUtils.isEmpty(cruiseLiveForTemplate)) {
                    // Switching from an error state behaves like a store plan: the event is posted
                    // and the screen closes at once, without dialogs.
                    if (isErrorSwitch) {
                        EventBus.getDefault().post(CruiseSubscribeEvent(1, currentTemplateName, currentTemplateId, null).apply {
                            isErrorSwitch = this@CruiseSelectTemplateActivity.isErrorSwitch
                            verifyRange = this@CruiseSelectTemplateActivity.verifyRange
                            fromPageTag = fromTag
                        })
                        if (mCheckType == 1) {
                            WDZBuriedPointManager.getInstance().addPoint(this@CruiseSelectTemplateActivity, EventTrackRemoteCruise.BP_REMOTE_TEMPLATE_TEMPLATE.pageId, EventTrackRemoteCruise.BP_REMOTE_TEMPLATE_TEMPLATE.pageName, BuriedPointEventType.Click)
                        }
                        finish()
                    } else if (!oldTemplateId.isNullOrEmpty()) {
                        // A template was already in use, so selectDialog lets the user cover it or
                        // start a new task.
                        selectDialog.showDialog()
                    } else if (CompanyConfigUtils.isNewCruiseUI(mContext) && mCheckType != 1) {
                        // If deptId is null, nothing happens and the screen stays open.
                        deptId?.let { isNeedSignInPhoto(it) }
                    } else {
                        // finish still runs when startCruiseShopActivity returns early because
                        // mShopListObj or the device list is missing.
                        startCruiseShopActivity(deptId ?: "", false, null)
                        finish()
                    }
                } else {
                    // The tapped template has running tasks, so the confirm dialog lists only the
                    // tasks whose templateId matches currentTemplateId.
                    KLog.i(TAG, "isErrorSwitch:"+isErrorSwitch+"~!，show confirm" +
                            "dialog ")
                    confimDialog.setList(cruiseLiveForTemplate)
                    confimDialog.showDialog()
                }
                // These statistics points are recorded after whichever branch ran above, including
                // branches that already called finish.
                if (mCheckType == 0 && adapter?.mList?.get(position)?.isSmart == true) {
                    WDZBuriedPointManager.getInstance().addPoint(
                        mContext,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_TEMPLATE_CHANGE_CHILD.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_TEMPLATE_CHANGE_CHILD.pageName,
                        BuriedPointEventType.Click
                    )
                }
                if (mCheckType == 1 && adapter?.mList?.get(position)?.isSmart == true) {
                    WDZBuriedPointManager.getInstance().addPoint(mContext, EventTrackRemoteCruise.BP_REMOTE_TEMPLATE_XIAOER.pageId, EventTrackRemoteCruise.BP_REMOTE_TEMPLATE_XIAOER.pageName, BuriedPointEventType.Click);
                }
            }

            // Only passes the name and tip text to templateTipDialog.
            override fun onTipClick(templateName: String?, tip: String?) {
                templateTipDialog.setContent(templateName, tip)
            }
        })
        binding.recycle.adapter = adapter
        // Cover closes this dialog and asks for confirmation in ChangeTempCheckDialog. New task
        // posts NewCruiseTaskEvent and then runs the sign-in photo check for the shop.
        selectDialog = BottomTempdbSelectDialog(this, mCheckType, object : BottomTempdbSelectDialog.OnDialogClickListener {
            override fun onCoverClick() {
                KLog.i(TAG, "selectDialog#oncoverclick~")
                selectDialog.dismissDialog()
                showCheckDialog()

            }

            override fun onNewCrusiseClick() {
                KLog.i(TAG, "selectDialog#onNewCrusiseClick~")
                selectDialog.dismissDialog()

                EventBus.getDefault().post(NewCruiseTaskEvent())
                deptId?.let { isNeedSignInPhoto(it) }
            }
        })
        // Every position these callbacks receive indexes confimDialog.getAdapterList(), not
        // cruiseTaskList. removeTask maps a position back to cruiseTaskList by taskId.
        confimDialog = BottomTempdbConfimDialog(this, mCheckType, object : BottomTempdbConfimDialog.OnDialogClickListener {
            override fun onNewCrusiseClick() {
                KLog.i(TAG, "confimDialog#onNewCrusiseClick~")

                confimDialog.dismissDialog()
                EventBus.getDefault().post(NewCruiseTaskEvent())
                deptId?.let { isNeedSignInPhoto(it) }

            }

            // finish is requested before the detail request. The request callback then starts the
            // next screen for the task and calls finish again.
            override fun progressTaskClick(position: Int) {
                KLog.i(TAG, "confimDialog#progressTaskClick~")
                confimDialog.dismissDialog()
                finish()
                EventBus.getDefault().post(NewCruiseTaskEvent())
                getCruiseLiveTaskDetail((confimDialog.getAdapterList()[position] as CruiseTask).taskId)
            }

            // The position is saved because the outcome arrives later through onEventMainThread
            // from the web page.
            override fun submitClick(position: Int) {
                KLog.i(TAG, "confimDialog#submitClick~position:" + position)
                revocationPos = position
                confimDialog.dismissDialog()
                goToH5Revocation((confimDialog.getAdapterList()[position] as CruiseTask).taskId)

            }

            // Removes the task from cruiseTaskList only. No server call is made and the template
            // list is not regrouped.
            override fun removeClick(position: Int) {
                KLog.i(TAG, "confimDialog#removeClick~position:" + position)
                removeTask(position)

            }

            // Asks for confirmation before invalidating the task. The confirmation button then
            // calls invalidateTask with the saved copyPosition.
            override fun invalidTask(position: Int) {
                KLog.i(TAG, "confimDialog#invalidTask~position:" + position)
                copyPosition = position
                if (dialog == null) {
                    dialog = MaterialDialog(this@CruiseSelectTemplateActivity)
                }
                if (dialog != null) {
                    // The negative button carries the confirm label and triggers invalidation,
                    // while the positive button only cancels.
                    dialog!!.setMessage(getString(R.string.confirm_failure_content))?.setTitle(R.string.manual_failure_validation)?.setCancelable(true)
                            ?.setNegativeButton(R.string.confirm_failure) {
                                if (dialog != null) {
                                    dialog!!.dismiss()
                                }
                                invalidateTask(copyPosition)
                            }?.setPositiveButton(R.string.cancel) {
                                if (dialog != null) {
                                    dialog!!.dismiss()
                                }
                            }
                }
                if (dialog != null) {
                    dialog!!.show()
                }
            }
        })
        templateTipDialog = BottomTemplateTipDialog(this@CruiseSelectTemplateActivity)
        // Outside store plans, running tasks load first and templates are requested from that
        // request's callback, so reOrderSmartTemp can see which templates have running tasks. Store
        // plans skip the task list, so their templates are never grouped.
        if (!isStorePlan) {
            getCruiseLiveTaskList()
            if (mCheckType == 1) {
                // Remote mode needs devices before it can navigate, so the device list loads
                // alongside the task list.
                getDeviceListForYCXD()
            }
        } else {
            // Store plans request templates without passing mCheckType.
            presenter.getTemplates(this, this, deptId, introspection)
        }
    }

    /**
     * Filters after every text change and replaces the adapter contents. Clearing the text
     * restores allTemplateList, headers included.
     */
    override fun addEvents() {
        binding.etScreenTextWord.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val searchTemplates = searchTemplate(s.toString())
                adapter.refreshList(searchTemplates)
            }
        })
    }

    override fun dealClickAction(v: View?) {
    }

    override fun closeActivity() {
    }

    override fun sendHandlerMsg() {
    }

    /**
     * Only TEMPLATE_IS_LOAD_END is acted on; msg must not be null.
     */
    override fun handlerLocalMessage(msg: Message?) {
        super.handlerLocalMessage(msg)
        when (msg!!.what) {
            TEMPLATE_IS_LOAD_END -> {
                finish()
            }
        }
    }

    override fun onEorror() {

    }

    /**
     * In error-switch mode, this sets a result whose EXTRA_IS_FINISH is true before closing, so
     * the caller can tell the user backed out. It returns false after finishing.
     */
    override fun onNavigationClick(): Boolean {
        KLog.i(TAG, "isErrorSwitch:"+isErrorSwitch+"~!")
        if (isErrorSwitch) {
            val intent = Intent().apply {
                putExtra(CruiseCommitActivity.EXTRA_IS_FINISH, true)
            }
            setResult(8225, intent)
        }
        if (mCheckType == 1) {
            WDZBuriedPointManager.getInstance().addPoint(mContext, EventTrackRemoteCruise.BP_REMOTE_TEMPLATE_BACK.pageId, EventTrackRemoteCruise.BP_REMOTE_TEMPLATE_BACK.pageName, BuriedPointEventType.Click);
        }
        finish()
        return false
    }

    /**
     * The dialog is built once and reused. Its confirmFun reads currentTemplateName,
     * currentTemplateId and isErrorSwitch when it runs, so it uses the latest tap. After posting
     * the event, it closes the screen through the handler.
     */
    private fun showCheckDialog() {
        if (checkDialog == null) {
            checkDialog = ChangeTempCheckDialog(mContext, templateName!!).apply {
                confirmFun = {
                    KLog.i(TAG, "showCheckDialog#confirmFun~isErrorSwitch:"+this@CruiseSelectTemplateActivity.isErrorSwitch)
                    EventBus.getDefault().post(CruiseSubscribeEvent(1, currentTemplateName, currentTemplateId, null).apply {
                        isErrorSwitch = this@CruiseSelectTemplateActivity.isErrorSwitch
                        fromPageTag = fromTag
                    })
                    mHandler.sendEmptyMessage(TEMPLATE_IS_LOAD_END)
                }
            }
        }
        checkDialog?.show()
    }

    override fun createPresenter(): CruiseChooseTemplatePresenter {
        return CruiseChooseTemplatePresenter()

    }

    /**
     * An empty or null list shows the empty state and leaves the adapter untouched. Otherwise the
     * raw list is kept and the grouped list is shown.
     */
    override fun setList(list: List<CruiseTemplateResult>?) {
        if (ListUtils.isEmpty(list)) {
            binding.stateviewTemplate.setEmptyResource(R.layout.view_empty)
            binding.stateviewTemplate.setEmptyWithMsg(R.string.cruise_template_info, -1)
        } else {
            rawTemplateList = list
            allTemplateList = reOrderSmartTemp(list) as MutableList<CruiseTemplateResult>
            adapter.refreshList(allTemplateList)
        }
    }

    /**
     * Splits templates by whether any running task refers to them; null entries are dropped.
     * Example: templates with ids "1", "2", "3" and one task for template 2 give [header 1, "2",
     * header 2, "1", "3"]. With no running tasks, the result is just "1", "2", "3" with no
     * headers.
     */
    fun reOrderSmartTemp(dataList: List<CruiseTemplateResult?>?): List<CruiseTemplateResult> {
        val smartList = ArrayList<CruiseTemplateResult>()
        val normalList = ArrayList<CruiseTemplateResult>()
        val reorderList = ArrayList<CruiseTemplateResult>()

        dataList?.forEach {
            if (isHasUnderwayTask(it?.id)) {
                it?.let { smartList.add(it) }
            } else {
                it?.let { normalList.add(it) }
            }
        }

        //有进行中任务的模板排在前面，两组各加分组标题
        if (!ListUtils.isEmpty(smartList)) {
            val underwayHeader = CruiseTemplateResult(1)
            smartList.add(0, underwayHeader)
            reorderList.addAll(smartList)

            val normalHeader = CruiseTemplateResult(2)
            normalList.add(0, normalHeader)
        }

        reorderList.addAll(normalList)

        return reorderList
    }

    /**
     * Compares the task's templateId as text with tempId, so a null tempId never matches.
     */
    fun isHasUnderwayTask(tempId: String?): Boolean {
        return cruiseTaskList?.find { it?.templateId.toString() == tempId } != null
    }

    /**
     * Recomputed on every read from cruiseTaskList and currentTemplateId, so it reflects the most
     * recent tap and any removals.
     */
    val cruiseLiveForTemplate: List<CruiseTask>
        get() {
            val list: MutableList<CruiseTask> = ArrayList()
            if (!ListUtils.isEmpty(cruiseTaskList)) {
                cruiseTaskList?.forEach {
                    if (it?.templateId.toString() == currentTemplateId) {
                        it?.apply { list.add(this) }
                    }
                }
            }
            return list
        }

    /**
     * 根据关键字搜索模版
     */
    fun searchTemplate(mTextWord: String?): List<CruiseTemplateResult> {
        // Pattern.quote makes characters such as "." or "(" match literally, and the search is a
        // case-insensitive substring match. For example, "ab" finds "Lab check". Entries with
        // empty names, such as header entries without one, never appear in the results. Empty text
        // returns allTemplateList itself.
        return if (!TextUtils.isEmpty(mTextWord)) {
            val searchList: MutableList<CruiseTemplateResult> = ArrayList()
            val pattern = Pattern.compile(Pattern.quote(mTextWord), Pattern.CASE_INSENSITIVE)
            for (cruiseTemplateResult in allTemplateList!!) {
                if (!TextUtils.isEmpty(cruiseTemplateResult.name)) {
                    val matcher = pattern.matcher(cruiseTemplateResult.name)
                    if (matcher.find()) {
                        searchList.add(cruiseTemplateResult)
                    }
                }
            }
            searchList
        } else {
            allTemplateList
        }
    }

    /**
     * 根据任务id获取任务详情
     */
    private fun getCruiseLiveTaskDetail(taskID: Int) {
        // A null result only shows a toast. Otherwise the parent shop list is cleared before the
        // result is passed on as a serializable extra, and nothing happens when deptId is null.
        CruiseShopApi.getInstance().getCruiseLiveTaskDetail(CruiseShopParamsSet.getCruiseLiveTaskDetail(taskID), object : OnResponseCallback<CruiseLiveTaskResult?>() {
            override fun onSuccess(result: CruiseLiveTaskResult?) {
                super.onSuccess(result)
                if (result == null) {
                    ToastUtil.showToast(mContext, mContext.getString(R.string.cruise_task_get_info_failed))
                } else {
                    result.setParentViewShopBoList(null)
                    deptId?.let {
                        startCruiseShopActivity(it, true, result)
                        finish()
                    }
                }
            }
        })
    }

    /**
     * Maps the dialog position to a taskId and removes the first cruiseTaskList entry with that
     * id.
     */
    fun removeTask(position: Int) {
        var deleteIndex = -1
        for (i in cruiseTaskList.indices) {
            val taskId = (confimDialog.getAdapterList()[position] as CruiseTask).taskId
            KLog.i(TAG, "for cruiseTaskList index:$i , taskId:$taskId")
            if (cruiseTaskList[i]?.taskId == taskId) {
                deleteIndex = i
                break
            }
        }
        KLog.i(TAG, "removeTask(position: $position) ，find deleteIndex:$deleteIndex ")
        cruiseTaskList.removeAt(deleteIndex)
    }

    /**
     * Invalidates the task on the server. On success it removes the task locally and regroups from
     * rawTemplateList, so a template whose last running task is gone drops out of the first group.
     */
    fun invalidateTask(position: Int) {
        KLog.i(TAG, "invalidateTask~position:$position")
        val taskId = (confimDialog.getAdapterList()[position] as CruiseTask).taskId
        CruiseShopApi.getInstance().invalidTask(CruiseShopParamsSet.invalidTask(taskId), object : OnResponseCallback<String?>() {
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                // A blank response body is ignored, and a parse failure is only printed.
                if (!StringUtils.isBlank(s)) {
                    try {
                        val jsonObject = JSONObject(s)
                        if (!jsonObject.optBoolean("isError")) {
                            removeTask(position)
                            confimDialog.dismissDialog()

                            // update temp list
                            allTemplateList = reOrderSmartTemp(rawTemplateList) as MutableList<CruiseTemplateResult>
                            adapter.refreshList(allTemplateList)
                        } else {
                            val msg = jsonObject.optString("message")
                            ToastUtil.showToast(this@CruiseSelectTemplateActivity, msg)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                ToastUtil.showToast(this@CruiseSelectTemplateActivity, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                ToastUtil.showToast(this@CruiseSelectTemplateActivity, msg)
            }
        })
    }

    /**
     * Chooses the task type from mCheckType: any non-zero value gives the self type, and 0 gives
     * the live type. A response whose "data" is "1" means a sign-in photo is needed. Any server
     * error, error response or network failure falls back to CompanyConfigUtils.getPhotoSign.
     * Every path navigates and then finishes.
     */
    private fun isNeedSignInPhoto(shopId: String) {
        KLog.i(
            TAG, "isNeedSignInPhoto()~templateId:" + currentTemplateId
                    + ",isTemplate:" + true + " "
        )
        val sceTaskType = if (mCheckType != 0) "INSP-TASK-TYPE_SELF" else "INSP-TASK-TYPE_LIVE"
        CruiseShopApi.getInstance().getShopSignInPhoto(
            CruiseShopParamsSet.getShopSignInPhoto(
                currentTemplateId,
                sceTaskType
            ),
            object : StringHttpRequestCallback() {
                @Throws(Exception::class)
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    KLog.i(
                        TAG, "getShopSignInPhoto~result:$result"
                    )
                    val jsonObject = JSONObject(result)
                    if (!jsonObject.optBoolean("isError")) {
                        val data = jsonObject.optString("data")
                        if ("1" == data) {
                            startCruiseShopActivity(shopId, false, null, true)
                        } else {
                            startCruiseShopActivity(shopId, false, null, false)
                        }
                    } else {
                        startCruiseShopActivity(
                            shopId,
                            false,
                            null,
                            CompanyConfigUtils.getPhotoSign(mContext)
                        )
                    }
                    finish()
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        if (mContext != null) {
                            ToastUtil.showToast(mContext, errorMessage)
                        }
                        startCruiseShopActivity(shopId, false, null, CompanyConfigUtils.getPhotoSign(mContext))
                        finish()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        if (mContext != null) {
                            ToastUtil.showToast(mContext, msg)
                        }
                        startCruiseShopActivity(shopId, false, null, CompanyConfigUtils.getPhotoSign(mContext))
                        finish()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Picks a route from mCheckType, isHistory, the company configuration and needSign, and sends
     * the shop, template, task and picture in a bundle. Example: mCheckType 0, not history, new
     * UI, needSign true and no signinPics leads to CruiseShopSignActivity. With a picture already
     * present, it goes to CruiseShopChangeActivity.
     */
    fun startCruiseShopActivity(deptId: String, isHistory: Boolean, result: CruiseLiveTaskResult?, needSign: Boolean = false) {
        KLog.i(TAG, "startCruiseShopActivity~needSign:" + needSign + ",signPic:" + signinPics)
        if (mShopListObj == null) {
            ToastUtil.showToast(this@CruiseSelectTemplateActivity, "mShopObj is NULL~")
            return
        }
        var value = "/lib_patrol_shop/CruiseShopChangeActivity"
        val bundle = Bundle()
        bundle.putInt("type", mCheckType)
        bundle.putString("INTENT_SHOP_ID", deptId)
        bundle.putBoolean("boolean", isHistory)
        if (!TextUtils.isEmpty(currentTemplateId)) {
            // A non-empty currentTemplateId must be numeric text here, because it is parsed to
            // Int.
            currentTemplateId?.let { bundle.putInt("template_id", it.toInt()) }
            bundle.putString("template_name", currentTemplateName)
        }
        mShopListObj?.let { bundle.putSerializable("shop_list", it) }
        if (isHistory && result != null) {
            // A history route also carries the task id and the full detail result.
            bundle.putString("id", result.getTaskId())
            bundle.putSerializable("data", result)
        }
        // The picture from the intent is forwarded only when a signature is required and a picture
        // exists.
        if (!TextUtils.isEmpty(signinPics) && needSign) {
            bundle.putString("picture", signinPics)
        }
        bundle.putInt("checktask_id", checkTaskId)
        when (mCheckType) {
            1 -> {
                // Remote routes need the device list. Without it, a toast is shown and no
                // navigation happens.
                if (ListUtils.isEmpty(mDeviceList)) {
                    CommonUtils.showToast(mContext, mContext.getResources().getString(R.string.no_device_info));
                    return;
                }
                if (CompanyConfigUtils.isNewCruiseUI(this)) {
                    value = "/lib_patrol_shop/CruiseRemoteChangeActivity"
                } else {
                    value = "/lib_patrol_shop/CruiseVideoChangeActivity"
                }
                bundle.putSerializable("list", mDeviceList as Serializable?);

            }
            // For history entries, the new UI keeps the default CruiseShopChangeActivity route,
            // and the old UI uses CruiseShopUnionActivity.
            2, 0 -> {
                if (!isHistory) {
                    value = when {
                        CompanyConfigUtils.isNewCruiseUI(this) -> {
                            if (needSign && TextUtils.isEmpty(signinPics)) {
                                "/lib_patrol_shop/CruiseShopSignActivity"
                            } else {
                                "/lib_patrol_shop/CruiseShopChangeActivity"
                            }
                        }
                        CompanyConfigUtils.getPhotoSign(mContext) -> {
                            "/lib_patrol_shop/CruiseShopTakePhotoActivity"
                        }
                        else -> {
                            "/lib_patrol_shop/CruiseShopUnionActivity"
                        }
                    }
                } else if (!CompanyConfigUtils.isNewCruiseUI(this)) {
                    value = "/lib_patrol_shop/CruiseShopUnionActivity"
                }
            }
            else -> {
                if (isHistory) {
                    if (!CompanyConfigUtils.isNewCruiseUI(this)) {
                        value = "/lib_patrol_shop/CruiseShopUnionActivity"
                    }
                } else {
                    value = if (CompanyConfigUtils.getPhotoSign(mContext)) {
                        "/lib_patrol_shop/CruiseShopTakePhotoActivity"
                    } else if (CompanyConfigUtils.isNewCruiseUI(this)) {
                        "/lib_patrol_shop/CruiseShopChangeActivity"
                    } else {
                        "/lib_patrol_shop/CruiseShopUnionActivity"
                    }
                }
            }
        }
        // The next screen starts with FLAG_ACTIVITY_NEW_TASK.
        OvoRouter.build(value).with(bundle).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()

    }

    /**
     * Every outcome, including an error response or a network failure, goes on to request
     * templates. The template list therefore always loads, but it is grouped only when tasks
     * arrived.
     */
    private fun getCruiseLiveTaskList() {
        CruiseShopApi.getInstance().getCruiseLiveTaskList(CruiseShopParamsSet.getCruiseLiveTask(this, "" + deptId, mCheckType, -1, -1), object : OnResponseCallback<List<CruiseTask>?>() {
            override fun onSuccess(list: List<CruiseTask>?) {
                cruiseTaskList = list as MutableList<CruiseTask?>
                if (!ListUtils.isEmpty(cruiseTaskList)) {
                    // Ten or more running tasks hide the new-task option in both dialogs. Fewer
                    // tasks leave it as it was.
                    selectDialog.hideNewCruiseTask(cruiseTaskList.size >= 10)
                    confimDialog.hideNewCruiseTask(cruiseTaskList.size >= 10)
                }
                presenter.getTemplates(
                    this@CruiseSelectTemplateActivity,
                    this@CruiseSelectTemplateActivity,
                    deptId,
                    introspection,
                    mCheckType
                )
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // cruiseTaskList stays as it was, so reOrderSmartTemp builds no running-task
                // group.
                presenter.getTemplates(this@CruiseSelectTemplateActivity, this@CruiseSelectTemplateActivity, deptId, introspection, mCheckType)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                presenter.getTemplates(this@CruiseSelectTemplateActivity, this@CruiseSelectTemplateActivity, deptId, introspection, mCheckType)
            }
        })
    }

    /**
     * deptId must be numeric text for toInt. An empty result shows a toast and leaves mDeviceList
     * unchanged.
     */
    private fun getDeviceListForYCXD() {
        CruiseShopApi.getInstance().getDeviceList(CruiseShopParamsSet.getDeviceList(deptId!!.toInt()), object : OnResponseCallback<List<Device>>() {
            override fun onSuccess(devices: List<Device>?) {
                super.onSuccess(devices)
                if (ListUtils.isEmpty(devices)) {
                    ToastUtil.showToast(mContext, mContext.getString(R.string.no_device_info))
                } else {
                    mDeviceList = devices
                }
            }
        })
    }

    /**
     * Submits a running task. On a successful response it closes the confirm dialog, shows a
     * success toast and removes the task locally by its confirm-dialog position.
     */
    fun commitLiveTask(mTaskId: Int, position: Int) {
        CruiseShopApi.getInstance().commitLiveTask(CruiseShopParamsSet.commitLiveFollowTask(this, mTaskId), object : StringHttpRequestCallback() {
            @Throws(Exception::class)
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                if (!StringUtils.isBlank(s)) {
                    try {
                        val jsonObject = JSONObject(s)
                        if (!jsonObject.optBoolean("isError")) {
                            confimDialog.dismissDialog()
                            ToastUtil.showToast(mContext, R.string.membership_submit_successful)
                            removeTask(position)
                        } else {
                            val msg = jsonObject.optString("message")
                            ToastUtil.showToast(mContext, msg)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                ToastUtil.showToast(mContext, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                ToastUtil.showToast(mContext, getString(R.string.handover_submit_fail))
            }
        })
    }

    /**
     * The class name sent here is what onEventMainThread compares later, so only results meant for
     * this screen are handled.
     */
    fun goToH5Revocation(taskId: Int) {
        val extras = Bundle().apply {
            putString("CLASS_NAME", localClassName)
            putInt("CRUISE_TYPE", 13)
            putString("CRUSIE_TASKID", taskId.toString())
        }

        OvoRouter.build("/lib_patrol_shop/CruisePresentationWebViewActivity")
                .with(extras).navigation()
    }

    /**
     * Maps the check type to the presenter's query value: 1 gives 3, 2 gives 1, and any other
     * value gives 0.
     */
    val introspection: Int
        get() = when (mCheckType) {
            1 -> 3
            2 -> 1
            else -> 0
        }

    /**
     * Handles the result coming back from the web page. "commit" removes the task saved at
     * revocationPos. "revoke" closes this screen and reopens that task from its detail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CruiseRevocationEvent?) { //撤回页面返回的提交或撤回结果
        if (event != null && event.mClassName == localClassName) {
            if (event.action == "commit") {
                removeTask(revocationPos)
            } else if (event.action == "revoke") {
                finish()
                val task = confimDialog.getAdapterList()[revocationPos] as CruiseTask?
                if (task != null) {
                    getCruiseLiveTaskDetail(task.taskId)
                }
            }
        }
    }

}
