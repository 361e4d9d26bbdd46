/*
 * Lets the user pick an inspection template for a store, then either posts a CruiseSubscribeEvent,
 * hands the choice to the presenter, or routes to an inspection screen. initViews reads the intent
 * extras and builds the template list adapter and two bottom dialogs. It then asks the presenter
 * for templates and, outside store-plan mode, loads live tasks and, for check type 1, the device
 * list. currentTemplateId and currentTemplateName are shared state: the list click sets them, and
 * the dialogs, the save button and the navigation helper read them. The live-task list feeds
 * cruiseLiveForTemplate, which decides which dialog opens, and startCruiseShopActivity picks a
 * route from mCheckType, the history flag and company config.
 */
package com.teldatro.lib_patrol_shop.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.event.cruiseshop.CruiseSubscribeEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseChooseTemplateAdapter
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseChoosetemplateBinding
import com.teldatro.lib_patrol_shop.event.NewCruiseTaskEvent
import com.teldatro.lib_patrol_shop.iview.ICruiseChooseTemplateView
import com.teldatro.lib_patrol_shop.presenter.CruiseChooseTemplatePresenter
import com.teldatro.lib_patrol_shop.widgets.BottomTempdbConfimDialog
import com.teldatro.lib_patrol_shop.widgets.BottomTempdbSelectDialog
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
import com.teldatro.widget.XEditText

import java.io.Serializable
import java.util.ArrayList
import java.util.regex.Pattern

import org.greenrobot.eventbus.EventBus

/**
 * 巡店-选择模板
 */
class CruiseChooseTemplateActivity : BaseMvpBindingActivity<ICruiseChooseTemplateView, CruiseChooseTemplatePresenter, ActivityCruiseChoosetemplateBinding>(), ICruiseChooseTemplateView {

    private var cruiseChooseTemplateAdapter: CruiseChooseTemplateAdapter? = null
    /**
     * Assigned in initViews before any request is sent, so the live-task callback can call
     * hideNewCruiseTask on it without hitting an uninitialized lateinit.
     */
    lateinit var selectDialog: BottomTempdbSelectDialog
    lateinit var confimDialog: BottomTempdbConfimDialog
    /**
     * Read from the "boolean" extra; when true, the live-task and device requests are skipped and
     * a category click posts the subscribe event directly instead of opening a dialog.
     */
    private var isStorePlan = false
    /**
     * Read from the "datatype" extra; 1 triggers the device list load, sends devices to the remote
     * routes and gives introspection 3 when isCruiseOrCate is not 0.
     */
    private var mCheckType = 0
    private var mShopListObj: ShopListObj? = null //被巡查的门店


    private var currentTemplateId = ""
    private var currentTemplateName = ""
    /**
     * Template id passed in via the "id" extra; currentTemplateId starts equal to it, so saving or
     * re-clicking the same template ends without any request or event.
     */
    private var oldTemplateId = ""
    private var deptId: String? = ""
    private var isCruiseOrCate = -1 //0->巡店  1->类目
    /**
     * Message code that handlerLocalMessage answers with the success dialog; sendHandlerMsg posts
     * it.
     */
    private val TEMPLATE_IS_LOAD_END = 123
    /**
     * Full list from the last setList call, kept so searchTemplate can filter it while the adapter
     * shows only the matches.
     */
    var allTemplateList: MutableList<CruiseTemplateResult> = ArrayList()
    var cruiseTaskList: List<CruiseTask>? = ArrayList()
    private var mDeviceList: List<Device>? = ArrayList() //设备列表数据
    private var signinPics: String? = ""

    override fun createPresenter(): CruiseChooseTemplatePresenter {
        return CruiseChooseTemplatePresenter()
    }

    /**
     * Only TEMPLATE_IS_LOAD_END is handled; the dialog cannot be cancelled, so the activity closes
     * only through its confirm button.
     */
    override fun handlerLocalMessage(message: Message?) {
        super.handlerLocalMessage(message)
        when (message!!.what) {
            TEMPLATE_IS_LOAD_END -> AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage(R.string.cruise_shop_subscribe_success)
                .setPositiveButton(R.string.commit) { dialogInterface: DialogInterface, _: Int ->
                    dialogInterface.dismiss()
                    finish()
                }
                .show()
            else -> {}
        }
    }


