package com.teldatro.libtask.activity

import android.app.AlertDialog
import android.content.res.TypedArray
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.libtask.R
import com.teldatro.libtask.adapter.TaskRelationCreateAdapter
import com.teldatro.libtask.customview.CreateTaskImportanceView
import com.teldatro.libtask.databinding.ActivityTaskCreateBinding
import com.teldatro.libtask.fragment.TaskSelectImportanceFragment
import com.teldatro.libtask.fragment.TaskValueSelectFragment
import com.teldatro.libtask.iview.ITaskCreateView
import com.teldatro.libtask.presenter.TaskCreatePresenter
import com.teldatro.libtask.widget.CheckCutOffDialog
import com.teldatro.libtask.widget.StoreMemberBottomDialog
import com.teldatro.libtask.widget.TaskFormDialog
import com.teldatro.libtask.widget.TaskRelationSelectDialog
import com.teldatro.listener.OnWorkCircleAttachmentNewClickedListener
import com.teldatro.listener.TimePeriodCallback
import com.teldatro.model.calendar.StoreSelectModel
import com.teldatro.model.calendar.TaskChild
import com.teldatro.model.calendar.TaskConfiguration
import com.teldatro.model.calendar.TaskDetailVo
import com.teldatro.model.calendar.TaskExecuteInfo
import com.teldatro.model.calendar.TaskExpireNotifyBean
import com.teldatro.model.calendar.TaskExpireUnInspectedNotifyBean
import com.teldatro.model.calendar.TaskFormModel
import com.teldatro.model.calendar.TaskLabelModel
import com.teldatro.model.calendar.TaskMessageBeforeDeadlineNotifyTimeBean
import com.teldatro.model.calendar.TaskMessageNotifyTimeBean
import com.teldatro.model.calendar.TaskMessageUnInspectorNotifyTimeBean
import com.teldatro.model.calendar.TaskRelationModel
import com.teldatro.model.calendar.TaskRemindTime
import com.teldatro.model.calendar.TaskSelectValueItemEntity
import com.teldatro.model.handover.HandoverBookAttachmentBo
import com.teldatro.model.handover.PicBo
import com.teldatro.model.shopreport.ShopReportListModel
import com.teldatro.model.ungroup.SimpleShopInfo
import com.teldatro.model.ungroup.User
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.widget.CommonPopupWindow
import com.teldatro.widget.MaterialDialogCommon
import com.teldatro.widget.SelectStartEndTimeView
import com.teldatro.widget.TaskCreateSingleDisplayView
import com.teldatro.widget.TimePeriodPicker
import com.teldatro.widget.dialog.CalendarAndTimeSelectDialog
import com.teldatro.widget.dialog.SweetAlertDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

@Suppress("LocalVariableName", "UNCHECKED_CAST")
class TaskCreateActivity : BaseMvpBindingActivity<ITaskCreateView, TaskCreatePresenter, ActivityTaskCreateBinding>(), ITaskCreateView, TimePeriodCallback, View.OnTouchListener, CreateTaskImportanceView.OnImportanceItemClickListener {

