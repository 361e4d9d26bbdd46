/*
 * Drives the screen that creates tasks and also edits, forwards and copies them, reopens local or
 * server drafts, and builds periodic templates; setDefault picks the mode from intent extras.
 * Startup runs initViews, which either calls setDefault at once or fetches a server draft whose
 * callback calls it. setDefault asks the presenter for the configuration, and
 * onGetTaskConfiguration then calls getConfigSuccessAndInit, which fills the form from
 * taskDetailVo or from fresh defaults. The form's state lives in activity fields edited through
 * dialogs, bottom sheets and child activities, whose answers come back through onActivityResult
 * keyed by request code. Saving runs submitTask, createTask, an optional OssManager upload of
 * local media and initUploadData, which builds one TaskVo for the presenter's save, modify,
 * forward, template or draft call; the outcome arrives in onCreatedTask, onSaveDraftSuccess or the
 * error callbacks.
 */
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
import com.teldatro.widget.MaterialDialog
import com.teldatro.widget.SelectStartEndTimeView
import com.teldatro.widget.TaskCreateSingleDisplayView
import com.teldatro.widget.TimePeriodPicker
import com.teldatro.widget.dialog.CalendarAndTimeSelectDialog
import com.teldatro.widget.dialog.SweetAlertDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import android.Manifest
import android.content.Intent
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import com.alibaba.fastjson.JSON
import com.teldatro.lib_utils.ListUtils
import com.teldatro.shopreport.activity.ShopReportEditWebActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ToastUtil
import java.io.Serializable
import com.teldatro.utils.LoginUtils
import java.util.ArrayList
import java.util.Calendar
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LocationUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import android.app.Activity
import android.util.Log
import com.teldatro.utils.FileUtils
import android.view.Gravity
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.teldatro.utils.VersionUtil
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.libtask.customview.CreateTaskLabelView
import com.teldatro.utils.MimeUtils
import com.teldatro.libmediaviewer.helper.MediaDisplayManager
import android.util.DisplayMetrics
import com.teldatro.model.calendar.TaskImportanceModel
import com.teldatro.utils.DeviceUtils
import android.app.DatePickerDialog
import android.content.Context
import com.teldatro.libtask.event.ReLoadTaskEvent
import com.teldatro.model.calendar.TaskModifyResultData
import org.greenrobot.eventbus.EventBus
import android.annotation.SuppressLint
import com.teldatro.common.Constants
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.utils.TLog
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import com.teldatro.model.calendar.AttachmentVo
import com.teldatro.model.calendar.TaskAttach
import com.teldatro.model.calendar.TaskDeptRoleInfo
import com.teldatro.model.calendar.TaskExtendInfo
import com.teldatro.model.calendar.TaskRemindTimeVo
import com.teldatro.model.calendar.TaskSelectUser
import com.teldatro.model.calendar.TaskStoreMemberFiltersModel
import com.teldatro.model.calendar.TaskStoreMemberModel
import com.teldatro.model.calendar.TaskTemplateExtend
import com.teldatro.model.calendar.TaskVo
import java.text.ParseException
import android.widget.EditText
import com.teldatro.event.choose.MultipleStoreChooseEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.widget.TextView
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.event.cruiseshop.LocationChangeEvent
import com.teldatro.libtask.widget.BottomOperationDialog
import com.teldatro.model.label.UserRoleBean
import com.teldatro.result.NearByShopsObj
import com.teldatro.framework.network.NetUtils
import com.teldatro.model.calendar.TaskPublisherUserModel

/**
 * The interfaces let the presenter push users, labels, forms, roles and results back
 * (ITaskCreateView). They also bring in the periodic day picker's choices (TimePeriodCallback),
 * nested scrolling for the content box (View.OnTouchListener) and the importance bottom sheet's
 * clicks (OnImportanceItemClickListener). The class suppresses unchecked-cast warnings because
 * several results are read from Serializable extras and cast to generic lists.
 */
@Suppress("LocalVariableName", "UNCHECKED_CAST")
class TaskCreateActivity : BaseMvpBindingActivity<ITaskCreateView, TaskCreatePresenter, ActivityTaskCreateBinding>(), ITaskCreateView, TimePeriodCallback, View.OnTouchListener, CreateTaskImportanceView.OnImportanceItemClickListener {