    override fun initViews() {

        setTitle(R.string.cruise_shop_choose_template)
        deptId = intent.getStringExtra("extra_shop_id")
        isCruiseOrCate = intent.getIntExtra("isCruiseOrCate", -1)
        mCheckType = intent.getIntExtra("datatype", 0)
        // A missing extra becomes "" rather than null, so the equality checks against
        // currentTemplateId work without null handling.
        oldTemplateId = intent.getStringExtra("id") ?: ""
        val obj = intent.getSerializableExtra("shop_list")
        if (obj != null) mShopListObj = obj as ShopListObj
        isStorePlan = intent.getBooleanExtra("boolean", false)
        signinPics = intent.getStringExtra("picture")
        currentTemplateId = oldTemplateId
        binding.btnChoosetemplateSave.visibility = View.GONE

        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        cruiseChooseTemplateAdapter =
            CruiseChooseTemplateAdapter(this, oldTemplateId, object : CruiseChooseTemplateAdapter.Callback {
                override fun onClick(templateId: String, templateName: String) {
                    // For any isCruiseOrCate other than 1, each click goes to the presenter with
                    // the clicked template; the category branch below first checks whether that
                    // template is already active.
                    if (isCruiseOrCate != 1) {
                        currentTemplateId = templateId
                        currentTemplateName = templateName
                        presenter!!.getParentViewShopByTemplateId(
                            this@CruiseChooseTemplateActivity,
                            this@CruiseChooseTemplateActivity,
                            currentTemplateId,
                            currentTemplateName,
                            isCruiseOrCate,
                        )
                    } else {
                        currentTemplateId = templateId
                        currentTemplateName = templateName
                        // Clicking the template that was already assigned does nothing.
                        if (oldTemplateId == currentTemplateId) return
                        if (isStorePlan) {
                            EventBus.getDefault().post(
                                CruiseSubscribeEvent(
                                    1,
                                    currentTemplateName,
                                    currentTemplateId,
                                    null,
                                ),
                            )
                            if (isCruiseOrCate == 0) {
                                closeActivity()
                            } else {
                                sendHandlerMsg()
                            }
                        } else {
                            // cruiseLiveForTemplate is rebuilt here from the just-set
                            // currentTemplateId. If no live task uses this template, the select
                            // dialog opens; otherwise the confirm dialog opens, listing those
                            // tasks.
                            if (ListUtils.isEmpty(cruiseLiveForTemplate)) selectDialog.showDialog() else {
                                confimDialog.setList(cruiseLiveForTemplate)
                                confimDialog.showDialog()
                            }
                        }
                    }
                }
            })
        binding.recyclerviewChoosetemplate.layoutManager = linearLayoutManager
        binding.recyclerviewChoosetemplate.adapter = cruiseChooseTemplateAdapter

        selectDialog = BottomTempdbSelectDialog(
            this,
            mCheckType,
            object : BottomTempdbSelectDialog.OnDialogClickListener {
                // Reuses the currently chosen template: the presenter path for non-category mode,
                // or the subscribe event plus success dialog for category mode.
                override fun onCoverClick() { // 覆盖正在执行的该模板
                    selectDialog.dismissDialog()
                    if (isCruiseOrCate != 1) {
                        presenter!!.getParentViewShopByTemplateId(
                            this@CruiseChooseTemplateActivity,
                            this@CruiseChooseTemplateActivity,
                            currentTemplateId,
                            currentTemplateName,
                            isCruiseOrCate,
                        )
                    } else {
                        EventBus.getDefault().post(
                            CruiseSubscribeEvent(
                                1,
                                currentTemplateName,
                                currentTemplateId,
                                null,
                            ),
                        )
                        sendHandlerMsg()
                    }
                }

                // Closes this screen, posts NewCruiseTaskEvent, then starts a fresh (non-history)
                // inspection for deptId; nothing is started when deptId is null.
                override fun onNewCrusiseClick() {
                    selectDialog.dismissDialog()
                    finish()
                    EventBus.getDefault().post(NewCruiseTaskEvent())
                    deptId?.let { startCruiseShopActivity(it, false, null) }
                }
            },
        )

        confimDialog = BottomTempdbConfimDialog(
            this,
            mCheckType,
            object : BottomTempdbConfimDialog.OnDialogClickListener {
                /** 开启新的任务巡查  */
                override fun onNewCrusiseClick() {
                    confimDialog.dismissDialog()
                    finish()
                    EventBus.getDefault().post(NewCruiseTaskEvent())
                    deptId?.let { startCruiseShopActivity(it, false, null) }
                }

                /** 进入当前任务进度  */
                override fun progressTaskClick(position: Int) {
                    confimDialog.dismissDialog()
                    finish()
                    EventBus.getDefault().post(NewCruiseTaskEvent())
                    getCruiseLiveTaskDetail((confimDialog.getAdapterList()[position] as CruiseTask).taskId)
                }

                override fun removeClick(position: Int) {}
                override fun submitClick(position: Int) {}
                override fun invalidTask(position: Int) {}
            },
        )

        // The retry button in addEvents repeats this same call with the same deptId and
        // introspection.
        presenter!!.getTemplates(this, this, deptId, introspection)
        // Store-plan mode never opens the task dialogs, so the live tasks and devices they depend
        // on are only loaded outside it.
        if (!isStorePlan) {
            getCruiseLiveTaskList()
            if (mCheckType == 1) getDeviceListForYCXD()
        }
    }