    private var lStartDate: String? = null
    private var lEndDate: String? = null
    /**
     * Together with lEndTime, the default window spans the whole day, 00:00 through 23:59.
     */
    private var lStartTime = "00:00"
    private var lEndTime = "23:59"
    private var isStart = true
    private var taskDetailVo: TaskDetailVo? = null
    /**
     * SimpleDateFormat is not thread-safe. These per-activity instances should not be shared with
     * background threads without synchronization.
     */
    private val simpleDateFormat: SimpleDateFormat = SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD.getValue(), Locale.getDefault()) // 用来格式化时间戳
    /**
     * Date plus time to the second, e.g. 2024-01-05 08:30:00. This differs from sdf24, which stops
     * at minutes.
     */
    private val sdfUpload: SimpleDateFormat = SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS.getValue(), Locale.getDefault())
    // 用来把yyyy-MM-dd HH:mm:ss类型格式化成年月日时分
    private val sdfShow: SimpleDateFormat = SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS_CN.getValue(), Locale.getDefault())
    /**
     * Minute-precision counterpart of sdfUpload. Parsing a string with seconds through this
     * pattern ignores the seconds.
     */
    private val sdf24: SimpleDateFormat = SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM.getValue(), Locale.getDefault())

    private var attachmentTypes = mutableListOf<String>()
    private var createTaskImportanceView: CreateTaskImportanceView? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var mMaterialDialog: MaterialDialogCommon? = null
    private var paperModel: ShopReportListModel? = null
    private var isFromShopReport = false
    private val executeStoresMap: MutableMap<Int, Int> = HashMap()
    private val executeStoresIds: MutableList<Int> = mutableListOf()
    private val executeStoresInfoList: MutableList<SimpleShopInfo> = mutableListOf()
    private var checkCutOffType = 0
    private var popupWindow: CommonPopupWindow? = null
    private var selectUserDialog: SweetAlertDialog? = null
    private var selectStoreDialog: SweetAlertDialog? = null
    private var relationTaskDialog: TaskRelationSelectDialog? = null
    private var checkCutOffDialog: CheckCutOffDialog? = null
    private var relationCreateAdapter: TaskRelationCreateAdapter? = null
    private var isCreateTemplate = false
    private var isModify = false
    private var isRichMode = false
    private var isForward = false
    private var needShootPicWaterMark = false
    private var needShootVideoWaterMark = false
    private var needAlbumPicWaterMark = false
    private var needAlbumVideoWaterMark = false
    private var mTaskType = 0
    private var missionType = arrayOf<String>()

    private var loopTitle = arrayOf<String>()
    private var attachmentImageResources: TypedArray? = null
    private var isCopy = false
    /**
     * Captured when the activity object is constructed, not when a picker opens. A long-lived
     * screen keeps that earlier moment as its minimum.
     */
    private var selectMinDate: Date = Date()
    private var taskConfiguration: TaskConfiguration = TaskConfiguration()
    private var longitude = 0.0
    private var latitude = 0.0
    private var executorVisible = 0
    private var shopName = ""
    private var mCurrentImportance = 0
    private var isDraft = false
    private var isDeptMode = false
    private var isCheckerAtAll = false
    private var isExecutorAtAll = false
    private var isCcPersonAtAll = false
    private var isPublisherAtAll = false
    private var endTimeDialog: CalendarAndTimeSelectDialog? = null
    private var startTimeDialog: CalendarAndTimeSelectDialog? = null
    /**
     * Starts at -1 rather than a real id, so a value of -1 means no draft id has been set.
     */
    private var taskDraftId = -1
    private var startTimeYear = 0
    private var startTimeMonth = 0
    private var startTimeDay = 0
    private var startTimeHour = 0
    private var startTimeMinute = 0
    private var startDateTimeStamp = 0L
    private var endTimeYear = 0
    private var endTimeMonth = 0
    private var endTimeDay = 0
    private var endTimeHour = 0
    private var endTimeMinute = 0
    private var endDateTimeStamp = 0L
    /**
     * At least one picture is required by default, and attachMaxLimit allows up to 100
     * attachments.
     */
    private var atLeastPicCount = 1
    private var attachMaxLimit = 100
    private var rejectTimes = 1
    private var cannotSubmitAfterRejection = 0
    private var prohibitDragProgressBar = 0
    private var enableDetailComment = false
    private var disableComment = 0
    private var isAssociateMode = false
    private val attachmentBoList = mutableListOf<HandoverBookAttachmentBo>()
    private var transStartNotifyTimeList = mutableListOf<TaskMessageNotifyTimeBean>()
    private var transBeforeDeadlineNotifyTimeList = mutableListOf<TaskMessageBeforeDeadlineNotifyTimeBean>()
    private var transAfterStartNotifyTimeList = mutableListOf<TaskMessageBeforeDeadlineNotifyTimeBean>()
    private var transNotifyTimeList = mutableListOf<TaskMessageNotifyTimeBean>()
    private var transUnInspectorNotifyTimeList = mutableListOf<TaskMessageUnInspectorNotifyTimeBean>()
    private var transCcList = mutableListOf<TaskMessageUnInspectorNotifyTimeBean>()
    var tempMediaPathList = mutableListOf<String>()
    private var strongReminderType = 0
    private var goldTopLimit = 0
    private var richTextSource = ""
    private var checkCutOffTimeNum = 1
    /**
     * The cut-off defaults to a count of 1 in unit 3. The number and the unit are kept as separate
     * fields.
     */
    private var checkCutOffTimeUnit = 3
    private var checkCutOffAudit = 1
    private val allLabelDataList = mutableListOf<TaskSelectValueItemEntity>()
    /**
     * Public so that code outside this class can read or set the upload state.
     */
    var isUploading = false
    private var selectedCheckType = 1
    private var configIsVisible = "0"
    private var enableReject = 0
    private var enableInapplicable = 0
    private var enableInapplicableComment = 0
    private var overdueExecutionTime = 0
    private var taskDescriptionRequired = 0
    private var inspectionDescriptionRequired = 0
    private var associateMode: TaskSelectValueItemEntity? = null
    private var storeMode: TaskSelectValueItemEntity? = null
    private var userMode: TaskSelectValueItemEntity? = null
    private var startTimeStr: String? = null
    private var endTimeStr: String? = null
    private var executeModeSelectFragment: TaskValueSelectFragment? = null
    private var executeStoreRangeModeFragment: TaskValueSelectFragment? = null
    private var labelSelectFragment: TaskValueSelectFragment? = null
    private var roleSelectFragment: TaskValueSelectFragment? = null
    private var taskTypeSelectFragment: TaskValueSelectFragment? = null
    private var taskSelectImportanceFragment: TaskSelectImportanceFragment? = null
    private var importanceBsDialog: BottomSheetDialog? = null
    private var isAtAllStore = false
    private var llAttachment: LinearLayout? = null
    private var llImportance: LinearLayout? = null
    private var llLabel: LinearLayout? = null
    private var llLink: LinearLayout? = null
    private var llQuestionnaire: LinearLayout? = null
    private var llRelationTask: LinearLayout? = null
    private var selectStartEndTimeView: SelectStartEndTimeView? = null
    private var selectedDateType = 0
    private var selectedRangeModeType = 0
    private var selectedTaskType = 0
    private var singleImageSize = 0
    private var storeExecuteDistance: String? = null
    private var storeRangeModeMemberSelectDialog: StoreMemberBottomDialog? = null
    private var taskFormDialog: TaskFormDialog? = null
    private var taskFormList: List<TaskFormModel>? = null
    private var timePeriodPicker: TimePeriodPicker? = null
    private var updatedTaskDefaultClose = false
    private var storeModeRangeTypeArray = arrayOf<String>()
    /**
     * Comma-separated day ids. The default selects all seven, 1 through 7.
     */
    private var selectedDateIds = "1,2,3,4,5,6,7"
    private val executors: MutableList<User> = mutableListOf()
    private val checkers: MutableList<User> = mutableListOf()
    private val ccPerson: MutableList<User> = mutableListOf()
    private val publishers: MutableList<User> = mutableListOf()
    private var remindTimeList: MutableList<TaskRemindTime> = mutableListOf()
    private var childTaskList: MutableList<TaskChild> = mutableListOf()
    private var linkUrlList: MutableList<String> = mutableListOf()
    private var questionLinkUrlList: MutableList<String> = mutableListOf()
    private val relationTaskList: MutableList<TaskRelationModel> = mutableListOf()
    /**
     * Public list. Code outside this class can also change the displayed attachments, so keep
     * binding.llAttachment in step when doing so.
     */
    val attachmentDisplayViews: MutableList<TaskCreateSingleDisplayView> = mutableListOf()
    private var taskLabelList: MutableList<TaskLabelModel> = mutableListOf()
    private var selectLabelList: MutableList<TaskSelectValueItemEntity> = mutableListOf()
    private var allExecuteModeList: MutableList<TaskSelectValueItemEntity> = mutableListOf()
    private var selectExecuteModeList: MutableList<TaskSelectValueItemEntity> = mutableListOf()
    private var allRoleList: MutableList<TaskSelectValueItemEntity> = mutableListOf()
    private var selectRoleList: MutableList<TaskSelectValueItemEntity> = mutableListOf()
    var curSelectRoleList: MutableList<TaskSelectValueItemEntity> = mutableListOf()
    var curSelectCheckRoleList: MutableList<TaskSelectValueItemEntity> = mutableListOf()
    /**
     * Both role selections start as "all". Individual picks go into curSelectRoleList and
     * curSelectCheckRoleList.
     */
    var selectAllRole = true
    var selectCheckAllRole = true
    private val netPicBos: MutableList<PicBo> = mutableListOf()
    private val actNetPicBos: MutableList<PicBo> = mutableListOf()
    private val netAttachBos: MutableList<PicBo> = mutableListOf()
    private val actNetAttachBos: MutableList<PicBo> = mutableListOf()
    private var mExecutionDetailList = ArrayList<TaskExecuteInfo>()
    private var mShopList: List<ShopListObj> = ArrayList()
    private var expireNotifyBean = TaskExpireNotifyBean()
    private var expireUnInspectedNotifyBean = TaskExpireUnInspectedNotifyBean()
    private var requireUploadAttachment = "0"
    private var selectedFormId = -1
    private var selectedFormVersion = ""
    private var selectedFormName = ""
    private var storeExecuteLimitWeb = 1
    private var goldTopNum = 1
    private var storeMemberList: MutableList<StoreSelectModel> = mutableListOf()
    private val attachmentClickedListener = object :
        OnWorkCircleAttachmentNewClickedListener {
        override fun OnDownloadClicked(path: String, index: Int) {
        }

        override fun OnDeletedClicked(displayView: TaskCreateSingleDisplayView) {
            // Deletion waits for an explicit confirm. Cancel, or dismissing the dialog (it is
            // cancelable), removes nothing.
            val alertDialog = AlertDialog.Builder(this@TaskCreateActivity)
                    .setMessage(getString(R.string.lib_task_handover_delete_attachment))
                    .setCancelable(true)
                    .setNegativeButton(
                            getString(R.string.cancel)
                    ) { dialog, which -> dialog.dismiss() }
                    .setPositiveButton(
                            getString(R.string.lib_task_commit)
                    ) { dialog, which ->
                        attachmentDisplayViews.remove(displayView)
                        // The view must leave both the tracking list and the layout. Removing it
                        // from only one would leave the on-screen attachments out of step with
                        // attachmentDisplayViews.
                        binding.llAttachment.removeView(displayView)
                        // The container is hidden only when the last attachment is gone. Removing
                        // one of several leaves it visible.
                        if (attachmentDisplayViews.isEmpty()) {
                            binding.llAttachment.visibility = View.GONE
                        }
                    }
                    .create()
            alertDialog.show()
        }

        override fun OnAttachmentClicked(path: String, type: String, fileName: String) {
        }

    }

    /**
     * Each call builds a fresh presenter. No state is carried between instances.
     */
    override fun createPresenter(): TaskCreatePresenter {
        return TaskCreatePresenter()
    }

    override fun getIntentData(bundle: Bundle) {
        // Falls back to "0" both when the extra is missing and when it is stored as null. The
        // field is never left null.
        requireUploadAttachment = bundle.getString("INTENT_REQUIRE_UPLOAD_ATTACHMENT") ?: "0"
    }

    /**
     * The public constants can be read by other classes, e.g. as intent keys and request codes.
     * Renaming one changes the contract with those callers.
     */
    companion object {
        /**
         * At 4 per row, the MAX_PIC_NUM cap of 50 pictures fills 13 rows: 12 full rows and one
         * with 2.
         */
        private const val IMAGES_PER_ROW = 4
        /**
         * The key string equals the constant's name. Sender and receiver must use this exact
         * string.
         */
        const val INTENT_TASK_DRAFT_ID = "INTENT_TASK_DRAFT_ID"
        const val INTENT_TASK_FROM_DRAFT_LIST = "INTENT_TASK_FROM_DRAFT_LIST"
        private const val MAX_CONTENT_LENGTH = 5000
        private const val MAX_PIC_NUM = 50
        private const val MAX_USER_SHOW_COUNT = 3
        const val NEED_COMPRESS_VIDEO_AFTER_SELECT = true
        private const val NET_RESOURCE = "NET_RESOURCE"
        /**
         * Must not collide with any other request code this activity handles, or a result could be
         * routed to the wrong handler.
         */
        const val SAVE_DRAFT_REQUEST_CODE = 10001
        private const val SETTING_CONFIG_TYPE_OTHER = 2
        private const val SETTING_CONFIG_TYPE_REMIND = 1
        /**
         * A default period of 30 days.
         */
        private const val TASK_TIME_PERIOD_DEFAULT_DAYS = 30
        const val VIDEO_MAX_SIZE = 200
    }

}