    /**
     * Date-only strings in the simpleDateFormat pattern. Periodic templates send them as start and
     * end, showDialog edits them, and submitTask compares lStartDate with today's and tomorrow's
     * dates to word the edit confirmation, so both must keep that exact pattern.
     */
    private var lStartDate: String? = null
    private var lEndDate: String? = null
    /**
     * Daily execution window of a periodic template, kept without seconds; initUploadData appends
     * ':00' to the start and ':59' to the end, so the defaults cover the whole day from 00:00:00
     * to 23:59:59.
     */
    private var lStartTime = "00:00"
    private var lEndTime = "23:59"
    /**
     * Tells the shared date picker in showDialog whether it edits lStartDate (true) or lEndDate
     * (false); the start and end layout clicks set it just before calling showDialog, so the flag
     * must never change while the picker is open.
     */
    private var isStart = true
    /**
     * Source task for edit, forward, copy and draft modes, and null for a blank new task. Many
     * setup steps branch on whether it is null, and initUploadData writes description and
     * not-applicable settings back into its extend objects before sending them.
     */
    private var taskDetailVo: TaskDetailVo? = null
    private val simpleDateFormat: SimpleDateFormat = SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD.value, Locale.getDefault()) // 用来格式化时间戳
    /**
     * Full timestamp pattern used only for outgoing values: remind times converted from sdfShow,
     * and the original start and end sent with a forwarded task.
     */
    private val sdfUpload: SimpleDateFormat = SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS.value, Locale.getDefault())
    // 用来把yyyy-MM-dd HH:mm:ss类型格式化成年月日时分
    private val sdfShow: SimpleDateFormat = SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS_CN.value, Locale.getDefault())
    /**
     * Minute-precision pattern behind startTimeStr and endTimeStr; every conversion between those
     * strings and startDateTimeStamp or endDateTimeStamp goes through this formatter, which keeps
     * the strings and the stamps in step.
     */
    private val sdf24: SimpleDateFormat = SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM.value, Locale.getDefault())

    /**
     * Attachment type names from a string array. A type's index here picks the icon at the same
     * index in attachmentImageResources, so both resource arrays must stay in the same order.
     */
    private var attachmentTypes = mutableListOf<String>()
    private var createTaskImportanceView: CreateTaskImportanceView? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var mMaterialDialog: MaterialDialog? = null
    /**
     * Shop report passed in under the transit_data_spread extra. When present, isFromShopReport is
     * set, the form is pre-filled with fixed text and a three-day period, and the request carries
     * the report's paperId.
     */
    private var paperModel: ShopReportListModel? = null
    private var isFromShopReport = false
    /**
     * Selected execution stores kept in two shapes: the map (id to id) is handed to the store
     * picker so it can mark current choices, and the list is sent as taskDeps. setDeptData clears
     * and refills both together so they never disagree.
     */
    private val executeStoresMap: MutableMap<Int, Int> = HashMap()
    private val executeStoresIds: MutableList<Int> = mutableListOf()
    /**
     * Full store records from the last store selection; used to fetch members by store and to
     * build selectExecutors when saving a template.
     */
    private val executeStoresInfoList: MutableList<SimpleShopInfo> = mutableListOf()
    /**
     * 0 (CUT_OFF_TYPE_FINISH) means the inspection deadline is the task end; 1
     * (CUT_OFF_TYPE_INORDER) means it is checkCutOffTimeNum units of checkCutOffTimeUnit after the
     * end.
     */
    private var checkCutOffType = 0
    private var popupWindow: CommonPopupWindow? = null
    /**
     * Confirmation dialogs shown when switching execution mode would discard stores, roles or
     * people already chosen; each is built on first need and shown again on later switches instead
     * of being rebuilt.
     */
    private var selectUserDialog: SweetAlertDialog? = null
    private var selectStoreDialog: SweetAlertDialog? = null
    private var relationTaskDialog: TaskRelationSelectDialog? = null

    // 自定义配置
    private lateinit var checkCutOffDialog: CheckCutOffDialog
    /**
     * Created on first need by ensureRelationCreateAdapter and reused afterwards; its delete
     * callback removes every relation with the same taskId and redraws the section.
     */
    private var relationCreateAdapter: TaskRelationCreateAdapter? = null
    /**
     * True for a periodic template: set when the task type dialog picks type 1 or when
     * initModifyTaskViews finds isPeriod 1 on the source task. It selects templateExtend over
     * taskExtendInfo, templateRelations over taskRelations, and createTemplate over saveTask.
     */
    private var isCreateTemplate = false
    private var isModify = false
    /**
     * True when the remark is edited as HTML in the web view instead of etContent;
     * changeTextEditMode swaps the visible editor and clears the content of the one being hidden.
     */
    private var isRichMode = false
    private var isForward = false
    /**
     * Watermark switches for shooting and album pictures and videos, read from company settings in
     * setDefault and passed to both media grid builders together with the current user's show
     * name.
     */
    private var needShootPicWaterMark = false
    private var needShootVideoWaterMark = false
    private var needAlbumPicWaterMark = false
    private var needAlbumVideoWaterMark = false
    /**
     * Sent as taskType. The configuration screens receive mTaskType == 1 as the read-task flag,
     * and a value of 1 hides checkers, forms and questionnaires; setTaskTypeUI gives 0 and 3 the
     * same normal layout.
     */
    private var mTaskType = 0
    /**
     * Labels for selectedTaskType from R.array.task_type_new, indexed 0 for a one-off task and 1
     * for a periodic template.
     */
    private var missionType = arrayOf<String>()

    /**
     * Labels for selectedDateType from R.array.time_period_title, shown on the repeat period row.
     */
    private var loopTitle = arrayOf<String>()
    private var attachmentImageResources: TypedArray? = null
    private var isCopy = false
    private var selectMinDate: Date = Date()
    /**
     * Server configuration for the creator. onGetTaskConfiguration replaces it, and in edit-type
     * modes then overwrites the configure flag and overdue switches from the source task; the
     * configuration screen's result also writes into it.
     */
    private var taskConfiguration: TaskConfiguration = TaskConfiguration()
    /**
     * Coordinates from the last LocationChangeEvent that carried a location; they are stored
     * before the nearby shop lookup.
     */
    private var longitude = 0.0
    private var latitude = 0.0
    /**
     * 1 shows the executor-visible chip; it round-trips through TaskConfigActivity and is sent as
     * the extend's visible field.
     */
    private var executorVisible = 0
    /**
     * Nearest shop name found for watermarks; once it is non-empty, later location events stop
     * location updates instead of looking the shop up again.
     */
    private var shopName = ""
    /**
     * Importance 0 normal, 1 middle, 2 high; copied to the request's importance and used to open
     * the importance sheet on the current value.
     */
    private var mCurrentImportance = 0
    /**
     * True for drafts, whether from the draft list extra or from a locally stored draft found in
     * setDefault. Drafts reopen as one-off tasks with the start moved to the current time, and the
     * start dialog then rejects start times in the past.
     */
    private var isDraft = false
    /**
     * Execution by stores rather than people. Associate mode is a store mode as well, so in
     * associate mode both isDeptMode and isAssociateMode are true.
     */
    private var isDeptMode = false
    /**
     * The four AtAll flags mean "everyone" was chosen for that role; the matching onGet callbacks
     * then show the all label instead of names, and initUploadData sends the everyone flag instead
     * of ids.
     */
    private var isCheckerAtAll = false
    private var isExecutorAtAll = false
    private var isCcPersonAtAll = false
    private var isPublisherAtAll = false
    /**
     * Calendar dialogs for one-off tasks, built in addEvents; their confirm callbacks update the
     * components, the stamps, the time strings, the two-line labels and the duration text
     * together.
     */
    private lateinit var endTimeDialog: CalendarAndTimeSelectDialog


    private lateinit var startTimeDialog: CalendarAndTimeSelectDialog
    /**
     * Server draft id from onGetDraftSuccess, passed to saveDraft and saveTask; it stays -1 when
     * the task did not come from a server draft.
     */
    private var taskDraftId = -1
    /**
     * Picked components of the start time. startDateTimeStamp is the same moment in epoch
     * milliseconds; it is 0 until set, and a positive value is the signal to restore the dialog's
     * previous selection from startTimeStr.
     */
    private var startTimeYear = 0
    private var startTimeMonth = 0
    private var startTimeDay = 0
    private var startTimeHour = 0
    private var startTimeMinute = 0
    private var startDateTimeStamp = 0L
    /**
     * End-time counterparts of the start fields, with the same rules; endDateTimeStamp bounds the
     * start dialog and gives the span checked for after-start reminders.
     */
    private var endTimeYear = 0
    private var endTimeMonth = 0
    private var endTimeDay = 0
    private var endTimeHour = 0
    private var endTimeMinute = 0
    private var endDateTimeStamp = 0L
    /**
     * Minimum number of media an executor must upload. It resets to 1 when execution steps or a
     * form are present, and initUploadData sends 0 when configuration is off or steps exist.
     */
    private var atLeastPicCount = 1
    /**
     * Maximum attachment count, default 100; a value of 0 from the source task is treated as 100
     * in setExecutionDetail.
     */
    private var attachMaxLimit = 100
    /**
     * Rejection limit sent as regressesCountLimit: 1 for new tasks, otherwise the source task's
     * regressesCountLimit or 1 when that is missing.
     */
    private var rejectTimes = 1
    /**
     * 1 forbids resubmission after rejection. New tasks start from a per-user value saved in
     * EasyDataStore whenever the configuration screen returns; other modes take the source task's
     * value.
     */
    private var cannotSubmitAfterRejection = 0
    private var prohibitDragProgressBar = 0
    private var enableDetailComment = false
    private var disableComment = 0
    private var isAssociateMode = false
    /**
     * Local attachments collected by needUploadData, which clears and refills it on every call;
     * each entry is uploaded as file type 4 with its name carried in extra.
     */
    private val attachmentBoList = mutableListOf<HandoverBookAttachmentBo>()
    /**
     * Reminder settings exchanged with TaskRemindConfigActivity as JSON: start, after-start and
     * before-deadline lists for executors, then not-executed, un-inspected and cc lists. Start
     * entries hold a positive notifyType in memory; initUploadData negates it in place when
     * sending.
     */
    private var transStartNotifyTimeList = mutableListOf<TaskMessageNotifyTimeBean>()
    private var transBeforeDeadlineNotifyTimeList = mutableListOf<TaskMessageBeforeDeadlineNotifyTimeBean>()
    private var transAfterStartNotifyTimeList = mutableListOf<TaskMessageBeforeDeadlineNotifyTimeBean>()
    private var transNotifyTimeList = mutableListOf<TaskMessageNotifyTimeBean>()
    private var transUnInspectorNotifyTimeList = mutableListOf<TaskMessageUnInspectorNotifyTimeBean>()
    private var transCcList = mutableListOf<TaskMessageUnInspectorNotifyTimeBean>()
    /**
     * Media paths that deleteTempFile may remove after a successful save or draft save;
     * initDataThread empties it at the start of each upload.
     */
    var tempMediaPathList = mutableListOf<String>()
    /**
     * 0 is off; any value above 0 adds the strong reminder chip, and switching to a read task
     * turns 2 into 1.
     */
    private var strongReminderType = 0
    private var goldTopLimit = 0
    /**
     * HTML body returned by the rich text editor; it is empty in plain mode because
     * changeTextEditMode clears it when leaving rich mode.
     */
    private var richTextSource = ""
    /**
     * Inspection cut-off duration, its unit code (1 minute, 2 hour, 3 day in checkCutOffShow) and
     * the audit choice 1, 2 or 3 whose labels checkCutOffShow sets; audit 3 also discards the
     * un-inspected reminder settings.
     */
    private var checkCutOffTimeNum = 1
    private var checkCutOffTimeUnit = 3
    private var checkCutOffAudit = 1
    /**
     * Label entities built once from taskLabelList with positional ids 0, 1, 2 and so on; because
     * those ids are not label ids, initUploadData resolves selections back to label ids by name.
     */
    private val allLabelDataList = mutableListOf<TaskSelectValueItemEntity>()
    /**
     * Guards against starting a second save while one is in progress; doSomeThingBeforeUpload sets
     * it, and every result and error callback clears it.
     */
    var isUploading = false
    /**
     * 1 when a checker is required, 0 when checking is switched off; sent as inspectorSelectType
     * and read by validate, setQuestionnaireUi and onGetChecker.
     */
    private var selectedCheckType = 1
    /**
     * Visibility flag copied from the configuration; "1" shows the executor-visible chip even when
     * executorVisible is 0.
     */
    private var configIsVisible = "0"
    private var enableReject = 0
    private var enableInapplicable = 0
    private var enableInapplicableComment = 0
    private var overdueExecutionTime = 0
    private var taskDescriptionRequired = 0
    private var inspectionDescriptionRequired = 0
    /**
     * The three execution modes have ids 0 (people), 1 (stores) and 2 (associate). They are
     * created in setDefault, so anything reading userMode or storeMode, such as setConfigData or
     * setSelectedPersons, must run after setDefault.
     */
    private var associateMode: TaskSelectValueItemEntity? = null
    private lateinit var storeMode: TaskSelectValueItemEntity

    private lateinit var userMode: TaskSelectValueItemEntity
    private var startTimeStr: String? = null
    private var endTimeStr: String? = null
    /**
     * Selection sheets are recreated each time they open; isAdded checks keep a second copy from
     * being shown while one is up.
     */
    private var executeModeSelectFragment: TaskValueSelectFragment? = null
    private var executeStoreRangeModeFragment: TaskValueSelectFragment? = null
    private var labelSelectFragment: TaskValueSelectFragment? = null
    private var roleSelectFragment: TaskValueSelectFragment? = null
    private var taskTypeSelectFragment: TaskValueSelectFragment? = null
    private var taskSelectImportanceFragment: TaskSelectImportanceFragment? = null
    private var importanceBsDialog: BottomSheetDialog? = null
    /**
     * True when all stores were picked; validate accepts it in place of store ids, and
     * initUploadData then sends the enterprise id as groupId.
     */
    private var isAtAllStore = false
    /**
     * Rows inside the more-functions popup, looked up when its view is built; they are null until
     * then, so every use goes through ?. calls.
     */
    private var llAttachment: LinearLayout? = null
    private var llImportance: LinearLayout? = null
    private var llLabel: LinearLayout? = null
    private var llLink: LinearLayout? = null
    private var llQuestionnaire: LinearLayout? = null
    private var llRelationTask: LinearLayout? = null
    /**
     * Start and end picker for the periodic daily window; created lazily and shared by
     * initModifyTaskViews and showSelectTimeDialog so it keeps the last window.
     */
    private var selectStartEndTimeView: SelectStartEndTimeView? = null
    /**
     * 0 when the periodic selection comes from cron field 5, 1 when it comes from field 3; also
     * indexes loopTitle for the repeat period label.
     */
    private var selectedDateType = 0
    /**
     * Store execution scope: 0 unrestricted, 1 designated roles, 2 designated people. It indexes
     * storeModeRangeTypeArray, decides which of the role and member rows show, and selects
     * executorSelectType 4 or 7 in the request.
     */
    private var selectedRangeModeType = 0
    /**
     * 0 for a one-off task with full date and time, 1 for a periodic template with dates only;
     * wrapText, the start and end clicks and initUploadData all branch on it.
     */
    private var selectedTaskType = 0
    /**
     * Thumbnail width in pixels from initImageSize, passed to the media grid builders.
     */
    private var singleImageSize = 0
    /**
     * Store distance string returned by TaskConfigActivity. In store mode a value other than "0"
     * adds a chip, and initUploadData parses it with toInt into the extend's storeExecuteDistance.
     */
    private var storeExecuteDistance: String? = null
    private var storeRangeModeMemberSelectDialog: StoreMemberBottomDialog? = null

    private lateinit var taskFormDialog: TaskFormDialog
    /**
     * Forms from the presenter; their selection flags live on these models and are set by
     * setDefaultFormList or by TaskFormDialog.
     */
    private var taskFormList: List<TaskFormModel>? = null
    private var timePeriodPicker: TimePeriodPicker? = null
    /**
     * Configuration flag. When true, a periodic edit restarts its period today and the start
     * picker allows today; when false, both start from tomorrow.
     */
    private var updatedTaskDefaultClose = false
    private var storeModeRangeTypeArray = arrayOf<String>()
    /**
     * Comma list of the selected period ids, defaulting to all seven; sent as periodContent for
     * templates.
     */
    private var selectedDateIds = "1,2,3,4,5,6,7"
    /**
     * Selected people for each role; their ids become executors, inspectorIds, ccpersonIds and
     * publishInspectorIds in the request.
     */
    private val executors: MutableList<User> = mutableListOf()
    private val checkers: MutableList<User> = mutableListOf()
    private val ccPerson: MutableList<User> = mutableListOf()
    private val publishers: MutableList<User> = mutableListOf()
    /**
     * Remind entries from request 40 and from the source task's taskNotifies; entries of type 4
     * and 5 hold a time in sdfShow format.
     */
    private var remindTimeList: MutableList<TaskRemindTime> = mutableListOf()
    /**
     * Child tasks from request 41 or the source task. When the list is not empty, validate skips
     * the executor check and initUploadData sends the children as subTasks.
     */
    private var childTaskList: MutableList<TaskChild> = mutableListOf()
    private var linkUrlList: MutableList<String> = mutableListOf()
    private var questionLinkUrlList: MutableList<String> = mutableListOf()
    private val relationTaskList: MutableList<TaskRelationModel> = mutableListOf()
    val attachmentDisplayViews: MutableList<TaskCreateSingleDisplayView> = mutableListOf()
    private var taskLabelList: MutableList<TaskLabelModel> = mutableListOf()
    private var selectLabelList: MutableList<TaskSelectValueItemEntity> = mutableListOf()
    private var allExecuteModeList: MutableList<TaskSelectValueItemEntity> = mutableListOf()
    private var selectExecuteModeList: MutableList<TaskSelectValueItemEntity> = mutableListOf()
    private var allRoleList: MutableList<TaskSelectValueItemEntity> = mutableListOf()
    private var selectRoleList: MutableList<TaskSelectValueItemEntity> = mutableListOf()
    /**
     * Role picks for store execution (curSelectRoleList) and for checkers
     * (curSelectCheckRoleList). The matching selectAll flags mean no restriction, and when they
     * are set initUploadData sends no filters.
     */
    var curSelectRoleList: MutableList<TaskSelectValueItemEntity> = mutableListOf()
    var curSelectCheckRoleList: MutableList<TaskSelectValueItemEntity> = mutableListOf()
    var selectAllRole = true
    var selectCheckAllRole = true
    /**
     * Remote media and files of the source task (netPicBos, netAttachBos) and, for each save,
     * those still present in the form (actNetPicBos, actNetAttachBos). Remote items are sent again
     * by URL instead of being uploaded.
     */
    private val netPicBos: MutableList<PicBo> = mutableListOf()
    private val actNetPicBos: MutableList<PicBo> = mutableListOf()
    private val netAttachBos: MutableList<PicBo> = mutableListOf()
    private val actNetAttachBos: MutableList<PicBo> = mutableListOf()
    /**
     * Execution steps edited in TaskAddExecutionDetailActivity. Steps and forms exclude each
     * other, and each step's local pictures are uploaded tagged with the step's tag so they return
     * to that step.
     */
    private var mExecutionDetailList = ArrayList<TaskExecuteInfo>()
    private var mShopList: List<ShopListObj> = ArrayList()
    /**
     * Overdue reminders for unexecuted and uninspected work, sent as expireNotify and
     * expireUnInspectedNotify; they start empty for a new task.
     */
    private var expireNotifyBean = TaskExpireNotifyBean()
    private var expireUnInspectedNotifyBean = TaskExpireUnInspectedNotifyBean()
    /**
     * Attachment requirement code taken from the intent, the configuration screen or a draft; "0"
     * means no requirement, and choosing a form resets it to "0".
     */
    private var requireUploadAttachment = "0"
    /**
     * -1 when no form is selected. A selected form excludes execution steps and questionnaires and
     * changes which execution modes setConfigData offers.
     */
    private var selectedFormId = -1
    private var selectedFormVersion = ""
    private var selectedFormName = ""
    /**
     * Web restriction value for store distance checks, default 1, sent only in store mode together
     * with the distance.
     */
    private var storeExecuteLimitWeb = 1
    /**
     * Coin reward count, default 1, sent with goldTopLimit.
     */
    private var goldTopNum = 1
    /**
     * Per-store member lists used by scope 2; getUserListByStoreSuccess and the member dialog
     * replace the list.
     */
    private var storeMemberList: MutableList<StoreSelectModel> = mutableListOf()
    /**
     * Handles taps on attachment rows. Download and open do nothing here; delete asks for
     * confirmation and then removes the row, hiding the container when no rows remain.
     */
    private val attachmentClickedListener = object :
        OnWorkCircleAttachmentNewClickedListener {
        override fun OnDownloadClicked(path: String?, index: Int) {
        }

        override fun OnDeletedClicked(displayView: TaskCreateSingleDisplayView?) {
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
                        // Rows must leave both the list and the container: needUploadData and
                        // validateUploadData read the list, while the user only sees the
                        // container.
                        binding.llAttachment.removeView(displayView)
                        if (attachmentDisplayViews.isEmpty()) {
                            binding.llAttachment.visibility = View.GONE
                        }
                    }
                    .create()
            alertDialog.show()
        }

        override fun OnAttachmentClicked(path: String?, type: String?, fileName: String?) {
        }

    }

    override fun createPresenter(): TaskCreatePresenter {
        return TaskCreatePresenter()
    }

    /**
     * Only the attachment requirement comes from the bundle here; the mode extras are read from
     * the intent in initViews and setDefault.
     */
    override fun getIntentData(bundle: Bundle) {
        requireUploadAttachment = bundle.getString("INTENT_REQUIRE_UPLOAD_ATTACHMENT") ?: "0"
    }

    companion object {
        private const val IMAGES_PER_ROW = 4
        /**
         * Extras from the draft list: the flag makes initViews fetch the server draft whose id is
         * passed under INTENT_TASK_DRAFT_ID.
         */
        const val INTENT_TASK_DRAFT_ID = "INTENT_TASK_DRAFT_ID"
        const val INTENT_TASK_FROM_DRAFT_LIST = "INTENT_TASK_FROM_DRAFT_LIST"
        private const val MAX_CONTENT_LENGTH = 5000
        private const val MAX_PIC_NUM = 50
        private const val MAX_USER_SHOW_COUNT = 3
        const val NEED_COMPRESS_VIDEO_AFTER_SELECT = true
        private const val NET_RESOURCE = "NET_RESOURCE"
        const val SAVE_DRAFT_REQUEST_CODE = 10001
        private const val SETTING_CONFIG_TYPE_OTHER = 2
        private const val SETTING_CONFIG_TYPE_REMIND = 1
        private const val TASK_TIME_PERIOD_DEFAULT_DAYS = 30
        const val VIDEO_MAX_SIZE = 200

        /**
         * Mode extras checked in the order edit, forward, copy; the source task is looked up in
         * TaskDataHolder with the INTENT_TASK_ID value.
         */
        const val INTENT_TASK_MODIFY_BOOLEAN = "INTENT_TASK_MODIFY_BOOLEAN"

        const val INTENT_TASK_FORWARD_BOOLEAN = "INTENT_TASK_FORWARD_BOOLEAN"

        const val INTENT_TASK_COPY_BOOLEAN = "INTENT_TASK_COPY_BOOLEAN"

        const val INTENT_TASK_ID = "INTENT_TASK_ID"

        /**
         * Values of checkCutOffType: FINISH when the deadline is the task end, INORDER when it
         * comes a set time after the end.
         */
        private const val CUT_OFF_TYPE_FINISH = 0

        private const val CUT_OFF_TYPE_INORDER = 1

        private const val DEFAULT_VALUE_CUT_OFF = 1

        const val UNIT_DAY = 1

        /**
         * Prefix of the per-user local draft key; setDefault and onCreatedTask build the same key
         * from the literal "task_", so the two spellings must stay equal.
         */
        private const val PREF_KEY_TASK = "task_"

        /**
         * Preference key holding the nearest shop name for watermarks; setDefault clears the same
         * key through its literal text.
         */
        private const val PREF_KEY_TASK_STR = "PREF_KEY_STRING_CURRENT_SHOPNAME"

        /**
         * Prepended to the rich HTML in setRichText so long words break instead of widening the
         * web view.
         */
        private const val STYLE_SHEET_HTML = "<style>body{word-break:break-all;overflow-wrap:break-word;}</style>"
    }

    /**
     * 各项事件监听
     */
    override fun addEvents() {
        // Colours are applied first so every selection row shares the same title and content
        // colours before any content is set.
        setColor()

        // Back finishes only when checkNeedDraft did not open the save-or-exit dialog; the
        // dialog's own buttons finish the screen otherwise.
        binding.ivBack.setOnClickListener {
            if (!checkNeedDraft()) {
                ActivityCompat.finishAfterTransition(this)
            }
        }

        // In plain mode this opens the rich editor with the current HTML under request 201; in
        // rich mode it leaves rich mode, and changeTextEditMode then clears the HTML.
        binding.ivAddOrClearRichText.setOnClickListener {
            // A 600 ms debounce keeps a double tap from opening the editor twice.
            if (CommonUtils.isFastRepeatClick(600L)) {
                return@setOnClickListener
            }
            if (!isRichMode) {
                val bundle = Bundle()
                bundle.putBoolean("boolean", false)
                bundle.putBoolean("INTENT_KEY_BOOLEAN_FROM_TASK", true)
                bundle.putString("data", richTextSource)
                readyGoForResult(ShopReportEditWebActivity::class.java, 201, bundle)
            } else {
                isRichMode = false
                changeTextEditMode()
            }
        }

        // Tapping the rich preview opens the editor on ACTION_UP; returning false leaves the web
        // view's own touch handling in place.
        binding.webRichText.setOnTouchListener { v, event ->
            if (event != null && event.action == MotionEvent.ACTION_UP) {
                if (CommonUtils.isFastRepeatClick(600L)) {
                    return@setOnTouchListener true
                }
                val bundle = Bundle()
                bundle.putBoolean("boolean", true)
                bundle.putBoolean("INTENT_KEY_BOOLEAN_FROM_TASK", true)
                bundle.putString("data", richTextSource)
                readyGoForResult(ShopReportEditWebActivity::class.java, 201, bundle)
            }
            return@setOnTouchListener false
        }



        // Opens the form picker only when forms have loaded; setData runs after show and passes
        // the list and current selection so the dialog can tick the selected form. An empty or
        // missing list shows a no-form message.
        binding.ivAddForm.setOnClickListener {
            taskFormList?.let {
                if (it.isNotEmpty()) {
                    if (!taskFormDialog.isAdded) {
                        taskFormDialog.show(supportFragmentManager, "TaskFormDialog")
                        taskFormDialog.setData(taskFormList!!, selectedFormId)
                    }
                } else {
                    ToastUtil.showToast(this, getString(R.string.lib_task_str_no_form_data))
                }
            } ?: run {
                ToastUtil.showToast(this, getString(R.string.lib_task_str_no_form_data))
            }

        }

        // The form row itself behaves exactly like the add-form button.
        binding.taskCreateForm.setOnClickListener {
            taskFormList?.let {
                if (it.isNotEmpty()) {
                    if (!taskFormDialog.isAdded) {
                        taskFormDialog.show(supportFragmentManager, "TaskFormDialog")
                        taskFormDialog.setData(taskFormList!!, selectedFormId)
                    }
                } else {
                    ToastUtil.showToast(this, getString(R.string.lib_task_str_no_form_data))
                }
            } ?: run {
                ToastUtil.showToast(this, getString(R.string.lib_task_str_no_form_data))
            }
        }

        // Arguments -1 and -1 are passed to the media grid's picker dialog unchanged.
        binding.ivAddImg.setOnClickListener {
            binding.taskCreateGrid.showGetPicDialog(-1, -1)
        }

        // The popup is built once; its view listener stores the row references that showPopupMenu,
        // setQuestionnaireUi and the shop report setup use later.
        popupWindow = CommonPopupWindow.Builder(this)
            .setView(R.layout.pop_task_create_more_function)
            .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .setAnimationStyle(R.style.AnimDown)
            .setViewOnclickListener { view, layoutResId ->
                llAttachment = view?.findViewById(R.id.ll_attachment)
                llLabel = view?.findViewById(R.id.ll_label)
                llImportance = view?.findViewById(R.id.ll_importance)
                llLink = view?.findViewById(R.id.ll_link)
                llQuestionnaire = view?.findViewById(R.id.ll_questionnaire)

                llRelationTask = view?.findViewById(R.id.ll_relation_task)

                // File attachment asks for storage access first and opens the system file picker
                // only after access is granted; the answer returns under request 34.
                llAttachment?.setOnClickListener {
                    val requestStorageReason = getString(R.string.lib_task_request_access_file_storage_reason)
                    PermissionUtil.getInstance()?.requestPermissionAndShowDialog(this, requestStorageReason, "STORAGE",
                        object : PermissionUtil.PermissionRequestSuccessDialogListener {
                            override fun permissionRequestSuccess(permissionName: String?) {
                                // The file picker's answer is read under request 34 (onActivityResult).
                                startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), 34)
                            }
                        }, Manifest.permission.READ_EXTERNAL_STORAGE)
                    popupWindow?.dismiss()
                }

                // Labels are locked when editing a store-mode (1) or associate-mode (2) task.
                // Otherwise labels are fetched once, and later taps open the dialog directly.
                llLabel?.setOnClickListener {
                    if (isModify) {
                        if (taskDetailVo?.isStoreMode != null && taskDetailVo!!.isStoreMode == 1) {
                            ToastUtil.showToast(this, getString(R.string.lib_task_task_can_not_modify, ""))
                            return@setOnClickListener
                        }
                        if (taskDetailVo?.isStoreMode != null && taskDetailVo!!.isStoreMode == 2) {
                            ToastUtil.showToast(this, getString(R.string.lib_task_task_can_not_modify, ""))
                            return@setOnClickListener
                        }
                    }

                    // An empty list means labels were never loaded; onGetTaskLabel opens the
                    // dialog when they arrive.
                    if (ListUtils.isEmpty(taskLabelList)) {
                        presenter?.getTaskLabel(this, cachedUser.groupId?.toInt())
                    } else {
                        showSelectLabelDialog()
                    }
                    popupWindow?.dismiss()
                }

                // These rows forward to the matching form rows through performClick, so both entry
                // points share one handler and its checks.
                llImportance?.setOnClickListener {
                    binding.taskCreateImportance.performClick()
                    popupWindow?.dismiss()

                }

                llLink?.setOnClickListener {
                    binding.taskCreateLink.performClick()
                    popupWindow?.dismiss()

                }

                llQuestionnaire?.setOnClickListener {
                    binding.taskQuestionnaire.performClick()
                    popupWindow?.dismiss()
                }

                llRelationTask?.setOnClickListener {
                    showRelationTaskDialog()
                    popupWindow?.dismiss()
                }
            }
            .setOutsideTouchable(true)
            .create()

        binding.ivAddFunction.setOnClickListener {
            showPopupMenu(binding.ivAddFunction)
        }
        startTimeDialog = CalendarAndTimeSelectDialog(7)

        startTimeDialog.updateTitle(getString(R.string.lib_task_start_time))
        // Confirm zero-pads each component, so month 3 becomes "03" and minute 5 becomes "05", and
        // builds the string in the same shape sdf24 parses before any check runs.
        startTimeDialog.setOnClick(object : CalendarAndTimeSelectDialog.CallBack {
            override fun confirm(year: Int, month: Int, dayOfMonth: Int, hourOfDay: Int, minute: Int, second: Int) {
                startTimeYear = year
                startTimeMonth = month
                startTimeDay = dayOfMonth
                startTimeHour = hourOfDay
                startTimeMinute = minute
                var yearStr: String = year.toString()
                if (year < 10) {
                    yearStr = "0$year"
                }
                var monthStr: String = month.toString()
                if (month < 10) {
                    monthStr = "0$month"
                }
                var dayStr: String = dayOfMonth.toString()
                if (dayOfMonth < 10) {
                    dayStr = "0$dayOfMonth"
                }
                var hourStr: String = hourOfDay.toString()
                if (hourOfDay < 10) {
                    hourStr = "0$hourOfDay"
                }
                var minuteStr: String = minute.toString()
                if (minute < 10) {
                    minuteStr = "0$minute"
                }
                // Drafts may not start in the past; a parse failure counts as 0, which also fails
                // this test.
                if (isDraft && sdf24.parse("$yearStr-$monthStr-$dayStr $hourStr:$minuteStr:00")?.time ?: 0L < System.currentTimeMillis()) {
                    ToastUtil.showToast(this@TaskCreateActivity, getString(R.string.lib_task_str_start_time_can_not_greater_than_current_time))
                    return
                }
                // Rejects a start later than the current end by comparing with endDateTimeStamp
                // directly.
                if (sdf24.parse("$yearStr-$monthStr-$dayStr $hourStr:$minuteStr")?.time ?: 0L > endDateTimeStamp) {
                    ToastUtil.showToast(this@TaskCreateActivity, getString(R.string.lib_task_task_create_starttime_not_later_than_endtime))
                    return
                }
                // The label shows two lines: MM-dd, then HH:mm.
                binding.taskCreateStartTime.text = "$monthStr-$dayStr \n$hourStr:$minuteStr"

                // Stamp, string and duration text change together, and only after both checks
                // pass, so a rejected choice leaves all of them as they were.
                startDateTimeStamp = sdf24.parse("$yearStr-$monthStr-$dayStr $hourStr:$minuteStr")?.time ?: 0
                startTimeStr = "$yearStr-$monthStr-$dayStr $hourStr:$minuteStr"
                binding.taskCreateTimeLength.text = DateChangeUtils.getDistanceTimeWithDay(this@TaskCreateActivity, startTimeStr + ":00", endTimeStr + ":00")
                startTimeDialog.dismiss()
            }

            override fun cancel() {
                startTimeDialog.dismiss()
            }
        })
        startTimeDialog.setCancelable(false)

        // Start time changes only for new tasks or for edits of tasks whose taskStatus is 0; shop
        // report tasks keep their fixed period.
        binding.taskCreateStartTimeLayout.setOnClickListener({
            if (!isFromShopReport) {
                if (isModify) {
                    if (taskDetailVo == null || taskDetailVo!!.taskStatus == null || taskDetailVo!!.taskStatus != 0) {
                        ToastUtil.showToast(this, getString(R.string.lib_task_task_cannot_modify_start_time))
                        return@setOnClickListener
                    }
                }

                // One-off tasks use the calendar dialog; periodic templates use the date-only
                // picker through showDialog.
                if (selectedTaskType == 0) {
                    startTimeDialog.show(supportFragmentManager, "START_CALENDER_TIME_DIALOG")
                    // Restores the previous choice by splitting startTimeStr on the space, dashes
                    // and colon, so a positive stamp requires startTimeStr to be set in the
                    // "yyyy-MM-dd HH:mm" shape.
                    if (startDateTimeStamp > 0) {
                        startTimeYear = startTimeStr!!.split(" ")[0].split("-")[0].toInt()
                        startTimeMonth = startTimeStr!!.split(" ")[0].split("-")[1].toInt()
                        startTimeDay = startTimeStr!!.split(" ")[0].split("-")[2].toInt()

                        startTimeHour = startTimeStr!!.split(" ")[1].split(":")[0].toInt()
                        startTimeMinute = startTimeStr!!.split(" ")[1].split(":")[1].toInt()
                        startTimeDialog.setDefaultDay(startTimeYear, startTimeMonth, startTimeDay)
                        startTimeDialog.setSelectTime("$startTimeHour:$startTimeMinute:59", true)
                    }
                } else {
                    isStart = true
                    showDialog()
                }
            } else {
                ToastUtil.showToast(this, getString(R.string.lib_task_task_cannot_modify_start_time))
            }

        })

        // The end dialog mirrors the start dialog but only checks that the end is not before the
        // start.
        endTimeDialog= CalendarAndTimeSelectDialog(7)
        endTimeDialog.updateTitle(getString(R.string.lib_task_end_time))
        endTimeDialog.setOnClick(object : CalendarAndTimeSelectDialog.CallBack {
            override fun confirm(year: Int, month: Int, dayOfMonth: Int, hourOfDay: Int, minute: Int, second: Int) {
                endTimeYear = year
                endTimeMonth = month
                endTimeDay = dayOfMonth
                endTimeHour = hourOfDay
                endTimeMinute = minute
                var yearStr: String = year.toString()
                if (year < 10) {
                    yearStr = "0$year"
                }
                var monthStr: String = month.toString()
                if (month < 10) {
                    monthStr = "0$month"
                }
                var dayStr: String = dayOfMonth.toString()
                if (dayOfMonth < 10) {
                    dayStr = "0$dayOfMonth"
                }
                var hourStr: String = hourOfDay.toString()
                if (hourOfDay < 10) {
                    hourStr = "0$hourOfDay"
                }
                var minuteStr: String = minute.toString()
                if (minute < 10) {
                    minuteStr = "0$minute"
                }

                // A parse failure returns early and keeps the previous end.
                val endTime = sdf24.parse("$yearStr-$monthStr-$dayStr $hourStr:$minuteStr")?.time ?: return
                if (endTime < startDateTimeStamp) {
                    ToastUtil.showToast(this@TaskCreateActivity, mContext?.getString(R.string.lib_task_task_create_start_greater))
                    return
                }
                binding.taskCreateEndTime.text = "$monthStr-$dayStr \n$hourStr:$minuteStr"
                endDateTimeStamp = sdf24.parse("$yearStr-$monthStr-$dayStr $hourStr:$minuteStr")?.time ?: 0
                endTimeStr = "$yearStr-$monthStr-$dayStr $hourStr:$minuteStr"
                binding.taskCreateTimeLength.text = DateChangeUtils.getDistanceTimeWithDay(this@TaskCreateActivity, startTimeStr + ":00", endTimeStr + ":00")
                endTimeDialog.dismiss()
            }

            override fun cancel() {
                endTimeDialog.dismiss()
            }
        })
        endTimeDialog.setCancelable(false)
        // The end time has no mode lock; one-off tasks use the calendar dialog, periodic templates
        // the date picker.
        binding.taskCreateEndTimeLayout.setOnClickListener {
            if (selectedTaskType == 0) {
                endTimeDialog.show(supportFragmentManager, "END_CALENDER_TIME_DIALOG")
                if (endDateTimeStamp > 0) {
                    endTimeYear = endTimeStr!!.split(" ")[0].split("-")[0].toInt()
                    endTimeMonth = endTimeStr!!.split(" ")[0].split("-")[1].toInt()
                    endTimeDay = endTimeStr!!.split(" ")[0].split("-")[2].toInt()
                    endTimeHour = endTimeStr!!.split(" ")[1].split(":")[0].toInt()
                    endTimeMinute = endTimeStr!!.split(" ")[1].split(":")[1].toInt()
                    endTimeDialog.setDefaultDay(endTimeYear, endTimeMonth, endTimeDay)
                    endTimeDialog.setSelectTime("$endTimeHour:$endTimeMinute:59", true)
                }
            } else {
                isStart = false
                showDialog()
            }
        }


        // The inspector role limit is fixed once editing. Roles load once through the presenter,
        // whose getRoleList callback opens the dialog with isStore false for checker roles.
        binding.llLimitRoleLayout.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(1000)) {
                return@setOnClickListener
            }
            if (isModify) {
                ToastUtil.showToast(this, getString(R.string.lib_task_task_can_not_modify, ""))
                return@setOnClickListener
            }

            if (!ListUtils.isEmpty(allRoleList)) {
                showSelectRoleDialog(false)
            } else {
                startDialog(getString(R.string.lib_task_waiting))
                presenter?.getRoleList(this, false)
            }

        }

        // The cut-off dialog is filled with the current values each time it opens; the isAdded
        // check prevents a second show.
        binding.llLimitCheckTime.setOnClickListener {
            if (checkCutOffDialog.isAdded) {
                return@setOnClickListener
            }
            checkCutOffDialog.show(supportFragmentManager, "CheckCutOffDialog")
            checkCutOffDialog.setContent(checkCutOffType, checkCutOffTimeNum, checkCutOffTimeUnit, checkCutOffAudit)
        }

        // Execution steps are locked once the edited task is done (isDone 1). Otherwise the step
        // list, comment flag, configuration JSON and the period strings go to the step editor,
        // which answers under request 48.
        binding.taskExecutionDetail.setOnClickListener {
            if (isModify && (taskDetailVo != null && taskDetailVo!!.isDone == 1)) {
                ToastUtil.showToast(this, getString(R.string.lib_task_task_can_not_modify, binding.taskExecutionDetail.title))
                return@setOnClickListener
            }


            val executionDetailIntent = Intent(this, TaskAddExecutionDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("INTENT_TASK_EXECUTION_DETAIL_DATA", mExecutionDetailList as Serializable)
            bundle.putBoolean("INTENT_BOOLEAN_ENABLE_DETAIL_COMMENT", enableDetailComment)
            bundle.putInt("INTENT_INT_PIC_VIDEO_MUST_UPLOAD", taskConfiguration.isConfigure)
            bundle.putString("INTENT_KEY_STRING_CONFIGURATION_OBJECT_JSON", JSON.toJSONString(taskConfiguration))
            bundle.putString("INTENT_KEY_STRING_TASK_START_TIME", startTimeStr)
            bundle.putString("INTENT_KEY_STRING_TASK_END_TIME", endTimeStr)
            executionDetailIntent.putExtras(bundle)
            startActivityForResult(executionDetailIntent, 48)

        }
        // The reminder screen gets each list as JSON, or an empty string when the list is empty,
        // and returns them under request 1006 with the same keys.
        binding.taskCreateRemindTime.setOnClickListener {
            val intent = Intent(this@TaskCreateActivity, TaskRemindConfigActivity::class.java)

            intent.putExtra("INTENT_KEY_BOOLEAN_IS_MODIFY", isModify)

            intent.putExtra("INTENT_KEY_BOOLEAN_IS_READ_TASK", mTaskType == 1)
            intent.putExtra("INTENT_KEY_INT_SELECTED_TASK_TYPE", selectedTaskType)

            if (!ListUtils.isEmpty(transStartNotifyTimeList)) {
                intent.putExtra("INTENT_KEY_STRING_START_NOTIFY_TIME_LIST_JSON", JSON.toJSONString(transStartNotifyTimeList))
            } else {
                intent.putExtra("INTENT_KEY_STRING_START_NOTIFY_TIME_LIST_JSON", "")
            }

            // 开始后提醒
            if (!ListUtils.isEmpty(transAfterStartNotifyTimeList)) {
                intent.putExtra("INTENT_KEY_STRING_AFTER_START_NOTIFY_OBJECT_JSON", JSON.toJSONString(transAfterStartNotifyTimeList))
            } else {
                intent.putExtra("INTENT_KEY_STRING_AFTER_START_NOTIFY_OBJECT_JSON", "")
            }

            if (!ListUtils.isEmpty(transBeforeDeadlineNotifyTimeList)) {
                intent.putExtra("INTENT_KEY_STRING_BEFORE_DEADLINE_NOTIFY_OBJECT_JSON", JSON.toJSONString(transBeforeDeadlineNotifyTimeList))
            } else {
                intent.putExtra("INTENT_KEY_STRING_BEFORE_DEADLINE_NOTIFY_OBJECT_JSON", "")
            }

            if (!ListUtils.isEmpty(transNotifyTimeList)) {
                intent.putExtra("INTENT_KEY_STRING_NOTIFY_TIME_LIST_JSON", JSON.toJSONString(transNotifyTimeList))
            } else {
                intent.putExtra("INTENT_KEY_STRING_NOTIFY_TIME_LIST_JSON", "")
            }
            if (!ListUtils.isEmpty(transUnInspectorNotifyTimeList)) {
                intent.putExtra("INTENT_KEY_STRING_UNINSPECTOR_NOTIFY_TIME_LIST_JSON", JSON.toJSONString(transUnInspectorNotifyTimeList))
            } else {
                intent.putExtra("INTENT_KEY_STRING_UNINSPECTOR_NOTIFY_TIME_LIST_JSON", "")
            }

            if (!ListUtils.isEmpty(transCcList)) {
                intent.putExtra("INTENT_KEY_STRING_EXECUTE_TIME_LIST_JSON", JSON.toJSONString(transCcList))
            } else {
                intent.putExtra("INTENT_KEY_STRING_EXECUTE_TIME_LIST_JSON", "")
            }


            //过期未完成提醒
            intent.putExtra("INTENT_KEY_STRING_EXPIRE_NOTIFY_OBJECT_JSON", JSON.toJSONString(expireNotifyBean))
            //过期未检查通知
            intent.putExtra("INTENT_KEY_STRING_UNINSPECTED_NOTIFY_OBJECT_JSON", JSON.toJSONString(expireUnInspectedNotifyBean))
            // The original start and end are sent only when a source task exists; a new task
            // passes null.
            intent.putExtra("INTENT_KEY_STRING_TASK_START_TIME", taskDetailVo?.startTime)
            intent.putExtra("INTENT_KEY_STRING_TASK_END_TIME", taskDetailVo?.endTime)

            intent.putExtra("INTENT_KEY_STRING_CONFIGURATION_OBJECT_JSON", JSON.toJSONString(taskConfiguration))
            intent.putExtra("INTENT_KEY_INT_OVERDUE_INSPECTION_TYPE", checkCutOffAudit)
            startActivityForResult(intent, 1006)
        }


        // Every local configuration switch is passed to TaskConfigActivity; its answer comes back
        // under request 1004 and onActivityResult copies it field by field.
        binding.taskOtherConfig.setOnClickListener {
            val intentConfig = Intent(this@TaskCreateActivity, TaskConfigActivity::class.java)
            intentConfig.putExtra("INTENT_KEY_BOOLEAN_isConfigure", taskConfiguration.isConfigure)
            intentConfig.putExtra("INTENT_KEY_INT_TASK_DESC_REQUIRE", taskDescriptionRequired)
            intentConfig.putExtra("INTENT_KEY_INT_INSPECTION_DESC_REQUIRE", inspectionDescriptionRequired)
            intentConfig.putExtra("INTENT_KEY_INT_ISCONFIGURE_COUNT", atLeastPicCount)
            intentConfig.putExtra("INTENT_KEY_INT_ATTACH_MAX_LIMIT_COUNT", attachMaxLimit)
            intentConfig.putExtra("INTENT_KEY_INT_CANNOT_OVERDUE_EXECUTION", taskConfiguration.cannotOverdueExecution)
            intentConfig.putExtra("INTENT_KEY_INT_OVERDUE_EXECUTION_TIME", overdueExecutionTime)
            intentConfig.putExtra("INTENT_KEY_INT_OVERDUE_TASKDEFAULTCLOSE", taskConfiguration.overdueTaskDefaultClose)

            intentConfig.putExtra("INTENT_KEY_BOOLEAN_IS_MODIFY", isModify)
            intentConfig.putExtra("INTENT_KEY_BOOLEAN_IS_DRAFT", isDraft)
            intentConfig.putExtra("INTENT_KEY_BOOLEAN_IS_COPY", isCopy)
            intentConfig.putExtra("INTENT_KEY_BOOLEAN_HAS_DETAILS", !mExecutionDetailList.isEmpty())
            intentConfig.putExtra("INTENT_KEY_BOOLEAN_IS_READ_TASK", mTaskType == 1)
            intentConfig.putExtra("INTENT_KEY_INT_SELECTED_TASK_TYPE", selectedTaskType)

            intentConfig.putExtra("INTENT_KEY_INT_CANNOT_EXECUTE_AGAIN", cannotSubmitAfterRejection)
            intentConfig.putExtra("INTENT_KEY_INT_REJECT_EXECUTION_TIMES", rejectTimes)
            intentConfig.putExtra("INTENT_KEY_INT_STRONG_REMIND_TYPE", strongReminderType)


            intentConfig.putExtra("INTENT_KEY_INT_ENABLE_INAPPLICABLE", enableInapplicable)
            intentConfig.putExtra("INTENT_KEY_INT_ENABLE_INAPPLICABLE_COMMENT", enableInapplicableComment)
            intentConfig.putExtra("INTENT_KEY_INT_ENABLE_REJECT", enableReject)

            intentConfig.putExtra("INTENT_KEY_STRING_TASK_START_TIME", taskDetailVo?.startTime)
            intentConfig.putExtra("INTENT_KEY_STRING_TASK_END_TIME", taskDetailVo?.endTime)
            intentConfig.putExtra("INTENT_KEY_INT_OPEN_STRONG_REMINDER", taskConfiguration.openStrongReminder)
            intentConfig.putExtra("INTENT_KEY_STRING_CONFIGURATION_OBJECT_JSON", JSON.toJSONString(taskConfiguration))

            // 2 is the value of SETTING_CONFIG_TYPE_OTHER.
            intentConfig.putExtra("INTENT_KEY_INT_CONFIG_TYPE", 2)
            intentConfig.putExtra("INTENT_KEY_STRING_ATTACH_REQUIRE_UPLOAD_FORMAT", requireUploadAttachment)
            intentConfig.putExtra("INTENT_KEY_STRING_IS_FORM_TASK", selectedFormId != -1)
            intentConfig.putExtra("INTENT_KEY_INT_DISABLE_COMMENT", disableComment)
            intentConfig.putExtra("INTENT_KEY_BOOLEAN_DISABLE_VIDEO_PROGRESS_BAR_OPERATION", prohibitDragProgressBar)
            intentConfig.putExtra("INTENT_KEY_INT_LIMIT_COMPLETION_TOP_N", goldTopLimit)
            intentConfig.putExtra("INTENT_KEY_INT_LIMIT_COMPLETION_TOP_N_COIN", goldTopNum)

            intentConfig.putExtra("INTENT_KEY_INT_EXECUTOR_IS_VISIBLE", executorVisible)
            intentConfig.putExtra("INTENT_KEY_STRING_STORE_RANGE_DISTANCE", storeExecuteDistance)
            intentConfig.putExtra("INTENT_KEY_INT_STORE_RANGE_LIMIT_WEB", storeExecuteLimitWeb)
            intentConfig.putExtra("INTENT_KEY_INT_IS_STORE_MODE", isDeptMode)
            intentConfig.putExtra("INTENT_KEY_BOOLEAN_IS_ASSOCIATE_MODE", isAssociateMode)


            startActivityForResult(intentConfig, 1004)

        }


        // The link screen returns the full list under request 1003, replacing linkUrlList.
        binding.taskCreateLink.setOnClickListener({
            val addLinkIntent = Intent(this@TaskCreateActivity, TaskAddLinkActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("INTENT_TASK_LINK_DATA", linkUrlList as Serializable)
            bundle.putString("INTENT_STRING_TITLE", binding.taskCreateLink.title)
            addLinkIntent.putExtras(bundle)
            startActivityForResult(addLinkIntent, 1003)
        })

        // When editing, the questionnaire is locked once any store (store or associate mode) or
        // any executor (people mode) has submitted it, which submitQuestionnaireStatus 2 marks.
        binding.taskQuestionnaire.setOnClickListener {
            if (isModify) {
                if (taskDetailVo != null && taskDetailVo!!.isStoreMode != null && taskDetailVo!!.isStoreMode == 1) {
                    for (deptInfo in taskDetailVo?.departmentDetail!!) {
                        if (deptInfo.submitQuestionnaireStatus == 2) {
                            ToastUtil.showToast(this, getString(R.string.lib_task_task_can_not_modify, getString(R.string.lib_task_questionnaire_code)))
                            return@setOnClickListener
                        }
                    }
                } else if (taskDetailVo != null && taskDetailVo!!.isStoreMode != null && taskDetailVo!!.isStoreMode == 2) {
                    for (deptInfo in taskDetailVo?.departmentDetail!!) {
                        if (deptInfo.submitQuestionnaireStatus == 2) {
                            ToastUtil.showToast(this, getString(R.string.lib_task_task_can_not_modify, getString(R.string.lib_task_questionnaire_code)))
                            return@setOnClickListener
                        }
                    }
                } else {
                    for (taskUsersVo in taskDetailVo?.taskUsersList!!) {
                        if (taskUsersVo.submitQuestionnaireStatus != null && taskUsersVo.submitQuestionnaireStatus == 2) {
                            ToastUtil.showToast(this, getString(R.string.lib_task_task_can_not_modify, getString(R.string.lib_task_questionnaire_code)))
                            return@setOnClickListener
                        }
                    }
                }

            }

            // The same link screen handles the questionnaire, capped at one link and answering
            // under request 1005.
            val addLinkIntent = Intent(this@TaskCreateActivity, TaskAddLinkActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("INTENT_TASK_LINK_DATA", questionLinkUrlList as Serializable)
            bundle.putInt("INTENT_TASK_LINK_MAX_COUNT", 1)
            bundle.putString("INTENT_STRING_TITLE", binding.taskQuestionnaire.title)
            addLinkIntent.putExtras(bundle)
            startActivityForResult(addLinkIntent, 1005)
        }

        // Read tasks (mTaskType 1) have no checker, so the check toggle does nothing for them.
        binding.llTaskCheckType.setOnClickListener {
            if (mTaskType == 1) {
                return@setOnClickListener
            }
            showOrHideCheck()
        }
        // The cc row's visibility is the toggle's state; turning it off also clears the chosen
        // people and resets the text.
        binding.llTaskCc.setOnClickListener {
            if (this.binding.taskCreateCcPersonLayout.visibility == View.VISIBLE) {
                setCCPersonShow(false)
                this.binding.taskCreateCcPersonLayout.setContent(getString(R.string.lib_task_str_empty))
                this.ccPerson.clear()
                return@setOnClickListener
            }
            setCCPersonShow(true)

        }

        // Submit uses isSubmit true; draft saves come through submitTask(false) from
        // checkNeedDraft instead.
        binding.taskCreateSubmit.setOnClickListener {
            submitTask(true)
        }
    }

    /**
     * Runs the checks shared by submit and draft save, asks for confirmation when editing or
     * copying, then shows a blocking wait dialog and calls createTask unless an upload is running
     * or the attachments are too large.
     */
    private fun submitTask(isSubmit: Boolean) {
        // At least one of the two creation privileges is needed for any save.
        if (!LoginUtils.isPrivileges("TASK_CREATE_PERSONNEL")
                && !LoginUtils.isPrivileges("TASK_CREATE_STORE")
        ) {
            ToastUtil.showToast(this, getString(R.string.lib_task_task_pls_get_person_or_store_mode_privilege))
            return
        }

        //获取开始时间提示时间偏移毫秒数
        if (!ListUtils.isEmpty(transStartNotifyTimeList)) {
            // notifyType can already be negative after an earlier initUploadData negated it in
            // place, so its absolute value picks the unit. Example: a start at 10:00 with type 2
            // and duration 3 gives 10,800,000 ms, so 07:00 must still lie in the future.
            for (transModel in transStartNotifyTimeList) {
                // 1: 分钟, 2: 小时, 3: 天
                val offsetMillis = when (Math.abs(transModel.notifyType)) {
                    1 -> transModel.duration * 60 * 1000L
                    2 -> transModel.duration * 3600 * 1000L
                    3 -> transModel.duration * 86400 * 1000L
                    else -> 0L
                }

                if (startDateTimeStamp - offsetMillis < System.currentTimeMillis()) {
                    ToastUtil.showToast(this, getString(R.string.lib_task_task_notify_time_is_overtime_pls_set_again))
                    return
                }
            }
        }

        //检查任务开始后提示时间是否合理
        if (!checkAfterStartNotifyTime()) {
            ToastUtil.showToast(this, getString(R.string.lib_task_task_notify_time_error_pls_set_again))
            return
        }

        // Edits state when they take effect: a default tip, or a variant naming now or tomorrow
        // when lStartDate equals today's or tomorrow's date in simpleDateFormat.
        if (isModify) {
            var modifyEffectTips: String = getString(R.string.lib_task_task_modify_confirm_tips)
            val currentDate = simpleDateFormat.format(Date())
            val tomorrow = Calendar.getInstance().apply { this.add(Calendar.DAY_OF_MONTH, 1) }
            val tomorrowDate = simpleDateFormat.format(tomorrow.timeInMillis)

            when (lStartDate) {
                currentDate -> modifyEffectTips = getString(
                        R.string.lib_task_task_modify_task_effect_confirm_tips,
                        getString(R.string.lib_task_now)
                )

                tomorrowDate -> modifyEffectTips = getString(
                        R.string.lib_task_task_modify_task_effect_confirm_tips,
                        getString(R.string.lib_task_tomorrow)
                )
            }

            AlertDialog.Builder(mContext)
                    .setMessage(modifyEffectTips).setCancelable(true)
                    .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                    .setPositiveButton(R.string.confirm) { dialog, _ ->
                        dialog.dismiss()
                        // The wait dialog always appears and closes here when saving cannot go on;
                        // when it does go on, the result callbacks or initDataThread close it.
                        startDialogCantDismiss(getString(R.string.lib_task_dialog_wait_message))
                        if (!isUploading && validateUploadData()) {
                            createTask(isSubmit)
                        } else {
                            closeDialog()
                        }
                    }.show()
        } else {
            // Copies confirm the new period, shown as the first ten characters of each time
            // string, which is the date part.
            if (isCopy) {
                val messageTips =
                        getString(
                                R.string.lib_task_task_copy_task_confirm_date_tips,
                                startTimeStr?.substring(0, 10),
                                endTimeStr?.substring(0, 10)
                        )

                AlertDialog.Builder(mContext)
                        .setMessage(messageTips).setCancelable(true)
                        .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                        .setPositiveButton(R.string.confirm) { dialog, _ ->
                            dialog.dismiss()
                            startDialogCantDismiss(getString(R.string.lib_task_dialog_wait_message))
                            if (!isUploading && validateUploadData()) {
                                createTask(isSubmit)
                            } else {
                                closeDialog()
                            }
                        }.show()
            } else {
                startDialogCantDismiss(getString(R.string.lib_task_dialog_wait_message))
                if (!isUploading && validateUploadData()) {
                    createTask(isSubmit)
                } else {
                    closeDialog()
                }
            }
        }
    }

    /**
     * 检查任务开始后提示时间是否早于截止时间
     */
    private fun checkAfterStartNotifyTime(): Boolean {
        // With no after-start reminders there is nothing to check.
        if (ListUtils.isEmpty(transAfterStartNotifyTimeList)) {
            return true
        }

        // A zero or negative span leaves no room for any after-start reminder.
        val diffMillis = endDateTimeStamp - startDateTimeStamp
        if (diffMillis <= 0L) {
            return false
        }

        // Each reminder must fire strictly before the end. Example: a 2 hour span is 7,200,000 ms,
        // and a reminder 2 hours after start (type 6, duration 2) equals it and fails.
        for (transModel in transAfterStartNotifyTimeList) {
            if (getAfterStartNotifyOffsetMillis(transModel.duration, transModel.notifyType) >= diffMillis) {
                return false
            }
        }
        return true
    }

    /**
     * Loads the label arrays, then fetches the server draft when the draft list extra is set
     * (onGetDraftSuccess later calls setDefault) or runs setDefault at once.
     */
    override fun initViews() {
        enableSlide(true)
        missionType = resources.getStringArray(R.array.task_type_new)
        loopTitle = resources.getStringArray(R.array.time_period_title)
        storeModeRangeTypeArray = resources.getStringArray(R.array.task_store_mode_range_mode)
        // attachmentTypes and attachmentImageResources come from paired arrays and must share
        // indexes.
        attachmentTypes =
                mutableListOf(*resources.getStringArray(R.array.task_attachment_type_list))
        attachmentImageResources =
                resources.obtainTypedArray(R.array.task_attachment_type_image_list)

        isDraft = intent.getBooleanExtra("INTENT_TASK_FROM_DRAFT_LIST", false)
        if (isDraft) {
            presenter?.getDraftDetail(this, intent.getIntExtra("INTENT_TASK_DRAFT_ID", -1))
        } else {
            setDefault()
        }
    }


    // 根据打开方式（编辑、再来一单、复制或草稿）初始化页面数据和弹框，并请求配置和表单列表
    private fun setDefault() {

        val intent = intent
        val id = intent.getIntExtra(INTENT_TASK_ID, 0)
        // The source task is handed over in memory through TaskDataHolder under the id extra;
        // taskDetailVo stays null when nothing is stored for that id.
        val task = TaskDataHolder.get(id)

        if (intent.getBooleanExtra(INTENT_TASK_MODIFY_BOOLEAN, false)) {
            isModify = true
            taskDetailVo = task?.taskDetailVo
        } else if (intent.getBooleanExtra(INTENT_TASK_FORWARD_BOOLEAN, false)) {
            isForward = true
            taskDetailVo = task?.taskDetailVo
        } else if (intent.getBooleanExtra(INTENT_TASK_COPY_BOOLEAN, false)) {
            isCopy = true
            taskDetailVo = task?.taskDetailVo
        } else {
            // A plain new task still becomes a draft when draft JSON is stored locally under
            // "task_" plus the user id.
            if (!StringUtils.isEmpty(EasyDataStore.getData(this, "task_" + cachedUser.id, ""))) {
                isDraft = true
                taskDetailVo = GsonUtils.fromJson<TaskDetailVo>(
                    EasyDataStore.getData(
                        this,
                        "task_" + cachedUser.id,
                        ""
                    ), TaskDetailVo::class.java
                )
            }
        }
        // Description requirements come from templateExtend for templates and from taskExtendInfo
        // otherwise, defaulting to 0 when absent.
        taskDescriptionRequired =
            if (isCreateTemplate) {
                taskDetailVo?.templateExtend?.enableContentRequire ?:0
            } else {
                taskDetailVo?.taskExtendInfo?.enableContentRequire ?: 0
            }
        inspectionDescriptionRequired =
            if (isCreateTemplate) {
                taskDetailVo?.templateExtend?.enableInspectionContent?:0
            } else {
                taskDetailVo?.taskExtendInfo?.enableInspectionContent ?: 0
            }
        overdueExecutionTime = taskDetailVo?.overdueExecutionTime ?: 0
        // Reminder lists start from the source task, or as empty lists for a new task.
        transNotifyTimeList = taskDetailVo?.let {
            it.notifies
        } ?: run {
            ArrayList()
        }
        transUnInspectorNotifyTimeList = taskDetailVo?.inspectorNotifies ?: run {
            ArrayList()
        }
        transCcList = taskDetailVo?.let {
            it.ccNotifies
        } ?: run {
            ArrayList()
        }

        // 任务开始时提醒执行人：notifyType 可能为负值，取绝对值
        if (!ListUtils.isEmpty(taskDetailVo?.startOfNotifies)) {
            taskDetailVo?.startOfNotifies?.forEach {
                it.notifyType = Math.abs(it.notifyType)
            }
        }
        transStartNotifyTimeList = taskDetailVo?.let {
            it.startOfNotifies
        } ?: run {
            ArrayList()
        }

        transAfterStartNotifyTimeList = taskDetailVo?.let {
            it.afterStartNotifies
        } ?: run {
            ArrayList()
        }
        transBeforeDeadlineNotifyTimeList = taskDetailVo?.let {
            it.appointorNotifies
        } ?: run {
            ArrayList()
        }
        expireNotifyBean = taskDetailVo?.let {
            it.expireNotify
        } ?: run { TaskExpireNotifyBean() }

        expireUnInspectedNotifyBean = taskDetailVo?.let {
            it.expireUnInspectedNotify
        } ?: run { TaskExpireUnInspectedNotifyBean() }

        strongReminderType = taskDetailVo?.strongReminderType ?: 0
        enableInapplicable = taskDetailVo?.enableInapplicable ?: 0 //是否允许不适用
        enableInapplicableComment = taskDetailVo?.taskExtendInfo?.enableInapplicableComment ?: 0 //使用不适用是否需要提交批注
        disableComment = taskDetailVo?.taskExtendInfo?.disableComment ?: 0 //批注开关
        executorVisible = taskDetailVo?.taskExtendInfo?.visible ?: 0 //对执行人和巡检人是否可见
        enableReject = taskDetailVo?.enableReject ?: 0
        prohibitDragProgressBar = taskDetailVo?.taskExtendInfo?.prohibitDragProgressBar ?: 0

        goldTopLimit = taskDetailVo?.taskExtendInfo?.goldTopLimit ?: 0

        goldTopNum = taskDetailVo?.taskExtendInfo?.goldTopNum ?: 1


        // The mode entities are created here, so any code that uses userMode, storeMode or
        // associateMode depends on setDefault having run first.
        userMode = TaskSelectValueItemEntity(
            0,
            getString(R.string.lib_task_task_user_execute)
        )
        storeMode = TaskSelectValueItemEntity(
            1,
            getString(R.string.lib_task_task_store_execute)
        )

        associateMode = TaskSelectValueItemEntity(
            2,
            getString(R.string.lib_task_task_associate_execute)
        )
        // The available modes depend on privileges, and associate mode is always added here;
        // setConfigData rebuilds this list later from the configuration and form state.
        if (LoginUtils.isPrivileges("TASK_CREATE_PERSONNEL")) {
            allExecuteModeList.add(userMode)
        }

        if (LoginUtils.isPrivileges("TASK_CREATE_STORE")) {
            allExecuteModeList.add(storeMode)
        }

        allExecuteModeList.add(associateMode!!)

        // With exactly one available mode, the rows are set up for it directly; with more, the
        // first mode's name is shown.
        if (allExecuteModeList.size == 1) {
            when (allExecuteModeList[0].id) {
                0 -> {
                    isDeptMode = false
                    selectExecuteModeList.add(userMode)
                    binding.taskCreateExecuteMode.setContent(userMode.name)
                    binding.taskCreateExecutorLayout.setVisibility(View.VISIBLE)
                    binding.taskCreateRoleLayout.setVisibility(View.GONE)
                    binding.taskCreateMemberLayout.setVisibility(View.GONE)
                    //自己执行不显示
                    binding.taskCreateExecuteStore.setVisibility(View.GONE)
                    binding.taskCreateExecuteStoreRangeMode.setVisibility(View.GONE)
                }
                1 -> {
                    isDeptMode = true
                    selectExecuteModeList.add(storeMode)
                    binding.taskCreateExecuteMode.setContent(storeMode.name)
                    binding.taskCreateExecutorLayout.setVisibility(View.GONE)
                    //根据当前选中的执行范围类型，并显示出对应的执行范围布局
                    if (selectedRangeModeType == 0) {
                        binding.taskCreateRoleLayout.setVisibility(View.GONE)
                        binding.taskCreateMemberLayout.setVisibility(View.GONE)
                    } else if (selectedRangeModeType == 1) {
                        binding.taskCreateRoleLayout.setVisibility(View.VISIBLE)
                    } else {
                        binding.taskCreateMemberLayout.setVisibility(View.VISIBLE)
                    }
                    binding.taskCreateExecuteStore.setVisibility(View.VISIBLE)
                    binding.taskCreateExecuteStoreRangeMode.setVisibility(View.VISIBLE)
                }
                2 -> {
                    isDeptMode = true
                    selectExecuteModeList.add(storeMode)
                    binding.taskCreateExecuteMode.setContent(storeMode.name)
                    binding.taskCreateExecutorLayout.setVisibility(View.GONE)
                    binding.taskCreateRoleLayout.setVisibility(View.GONE)
                    binding.taskCreateExecuteStore.setVisibility(View.VISIBLE)
                    binding.taskCreateExecuteStoreRangeMode.setVisibility(View.GONE)
                }
            }
        } else {
            binding.taskCreateExecuteMode.setContent(allExecuteModeList.firstOrNull()?.name ?: "")
        }

        // Store distance settings from the source task; a new task gets 1 and "0".
        storeExecuteLimitWeb = taskDetailVo?.taskExtendInfo?.storeExecuteLimitWeb ?: 1

        storeExecuteDistance = (taskDetailVo?.taskExtendInfo?.storeExecuteDistance ?: 0).toString()

        //图片水印
        needShootPicWaterMark = CompanyConfigUtils.isOpenPicMark(false, mContext)
        needAlbumPicWaterMark = CompanyConfigUtils.isOpenPicMark(true, mContext)
        //视频水印
        needShootVideoWaterMark = CruiseConfigUtils.isOpenVideoMark(false, mContext)
        needAlbumVideoWaterMark = CruiseConfigUtils.isOpenVideoMark(true, mContext)
        val isDingmingPicMark: Boolean = CompanyConfigUtils.getOpenPicMarkDepartment(this)
        val isDingmingMark: Boolean = isDingmingPicMark || CruiseConfigUtils.getOpenVideoMarkDepartment(this)
        //后台同时开启 图片水印开关和拍摄开关
        if ((needShootPicWaterMark || needAlbumPicWaterMark || needShootVideoWaterMark || needAlbumVideoWaterMark) && isDingmingMark) {
            //清空盯名门店名称缓存
            EasyDataStore.putData(this, "PREF_KEY_STRING_CURRENT_SHOPNAME", "")
            LocationUtils.checkLocationService(this)
        }
        // Confirm copies the four cut-off values into fields, redraws their summary and closes;
        // the same dialog instance is reopened from llLimitCheckTime.
        checkCutOffDialog = CheckCutOffDialog(this) { type, num, unit, audit ->
            this.checkCutOffType = type
            this.checkCutOffTimeNum = num
            this.checkCutOffTimeUnit = unit
            this.checkCutOffAudit = audit
            checkCutOffShow()
            checkCutOffDialog.dismiss()
        }
        checkCutOffDialog.setCancelable(false)

        // Derives the cut-off from the source task unless overdueInspectionType is 0. For a new
        // task the type is null, which also enters this block, and the two null times make it
        // CUT_OFF_TYPE_FINISH.
        val overdueInspectionType = taskDetailVo?.overdueInspectionType
        if (overdueInspectionType != 0) {
            val inspectionTime = taskDetailVo?.timeLimitInspectionTime
            val endtime = taskDetailVo?.endTime
            // An inspection time equal to the end time means FINISH; otherwise INORDER, with the
            // gap worked out below.
            checkCutOffType =
                if (inspectionTime == endtime) CUT_OFF_TYPE_FINISH else CUT_OFF_TYPE_INORDER
            if (isCreateTemplate){
                checkCutOffTimeNum = taskDetailVo?.timeLimitInspectionDuration?:0
                checkCutOffTimeUnit = taskDetailVo?.timeLimitInspectionType?: UNIT_DAY
            }else{
                if (inspectionTime != null && endtime!= null){
                    // The gap in milliseconds goes to TimeUtil.stampDiff, whose result is split on
                    // '-' into a count and a unit code; a deadline that is not after the end falls
                    // back to FINISH.
                    if (inspectionTime.toLong() > endtime.toLong()) {
                        val inspection = TimeUtil.stampDiff((inspectionTime.toLong() - endtime.toLong()))
                        val inspections = inspection.split("-")
                        checkCutOffTimeNum = inspections[0].toInt()
                        checkCutOffTimeUnit = inspections[1].toInt()
                    }else{
                        checkCutOffType = CUT_OFF_TYPE_FINISH
                    }
                }else{
                    checkCutOffType = CUT_OFF_TYPE_FINISH
                }
            }

            taskDetailVo?.overdueInspectionType?.let {
                checkCutOffAudit = it
            }
            checkCutOffShow()
        }
        // The wait dialog stays up until onGetTaskConfiguration closes it after the configuration
        // request below.
        startDialog(getString(R.string.lib_task_dialog_load_message))

        // 获取配置项
        presenter?.getConfig(this)

        // Shows the scope label for the current selectedRangeModeType, index 0 for a fresh form.
        binding.taskCreateExecuteStoreRangeMode.setContent(storeModeRangeTypeArray[selectedRangeModeType])

        // A checked form excludes execution steps and the questionnaire. Unchecking restores the
        // steps row and shows the questionnaire only when a link exists. Both paths refresh the
        // configuration chips, because a form changes which chips and modes apply.
        taskFormDialog = TaskFormDialog(
            this,
            { taskProcessFormModel, taskFormList ->
                this@TaskCreateActivity.taskFormList = taskFormList
                if (taskProcessFormModel.isChecked) {
                    selectedFormId = taskProcessFormModel.id
                    selectedFormVersion = taskProcessFormModel.versions
                    selectedFormName = taskProcessFormModel.formName
                    binding.taskCreateForm.setContent(taskProcessFormModel.formName)
                    //任务表单流程和固定执行明细相斥
                    binding.taskExecutionDetail.setVisibility(View.GONE)
                    binding.taskExecutionDetail.setContent("")
                    mExecutionDetailList.clear()
                    //表单和元问卷不相容，表单优先
                    binding.taskQuestionnaire.setVisibility(View.GONE)
                } else {
                    selectedFormId = -1
                    selectedFormVersion = ""
                    selectedFormName = ""
                    binding.taskCreateForm.setContent("")
                    binding.taskExecutionDetail.setVisibility(View.VISIBLE)
                    if (questionLinkUrlList.isNotEmpty()) {
                        binding.taskQuestionnaire.setVisibility(View.VISIBLE)
                        binding.taskCreateForm.setVisibility(View.GONE)
                        binding.ivAddForm.setVisibility(View.GONE)
                    } else {
                        binding.taskQuestionnaire.setVisibility(View.GONE)
                    }
                }
                setFormUI()
                setConfigData()
                taskFormDialog.dismiss()
            }, {
                taskFormDialog.dismiss()
            }
        )
        taskFormDialog.setCancelable(false)
        // The form list arrives in onGetFormListSuccess.
        presenter?.getTaskFormList(this)
    }

    /**
     * Redraws the cut-off and audit summaries; choosing audit 3 also discards the un-inspected
     * reminder settings and refreshes the reminder chips.
     */
    private fun checkCutOffShow() {
        when (checkCutOffType) {
            0 -> {
                binding!!.tvCheckCutoff.text =  getString(R.string.lib_task_str_task_end_time)
            }
            // Example: INORDER with count 2 and unit 3 shows the after-end prefix, then 2, then
            // the day word; unknown units add nothing.
            1 -> {
                if(isCreateTemplate){
                    binding!!.tvCheckCutoff.text =  getString(R.string.lib_task_str_task_end_after) + checkCutOffTimeNum + when(checkCutOffTimeUnit){
                        1-> getString(R.string.lib_task_minute)
                        2-> getString(R.string.lib_task_hour_str)
                        3-> getString(R.string.lib_task_day)
                        else -> ""
                    }
                }else{
                    binding!!.tvCheckCutoff.text =  getString(R.string.lib_task_str_task_end_after) + checkCutOffTimeNum + when(checkCutOffTimeUnit){
                        1-> getString(R.string.lib_task_minute)
                        2-> getString(R.string.lib_task_hour_str)
                        3-> getString(R.string.lib_task_day)
                        else -> ""
                    }
                }
            }
        }

        binding!!.tvEndOf.text = when(checkCutOffAudit){
            1 -> getString(R.string.lib_task_str_audit_can)
            2 -> getString(R.string.lib_task_str_audit_not)
            3 -> getString(R.string.lib_task_str_audit_auto)
            else -> ""
        }
        if(checkCutOffAudit == 3){
            expireUnInspectedNotifyBean = TaskExpireUnInspectedNotifyBean()
            setConfigRemindData()
        }
    }

    /**
     * Only RESULT_OK answers are applied, and each request code owns one slice of the form state.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // picked file
                34 -> {
                    // A picked file is converted to a path; no path means the file is gone, and
                    // any exception shows a data error instead of adding a row.
                    if (data != null) {
                        try {
                            val uri = data.data
                            val path = if (uri != null) FileUtils.getPathFromUri(this, uri) else null
                            if (!StringUtils.isEmpty(path)) {
                                configFile(path!!)
                            } else {
                                ToastUtil.showToast(this, getString(R.string.lib_task_handover_file_has_delete))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ToastUtil.showToast(this, getString(R.string.lib_task_data_error))
                        }
                    }
                }
                // remind times
                40 -> {
                    // The list is cleared first, so an answer without data leaves it empty.
                    remindTimeList.clear()
                    if (data != null)
                        remindTimeList = data.extras?.getSerializable("INTENT_TASK_REMIND_TIEM_DATA") as MutableList<TaskRemindTime>
                }
                // child tasks
                41 -> {
                    childTaskList.clear()
                    if (data != null) {
                        childTaskList = data.extras?.getSerializable("INTENT_TASK_CHILD_DATA") as MutableList<TaskChild>
                    }
                }

                // task configuration
                1004 -> {
                    // Each configuration value falls back to the same default the screen starts
                    // with when its extra is missing.
                    if (data != null) {
                        taskConfiguration.isConfigure = data.extras?.getInt("INTENT_KEY_BOOLEAN_isConfigure", 0) ?: 0
                        taskDescriptionRequired = data.extras?.getInt("INTENT_KEY_INT_TASK_DESC_REQUIRE", 0) ?: 0
                        inspectionDescriptionRequired = data.extras?.getInt("INTENT_KEY_INT_INSPECTION_DESC_REQUIRE", 0) ?: 0
                        atLeastPicCount = data.extras?.getInt("INTENT_KEY_INT_ISCONFIGURE_COUNT", 1) ?: 1
                        attachMaxLimit = data.extras?.getInt("INTENT_KEY_INT_ATTACH_MAX_LIMIT_COUNT", 100) ?: 100
                        taskConfiguration.cannotOverdueExecution = data.extras?.getInt("INTENT_KEY_INT_CANNOT_OVERDUE_EXECUTION", 0) ?: 0
                        overdueExecutionTime = data.extras?.getInt("INTENT_KEY_INT_OVERDUE_EXECUTION_TIME", 0) ?: 0
                        taskConfiguration.overdueTaskDefaultClose = data.extras?.getInt("INTENT_KEY_INT_OVERDUE_TASKDEFAULTCLOSE", 0) ?: 0
                        cannotSubmitAfterRejection = data.extras?.getInt("INTENT_KEY_INT_CANNOT_EXECUTE_AGAIN", 0) ?: 0
                        rejectTimes = data.extras?.getInt("INTENT_KEY_INT_REJECT_EXECUTION_TIMES", 1) ?: 1
                        strongReminderType = data.extras?.getInt("INTENT_KEY_INT_STRONG_REMIND_TYPE", 0) ?: 0
                        enableInapplicable = data.extras?.getInt("INTENT_KEY_INT_ENABLE_INAPPLICABLE", 0) ?: 0
                        enableInapplicableComment = data.extras?.getInt("INTENT_KEY_INT_ENABLE_INAPPLICABLE_COMMENT", 0) ?: 0
                        enableReject = data.extras?.getInt("INTENT_KEY_INT_ENABLE_REJECT", 0) ?: 0
                        // The resubmission flag is also stored per user, so the next new task
                        // starts with it.
                        EasyDataStore.putData(this, "PREF_KEY_INT_TASK_CANNOT_SUBMIT_AGAIN" + LoginUtils.getCachedUserId(), cannotSubmitAfterRejection) //保存一个全局
                        mTaskType = if (data.extras?.getBoolean("INTENT_KEY_BOOLEAN_IS_READ_TASK", false) == true) 1 else 0
                        requireUploadAttachment = data.extras?.getString("INTENT_KEY_STRING_ATTACH_REQUIRE_UPLOAD_FORMAT", "0") ?: "0"
                        disableComment = data.extras?.getInt("INTENT_KEY_INT_DISABLE_COMMENT", 0) ?: 0
                        executorVisible = data.extras?.getInt("INTENT_KEY_INT_EXECUTOR_IS_VISIBLE", 0) ?: 0
                        storeExecuteDistance = data.extras?.getString("INTENT_KEY_STRING_STORE_RANGE_DISTANCE")
                        storeExecuteLimitWeb = data.extras?.getInt("INTENT_KEY_INT_STORE_RANGE_LIMIT_WEB", 1) ?: 1
                        prohibitDragProgressBar = data.extras?.getInt("INTENT_KEY_BOOLEAN_DISABLE_VIDEO_PROGRESS_BAR_OPERATION", 0) ?: 0
                        goldTopLimit = data.extras?.getInt("INTENT_KEY_INT_LIMIT_COMPLETION_TOP_N", 0) ?: 0
                        goldTopNum = data.extras?.getInt("INTENT_KEY_INT_LIMIT_COMPLETION_TOP_N_COIN", 1) ?: 1
                        // Redraws the form for the returned task type, because a read task hides
                        // checkers, forms and steps.
                        setTaskTypeUI()
                    }
                    // With configuration off, every step drops back to a minimum of 1 and a
                    // maximum of 100 attachments.
                    if (taskConfiguration.isConfigure == 0 && !ListUtils.isEmpty(mExecutionDetailList)) {
                        for (info in mExecutionDetailList) {
                            info.attachLimit = 1
                            info.attachMaxLimit = 100
                        }
                    }
                    setConfigData()
                }
                // execution details
                48 -> {
                    // Steps replace the list; an empty result switches off the not-applicable
                    // options, which only apply to steps.
                    mExecutionDetailList.clear()
                    if (data != null) {
                        mExecutionDetailList = data.extras?.getSerializable("INTENT_TASK_EXECUTION_DETAIL_DATA") as ArrayList<TaskExecuteInfo>
                        enableDetailComment = data.extras?.getBoolean("INTENT_BOOLEAN_ENABLE_DETAIL_COMMENT", false) ?: false
                        setExecutionDetail()
                        if (ListUtils.isEmpty(mExecutionDetailList)) {
                            enableInapplicable = 0
                            enableInapplicableComment = 0
                        }
                        setConfigData()
                        setConfigRemindData()
                    }
                }
                // reminder settings
                1006 -> {
                    // Each reminder list is replaced from its JSON or cleared when the JSON is
                    // empty; the two overdue objects change only when JSON is present.
                    if (data != null) {
                        val startNotifyTimeJson = data.getStringExtra("INTENT_KEY_STRING_START_NOTIFY_TIME_LIST_JSON")
                        if (!StringUtils.isEmpty(startNotifyTimeJson)) {
                            transStartNotifyTimeList = JSON.parseArray(startNotifyTimeJson, TaskMessageNotifyTimeBean::class.java)
                        } else {
                            transStartNotifyTimeList.clear()
                        }
                        val afterStartNotifyTimeJson = data.getStringExtra("INTENT_KEY_STRING_AFTER_START_NOTIFY_OBJECT_JSON")
                        if (!StringUtils.isEmpty(afterStartNotifyTimeJson)) {
                            transAfterStartNotifyTimeList = JSON.parseArray(afterStartNotifyTimeJson, TaskMessageBeforeDeadlineNotifyTimeBean::class.java)
                        } else {
                            transAfterStartNotifyTimeList.clear()
                        }
                        val beforeDeadlineNotifyTimeJson = data.getStringExtra("INTENT_KEY_STRING_BEFORE_DEADLINE_NOTIFY_OBJECT_JSON")
                        if (!StringUtils.isEmpty(beforeDeadlineNotifyTimeJson)) {
                            transBeforeDeadlineNotifyTimeList = JSON.parseArray(beforeDeadlineNotifyTimeJson, TaskMessageBeforeDeadlineNotifyTimeBean::class.java)
                        } else {
                            transBeforeDeadlineNotifyTimeList.clear()
                        }
                        val notifyTimeJson = data.getStringExtra("INTENT_KEY_STRING_NOTIFY_TIME_LIST_JSON")
                        if (!StringUtils.isEmpty(notifyTimeJson)) {
                            transNotifyTimeList = JSON.parseArray(notifyTimeJson, TaskMessageNotifyTimeBean::class.java)
                        } else {
                            transNotifyTimeList.clear()
                        }

                        val unInspectorNotifyTimeJson = data.getStringExtra("INTENT_KEY_STRING_UNINSPECTOR_NOTIFY_TIME_LIST_JSON")
                        if (!StringUtils.isEmpty(unInspectorNotifyTimeJson)) {
                            transUnInspectorNotifyTimeList = JSON.parseArray(unInspectorNotifyTimeJson, TaskMessageUnInspectorNotifyTimeBean::class.java)
                        } else {
                            transUnInspectorNotifyTimeList.clear()
                        }
                        val ccListJson = data.getStringExtra("INTENT_KEY_STRING_EXECUTE_TIME_LIST_JSON")
                        if (!StringUtils.isEmpty(ccListJson)) {
                            transCcList = JSON.parseArray(ccListJson, TaskMessageUnInspectorNotifyTimeBean::class.java)
                        } else {
                            transCcList.clear()
                        }
                        val expireNotifyBeanJson = data.extras?.getString("INTENT_KEY_STRING_EXPIRE_NOTIFY_OBJECT_JSON", "")
                        if (!StringUtils.isEmpty(expireNotifyBeanJson)) {
                            expireNotifyBean = JSON.parseObject(expireNotifyBeanJson, TaskExpireNotifyBean::class.java)
                        }
                        val expireUnInspectedNotifyBeanJson = data.extras?.getString("INTENT_KEY_STRING_UNINSPECTED_NOTIFY_OBJECT_JSON", "")
                        if (!StringUtils.isEmpty(expireUnInspectedNotifyBeanJson)) {
                            expireUnInspectedNotifyBean = JSON.parseObject(expireUnInspectedNotifyBeanJson, TaskExpireUnInspectedNotifyBean::class.java)
                        }
                    }
                    setConfigRemindData()
                }
                // task links
                1003 -> {
                    // The links list is replaced, or left empty when the answer has no data.
                    linkUrlList.clear()
                    if (data != null) {
                        linkUrlList = data.extras?.getSerializable("INTENT_TASK_LINK_DATA") as MutableList<String>
                        setLinkUrlList()
                    }
                }
                // questionnaire links
                1005 -> {
                    questionLinkUrlList.clear()
                    if (data != null) {
                        questionLinkUrlList = data.extras?.getSerializable("INTENT_TASK_LINK_DATA") as MutableList<String>
                        setQuestionnaireLinkUrlList()
                    }
                }
                // rich text editor
                201 ->{
                    // An empty HTML answer leaves plain mode as it was.
                    if (data != null) {
                        richTextSource = data.getStringExtra("data") ?: ""
                        Log.e("ToolbarActivity", "body.html: " + StringUtils.getBodyContentFromHtml(richTextSource))
                        if(!StringUtils.isEmpty(richTextSource)){
                            isRichMode = true
                            changeTextEditMode()
                            setRichText()
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the links row with a count when links exist and hides it otherwise.
     */
    private fun setLinkUrlList() {
        if (linkUrlList.isNotEmpty()) {
            binding.taskCreateLink.setContent(getString(R.string.lib_task_task_link_count, linkUrlList.size))
            binding.taskCreateLink.visibility = View.VISIBLE
        } else {
            binding.taskCreateLink.setContent("")
            binding.taskCreateLink.visibility = View.GONE
        }
    }

    /**
     * A questionnaire link shows its row and removes the form, which it excludes. Without one, the
     * form row follows whether a form name is set, and the add-form button is hidden when steps
     * exist, in associate mode or in the isBigCaring version, in that order.
     */
    private fun setQuestionnaireLinkUrlList() {
        if (questionLinkUrlList.isNotEmpty()) {
            binding.taskQuestionnaire.setContent(questionLinkUrlList[0])
            binding.taskQuestionnaire.visibility = View.VISIBLE
            binding.taskCreateForm.visibility = View.GONE
            binding.ivAddForm.visibility = View.GONE
            selectedFormId = -1
            selectedFormVersion = ""
            selectedFormName = ""
        } else {
            binding.taskQuestionnaire.setContent("")
            binding.taskQuestionnaire.visibility = View.GONE
            if (!binding.taskCreateForm.getContent().isNullOrEmpty()) {
                binding.taskCreateForm.visibility = View.VISIBLE
            } else {
                binding.taskCreateForm.visibility = View.GONE
            }
            if (mExecutionDetailList.isNotEmpty()) {
                binding.ivAddForm.visibility = View.GONE
                binding.taskCreateForm.visibility = View.GONE
            } else if (isAssociateMode) {
                binding.ivAddForm.visibility = View.GONE
                binding.taskCreateForm.visibility = View.GONE
                binding.taskQuestionnaire.setContent("")
                binding.taskQuestionnaire.visibility = View.GONE
            } else {
                if (VersionUtil.getInstance(this)?.isBigCaring == true) {
                    binding.ivAddForm.visibility = View.GONE
                } else {
                    binding.ivAddForm.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * With steps, task-level media limits reset and the form is removed. Without steps, limits
     * come from the source task (a maximum of 0 counts as 100), read tasks also lose the form, and
     * other tasks lose the questionnaire.
     */
    private fun setExecutionDetail() {
        if (mExecutionDetailList.isNotEmpty()) {
            binding.taskExecutionDetail.setContent(getString(R.string.lib_task_task_execution_detail_count, mExecutionDetailList.size))
            //有执行明细，关联的日常品字母图片清空且不可用
            atLeastPicCount = 1
            attachMaxLimit = 100
            binding.taskCreateForm.visibility = View.GONE
            binding.ivAddForm.visibility = View.GONE
            selectedFormId = -1
            selectedFormVersion = ""
            selectedFormName = ""
            if (questionLinkUrlList.isNotEmpty()) {
                binding.taskQuestionnaire.visibility = View.VISIBLE
            } else {
                binding.taskQuestionnaire.visibility = View.GONE
            }
        } else {
            binding.taskExecutionDetail.setContent("")
            atLeastPicCount = if (taskDetailVo != null) taskDetailVo!!.attachLimit else 1
            attachMaxLimit = if (taskDetailVo != null) taskDetailVo!!.attachMaxLimit else 100
            if (attachMaxLimit == 0) {
                attachMaxLimit = 100
            }
            if (mTaskType == 1) {
                binding.taskCreateForm.visibility = View.GONE
                binding.ivAddForm.visibility = View.GONE
                selectedFormId = -1
                selectedFormVersion = ""
                selectedFormName = ""
                if (questionLinkUrlList.isNotEmpty()) {
                    binding.taskQuestionnaire.visibility = View.VISIBLE
                } else {
                    binding.taskQuestionnaire.visibility = View.GONE
                }
            } else {
                if (!binding.taskCreateForm.getContent().isNullOrEmpty()) {
                    binding.taskCreateForm.visibility = View.VISIBLE
                } else {
                    binding.taskCreateForm.visibility = View.GONE
                }
                if (VersionUtil.getInstance(this)?.isBigCaring == true) {
                    binding.ivAddForm.visibility = View.GONE
                } else {
                    binding.ivAddForm.visibility = View.VISIBLE
                }
                //没有执行明细，关联了日常品则问卷不可用
                binding.taskQuestionnaire.visibility = View.GONE
                setFormUI()
            }
        }
    }

    /**
     * Gives every selection row the same title and content colours.
     */
    private fun setColor() {
        binding.taskCreateLooperLayout.setTextAndContentColor(this, R.color.text_333333, R.color.color_B2B2B2)
        binding.taskCreateLooperPeriodLayout.setTextAndContentColor(this, R.color.text_333333, R.color.color_B2B2B2)
        binding.taskCreateExecutorPeriodLayout.setTextAndContentColor(this, R.color.text_333333, R.color.color_B2B2B2)
        binding.taskCreateExecuteMode.setTextAndContentColor(this, R.color.text_333333, R.color.color_B2B2B2)
        binding.taskCreateExecutorLayout.setTextAndContentColor(this, R.color.text_333333, R.color.color_B2B2B2)
        binding.taskCreateCheckerLayout.setTextAndContentColor(this, R.color.text_333333, R.color.color_B2B2B2)
        binding.taskCreateExecuteStore.setTextAndContentColor(this, R.color.text_333333, R.color.color_B2B2B2)
        binding.taskCreateExecuteStoreRangeMode.setTextAndContentColor(this, R.color.text_333333, R.color.color_B2B2B2)
        binding.taskCreateMemberLayout.setTextAndContentColor(this, R.color.text_333333, R.color.color_B2B2B2)
        binding.taskCreateRoleLayout.setTextAndContentColor(this, R.color.text_333333, R.color.color_B2B2B2)
        binding.taskCreateCcPersonLayout.setTextAndContentColor(this, R.color.text_333333, R.color.color_B2B2B2)
        binding.taskPublishInspectorLayout.setTextAndContentColor(this, R.color.text_333333, R.color.color_B2B2B2)
    }

    //显示抄送人布局和图标
    private fun setCCPersonShow(isSelect: Boolean) {
        // Selecting also highlights the cc toggle; deselecting hides the row and greys the toggle.
        if (isSelect) {
            binding.taskCreateCcPersonLayout.visibility = View.VISIBLE
            binding.llTaskCc.setBackgroundResource(R.drawable.bg_radius_8_14ff9900)
            binding.ivTaskCc.setBackgroundResource(R.drawable.bg_circle_ff9900)
            binding.tvTaskCc.setTextColor(ContextCompat.getColor(this, R.color.color_ff9900))
        } else {
            binding.taskCreateCcPersonLayout.visibility = View.GONE
            binding.llTaskCc.setBackgroundResource(R.drawable.bg_radius_8_f7f7f7)
            binding.ivTaskCc.setBackgroundResource(R.drawable.bg_circle_b2b2b2)
            binding.tvTaskCc.setTextColor(ContextCompat.getColor(this, R.color.color_B2B2B2))
        }
    }

    /**
     * Opens the more-functions popup. The questionnaire entry is hidden when a form is chosen, for
     * read tasks or in associate mode, and the popup is placed above the anchor when it does not
     * fit below.
     */
    private fun showPopupMenu(view: ImageView) {
        if (popupWindow != null && popupWindow!!.isShowing) {
            return
        }
        binding.ivAddFunction.setBackgroundResource(R.drawable.bg_radius_12_e5e5e5)
        // A form or a read task also drops any questionnaire link.
        if (selectedFormId != -1 || mTaskType == 1) {
            llQuestionnaire?.visibility = View.GONE
            questionLinkUrlList.clear()
            binding.taskQuestionnaire.visibility = View.GONE
        } else {
            if (isAssociateMode) {
                llQuestionnaire?.visibility = View.GONE
            } else {
                llQuestionnaire?.visibility = View.VISIBLE
            }
        }

        // Measuring with UNSPECIFIED gives the popup's natural height before it is shown.
        popupWindow?.contentView?.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val popupHeight = popupWindow?.contentView?.measuredHeight ?: 0
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val screenHeight = resources.displayMetrics.heightPixels
        // Example: a 2000 px screen with the anchor's top at 1800 and a height of 100 leaves 100
        // px, so a 400 px popup gets yoff -500 and sits above the anchor.
        val spaceBelow = screenHeight - location[1] - view.height
        val xoff = 0
        // Not enough room below the anchor: show the popup above it instead
        val yoff = if (popupHeight > 0 && spaceBelow < popupHeight) {
            -(popupHeight + view.height)
        } else {
            0
        }
        popupWindow?.showAsDropDown(view, xoff, yoff, Gravity.END)
        // The add button's background is restored whenever the popup closes.
        popupWindow?.setOnDismissListener {
            binding.ivAddFunction.setBackgroundResource(R.drawable.bg_radius_12_white)
        }
    }

    // ========== called after the configuration request succeeds ==========
    private fun getConfigSuccessAndInit() {
        // 被驳回后能否继续提交
        cannotSubmitAfterRejection = if (!isModify && !isCopy && !isDraft) {
            // New tasks read the value stored per user by the configuration screen; other modes
            // take the source task's value.
            EasyDataStore.getData(
                this,
                "PREF_KEY_INT_TASK_CANNOT_SUBMIT_AGAIN" + LoginUtils.getCachedUserId(),
                0
            ) as Int
        } else {
            taskDetailVo?.cannotSubmitAfterRejection ?: 0
        }

        // 驳回次数
        rejectTimes = if(isModify || isCopy || isDraft) {
            // The rejection limit starts at 1 for new tasks.
            taskDetailVo?.taskExtendInfo?.regressesCountLimit ?: 1
        } else {
            1
        }

        // The rich text button exists only when the configuration enables rich remarks; INVISIBLE
        // keeps its space in the layout.
        if (taskConfiguration.openRichTextRemark == 1) {
            binding.ivAddOrClearRichText.visibility = View.VISIBLE
        }else {
            binding.ivAddOrClearRichText.visibility = View.INVISIBLE
        }

        // Chips need taskConfiguration, which is loaded by now.
        setConfigData()
        setConfigRemindData()

        // Without the reading privilege the type is forced to 0; with it, edit-type modes keep the
        // source type.
        if (LoginUtils.isPrivileges("TASK_CREATE_READING")) {
            // 具有【任务查阅-创建任务权限】
            if (isModify || isDraft || isCopy) {
                mTaskType = taskDetailVo?.taskType ?: 0
            }
        } else {
            mTaskType = 0
        }

        // 50 and 5000 are the same limits as MAX_PIC_NUM and MAX_CONTENT_LENGTH.
        binding.etContent.hint =
            getString(
                R.string.lib_task_task_create_content_with_pic_count_hint,
                50
            )
        binding.tvLimit.text =
            getString(R.string.lib_task_str_limit_length_5000, 0)

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Typing plain text dims the rich text button to 30% and disables it, since switching
            // modes would discard the text; clearing the box enables it again. The counter always
            // shows the current length.
            override fun afterTextChanged(s: Editable?) {
                if (taskConfiguration.openRichTextRemark == 1 && !isRichMode) {
                    if (!StringUtils.isEmpty(s.toString())) {
                        binding.ivAddOrClearRichText.alpha = 0.3f
                        binding.ivAddOrClearRichText.isEnabled = false
                    } else {
                        binding.ivAddOrClearRichText.alpha = 1f
                        binding.ivAddOrClearRichText.isEnabled = true
                    }
                }

                val length = s?.length ?: 0
                binding.tvLimit.text =
                    getString(R.string.lib_task_str_limit_length_5000, length)
            }
        })

        setLinkUrlList()
        setQuestionnaireUi()

        setFormUI()
        // The label row is hidden when the source task has no label ids.
        if (taskDetailVo?.lableId.isNullOrEmpty()) {
            binding.taskCreateLabel.visibility = View.GONE
        }
        // Removing a label chip returns the remaining comma list; selections are rebuilt from it
        // by name with id 0, which works because initUploadData matches labels by name.
        binding.taskCreateLabel.setOnDeleteCallback(object :
            CreateTaskLabelView.OnDeleteCallback {
            override fun onDelete(str: String) {
                selectLabelList.clear()

                if (str.isNotEmpty()) {
                    str.split(",").forEach {
                        selectLabelList.add(
                            TaskSelectValueItemEntity(
                                0,
                                it
                            )
                        )
                    }
                    binding.taskCreateLabel.visibility = View.VISIBLE
                    binding.taskCreateLabel.setContent(str)
                } else {
                    binding.taskCreateLabel.visibility = View.GONE
                }
            }
        })

        // 限时检查时间：仅在开启限时检查时显示
        if (taskConfiguration.openTimeLimitInspection != 0) {
            // Hidden when the source task switched cut-off off (0); otherwise shown only when a
            // checker is required and the task is not a read task.
            if (taskDetailVo?.overdueInspectionType == 0) {
                binding.llLimitCheckTime.visibility = View.GONE
            } else {
                // 检查人选择类型为 0 时隐藏
                if ((taskDetailVo?.inspectorSelectType ?: selectedCheckType) != 0 && mTaskType != 1) {
                    binding.llLimitCheckTime.visibility = View.VISIBLE
                } else {
                    binding.llLimitCheckTime.visibility = View.GONE
                }
            }
        } else {
            binding.llLimitCheckTime.visibility = View.GONE
        }

        // Edit-type modes fill the form from the source task; a blank task gets defaults in the
        // else branch.
        if (taskDetailVo != null) {
            if (isModify) {
                // Edits keep the original start as the minimum selectable date.
                selectMinDate =
                    Date(taskDetailVo!!.startTime.toLong())
            }
            selectedCheckType = taskDetailVo!!.inspectorSelectType
                ?: 1
            // No checker or a read task hides the checker role limit.
            if (selectedCheckType == 0 || mTaskType == 1) {
                binding.llLimitRoleLayout.visibility = View.GONE
            }
            initModifyTaskViews()
        } else {
            // A shop report in the intent makes a spread task with fixed name and text, no media
            // grid, no repeat row and a three-day period.
            paperModel =
                intent.getSerializableExtra("transit_data_spread") as? ShopReportListModel
            if (paperModel != null) {
                isFromShopReport = true
            }
            // 初始化开始与结束时间
            initSelectDate(30)
            // 初始化重要程度默认显示普通
            binding.taskCreateImportance.setContentWithIcon(
                this, R.string.lib_task_task_create_imporance_normal,
                R.drawable.rw_ico_normal,
                R.color.text_333333
            )
            // 初始化人员
            initUser()
            // 初始化循环设置
            initLooper()
            // 初始化重要程度
            initImportanceView()
            // 初始化图片尺寸
            initImageSize()
            // 初始化图片列表
            initGridView()
            if (isFromShopReport) {
                binding.etName.setText(
                    getString(
                        R.string.lib_task_task_spread_name,
                        paperModel?.title
                    )
                )
                binding.etContent.setText(getString(R.string.lib_task_task_spread_share_tips))
                binding.taskCreateGrid.visibility = View.GONE
                binding.taskCreateLooperLayout.visibility = View.GONE
                // The end falls three days after now, at the same minute.
                val todayDate = Date()
                startTimeStr = sdf24.format(todayDate)
                val endDate = DateChangeUtils.addDay(todayDate, 3)
                endTimeStr = if (endDate == null) null else sdf24.format(endDate)
                val timeLength = DateChangeUtils.getDistanceTimeWithDay(
                    this@TaskCreateActivity,
                    "$startTimeStr:00",
                    "$endTimeStr:00"
                )
                binding.taskCreateTimeLength.text = timeLength
                binding.taskCreateStartTime.text = wrapText(startTimeStr!!)
                binding.taskCreateEndTime.text = wrapText(endTimeStr!!)
                binding.taskCreateCcPersonLayout.visibility = View.GONE
                binding.taskCreateImportance.visibility = View.GONE
                llImportance?.visibility = View.GONE
            }

            binding.taskCreateCcPersonLayout.visibility = View.GONE
            // The reminder row follows the openReminder switch.
            if (taskConfiguration.openReminder == 0) {
                binding.taskCreateRemindTime.visibility = View.GONE
            } else {
                binding.taskCreateRemindTime.visibility = View.VISIBLE
            }
            selectedFormId = taskDetailVo?.taskExtendInfo?.formId ?: -1
        }
    }

    /**
     * Questionnaire rules run first, then a selected form wins by hiding the questionnaire and
     * dropping its link.
     */
    private fun setFormUI() {
        setQuestionnaireLinkUrlList()
        if (selectedFormId != -1) {
            binding.taskCreateForm.visibility = View.VISIBLE
            binding.taskQuestionnaire.visibility = View.GONE
            questionLinkUrlList.clear()
        } else {
            binding.taskCreateForm.visibility = View.GONE
        }
    }

    /**
     * A questionnaire needs the satisfaction survey switch, a non-read task and a required
     * checker; otherwise the row and popup entry hide and the link is dropped.
     */
    private fun setQuestionnaireUi() {
        if(taskConfiguration.openSatisfactionSurvey == 1 && mTaskType != 1 && selectedCheckType == 1) {
            binding.taskQuestionnaire.visibility = View.VISIBLE
            llQuestionnaire?.visibility = View.VISIBLE
            setQuestionnaireLinkUrlList()
        } else {
            binding.taskQuestionnaire.visibility = View.GONE
            llQuestionnaire?.visibility = View.GONE
            questionLinkUrlList.clear()
        }
    }

    /**
     * Opens the relation picker with the current selection, replaces the list on confirm, and
     * starts loading candidates; onGetAllTasks fills the dialog when they arrive.
     */
    private fun showRelationTaskDialog() {
        val dialog = TaskRelationSelectDialog()
        dialog.setSelectedRelations(relationTaskList)
        dialog.onConfirm = { selectedRelations ->
            relationTaskList.clear()
            relationTaskList.addAll(selectedRelations)
            setRelationTaskUi()
        }
        relationTaskDialog = dialog
        dialog.show(supportFragmentManager, "TaskRelationSelectDialog")
        requestRelationTaskList("")
    }

    /**
     * Candidates start one month back, and when editing, the task itself is left out by id.
     */
    private fun requestRelationTaskList(taskName: String) {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, -1)
        val startTime = simpleDateFormat.format(calendar.time)
        val excludeTaskId = if (isModify) taskDetailVo?.id else null
        presenter?.getAllTasks(
            this,
            taskName,
            excludeTaskId,
            startTime
        )
    }

    /**
     * Hides the section when the list is empty; otherwise makes sure the adapter exists and hands
     * it the list.
     */
    private fun setRelationTaskUi() {
        if (relationTaskList.isEmpty()) {
            binding.tvTaskRelationTitle.visibility = View.GONE
            binding.llTaskRelations.visibility = View.GONE
            return
        }
        ensureRelationCreateAdapter()
        binding.tvTaskRelationTitle.visibility = View.VISIBLE
        binding.llTaskRelations.visibility = View.VISIBLE
        relationCreateAdapter?.setData(relationTaskList)
    }

    /**
     * The adapter is created once; its delete callback removes matching task ids and redraws the
     * section.
     */
    private fun ensureRelationCreateAdapter() {
        if (relationCreateAdapter != null) {
            return
        }
        relationCreateAdapter = TaskRelationCreateAdapter { relation ->
            relationTaskList.removeAll { it.taskId == relation.taskId }
            setRelationTaskUi()
        }
        binding.llTaskRelations.layoutManager = LinearLayoutManager(this)
        binding.llTaskRelations.adapter = relationCreateAdapter
    }

    /**
     * 初始化开始与结束时间
     *
     * @param dayCount 结束日期距今天的天数
     */
    private fun initSelectDate(dayCount: Int) {
        // Example with dayCount 30: the start is the current minute, the end is 23:59 on the day
        // thirty days ahead, and lStartDate and lEndDate hold those two dates.
        val currentDate = Date()

        val startDate = DateChangeUtils.addDay(currentDate, 0)
        val endDate = DateChangeUtils.addDay(currentDate, dayCount)

        lStartDate = if (startDate == null) null else simpleDateFormat.format(startDate).toString()

        lEndDate = if (endDate == null) null else simpleDateFormat.format(endDate).toString()

        startTimeStr = sdf24.format(currentDate)

        endTimeStr = "$lEndDate 23:59"
        // The stamps come from the strings through sdf24, so strings and stamps agree.
        startDateTimeStamp = startTimeStr?.let { sdf24.parse(it)?.time } ?: 0L

        endDateTimeStamp = endTimeStr?.let { sdf24.parse(it)?.time } ?: 0L
        val timeLength = DateChangeUtils.getDistanceTimeWithDay(
            this@TaskCreateActivity,
            "$startTimeStr:00",
            "$endTimeStr:00"
        )
        binding.taskCreateTimeLength.text = timeLength
        binding.taskCreateStartTime.text = wrapText(startTimeStr!!)
        binding.taskCreateEndTime.text = wrapText(endTimeStr!!)
    }


    /**
     * 编辑任务和复制任务的特殊处理
     */
    private fun initModifyTaskViews() {
        // The title changes only for edits and forwards; copies and drafts keep the default title.
        if (isModify) {
            binding.tvTitle.text = getString(R.string.lib_task_btn_edit)
        } else if (isForward) {
            binding.tvTitle.text = getString(R.string.lib_task_task_forward_task)
        }
        binding.etName.setText(taskDetailVo!!.taskName)
        // Rich mode applies only when the source has a rich remark and the configuration allows
        // rich text.
        isRichMode = !StringUtils.isEmpty(taskDetailVo!!.richRemark) && taskConfiguration!!.openRichTextRemark == 1
        changeTextEditMode()
        if (isRichMode) {
            richTextSource = taskDetailVo!!.richRemark //备注
            setRichText()
        } else {
            binding.etContent.setText(taskDetailVo!!.remark) //备注
            binding.tvLimit.setText(getString(R.string.lib_task_str_limit_length_5000, taskDetailVo!!.remark.length))
        }
        // Scope from the source task: executorSelectType 7 means designated people (2), any
        // executor filters mean roles (1), anything else is unrestricted (0).
        run { selectedRangeModeType = if (taskDetailVo!!.executorSelectType != null && taskDetailVo!!.executorSelectType == 7) 2 else if (taskDetailVo!!.executorsFilters != null && taskDetailVo!!.executorsFilters.isNotEmpty()) 1 else 0 }
        binding.taskCreateExecuteStoreRangeMode.setContent(
            storeModeRangeTypeArray!![selectedRangeModeType]
        )
        //截取时间信息
        if (isDraft) {
            // Drafts always reopen as one-off tasks.
            selectedTaskType = 0
            //草稿
            //提前把服务器时间转为系统时间，然后正常处理
            if (taskDetailVo!!.startTime != null && taskDetailVo!!.endTime != null) {
                lStartDate = simpleDateFormat!!.format(taskDetailVo!!.startTime.toLong())
                lEndDate = simpleDateFormat!!.format(taskDetailVo!!.endTime.toLong())
                startTimeStr = sdf24!!.format(taskDetailVo!!.startTime.toLong())
                endTimeStr = sdf24!!.format(taskDetailVo!!.endTime.toLong())
                startDateTimeStamp = taskDetailVo!!.startTime.toLong()
                endDateTimeStamp = taskDetailVo!!.endTime.toLong()

                //开始时间改为当前时间，结束时间早于开始时间则顺延7天
                startTimeStr = TimeUtil.getYMD4()
                startDateTimeStamp = TimeUtil.dateToStamp("$startTimeStr:00")
                binding.taskCreateTimeLength.text = DateChangeUtils.getDistanceTimeWithDay(
                    this@TaskCreateActivity, "$startTimeStr:00", "$endTimeStr:00"
                )
                // Example: when the draft's end is earlier than the new start, the end becomes
                // start plus 604,800,000 ms, seven days, and the duration is recomputed.
                if (startDateTimeStamp > endDateTimeStamp) {
                    endDateTimeStamp = startDateTimeStamp + 7 * 86400 * 1000L
                    endTimeStr = sdf24!!.format(endDateTimeStamp)
                    binding.taskCreateTimeLength.text = DateChangeUtils.getDistanceTimeWithDay(
                        this@TaskCreateActivity, "$startTimeStr:00", "$endTimeStr:00"
                    )
                }
                binding.taskCreateStartTime.text = wrapText(startTimeStr)
                binding.taskCreateEndTime.text = wrapText(endTimeStr)
            } else {
                initSelectDate(
                    30
                )
            }
            initLooper()
        } else {
            // Copies get a fresh seven-day period; edits and forwards keep the original times.
            if (isCopy) {
                initSelectDate(
                    7
                )
            } else {
                lStartDate = simpleDateFormat!!.format(taskDetailVo!!.startTime.toLong())
                lEndDate = simpleDateFormat!!.format(taskDetailVo!!.endTime.toLong())
                startTimeStr = sdf24!!.format(taskDetailVo!!.startTime.toLong())
                endTimeStr = sdf24!!.format(taskDetailVo!!.endTime.toLong())
                startDateTimeStamp = taskDetailVo!!.startTime.toLong()
                endDateTimeStamp = taskDetailVo!!.endTime.toLong()
            }
            // isPeriod 1 turns the form into a periodic template.
            selectedTaskType = if (taskDetailVo!!.isPeriod != null && taskDetailVo!!.isPeriod == 1) 1 else 0
            binding.taskCreateLooperLayout.setContent(missionType!![selectedTaskType])
            if (selectedTaskType == 1) {
                isCreateTemplate = true
            }
            when (selectedTaskType) {
                0 -> {
                    binding.taskCreateLooperMissionLayout.visibility = View.GONE
                    binding.taskCreateStartTime.text = wrapText(startTimeStr)
                    binding.taskCreateEndTime.text = wrapText(endTimeStr)
                    binding.taskCreateTimeLength.text = DateChangeUtils.getDistanceTimeWithDay(
                        this@TaskCreateActivity, "$startTimeStr:00", "$endTimeStr:00"
                    )
                }
                1 -> {
                    // The cron text is split on spaces. A field 5 other than * gives date type 0
                    // and a field 3 other than * gives type 1; when both are set, field 3 wins
                    // because it is checked last.
                    val cron = taskDetailVo!!.cron.split(" ").toTypedArray()
                    if (cron[5] != "*") {
                        selectedDateType = 0
                        selectedDateIds = cron[5]
                    }
                    if (cron[3] != "*") {
                        selectedDateType = 1
                        selectedDateIds = cron[3]
                    }
                    binding.taskCreateLooperMissionLayout.visibility = View.VISIBLE
                    binding.taskCreateLooperPeriodLayout.setContent(
                        loopTitle!![selectedDateType]
                    )
                    binding.taskCreateLooperLayout.setContent(
                        missionType!![selectedTaskType]
                    )
                    timePeriodPicker = TimePeriodPicker(
                        this, this, selectedDateIds, selectedDateType, true
                    )
                    bottomSheetDialog = BottomSheetDialog(
                        this
                    )
                    bottomSheetDialog!!.setContentView(timePeriodPicker!!)
                    bottomSheetDialog?.setCanceledOnTouchOutside(false)
                    // Drops the last three characters, the seconds, so "08:30:00" becomes "08:30".
                    lStartTime = taskDetailVo!!.dayStartTime.substring(
                        0, taskDetailVo!!.dayStartTime.length - 3
                    )
                    lEndTime = taskDetailVo!!.dayEndTime.substring(
                        0, taskDetailVo!!.dayEndTime.length - 3
                    )
                    if (selectStartEndTimeView == null) {
                        selectStartEndTimeView = SelectStartEndTimeView(this)
                    }
                    selectStartEndTimeView?.setLayoutTime(lStartTime, lEndTime)
                    binding.taskCreateExecutorPeriodLayout.setContent("$lStartTime-$lEndTime")
                    // The template period restarts today when updatedTaskDefaultClose is set,
                    // otherwise tomorrow; the end comes from periodEndTime.
                    lStartDate = if (updatedTaskDefaultClose) {
                        simpleDateFormat!!.format(
                            Calendar.getInstance().timeInMillis
                        )
                    } else { //创建默认+1
                        val currentTime = Calendar.getInstance()
                        currentTime.add(Calendar.DAY_OF_MONTH, +1)
                        simpleDateFormat!!.format(currentTime.timeInMillis)
                    }
                    lEndDate = simpleDateFormat!!.format(taskDetailVo!!.periodEndTime.toLong())
                    binding.taskCreateStartTime.text = wrapText(lStartDate)
                    binding.taskCreateEndTime.text = wrapText(lEndDate)
                    binding.taskCreateTimeLength.text = DateChangeUtils.getDistanceTimeWithDay(
                        this@TaskCreateActivity, "$lStartDate 00:00:00", "$lEndDate 24:00:00"
                    )
                }
                else -> {
                }
            }
        }
        // Read tasks hide the checker, role limit and cut-off rows.
        if (taskDetailVo!!.taskType != null && taskDetailVo!!.taskType == 1) {
            binding.taskCreateCheckerLayout.visibility = View.GONE
            binding.llLimitRoleLayout.visibility = View.GONE
            binding.llLimitCheckTime.visibility = View.GONE
        }
        setSelectedPersons()
        // With no permitted execution mode, every execution row hides.
        if (allExecuteModeList.isEmpty()) {
            binding.taskCreateExecuteMode.visibility = View.GONE
            binding.taskCreateExecutorLayout.visibility = View.GONE
            binding.taskCreateExecuteStore.visibility = View.GONE
            binding.taskCreateRoleLayout.visibility = View.GONE
            binding.taskCreateMemberLayout.visibility = View.GONE
            binding.taskCreateExecuteStoreRangeMode.visibility = View.GONE
        }
        //执行角色
        if (taskDetailVo?.inspectorFilters != null && taskDetailVo?.inspectorFilters!!.isNotEmpty()) {
            if (!ListUtils.isEmpty(taskDetailVo!!.inspectorFilters)) {
                val list = taskDetailVo!!.inspectorFilters
                val entityList = mutableListOf<TaskSelectValueItemEntity>()
                for (entity in list) {
                    val taskSelectValueItemEntity =
                        TaskSelectValueItemEntity((entity.objectId ?: 0), entity.objectName)
                    taskSelectValueItemEntity.isChecked = true
                    entityList.add(taskSelectValueItemEntity)
                }
                selectCheckAllRole = false
                curSelectCheckRoleList.clear()
                curSelectCheckRoleList.addAll(entityList)
                binding.tvLimitOrNotRoleName.visibility = View.INVISIBLE
                binding.llLimitRole.visibility = View.VISIBLE
                val sb = listToString(entityList, "、")
                binding.tvLimitRole.text = sb
            } else {
                this.setSelectCheckAllRoleUI()
            }
        }
        //处理标签
        if (taskDetailVo?.allTaskLabel != null && taskDetailVo?.allTaskLabel!!.isNotEmpty()) {
            if (!StringUtils.isBlank(taskDetailVo!!.lableId)) {
                val lableId = taskDetailVo!!.lableId
                val lableIdLists = lableId.split(",").toTypedArray()
                val builder = StringBuilder()
                taskLabelList = taskDetailVo!!.allTaskLabel
                selectLabelList.clear()
                for (idStr in lableIdLists) {
                    for (taskLabelModel in taskDetailVo!!.allTaskLabel) {
                        if (!StringUtils.isBlank(idStr) && idStr.toInt() == taskLabelModel.id) {
                            builder.append(taskLabelModel.labelName).append(",")
                            selectLabelList.add(
                                TaskSelectValueItemEntity(
                                    0, taskLabelModel.labelName
                                )
                            )
                            break
                        }
                    }
                }
                if (builder.isNotEmpty()) {
                    binding.taskCreateLabel.setContent(
                        builder.subSequence(
                            0, builder.length - 1
                        ).toString()
                    )
                    binding.taskCreateLabel.visibility = View.VISIBLE
                } else {
                    binding.taskCreateLabel.visibility = View.GONE
                }
            } else {
                binding.taskCreateLabel.visibility = View.GONE
            }
        }
        //处理重要程度
        when (taskDetailVo!!.importance) {
            0 -> {
                mCurrentImportance = 0
                binding.taskCreateImportance.setContentWithIcon(
                    this, R.string.lib_task_task_create_imporance_normal, R.drawable.rw_ico_normal, R.color.text_333333
                )
            }
            1 -> {
                mCurrentImportance = 1
                binding.taskCreateImportance.setContentWithIcon(
                    this, R.string.lib_task_task_create_imporance_middle, R.drawable.rw_ico_important, R.color.text_333333
                )
            }
            2 -> {
                mCurrentImportance = 2
                binding.taskCreateImportance.setContentWithIcon(
                    this, R.string.lib_task_task_create_imporance_high, R.drawable.rw_ico_veryimportant, R.color.text_333333
                )
            }
        }
        // The importance sheet is rebuilt so it opens on the restored value.
        initImportanceView()

        //表单
        // taskExtendInfo有值代表是表单任务
        if (taskDetailVo?.taskExtendInfo != null) {
            binding.taskCreateForm.visibility = View.VISIBLE
            if (VersionUtil.getInstance(
                    this@TaskCreateActivity
                )?.isBigCaring == true
            ) {
                //大关爱隐藏掉
                binding.ivAddForm.visibility = View.GONE
            } else {
                binding.ivAddForm.visibility = View.VISIBLE
            }
            // Form id, version and name come from taskExtendInfo; setDefaultFormList ticks that
            // form now if forms have loaded, and onGetFormListSuccess does it otherwise.
            selectedFormId = taskDetailVo?.taskExtendInfo?.formId ?: -1
            selectedFormVersion = taskDetailVo?.taskExtendInfo?.formVersion ?: ""
            selectedFormName = taskDetailVo?.taskExtendInfo?.formName ?: ""
            binding.taskCreateForm.setContent(selectedFormName)
            setDefaultFormList()
            binding.taskExecutionDetail.visibility = View.GONE
            binding.taskExecutionDetail.setContent("")
            mExecutionDetailList.clear()
            binding.taskQuestionnaire.visibility = View.GONE
        } else {
            binding.taskCreateForm.visibility = View.GONE
            binding.ivAddForm.visibility = View.GONE
            selectedFormId = -1
            selectedFormVersion = ""
            selectedFormName = ""
            binding.taskExecutionDetail.visibility = View.VISIBLE
            binding.taskQuestionnaire.visibility = if (!ListUtils.isEmpty(questionLinkUrlList)) View.VISIBLE
                else View.GONE
        }
        setConfigData()

        //提醒
        if (taskDetailVo!!.taskNotifies != null) {
            // Notify types 1 to 3 use fixed labels from R.array.task_remind_time_list; types 4 and
            // 5 show their own time through sdfShow; other types use the first label.
            if (taskDetailVo!!.taskNotifies.isNotEmpty()) {
                val details = mContext.resources.getStringArray(R.array.task_remind_time_list).toList()
                for (tasks in taskDetailVo!!.taskNotifies) {
                    val notifyType = tasks.notifyType
                    var taskName: String = when (notifyType) {
                        1 -> details[0]
                        2 -> details[1]
                        3 -> details[2]
                        4, 5 -> sdfShow!!.format(Date(tasks.notifyTime.toLong()))
                        else -> details[0]
                    }
                    remindTimeList.add(
                        TaskRemindTime(taskName, true, notifyType)
                    )
                }
            }
        }
        //附件
        initImageSize()
        // Drafts put pictures and videos into the grid as local items with url set, so they are
        // uploaded again. Other modes mark items isFromNet and split media into netPicBos and
        // other files into netAttachBos, both sent again by URL.
        val taskAttach = taskDetailVo!!.taskAttach
        if (taskAttach != null && taskAttach.isNotEmpty()) {
            val picList = mutableListOf<PicBo>()
            for (tasks in taskDetailVo!!.taskAttach) {
                val picBo = PicBo(tasks)
                picBo.path = tasks.url
                if (isDraft) {
                    picBo.url = tasks.url
                    if (tasks.isVideo == 1 || tasks.isPicture == 1) {
                        picList.add(picBo)
                    }
                } else {
                    picBo.isFromNet = true
                    if (tasks.isVideo == 1 || tasks.isPicture == 1) {
                        netPicBos.add(picBo)
                    } else {
                        netAttachBos.add(picBo)
                    }
                }
            }
            if (isDraft) {
                setModifyOrDraftGridView(picList)
            } else {
                setModifyOrDraftGridView(netPicBos)
            }
        } else {
            initGridView()
        }

        //草稿附件
        if (isDraft) {
            // Draft files come from attachments and are shown as local rows.
            if (!ListUtils.isEmpty(taskDetailVo!!.attachments)) {
                for (attachment in taskDetailVo!!.attachments) {
                    val attaType = MimeUtils.getAttrType(attachment.attachNames)
                    val handoverBookAttachmentBo = HandoverBookAttachmentBo()
                    handoverBookAttachmentBo.setPath(attachment.attachmentUrls)
                    handoverBookAttachmentBo.setAttaType(attaType)
                    handoverBookAttachmentBo.setName(attachment.attachNames)
                    handoverBookAttachmentBo.setType("1")
                    showAttach(handoverBookAttachmentBo)
                }
            }
        } else {
            //非草稿，把netAttachBos中的数据传给showAttach
            if (netAttachBos.isNotEmpty()) {
                // Remote files are shown with path NET_RESOURCE, so needUploadData can recognise
                // them and find the original in netAttachBos by url.
                for (picBo in netAttachBos) {
                    val attaType = MimeUtils.getAttrType(picBo.fileName)
                    val handoverBookAttachmentBo = HandoverBookAttachmentBo()
                    handoverBookAttachmentBo.setPath("NET_RESOURCE")
                    handoverBookAttachmentBo.setAttaType(attaType)
                    handoverBookAttachmentBo.setName(picBo.fileName)
                    handoverBookAttachmentBo.setType("1")
                    handoverBookAttachmentBo.url = picBo.url
                    showAttach(handoverBookAttachmentBo)
                }
            }
        }

        //子任务
        if (!ListUtils.isEmpty(taskDetailVo!!.subTaskDetail)) {
            // Child tasks are copied with their users turned into User objects for the child
            // editor.
            for (detail in taskDetailVo!!.subTaskDetail) {
                val task = TaskChild()
                task.taskName = detail.taskName
                task.remark = detail.remark
                task.startTime = detail.startTime
                task.endTime = detail.endTime
                task.isAtAll = detail.isAtAll
                val details = detail.taskUsersList
                val realUsers = mutableListOf<User>()
                for (vo in details) {
                    val user = User()
                    user.id = vo.userId
                    user.showName = vo.userName
                    user.shortName = vo.shortName
                    realUsers.add(user)
                }
                task.executorsUser = realUsers
                childTaskList.add(task)
            }
        }

        //链接任务
        if (!ListUtils.isEmpty(taskDetailVo!!.taskUrls)) {
            // Source links are appended, and the links row shows their count.
            linkUrlList.addAll(taskDetailVo!!.taskUrls)
            setLinkUrlList()
        } else {
            binding.taskCreateLink.visibility = View.GONE
        }

        //问卷链接
        if (!StringUtils.isEmpty(taskDetailVo!!.thirdPartyId)) {
            // Only thirdPartyType 2 is treated as a questionnaire link.
            if (taskDetailVo!!.thirdPartyType != null && taskDetailVo!!.thirdPartyType == 2) {
                questionLinkUrlList.add(taskDetailVo!!.thirdPartyId)
                setQuestionnaireLinkUrlList()
            }
        }

        //关联任务
        relationTaskList.clear()
        // Templates restore templateRelations; tasks restore taskRelations.
        val taskRelations = if (isCreateTemplate) {
            taskDetailVo!!.templateRelations
        } else {
            taskDetailVo!!.taskRelations
        }
        if (!ListUtils.isEmpty(taskRelations)) {
            relationTaskList.addAll(taskRelations)
        }
        setRelationTaskUi()

        //执行明细
        showExecuteDetailLayout(taskDetailVo!!.taskType != null && taskDetailVo!!.taskType == 0)
        // Step pictures become PicBo entries: remote unless this is a draft, type 90 for images
        // and 99 otherwise, which matches the 99 check in needUploadData.
        if (!ListUtils.isEmpty(taskDetailVo!!.executionDetails)) {
            for (info in taskDetailVo!!.executionDetails) {
                //将之前本地图片数据清除
                info.localPics.clear()
                if (!ListUtils.isEmpty(info.urlList)) {
                    for (url in info.urlList) {
                        val picBo = PicBo()
                        picBo.url = url
                        picBo.isFromNet = !isDraft
                        picBo.type = if (MimeUtils.getAttrType(url) == "image") 90 else 99
                        info.localPics.add(picBo)
                    }
                }
            }
            mExecutionDetailList.clear()
            mExecutionDetailList.addAll(taskDetailVo!!.executionDetails)
            enableDetailComment = taskDetailVo!!.enableDetailComment
        }
        // Applies the media limits and form visibility that go with the restored steps.
        setExecutionDetail()

        //编辑任务的时候隐藏掉检查人布局
        if (isModify) {
            binding.taskPublishInspectorLayout.visibility = View.GONE
        }
    }


    /**
     * Ticks the form entries whose id equals the source task's formId and unticks the rest;
     * nothing happens until the form list has loaded.
     */
    private fun setDefaultFormList() {
        taskFormList?.let {
            for ((i, param1) in it.withIndex()){
                for ((j, param) in param1.processFormList.withIndex()){
                    val formId: Int? = this@TaskCreateActivity.taskDetailVo?.taskExtendInfo?.formId
                    if (formId != null && param.id == formId) {
                        taskFormList!![i].isChecked = true
                        taskFormList!![i].processFormList[j].isChecked = true
                    } else {
                        taskFormList!![i].isChecked = false
                        taskFormList!![i].processFormList[j].isChecked = false
                    }
                }

            }
        }
    }


    /**
     * Shows at most 50 existing items (subList keeps the first 50) in a grid of 4 per row, with
     * the same watermark and video settings as initGridView; an empty list falls back to the blank
     * grid.
     */
    private fun setModifyOrDraftGridView(pictureList: MutableList<PicBo>) {
        if (pictureList.isNotEmpty()) {
            val mediaPicList = if (pictureList.size > 50) {
                pictureList.subList(0, 50)
            } else {
                pictureList
            }
            MediaDisplayManager.Builder(this)
                .picBoList(mediaPicList)
                .row(4)
                .maxPicNum(50)
                .setAlbumPicWaterMark(needAlbumPicWaterMark, LoginUtils.getCachedUser()?.showName, "")
                .setAlbumVideoWaterMark(needAlbumVideoWaterMark, LoginUtils.getCachedUser()?.showName, "")
                .setShootPicWaterMark(needShootPicWaterMark, LoginUtils.getCachedUser()?.showName, "")
                .setShootVideoWaterMark(needShootVideoWaterMark, LoginUtils.getCachedUser()?.showName, "")
                .singleImageSize(singleImageSize)
                .setVideoLimit(200)
                .setNeedCompressVideoAfterSelect_2(true)
                .disableGallery(!LoginUtils.isPrivileges("TASK_PERFORM_PHOTO"))
                .setBurstPhotoMode_2(false)
                .needAddImg(false)
                .build().into(binding.taskCreateGrid)
        } else {
            this.initGridView()
        }

    }

    /**
     * Adds a deletable row for the attachment, with the icon picked by the type's index in
     * attachmentTypes.
     */
    private fun showAttach(attachmentBo: HandoverBookAttachmentBo) {
        //Set the icon
        val tempSum = attachmentTypes.indexOf(attachmentBo.attaType)
        val icon = if (tempSum > 0) {
            attachmentImageResources!!.getResourceId(tempSum, 0)
        } else {
            R.drawable.file_icon_other
        }

        val singleAttach = TaskCreateSingleDisplayView(this@TaskCreateActivity, attachmentBo, icon, attachmentClickedListener, true, -1)
        singleAttach.setCanDelete(true)
        attachmentDisplayViews.add(singleAttach)
        binding.llAttachment.addView(singleAttach)
        binding.llAttachment.visibility = View.VISIBLE
    }

    /**
     * Set executors and checkers
     */
    private fun setSelectedPersons() {
        //Set the checker
        taskDetailVo?.inspectorList?.let { it ->
            if (it.isNotEmpty()) {
                val checkerList = mutableListOf<User>()
                //Skip entries whose inspectorType is -1
                val userList = taskDetailVo!!.inspectorList.filter {
                    it.inspectorType == null || it.inspectorType != -1
                }

                userList.forEachIndexed { index, taskUsersVo ->
                    val senior = User()
                    senior.id = taskUsersVo.userId
                    senior.showName = taskUsersVo.userName
                    senior.userName = taskUsersVo.userName
                    checkerList.add(senior)
                }
                // isAtAll is passed as false, but onGetChecker decides by isCheckerAtAll rather
                // than this argument.
                onGetChecker(checkerList, false)
            }
        }

        //When modifying, hide the store related rows
        if (isModify) {
            if (taskDetailVo!!.isStoreMode == 1 && taskDetailVo!!.isStoreMode == 2) {
            } else {
                binding.taskCreateExecuteStore.visibility = View.GONE
                binding.taskCreateExecuteStoreRangeMode.visibility = View.GONE
                binding.taskCreateRoleLayout.visibility = View.GONE
                binding.taskCreateMemberLayout.visibility = View.GONE
                binding.taskCreateExecutorLayout.setShowDivider(true)
            }
        }

        // The mode comes from isStoreMode: 1 is store, 2 is associate, anything else is people.
        selectExecuteModeList.clear()
        if (taskDetailVo!!.isStoreMode == 1 || taskDetailVo!!.isStoreMode == 2) {
            if (taskDetailVo!!.isStoreMode == null || taskDetailVo!!.isStoreMode != 2) {
                selectExecuteModeList.add(storeMode)
            } else {
                selectExecuteModeList.add(associateMode!!)
            }
            binding.taskCreateExecutorLayout.visibility = View.GONE
            binding.taskCreateExecuteStore.visibility = View.VISIBLE
            // Associate mode shows the role row without a scope row; store mode shows the scope
            // row plus the row for the current scope.
            if (taskDetailVo!!.isStoreMode == null || taskDetailVo!!.isStoreMode != 1) {
                binding.taskCreateRoleLayout.visibility = View.VISIBLE
                binding.taskCreateExecuteStoreRangeMode.visibility = View.GONE
            } else {
                if (selectedRangeModeType == 0) {
                    binding.taskCreateRoleLayout.visibility = View.GONE
                    binding.taskCreateMemberLayout.visibility = View.GONE
                } else if (selectedRangeModeType == 1) {
                    binding.taskCreateRoleLayout.visibility = View.VISIBLE
                } else {
                    binding.taskCreateMemberLayout.visibility = View.VISIBLE
                }
                binding.taskCreateExecuteStoreRangeMode.visibility = View.VISIBLE
            }
            //Set shop information
            if (!ListUtils.isEmpty(taskDetailVo!!.departmentDetail)) {
                // Ids and names are joined with trailing commas and cut at lastIndex: stores 5 'A'
                // and 9 'B' give "5,9" and "A,B". Here stringBuilder collects ids and
                // tempIdBuilder collects names, and setDeptData then fills the store fields and
                // fetches members.
                val stringBuilder = StringBuilder()
                val tempIdBuilder = StringBuilder()
                val departmentList = mutableListOf<SimpleShopInfo>()
                taskDetailVo!!.departmentDetail.forEach { tmp ->
                    stringBuilder.append(tmp.depId).append(",")
                    tempIdBuilder.append(tmp.depName).append(",")

                    val shop = SimpleShopInfo()
                    shop.id = tmp.depId
                    shop.name = tmp.depName
                    shop.openStatus = tmp.state
                    departmentList.add(shop)
                }
                val intentString = tempIdBuilder.substring(0, tempIdBuilder.lastIndex)
                val depId = stringBuilder.substring(0, stringBuilder.lastIndex)

                setDeptData(intentString, depId, departmentList)

            }

            //Set the role
            if (!ListUtils.isEmpty(taskDetailVo!!.executorsFilters)) {
                // Source role filters restore the store role selection; without filters, the
                // all-roles state is shown.
                selectAllRole = false
                curSelectRoleList.clear()
                taskDetailVo!!.executorsFilters.forEach { tmp ->
                    curSelectRoleList.add(TaskSelectValueItemEntity(tmp.objectId ?: 0, tmp.objectName))
                }
                binding.taskCreateRoleLayout.setContent(listToString(curSelectRoleList, "、"))
            } else {
                setSelectAllRoleUI()
            }
        } else {
            selectExecuteModeList.add(userMode)
            binding.taskCreateExecutorLayout.visibility = View.VISIBLE
            binding.taskCreateExecuteStore.visibility = View.GONE
            binding.taskCreateRoleLayout.visibility = View.GONE
            binding.taskCreateMemberLayout.visibility = View.GONE
            binding.taskCreateExecuteStoreRangeMode.visibility = View.GONE
            //Set executors
            taskDetailVo?.taskUsersList?.let { it ->
                if (it.isNotEmpty()) {
                    val uesrList = mutableListOf<User>()
                    taskDetailVo!!.taskUsersList.forEachIndexed { _, taskUsersVo ->
                        val senior = User()
                        senior.id = taskUsersVo.userId
                        senior.showName = taskUsersVo.userName
                        senior.userName = taskUsersVo.userName
                        uesrList.add(senior)
                    }
                    onGetExecutor(uesrList, false)
                }
            }
        }

        // The mode flags are set from the source task whatever branch ran above.
        isDeptMode = taskDetailVo?.isStoreMode != null && taskDetailVo!!.isStoreMode == 1
        isAssociateMode = taskDetailVo?.isStoreMode != null && taskDetailVo!!.isStoreMode == 2
        binding.taskCreateExecuteMode.setContent(selectExecuteModeList[0].name)

        //Set cc person
        taskDetailVo?.ccpersonList?.let { it ->
            if (it.isNotEmpty()) {
                val ccList = mutableListOf<User>()
                taskDetailVo!!.ccpersonList.forEachIndexed { _, taskUsersVo ->
                    val senior = User()
                    senior.id = taskUsersVo.userId
                    senior.showName = taskUsersVo.userName
                    senior.userName = taskUsersVo.userName
                    ccList.add(senior)
                }
                onGetCcperson(ccList, false)
            }
        }
    }

    /**
     * New tasks start with the current user as the only checker, shown as 'me'; checkNeedDraft
     * treats that as the untouched state.
     */
    private fun initUser() {
        //Set current user Check the person field
        val currentUser = User()
        currentUser.id = getCachedUser().id
        currentUser.userName = getCachedUser().userName
        currentUser.showName = getCachedUser().showName
        binding.taskCreateCheckerLayout.setContent(getString(R.string.lib_task_summary_me))
        checkers.add(currentUser)
    }

    /**
     * Builds the period picker sheet for the current selection; touches outside the sheet do not
     * close it.
     */
    private fun initLooper() {
        binding.taskCreateLooperLayout.setContent(missionType[selectedTaskType])
        timePeriodPicker = TimePeriodPicker(this, this, selectedDateIds, selectedDateType, true)
        bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialog!!.setContentView(timePeriodPicker!!)
        bottomSheetDialog?.setCanceledOnTouchOutside(false)
    }

    /**
     * The importance sheet is rebuilt on the current value; touches outside close it.
     */
    private fun initImportanceView() {
        importanceBsDialog = BottomSheetDialog(this)
        createTaskImportanceView = CreateTaskImportanceView(this, this, mCurrentImportance)
        importanceBsDialog?.setContentView(createTaskImportanceView!!)
        importanceBsDialog?.setCanceledOnTouchOutside(true)

    }


    /**
     * A new fragment is created on each call, opening on the given importance; confirm updates the
     * row and mCurrentImportance.
     */
    private fun showSelectImportanceDialog(currentImportance: Int) {
        taskSelectImportanceFragment = TaskSelectImportanceFragment(currentImportance, object : TaskSelectImportanceFragment.OnConfirmClickListener {
            override fun onConfirm(position: Int, model: TaskImportanceModel) {
                binding.taskCreateImportance.setContentWithIcon(this@TaskCreateActivity, model.textId, model.resId, model.textColorId)
                mCurrentImportance = position
            }
        }, this)
        if (taskSelectImportanceFragment?.isAdded == true) return
        taskSelectImportanceFragment?.show(supportFragmentManager, "select_importance")
        taskSelectImportanceFragment?.isCancelable = false
    }

    /**
     * Example: a screen 1080 px wide gives 1080 / 4 - 50 = 220 px per thumbnail.
     */
    private fun initImageSize() {
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        singleImageSize = metrics.widthPixels / 4 - 50
    }

    /**
     * Blank media grid: 4 per row, up to 50 items, video limit 200, compression after select, and
     * the gallery disabled without TASK_PERFORM_PHOTO.
     */
    private fun initGridView() {
        val manager = MediaDisplayManager.Builder(this).row(4).maxPicNum(50)
            .singleImageSize(singleImageSize)
            .setAlbumPicWaterMark(needAlbumPicWaterMark, LoginUtils.getCachedUser()?.showName, "")
            .setAlbumVideoWaterMark(needAlbumVideoWaterMark, LoginUtils.getCachedUser()?.showName, "")
            .setShootPicWaterMark(needShootPicWaterMark, LoginUtils.getCachedUser()?.showName, "")
            .setShootVideoWaterMark(needShootVideoWaterMark, LoginUtils.getCachedUser()?.showName, "")
            .setVideoLimit(200)
            .setNeedCompressVideoAfterSelect_2(true)
            .disableGallery(!LoginUtils.isPrivileges("TASK_PERFORM_PHOTO"))
            .setBurstPhotoMode_2(false)
            .needAddImg(false)
            .build()
        manager.into(binding.taskCreateGrid)
    }

    /**
     * Leaves store mode. With everyone chosen it still keeps the given users but shows the all
     * label.
     */
    override fun onGetExecutor(users: List<User>?, isAtAll: Boolean) {
        isDeptMode = false
        executors.clear()
        if(isExecutorAtAll){
            if (!ListUtils.isEmpty(users)) {
                executors.addAll(users!!)
            }
            binding.taskCreateExecutorLayout.setContent(resources.getString(R.string.lib_task_handover_all))
            return
        }
        
        if (!ListUtils.isEmpty(users)) {
            executors.addAll(users!!)
            // Shows at most three names; with more, the count template adds the total. Example:
            // five people A to E shows "A,B,C" with 5.
            var name = StringBuilder()
            var i = 0
            for (user in executors) {
                name.append(user.showName).append(",")
                if (++i == 3) break
            }
            if (executors.size > 3) {
                binding.taskCreateExecutorLayout.setContent(getString(R.string.lib_task_task_user_count, name.substring(0, name.length - 1), executors.size))
            } else {
                binding.taskCreateExecutorLayout.setContent(name.substring(0, name.length - 1))
            }
        } else {
            binding.taskCreateExecutorLayout.setContent("")
        }
    }
    
    /**
     * Any checker switches the check toggle on and shows the related rows; none switches them off.
     * The current user appears as 'me'.
     */
    override fun onGetChecker(users: List<User>?, isAtAll: Boolean) {
        val name = StringBuilder()
        checkers.clear()
        if(isCheckerAtAll){
            binding.taskCreateCheckerLayout.setContent(resources.getString(R.string.lib_task_handover_all))
            return
        }
        if (!ListUtils.isEmpty(users)) {
            binding.llTaskCheckType.setBackgroundResource(R.drawable.bg_radius_8_14ff9900)
            binding.ivTaskCheckType.setBackgroundResource(R.drawable.bg_circle_ff9900)
            binding.tvTaskCheckType.setTextColor(ContextCompat.getColor(this, R.color.color_ff9900))
            // 设置最高显示权限和结束时间可见
            binding.taskCreateCheckerLayout.visibility = View.VISIBLE
            binding.llLimitRoleLayout.visibility = View.VISIBLE
            binding.llLimitCheckTime.visibility = View.VISIBLE
            checkers.addAll(users!!)
            var i = 0
            for (user in checkers) {
                if (user.id == getCachedUser().id){
                    name.append(getString(R.string.lib_task_summary_me)).append(",")
                } else {
                    name.append(user.showName).append(",")
                }
                if (++i == 3) break
            }
            if (checkers.size > 3) {
                binding.taskCreateCheckerLayout.setContent(getString(R.string.lib_task_task_user_count, name.substring(0, name.length - 1), checkers.size))
            }else {
                binding.taskCreateCheckerLayout.setContent(name.substring(0, name.length - 1))
            }
        } else {
            binding.llTaskCheckType.setBackgroundResource(R.drawable.bg_radius_8_f7f7f7)
            binding.ivTaskCheckType.setBackgroundResource(R.drawable.bg_circle_b2b2b2)
            binding.tvTaskCheckType.setTextColor(ContextCompat.getColor(this, R.color.color_B2B2B2))
            // 设置最高显示权限和结束时间隐藏
            binding.taskCreateCheckerLayout.visibility = View.GONE
            binding.llLimitRoleLayout.visibility = View.GONE
            binding.llLimitCheckTime.visibility = View.GONE
            // With checking off, the row text says there is no checker.
            if(selectedCheckType == 0){
                binding.taskCreateCheckerLayout.setContent(getString(R.string.lib_task_task_no_checker))
            }else {
                binding.taskCreateCheckerLayout.setContent("")
            }
        }
    }
    
    /**
     * Same name rules as for checkers; any cc person also shows the cc row and highlights its
     * toggle.
     */
    override fun onGetCcperson(users: List<User>?, isAtAll: Boolean) {
        val name = StringBuilder()
        ccPerson.clear()
        if(isCcPersonAtAll){
            binding.taskCreateCcPersonLayout.setContent(resources.getString(R.string.lib_task_handover_all))
            setCCPersonShow(true)
            return
        }
        if (!ListUtils.isEmpty(users)) {
            ccPerson.addAll(users!!)
            var i = 0
            for (user in ccPerson) {
                if (user.id == getCachedUser().id){
                    name.append(getString(R.string.lib_task_summary_me)).append(",")
                } else {
                    name.append(user.showName).append(",")
                }
                if(++i == 3) break
            }
            if (ccPerson.size > 3) {
                binding.taskCreateCcPersonLayout.setContent(getString(R.string.lib_task_task_user_count, name.substring(0, name.length - 1), ccPerson.size))
            }else {
                binding.taskCreateCcPersonLayout.setContent(name.substring(0, name.length - 1))
            }
            setCCPersonShow(true)
        } else {
            binding.taskCreateCcPersonLayout.setContent("")
            setCCPersonShow(false)
        }
    }
    
    /**
     * Same name rules for publishers; the row's text is what validate checks when publish
     * management is 1.
     */
    override fun onGetPublisher(users: List<User>?, isAtAll: Boolean) {
        val name = StringBuilder()
        publishers.clear()
        if(isPublisherAtAll){
            binding.taskPublishInspectorLayout.setContent(resources.getString(R.string.lib_task_handover_all))
            return
        }
        if (!ListUtils.isEmpty(users)) {
            publishers.addAll(users!!)
            var i = 0
            for (user in publishers) {
                if (user.id == getCachedUser().id){
                    name.append(getString(R.string.lib_task_summary_me)).append(",")
                } else {
                    name.append(user.showName).append(",")
                }
                if(++i == 3) break
            }
            if (publishers.size > 3) {
                binding.taskPublishInspectorLayout.setContent(getString(R.string.lib_task_task_user_count, name.substring(0, name.length - 1), publishers.size))
            }else {
                binding.taskPublishInspectorLayout.setContent(name.substring(0, name.length - 1))
            }
        } else {
            binding.taskPublishInspectorLayout.setContent("")
        }
    }


    /**
     * A null list leaves the dialog closed.
     */
    override fun onGetTaskLabel(data: List<TaskLabelModel>?) {
        data?.let {
            this.taskLabelList = it.toMutableList()
            showSelectLabelDialog()
        }
    }

    /**
     * Candidates go straight to the open relation dialog, if there is one.
     */
    override fun onGetAllTasks(data: List<TaskRelationModel>?) {
        relationTaskDialog?.setTaskList(data)
    }


    private fun showSelectLabelDialog() {
        if(ListUtils.isEmpty(allLabelDataList)){
            // 将TaskLabelModel列表转换为TaskSelectValueItemEntity列表并添加到allLabelDataList中
            var i = 0
            this.taskLabelList.forEach { taskLabelModel ->
                this.allLabelDataList.add(TaskSelectValueItemEntity(i++, taskLabelModel.labelName))
            }
        }

        // Multiple choice; confirm replaces the selection, writes the names joined by commas, and
        // hides the label row when nothing is left.
        labelSelectFragment = TaskValueSelectFragment(allLabelDataList, selectLabelList, null, "MULTIPLE", binding.taskCreateLabel.title ?: "", object : TaskValueSelectFragment.OnConfirmClickListener {
            override fun onConfirm(
                chooseAllList: MutableList<TaskSelectValueItemEntity>,
                mode : String
                ) {
                selectLabelList = chooseAllList.toMutableList()
                binding.taskCreateLabel.setContent(listToString(chooseAllList, ","))
                // 显示标签选择
                if(selectLabelList.isEmpty()){
                    binding.taskCreateLabel.visibility = View.GONE
                }else {
                    binding.taskCreateLabel.visibility = View.VISIBLE
                }
            }
        })

        if (labelSelectFragment?.isAdded == false){
            labelSelectFragment?.setListHeight(DeviceUtils.dp2px(this, 200))
            labelSelectFragment?.show(supportFragmentManager, "selectLabel")
        }
    }

    /**
     * The periodic option needs TASK_RECURRING_TEMPLATE_MANAGE_ADD. Type 0 shows full start and
     * end times; type 1 shows the date-only period and the daily window.
     */
    private fun showSelectTaskSourceDialog() {
        val allValueItemList = mutableListOf<TaskSelectValueItemEntity>()
        val selectValueItemList = mutableListOf<TaskSelectValueItemEntity>()
        allValueItemList.add(TaskSelectValueItemEntity(0, getString(R.string.lib_task_common_task)))
        if (LoginUtils.isPrivileges("TASK_RECURRING_TEMPLATE_MANAGE_ADD")) {
            allValueItemList.add(TaskSelectValueItemEntity(1, getString(R.string.lib_task_model_task)))
        }
        if (selectedTaskType == 0) {
            selectValueItemList.add(TaskSelectValueItemEntity(0, getString(R.string.lib_task_common_task)))
        } else {
            selectValueItemList.add(TaskSelectValueItemEntity(1, getString(R.string.lib_task_model_task)))
        }
        taskTypeSelectFragment = TaskValueSelectFragment(allValueItemList, selectValueItemList, null, "SINGLE",
            binding.taskCreateLooperLayout.title ?: "", object : TaskValueSelectFragment.OnConfirmClickListener {
                override fun onConfirm(chooseAllList: MutableList<TaskSelectValueItemEntity>, mode: String) {
                    val localSelectTypeId = chooseAllList[0].id
                    selectedTaskType = localSelectTypeId
                    binding.taskCreateLooperLayout.setContent(missionType[selectedTaskType])
                    when (localSelectTypeId) {
                        0 -> {
                            isCreateTemplate = false
                            binding.taskCreateLooperMissionLayout.visibility = View.GONE
                            binding.taskCreateStartTime.text = wrapText(startTimeStr)
                            binding.taskCreateEndTime.text = wrapText(endTimeStr)
                            binding.taskCreateTimeLength.text = DateChangeUtils.getDistanceTimeWithDay(this@TaskCreateActivity, "$startTimeStr:00", "$endTimeStr:00")
                        }

                        1 -> {
                            isCreateTemplate = true
                            binding.taskCreateLooperPeriodLayout.setContent(loopTitle[selectedDateType])
                            binding.taskCreateExecutorPeriodLayout.setContent("$lStartTime-$lEndTime")
                            binding.taskCreateLooperMissionLayout.visibility = View.VISIBLE
                            binding.taskCreateStartTime.text = wrapText(lStartDate)
                            binding.taskCreateEndTime.text = wrapText(lEndDate)
                            // A periodic duration runs from the start date at 00:00:00 to the end
                            // date at 24:00:00, so whole days count.
                            binding.taskCreateTimeLength.text = DateChangeUtils.getDistanceTimeWithDay(this@TaskCreateActivity, "$lStartDate 00:00:00", "$lEndDate 24:00:00")
                        }
                    }
                }
            })
        if (!taskTypeSelectFragment!!.isAdded) {
            taskTypeSelectFragment?.show(supportFragmentManager, "selectType")
        }
    }

    /**
     * 切换任务类型UI
     */
    private fun setTaskTypeUI() {
        when(mTaskType){
            // Normal types show checkers and either execution steps or a form, never both; a form
            // name on screen clears the steps.
            0, 3 -> {
                showExecuteDetailLayout(true)
                binding.taskCreateCheckerLayout.visibility = View.VISIBLE
                binding.llLimitCheckTime.visibility = View.VISIBLE
                binding.llLimitRoleLayout.visibility = View.VISIBLE
                binding.llTaskCheckType.setBackgroundResource(R.drawable.bg_radius_8_14ff9900)
                binding.ivTaskCheckType.setBackgroundResource(R.drawable.bg_circle_ff9900)
                binding.tvTaskCheckType.setTextColor(ContextCompat.getColor(this,R.color.color_ff9900))
                if(mExecutionDetailList.isNotEmpty()){
                    binding.taskExecutionDetail.visibility = View.VISIBLE
                    binding.ivAddForm.visibility = View.GONE
                    binding.taskCreateForm.visibility = View.GONE
                    selectedFormId = -1
                    selectedFormVersion = ""
                    selectedFormName = ""
                    if(questionLinkUrlList.isNotEmpty()){
                        binding.taskQuestionnaire.visibility = View.VISIBLE
                    }else{
                        binding.taskQuestionnaire.visibility = View.GONE
                    }
                }else{
                    if (VersionUtil.getInstance(this)?.isBigCaring == true){
                        binding.ivAddForm.visibility = View.GONE
                    }else{
                        binding.ivAddForm.visibility = View.VISIBLE
                    }
                    if (!binding.taskCreateForm.getContent().isNullOrEmpty()) {
                        binding.taskCreateForm.visibility = View.VISIBLE
                        binding.taskExecutionDetail.visibility = View.GONE
                        binding.taskExecutionDetail.setContent("")
                        mExecutionDetailList.clear()
                    }else{
                        binding.taskCreateForm.visibility = View.GONE
                        binding.taskExecutionDetail.visibility = View.VISIBLE
                    }
                    binding.taskQuestionnaire.visibility = View.GONE
                }
                setConfigData()
                setQuestionnaireUi()
                setRelationTaskUi()
            }
            // Read tasks switch off settings that need execution or checking, clear checkers,
            // forms and questionnaires, and turn strong reminder 2 into 1.
            1 -> {
                taskConfiguration.isConfigure = 0
                overdueExecutionTime = 0
                cannotSubmitAfterRejection = 0
                enableReject = 0
                if (strongReminderType == 2) strongReminderType = 1
                showExecuteDetailLayout(false)
                setExecutionDetail()
                setConfigData()
                setConfigRemindData()
                binding.llLimitRoleLayout.visibility = View.GONE
                binding.taskCreateCheckerLayout.visibility = View.GONE
                binding.llLimitCheckTime.visibility = View.GONE
                setSelectCheckAllRoleUI()
                checkers.clear()
                isCheckerAtAll = false
                binding.taskCreateCheckerLayout.setContent("")
                binding.llTaskCheckType.setBackgroundResource(R.drawable.bg_radius_8_f7f7f7)
                binding.ivTaskCheckType.setBackgroundResource(R.drawable.bg_circle_b2b2b2)
                binding.tvTaskCheckType.setTextColor(ContextCompat.getColor(this,R.color.color_B2B2B2))
                binding.ivAddForm.visibility = View.GONE
                binding.taskCreateForm.visibility = View.GONE
                selectedFormId = -1
                selectedFormVersion = ""
                selectedFormName = ""
                binding.taskQuestionnaire.visibility = View.GONE
                llQuestionnaire?.visibility = View.GONE
                questionLinkUrlList.clear()
                setQuestionnaireUi()
                setRelationTaskUi()
            }
            else -> {
                setQuestionnaireUi()
                setRelationTaskUi()
            }
        }

    }

    /**
     * 抽检 === 所有人检查 === 切换
     */
    private fun showOrHideCheck() {
        // The checker row's visibility is the current state; switching off sets check type 0 and
        // clears checkers and role limits.
        if (binding.taskCreateCheckerLayout.visibility == View.VISIBLE) {
            selectedCheckType = 0
            checkers.clear()
            isCheckerAtAll = false
            binding.llLimitRoleLayout.visibility = View.GONE
            binding.taskCreateCheckerLayout.visibility = View.GONE
            binding.llLimitCheckTime.visibility = View.GONE
            setSelectCheckAllRoleUI()
            setQuestionnaireUi()
            binding.llTaskCheckType.setBackgroundResource(R.drawable.bg_radius_8_f7f7f7)
            binding.ivTaskCheckType.setBackgroundResource(R.drawable.bg_circle_b2b2b2)
            binding.tvTaskCheckType.setTextColor(ContextCompat.getColor(this,R.color.color_B2B2B2))
        } else {
            selectedCheckType = 1
            binding.llTaskCheckType.setBackgroundResource(R.drawable.bg_radius_8_14ff9900)
            binding.ivTaskCheckType.setBackgroundResource(R.drawable.bg_circle_ff9900)
            binding.tvTaskCheckType.setTextColor(ContextCompat.getColor(this,R.color.color_ff9900))
            // Read tasks keep the rows hidden even when checking is switched on.
            if (mTaskType == 1){
                binding.llLimitRoleLayout.visibility = View.GONE
                binding.llLimitCheckTime.visibility = View.GONE
                binding.taskCreateCheckerLayout.visibility = View.GONE
                setSelectCheckAllRoleUI()
                checkers.clear()
                isCheckerAtAll = false
                binding.taskCreateCheckerLayout.setContent("")
            }else{
                binding.taskCreateCheckerLayout.visibility = View.VISIBLE
                binding.llLimitCheckTime.visibility = View.VISIBLE
                binding.taskCreateCheckerLayout.setContent("")
                binding.llLimitRoleLayout.visibility = View.VISIBLE
            }

            setQuestionnaireUi()
        }
    }

    /**
     * limitSelectionRange 1 narrows the picker; the result arrives in onGetChecker.
     */
    private fun showSelectCheckTypeDialog() {
        val limitRange: Boolean = taskConfiguration.limitSelectionRange == 1
        presenter?.getChecker(checkers, isCheckerAtAll, this, limitRange)
    }

    /**
     * Seeds the current mode and applies the chosen one. Switching to people with stores or roles
     * chosen, or to a store mode with people chosen, asks first; confirming clears the old
     * choices, cancelling puts the previous mode back in selectExecuteModeList.
     */
    private fun showSelectExecuteModeDialog() {
        selectExecuteModeList.clear()
        if(isDeptMode || isAssociateMode){
            if (isAssociateMode){
                selectExecuteModeList.add(associateMode!!)
            }else{
                selectExecuteModeList.add(storeMode)
            }
        }else {
            selectExecuteModeList.add(userMode)
        }
        executeModeSelectFragment = TaskValueSelectFragment(allExecuteModeList,selectExecuteModeList,null,
            "SINGLE",binding.taskCreateExecuteMode.title?:""
        , object : TaskValueSelectFragment.OnConfirmClickListener {
            override fun onConfirm(chooseAllList: MutableList<TaskSelectValueItemEntity>, mode: String) {
                when (chooseAllList[0].id) {
                    0 -> {
                        /**
                         * 选择后，是人员
                         */
                        if (ListUtils.isEmpty(executeStoresIds) && !isAtAllStore && ListUtils.isEmpty(curSelectRoleList)) {
                            isDeptMode = false
                            isAssociateMode = false
                            selectExecuteModeList = chooseAllList.toMutableList()
                            binding.taskCreateExecuteMode.setContent(selectExecuteModeList[0].name)
                            binding.taskCreateExecutorLayout.visibility = View.VISIBLE
                            binding.taskCreateRoleLayout.visibility = View.GONE
                            binding.taskCreateMemberLayout.visibility = View.GONE
                            binding.taskCreateExecuteStore.visibility = View.GONE
                            binding.taskCreateExecuteStoreRangeMode.visibility = View.GONE
                        }else{
                            if (selectUserDialog!=null){
                                /*如果已经弹出过，就不必再次new*/
                                selectUserDialog!!.show()
                            }else{
                                selectUserDialog = SweetAlertDialog(this@TaskCreateActivity)
                                selectUserDialog?.setTitleText(getString(R.string.lib_task_tip_cancel_header))
                                selectUserDialog?.setContentText(
                                    getString(
                                        R.string.lib_task_task_select_store_or_user_execute_tips,
                                        getString(R.string.lib_task_shop_report),
                                        getString(R.string.lib_task_shop_report)
                                    ))
                                selectUserDialog?.setConfirmClickListener {
                                    executeStoresIds.clear()
                                    executeStoresMap.clear()
                                    isAtAllStore = false
                                    binding.taskCreateExecuteStore.setContent("")
                                    /*还需将角色全体员工情况*/
                                    selectRoleList.clear()
                                    curSelectRoleList.clear()
                                    selectAllRole = false
                                    binding.taskCreateRoleLayout.setContent(getString(R.string.lib_task_infinite))
                                    /*确定后走原先逻辑*/
                                    isDeptMode = false
                                    isAssociateMode = false
                                    selectExecuteModeList = chooseAllList.toMutableList()
                                    binding.taskCreateExecuteMode.setContent(selectExecuteModeList[0].name)
                                    binding.taskCreateExecutorLayout.visibility = View.VISIBLE
                                    binding.taskCreateRoleLayout.visibility = View.GONE
                                    binding.taskCreateMemberLayout.visibility = View.GONE
                                    binding.taskCreateExecuteStore.visibility = View.GONE
                                    binding.taskCreateExecuteStoreRangeMode.visibility = View.GONE
                                    if (mExecutionDetailList.isNotEmpty()){
                                        binding.ivAddForm.visibility = View.GONE
                                        binding.taskCreateForm.visibility = View.GONE
                                    }else{
                                        if (VersionUtil.getInstance(this@TaskCreateActivity)?.isBigCaring == true) {
                                            binding.ivAddForm.visibility = View.GONE
                                        } else {
                                            binding.ivAddForm.visibility = View.VISIBLE
                                        }
                                    }
                                    selectUserDialog?.dismiss()
                                }
                                selectUserDialog?.setCancelClickListener {
                                    selectExecuteModeList.clear()
                                    selectExecuteModeList.add(storeMode)
                                    selectUserDialog?.dismiss()
                                }
                                selectUserDialog?.setCancelText(getString(R.string.cancel))
                                selectUserDialog?.show()
                            }
                        }
                        if (VersionUtil.getInstance(this@TaskCreateActivity)?.isBigCaring == true) {
                            binding.ivAddForm.visibility = View.GONE
                        } else {
                            binding.ivAddForm.visibility = View.VISIBLE
                        }
                    }
                    1 -> {
                        /**
                         * 原先是人员，选择后，是部门
                         * 前提，是人员的话，一定没有选择人员，选择后，会清空全部
                         */
                        if (ListUtils.isEmpty(executors) && !isExecutorAtAll) {
                            isDeptMode = true
                            isAssociateMode = false
                            selectExecuteModeList = chooseAllList.toMutableList()
                            binding.taskCreateExecuteMode.setContent(selectExecuteModeList[0].name)
                            /**
                             * 隐藏人员范围，显示执行门店
                             */
                            binding.taskCreateExecutorLayout.visibility = View.GONE
                            if (selectedRangeModeType == 0) {
                                binding.taskCreateRoleLayout.visibility = View.GONE
                                binding.taskCreateMemberLayout.visibility = View.GONE
                            } else if (selectedRangeModeType == 1) {
                                binding.taskCreateRoleLayout.visibility = View.VISIBLE
                            } else {
                                binding.taskCreateMemberLayout.visibility = View.VISIBLE
                            }
                            binding.taskCreateExecuteStore.visibility = View.VISIBLE
                            binding.taskCreateExecuteStoreRangeMode.visibility = View.VISIBLE
                            setSelectAllRoleUI()
                        }else{
                            if (selectStoreDialog!=null){
                                /*如果已经弹出过，就不必再次new*/
                                selectStoreDialog!!.show()
                            }else{
                                selectStoreDialog = SweetAlertDialog(this@TaskCreateActivity)
                                selectStoreDialog!!.setTitleText(getString(R.string.lib_task_tip_cancel_header))
                                selectStoreDialog!!.setContentText(

                                    getString(R.string.lib_task_task_select_store_or_user_execute_tips,
                                        getString(R.string.lib_task_member),
                                        getString(R.string.lib_task_member)))
                                selectStoreDialog!!.setConfirmClickListener {

                                    executors.clear()
                                    isExecutorAtAll = false
                                    binding.taskCreateExecutorLayout.setContent("")
                                    /*还需针对人员，删除所有选中的执行人*/
                                    isDeptMode = true
                                    isAssociateMode = false
                                    selectExecuteModeList = chooseAllList.toMutableList()
                                    binding.taskCreateExecuteMode.setContent(selectExecuteModeList[0].name)
                                    /**
                                     * 隐藏人员范围，显示执行门店
                                     */
                                    binding.taskCreateExecutorLayout.visibility = View.GONE
                                    if (selectedRangeModeType == 0) {
                                        binding.taskCreateRoleLayout.visibility = View.GONE
                                        binding.taskCreateMemberLayout.visibility = View.GONE
                                    } else if (selectedRangeModeType == 1) {
                                        binding.taskCreateRoleLayout.visibility = View.VISIBLE
                                    } else {
                                        binding.taskCreateMemberLayout.visibility = View.VISIBLE
                                    }
                                    binding.taskCreateExecuteStore.visibility = View.VISIBLE
                                    binding.taskCreateExecuteStoreRangeMode.visibility = View.VISIBLE
                                    setSelectAllRoleUI()
                                    selectStoreDialog!!.dismiss()


                                }
                                selectStoreDialog!!.setCancelClickListener {
                                    selectExecuteModeList.clear()
                                    selectExecuteModeList.add(userMode)
                                    selectStoreDialog!!.dismiss()

                                }
                                selectStoreDialog!!.setCancelText(getString(R.string.cancel))
                                selectStoreDialog!!.show()

                            }
                        }
                        //隐藏问卷表单
                        if (mExecutionDetailList.isNotEmpty()){
                            binding.ivAddForm.visibility = View.GONE
                            binding.taskCreateForm.visibility = View.GONE
                        }else{
                            if (VersionUtil.getInstance(this@TaskCreateActivity)?.isBigCaring == true) {
                                binding.ivAddForm.visibility = View.GONE
                            } else {
                                binding.ivAddForm.visibility = View.VISIBLE
                            }
                        }
                    }
                    // Associate mode shows the role row but no scope row, and it also drops forms
                    // and questionnaires.
                    2 -> {
                        /**
                         * 原先是人员，选择后，是部门(关联关系)
                         * 前提，是人员的话，一定没有选择人员，选择后，会清空全部
                         */
                        if (ListUtils.isEmpty(executors) && !isExecutorAtAll) {
                            isDeptMode = true
                            isAssociateMode = true
                            selectExecuteModeList = chooseAllList.toMutableList()
                            binding.taskCreateExecuteMode.setContent(selectExecuteModeList[0].name)
                            /**
                             * 隐藏人员范围，显示执行门店
                             */
                            binding.taskCreateExecutorLayout.visibility = View.GONE
                            binding.taskCreateRoleLayout.visibility = View.VISIBLE
                            binding.taskCreateExecuteStore.visibility = View.VISIBLE
                            binding.taskCreateExecuteStoreRangeMode.visibility = View.GONE
                            // 初始化选中指定角色
                            setSelectAllRoleUI()
                        }else{
                            if (selectStoreDialog!=null){
                                /*如果已经弹出过，就不必再次new*/
                                selectStoreDialog!!.show()
                            }else{
                                selectStoreDialog = SweetAlertDialog(this@TaskCreateActivity)
                                selectStoreDialog!!.setTitleText(getString(R.string.lib_task_tip_cancel_header))
                                selectStoreDialog!!.setContentText(

                                    getString(R.string.lib_task_task_select_store_or_user_execute_tips,
                                        getString(R.string.lib_task_member),
                                        getString(R.string.lib_task_member)))
                                selectStoreDialog!!.setConfirmClickListener {

                                    executors.clear()
                                    isExecutorAtAll = false
                                    binding.taskCreateExecutorLayout.setContent("")
                                    /*还需针对人员，删除所有选中的执行人*/
                                    isDeptMode = true
                                    isAssociateMode = true
                                    selectExecuteModeList = chooseAllList.toMutableList()
                                    binding.taskCreateExecuteMode.setContent(selectExecuteModeList[0].name)
                                    /**
                                     * 隐藏人员范围，显示执行门店
                                     */
                                    binding.taskCreateExecutorLayout.visibility = View.GONE
                                    binding.taskCreateRoleLayout.visibility = View.VISIBLE
                                    binding.taskCreateExecuteStore.visibility = View.VISIBLE
                                    binding.taskCreateExecuteStoreRangeMode.visibility = View.GONE
                                    // 初始化选中指定角色
                                    setSelectAllRoleUI()
                                    selectStoreDialog!!.dismiss()


                                }
                                selectStoreDialog!!.setCancelClickListener {
                                    selectExecuteModeList.clear()
                                    selectExecuteModeList.add(userMode)
                                    selectStoreDialog!!.dismiss()

                                }
                                selectStoreDialog!!.setCancelText(getString(R.string.cancel))
                                selectStoreDialog!!.show()

                            }
                        }
                        //隐藏问卷表单
                        binding.ivAddForm.visibility = View.GONE
                        binding.taskCreateForm.visibility = View.GONE
                        selectedFormId = -1
                        selectedFormVersion = ""
                        selectedFormName = ""
                        binding.taskQuestionnaire.setContent("")
                        llQuestionnaire?.visibility = View.GONE
                        questionLinkUrlList.clear()
                        binding.taskQuestionnaire.visibility = View.GONE
                        llQuestionnaire?.visibility = View.GONE
                        binding.taskExecutionDetail.visibility = View.VISIBLE

                    }
                }
            }

        })
        if (!executeModeSelectFragment!!.isAdded) {
            executeModeSelectFragment?.show(supportFragmentManager, "check_Type")
        }
    }

    /**
     * Scope 0 hides the role and member rows, 1 shows roles, 2 shows members.
     */
    private fun showSelectExecuteRangeModeDialog(){
        val dataList: MutableList<TaskSelectValueItemEntity> = java.util.ArrayList()
        val selectedDataList: MutableList<TaskSelectValueItemEntity> = java.util.ArrayList()
        dataList.add(TaskSelectValueItemEntity(0, getString(com.teldatro.libtask.R.string.lib_task_infinite)))
        dataList.add(TaskSelectValueItemEntity(1, getString(com.teldatro.libtask.R.string.lib_task_designated_role)))
        dataList.add(TaskSelectValueItemEntity(2, getString(com.teldatro.libtask.R.string.lib_task_designated_person)))

        when(selectedRangeModeType){
            0->{
                selectedDataList.add(TaskSelectValueItemEntity(0, getString(com.teldatro.libtask.R.string.lib_task_infinite)))
            }
            1->{
                selectedDataList.add(TaskSelectValueItemEntity(1, getString(com.teldatro.libtask.R.string.lib_task_designated_role)))
            }
            2->{
                selectedDataList.add(TaskSelectValueItemEntity(2, getString(com.teldatro.libtask.R.string.lib_task_designated_person)))
            }
            else->{

            }
        }

        executeStoreRangeModeFragment = TaskValueSelectFragment(dataList, selectedDataList, null, "SINGLE", binding.taskCreateExecuteStoreRangeMode.title ?: "", object : TaskValueSelectFragment.OnConfirmClickListener {
            override fun onConfirm(chooseAllList: MutableList<TaskSelectValueItemEntity>, mode: String) {
                selectedRangeModeType = chooseAllList[0].id
                binding.taskCreateExecuteStoreRangeMode.setContent(storeModeRangeTypeArray[selectedRangeModeType])
                when(chooseAllList[0].id){
                    0->{
                        // 无限制
                        binding.taskCreateRoleLayout.visibility = View.GONE
                        binding.taskCreateMemberLayout.visibility = View.GONE
                    }
                    1->{
                        // 指定岗位
                        binding.taskCreateRoleLayout.visibility = View.VISIBLE
                        binding.taskCreateMemberLayout.visibility = View.GONE
                    }
                    2->{
                        // 指定员工
                        binding.taskCreateRoleLayout.visibility = View.GONE
                        binding.taskCreateMemberLayout.visibility = View.VISIBLE
                    }
                    else->{

                    }
                }
            }
        })

        if (executeStoreRangeModeFragment!=null && !executeStoreRangeModeFragment!!.isAdded){
            executeStoreRangeModeFragment!!.show(supportFragmentManager, "range_mode")
        }

    }

    /**
     * 任务创建成功
     */
    override fun onCreatedTask(resultData: TaskModifyResultData?) {
        // Every result first closes the wait dialog, clears isUploading and posts ReLoadTaskEvent
        // so task lists can reload.
        closeDialog()
        isUploading = false
        EventBus.getDefault().post(ReLoadTaskEvent())
        // Edits return the saved id, times and whether the task was periodic to the caller; a null
        // result counts as failure and the screen stays open.
        if (isModify){
            if (resultData != null){
                CommonUtils.showToast(this, resources.getString(com.teldatro.libtask.R.string.lib_task_edit_success))
                var isPeriodTask = false
                taskDetailVo!!.isPeriod?.let {period->
                    if (period == 1){
                        isPeriodTask = true
                    }
                }
                val intent = Intent()
                intent.putExtra("INTENT_TASK_ID", resultData.id)
                intent.putExtra("INTENT_TASK_START_TIME", resultData.startTime)
                intent.putExtra("INTENT_TASK_END_TIME", resultData.endTime)
                intent.putExtra("INTENT_TASK_IS_PERIOD_TASK", isPeriodTask)
                setResult(Activity.RESULT_OK, intent)
                deleteTempFile()
                finish()
            }else{
                CommonUtils.showToast(this, resources.getString(com.teldatro.libtask.R.string.lib_task_handover_submit_fail))
            }
        }else{
            deleteTempFile()
            if (isForward){
                CommonUtils.showToast(this, resources.getString(com.teldatro.libtask.R.string.lib_task_task_forward_success))
                finish()
            }else{
                CommonUtils.showToast(this, resources.getString(com.teldatro.libtask.R.string.lib_task_handover_submit_success))
                if (isFromShopReport){
                    setResult(Activity.RESULT_OK)
                }
                // A finished draft is removed from local storage.
                if (isDraft){
                    EasyDataStore.putData(this, "task_" + cachedUser.id, "")
                    setResult(Activity.RESULT_OK)
                }
                finish()
            }
        }
    }

    /**
     * A saved draft removes temporary media and closes the screen with RESULT_OK.
     */
    override fun onSaveDraftSuccess() {
        closeDialog()
        isUploading = false
        deleteTempFile()
        CommonUtils.showToast(this, resources.getString(com.teldatro.libtask.R.string.lib_task_str_draft_save_success))
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Known server codes get specific messages; null or any other code falls through to the
     * generic failure message.
     */
    override fun onSaveDraftError(resultCode: String?) {
        closeDialog()
        isUploading = false
        resultCode?.let {
            when(resultCode){
                "INVALID_TIME_END_BEFORE_NOW" -> {
                    CommonUtils.showLongToast(this, resources.getString(com.teldatro.libtask.R.string.lib_task_task_create_time_end_before_now))
                    return
                }
                "INVALID_TIME_PARAMETER"->{
                    CommonUtils.showLongToast(this, resources.getString(com.teldatro.libtask.R.string.lib_task_task_create_time_exception))
                    return
                }
                "INVALID_TIME_MORE_THAN_ONE_YEAR"->{
                    CommonUtils.showLongToast(this, resources.getString(com.teldatro.libtask.R.string.lib_task_task_create_time_more_than_one_year))
                    return
                }
                "TASK_IS_DELETED" ->{
                    CommonUtils.showLongToast(this, resources.getString(com.teldatro.libtask.R.string.lib_task_task_is_delete))
                    return
                }
                "TASK_IS_CLOSED"->{
                    CommonUtils.showLongToast(this, resources.getString(com.teldatro.libtask.R.string.lib_task_task_is_close))
                    return
                }
                else->{}
            }
        }
        CommonUtils.showLongToast(this, resources.getString(com.teldatro.libtask.R.string.lib_task_handover_submit_fail))
    }

    /**
     * Same code mapping as for drafts, applied to create, edit and forward.
     */
    override fun onCreateError(resultCode: String?) {
        closeDialog()
        isUploading = false
        resultCode?.let {
           when(resultCode){
               "INVALID_TIME_END_BEFORE_NOW" -> {
                   CommonUtils.showLongToast(this, resources.getString(com.teldatro.libtask.R.string.lib_task_task_create_time_end_before_now))
                   return
               }
               "INVALID_TIME_PARAMETER"->{
                   CommonUtils.showLongToast(this, resources.getString(com.teldatro.libtask.R.string.lib_task_task_create_time_exception))
                   return
               }
               "INVALID_TIME_MORE_THAN_ONE_YEAR"->{
                   CommonUtils.showLongToast(this, resources.getString(com.teldatro.libtask.R.string.lib_task_task_create_time_more_than_one_year))
                   return
               }
               "TASK_IS_DELETED" ->{
                   CommonUtils.showLongToast(this, resources.getString(com.teldatro.libtask.R.string.lib_task_task_is_delete))
                   return
               }
               "TASK_IS_CLOSED"->{
                   CommonUtils.showLongToast(this, resources.getString(com.teldatro.libtask.R.string.lib_task_task_is_close))
                   return
               }
               else->{}
           }
        }
        CommonUtils.showLongToast(this, resources.getString(com.teldatro.libtask.R.string.lib_task_handover_submit_fail))
    }

    /**
     * 选择了新的循环周期条件
     */
    override fun onTimeSelect(ids: String?, type: Int?) {
        // Either part may be null, and only the parts present are applied before the sheet closes.
        ids?.let {
            selectedDateIds = it
        }
        type?.let {
            selectedDateType = it
            binding.taskCreateLooperPeriodLayout.setContent(loopTitle[selectedDateType])
        }
        bottomSheetDialog?.dismiss()
    }

    override fun onCancelSelect() {
        bottomSheetDialog!!.dismiss()
    }

    override fun onUnSelectLastItem() {
        CommonUtils.showToast(this, getString(com.teldatro.libtask.R.string.lib_task_task_create_period_select_one))
    }

    /**
     * 初始化配置弹窗
     */
    private fun initDialog() {
        // Built once; confirm rejects a start after the end, otherwise stores the window and shows
        // it as "start-end".
        if (mMaterialDialog == null) {
            mMaterialDialog = MaterialDialog(this)
            mMaterialDialog!!.setCancelable(true)
            mMaterialDialog?.setCanceledOnTouchOutside(true)
            mMaterialDialog?.setPositiveButton(com.teldatro.libtask.R.string.lib_task_commit) {
                if (selectStartEndTimeView!!.compareStartEndTimeGt()) {
                    ToastUtil.showToast(this@TaskCreateActivity, com.teldatro.libtask.R.string.lib_task_alarm_setting_right_validity_date)
                    return@setPositiveButton
                }
                lStartTime = selectStartEndTimeView!!.startTime
                lEndTime = selectStartEndTimeView!!.endTime
                binding.taskCreateExecutorPeriodLayout.setContent("$lStartTime-$lEndTime")
                mMaterialDialog!!.dismiss()
            }
        }
    }

    /**
     * 配置执行时段
     */
    private fun showSelectTimeDialog() {
        // The negative button is set again on each opening; the view carries the current window.
        if(selectStartEndTimeView == null){
            selectStartEndTimeView = SelectStartEndTimeView(this)
        }
        selectStartEndTimeView?.setLayoutTime(lStartTime, lEndTime)
        initDialog()
        mMaterialDialog?.setNegativeButton(com.teldatro.libtask.R.string.cancel) { mMaterialDialog!!.dismiss() }
        mMaterialDialog?.setView(selectStartEndTimeView!!)
        mMaterialDialog?.show()
    }

    /**
     * One-off values "yyyy-MM-dd HH:mm" become two lines, characters 5 to 9 (MM-dd) and from 11
     * (HH:mm). Periodic values "yyyy-MM-dd" lose their first five characters, leaving MM-dd. The
     * source must not be null.
     */
    private fun wrapText(source: String?):String{
        if (selectedTaskType == 0){
            val start = source!!.substring(5, 10)
            val end = source.substring(11, source.length)
            return (
                    """
                         $start
                         $end
                         """).trimIndent()
        }else{
            return source!!.substring(5)
        }
    }

    /**
     * Date-only picker for periodic templates; it opens only when both dates are set, and parse
     * errors are printed and ignored.
     */
    private fun showDialog() {
        try {
            val calendar = Calendar.getInstance()
            if (lStartDate != null && lEndDate != null) {
                // 开始日期与结束日期都已设置时才弹出日期选择
                val date: Date? = simpleDateFormat.parse(if (isStart) lStartDate else lEndDate)
                calendar.time = date!!
                val datePickerDialog = DatePickerDialog(this, { view, year, month, dayOfMonth ->
                    var text = "$year-"
                    // DatePicker months start at 0, so 1 is added, and values below 10 are
                    // zero-padded.
                    text += if (month + 1 < 10) {
                        "0" + (month + 1)
                    } else {
                        month+1
                    }
                    text += "-"
                    text += if (dayOfMonth < 10) {
                        "0$dayOfMonth"
                    } else {
                        dayOfMonth
                    }
                    if (isStart) {
                        lStartDate = text
                        binding.taskCreateStartTime.text = wrapText(text)
                    } else {
                        lEndDate = text
                        binding.taskCreateEndTime.text = wrapText(text)
                    }
                    binding.taskCreateTimeLength.text = DateChangeUtils.getDistanceTimeWithDay(this, "$lStartDate 00:00:00", "$lEndDate 24:00:00")

                }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DATE])
                if (isStart) {
                    // The start is bounded below by tomorrow for edits without
                    // updatedTaskDefaultClose, otherwise by now, and above by the end date; the
                    // end is bounded below by the start date.
                    datePickerDialog.datePicker.minDate = if (isModify && !updatedTaskDefaultClose){
                        Calendar.getInstance().apply {
                            add(Calendar.DATE, 1)
                        }.timeInMillis
                    }else
                        System.currentTimeMillis()
                    datePickerDialog.datePicker.maxDate = lEndDate?.let { simpleDateFormat.parse(it)?.time } ?: 0L
                } else {
                    datePickerDialog.datePicker.minDate = lStartDate?.let { simpleDateFormat.parse(it)?.time } ?: 0L
                }
                datePickerDialog.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    @SuppressLint("CheckResult")
    private fun createTask(isSubmit: Boolean) {
        if (validate(isSubmit)) {
            // needUploadData appends to these lists, so they are emptied before each attempt.
            actNetPicBos.clear()
            actNetAttachBos.clear()
            var hasLocalExecutePic = false
            if (!mExecutionDetailList.isEmpty()) {
                for (executeInfo in mExecutionDetailList) {
                    if (!ListUtils.isEmpty(executeInfo.localPics)) {
                        for (executeSubmitPicBo in executeInfo.localPics) {
                            if (!executeSubmitPicBo.isFromNet) {
                                hasLocalExecutePic = true
                                break
                            }
                        }
                    }
                }
            }
            // No grid items, no file rows and no local step pictures means there is nothing to
            // upload.
            if (ListUtils.isEmpty(binding.taskCreateGrid.imagePath)
                    && ListUtils.isEmpty(attachmentDisplayViews)
                    && !hasLocalExecutePic) {
                saveOrModifyOrForwardTask(null, isSubmit)
            } else {
                val picBoList = needUploadData
                if (picBoList.isNotEmpty()) {
                    initDataThread(picBoList, isSubmit)
                } else {
                    saveOrModifyOrForwardTask(null, isSubmit)
                }
            }
        } else {
            closeDialog()
        }

    }

    /**
     * Routes the request: forwards first; edits next, with periodic edits going through
     * createTemplate; then, for new tasks, a draft save, template creation or task save. picList
     * holds uploaded files or null.
     */
    fun saveOrModifyOrForwardTask(picList: List<OssFileModel>?, isSubmit: Boolean) {
        if (isForward) {
            presenter?.forwardTask(this, initUploadData(picList))
        } else if (isModify) {
            if (taskDetailVo?.isPeriod == 1) {
                //周期模板修改
                presenter?.createTemplate(this, initUploadData(picList))
            } else {
                presenter?.modifyTask(this, initUploadData(picList))
            }
        } else {
            // New tasks need both time strings before anything is sent.
            if (startTimeStr == null || endTimeStr == null) {
                CommonUtils.showToast(this, getString(com.teldatro.libtask.R.string.lib_task_network_exception))
                return
            }
            if (!isSubmit) {
                presenter?.saveDraft(this, initUploadData(picList), taskDraftId)
            } else {
                if (this.isCreateTemplate) {
                    presenter?.createTemplate(this, initUploadData(picList))
                } else {
                    presenter?.saveTask(this, initUploadData(picList), taskDraftId)
                }
            }
        }
    }


    /**
     * This getter has side effects: each call splits grid items into remote ones (added to
     * actNetPicBos) and local ones to upload, adds local step pictures tagged in extra2 with their
     * step's tag, and rebuilds attachmentBoList. Type 3 is a video (PicBo type 99, by url), 0 a
     * picture (by path), 4 a file with its name in extra.
     */
    private val needUploadData: List<OssFileModel>
        get() {
            val picBoList = ArrayList<OssFileModel>()
            val imageBeans = binding.taskCreateGrid.images
            if (!imageBeans.isEmpty()) {
                //添加需要上传的照片
                for (bo in imageBeans) {
                    if (bo.isFromNet) {
                        actNetPicBos.add(bo)
                    } else {
                        if (bo.type != null && bo.type == 99) {
                            picBoList.add(OssFileModel(3, bo.url).apply { sourcePath = bo.url })
                        } else if (!bo.isHasAddWaterMarkByTakePhoto) {
                            picBoList.add(OssFileModel(0, bo.path).apply { sourcePath = bo.path })
                        } else {
                            picBoList.add(OssFileModel(0, bo.path).apply { sourcePath = bo.path })
                        }
                    }
                }
            }
            val executeDataList = mExecutionDetailList
            if (!executeDataList.isEmpty()) {
                for (executeInfo in executeDataList) {
                    val executeDbs = executeInfo.localPics
                    if (!executeDbs.isEmpty()) {
                        for (executeSubmitPicBo in executeDbs) {
                            if (!executeSubmitPicBo.isFromNet) {
                                if (executeSubmitPicBo.type != null && executeSubmitPicBo.type == 99) {
                                    picBoList.add(OssFileModel(3, executeSubmitPicBo.url).apply { extra2 = executeInfo.tag })
                                } else if (!executeSubmitPicBo.isHasAddWaterMarkByTakePhoto) {
                                    picBoList.add(OssFileModel(0, if (StringUtils.isEmpty(executeSubmitPicBo.path)) executeSubmitPicBo.url else executeSubmitPicBo.path).apply { extra2 = executeInfo.tag })
                                } else {
                                    picBoList.add(OssFileModel(0, if (StringUtils.isEmpty(executeSubmitPicBo.path)) executeSubmitPicBo.url else executeSubmitPicBo.path).apply { extra2 = executeInfo.tag })
                                }
                            }
                        }
                    }

                }
            }
            attachmentBoList.clear()
            if (!attachmentDisplayViews.isEmpty()) {
                for (taskCreateSingleDisplayView in attachmentDisplayViews) {
                    // Remote files marked NET_RESOURCE are sent again from netAttachBos, matched
                    // by url.
                    if (taskCreateSingleDisplayView.attachmentBo.path == "NET_RESOURCE") {
                        for (netResourceBo in netAttachBos) {
                            if (netResourceBo.url == taskCreateSingleDisplayView.attachmentBo.url) {
                                actNetAttachBos.add(netResourceBo)
                            }
                        }
                    } else {
                        attachmentBoList.add(taskCreateSingleDisplayView.attachmentBo)
                    }
                }
                if (!ListUtils.isEmpty(attachmentBoList)) {
                    for (bo in attachmentBoList) {
                        picBoList.add(OssFileModel(4, bo.path).apply { extra = bo.name })
                    }
                }
            }
            return picBoList
        }


    /**
     * doSomeThingBeforeUpload runs on the IO scheduler, and its single result is handled on the
     * main thread.
     */
    @SuppressLint("CheckResult")
    private fun initDataThread(picBoList: List<OssFileModel>, isSubmit: Boolean) {
        tempMediaPathList.clear()
        Flowable.create<Boolean>({ e ->
            e.onNext(doSomeThingBeforeUpload())
        }, BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { aBoolean ->
                    if (aBoolean) {
                        // The dialog is closed before the OSS upload starts. TaskCreateOssResultDisposable
                        // receives isSubmit to pick between draft and submit afterwards.
                        closeDialog()
                        OssManager.with(this)
                                .setCompressVideo(false)
                                .setPicList(picBoList)
                                .setVideoGif(false)
                                .setNeedRemoveFileNameBlank(true)
                                .subscribe(TaskCreateOssResultDisposable(this@TaskCreateActivity, isSubmit))
                                .start()
                    } else {
                        // Preparation failed; the message shows and a retry is allowed.
                        isUploading = false
                        CommonUtils.showToast(this@TaskCreateActivity, getString(com.teldatro.libtask.R.string.lib_task_handover_submit_fail))
                    }
                }
    }



    /**
     * 删除 tempMediaPathList 中的临时文件
     */
    private fun deleteTempFile() {
        // Deletes only files in the app temp directory, compressed videos and merged files.
        for (mediaPath in tempMediaPathList) {
            if (!StringUtils.isEmpty(mediaPath)) {
                val contains = mediaPath.contains(Constants.Path.TEMP_DIR)
                val isMergeFile = mediaPath.contains("merge_")
                if (contains) {
                    File(mediaPath).delete()
                } else if (mediaPath.contains("compress_video")) {
                    File(mediaPath).delete()
                } else if (isMergeFile) {
                    File(mediaPath).delete()
                }
            }
        }
    }

    /**
     * Marks the upload as running and gives each grid item a tag made of the user id, an
     * underscore and System.nanoTime; any exception clears the flag and returns false.
     */
    private fun doSomeThingBeforeUpload(): Boolean {
        return try {
            isUploading = true
            if (!ListUtils.isEmpty(binding.taskCreateGrid.images)) {
                for (bo in binding.taskCreateGrid.images) {
                    bo.tag = cachedUser.id.toString() + "_" + System.nanoTime()
                }
            }
            true
        } catch (e: Exception) {
            TLog.e("", e.toString())
            isUploading = false
            false
        }
    }


    /**
     * 校验数据
     *
     * @param isSubmit 判断是否是提交，还是仅保存
     * @return 是否正确 true 正确 false 错误
     */
    private fun validate(isSubmit: Boolean): Boolean {
        // Draft saves skip validation.
        if (!isSubmit) return true
        if (StringUtils.isBlank(binding.etName.text.toString())) {
            CommonUtils.showToast(this, resources.getString(com.teldatro.libtask.R.string.lib_task_task_name_is_null))
            return false
        }
        // Normal tasks with checking on need a checker unless everyone was chosen.
        if (!this.isCheckerAtAll && mTaskType == 0 && selectedCheckType == 1) {
            if (ListUtils.isEmpty(checkers)) {
                CommonUtils.showToast(this, getString(com.teldatro.libtask.R.string.lib_task_handover_mission_checker_hint))
                return false
            }
        }
        // Without child tasks some executor target is needed: everyone, chosen people, all stores
        // or store ids.
        if (ListUtils.isEmpty(childTaskList)) {
            if (!this.isExecutorAtAll) {
                if (ListUtils.isEmpty(executors)) {
                    if (!this.isAtAllStore) {
                        if (ListUtils.isEmpty(executeStoresIds)) {
                            CommonUtils.showToast(this, getString(com.teldatro.libtask.R.string.lib_task_task_mission_executor_or_store_hint))
                            return false
                        }
                    }

                }
            }
        }

        // Limit of 5000 characters for plain text and for the text content of rich HTML.
        if (binding.etContent.text.length > 5000 || StringUtils.getTextContentFromHtml(richTextSource).length > 5000) {
            val maxLength = getString(com.teldatro.libtask.R.string.lib_task_task_create_content_max_length)
            val strMax = String.format(maxLength, 5000)
            CommonUtils.showToast(this, strMax)
            return false
        }

        if (childTaskList.isNotEmpty()) {
            for (child in childTaskList) {
                // Every child must lie within the parent period; a parse failure makes that bound
                // 0.
                if (child.startTime.toLong() < (startTimeStr?.let { sdf24.parse(it)?.time } ?: 0L) || child.endTime.toLong() > (endTimeStr?.let { sdf24.parse(it)?.time } ?: 0L)) {
                    CommonUtils.showToast(this, getString(com.teldatro.libtask.R.string.lib_task_task_child_error_time))
                    return false
                }
            }
        }

        // With publish management 1, new tasks need a publisher.
        if (taskConfiguration.publishManagement == 1 && !isModify && StringUtils.isBlank(binding.taskPublishInspectorLayout.content)) {
            CommonUtils.showToast(this, this.getString(com.teldatro.libtask.R.string.lib_task_str_task_publish_inspector_tips))
            return false
        }

        // Associate mode needs at least one execution step.
        if (isAssociateMode) {
            if (mExecutionDetailList.isEmpty()) {
                CommonUtils.showToast(this, this.getString(com.teldatro.libtask.R.string.lib_task_str_synergy_task_execution_detail_can_not_empty))
                return false
            }
        }
        return true
    }

    // 上传数据
    private fun initUploadData(picBoList: List<OssFileModel>?): TaskVo {
        // Fills one TaskVo from fields and views. picBoList carries uploaded files with url set,
        // or null. It also writes settings back into taskDetailVo's extend objects and negates
        // start reminder types in place.
        val taskVo = TaskVo().apply {
            creatorId = cachedUser.id
            enterpriseId = cachedUser.groupId?.toInt() ?: 0
            taskName = binding.etName.text.toString()
            // 处理质检人
            if (!StringUtils.isBlank(binding.taskCreateCheckerLayout.content)) {
                if (isCheckerAtAll) {
                    isAtAllz = 1
                } else {
                    inspectorIds = this@TaskCreateActivity.getInspectorIds()
                }
            }

            // 质检部门及岗位
            if (!curSelectCheckRoleList.isEmpty() && !selectCheckAllRole) {
                val list = mutableListOf<TaskDeptRoleInfo>()
                curSelectCheckRoleList.forEach {
                    list.add(TaskDeptRoleInfo().apply {
                        objectId = it.id
                        objectName = it.name ?: ""
                        objectType = 1
                    })
                }
                inspectorFilters = list
            }

            // 处理抄送人
            if (!StringUtils.isBlank(binding.taskCreateCcPersonLayout.content)) {
                if (isCcPersonAtAll) {
                    isAtAllc = 1
                } else {
                    ccpersonIds = getCcPersonIds()
                }
            }

            // 开启发布管理时的发布审核人
            if (taskConfiguration.publishManagement == 1 && !StringUtils.isBlank(binding.taskPublishInspectorLayout.content)) {
                publishInspectorIds = this@TaskCreateActivity.getPublishInspectorIds()
            }

            taskType = mTaskType

            // 处理表单是否开启
            if (selectedFormId == -1) {
                if (isCreateTemplate) {
                    if (taskDetailVo?.templateExtend != null) {
                       this@TaskCreateActivity.taskDetailVo?.templateExtend?.enableContentRequire = taskDescriptionRequired
                       this@TaskCreateActivity.taskDetailVo?.templateExtend?.enableInspectionContent = inspectionDescriptionRequired
                       this@TaskCreateActivity.taskDetailVo?.templateExtend?.enableInapplicableComment = enableInapplicableComment
                       templateExtend = this@TaskCreateActivity.taskDetailVo?.templateExtend
                    } else {
                        templateExtend = TaskTemplateExtend(
                           0,
                            null,
                            null,
                            null,
                            enableContentRequire = taskDescriptionRequired,
                            enableInspectionContent = inspectionDescriptionRequired,
                            enableInapplicableComment = enableInapplicableComment
                        )
                    }
                }else {
                    if (taskDetailVo?.taskExtendInfo != null) {
                       this@TaskCreateActivity.taskDetailVo?.taskExtendInfo?.enableContentRequire = taskDescriptionRequired
                       this@TaskCreateActivity.taskDetailVo?.taskExtendInfo?.enableInspectionContent = inspectionDescriptionRequired
                       this@TaskCreateActivity.taskDetailVo?.taskExtendInfo?.enableInapplicableComment = enableInapplicableComment
                       taskExtendInfo = this@TaskCreateActivity.taskDetailVo?.taskExtendInfo
                    } else {
                        taskExtendInfo = TaskExtendInfo(
                           0,
                            null,
                            null,
                            null,
                            enableContentRequire = taskDescriptionRequired,
                            enableInspectionContent = inspectionDescriptionRequired,
                            enableInapplicableComment = enableInapplicableComment
                        )
                    }
                }
            } else {
               if (isCreateTemplate) {
                  templateExtend = TaskTemplateExtend(
                       taskDetailVo?.templateExtend?.id ?: 0,
                       this@TaskCreateActivity.selectedFormId,
                       this@TaskCreateActivity.selectedFormVersion,
                       this@TaskCreateActivity.selectedFormName
                   )
               } else {
                  taskExtendInfo = TaskExtendInfo(
                       taskDetailVo?.taskExtendInfo?.id ?: 0,
                       this@TaskCreateActivity.selectedFormId,
                       this@TaskCreateActivity.selectedFormVersion,
                       this@TaskCreateActivity.selectedFormName
                   )
               }
            }

            // Periodic: date-only start and end, with the window padded to ':00' and ':59'.
            // One-off: "HH:mm" padded the same way, so an end of 17:30 is sent as 17:30:59.
            if (selectedTaskType == 1) {//周期任务
                isPeriod = 1
                periodType = selectedDateType
                periodContent = selectedDateIds
                dayStartTime = "$lStartTime:00"
                dayEndTime = "$lEndTime:59"
                startTime = lStartDate.toString()
                endTime = lEndDate.toString()
            } else {
                isPeriod = 0
                startTime = "$startTimeStr:00"
                endTime = "$endTimeStr:59"
            }

            // Label ids are found by name: selected 'A' and 'B' with ids 3 and 8 give "3,8".
            if (!selectLabelList.isEmpty()) {
                val builder = StringBuilder()
                selectLabelList.forEach { selectModel ->
                    for (labelModel in taskLabelList) {
                        if (labelModel.labelName == selectModel.name) {
                            builder.append(labelModel.id).append(",")
                            break
                        }
                    }
                }
                lableId = builder.subSequence(0, builder.length - 1).toString()
            }

            // Rich mode sends the HTML body and its plain text; plain mode sends an empty rich
            // remark.
            if (isRichMode) {
                richRemark = StringUtils.getBodyContentFromHtml(richTextSource)
                remark = StringUtils.getTextContentFromHtml(richTextSource)
            } else {
                richRemark = ""
                remark = if (!StringUtils.isBlank(binding.etContent.text.toString())) {
                    binding.etContent.text.toString()
                } else {
                    ""
                }
            }

            val taskAttachList = mutableListOf<TaskAttach>()
            val attachmentVoList = mutableListOf<AttachmentVo>()

            val uploadStepInfoList = mutableListOf<TaskExecuteInfo>()
            // Steps are copied with sort set to their list index and only their remote picture
            // URLs; uploaded step pictures are added below by tag.
            mExecutionDetailList.forEachIndexed { index, taskExecuteInfo ->
                val uploadStepInfo = TaskExecuteInfo().also {
                    it.id = taskExecuteInfo.id
                    it.sort = index
                    it.remark = taskExecuteInfo.remark
                    it.richRemark = taskExecuteInfo.richRemark
                    it.tag = taskExecuteInfo.tag
                    it.attachLimit = taskExecuteInfo.attachLimit
                    it.attachMaxLimit = taskExecuteInfo.attachMaxLimit
                    it.notifyType = taskExecuteInfo.notifyType
                    it.pointInTimes = taskExecuteInfo.pointInTimes
                    it.appointNotifyTimes = taskExecuteInfo.appointNotifyTimes
                    it.needReturnContent = taskExecuteInfo.needReturnContent
                }

                if (taskExecuteInfo.localPics.isNotEmpty()) {
                    taskExecuteInfo.localPics.forEach {
                        if (it.isFromNet) {
                            uploadStepInfo.urlList.add(it.url)
                        }
                    }
                }

                uploadStepInfoList.add(uploadStepInfo)
            }

            // Uploaded files without extra2 belong to the task: type 4 becomes an AttachmentVo
            // with spaces removed from the name, others a TaskAttach. Files with extra2 go to the
            // step whose tag matches.
            if (!ListUtils.isEmpty(picBoList)) {
                picBoList!!.forEach { picBo ->
                    if(StringUtils.isEmpty(picBo.extra2)) {
                        if (picBo.type != 4) {
                            taskAttachList.add(TaskAttach(picBo))
                        } else {
                            val fileName = picBo.extra.replace(" ", "")
                            attachmentVoList.add(AttachmentVo(fileName, picBo.url))
                        }
                    } else {
                        uploadStepInfoList.forEach { step ->
                            if (step.tag == picBo.extra2) {
                                step.urlList.add(picBo.url)
                            }
                        }
                    }
                }
            }

            // When editing, source steps missing from the new list by id are sent with deleted 1.
            // Example: source steps 10, 11 and 12 with 10 and 12 kept sends 11 as deleted.
            if (isModify) {
                if (!ListUtils.isEmpty(taskDetailVo!!.executionDetails)) {
                    val deleteStepInfoList = mutableListOf<TaskExecuteInfo>()
                    taskDetailVo!!.executionDetails.forEach {
                        var isDeleted = true
                        uploadStepInfoList.forEach { stepInfo ->
                            if (stepInfo.id != null) {
                                if (stepInfo.id == it.id) {
                                    isDeleted = false
                                    return@forEach
                                }
                            }
                        }

                        if (isDeleted) {
                            deleteStepInfoList.add(TaskExecuteInfo().also { step ->
                                step.id = it.id
                                step.deleted = 1
                                step.remark = it.remark
                                step.richRemark = it.richRemark
                                step.urlList = it.urlList
                            })
                        }
                    }
                    uploadStepInfoList.addAll(deleteStepInfoList)
                }
            }

            // Remote items still in the form are sent by URL next to new uploads.
            if (actNetPicBos.isNotEmpty()) { //判断是否是从网络拿下来的附件
                actNetPicBos.forEach {
                    taskAttachList.add(TaskAttach(it))
                }
            }

            if (actNetAttachBos.isNotEmpty()) { //判断是否是从网络拿下来的附件
                actNetAttachBos.forEach {
                    attachmentVoList.add(AttachmentVo(it.fileName, it.url))
                }
            }

            if (taskAttachList.isNotEmpty()) {
                taskAttach = taskAttachList
            }

            if (attachmentVoList.isNotEmpty()) {
                attachments = attachmentVoList
            }

            // isExecutionDetail is 1 when any step is not deleted, else 0.
            if (!ListUtils.isEmpty(uploadStepInfoList)) {
                isExecutionDetail = 0
                uploadStepInfoList.forEach {
                    if (it.deleted == 0) {
                        isExecutionDetail = 1
                        return@forEach
                    }
                }
                enableDetailComment = this@TaskCreateActivity.enableDetailComment
                executionDetails = arrayListOf()
                executionDetails.addAll(uploadStepInfoList)
            } else {
                isExecutionDetail = 0
            }

            // With steps, task-level attachment limits are 0 and 100 and not-applicable follows
            // the setting; without steps, not-applicable is off.
            if (!ListUtils.isEmpty(mExecutionDetailList)) {
                attachLimit = 0
                attachMaxLimit = 100
                enableInapplicable = this@TaskCreateActivity.enableInapplicable
            } else {
                attachLimit = atLeastPicCount
                attachMaxLimit = this@TaskCreateActivity.attachMaxLimit
                enableInapplicable = 0
            }

            // With no people chosen, store and associate modes send isStoreMode (2 associate, 1
            // store) and taskDeps. Scope 1 sends role filters, reusing a source filter's id when
            // the role was already there; scope 2 sends each store's selected member ids. Roles
            // and unrestricted use executorSelectType 4, members use 7.
            if (this@TaskCreateActivity.executors.isEmpty() && !isExecutorAtAll) { //没有选择执行人，判断是否为部门操作
                if (isDeptMode || isAssociateMode) {
                    isStoreMode = if (isAssociateMode) 2 else 1
                    taskDeps = executeStoresIds
                    if (selectedRangeModeType == 1) {
                        if (!curSelectRoleList.isEmpty() && !selectAllRole) {
                            val selectFilters = mutableListOf<TaskDeptRoleInfo>()
                            curSelectRoleList.forEach role@{
                                if (taskDetailVo?.executorsFilters == null) {
                                    taskDetailVo?.executorsFilters = ArrayList()
                                }
                                taskDetailVo?.executorsFilters?.forEach { filter ->
                                    if (filter.objectId == it.id) {
                                        selectFilters.add(TaskDeptRoleInfo().apply {
                                            id = taskDetailVo?.executorsFilters?.find { model ->
                                                model.objectId == it.id
                                            }?.id
                                            objectId = it.id
                                            objectName = it.name ?: ""
                                            objectType = 1
                                        })
                                        return@role
                                    }
                                }
                                selectFilters.add(TaskDeptRoleInfo().apply {
                                    objectId = it.id
                                    objectName = it.name ?: ""
                                    objectType = 1
                                })
                            }
                            executorsFilters = selectFilters
                            executorSelectType = 4
                        } else {
                            executorsFilters = arrayListOf()
                            executorSelectType = 4
                        }
                        // 全部门店@
                        if (isAtAllStore) {
                            groupId = cachedUser.groupId?.toInt() ?: 0
                        }
                    } else if (selectedRangeModeType == 2) {
                        executorSelectType = 7
                        selectDepExecutors = storeMemberList.map { TaskStoreMemberModel().apply {
                            objectId = it.storeId
                            executors = it.storeMembers.filter { model->model.isSelected }.map { it.id }
                        } }
                    } else {
                        executorSelectType = 4
                    }
                }
            } else {
                // People mode sends either the everyone flag or the executor ids.
                if (isExecutorAtAll) {
                    isAtAll = 1
                } else {
                    executors = this@TaskCreateActivity.getExecutorIds()
                }
            }

            when (mCurrentImportance) {
                0 -> importance = 0
                1 -> importance = 1
                2 -> importance = 2
            }

            // Remind types 4 and 5 convert their displayed time from sdfShow to sdfUpload; other
            // types send an empty time; entries that fail parsing are skipped.
            if (remindTimeList.isNotEmpty()) {
                val uploadTimeList = mutableListOf<TaskRemindTimeVo>()
                remindTimeList.forEach {
                    try {
                        if (it.type == 4 || it.type == 5) {
                            val date = sdfShow.parse(it.time)
                            val formatTime = date?.let { t -> sdfUpload.format(t) }
                            uploadTimeList.add(TaskRemindTimeVo(formatTime, it.type))
                        } else {
                            uploadTimeList.add(TaskRemindTimeVo("", it.type))
                        }
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
                taskNotifies = uploadTimeList
            }

            if (isFromShopReport) {
                storeReportId = paperModel!!.paperId
                isStoreReport = 1
            }

            // Periodic edits send the id as updateTaskId; other edits send it as taskId.
            if (isModify) {
                if (taskDetailVo?.isPeriod != null && taskDetailVo?.isPeriod == 1) {
                    updateTaskId = taskDetailVo?.id
                } else {
                    taskId = taskDetailVo?.id
                }
            }

            // Children inherit creator, enterprise, period, importance and checker settings;
            // "everyone" children drop their user lists, others send user ids.
            if (childTaskList.isNotEmpty()) {
                childTaskList.forEach {
                    if (it.isAtAll != null && it.isAtAll == 1) {
                        it.executorsUser?.clear()
                    } else {
                        it.executors = it.executorsUser.mapNotNull { model -> model.id }
                    }
                    it.creatorId = creatorId
                    it.enterpriseId = enterpriseId
                    it.isPeriod = isPeriod
                    it.importance = importance
                    // 处理质检人
                    if (!StringUtils.isBlank(binding.taskCreateCheckerLayout.content)) {
                        if (isCheckerAtAll) {
                            it.isAtAllz = 1
                        } else {
                            it.inspectorIds = inspectorIds
                        }
                    }
                }
                subTasks = childTaskList
            }

            if (linkUrlList.isNotEmpty()) {
                taskUrls = linkUrlList
            }

            // The first questionnaire link is sent as thirdPartyId with type 2.
            if (questionLinkUrlList.isNotEmpty() && !StringUtils.isEmpty(questionLinkUrlList[0])) {
                thirdPartyId = questionLinkUrlList[0]
                thirdPartyType = 2
            }

            // Forwards carry the source id and its original start and end in sdfUpload format.
            if (isForward) {
                sourceTaskId = taskDetailVo?.id
                sourceStartTime = sdfUpload.format(taskDetailVo?.startTime?.toLong())
                sourceEndTime = sdfUpload.format(taskDetailVo?.endTime?.toLong())
            }

            // Templates send selections as TaskSelectUser lists with taskRoleType 1 for executors,
            // 2 for inspectors and 3 for cc; a store's state is 2 when its openStatus is 2, else
            // 1. The cut-off goes as a duration and unit.
            if (isCreateTemplate) {
                if (taskDetailVo?.isPeriod != null && taskDetailVo?.isPeriod == 1) {
                    sourceTaskId = taskDetailVo?.id
                }
                if (isDeptMode) {
                    taskDeps = executeStoresIds
                    selectExecutors = executeStoresInfoList.map {
                        TaskSelectUser().apply {
                            objectId = it.id
                            objectName = it.name
                            state = if (it.openStatus != null && it.openStatus == 2) 2 else 1
                            taskRoleType = 1
                        } }
                    when {
                        isAssociateMode -> executorSelectType = 4
                        selectedRangeModeType == 1 || selectedRangeModeType == 0 -> {
                            executorSelectType = 4
                        }
                        selectedRangeModeType == 2 -> {
                            executorSelectType = 7
                            selectDepExecutors = storeMemberList.map { TaskStoreMemberModel().apply {
                                objectId = it.storeId
                                objectName = it.storeName
                                executorsFilters = it.storeMembers.filter {model->model.isSelected }.map { TaskStoreMemberFiltersModel().apply {
                                    objectId = it.id
                                    objectName = it.name
                                } }
                            } }
                        }
                    }
                } else {
                    executorSelectType = 1
                    selectExecutors = this@TaskCreateActivity.executors.map { TaskSelectUser().apply {
                        objectId = it.id
                        objectName = it.showName
                        taskRoleType = 1
                    } }
                }
                selectInspectors = checkers.map { TaskSelectUser().apply {
                    objectId = it.id
                    objectName = it.showName
                    taskRoleType = 2
                } }
                ccSelectType = 1
                selectCcpersons = ccPerson.map { TaskSelectUser().apply {
                    objectId = it.id
                    objectName = it.showName
                    taskRoleType = 3
                } }
                if (taskConfiguration.openTimeLimitInspection == 0) {
                    overdueInspectionType = 0
                } else {
                    overdueInspectionType = checkCutOffAudit
                }
                timeLimitInspectionDuration = checkCutOffTimeNum
                timeLimitInspectionType = checkCutOffTimeUnit
            } else {
                // Tasks send an absolute inspection deadline: the end time with ':59', or that
                // plus the cut-off. Example: 2 units of code 3 adds 172,800,000 ms, two days.
                if (taskConfiguration.openTimeLimitInspection == 0) {
                    overdueInspectionType = 0
                } else {
                    overdueInspectionType = checkCutOffAudit
                }
                timeLimitInspectionTime = if (checkCutOffType == 0) {
                    "$endTimeStr:59"
                } else {
                    val timeInterval = when (checkCutOffTimeUnit) {
                        1 -> checkCutOffTimeNum * 60 * 1000L
                        2 -> checkCutOffTimeNum * 60 * 60 * 1000L
                        else -> checkCutOffTimeNum * 60 * 60 * 1000L * 24
                    }
                    TimeUtil.stampToDate("yyyy-MM-dd HH:mm:ss", TimeUtil.getTime("yyyy-MM-dd HH:mm:ss", "$endTimeStr:59") + timeInterval)
                }
            }
            inspectorSelectType = selectedCheckType
            isConfigure = taskConfiguration.isConfigure
            cannotOverdueExecution = taskConfiguration.cannotOverdueExecution
            overdueTaskDefaultClose = taskConfiguration.overdueTaskDefaultClose
            cannotSubmitAfterRejection = this@TaskCreateActivity.cannotSubmitAfterRejection
            // Rejection, comment, visibility and coin settings go into whichever extend applies,
            // creating one with limitType 1 when none was built above.
            if (isCreateTemplate) {
                if (templateExtend == null) {
                    templateExtend = TaskTemplateExtend(taskDetailVo?.templateExtend?.id
                        ?: 0, null, null, null, limitType = 1)
                }
                templateExtend.regressesCountLimit = this@TaskCreateActivity.rejectTimes
                templateExtend.cannotSubmitAfterRejection = this@TaskCreateActivity.cannotSubmitAfterRejection
                templateExtend.disableComment = this@TaskCreateActivity.disableComment
                templateExtend.enableInspectionContent = this@TaskCreateActivity.inspectionDescriptionRequired
                templateExtend.prohibitDragProgressBar = this@TaskCreateActivity.prohibitDragProgressBar
                templateExtend.goldTopLimit = this@TaskCreateActivity.goldTopLimit
                templateExtend.goldTopNum = this@TaskCreateActivity.goldTopNum
                templateExtend.visible = this@TaskCreateActivity.executorVisible
                // Distance settings are sent only in store mode, and storeExecuteDistance must
                // then be an integer string.
                if (isDeptMode && null != this@TaskCreateActivity.storeExecuteDistance){
                    templateExtend.storeExecuteDistance = this@TaskCreateActivity.storeExecuteDistance!!.toInt()
                    templateExtend.storeExecuteLimitWeb = this@TaskCreateActivity.storeExecuteLimitWeb
                }
            } else {
                if (taskExtendInfo == null) {
                    taskExtendInfo = TaskExtendInfo(taskDetailVo?.taskExtendInfo?.id ?: 0, null, null, null, limitType = 1)
                }
                taskExtendInfo.regressesCountLimit = this@TaskCreateActivity.rejectTimes
                taskExtendInfo.cannotSubmitAfterRejection = this@TaskCreateActivity.cannotSubmitAfterRejection
                taskExtendInfo.disableComment = this@TaskCreateActivity.disableComment
                taskExtendInfo.enableInspectionContent = this@TaskCreateActivity.inspectionDescriptionRequired
                taskExtendInfo.visible = this@TaskCreateActivity.executorVisible
                taskExtendInfo.prohibitDragProgressBar = this@TaskCreateActivity.prohibitDragProgressBar
                taskExtendInfo.goldTopLimit = this@TaskCreateActivity.goldTopLimit
                taskExtendInfo.goldTopNum = this@TaskCreateActivity.goldTopNum
                if (isDeptMode && null != this@TaskCreateActivity.storeExecuteDistance){
                    taskExtendInfo.storeExecuteDistance = this@TaskCreateActivity.storeExecuteDistance!!.toInt()
                    taskExtendInfo.storeExecuteLimitWeb = this@TaskCreateActivity.storeExecuteLimitWeb
                }
            }

            overdueExecutionTime = this@TaskCreateActivity.overdueExecutionTime
            strongReminderType = this@TaskCreateActivity.strongReminderType

            // 计划开始时间
            if (!ListUtils.isEmpty(transStartNotifyTimeList) && selectedTaskType == 0) {
                transStartNotifyTimeList.forEach {
                    if (it.notifyType > 0) it.notifyType = -it.notifyType
                }
                startOfNotifies = transStartNotifyTimeList.toList()
            }

           // 开始后
            if (!ListUtils.isEmpty(transAfterStartNotifyTimeList) && selectedTaskType == 0) {
                afterStartNotifies = transAfterStartNotifyTimeList.toList()
            }

            // 截止前
            if (!ListUtils.isEmpty(transBeforeDeadlineNotifyTimeList) && selectedTaskType == 0) {
                appointorNotifies = transBeforeDeadlineNotifyTimeList.toList()
            }

            // 提醒
            if (!ListUtils.isEmpty(transNotifyTimeList)) {
                notifies = transNotifyTimeList.toList()
            }

            // 质检提醒
            if (!ListUtils.isEmpty(transUnInspectorNotifyTimeList)) {
                inspectorNotifies = transUnInspectorNotifyTimeList.toList()
            }

            // 抄送提醒
            if (!ListUtils.isEmpty(transCcList)) {
                ccNotifies = transCcList.toList()
            }

            // 未执行提醒
            expireNotify = expireNotifyBean

            // 未质检提醒
            expireUnInspectedNotify = expireUnInspectedNotifyBean

            enableReject = this@TaskCreateActivity.enableReject

            // With configuration off, task and step attachment limits reset to 0 and 100.
            if (isConfigure == 0) {
                attachLimit = 0
                attachMaxLimit = 100
                if (!ListUtils.isEmpty(executionDetails)) {
                    executionDetails.forEach {
                        it.attachLimit = 0
                        it.attachMaxLimit = 100
                    }
                }
            }

            attachmentLimit = requireUploadAttachment

            //taskRelations
            if (relationTaskList.isNotEmpty()) {
                // Relations go to templateRelations for templates and taskRelations otherwise.
                if (isCreateTemplate) {
                    templateRelations = relationTaskList
                } else {
                    taskRelations = relationTaskList
                }
            }
        }
        return taskVo
    }

    // 执行人ids
    private fun getExecutorIds(): List<Int> {
        // Users without an id are skipped; the other id helpers below follow the same rule.
        return mutableListOf<Int>().apply {
            executors.forEach {
                it.id?.let { id -> this.add(id) }
            }
        }
    }

    // 检查人ids
    private fun getInspectorIds(): List<Int> {
        return mutableListOf<Int>().apply {
            checkers.forEach {
                it.id?.let { id -> this.add(id) }
            }
        }
    }

    // 抄送人ids
    private fun getCcPersonIds(): List<Int> {
        return mutableListOf<Int>().apply {
            ccPerson.forEach {
                it.id?.let { id -> this.add(id) }
            }
        }
    }

    private fun getPublishInspectorIds(): List<Int> {
        return mutableListOf<Int>().apply {
            publishers.forEach {
                it.id?.let { id -> this.add(id) }
            }
        }
    }

    /**
     * Lets a scrollable etContent scroll inside the page by stopping the parent from intercepting
     * touches until the finger lifts; returning false keeps normal touch handling.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (v == binding.etContent && this.canVerticalScroll(binding.etContent)) {
            v.parent.requestDisallowInterceptTouchEvent(true)
            if (event.action == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
        }

        return false
    }

    /**
     * Example: text 500 px tall in a 300 px area gives a difference of 200; at scrollY 0 the test
     * 0 < 199 is true, so the box can scroll.
     */
    private fun canVerticalScroll(editText: EditText?): Boolean {
        val scrollY = editText!!.scrollY
        val scrollRange = editText.layout.height
        val scrollExtent = editText.height - editText.compoundPaddingTop - editText.compoundPaddingBottom
        val scrollDifference = scrollRange - scrollExtent

        return scrollDifference != 0 && (scrollY > 0 || scrollY < scrollDifference - 1)
    }

    /**
     * Click entry for the form rows, dispatched by view identity after a 600 ms debounce.
     */
    fun onItemClick(view: View) {
        if (CommonUtils.isFastRepeatClick(600)) {
            return
        }

        // 按点击的视图分发
        when (view) {
            binding.taskCreateLooperLayout -> {
                if (isModify || isCopy) {
                    // 当前为编辑或复制状态下，重复性不能修改
                    ToastUtil.showShortToast(mContext, getString(R.string.lib_task_task_cannot_modify_task_source))
                    return
                }
                // 当前为新增状态，可以点击选择重复性
                showSelectTaskSourceDialog()

            }

            // Toggles the period sheet, refreshing the picker's selection before showing it.
            binding.taskCreateLooperPeriodLayout -> {
                // 重复时间范围
                if (bottomSheetDialog!!.isShowing) {
                    bottomSheetDialog!!.dismiss()
                } else {
                    timePeriodPicker!!.setSelectedIds(selectedDateIds,selectedDateType)
                    bottomSheetDialog!!.show()
                }
            }

            binding.taskCreateLabel -> {
                // 任务标签
            }

            // Edits with checking off cannot change checkers; other edits go straight to the
            // presenter, while new tasks go through showSelectCheckTypeDialog.
            binding.taskCreateCheckerLayout -> {
                // 检查人
                if (isModify) {
                    // 检查类型为0时不能修改检查人
                    if (selectedCheckType == 0) {
                        ToastUtil.showToast(this, getString(R.string.lib_task_task_can_not_modify,""))
                        return
                    }
                    // 其他检查类型可以修改检查人
                    presenter?.getChecker(checkers,isCheckerAtAll,this,
                        taskConfiguration.limitSelectionRange == 1)
                    return
                }
                // 新建任务可以修改检查人
                showSelectCheckTypeDialog()

            }

            binding.taskCreateExecutorPeriodLayout -> {
                // 执行时间段
                showSelectTimeDialog()
            }

            // The executor picker gets the current selection and everyone flag; the result returns
            // through onGetExecutor.
            binding.taskCreateExecutorLayout -> {
                // 执行人
                presenter?.getExecutor(executors,isExecutorAtAll,this,
                    taskConfiguration.limitSelectionRange == 1)
            }

            binding.taskCreateCcPersonLayout -> {
                // 抄送人
                presenter?.getCcperson(ccPerson,isCcPersonAtAll,this,
                    taskConfiguration.limitSelectionRange == 1)
            }

            // The store picker gets the current map; the choice returns as a
            // MultipleStoreChooseEvent.
            binding.taskCreateExecuteStore -> {
                // 执行门店
                presenter?.getExecuteStore(executeStoresMap,isAtAllStore,this)
            }

            binding.taskCreateImportance -> {
                // 优先级
                showSelectImportanceDialog(mCurrentImportance)
            }
            binding.taskPublishInspectorLayout -> {
                //任务发布人
                if (isModify) {
                    // 修改任务任务发布人不能修改
                    ToastUtil.showToast(this, getString(R.string.lib_task_task_can_not_modify,binding.taskPublishInspectorLayout.getTitle()))
                    return
                }
                // 新建任务可以修改任务发布人
                if (taskConfiguration.publishManagement == 1){
                    presenter?.getPublisher(publishers,isPublisherAtAll,this,
                        taskConfiguration.limitSelectionRange == 1)
                }
            }

            // Members need stores first. The dialog gets deep copies, so changes apply only when
            // onGetStoreMember hands a list back; if any store is partly selected the row shows
            // the first selected member and the count, otherwise 'all'.
            binding.taskCreateMemberLayout -> {
                // 成员
                if (storeMemberList.isEmpty()) {
                    ToastUtil.showShortToast(this,getString(R.string.lib_task_select_store))
                    return
                }
                storeRangeModeMemberSelectDialog = StoreMemberBottomDialog(this,object : StoreMemberBottomDialog.IStoreMemberListener{
                    override fun onGetStoreMember(modelList: MutableList<StoreSelectModel>) {
                        storeMemberList = modelList
                        for (model in storeMemberList) {
                            if (!model.isSelectAll) {
                                // 存在未全选的门店时显示第一个选中成员及选中人数
                                val selectData = storeMemberList.flatMap { it.storeMembers }.filter { it.isSelected }
                                binding.taskCreateMemberLayout.setContent(getString(R.string.lib_task_member_select_hint,
                                    selectData.first().name, selectData.size))
                                return
                            }
                        }
                        binding.taskCreateMemberLayout.setContent(getString(R.string.lib_task_all))
                    }

                })
                val copyList = storeMemberList.map { it.deepCopy() }
                storeRangeModeMemberSelectDialog?.updateStoreMemberList(copyList.toMutableList())
                storeRangeModeMemberSelectDialog?.show()
            }

            binding.taskCreateExecuteStoreRangeMode -> {
                // 门店执行范围
                if (isModify) {
                    // 修改任务门店执行范围不能修改
                    ToastUtil.showToast(this, getString(R.string.lib_task_task_can_not_modify,binding.taskCreateExecuteStoreRangeMode.getTitle()))
                    return
                }
                // 选择门店执行范围
                showSelectExecuteRangeModeDialog()
            }

            binding.taskCreateExecuteMode -> {
                // 执行模式
                if (isModify) {
                    // 修改任务执行模式不能修改
                    ToastUtil.showToast(this, getString(R.string.lib_task_task_can_not_modify,binding.taskCreateExecuteMode.getTitle()))
                    return
                }
                // 选择执行模式
                showSelectExecuteModeDialog()
            }

            // Store-mode roles can change even when editing; other edits are blocked. Roles load
            // once, then the dialog opens with isStore true.
            binding.taskCreateRoleLayout -> {
                // 选择角色
                if (isDeptMode) {
                    // 部门模式下可以修改角色
                } else {
                    if (isModify) {
                        // 修改任务对象（即执行人模式）不能修改
                        ToastUtil.showToast(this, getString(R.string.lib_task_task_can_not_modify,binding.taskCreateRoleLayout.getTitle()))
                        return
                    }
                }
                if (!ListUtils.isEmpty(allRoleList)) {
                    showSelectRoleDialog(true)
                } else {
                    // 需要角色进行展示
                    startDialog(getString(R.string.lib_task_waiting))
                    presenter?.getRoleList(this,true)

                }
            }
        }
    }

    /**
     * Applies the importance chosen in the bottom sheet and closes it.
     */
    override fun onImportanceItemClick(position: Int, model: TaskImportanceModel) {
        binding.taskCreateImportance.setContentWithIcon(this,model!!.textId,model.resId,model.textColorId)
        mCurrentImportance = position
        importanceBsDialog!!.dismiss()
    }

    override fun onCancel() {
        if (importanceBsDialog != null) {
            importanceBsDialog!!.dismiss()
        }
    }



    /**
     * 将List<TaskSelectValueItemEntity>转String
     * 拼接，以separator为分隔符
     */
    fun listToString(list: List<TaskSelectValueItemEntity>, separator: String): String {
        // Example: names A and B with separator '、' give "A、B"; only the last character is
        // removed, so the separator must be a single character.
        val stringBuilder = StringBuilder()
        for (i in list.indices) {
            stringBuilder.append(list[i].name).append(separator)
        }
        if (list.isEmpty()) {
            return ""
        }
        return stringBuilder.toString().substring(0, stringBuilder.toString().length - 1)
    }

    /**
     * Adds a local file row when the file exists and is not already listed; its size is kept for
     * validateUploadData.
     */
    private fun configFile(path: String?) {
        if (path == null) return
        try {
            val bo = HandoverBookAttachmentBo()
            //获取文件类型
            val type = MimeUtils.getAttrType(path)
            val file = File(path)
            if (file.exists()) {
                if(!hasSelected(path)){
                    bo.path = path
                    bo.attaType = type
                    bo.name = file.name
                    bo.type = "1"
                    bo.size = file.length()
                    val singleAttachmentView =
                        TaskCreateSingleDisplayView(
                            this,
                            bo,
                            attachmentTypes.indexOf(type).let { if (it >= 0) attachmentImageResources!!.getResourceId(it, 0) else R.drawable.file_icon_other },
                            attachmentClickedListener,
                            true,
                            -1
                        )
                    singleAttachmentView.canDelete = true
                    attachmentDisplayViews.add(singleAttachmentView)
                    binding.llAttachment.addView(singleAttachmentView)
                    binding.llAttachment.visibility = View.VISIBLE

                }else{
                    CommonUtils.showToast(
                        this,
                        getString(R.string.lib_task_handover_file_has_selected)
                    )
                }
            }
        } catch (e: Exception) {
            CommonUtils.showToast(
                this,
                getString(R.string.lib_task_handover_file_exception)
            )
        }
    }

    /**
     * Duplicates are detected by path.
     */
    private fun hasSelected(path: String):Boolean{
        for (item in attachmentDisplayViews){
            if(item.attachmentBo.path == path){
                return true
            }
        }
        return false
    }

    /**
     * Sums row sizes in bytes; 104857600 is 100 × 1024 × 1024.
     */
    private fun validateUploadData():Boolean{
        var size = 0.00F

        attachmentDisplayViews.forEach { item->
            size += item.attachmentBo.size
        }

        // 附件总大小不能超过100MB
        if(size > 104857600F){
            CommonUtils.showToast(
                this,
                getString(R.string.lib_task_handover_attachment_oversize_count_mb, 100)
            )
            return false
        }

        return true
    }

    /**
     * Applies stores chosen in the organisation picker.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MultipleStoreChooseEvent) {
        if (event.type === "ORGANIZATION"){
            setDeptData(event.names.toString(),event.ids.toString(),event.selectShopInfoList)
        }

    }

    /**
     * Empty names leave the stores unchanged. Example: names "A,B" show the store-count text with
     * 'A' and 2; ids "S_5,S_9" lose the S_ prefix, in any letter case, and fill the map and list
     * with 5 and 9. Members are then fetched for the chosen stores.
     */
    private fun setDeptData(names: String, ids: String, shopList: List<SimpleShopInfo>) {
        if (!StringUtils.isEmpty(names)) {
            executeStoresInfoList.clear()
            executeStoresInfoList.addAll(shopList)
            isDeptMode = true
            isAtAllStore = false
            val nameArr = names.split(",").toMutableList()
            val showName = if (nameArr.size == 1) {
                nameArr[0]
            } else {
                getString(R.string.lib_task_task_store_count, nameArr[0], nameArr.size)
            }
            binding.taskCreateExecuteStore.setContent(showName)
            if (!StringUtils.isEmpty(ids)) {
                val idsArr = ids.replace("S_","",true).split(",").toMutableList()
                executeStoresMap.clear()
                executeStoresIds.clear()
                idsArr.forEach {
                    val id = it.toInt()
                    executeStoresMap[id] = id
                    executeStoresIds.add(id)
                }
            }
            // 根据选中的门店重新获取人员列表
            startDialog(getString(R.string.lib_task_waiting))
            presenter?.getUserListByStore(this,executeStoresInfoList)

        }
    }

    /**
     * Hiding also clears the steps and the step comment flag.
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

    // 任务配置获取成功
    override fun onGetTaskConfiguration(config: TaskConfiguration) {
        // Closes the wait dialog. In edit-type modes the source task's configure flag, media
        // limits and overdue switches override the configuration before getConfigSuccessAndInit
        // fills the form.
        closeDialog()
        taskConfiguration = config
        configIsVisible = config.isVisible

        // 如果不是编辑和template跳转的，filed沿用接口，如果是这2个的，filed沿用任务详情回显
        if ((isModify || isForward || isCopy || isDraft)) {
            taskDetailVo?.let { taskDetail ->
                //是否启用配置
                taskConfiguration.isConfigure = taskDetail.isConfigure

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

    private fun destroyLocation() {
        LocationUtils.destroyAMapLocation(this)
    }

    /**
     * Resolves the shop name for watermarks. A known name stops location; report events are
     * ignored; a missing location stores an empty name. Otherwise nearby shops are requested and
     * the first one's name is saved under PREF_KEY_TASK_STR, and any failure stores an empty name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LocationChangeEvent) {

        if (!StringUtils.isEmpty(shopName)) {
            destroyLocation()
            return
        }
        if (event.isForReport == true) return
        val target = event.defLocation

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
                        shopName = mShopList[0].name
                    } else {
                        CommonUtils.showToast(
                            mContext, getString(R.string.lib_task_water_error_no_shop)
                        )
                    }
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
     * A server error also clears isUploading so the user can retry.
     */
    override fun onServerError() {
        closeDialog()
        isUploading = false
        ToastUtil.showToast(this, getString(R.string.lib_task_service_error))
    }

    // 角色列表
    override fun getRoleList(roleList: MutableList<UserRoleBean>, isStore: Boolean) {
        closeDialog()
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
        // Opens the multi-select role sheet with the store or checker roles already chosen. A
        // select-all button appears for checker roles, and for store roles only when creating in
        // associate mode.
        var typeCode: String
        if (roleSelectFragment != null && roleSelectFragment?.isAdded == true) {
            return
        }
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
            allRoleList, selectRoleList, null, typeCode, title, TaskCreateSelectRoleListener(isStore, this)
        )
        roleSelectFragment?.setListHeight(DeviceUtils.dp2px(this, 200))
        //角色可以多选
        roleSelectFragment?.setSelectType(1)

        if (!isStore || (!isModify && isAssociateMode && isDeptMode)) {
            roleSelectFragment!!.setShowAllBtn(TaskCreateSelectAllListener(isStore, this))
        }
        if (!roleSelectFragment!!.isAdded) roleSelectFragment!!.show(supportFragmentManager, "select_role")
    }

    /**
     * No store role limit; associate mode shows the unrestricted label, other modes an empty row.
     */
    internal fun setSelectAllRoleUI() {
        selectAllRole = true
        curSelectRoleList.clear()
        binding.taskCreateRoleLayout.content = if (isDeptMode && isAssociateMode) getString(R.string.lib_task_infinite)
        else
            ""
    }

    /**
     * No checker role limit; the names row hides and the unrestricted label shows.
     */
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
        // Returns false when the draft dialog was shown.
        return !checkNeedDraft()
    }

    // 是否需要保存为草稿
    private fun checkNeedDraft(): Boolean {
        // Returns true when it shows the exit dialog. Forward, copy, template and edit modes never
        // prompt. A new task prompts only when it differs from the blank state: name, text, rich
        // text, media, executors, cc, stores, files, links, steps, a form, or checkers other than
        // the current user alone.
        if (!isForward && !isCopy && !isCreateTemplate) {
            // 1.内容为空或只有@自己
            // 2.修改编辑任务点击返回
            if ((StringUtils.isEmpty(binding.etName.text) && StringUtils.isEmpty(binding.etContent.text) && StringUtils.isEmpty(
                    richTextSource
                ) && ListUtils.isEmpty(binding.taskCreateGrid.images) && (checkers.size == 1 && checkers[0].id == cachedUser.id) && ListUtils.isEmpty(
                    executors
                ) && ListUtils.isEmpty(ccPerson) && ListUtils.isEmpty(executeStoresIds) && ListUtils.isEmpty(
                    attachmentDisplayViews
                ) && ListUtils.isEmpty(linkUrlList) && ListUtils.isEmpty(mExecutionDetailList) && selectedFormId == -1) || isModify
            ) {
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
        // Exit clears the local draft; the other button saves a draft through submitTask(false).
        twoButton.setOnItemClick(object : BottomOperationDialog.ICallBack {
            override fun onConfirm() {
                // 立即退出，清空当前用户的任务草稿
                EasyDataStore.putData(this@TaskCreateActivity, PREF_KEY_TASK + cachedUser.id, "");
                finish()
            }

            override fun onCancel() {
                submitTask(false)
            }
        })
        twoButton.show(supportFragmentManager, "save_dialog")
        return true
    }

    /**
     * Switching to rich mode empties etContent; switching to plain mode empties the HTML and
     * reloads the web view.
     */
    private fun changeTextEditMode() {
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
            richTextSource = ""
            setRichText()
        }
    }

    /**
     * The HTML loads with no base URL, as UTF-8 text/html.
     */
    private fun setRichText() {
        //设置内容长超出WebView自动换行
        val htmlData = STYLE_SHEET_HTML + richTextSource
        binding.webRichText.loadDataWithBaseURL(
            null, htmlData, "text/html; charset=UTF-8", null, null
        )
    }

    /**
     * Location updates stop when the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        destroyLocation()
    }

    /**
     * Rebuilds the reminder chips: executor reminders, not executed, un-inspected, cc, and the two
     * overdue objects when any of their recipients are set.
     */
    private fun setConfigRemindData() {
        val remindList = ArrayList<String>()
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

    /**
     * Rebuilds the configuration chips from local fields, sets the publisher row from
     * publishManagement and rebuilds the execution mode list.
     */
    private fun setConfigData() {
        val configStringList: MutableList<String> = mutableListOf()
        // A selected form forces the minimum media count to 1 and, below, the attachment
        // requirement to "0".
        if (selectedFormId == -1) {
            if (taskConfiguration.isConfigure == 1) {
                configStringList.add(getString(R.string.lib_task_task_pic_video_must_upload))
                if (mExecutionDetailList.isEmpty()) {
                    configStringList.add(
                        getString(
                            R.string.lib_task_task_pic_video_upload_count_message,
                            if (atLeastPicCount > 0) getString(R.string.lib_task_task_limit) else getString(
                                R.string.lib_task_task_not_limit
                            )
                        )
                    )
                }

            }
        } else {
            atLeastPicCount = 1
        }

        if (taskDescriptionRequired == 1) {
            configStringList.add(getString(R.string.lib_task_str_task_description_required))
        }

        if (inspectionDescriptionRequired  == 1) {
            configStringList.add(getString(R.string.lib_task_str_inspection_description_required))
        }

        if (taskConfiguration.cannotOverdueExecution == 1) {
            configStringList.add(getString(R.string.lib_task_task_forbid_expired_execute))

            if (overdueExecutionTime > 0) {
                configStringList.add(getString(R.string.lib_task_task_expired_can_execute))
            }
        }

        if (taskConfiguration.overdueTaskDefaultClose == 1) {
            configStringList.add(getString(R.string.lib_task_task_expired_task_auto_stop))
        }

        if (cannotSubmitAfterRejection == 1) {
            configStringList.add(getString(R.string.lib_task_task_refused_cannot_submit_again))
        }

        if (strongReminderType > 0) {
            configStringList.add(getString(R.string.lib_task_handover_force_remind))
        }

        if (enableInapplicable == 1) {
            configStringList.add(getString(R.string.lib_task_task_allow_select_not_suitable))
        }
        if (enableReject == 1) {
            configStringList.add(getString(R.string.lib_task_task_allow_executor_reject))
        }

        if (selectedFormId == -1) {
            if (requireUploadAttachment != "0") {
                configStringList.add(getString(R.string.lib_task_str_require_upload_attachment))
            }
        } else {
            requireUploadAttachment = "0"
        }

        if (disableComment == 1) {
            configStringList.add(getString(R.string.lib_task_str_forbid_comment))
        }

        if ((executorVisible == 1) || (configIsVisible == "1")) {
            configStringList.add(getString(R.string.lib_task_str_executor_visible))
        }
        if (isDeptMode) {
            if (storeExecuteDistance != null && storeExecuteDistance != "0") {
                configStringList.add(getString(R.string.lib_task_str_need_in_store_range_unit_submit, storeExecuteDistance))
            }
        }

        if (prohibitDragProgressBar == 1) {
            configStringList.add(getString(R.string.lib_task_str_video_progress_drag_enable))
        }

        if (goldTopLimit == 1) {
            configStringList.add(getString(R.string.lib_task_task_coin_get_config))
        }

        binding.flowLayoutConfig.removeAllViews()

        if (configStringList.isEmpty()) {
            binding.flowLayoutConfig.visibility = View.GONE
        } else {
            binding.flowLayoutConfig.visibility = View.VISIBLE
            configStringList.forEach { content ->
                val textView = TextView(this)
                val marginLayoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams
                        .WRAP_CONTENT, LinearLayout.LayoutParams
                        .WRAP_CONTENT
                )
                marginLayoutParams.setMargins(10, 10, 10, 10)
                textView.layoutParams = marginLayoutParams
                textView.setBackgroundResource(R.drawable.shape_rect_round_r4_f7f7f7)
                textView.text = content
                textView.setTextColor(ContextCompat.getColor(this, R.color.color_7F7F7F))
                textView.textSize = 11f
                textView.setPadding(15, 7, 15, 7)
                textView.gravity = Gravity.CENTER
                binding.flowLayoutConfig.addView(textView)
            }
        }

        // 1 lets the user pick publishers; 2 shows them read-only after fetching them through
        // getSubSelectUsersByKey; other values hide the row.
        when (taskConfiguration.publishManagement) {
            1 -> {
                binding.taskPublishInspectorLayout.visibility = View.VISIBLE
                binding.taskPublishInspectorLayout.isClickable = true
            }

            2 -> {
                binding.taskPublishInspectorLayout.visibility = View.VISIBLE
                binding.taskPublishInspectorLayout.isClickable = false
                presenter?.getSubSelectUsersByKey(this)
            }

            else -> {
                binding.taskPublishInspectorLayout.visibility = View.GONE
                binding.taskPublishInspectorLayout.isClickable = false
            }

        }



        // Result: read tasks offer people and store modes, and other tasks add associate mode only
        // when no form is selected.
        if (mTaskType == 1) {
            allExecuteModeList.clear()
            if (LoginUtils.isPrivileges("TASK_CREATE_PERSONNEL")) {
                allExecuteModeList.add(userMode)
            }
            if (LoginUtils.isPrivileges("TASK_CREATE_STORE")) {
                //门店模式
                allExecuteModeList.add(storeMode)
            }
            return
        }
        allExecuteModeList.clear()
        if (LoginUtils.isPrivileges("TASK_CREATE_PERSONNEL")) {
            allExecuteModeList.add(userMode)
        }
        if (LoginUtils.isPrivileges("TASK_CREATE_STORE")) {
            //门店模式
            allExecuteModeList.add(storeMode)
        }
        allExecuteModeList.add(associateMode!!)
        if (selectedFormId == -1) {
            allExecuteModeList.clear()
            if (LoginUtils.isPrivileges("TASK_CREATE_PERSONNEL")) {
                allExecuteModeList.add(userMode)
            }
            if (LoginUtils.isPrivileges("TASK_CREATE_STORE")) {
                //门店模式
                allExecuteModeList.add(storeMode)
            }
            allExecuteModeList.add(associateMode!!)
        } else {
            allExecuteModeList.clear()
            if (LoginUtils.isPrivileges("TASK_CREATE_PERSONNEL")) {
                allExecuteModeList.add(userMode)
            }
            if (LoginUtils.isPrivileges("TASK_CREATE_STORE")) {
                //门店模式
                allExecuteModeList.add(storeMode)
            }
        }

    }

    /**
     * Forms are stored and the source task's form is ticked if there is one.
     */
    override fun onGetFormListSuccess(list: MutableList<TaskFormModel>) {
        taskFormList = list
        setDefaultFormList()

    }

    override fun onGetFormListError(errorMsg: String?) {
        ToastUtil.showToast(this, errorMsg)
    }

    /**
     * setDefault runs with the loaded draft; the draft's attachment requirement then replaces the
     * intent value.
     */
    override fun onGetDraftSuccess(data: TaskDetailVo?, draftId: Int) {
        taskDetailVo = data
        taskDraftId = draftId
        setDefault()
        requireUploadAttachment = data?.attachmentLimit ?: "0"
    }

    /**
     * Publisher names are joined with commas and the trailing one is removed.
     */
    override fun getSubSelectUsersByKey(list: MutableList<TaskPublisherUserModel>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        var showNames = ""
        list.forEach {
            showNames += "${it.showName}" + ","
        }
        binding.taskPublishInspectorLayout.setContent(showNames.substring(0, showNames.length - 1))
    }

    override fun getSubSelectUsersByKeyError(errorMsg: String?) {
        ToastUtil.showToast(this, errorMsg)
    }

    override fun onGetDraftError(errorMsg: String?) {
        ToastUtil.showToast(this, errorMsg)
    }

    /**
     * Marks selected members. With the source task's selectDepExecutors, a store whose filters
     * list ids selects only those, a store without ids selects all; without that data everyone is
     * selected. Example: store 5 with filters 1 and 3 and members 1, 2 and 3 selects 1 and 3, so
     * isSelectAll is false.
     */
    override fun getUserListByStoreSuccess(
        isSuccess: Boolean, storeMember: List<StoreSelectModel>?
    ) {
        closeDialog()
        if (isSuccess && storeMember != null) {
            val execModelMap = taskDetailVo?.selectDepExecutors?.associate {
                val set = it.executorsFilters.mapTo(LinkedHashSet()) { filter -> filter.objectId }
                it.objectId to set
            }
            if (execModelMap != null) {
                storeMember.forEach { store ->
                    val selectedUserIds = execModelMap[store.storeId] ?: setOf()
                    store.storeMembers.forEach { user ->
                        if (selectedUserIds.isNotEmpty()) {
                            user.isSelected = (user.id in selectedUserIds)
                        } else {
                            user.isSelected = true
                        }
                    }
                    store.isSelectAll = store.storeMembers.all { it.isSelected }
                }
            } else {
                storeMember.forEach { store ->
                    store.isSelectAll = true
                    store.storeMembers.forEach { it.isSelected = true }
                }
            }
            storeMemberList = storeMember.toMutableList()
            // The row shows the first selected member and the count when any store is partly
            // selected, otherwise 'all'.
            for (store in storeMemberList) {
                if (!store.isSelectAll) {
                    val storeMembers = storeMemberList.flatMap { it.storeMembers }
                        .filter { it.isSelected }
                    binding.taskCreateMemberLayout.setContent(
                        getString(
                            R.string.lib_task_member_select_hint,
                            storeMembers.first().name,
                            storeMembers.size
                        )
                    )
                    return
                }
            }
            binding.taskCreateMemberLayout.setContent(getString(R.string.lib_task_all))
        }
    }

    override fun onNetConnected(type: NetUtils.NetType?) {
    }


    override fun onNetDisconnected() {}

    override fun shouldFitSystemWindows(): Boolean = false

    override fun provideContentViewId(): Int = -1

    override fun dealClickAction(v: View) {
    }

    /**
     * Types 5, 6 and 7 are minutes, hours and days; any other type means at the start, 0. Example:
     * 30 with type 5 gives 1,800,000 ms.
     */
    private fun getAfterStartNotifyOffsetMillis(afterStartNotifyOffset: Int, afterStartNotifyOffsetType: Int): Long {
        return when (afterStartNotifyOffsetType) {
            5 -> {
                // 分钟
                afterStartNotifyOffset * 60 * 1000L
            }

            6 -> {
                // 小时
                afterStartNotifyOffset * 3600 * 1000L
            }

            7 -> {
                // 天
                afterStartNotifyOffset * 86400 * 1000L
            }

            else -> {
                //开始时间
                0L
            }


        }
    }


    override fun onUpdateTime(time: String?) {}

}