    override fun addEvents() {
        binding.stateviewChoosetemplate.setOnRetryClickListener {
            presenter!!.getTemplates(
                this@CruiseChooseTemplateActivity,
                this@CruiseChooseTemplateActivity,
                deptId,
                introspection,
            )
        }
        binding.btnChoosetemplateSave.setOnClickListener(this)
        // Each edit filters allTemplateList again; clearing the text shows every template, since
        // an empty quoted pattern matches any name.
        binding.etScreenTextWord.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                cruiseChooseTemplateAdapter?.refreshList(searchTemplate(s.toString()))
            }
        })
    }

    override fun dealClickAction(v: View) {
        when (v.id) {
            R.id.btn_choosetemplate_save -> {
                // Guards the save button: with no template there is nothing to submit, and an
                // unchanged template just closes the screen.
                if (StringUtils.isBlank(currentTemplateId)) {
                    ToastUtil.showToast(this, getString(R.string.cruise_shop_choose_template_first))
                    return
                }
                if (oldTemplateId == currentTemplateId) {
                    finish()
                    return
                }
                if (isCruiseOrCate != 1) {
                    presenter!!.getParentViewShopByTemplateId(
                        this,
                        this,
                        currentTemplateId,
                        currentTemplateName,
                        isCruiseOrCate,
                    )
                } else {
                    EventBus.getDefault().post(
                        CruiseSubscribeEvent(
                            1,
                            currentTemplateName,
                            currentTemplateId,
                            null,
                        ),
                    )
                    sendHandlerMsg()
                }
            }
            else -> {}
        }
    }

    override fun setList(list: List<CruiseTemplateResult>?) {
        // The list is stored by reference for later searches. The retry view replaces the content
        // when the adapter ends up with no items.
        allTemplateList = list as MutableList<CruiseTemplateResult>
        binding.stateviewChoosetemplate.showContent()
        cruiseChooseTemplateAdapter!!.apply {
            setList(list)
            notifyDataSetChanged()
            if (ListUtils.isEmpty(this.list)) binding.stateviewChoosetemplate.showRetry()
        }
    }

    override fun onEorror() {
        binding.stateviewChoosetemplate.showRetry()
    }

    override fun closeActivity() {
        finish()
    }


    /**
     * 发送模板加载结束消息
     */
    override fun sendHandlerMsg() {
        mHandler.sendEmptyMessage(TEMPLATE_IS_LOAD_END)
    }


    /**
     * Loads the store's live tasks using mCheckType, with -1 for the two remaining parameters. A
     * non-empty result with 10 or more tasks passes true to hideNewCruiseTask on both dialogs;
     * with 9 it passes false. An empty result leaves the dialogs untouched.
     */
    private fun getCruiseLiveTaskList() {
        CruiseShopApi
            .getInstance()
            .getCruiseLiveTaskList(
                CruiseShopParamsSet.getCruiseLiveTask(
                    this@CruiseChooseTemplateActivity,
                    "$deptId",
                    mCheckType,
                    -1,
                    -1,
                ),
                object : OnResponseCallback<List<CruiseTask>?>() {
                    override fun onSuccess(list: List<CruiseTask>?) {
                        cruiseTaskList = list
                        if (!ListUtils.isEmpty(cruiseTaskList)) {
                            selectDialog.hideNewCruiseTask(cruiseTaskList!!.size >= 10)
                            confimDialog.hideNewCruiseTask(cruiseTaskList!!.size >= 10)
                        }
                    }
                },
            )
    }

    /**
     * Filters cruiseTaskList to tasks whose templateId, turned into a string, equals
     * currentTemplateId. For example, templateId 42 matches currentTemplateId "42". A new list is
     * built on every read, so the result always follows the latest selection.
     */
    val cruiseLiveForTemplate: MutableList<CruiseTask>
        get() {
            val list = ArrayList<CruiseTask>()
            if (!ListUtils.isEmpty(cruiseTaskList)) {
                for (task in cruiseTaskList!!) {
                    if (task?.templateId.toString() == currentTemplateId && task != null) {
                        list.add(task)
                    }
                }
            }
            return list

        }

    /**
     * A null detail shows a toast and stops. Otherwise, the parent-view store list is cleared from
     * the result before it is handed to startCruiseShopActivity as history data.
     */
    private fun getCruiseLiveTaskDetail(taskID: Int) {
        CruiseShopApi.getInstance().getCruiseLiveTaskDetail(
            CruiseShopParamsSet.getCruiseLiveTaskDetail(taskID),
            object : OnResponseCallback<CruiseLiveTaskResult?>() {
                override fun onSuccess(cruiseLiveTaskResult: CruiseLiveTaskResult?) {
                    super.onSuccess(cruiseLiveTaskResult)
                    if (cruiseLiveTaskResult == null) {
                        ToastUtil.showToast(mContext, mContext.getString(R.string.cruise_task_get_info_failed))
                        return
                    }
                    cruiseLiveTaskResult.parentViewShopBoList = null //移除选中的父类视图下的门店列表
                    deptId?.let { startCruiseShopActivity(it, true, cruiseLiveTaskResult) }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            },
        )
    }

    /**
     * 根据巡店类型跳转到巡店页面
     *
     * @param deptId
     * @param isHistory
     * @param result
     */
    fun startCruiseShopActivity(deptId: String, isHistory: Boolean, result: CruiseLiveTaskResult?) {
        // The bundle always carries the shop id and history flag; the template, shop list, task
        // data and signin picture are added only when present.
        val bundle = Bundle()

        bundle.putString("INTENT_SHOP_ID", deptId)
        bundle.putBoolean("boolean", isHistory)

        if (!TextUtils.isEmpty(currentTemplateId)) {
            // currentTemplateId is sent as an Int, so this relies on template ids being numeric
            // strings.
            bundle.putInt("template_id", currentTemplateId.toInt())
            bundle.putString("template_name", currentTemplateName)
        }
        if (mShopListObj != null) {
            bundle.putSerializable("shop_list", mShopListObj)
        }

        if (isHistory && result != null) {
            bundle.putString("id", result.taskId)
            bundle.putSerializable("data", result)
        }

        if (!TextUtils.isEmpty(signinPics)) {
            bundle.putString("picture", signinPics)
        }
        // Default route, kept only when no branch below replaces it, for example a history open
        // with the new UI enabled for check type 0.
        var path = "/lib_patrol_shop/CruiseShopChangeActivity"

        when (mCheckType) {
            // Trace: type 0, not history, no photo sign, new UI on gives CruiseShopChangeActivity;
            // with the photo sign on, it gives CruiseShopTakePhotoActivity whatever the UI
            // setting.
            0 -> if (!isHistory) {
                path = if (!CompanyConfigUtils.getPhotoSign(mContext)) {
                    if (CompanyConfigUtils.isNewCruiseUI(this)) {
                        "/lib_patrol_shop/CruiseShopChangeActivity"
                    } else {
                        "/lib_patrol_shop/CruiseShopUnionActivity"
                    }
                } else {
                    "/lib_patrol_shop/CruiseShopTakePhotoActivity"
                }
            } else if (!CompanyConfigUtils.isNewCruiseUI(this)) {
                path = "/lib_patrol_shop/CruiseShopUnionActivity"
            }

            // Remote inspection needs devices: with an empty mDeviceList a toast is shown and
            // nothing is opened. Otherwise the devices ride along in the bundle under "list".
            1 -> if (ListUtils.isEmpty(mDeviceList)) {
                CommonUtils.showToast(mContext, mContext.resources.getString(R.string.no_device_info))
                return
            } else {
                bundle.putSerializable("list", mDeviceList as Serializable?)
                path = if (CompanyConfigUtils.isNewCruiseUI(this)) {
                    "/lib_patrol_shop/CruiseRemoteChangeActivity"
                } else {
                    "/lib_patrol_shop/CruiseVideoChangeActivity"
                }
            }

            else -> if (!isHistory) {
                path = if (!CompanyConfigUtils.getPhotoSign(mContext)) {
                    if (CompanyConfigUtils.isNewCruiseUI(this)) {
                        "/lib_patrol_shop/CruiseShopChangeActivity"
                    } else {
                        "/lib_patrol_shop/CruiseShopUnionActivity"
                    }
                } else {
                    "/lib_patrol_shop/CruiseShopTakePhotoActivity"
                }
            } else {
                if (!CompanyConfigUtils.isNewCruiseUI(this)) {
                    path = "/lib_patrol_shop/CruiseShopUnionActivity"
                }
            }
        }
        OvoRouter.build(path).with(bundle).navigation()
    }

    /**
     * deptId must be a numeric, non-null string here. An empty response shows a toast and leaves
     * mDeviceList unchanged, so a later type 1 navigation reports no device.
     */
    private fun getDeviceListForYCXD() {
        CruiseShopApi.getInstance().getDeviceList(
            CruiseShopParamsSet.getDeviceList(deptId!!.toInt()),
            object : OnResponseCallback<List<Device>>() {
                override fun onSuccess(list: List<Device>?) {
                    super.onSuccess(list)
                    if (ListUtils.isEmpty(list)) {
                        ToastUtil.showToast(mContext, mContext.getString(R.string.no_device_info))
                        return
                    }
                    mDeviceList = list
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            },
        )
    }

    /**
     * Text in templateName is quoted, so regex symbols are matched literally, and the match is
     * case-insensitive and anywhere in the name: "ab" matches "xABy". Returns a new list in the
     * order of allTemplateList.
     */
    fun searchTemplate(templateName: String): MutableList<CruiseTemplateResult> {
        val list = ArrayList<CruiseTemplateResult>()
        //简单的字符串匹配
        val pat = Pattern.compile(Pattern.quote(templateName), Pattern.CASE_INSENSITIVE)
        for (result in allTemplateList) {
            val mat = pat.matcher(result.name)
            if (mat.find()) list.add(result)
        }
        return list
    }

    /* 判断巡店类型 */
    val introspection: Int
        get() = if (isCruiseOrCate == 0) {
            2
        } else {
            if (mCheckType == 1) {
                3
            } else {
                0
            }
        }

    /**
     * Intent extras are read directly in initViews instead of here.
     */
    override fun getIntentData(bundle: Bundle) {}

    /**
     * Network state changes are not acted on by this screen.
     */
    override fun onNetConnected(type: NetUtils.NetType?) {}

    override fun onNetDisconnected() {}


    companion object {
        private const val TAG = "CruiseChooseTemplateActivity"
        private const val TAG_HANDLER_AI_SUCCESS = 0x102
    }
}
