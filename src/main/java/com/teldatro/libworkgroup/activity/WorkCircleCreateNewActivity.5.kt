package com.teldatro.libworkgroup.activity

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ToggleButton
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libworkgroup.R
import com.teldatro.model.crm.BigDataHolder
import com.teldatro.model.handover.GetHandBookBoModel
import com.teldatro.model.handover.HandoverBookBo
import com.teldatro.model.handover.HandoverBookMoudle
import com.teldatro.model.handover.HandoverSortModel
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.CircleProgressDialog
import com.teldatro.widget.MaterialLoadingDialog
import com.teldatro.widget.SwitchButton
import com.teldatro.widget.WorkCircleGridView
import com.teldatro.widget.dialog.ListNoTitleDialog
import com.socks.library.KLog

/**
 * 工作圈 -- 新建
 */
class WorkCircleCreateNewActivity : ToolbarActivity() {
    private var user: User? = null

    /**
     *
     * 控件
     */
    private var nestedScrollView: NestedScrollView? = null

    /**
     * 外面圈子名称
     */
    private var mGroupText: TextView? = null
    /**
     * 圈子
     */
    private var mGroup: LinearLayout? = null

    /**
     * 图片组件
     */
    private var mGridView: WorkCircleGridView? = null

    /**
     * 发布内容组件
     */
    private var mContent: EditText? = null

    /**
     * 选择部门(区域、机构、 门店）
     */
    private var mDepartment: LinearLayout? = null
    /**
     * 选择模板
     */
    private var mModule: LinearLayout? = null
    /**
     * 选择提醒
     */
    private var mRemind: LinearLayout? = null
    /**
     * 是否选择强制提醒
     */
    private var mForceRemind: LinearLayout? = null
    private var mForceRemindDivider: View? = null
    private var mForceRemindSwitch: SwitchButton? = null
    /**
     * 是否通知首页
     */
    private var mHomeNotice: LinearLayout? = null
    private var mHomeNoticeDivider: View? = null
    private var mHomeNoticeSwitch: SwitchButton? = null
    /**
     * 首页通知条件模块
     */
    private var mHomeNoticeTitle: LinearLayout? = null
    private var etRemindTitle: EditText? = null
    /**
     * 截止时间
     */
    private var mNoticeDeadline: LinearLayout? = null
    internal var mTvNoticeDeadline: TextView? = null
    private var mNoticeDeadlineDivider: View? = null
    /**
     * 通知方式
     */
    private var mHomeNoticeWay: LinearLayout? = null
    private var mTvHomeNoticeWay: TextView? = null
    private var mNoticeWayDivider: View? = null
    /**
     * 金币相关
     */
    private var mGoldReward: LinearLayout? = null
    private var mGoldRewardDivider: View? = null
    private var mGoldRewardSwitch: SwitchButton? = null
    /**
     * 添加附件
     */
    private var mAttachment: LinearLayout? = null
    /**
     * 部门 Text
     */
    private lateinit var mDepartmentText: TextView
    /**
     * 模板的 Text
     */
    private var mModuleText: TextView? = null
    private var mRemindText: TextView? = null
    /**
     * 展示附件View
     */
    private var mAttachmentDisplay: LinearLayout? = null

    internal var mModuleLayout: LinearLayout? = null

    private var mToggleLayout: LinearLayout? = null
    private var mRemindAll: ToggleButton? = null
    private var mAllowedView: LinearLayout? = null
    private var mAllowedViewText: TextView? = null

    private var mContentView: LinearLayout? = null

    //外链区域
    private var mShareLayout: LinearLayout? = null
    private var mShareImage: ImageView? = null
    private var mShareTitle: TextView? = null

    private var llMainEditArea: LinearLayout? = null
    private var llMainSelectArea: LinearLayout? = null
    private var tvBottomCommit: TextView? = null
    private var llCommitSuccess: LinearLayout? = null

    /**
     * 之前选择的部门
     */
    private var selectedDepartment: HandoverSortModel? = null

    /**
     * 交接本的bean
     */
    private lateinit var handoverBookBo: HandoverBookBo

    //是否编辑到一半
    private var isUseDraft: Boolean = false

    // 是否由传入的模块id固定了模块
    private var fixModuleId: Boolean = false

