package com.teldatro.libtask.activity

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.event.cruiseshop.LocationChangeEvent
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libtask.R
import com.teldatro.libtask.customview.CreateTaskImportanceView
import com.teldatro.libtask.databinding.ActivityTaskCreateBinding
import com.teldatro.libtask.fragment.TaskValueSelectFragment
import com.teldatro.libtask.iview.ITaskCreateView
import com.teldatro.libtask.presenter.TaskCreatePresenter
import com.teldatro.libtask.widget.BottomOperationDialog
import com.teldatro.listener.TimePeriodCallback
import com.teldatro.model.calendar.TaskConfiguration
import com.teldatro.model.calendar.TaskDetailVo
import com.teldatro.model.calendar.TaskExecuteInfo
import com.teldatro.model.calendar.TaskExpireNotifyBean
import com.teldatro.model.calendar.TaskExpireUnInspectedNotifyBean
import com.teldatro.model.calendar.TaskMessageBeforeDeadlineNotifyTimeBean
import com.teldatro.model.calendar.TaskMessageNotifyTimeBean
import com.teldatro.model.calendar.TaskMessageUnInspectorNotifyTimeBean
import com.teldatro.model.calendar.TaskSelectValueItemEntity
import com.teldatro.model.label.UserRoleBean
import com.teldatro.model.ungroup.User
import com.teldatro.result.NearByShopsObj
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LocationUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.TaskCreateSingleDisplayView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TaskCreateActivity : BaseMvpBindingActivity<ITaskCreateView, TaskCreatePresenter, ActivityTaskCreateBinding>(),
    ITaskCreateView,
    TimePeriodCallback, View.OnTouchListener, CreateTaskImportanceView.OnImportanceItemClickListener {
    companion object {
        private const val PREF_KEY_TASK = "task_"
        /**
         * This key holds the shop name from the last location lookup, or an empty value when none
         * was resolved.
         */
        private const val PREF_KEY_TASK_STR = "PREF_KEY_STRING_CURRENT_SHOPNAME"
        private const val STYLE_SHEET_HTML = "<style>body{word-break:break-all;overflow-wrap:break-word;}</style>"
    }

    private val executors = mutableListOf<User>()
    private val executeStoresIds = mutableListOf<Int>() // 执行门店ids
    private val checkers = mutableListOf<User>()
    private val ccPerson = mutableListOf<User>()
    private var linkUrlList: MutableList<String> = mutableListOf()// 链接路径
    private var isModify = false // 编辑状态
    private var isCreateTemplate = false // 是否是创建模板任务的单
    private var isForward = false
    private var isDraft = false
    internal var isUploading = false
    private var taskDetailVo: TaskDetailVo? = null
    internal val attachmentDisplayViews = mutableListOf<TaskCreateSingleDisplayView>()
    private var allRoleList: MutableList<TaskSelectValueItemEntity> = mutableListOf()
    private var selectRoleList: MutableList<TaskSelectValueItemEntity> = mutableListOf()
    internal var curSelectRoleList: MutableList<TaskSelectValueItemEntity> = mutableListOf()
    internal var curSelectCheckRoleList: MutableList<TaskSelectValueItemEntity> = mutableListOf()
    private var roleSelectFragment: TaskValueSelectFragment? = null

    private var isCopy: Boolean = false
    internal var selectAllRole = true
    internal var selectCheckAllRole = true

    // 是否开启完成编辑详情
    private var enableDetailComment = false
    private var mExecutionDetailList = ArrayList<TaskExecuteInfo>()
    /**
     * Hiding also clears the entered detail and its list, so checkNeedDraft treats the section as
     * empty.
     */
    private fun showExecuteDetailLayout(isShow: Boolean) {
        if (isShow) {
            binding.taskExecutionDetail.visibility = View.VISIBLE
        } else {
            binding.taskExecutionDetail.visibility = View.GONE
            binding.taskExecutionDetail.content = ""
            enableDetailComment = false
            mExecutionDetailList.clear()
        }
    }

    /**
     * Both coordinates stay 0.0 until a location event supplies a position.
     */
    private var latitude: Double = 0.toDouble()
    private var longitude: Double = 0.toDouble()

    private var taskConfiguration: TaskConfiguration = TaskConfiguration()

    private var shopName = ""
    private var mShopList: List<ShopListObj> = mutableListOf()

    // 任务配置获取成功
    override fun onGetTaskConfiguration(config: TaskConfiguration) {
        closeDialog()
        taskConfiguration = config
        configIsVisible = config.isVisible

        // 如果不是编辑和template跳转的，filed沿用接口，如果是这2个的，filed沿用任务详情回显
        if ((isModify || isForward || isCopy || isDraft)) {
            taskDetailVo?.let { taskDetail ->
                //是否启用配置
                taskConfiguration.isConfigure = taskDetail.isConfigure

                // These replace the defaults (at least 1 picture, at most 100 attachments) only
                // when a task detail exists.
                atLeastPicCount = taskDetail.attachLimit
                attachMaxLimit = taskDetail.attachMaxLimit
                taskConfiguration.cannotOverdueExecution = taskDetail.cannotOverdueExecution
                taskConfiguration.overdueTaskDefaultClose = taskDetail.overdueTaskDefaultClose
            }
        }
        // 是否是后期修改
        updatedTaskDefaultClose = config.updatedTaskDefaultClose == 1
        // 配置获取成功后，再进行任务信息回显操作
        getConfigSuccessAndInit()
    }

    private var isAssociateMode = false
    private var isDeptMode = false
    private var updatedTaskDefaultClose = false

    // 条件参数
    private var atLeastPicCount = 1
    private var attachMaxLimit = 100

    // 任务提醒配置
    private var configIsVisible = "0" // 配置是否可见
    private var transStartNotifyTimeList = mutableListOf<TaskMessageNotifyTimeBean>()
    private var transBeforeDeadlineNotifyTimeList = mutableListOf<TaskMessageBeforeDeadlineNotifyTimeBean>()
    private var transAfterStartNotifyTimeList = mutableListOf<TaskMessageBeforeDeadlineNotifyTimeBean>()
    private var transNotifyTimeList = mutableListOf<TaskMessageNotifyTimeBean>()
    private var transUnInspectorNotifyTimeList = mutableListOf<TaskMessageUnInspectorNotifyTimeBean>()
    private var transCcList = mutableListOf<TaskMessageUnInspectorNotifyTimeBean>()
    private var expireNotifyBean = TaskExpireNotifyBean()
    private var expireUnInspectedNotifyBean = TaskExpireUnInspectedNotifyBean()

    private fun destroyLocation() {
        LocationUtils.destroyAMapLocation(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LocationChangeEvent) {

        // Once a shop name is known, further location events only stop location updates. The name
        // resolved first is kept for the rest of the screen's life.
        if (!StringUtils.isEmpty(shopName)) {
            destroyLocation()
            return
        }
        // Events flagged for reporting belong to another consumer and are ignored without touching
        // the stored shop name.
        if (event.isForReport == true) return
        val target = event.defLocation

        // With no location, the stored shop name is overwritten with an empty value, so a name
        // from an earlier lookup is never reused.
        if (target == null) {
            shopName = ""
            EasyDataStore.putData(this, PREF_KEY_TASK_STR, shopName)
            closeDialog()
            CommonUtils.showToast(mContext, getString(R.string.lib_task_water_error_city))
            return
        }

        latitude = target.latitude
        longitude = target.longitude

        CruiseShopApi.getInstance().postLocationShop2(
            CruiseShopParamsSet.postLocationShop(
                this, target.latitude, target.longitude, 500, 1, 1000
            ), object : OnResponseCallback<NearByShopsObj?>() {
                override fun onStart() {}
                override fun onSuccess(result: NearByShopsObj?) {
                    mShopList = result?.data!!
                    shopName = ""
                    if (!ListUtils.isEmpty(mShopList)) {
                        // The first shop returned is taken as the current shop. An empty list
                        // leaves shopName empty and only shows a toast.
                        shopName = mShopList[0].name
                    } else {
                        CommonUtils.showToast(
                            mContext, getString(R.string.lib_task_water_error_no_shop)
                        )
                    }
                    // Every outcome (shop found, empty list, server error, failure) writes
                    // shopName to the preferences, so the stored value always matches the latest
                    // lookup.
                    EasyDataStore.putData(this@TaskCreateActivity, PREF_KEY_TASK_STR, shopName)
                    closeDialog()
                }

                override fun onSuccessError(code: String?, msg: String?) {
                    super.onSuccessError(code, msg)
                    shopName = ""
                    EasyDataStore.putData(this@TaskCreateActivity, PREF_KEY_TASK_STR, shopName)
                    closeDialog()
                    CommonUtils.showToast(mContext, getString(R.string.lib_task_water_error_city))
                }

                override fun onFailure(code: Int, msg: String?) {
                    super.onFailure(code, msg)
                    shopName = ""
                    EasyDataStore.putData(this@TaskCreateActivity, PREF_KEY_TASK_STR, shopName)
                    closeDialog()
                    CommonUtils.showToast(mContext, getString(R.string.lib_task_water_error_city))
                }
            })
    }

    /**
     * Resetting isUploading lets the user submit again after a server error.
     */
    override fun onServerError() {
        closeDialog()
        isUploading = false
        ToastUtil.showToast(this, getString(R.string.lib_task_service_error))
    }

    // 角色列表
    override fun getRoleList(roleList: MutableList<UserRoleBean>, isStore: Boolean) {
        closeDialog()
        // An empty role list opens no dialog and keeps the previous allRoleList.
        if (!ListUtils.isEmpty(roleList)) {
            allRoleList.clear()
            roleList.forEach { role ->
                allRoleList.add(TaskSelectValueItemEntity(role.roleId, role.roleName))
            }
            showSelectRoleDialog(isStore)
        }
    }

    /**
     * 显示选择角色.
     */
    private fun showSelectRoleDialog(
        isStore: Boolean
    ) {
        var typeCode: String
        // An open selector is not rebuilt, so repeated taps cannot stack dialogs.
        if (roleSelectFragment != null && roleSelectFragment?.isAdded == true) {
            return
        }
        // The dialog edits a copy of the current store or checker selection. The cur* lists change
        // only through the confirm listener.
        selectRoleList.clear()
        if (isStore) {
            selectRoleList.addAll(curSelectRoleList)
        } else {
            selectRoleList.addAll(curSelectCheckRoleList)
        }
        typeCode = "MULTIPLE"
        // 门店角色和审核人角色使用不同的弹窗标题
        var title = getString(if (isStore) R.string.lib_task_designated_store_role else R.string.lib_task_designated_inspect_role)
        roleSelectFragment = TaskValueSelectFragment(
            allRoleList, selectRoleList, null, typeCode, title, ShowSelectRoleConfirmListener(isStore, this)
        )
        roleSelectFragment?.setListHeight(DeviceUtils.dp2px(this, 200))
        //角色可以多选
        roleSelectFragment?.setSelectType(1)

        // The "all" button is always offered for checker roles. For store roles it is offered only
        // when creating a task in associate mode combined with dept mode.
        if (!isStore || (!isModify && isAssociateMode && isDeptMode)) {
            roleSelectFragment!!.setShowAllBtn(ShowSelectRoleAllListener(isStore, this))
        }
        if (!roleSelectFragment!!.isAdded) roleSelectFragment!!.show(supportFragmentManager, "select_role")
    }

    /**
     * "All roles" is represented by the flag together with an empty selection list, not by listing
     * every role.
     */
    internal fun setSelectAllRoleUI() {
        selectAllRole = true
        curSelectRoleList.clear()
        // The "infinite" label appears only in dept plus associate mode. Otherwise the field is
        // left blank.
        binding.taskCreateRoleLayout.content = if (isDeptMode && isAssociateMode) getString(R.string.lib_task_infinite)
        else
            ""
    }

    internal fun setSelectCheckAllRoleUI() {
        selectCheckAllRole = true
        curSelectCheckRoleList.clear()
        binding.tvLimitOrNotRoleName.visibility = View.VISIBLE
        binding.llLimitRole.visibility = View.GONE
    }

    /**
     * 退出界面.
     */
    override fun onNavigationClick(): Boolean {
        // Returns false while the save-draft dialog is showing and true when the screen can close
        // directly.
        return !checkNeedDraft()
    }

    // 是否需要保存为草稿
    private fun checkNeedDraft(): Boolean {
        // Forward, copy and template creation never offer to save a draft.
        if (!isForward && !isCopy && !isCreateTemplate) {
            // 1.内容为空或只有@自己
            // 2.修改编辑任务点击返回
            if ((StringUtils.isEmpty(binding.etName.text) && StringUtils.isEmpty(binding.etContent.text) && StringUtils.isEmpty(
                    richTextSource
                ) && ListUtils.isEmpty(binding.taskCreateGrid.getImages()) && (checkers.size == 1 && checkers[0].id == cachedUser.id) && ListUtils.isEmpty(
                    executors
                ) && ListUtils.isEmpty(ccPerson) && ListUtils.isEmpty(executeStoresIds) && ListUtils.isEmpty(
                    attachmentDisplayViews
                ) && ListUtils.isEmpty(linkUrlList) && ListUtils.isEmpty(mExecutionDetailList) && selectedFormId == -1) || isModify
            ) {
                // An untouched form exits without asking. Untouched means the current user is the
                // sole checker, every list is empty and no form is selected (-1). Edit mode also
                // exits without asking.
                return false
            }
        } else {
            return false
        }

        val title = getString(R.string.lib_task_task_exit_now)
        val content = getString(R.string.lib_task_task_save_draft_and_exit)
        val twoButton = BottomOperationDialog(
            "", title, content, ContextCompat.getColor(this, R.color.color_7F7F7F), 0
        )
        twoButton.setOnItemClick(object : BottomOperationDialog.ICallBack {
            override fun onConfirm() {
                // 立即退出，清空当前用户的任务草稿
                EasyDataStore.putData(this@TaskCreateActivity, PREF_KEY_TASK + cachedUser.id, "");
                finish()
            }

            override fun onCancel() {
                // The dismiss button does not finish the screen here. It hands over to
                // submitTask(false).
                submitTask(false)
            }
        })
        twoButton.show(supportFragmentManager, "save_dialog")
        return true
    }

    private var isRichMode = false
    private var richTextSource = ""

    private fun changeTextEditMode() {
        // Switching modes discards the other mode's content. Only one of the plain text and the
        // rich text is ever kept.
        if (isRichMode) {
            // 富文本模式，隐藏并清空普通编辑框
            binding.ivAddOrClearRichText.setImageDrawable(
                ContextCompat.getDrawable(
                    this, R.drawable.ico_clean
                )
            )
            binding.webRichText.visibility = View.VISIBLE
            binding.etContent.visibility = View.GONE
            binding.tvLimit.visibility = View.INVISIBLE
            binding.etContent.setText(getString(R.string.lib_task_str_empty))
        } else {
            // 普通文本模式，清空富文本内容
            binding.ivAddOrClearRichText.setImageDrawable(
                ContextCompat.getDrawable(
                    this, R.drawable.ico_rich_rext
                )
            )
            binding.webRichText.visibility = View.GONE
            binding.etContent.visibility = View.VISIBLE
            binding.tvLimit.visibility = View.VISIBLE
            // Reloading with the cleared source removes the old HTML from the WebView.
            richTextSource = ""
            setRichText()
        }
    }

    private fun setRichText() {
        //设置内容长超出WebView自动换行
        val htmlData = STYLE_SHEET_HTML + richTextSource
        binding.webRichText.loadDataWithBaseURL(
            null, htmlData, "text/html; charset=UTF-8", null, null
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Location is released on destroy as well, for the case where no event ever reached a shop
        // name.
        destroyLocation()
    }

    /**
     * -1 means no form selected, and checkNeedDraft treats it as empty.
     */
    private var selectedFormId = -1
    private fun setConfigRemindData() {
        val remindList = ArrayList<String>()
        // One tag per reminder category. The designated-person tag appears if any of the three
        // designated lists has entries.
        if (!ListUtils.isEmpty(transStartNotifyTimeList) || !ListUtils.isEmpty(transAfterStartNotifyTimeList) || !ListUtils.isEmpty(
                transBeforeDeadlineNotifyTimeList
            )
        ) {
            remindList.add(getString(R.string.lib_task_task_notify_point_person))
        }
        if (!ListUtils.isEmpty(transNotifyTimeList)) {
            remindList.add(getString(R.string.lib_task_task_notify_executor_not_execute))
        }
        if (!ListUtils.isEmpty(transUnInspectorNotifyTimeList)) {
            remindList.add(getString(R.string.lib_task_str_remind_unaudited_person))
        }
        if (!ListUtils.isEmpty(transCcList)) {
            remindList.add(getString(R.string.lib_task_str_remind_cc_person))
        }
        if (expireNotifyBean.remindInspector || expireNotifyBean.remindCc || !ListUtils.isEmpty(
                expireNotifyBean.appointUserList
            )
        ) {
            remindList.add(getString(R.string.lib_task_task_not_execute_detail))
        }
        if (expireUnInspectedNotifyBean.remindInspector || expireUnInspectedNotifyBean.remindSuperior || !ListUtils.isEmpty(
                expireUnInspectedNotifyBean.appointUserList
            )
        ) {
            remindList.add(getString(R.string.lib_task_task_unaudited_detail))
        }

        // Old tags are removed first, so calling this again does not duplicate them.
        binding.flowLayoutRemindConfig.removeAllViews()
        if (remindList.isEmpty()) {
            binding.flowLayoutRemindConfig.visibility = View.GONE
        } else {
            binding.flowLayoutRemindConfig.visibility = View.VISIBLE
            // 需要显示的
            remindList.forEach {
                val tagText = TextView(this)
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                )
                tagText.layoutParams = params
                // Margins are set after assignment but on the same params object, so they still
                // apply. Margins and padding are raw pixels, and the text size is in sp.
                params.setMargins(10, 10, 10, 10)
                tagText.setBackgroundResource(R.drawable.shape_rect_round_r4_f7f7f7)
                tagText.text = it
                tagText.setTextColor(ContextCompat.getColor(this, R.color.color_7F7F7F))
                tagText.textSize = 11F
                tagText.setPadding(15, 7, 15, 7)
                tagText.gravity = Gravity.CENTER
                binding.flowLayoutRemindConfig.addView(tagText)
            }
        }
    }
}