    // 是否来自工作圈点赞时进入的
    private var isFromWorkCircleAppreciation: Boolean = false

    private var targetHandoverBookId: Int = 0
    private var appreciatedUserId: Int = 0
    private var appreciatedUserName: String = ""


    override fun initViews() {
        this.user = this.cachedUser
        // 从工作圈复制创建
        val isFromWorkCircleCopyAndCreate = this.intent.getBooleanExtra("TRANSIT_BOOLEAN_IS_FROM_WORKCIRCLE_COPY_AND_CREATE", false)
        // 缓存模型 (从工作圈复制创建时，有数据则用复制的数据)
        val serializableHandover = this.intent.getSerializableExtra("HANDBOOK_MODEL")
        var cacheModel: HandoverBookBo? = if (serializableHandover is HandoverBookBo) {
            serializableHandover
        } else {
            null
        }
        // When copying from the work circle, the JSON held in BigDataHolder takes precedence over
        // the HANDBOOK_MODEL extra. An empty string keeps the extra.
        if (isFromWorkCircleCopyAndCreate) {
            // 从工作圈复制创建的 , 特殊处理
            val bigData = BigDataHolder.getInstance().data
            KLog.d(TAG, "从工作圈复制创建的 str=$bigData")
            if (bigData != null) {
                val bigDataStr = bigData as String
                if (!StringUtils.isEmpty(bigDataStr)) {
                    // The date pattern must match the incoming JSON, which uses a literal 'T'
                    // separator and no zone or milliseconds.
                    cacheModel = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create().fromJson(bigDataStr, GetHandBookBoModel::class.java).handoverBookBo
                }
            }
        }
        // From here on handoverBookBo is always initialised, even when neither the extra nor the
        // copied data supplied a bean.
        this.handoverBookBo = if (cacheModel != null) {
            cacheModel
        } else {
            HandoverBookBo()
        }

        this.isFromWorkCircleAppreciation = this.intent.getBooleanExtra("TRANSIT_BOOLEAN_IS_FROM_WORKCIRCLE_APPRECIATION", false)
        this.targetHandoverBookId = this.intent.getIntExtra("TRANSIT_TARGET_HANDOVER_BOOK_ID", 0)
        this.appreciatedUserId = this.intent.getIntExtra("TRANSIT_APPRECIATED_USER_ID", 0)
        // A missing name becomes an empty string, so appreciatedUserName is never null.
        this.appreciatedUserName = this.intent.getStringExtra("TRANSIT_APPRECIATED_USER_NAME") ?: ""
        // 0 is the default when the extra is absent, so the target id is only applied for
        // appreciation entries that carry a real id.
        if (this.isFromWorkCircleAppreciation && this.targetHandoverBookId > 0) {
            this.handoverBookBo.targetHandoverBookId = this.targetHandoverBookId
        }

        // 初始化进度对话框
        this.initProgressDialog()
        // 初始化底部dialog
        this.initBottomDialog()

        // 获取列表过来传过来的模块id
        val moduleId = this.intent.getIntExtra("TRANSIT_MODULE_ID", 0)
        val moduleName = this.intent.getStringExtra("TRANSIT_MODULE_NAME")
        val moduleType = this.intent.getStringExtra("TRANSIT_MODULE_TYPE")

        // An appreciation entry takes precedence over a passed module id, so fixModuleId stays
        // false in that case.
        if (this.isFromWorkCircleAppreciation) {
            // 工作圈点赞时进去的
            this.title = this.getString(R.string.handover_add_new)
            this.getModules(0, null, null, true)
        } else if (moduleId > 0) {
            this.fixModuleId = true
            // The title comes straight from the extra and may be null.
            this.title = moduleName
            this.getModules(moduleId, moduleName, moduleType)
        } else {
            this.title = this.getString(R.string.handover_add_new)
        }

        // 从工作圈复制新建
        if (isFromWorkCircleCopyAndCreate) {
            this.initCopyUi()
            return
        }

        // With no modules, a placeholder with id -1 is inserted so the module list is never empty
        // on the normal path.
        if (ListUtils.isEmpty(handoverBookBo.moudles)) {
            val moudles = arrayListOf<HandoverBookMoudle>()
            val emptyModule = HandoverBookMoudle().apply {
                id = -1
                name = getString(R.string.handover_unselect_module)
            }
            moudles.add(emptyModule)
            handoverBookBo.moudles = moudles
        }


        // A draft is restored only when the intent asks for it, the per-user "state" key equals
        // "1", and the stored JSON is not the "no" default. Otherwise the screen starts from the
        // bean built above.
        this.isUseDraft = this.intent.getBooleanExtra("transit_BOOLEAN_is_usedraft", false)
        if (this.isUseDraft) {
            if ("1" == SharedPreferencesUtils.getString(this, "ovodraft", "state" + this.user?.id, "0")) {
                val userId = this.user?.id
                val nolehandoverBookBoStr = SharedPreferencesUtils.getString(this, "ovodraft", "handoverBookBo$userId", "no")
                KLog.i("nole", "nolehandoverBookBoStr$nolehandoverBookBoStr")
                if (nolehandoverBookBoStr != "no") {
                    try {
                        val gson = Gson()
                        val book = gson.fromJson(nolehandoverBookBoStr, HandoverBookBo::class.java)
                        if (book != null) {
                            // Every path calls initUi exactly once. Choosing a button dismisses
                            // the dialog without triggering the cancel listener, so initUi is not
                            // run a second time.
                            AlertDialog.Builder(this)
                                .setMessage(this.getString(R.string.handover_last_edit))
                                .setCancelable(true)
                                .setNegativeButton(this.getString(R.string.handover_not_read)) { dialog, _ ->
                                    initUi(false)
                                    dialog.dismiss()
                                }
                                .setPositiveButton(this.getString(R.string.handover_read)) { dialog, _ ->
                                    handoverBookBo = book
                                    initUi(true)
                                    dialog.dismiss()
                                }
                                .setOnCancelListener {
                                    initUi(false)
                                }
                                .create().show()
                        } else {
                            initUi(false)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        initUi(false)
                    }
                } else {
                    initUi(false)
                }
            } else {
                initUi(false)
            }
        } else {
            initUi(false)
        }
    }

    /**
     * 初始化加载的进度dialog
     */
    private fun initProgressDialog() {
        this.circleProgressDialog = CircleProgressDialog(this)
        // resetStatus runs after every dismissal of the progress dialog, however it was closed.
        this.circleProgressDialog.setOnDismissListener {
            // dissmiss后复位
            this.resetStatus()
        }
        this.loadingDialog = MaterialLoadingDialog(this)
    }

    private fun initBottomDialog() {
        // The order of this string array fixes the indices handled below: 0 clears the department
        // and 1 opens the store chooser.
        val choices = listOf(*this.resources.getStringArray(R.array.workcircle_create_store_categry))
        this.mListNoTitleDialog = ListNoTitleDialog(this, choices)
        this.mListNoTitleDialog.setListDialogItemListener { which ->
            when (which) {
                0 -> {
                    mDepartmentText.text = getString(R.string.handover_null)
                    mDepartmentText.setTextColor(ContextCompat.getColor(this@WorkCircleCreateNewActivity, R.color.message_orange))
                    // Clearing the selection also resets the text colour to mark that no
                    // department is chosen.
                    selectedDepartment = null
                }
                1 -> {
                    // The store chooser is opened with request code 99.
                    CommonIntentUtils.goToStoreChoose(this@WorkCircleCreateNewActivity, 99, "WorkCircleCreateNewActivity")
                }
            }
        }

    }

    private fun findViews() {
        // Each cast throws if the layout lacks the id or declares a different view type. The
        // divider views are kept as plain View and are not cast.
        this.nestedScrollView = this.findViewById(R.id.handover_scrollview) as NestedScrollView
        this.mGroupText = this.findViewById(R.id.handover_create_group_text) as TextView
        this.mGroup = this.findViewById(R.id.handover_create_group) as LinearLayout
        this.mGridView = this.findViewById(R.id.handover_create_gridview) as WorkCircleGridView
        this.mContent = this.findViewById(R.id.handover_create_content) as EditText
        this.mDepartment = this.findViewById(R.id.handover_create_department) as LinearLayout
        this.mModule = this.findViewById(R.id.handover_create_module) as LinearLayout
        this.mRemind = this.findViewById(R.id.handover_create_remind) as LinearLayout
        this.mForceRemind = this.findViewById(R.id.ll_force_remind) as LinearLayout
        this.mForceRemindDivider = this.findViewById(R.id.view_divide_force_remind)
        this.mForceRemindSwitch = this.findViewById(R.id.btn_switch_force_remind) as SwitchButton
        this.mHomeNotice = this.findViewById(R.id.ll_home_notice) as LinearLayout
        this.mHomeNoticeDivider = this.findViewById(R.id.view_divide_home_notice)
        this.mHomeNoticeSwitch = this.findViewById(R.id.btn_switch_home_notice) as SwitchButton
        this.mHomeNoticeTitle = this.findViewById(R.id.ll_notice_remind_title) as LinearLayout
        this.etRemindTitle = this.findViewById(R.id.et_remind_title) as EditText
        this.mNoticeDeadline = this.findViewById(R.id.ll_notice_deadline) as LinearLayout
        this.mTvNoticeDeadline = this.findViewById(R.id.tv_notice_deadline) as TextView
        this.mNoticeDeadlineDivider = this.findViewById(R.id.view_divide_notice_deadline)
        this.mHomeNoticeWay = this.findViewById(R.id.ll_notice_way) as LinearLayout
        this.mTvHomeNoticeWay = this.findViewById(R.id.tv_notice_way) as TextView
        this.mNoticeWayDivider  = this.findViewById(R.id.view_divide_notice_way)
        this.mGoldReward = this.findViewById(R.id.ll_gold_reward) as LinearLayout
        this.mGoldRewardDivider = this.findViewById(R.id.view_divide_gold_reward)
        this.mGoldRewardSwitch  = this.findViewById(R.id.btn_switch_gold_reward) as SwitchButton
        this.mAttachment = this.findViewById(R.id.handover_create_upload_attachment) as LinearLayout
        this.mDepartmentText = this.findViewById(R.id.handover_create_department_text) as TextView
        this.mModuleText = this.findViewById(R.id.handover_create_module_text) as TextView
        this.mRemindText = this.findViewById(R.id.handover_create_remind_text) as TextView
        this.mAttachmentDisplay = this.findViewById(R.id.handover_create_attachment_display_layout) as LinearLayout
        this.mModuleLayout = this.findViewById(R.id.handover_create_module_layout) as LinearLayout
        this.mToggleLayout = this.findViewById(R.id.handover_toggle_layout) as LinearLayout
        this.mRemindAll = this.findViewById(R.id.handover_toggle_remind) as ToggleButton
        this.mAllowedView = this.findViewById(R.id.handover_create_allowed_view) as LinearLayout
        this.mAllowedViewText = this.findViewById(R.id.handover_create_allowed_view_text) as TextView
        this.mContentView = this.findViewById(R.id.handover_create_content_view) as LinearLayout
        this.mShareLayout = this.findViewById(R.id.work_circle_share_url_layout) as LinearLayout
        this.mShareImage = this.findViewById(R.id.workcircle_create_share_url_image) as ImageView
        this.mShareTitle = this.findViewById(R.id.workcircle_create_share_url_title) as TextView
        this.llMainEditArea = this.findViewById(R.id.ll_main_edit_area) as LinearLayout
        this.llMainSelectArea = this.findViewById(R.id.ll_main_select_area) as LinearLayout
        this.tvBottomCommit = this.findViewById(R.id.tv_create_submit) as TextView
        this.llCommitSuccess = this.findViewById(R.id.ll_commit_success) as LinearLayout
    }


    companion object {

        val TAG: String = WorkCircleCreateNewActivity::class.java.simpleName

        // 去掉 List 中的重复数据
        fun removeDuplicate(list: MutableList<User>): List<User> {
            var i = 0
            // Removes later duplicates in place, using equals, and keeps the first occurrence of
            // each user in its original position. For example [A, B, A, C, B] becomes [A, B, C].
            // The same list instance is returned. An empty or one-element list is left unchanged.
            while (i < list.size - 1) {
                // The inner scan runs from the end towards i, so removeAt only shifts elements
                // that were already compared and no candidate is skipped.
                var j = list.size - 1
                while (j >= i + 1) {
                    if (list[j] == list[i]) {
                        list.removeAt(j)
                    }
                    j--
                }
                i++
            }
            return list
        }
    }

}
