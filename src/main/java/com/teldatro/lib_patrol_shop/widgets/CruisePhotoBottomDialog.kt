/*
 * Drives a bottom-sheet form in which the user records the result of one inspection item: the
 * score option, photos and videos, a typed or quick-phrase description, rectification settings and
 * copy recipients. setData first clears the previous item through reset and then loads all state
 * from a Bundle. show displays the sheet, and the save button runs its checks before initPicTag
 * starts the submit chain. In that chain the presenter uploads the main media list to OSS,
 * uploadOssResult continues with the live-rectification list, and the chain ends in
 * saveLiveCheckPoints. The success callbacks write temp-photo rows to Room, post a
 * CruisePhotoChangeEvent on EventBus and dismiss the sheet. The instance registers itself on
 * EventBus when it is constructed, and onDestroy unregisters it.
 */
package com.teldatro.lib_patrol_shop.widgets

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ItemTouchHelper
import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseScoreRuleAdapter
import com.teldatro.lib_patrol_shop.adapter.QuicPhraseDragMenuAdapter
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseShopPhotoBinding
import com.teldatro.lib_patrol_shop.event.CruiseFromType
import com.teldatro.lib_patrol_shop.iview.ICruiseShopPhotoView
import com.teldatro.lib_patrol_shop.presenter.CruiseShopPhotoPresenter
import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.libproblem.widgets.SimpleBottomListDialog
import com.teldatro.model.cruise.ChildQuickCategory
import com.teldatro.model.cruise.ConfigSnap
import com.teldatro.model.cruise.DescribeConfig
import com.teldatro.model.cruise.DetailRuleBean
import com.teldatro.model.cruise.LinkScoreInfo
import com.teldatro.model.cruise.QuickPhrase
import com.teldatro.model.cruise.Reform
import com.teldatro.model.cruise.ScoreOptions
import com.teldatro.model.problem.UserInfo
import com.teldatro.model.ungroup.User
import com.teldatro.result.LiveCheckResult
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.adapter.PhotoAdapter
import com.teldatro.ui.fragment.SimpleListBottomDialog
import com.teldatro.widget.MaterialDialog
import com.teldatro.widget.MaterialLoadingDialog
import com.teldatro.widget.QuickPhraseBottomDialog
import org.greenrobot.eventbus.EventBus
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_patrol_shop.utils.ItemDragCallback
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.lib_patrol_shop.adapter.QuickPhraseCallback
import com.socks.library.KLog
import android.os.Bundle
import android.text.TextUtils
import androidx.core.view.isVisible
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.lib_patrol_shop.utils.CruiseSimpleUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.ConfigSnapSwitch
import com.teldatro.utils.DataTypeUtils
import com.teldatro.utils.GsonUtils
import android.Manifest
import android.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.jakewharton.rxbinding2.widget.RxTextView
import com.teldatro.lib_patrol_shop.utils.PatrolUtils
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackRemoteCruise
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EmojiFilter
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.UISwitchView
import com.tbruyelle.rxpermissions2.RxPermissions
import android.widget.ImageView
import com.teldatro.model.display.ExhibitPickerBean
import java.io.File
import androidx.lifecycle.lifecycleScope
import com.teldatro.event.cruiseshop.TempdbEvent
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.video.WaterMarkUtil
import com.teldatro.model.cruise.UserPojo
import com.teldatro.utils.glide.GalleryUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.graphics.Bitmap
import android.graphics.Color
import com.oblaria.cameraview.util.VideoThumbUtils
import com.dormenex.ffmpeg_cmd.FFmpegUtil
import com.dallalix.lib_video.utils.VideoUtils
import com.teldatro.common.Constants
import com.teldatro.lib_utils.FFWdzUtil
import com.teldatro.libproblem.widgets.ItemChooseCallBack
import com.teldatro.model.cruise.AttachObj
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.water.WaterConfigUtils
import java.io.BufferedOutputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.withContext
import com.oblaria.cameraview.rxbus.RxBus
import com.google.gson.Gson
import com.teldatro.lib_patrol_shop.event.FlutterSayDialogResultEvent
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.api.data.AppDataAttach
import com.teldatro.utils.LoginUtils
import com.teldatro.lib_patrol_shop.event.CruisePhotoChangeEvent
import com.teldatro.lib_patrol_shop.event.CruiseRefreshDataEvent
import com.teldatro.result.RecordBean
import com.teldatro.roomdb.AppDatabase
import com.teldatro.utils.coordinate.CruiseShopUtils
import com.teldatro.model.cruise.LinkScoreUser
import com.teldatro.model.homItemData.getOnceFormatString
import com.teldatro.oss.event.OssManagerEventUtil
import com.teldatro.utils.ReportErrorUtils
import com.teldatro.widget.CruiseLinkChangeSoreView
import android.app.Activity
import com.teldatro.roomdb.model.CruiseTempdbPhoto
import com.teldatro.roomdb.model.InspectionRecord

/**
 * Implements ICruiseShopPhotoView so that CruiseShopPhotoPresenter can report upload, save,
 * quick-phrase, forward-type and link-score results back here. The suppression covers the
 * unchecked casts of Bundle serializables to typed lists in setData and of the ViewModel's
 * download list.
 */
@Suppress("UNCHECKED_CAST")
class CruisePhotoBottomDialog(
    activity: AppCompatActivity,
    isFromIntrospection: Boolean, //是否从自查进入(反之从巡店进入
    private var mCallback: ICruiseVideoCallback? = null,
    private var dismissListener: CruisePhotoBottomDialog.IDismissListener? = null
) : ICruiseShopPhotoView {
    /**
     * Assigned from the constructor parameter in the init block. It serves as the context for
     * views and strings, as the lifecycle owner for coroutines, and as the ViewModel store owner.
     * setData also casts it to HttpCycleContext, so the host activity must implement that
     * interface.
     */
    internal var activity: AppCompatActivity

    /**
     * Hooks for the host screen. onQuickShot and onQuickVideoShot hand capture over to the host
     * instead of the built-in camera, after the picNum limit check (quickShot also checks noPic).
     * onSaveLiveCheckSuccess receives each successful save result before the change event is
     * posted.
     */
    interface ICruiseVideoCallback {
        fun onQuickShot(isScoreModified: Boolean) //是否修改评分

        /**
         * Called from both save-success paths with the server result. The empty default body lets
         * a host ignore it.
         */
        fun onSaveLiveCheckSuccess(data: LiveCheckResult?) {}

        /**
         * seconds arrives as a plain integer string. showRecordVideoDialog produces it by
         * stripping the unit text from the chosen label and parsing the rest, and a null label
         * gives "0".
         */
        fun onQuickVideoShot(seconds: String? = null)
    }

    interface IDismissListener {
        fun onDismiss()
    }

    internal val TAG = "CruisePhotoBottomDialog"

    /**
     * Inflated once at construction and installed as the sheet content. Every view in this class
     * is reached through it, so reset clears its inputs and visibility flags instead of inflating
     * the layout again.
     */
    var binding: ActivityCruiseShopPhotoBinding =
        ActivityCruiseShopPhotoBinding.inflate(LayoutInflater.from(activity))
    /**
     * Attached to this view during construction. uploadOssResult replaces it with a new instance
     * if it is ever found null when an upload finishes.
     */
    var presenter: CruiseShopPhotoPresenter = CruiseShopPhotoPresenter()
    /**
     * Taken from the BottomSheetDialog in the init block with a non-null assertion. That is safe
     * because the dialog was created on the line just before.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    /**
     * Created on first use by takeVideo and reused for later captures. reset sets it to null, so
     * the next item builds a new VideoManager with its own watermark and limit settings.
     */
    var manager: VideoManager? = null
    /**
     * Result of the last successful save. Its scoreDetail and its first inspList entry are copied
     * into the CruisePhotoChangeEvent.
     */
    var checkResult: LiveCheckResult? = null //直播实时巡店校验
    /**
     * Media list received under the bundle key "picList". showPicTip counts it before the adapter
     * is filled, and setData then gives the adapter the list returned by DataTypeUtils.getObject
     * rather than this list object.
     */
    private var photoList: List<CruiseShopParentListPic?> = ArrayList()

    /**
     * Main media strip. Its list is the source for the picNum cap, the required photo and video
     * counts, the first OSS upload and the list posted in the change event.
     */
    internal lateinit var adapter: PhotoAdapter
    /**
     * Media for live (on-site) rectification. Pickers route their results here instead of to
     * adapter whenever isTakePhotoNow is true. This list is uploaded after the main list, and the
     * uploaded files become reformInfo.attachList.
     */
    lateinit var adapterNow: PhotoAdapter
    /**
     * Passed through unchanged from the bundle to quickShot and the change event, so the receiver
     * can find the row it belongs to. reset sets it to null, but setData reads it back with a
     * default of 0.
     */
    internal var adapterPosition: Int? = null
    /**
     * Built only when the new cruise UI is off. Its selectPosition holds the index of the chosen
     * score option, and -1 means nothing is chosen; the save button blocks on -1 for unqualified
     * items.
     */
    private var adapterScoreRule: CruiseScoreRuleAdapter? = null
    /**
     * Read from "checktask_id". It is stamped as deptId on snapshot and replay items and passed as
     * the department to the contact pickers.
     */
    var mShopId = 0
    private var mShopName: String? = null
    var rxBusDisposable: RxBusResultDisposable<CameraVideoResultEvent>? = null
    /**
     * getCurrentDescSource reads 0, 1 and -1 as the unqualified, qualified and inapplicable
     * description configs. The default value 2 matches none of them, and the value also changes
     * the save label and the media requirements.
     */
    private var viewStatus = 2 //巡店拍照界面状态 图片上传状态
    /**
     * Read from "cruise.viewshop.status". saveVideoV1 sends it in place of viewStatus.
     */
    private var oldViewStatus = 2 //保存前的状态
    /**
     * Snapshot of viewStatus taken at the end of setData. The score-option click handler uses it
     * to decide how temRules is rebuilt from detailRules.
     */
    private var inceptionStatus = 2 //巡店提前拍照界面状态 图片上传状态
    private var isFromIntrospection = isFromIntrospection // true自查   false 巡店
    /**
     * Upper limit on items in the main list, used both to refuse more captures and to compute how
     * many slots a picker may still fill. For example, with 28 items the gallery is opened for 2
     * more. updatePicTip declares a local variable with the same name that holds a photo count,
     * not this limit.
     */
    private val picNum = 30
    var totalScore: String? = null
    /**
     * A value of 1 hides every add-media button and makes quickShot refuse with a toast.
     */
    var noPic = 0
    /**
     * Controls the live-rectification check on save. With 1, either a text or at least one media
     * item is enough; with any other value, both are needed.
     */
    var isRequiredImgOrRemark = 0
    var evaluationName: String? = null
    private var evaluationId: String? = null
    private var detailIds: String? = null

    /**
     * These four arrays fill the source-choice dialogs, and setData loads them per cruiseFromType.
     * Their order matters because the click handlers switch on the index. For example, for
     * getPicFromOnSiteRectification, 0 opens the camera, 1 the system album and 2 the temp album.
     */
    private var getPicFromNoAlbum = emptyArray<String>()
    private var getPicFrom = emptyArray<String>()
    private var getPicFromNoAlbumOnSiteRectification = emptyArray<String>()
    private var getPicFromOnSiteRectification = emptyArray<String>()
    /**
     * Rectifiers chosen through the contact picker with contactType 0. setData rebuilds this list
     * from reformInfo.userIdList.
     */
    private val operateList = ArrayList<User>()
    /**
     * Copy recipients chosen with contactType 1. It must be non-empty on save when
     * configSnapBean.problemCc is NECESSARY and the item is unqualified.
     */
    private val copyList = ArrayList<User>()
    /**
     * Reward/penalty copy recipients chosen with contactType 2. It is rebuilt from rpCcUserList,
     * which is the list actually sent to the server.
     */
    private val rpCopyList = ArrayList<User>()
    /**
     * Working copy of the rule statuses, rebuilt on every score pick. Each entry is a new
     * DetailRuleBean with only id and status set. initPicTag swaps it in as detailRules in the old
     * UI when scoreOptions exist.
     */
    private var temRules: MutableList<DetailRuleBean>? = ArrayList()
    /**
     * Passed through from the bundle to the change event. A missing key gives "0".
     */
    private var needUpDesc = "0"
    /**
     * Combined with viewStatus by PatrolUtils.isNeedPicUpLoad. That result decides whether the
     * photo and video counts are enforced on save and whether the count tip is shown.
     */
    private var needUpPicture = 0
    internal var extraMark: String? = null
    /**
     * Rule list from "cruise.detail.rules". isHasRuleSelect and the temRules rebuild both read it.
     */
    private var detailRules: MutableList<DetailRuleBean>? = null
    /**
     * ANDed with the description and picture requirements to form the required flag of the posted
     * change event.
     */
    private var isDescRequired = false

    private var rulePosition = -1

    //当次巡店是否可以跳过评分 默认不可以跳过
    private var isRuleCheck = false

    //评分标准规则系数
    private var linkScoreInfo: LinkScoreInfo? = null
    var isTakePhotoNow = false //在提前拍摄中是否点击拍照
    private var isReplaying = false //设置视频正在播放中
    private var replayTime: String? = null //视频回看时间
    /**
     * Score options from the bundle. When this is non-null in the old UI, the option list is
     * shown. After each save, every option's selected flag is rewritten to match the choice that
     * was saved.
     */
    var scoreOptions: List<ScoreOptions>? = null

    //当次巡店必修规则是否想要复选
    var mustSelectedDetailedRulesSwitch = false
    /**
     * Reward and penalty amounts as strings. isConfigRp treats an empty string or zero as not
     * configured. A nonzero amount shows the reward/penalty copy row and makes getRpCcUser send
     * rpCcUserList for the matching status.
     */
    private var rewardMoney: String? = null //奖励
    private var penaltyMoney: String? = null //处罚
    var action: Int = 0
    /**
     * Only read for template items, where "0" turns the system album off and "1" turns it on.
     * reset restores "1".
     */
    var photoAlbum: String? = "1"
    /**
     * Text of scrollEditText after EmojiFilter, updated on every edit. It only drives the
     * character counter; saving reads the field again through getCombinedMessage.
     */
    private var message: String? = null
    /**
     * When true, showTips asks for confirmation before initPicTag overwrites the data already
     * saved for this item.
     */
    private var isHasMsg = false
    /**
     * Initial description text from the bundle. For the MDZJ type it comes from "inspectorRemark"
     * when present.
     */
    private var oldMessage: String? = null
    /**
     * Emoji-filtered text of the rectification field. The save check reads it, and getReformStr
     * writes it into reformInfo.content.
     */
    private var messageNow: String? = null
    /**
     * Whether the system album is offered. It decides whether captureIv is visible and which pick
     * list is used.
     */
    private var siteTour = false
    /**
     * State of the live-rectification switch. adapterModifyNow copies it into
     * reformInfo.liveReform, and a true value makes the save button require live content.
     */
    private var isModifyNowOpen = false
    /**
     * State of the "needs rectification" switch. adapterModify copies it into
     * reformInfo.needReform.
     */
    private var isNeedModify: Boolean = true //修改巡查描述爬出
    /**
     * Only when this is true, rectification is required and live rectification is off does the
     * validity row appear. When it is false, getReformStr resets expireDays to the default.
     */
    var allowModifyProblemEndTime = false //整改版本允许修改问题关闭时限
    /**
     * The adapter's mList is meant to be the same object as selectedQuickPhraseList. Every place
     * that changes the selection checks identity with !== and reassigns it when the two have
     * diverged.
     */
    private var quickPhraseAdapter: QuicPhraseDragMenuAdapter? = null
    /**
     * Full phrase list from the presenter. syncQuickPhraseSelectionState resolves saved ids
     * against this list, so ids are not resolved while it is empty.
     */
    private var quickPhraseList: MutableList<QuickPhrase> = mutableListOf()
    private var quickPhraseCategoryList: MutableList<ChildQuickCategory> = mutableListOf()
    /**
     * Selected phrases in display order. The order sets both the order of the text lines and the
     * order of the ids in selectedQuickIds.
     */
    private var selectedQuickPhraseList: MutableList<QuickPhrase> = mutableListOf()
    /**
     * Ids of the chosen phrases, comma-joined, for example "12,7". It is seeded from the bundle
     * key "phraseIdInDesc" and rebuilt on every remove, move or dialog pick. getCombinedMessage
     * also recomputes it and sets it to null outside SHORTCUT mode, which decides the phraseIds
     * that are saved.
     */
    private var selectedQuickIds: String? = null //快捷语检测选中的问题id
    private var quickPhraseItemTouchHelper: ItemTouchHelper? = null
    /**
     * Created on first use and kept. Its item list is rebuilt on every show.
     */
    private var recordVideoDialog: SimpleListBottomDialog? = null //选择录像时长的item
    /**
     * Files returned by the system gallery. addPicList walks it by index, one item at a time.
     */
    var cruseTempResultList: MutableList<PhotoInfo> = ArrayList() //执行抓拍page返回
    /**
     * Stored by quickShot along with the two scores, extraMark and adapterPosition. reset does not
     * clear the flag or oldScore, and setData falls back to their current values.
     */
    internal var isScoreModified = false //评分是否修改
    internal var oldScore: String? = null //旧评分
    internal var newScore: String? = null //修改后的评分
    /**
     * Built on first use with a callback that reads the current mode. reset sets it to null, so
     * each item gets a fresh dialog.
     */
    private var quickPopWindow: QuickPhraseBottomDialog? = null

    /**
     * Required photo and video counts, read from "pic_num" (default 1) and "video_num" (default
     * 0).
     */
    var rqPicNum = 0
    var rqVideoNum = 0

    /**
     * A value of 1 marks a template item. For those, siteTour comes from photoAlbum instead of the
     * company configuration.
     */
    private var isTemplate = 0
    /**
     * Scoped to the host activity, so other screens of the same activity share it. The
     * save-success paths add RecordBean entries to its videoDownloadList.
     */
    private var mCruiseViewModel: CruiseShopViewModel? = null
    /**
     * Loading dialog created by startDialog. addPicList and the FFmpeg callbacks dismiss it after
     * the last item or on failure. changeDialogTitle updates its message only while it is showing.
     */
    var mMaterialDialog: MaterialLoadingDialog? = null
    /**
     * Built once with the list of validity values and reused. reset sets it to null, so the list
     * follows the next item's defaults.
     */
    var validateDialog: SimpleBottomListDialog? = null
    /**
     * Confirmation dialog used by showTips. It is cached until reset.
     */
    private var dialog: MaterialDialog? = null

    // * 跳转抓拍界面是否显示拍照按钮
    var showTakePhotoBtn = true

    /**
     * Score values from the last save result, forwarded in the change event.
     */
    var score: String? = null
    /**
     * The chosen option. setData seeds it from the bundle, the score-option click sets it, and
     * both are sent with the save.
     */
    var optionId: Int? = null
    var optionScore: String? = null
    /**
     * Read from "intent.from.type". It selects the pick lists, the statistics page ids, the
     * capture path (host callback or built-in camera), and whether saving goes to the network or
     * out as an EventBus event.
     */
    var cruiseFromType: Int? = CruiseFromType.CRUISE_TYPE_DEFAULT.type
    var autoCapture = 1
    /**
     * Zero-based index into the validity list. The chosen validity equals dateIndex + 1, so for
     * example index 2 means 3 units.
     */
    var dateIndex = 0
    /**
     * Which recipient list the next contact result updates: 0 for rectifiers, 1 for copy
     * recipients, and any other value for reward/penalty copy. The click handler sets it before
     * the picker opens.
     */
    var contactType = 0
    /**
     * Mutable rectification settings. getReformStr serializes this object after editing it in
     * place, and the object itself is posted in the change event.
     */
    private var reformInfo: Reform? = null
    /**
     * Defaults for rectification. They fill in the users, expireDays and timeUnit that reformInfo
     * lacks, and the validity list is built from them.
     */
    private var defalultReform: Reform? = null
    private var version: Int? = null //整改版本号 判断是否老版本(服务端字段)
    /**
     * Set by refreshImage to the latest snapshot time.
     */
    private var snapQuickTime: String? = null //快抓时间
    /**
     * Unit used for the validity label. In setData, 2 means hours, 1 days and anything else
     * minutes; showValidateDialog maps 1, 2 and 3 and leaves other values blank.
     */
    var timeUnit: Int? = 0

    /**
     * Parsed from the JSON string "extra_configSnap". Its problemCc value decides whether copy
     * recipients are required for unqualified items.
     */
    private var configSnapBean: ConfigSnap? = null
    private var configSnapStr: String? = null
    /**
     * Parsed from the JSON string "describeConfig". It supplies the descSource for each status.
     * reset does not clear it, and setData assigns it only when the key is present.
     */
    private var configDescribeConfig: DescribeConfig? = null

    /**
     * Controls the live-rectification switch: 0 hides it, 1 shows it, and 2 forces it on, disables
     * it and dims it (see adapterModify).
     */
    var isRequiredLiveRect = 0

    /**
     * 巡查图片是否转历史
     */
    var isPicTransfer = false

    /**
     * 巡查提前图片是否转历史
     */
    var isPicTransferNow = false

    /**
     * 跳转转发需要数据
     */
    var forwardType = 1

    /**
     * Reward/penalty copy users actually sent to the server. A successful save replaces it with
     * the server's list.
     */
    private var rpCcUserList: MutableList<UserInfo> = ArrayList()

    private var taskId: String? = null

    /**
     * The sheet itself. onDestroy sets it to null, and every later use goes through safe calls, so
     * calls such as show become no-ops afterwards.
     */
    private var mBottomSheetDialog: BottomSheetDialog? = null

    init {
        this.activity = activity
        // EventBus throws if the same subscriber is registered twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The presenter gets this view and the application context before the bindings below can
        // trigger any presenter call.
        presenter.attachView(this)
        presenter.setContext(this.activity.applicationContext)

        mBottomSheetDialog = BottomSheetDialog(this.activity).apply {
            setContentView(binding.root)
            setCanceledOnTouchOutside(false)
        }
        bottomSheetBehavior = mBottomSheetDialog?.behavior!!

        // The sheet container is resized to the screen height minus 300 px, for example 2100 px on
        // a 2400 px screen. Its background is made transparent so the layout's own background
        // shows.
        val bottomSheet =
            mBottomSheetDialog!!.findViewById<FrameLayout>(R.id.design_bottom_sheet) as FrameLayout?
        if (bottomSheet != null) {
            val params = bottomSheet.layoutParams
            if (params != null) params.height =
                ScreenUtils.getScreenHeight(this.activity) - 300
        }
        bottomSheet?.setBackgroundResource(android.R.color.transparent)
        // Adapters and listeners are wired only after the content view has been set, because they
        // reach the views through binding.
        init(mBottomSheetDialog!!)
    }

    init {
        this.activity = activity
    }


    /**
     * Does nothing when the dialog is null.
     */
    private fun init(view: BottomSheetDialog?) {
        view ?: return
        // Makes the status bar translucent for the sheet's window.
        view.window?.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )
        // Deleting from the main list refreshes the count tip. adapterNow passes an empty lambda
        // because the tip counts only the main list.
        adapter =
            PhotoAdapter(activity, true, 1, deleteClick = { updateNumTip() })
        val manager = LinearLayoutManager(activity)
        // Horizontal strip. ItemDragCallback lets the user reorder items by dragging, and that
        // order is the order uploaded and posted.
        manager.orientation = RecyclerView.HORIZONTAL
        binding.recyclerView.layoutManager = manager
        val callback = ItemDragCallback(adapter)
        ItemTouchHelper(callback).attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.adapter = adapter

        adapterNow = PhotoAdapter(activity, true, 1, deleteClick = {})
        val modifyNowLinearLayoutManager = LinearLayoutManager(activity)
        modifyNowLinearLayoutManager.orientation = RecyclerView.HORIZONTAL
        binding.modifyRecyclerView.layoutManager = modifyNowLinearLayoutManager
        val modifyNowCallback = ItemDragCallback(adapterNow)
        ItemTouchHelper(modifyNowCallback).attachToRecyclerView(binding.modifyRecyclerView)
        binding.modifyRecyclerView.adapter = adapterNow

        // The score-option list exists only in the old UI. A pick sets viewStatus, the save label
        // and colour, and the visibility of the copy and rectification rows.
        if(!CompanyConfigUtils.isNewCruiseUI(activity)){
            adapterScoreRule = CruiseScoreRuleAdapter(activity) { cruiseScoreRuleBean: ScoreOptions ->
                viewStatus = cruiseScoreRuleBean.status
                when (cruiseScoreRuleBean.status) {
                    // An unqualified pick shows the reward/penalty copy row when a penalty amount
                    // is configured.
                    0 -> {
                        binding.saveTv.text = activity.getString(R.string.confirm_unqualified)
                        binding.saveTv.setTextColor(ContextCompat.getColor(activity, R.color.color_FFFF3535))
                        showOrHideRpCopy(checkType = 0, true)
                    }
                    -1 -> {
                        binding.saveTv.text = activity.getString(R.string.confirm_unfit)
                        binding.saveTv.setTextColor(ContextCompat.getColor(activity, R.color.color_7F7F7F))
                        isModifyNowOpen = false
                        binding.modifyNowBtn.setOpened(isModifyNowOpen)
                        binding.groupRpCopy.visibility = View.GONE
                        binding.dividerCopyUser.visibility = View.GONE
                    }
                    1 -> {
                        binding.saveTv.text = activity.getString(R.string.confirm_qualified)
                        binding.saveTv.setTextColor(ContextCompat.getColor(activity, R.color.color_FF07C992))
                        // 当评分选回合格，一键整改自动重置，整改人悬浮窗禁止弹出
                        isModifyNowOpen = false
                        binding.modifyNowBtn.setOpened(isModifyNowOpen)
                        showOrHideRpCopy(checkType = 1, false)
                    }
                }
                // Whichever option is picked, its score and id become the values sent with the
                // save.
                optionScore = cruiseScoreRuleBean.score
                optionId = cruiseScoreRuleBean.id
                showOrHideModifyNowLayout()

                // The count tip depends on viewStatus through isNeedPicUpLoad, so it is refreshed
                // after the status change.
                updateNumTip()
                // inceptionStatus picks how temRules is rebuilt from detailRules on every score
                // pick. If detailRules is null, temRules is left as it was.
                when (inceptionStatus) {
                    // For an item that started unqualified: picking an unqualified option keeps
                    // each rule's status, except that with the must-select switch on and no rule
                    // at 0, every rule becomes 0. For example, statuses [1,1] with the switch on
                    // become [0,0]. Any other pick marks every rule 1.
                    0 -> {
                        detailRules?.let {
                            temRules?.clear()
                            if (cruiseScoreRuleBean.status == 0) {
                                if (mustSelectedDetailedRulesSwitch && !isHasRuleSelect()) {
                                    detailRules?.forEach {
                                        val ruleBean = DetailRuleBean()
                                        ruleBean.id = it.id
                                        ruleBean.status = 0
                                        temRules?.add(ruleBean)
                                    }
                                } else {
                                    detailRules?.forEach {
                                        val ruleBean = DetailRuleBean()
                                        ruleBean.id = it.id
                                        ruleBean.status = it.status
                                        temRules?.add(ruleBean)
                                    }
                                }

                            } else {
                                detailRules?.forEach {
                                    val ruleBean = DetailRuleBean()
                                    ruleBean.id = it.id
                                    ruleBean.status = 1
                                    temRules?.add(ruleBean)
                                }
                            }
                        }
                    }
                    // For an item that started qualified: picking a qualified option keeps each
                    // status. Any other pick sets every rule to 0 when the must-select switch is
                    // on, and keeps the statuses when it is off.
                    1 -> {
                        detailRules?.let {
                            temRules?.clear()
                            if (cruiseScoreRuleBean.status == 1) {
                                detailRules?.forEach {
                                    val ruleBean = DetailRuleBean()
                                    ruleBean.id = it.id
                                    ruleBean.status = it.status
                                    temRules?.add(ruleBean)
                                }
                            } else {
                                // 只有必填规则打开，才会重置
                                if (mustSelectedDetailedRulesSwitch) {
                                    detailRules?.forEach {
                                        val ruleBean = DetailRuleBean()
                                        ruleBean.id = it.id
                                        ruleBean.status = 0
                                        temRules?.add(ruleBean)
                                    }
                                } else {
                                    detailRules?.forEach {
                                        val ruleBean = DetailRuleBean()
                                        ruleBean.id = it.id
                                        ruleBean.status = it.status
                                        temRules?.add(ruleBean)
                                    }
                                }
                            }
                        }
                    }
                    // For an item that started with status 2 or -1: rules become all 0 only for an
                    // unqualified pick with the switch on. Every other pick, inapplicable
                    // included, marks them all 1.
                    2, -1 -> {
                        detailRules?.let {
                            temRules?.clear()
                            if (cruiseScoreRuleBean.status == 0 && mustSelectedDetailedRulesSwitch) {
                                detailRules?.forEach {
                                    val ruleBean = DetailRuleBean()
                                    ruleBean.id = it.id
                                    ruleBean.status = 0
                                    temRules?.add(ruleBean)
                                }
                            } else {
                                detailRules?.forEach {
                                    val ruleBean = DetailRuleBean()
                                    ruleBean.id = it.id
                                    ruleBean.status = 1
                                    temRules?.add(ruleBean)
                                }
                            }

                        }
                    }
                }

            }
            // Vertical list of score options. The callback above runs on each pick.
            binding.rvScoreRule.layoutManager = LinearLayoutManager(activity)
            binding.rvScoreRule.adapter = adapterScoreRule
        }


        // The quick-phrase list is set up before addEvents, so its adapter already exists when
        // listeners fire.
        initQuickPhraseRecyclerView()
        addEvents()
    }


    /**
     * 初始化快捷短语RecyclerView
     */
    private fun initQuickPhraseRecyclerView() {
        KLog.i(TAG, "initQuickPhraseRecyclerView~")
        // The adapter is given selectedQuickPhraseList itself, so removing from that list also
        // changes what the adapter shows.
        quickPhraseAdapter = QuicPhraseDragMenuAdapter(
            activity,
            selectedQuickPhraseList,
            null,
            object : QuickPhraseCallback {
                // Removal from the phrase list. The position is checked against both the selection
                // and the adapter's list. If they disagree, the adapter is pointed back at the
                // selection and refreshed, and nothing is removed.
                override fun onItemRemoved(position: Int, data: QuickPhrase) {
                    KLog.i(
                        TAG,
                        "onItemRemoved~ position:$position , id:${data?.id} , quickPhrases:${data?.quickPhrases}"
                    )

                    // 边界检查
                    if (position < 0 || position >= selectedQuickPhraseList.size || position >= (quickPhraseAdapter?.mList?.size
                            ?: 0)
                    ) {
                        KLog.e(
                            TAG,
                            "onItemRemoved~ invalid position:$position, selectedQuickPhraseList.size:${selectedQuickPhraseList.size}, mList.size:${quickPhraseAdapter?.mList?.size}"
                        )
                        // 数据不一致，重新同步
                        quickPhraseAdapter?.mList = selectedQuickPhraseList
                        selectedQuickIds = selectedQuickPhraseList.mapNotNull { it?.id }.joinToString(",")
                        quickPhraseAdapter?.notifyDataSetChanged()
                        updateQuickPhraseRecyclerViewVisibility()
                    } else {
                        // Removes the phrase from the shared list. The identity check below
                        // reattaches the adapter if its mList has become a different object.
                        selectedQuickPhraseList.removeAt(position)

                        // 确保 mList 和 selectedQuickPhraseList 保持一致
                        if (quickPhraseAdapter?.mList !== selectedQuickPhraseList) {
                            quickPhraseAdapter?.mList = selectedQuickPhraseList
                        }

                        // 更新 selectedQuickIds
                        selectedQuickIds = selectedQuickPhraseList.mapNotNull { it?.id }.joinToString(",")
                        KLog.i(TAG, "onItemRemoved~ updated selectedQuickIds:$selectedQuickIds")

                        // 更新适配器数据
                        quickPhraseAdapter?.notifyItemRemoved(position)
                        // 更新后续项的位置
                        if (position < selectedQuickPhraseList.size) {
                            // Rebinds the items after the removed one so their positions are
                            // current. For example, removing index 1 of 4 leaves 3 items and
                            // rebinds indices 1 and 2.
                            quickPhraseAdapter?.notifyItemRangeChanged(
                                position,
                                selectedQuickPhraseList.size - position
                            )
                        }

                        // 如果删除到没有时，去掉quickRecyclerView
                        updateQuickPhraseRecyclerViewVisibility()
                    }

                    // 更新EditText内容
                    val combinedMessage =
                        selectedQuickPhraseList.mapNotNull { it?.quickPhrases }.map { it.trim() }.filter { it.isNotEmpty() }
                            .joinToString("\n")
                    // Rebuilds the description from the remaining phrases, trimmed, with blanks
                    // dropped and joined by newlines. For example, " A ", "" and "B" give "A\nB".
                    binding.scrollEditText.setText(combinedMessage)
                }

                // Only the id string is recomputed, from the current order of
                // selectedQuickPhraseList. The EditText text is not rebuilt here.
                override fun onItemMoved(fromPosition: Int, toPosition: Int) {
                    KLog.i(TAG, "onItemMoved~ fromPosition:$fromPosition , toPosition:$toPosition")
                    // 更新 selectedQuickIds
                    selectedQuickIds = selectedQuickPhraseList.mapNotNull { it?.id }.joinToString(",")
                    KLog.i(TAG, "onItemMoved~ updated selectedQuickIds:$selectedQuickIds")
                }
            })

        // 设置拖拽功能
        quickPhraseItemTouchHelper = ItemTouchHelper(QuickPhraseDragCallback(quickPhraseAdapter!!))
        quickPhraseAdapter?.setItemTouchHelper(quickPhraseItemTouchHelper)
        quickPhraseItemTouchHelper?.attachToRecyclerView(binding.quickRecyclerView)

        binding.quickRecyclerView.layoutManager = LinearLayoutManager(activity)
        binding.quickRecyclerView.adapter = quickPhraseAdapter

        // 根据当前状态更新quickRecyclerView的显示
        updateQuickPhraseRecyclerViewVisibility()
    }

    /**
     * 更新quickRecyclerView的显示状态
     * 根据当前descSource和selectedQuickPhraseList的数量来决定是否显示
     */
    private fun updateQuickPhraseRecyclerViewVisibility() {
        // The phrase list is shown only in SHORTCUT mode and only while at least one phrase is
        // selected. For example, status 2 always hides it because no descSource applies.
        val currentDescSource = getCurrentDescSource()
        val shouldShow = (currentDescSource == "SHORTCUT" && selectedQuickPhraseList.isNotEmpty())

        binding.quickRecyclerView.visibility = if (shouldShow) View.VISIBLE else View.GONE

        KLog.i(TAG, "updateQuickPhraseRecyclerViewVisibility~ currentDescSource:$currentDescSource, shouldShow:$shouldShow, selectedQuickPhraseList.size:${selectedQuickPhraseList.size}")
    }

    /**
     * 获取当前的描述来源
     */
    private fun getCurrentDescSource(): String? {
        KLog.i(TAG, "getCurrentDescSource~ viewStatus:$viewStatus")
        // Maps viewStatus to the descSource of the matching config. The result is null when the
        // config is absent or the status is 2, and callers treat null as neither "SHORTCUT" nor
        // "INPUT".
        return when (viewStatus) {
            0 -> configDescribeConfig?.unqualifiedConfig?.descSource // 不达标
            1 -> configDescribeConfig?.qualifiedConfig?.descSource // 达标
            -1 -> configDescribeConfig?.inapplicableConfig?.descSource // 不适用
            else -> null
        }
    }


    /**
     * 获取拼接后的消息文本
     */
    private fun getCombinedMessage(): String? {
        // In SHORTCUT mode the text comes from the selected phrases alone, and whatever is in the
        // EditText is ignored. In every mode the call also rewrites selectedQuickIds, so calling
        // it just before a save decides which phrase ids are sent.
        val currentDescSource = getCurrentDescSource()
        val editTextMessage = binding.scrollEditText.text?.toString()?.trim()

        // 如果是快捷短语模式，拼接所有选中的快捷短语
        if (currentDescSource == "SHORTCUT") {
            val stringBuilder = StringBuilder()
            val configStringBuilder = StringBuilder()

            // add QuickPhrase
            selectedQuickPhraseList.forEachIndexed { index, quickPhrase ->
                quickPhrase?.quickPhrases?.let { phraseText ->
                    if (index > 0) {
                        stringBuilder.append("\n")
                    }
                    stringBuilder.append(phraseText)
                    if (index > 0) {
                        configStringBuilder.append(",")
                    }
                    configStringBuilder.append(quickPhrase?.id)
                }
            }

            val combinedPhrases = stringBuilder.toString()
            selectedQuickIds = configStringBuilder.toString()
            KLog.d(
                TAG,
                "getCombinedMessage(SHORTCUT): phrases=${selectedQuickPhraseList.size}, editTextLength=${editTextMessage?.length ?: 0}, combinedLength=${combinedPhrases.length},selectedQuickIds:${selectedQuickIds}"
            )
            // Returns null instead of an empty string when no phrase text exists, so the
            // required-description check sees null.
            return if (combinedPhrases.isNotEmpty()) combinedPhrases else null
        } else {
            // 非SHORTCUT模式：只返回EditText去除首尾空白后的内容
            selectedQuickIds = null
            KLog.d(TAG, "getCombinedMessage($currentDescSource): editTextLength=${editTextMessage?.length ?: 0}, message:$editTextMessage")
            return editTextMessage
        }
    }

    fun setData(bundle: Bundle) {
        // Every per-item field is cleared first, so nothing from the previous item leaks into this
        // one. The keys are then read in a fixed order, because later steps depend on viewStatus,
        // reformInfo and cruiseFromType being set.
        reset()
        // The first ScoreOptions in "cruise.detail.items" seeds optionId and optionScore.
        // "score_options" fills them only when they are still null, and then the last selected
        // option in the list wins.
        bundle.getSerializable("cruise.detail.items")?.let {
             (bundle.getSerializable("cruise.detail.items") as ArrayList<*>?).let{
                list->
                 if((list?.size ?: 0) > 0){
                     (list?.get(0) as ScoreOptions?).let{
                         it1 ->
                         optionId = it1?.id
                         optionScore = it1?.score
                         KLog.i(TAG, "change item optionId:" + optionId + ",optionScore:" +
                                 optionScore)
                     }
                 }
             }
        }
        isRequiredLiveRect =  bundle.getInt("isRequiredLiveRect",0)
        isRequiredImgOrRemark = bundle.getInt("isRequiredImgOrRemark",0)
        allowModifyProblemEndTime = bundle.getBoolean("allowModifyProblemEndTime", false)
        KLog.i(TAG, "setData ~allowModifyProblemEndTime:$allowModifyProblemEndTime")
        bundle.getSerializable("score_options")?.let{
            scoreOptions =  it as MutableList<ScoreOptions>
            if(optionId == null){
                for(item in scoreOptions ?: emptyList()){
                    if(item.selected){
                        optionId = item.id
                        optionScore = item.score
                        KLog.i(TAG, "scoreOptions optionId:" + optionId + ",optionScore:" +
                                optionScore)
                    }
                }
            }
        }
        action = bundle.getInt("action", 0)
        mShopName = bundle.getString("data")
        photoAlbum = bundle.getString("isUploadFromPhotoAlbum")
        // Falls back to the current value, which reset does not clear, so a missing key keeps the
        // previous item's flag.
        isScoreModified = bundle.getBoolean(
            "is_score_modified", isScoreModified
        )
        cruiseFromType = bundle.getInt(
            "intent.from.type",
            CruiseFromType.CRUISE_TYPE_DEFAULT.type
        )

        autoCapture = bundle.getInt("autoCapture",1)

        isTemplate = bundle.getInt("extra_id", 0)
        version = bundle.getInt("extra_item_version", 0)
        isHasMsg = bundle.getBoolean("HAS", false)
        isDescRequired = bundle.getBoolean("boolean", false)
        // A missing "type" gives 2, the status that matches no description config.
        viewStatus = bundle.getInt("type", 2)
        oldViewStatus = bundle.getInt("cruise.viewshop.status", 2)
        taskId = bundle.getString("taskId")
        evaluationId = bundle.getString("evaluationId")
        oldScore = bundle.getString("old_score", oldScore)
        newScore = bundle.getString("new_score")
        extraMark = bundle.getString("extra_mark")
        adapterPosition = bundle.getInt("adapter_position", 0)
        detailIds = bundle.getString("rule_ids")
        // A missing key leaves detailRules null, as reset set it. This skips the temRules rebuild
        // on score picks.
        val rules = bundle.getSerializable("cruise.detail.rules")
        if (rules != null)
            detailRules = rules as MutableList<DetailRuleBean>?

        KLog.i(
            TAG,
            "adapter position :$adapterPosition ,viewStatus:$viewStatus,detailRules:$detailIds , action: $action"
        )

        rulePosition = bundle.getInt("rulePosition", -1)
        isRuleCheck = bundle.getBoolean("ruleCheck", false)
        noPic = bundle.getInt("forbidPic", 0)
        needUpPicture = bundle.getInt("need_pic_upload", 0)
        needUpDesc = bundle.getString("need_description") ?: "0"
        mShopId = bundle.getInt("checktask_id", 0)
        rewardMoney = bundle.getString("rewardMoney")
        penaltyMoney = bundle.getString("penaltyMoney")

        val rpUserList = bundle.getSerializable("rpCcUserList")
        if (rpUserList != null)
            rpCcUserList = rpUserList as MutableList<UserInfo>
        // configSnapBean changes only when the string is present. Otherwise the previous item's
        // parsed value stays.
        configSnapStr = bundle.getString("extra_configSnap")
        KLog.i(TAG, "get configSnapStr:" + configSnapStr)
        if(configSnapStr != null){
            configSnapBean = GsonUtils.fromJson(configSnapStr, ConfigSnap::class.java)
        }

        val describeConfigStr = bundle.getString("describeConfig")
        if (describeConfigStr != null) {
            configDescribeConfig = GsonUtils.fromJson(describeConfigStr, DescribeConfig::class.java)
        }
        KLog.i(TAG, "describeConfigStr:$describeConfigStr")
        // The ids are restored as a string, but reset has just emptied quickPhraseList. The sync
        // below therefore leaves the selection empty, and the phrase objects are resolved when
        // getCheckQuickPhrasesSuccess delivers the list.
        selectedQuickIds = bundle.getString("phraseIdInDesc")
        KLog.i(
            TAG,
            "evaluationId: $evaluationId  ,version:$version ,newScore:$newScore needUpPicture:$needUpPicture forbidPic:$noPic neeupDesc:$needUpDesc"
        )
        KLog.i(TAG,  "门店id:$mShopId , name:$mShopName,selectedQuickIds:$selectedQuickIds")
        syncQuickPhraseSelectionState()
        val dataList = bundle.getSerializable("picList")
        if (dataList != null) {
            photoList = dataList as List<CruiseShopParentListPic>
        }

        val reformInfoObj = bundle.getSerializable("reform_info")
        if (reformInfoObj != null) {
            reformInfo = reformInfoObj as Reform
        }
        KLog.i(TAG, "get reform info u:$reformInfo")
        val defaultReformObj = bundle.getSerializable("reform_info_default")
        if (defaultReformObj != null) {
            defalultReform = defaultReformObj as Reform
        }
        KLog.i(TAG, "get default reform needReform = ${defalultReform?.needReform}")
       KLog.i(TAG, "putt TRANSIT_REFORM_DEFAULT expire day: ${defalultReform?.expireDays}")

        // Loads the four pick lists per entry type. Remote albums hide the camera entirely. Remote
        // main adds quickAddVideo, which is enabled only while a replay is playing, and forces
        // liveReform off.
        if(cruiseFromType == CruiseFromType.CRUISE_TYPE_TEMPLATE_ALBUMS.type){
            showTakePhotoBtn = true
            getPicFrom = activity.resources.getStringArray(R.array.get_media_resource_from_v2)
            getPicFromNoAlbum = activity.resources.getStringArray(R.array
                .handover_get_picture_from_disable_gallery_v2)
            getPicFromOnSiteRectification = activity.resources.getStringArray(R.array.
            get_media_resource_from)
            getPicFromNoAlbumOnSiteRectification = activity.resources.getStringArray(R.array.
            handover_get_picture_from_disable_gallery)
        }else if (cruiseFromType == CruiseFromType.CRUISE_TYPE_REMOTE_ALBUMS.type) {
            showTakePhotoBtn = false
            getPicFrom = activity.resources.getStringArray(R.array.handover_get_picture_from_disable_take_photo)
            getPicFromNoAlbum = activity.resources.getStringArray(R.array.handover_get_picture_from_disable_take_photo)
            getPicFromOnSiteRectification = activity.resources.getStringArray(R.array.handover_get_picture_from_disable_take_photo)
            getPicFromNoAlbumOnSiteRectification = activity.resources.getStringArray(R.array.
            handover_get_picture_from_disable_take_photo)
        }else if (cruiseFromType == CruiseFromType.CRUISE_TYPE_REMOTE_MAIN.type) {
            showTakePhotoBtn = true
            getPicFrom = activity.resources.getStringArray(R.array.get_media_resource_from_add_temp_v2)
            getPicFromNoAlbum = activity.resources.getStringArray(R.array.handover_get_picture_from_add_temp_v2)
            getPicFromOnSiteRectification = activity.resources.getStringArray(
                R.array.get_media_resource_from_add_temp
            )
            getPicFromNoAlbumOnSiteRectification = activity.resources.getStringArray(R.array
                .handover_get_picture_from_add_temp)
            binding.quickAddVideo.isVisible = true
            binding.quickAddVideo.isEnabled = isReplaying
            KLog.i(TAG, "setReplayState #quickAddVideo ~isReplaying:$isReplaying")
            // Black tint marks an enabled button and grey a disabled one (see
            // changeImageButtonColorFilter).
            changeImageButtonColorFilter(binding.quickAddVideo,isReplaying)
            changeImageButtonColorFilter(binding.captureIv,true)
            changeImageButtonColorFilter(binding.captureTakePhotoIv,true)
            changeImageButtonColorFilter(binding.tempTakePhotoIv,true)
            reformInfo?.liveReform = false
        }else{
            showTakePhotoBtn = true
            getPicFrom = activity.resources.getStringArray(R.array.get_media_resource_from_add_temp_v2)
            getPicFromNoAlbum = activity.resources.getStringArray(R.array.handover_get_picture_from_add_temp_v2)
            getPicFromOnSiteRectification = activity.resources.getStringArray(
                R.array.get_media_resource_from_add_temp
            )
            getPicFromNoAlbumOnSiteRectification = activity.resources.getStringArray(R.array
                .handover_get_picture_from_add_temp)
        }
        // For non-template items the company configuration decides whether the album is allowed.
        // For templates, photoAlbum "0" or "1" decides; any other value leaves siteTour false as
        // reset set it.
        if (isTemplate != 1) {
            siteTour = CompanyConfigUtils.getSiteTour(activity)//分类的选择配置是否允许本地上传图片
            KLog.i(TAG, "分类的选择配置是否允许本地上传图片siteTour:$siteTour")
        } else {
            if ("0" == photoAlbum) {
                KLog.i(TAG, "isUploadFromPhotoAlbum is 0 has no photo choose function!~")
                siteTour = false
            } else if ("1" == photoAlbum) {
                KLog.i(TAG, "isUploadFromPhotoAlbum is 1 模板配置可以从本地上传!~")
                siteTour = true
            }
        }
        KLog.i(TAG, "siteTour:$siteTour , isUploadFromPhotoAlbum:$photoAlbum , nopic:$noPic")
        // Defaults require one photo and no video.
        rqPicNum = bundle.getInt("pic_num", 1)
        rqVideoNum = bundle.getInt("video_num", 0)

        mustSelectedDetailedRulesSwitch = bundle.getBoolean("TRANSIT_RULES_SWITCH")
        // Recorded after viewStatus is final, so the score-pick handler compares against the
        // status the item opened with.
        inceptionStatus = viewStatus
        if(!CompanyConfigUtils.isNewCruiseUI(activity)) {
            //初始UI设置
            if (scoreOptions != null && detailRules != null) {
                for (item in detailRules ?: emptyList<DetailRuleBean>()) {
                    val rule = DetailRuleBean()
                    rule.id = item.id
                    rule.status = item.status
                    temRules?.add(rule)
                }
            }

            if (scoreOptions != null) {
                binding.llScoreRule.visibility = View.VISIBLE
                binding.modifyNowLayout.visibility = View.GONE
                // Sets the initial save label and picks the option highlighted in the list.
                when (viewStatus) {
                    -1 -> {
                        binding.saveTv.text = activity.getString(R.string.confirm_unfit)
                        binding.saveTv.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.color_7F7F7F
                            )
                        )
                    }
                    0 -> {
                        //初始状态为扣分项
                        scoreOptions?.forEachIndexed loop@{ index, item ->
                            if (item.selected && item.status == 0) {
                                binding.saveTv.text = activity.getString(R.string.confirm_unqualified)
                                binding.saveTv.setTextColor(
                                    ContextCompat.getColor(
                                        activity,
                                        R.color.color_FFFF3535
                                    )
                                )
                                adapterScoreRule?.selectPosition = index
                                optionScore = item.score
                                optionId = item.id
                                showOrHideModifyNowLayout()
                                return@loop
                            }
                        }
                        // With no option chosen, the generic save label is used instead of the
                        // unqualified one.
                        if(optionScore == null){
                            binding.saveTv.text = activity.getString(R.string.btn_save)
                            binding.saveTv.setTextColor(ContextCompat.getColor(activity, R.color
                                .main_text_yellow_color))
                        }
                    }
                    1 -> {
                        binding.saveTv.text = activity.getString(R.string.confirm_qualified)
                        binding.saveTv.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.color_FF07C992
                            )
                        )
                        // Every qualified option updates the highlight and the values, so the last
                        // one in the list wins.
                        scoreOptions?.forEachIndexed { index, item ->
                            if (item.status == 1) {
                                adapterScoreRule?.selectPosition = index
                                optionScore = item.score
                                optionId = item.id
                            }
                        }
                    }
                    2 -> {
                        binding.saveTv.text = activity.getString(R.string.btn_save)
                        binding.saveTv.setTextColor(ContextCompat.getColor(activity, R.color
                            .main_text_yellow_color))
                    }
                }
                adapterScoreRule?.refreshList(scoreOptions)
            }else{
                binding.saveTv.text = activity.getString(R.string.btn_save)
                binding.saveTv.setTextColor(ContextCompat.getColor(activity, R.color
                    .main_text_yellow_color))
                binding.llScoreRule.visibility = View.GONE
                showOrHideModifyNowLayout()
            }
        }
        showPicTip()
        // When the server says no rectification is needed and gives no rectifiers, the default
        // users, user names and expireDays are copied in.
        if(reformInfo?.needReform == false &&
                (reformInfo?.userIdList == null || (reformInfo?.userIdList ?: emptyList()).isEmpty())){
            KLog.e(TAG, "set ReformInfo = defalultReform ，expireDays = default expireDays." )
            reformInfo?.userIdList = defalultReform?.userIdList
            reformInfo?.userPojoList = defalultReform?.userPojoList
            reformInfo?.expireDays = defalultReform?.expireDays
        }

        // MDZJ items prefer the inspector's remark and fall back to "tab_message".
        oldMessage = if (cruiseFromType == CruiseFromType.CRUISE_TYPE_MDZJ.type) {
            bundle.getString("inspectorRemark") ?: bundle
                .getString("tab_message")
        } else {
            bundle.getString("tab_message")
        }
        KLog.i(TAG, "evaluationId:" + evaluationId + ",old message :" + oldMessage)
        // In SHORTCUT mode the EditText is hidden and its text is restored only when phrase ids
        // exist. Without ids there is no selection to match the old text.
        if (getCurrentDescSource() == "SHORTCUT") {
            binding.scrollEditText.visibility = View.GONE
            if (!selectedQuickIds.isNullOrEmpty() && oldMessage != null) {
                binding.scrollEditText.setText(oldMessage)
                oldMessage?.let {
                    binding.scrollEditText.setSelection(it.length)
                }
            }
        } else if (oldMessage != null) {
            binding.scrollEditText.setText(oldMessage)
            oldMessage?.let {
                binding.scrollEditText.setSelection(it.length)
            }
        }

        evaluationName = bundle.getString("evaluationName")

        // A prompt from the bundle wins as the hint. Otherwise the item name is used.
        var promptText = bundle.getString("extra_prompt_tips")
        KLog.i(TAG, "promptText： $promptText ，item:$evaluationName")
        if (TextUtils.isEmpty(promptText)) {
            evaluationName?.let {
                binding.scrollEditText.hint = it
            }
        } else {
            binding.scrollEditText.hint = promptText
        }

        // The adapter gets the list returned by DataTypeUtils.getObject rather than photoList
        // itself.
        if (!ListUtils.isEmpty(photoList)) {
            val bList = DataTypeUtils.getObject<CruiseShopParentListPic>(photoList!!)
            KLog.i(TAG, "setData copy photoList from " + photoList?.size + " to " + bList.size)
            adapter.clearList()
            adapter.list = bList
            adapter.notifyDataSetChanged()
        }
        KLog.i(TAG, "nopic forbidPic $noPic !")
        // The album button needs both permission to add media and an allowed album.
        binding.captureIv.visibility = if (noPic != 1 && siteTour) View.VISIBLE else
            View.GONE
        //没配置相册选项可直接调相机
        val noAlbum = (cruiseFromType == CruiseFromType.CRUISE_TYPE_TEMPLATE_ALBUMS.type &&
                !siteTour && getPicFromNoAlbum.isEmpty())
        binding.tempTakePhotoIv.visibility = if (noPic != 1 && !noAlbum) View.VISIBLE else View.GONE

        binding.captureTakePhotoIv.visibility = if ((showTakePhotoBtn && noPic != 1)) View.VISIBLE else View.GONE
        //开启整改实况开关
        if(viewStatus == 0 && reformInfo != null){
            // For unqualified items with rectification data, the section appears when live
            // rectification is required, when the rectifier or "not rectified" setting for the
            // matching patrol kind (remote albums or other) is on, or when editing the end time is
            // allowed.
            if(isRequiredLiveRect != 0 ||
                        (cruiseFromType != CruiseFromType.CRUISE_TYPE_REMOTE_ALBUMS.type &&
                                CompanyConfigUtils.getConfigureRectifier(activity.applicationContext)) ||
                        (cruiseFromType == CruiseFromType.CRUISE_TYPE_REMOTE_ALBUMS.type &&
                                CompanyConfigUtils.getRemoteConfigureRectifier(activity
                                    .applicationContext)) ||
                        (cruiseFromType != CruiseFromType.CRUISE_TYPE_REMOTE_ALBUMS.type &&
                                CompanyConfigUtils.getCruiseNotRectified(activity.applicationContext))||
                        (cruiseFromType == CruiseFromType.CRUISE_TYPE_REMOTE_ALBUMS.type &&
                                CompanyConfigUtils.getCruiseRemoteNotRectified(activity.applicationContext))
                ||  allowModifyProblemEndTime)
            {
                binding.modifyNowLayout.visibility = View.VISIBLE
            }
            //抄送开关
            if(!CompanyConfigUtils.getProblemCcEnable(activity)){
                binding.groupCopy.visibility = View.GONE
            }else{
                binding.groupCopy.visibility = View.VISIBLE
            }
            // Re-evaluates the reward/penalty copy row as if the item were qualified. The
            // save-label block below runs it again with the real status.
            showOrHideRpCopy(1,true)
            if (isRequiredLiveRect != 0) {
                if ((cruiseFromType ?: 0) < 2) {
                    //远程巡店不要展示该整改实况按钮
                    binding.modifyRecyclerView.visibility = View.VISIBLE

                } else
                {
                    binding.modifyRecyclerView.visibility = View.GONE

                }
            } else
                binding.modifyRecyclerView.visibility = View.GONE

            // Decides the final visibility: the live media strip shows only when live
            // rectification is required and cruiseFromType (null counts as 0) is below 2.
            if(isRequiredLiveRect != 0 && (cruiseFromType ?: 0) < 2){
                binding.modifyRecyclerView.visibility = View.VISIBLE
            }else{
                binding.modifyRecyclerView.visibility = View.GONE
            }
            // showItemRectified may set isNeedModify from the configuration. The next lines then
            // set both switches from reformInfo.
            showItemRectified()
            isNeedModify = reformInfo?.needReform == true
            if (binding.modifyBtn.isOpened != isNeedModify) {
                binding.modifyBtn.setOpened(isNeedModify)
            }
            isModifyNowOpen = reformInfo?.liveReform == true
            if(binding.modifyNowBtn.isOpened != isModifyNowOpen){
                binding.modifyNowBtn.toggleSwitch(isModifyNowOpen)
            }
            adapterModify()//嵌套adapter布局到modifyRecyclerView
            adapterModifyNow()//整改时的摄影图片
            reformInfo?.content?.let {
                binding.modifyEt.setText(it.toString())
            }
            // Existing live-rectification attachments fill adapterNow and are marked as not
            // original.
            val picSize = reformInfo?.attachList?.size ?: 0
            if (picSize > 0) {
                updateNowPicList(reformInfo?.attachList, false)
            }
            val buffer = StringBuffer()
            val ids = StringBuffer()
            operateList.clear()
            // Each id string becomes a User. The display name is looked up in userPojoList, names
            // are joined with ";", and an id that is not numeric makes toInt throw.
            reformInfo?.userIdList?.forEach {
                val user = User()
                user.id = it?.toInt() ?: user.id
                user.showName = CruiseSimpleUtils.getUserName(it,
                    reformInfo?.userPojoList)
                operateList.add(user)
                if (buffer.isNotEmpty()) {
                    buffer.append(";")
                }
                ids.append(it)
                buffer.append(user.showName)
            }
            KLog.i(TAG,"setData~ modify userName : $buffer")
            binding.modifyUserTv.text = buffer.toString()
            //抄送人规则生效
            val buffer2 = StringBuffer()
            copyList.clear()
            reformInfo?.ccUserIdList?.forEach {
                val user = User()
                user.id = it?.toInt() ?: user.id
                user.showName = CruiseSimpleUtils.getUserName(it,
                    reformInfo?.ccUserList)
                copyList.add(user)
                if (buffer2.isNotEmpty()) {
                    buffer2.append(";")
                }
                buffer2.append(user.showName)
            }
            binding.copyUserTv.text = buffer2.toString()
            // If reformInfo has no expireDays, both the value and the unit come from the defaults.
            // For example, "3" with unit 1 reads "3" followed by the day string.
            var expireDays = reformInfo?.expireDays
            timeUnit = reformInfo?.timeUnit
            if(expireDays == null){
                expireDays = defalultReform?.expireDays
                timeUnit = defalultReform?.timeUnit
            }

            binding.validateDateTv.text = expireDays + " " +
                    when(timeUnit){
                        2 -> activity.getString(R.string.train_mine_learn_hour)
                        1 -> activity.getString(R.string.day)
                        else -> activity.getString(R.string.minute_str)
                    }
            checkModifyEndTime()
        }else if((viewStatus == 0 && isConfigRp(penaltyMoney) || viewStatus == 1 && isConfigRp(rewardMoney))){
                binding.modifyNowLayout.visibility = View.VISIBLE
                hideAllBottomLayout()
        } else {
            binding.modifyNowLayout.visibility = View.GONE
            binding.modifyRecyclerView.visibility = View.GONE
        }
        //抄送评分人
        rpCopyList.clear()
        if (!rpCcUserList.isNullOrEmpty()) {
            binding.rpCopyUserTv.text = rpCcUserList?.map { it.showName }?.joinToString(",")
            rpCcUserList?.forEach {
                val user = User()
                user.id = it.id
                user.showName = it.showName
                rpCopyList.add(user)
            }
        } else {
            binding.rpCopyUserTv.text = ""
        }

        // Sets the final save label per status, which replaces any label set in the score block,
        // and applies the description source for that status.
        when (viewStatus) {
            -1 -> {
                binding.saveTv.text = activity.getString(R.string.confirm_unfit)
                binding.saveTv.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_7F7F7F
                    )
                )
                //非问题项时不设抄送人
                binding.groupRpCopy.visibility = View.GONE
                binding.dividerCopyUser.visibility = View.GONE
                val descSource = configDescribeConfig?.inapplicableConfig?.descSource
                configDescSource(descSource)
            }
            0 -> {
                binding.saveTv.text = activity.getString(R.string.btn_save_error)
                binding.saveTv.setTextColor(ContextCompat.getColor(activity, R.color.color_FF1111))
                // Marks the copy row as required when the snapshot configuration demands copy
                // recipients.
                binding.copyUserTag.setRequired(configSnapBean?.problemCc == ConfigSnapSwitch.NECESSARY)
                showOrHideRpCopy(0, true)
                val descSource = configDescribeConfig?.unqualifiedConfig?.descSource
                configDescSource(descSource)
            }
            1 -> {
                binding.saveTv.text = activity.getString(R.string.btn_save_ok)
                binding.saveTv.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_1CBB61
                    )
                )
                showOrHideRpCopy(1, false)
                val descSource = configDescribeConfig?.qualifiedConfig?.descSource
                configDescSource(descSource)
            }
            else -> {
                binding.saveTv.text = activity.getString(R.string.btn_save)
                binding.saveTv.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.main_text_yellow_color
                    )
                )
                binding.quickLin.visibility = View.VISIBLE
                binding.scrollEditText.isEnabled = true
            }
        }
        // Requires the host activity to implement HttpCycleContext. Otherwise this cast throws.
        presenter.getProblemCreateUserLimit(activity as HttpCycleContext)
        // Quick phrases are fetched unless typing is the only allowed source. A null source still
        // fetches.
        if (getCurrentDescSource() != "INPUT") {
            presenter.getQuickPhrases(
                evaluationId,
                isFromIntrospection = isFromIntrospection
            )
            presenter.getQuickPhrasesCategory(
                evaluationId,
                isFromIntrospection = isFromIntrospection
            )
        }

        // Linked scores apply only to unqualified items flagged by the caller. In every other case
        // the section is hidden and no link info is sent.
        val isTransitLinkScoreTag = bundle.getBoolean("transit_link_score_tag", false)
        if (isTransitLinkScoreTag && viewStatus == 0) {//不合格
            presenter.getLinkScoreDetail(taskId, evaluationId)
        } else {
            linkScoreInfo = null
            binding.conLinkScoreEdit.visibility = View.GONE
        }
    }

    private fun showOrHideModifyNowLayout() {
        //开启整改实况开关
        if(viewStatus == 0 && reformInfo != null){
            if(isRequiredLiveRect != 0 ||
                        (cruiseFromType != CruiseFromType.CRUISE_TYPE_REMOTE_ALBUMS.type &&
                                CompanyConfigUtils.getConfigureRectifier(activity.applicationContext)) ||
                        (cruiseFromType == CruiseFromType.CRUISE_TYPE_REMOTE_ALBUMS.type &&
                                CompanyConfigUtils.getRemoteConfigureRectifier(activity
                            .applicationContext)) ||
                        (cruiseFromType != CruiseFromType.CRUISE_TYPE_REMOTE_ALBUMS.type &&
                                CompanyConfigUtils.getCruiseNotRectified(activity.applicationContext))||
                        (cruiseFromType == CruiseFromType.CRUISE_TYPE_REMOTE_ALBUMS.type &&
                                CompanyConfigUtils.getCruiseRemoteNotRectified(activity.applicationContext)) ||  allowModifyProblemEndTime) {
                binding.modifyNowLayout.visibility = View.VISIBLE
            }
        }else{
            binding.modifyNowLayout.visibility = View.GONE
        }
    }


    private fun showPicTip() {
        // Counts the bundle's list, because it runs before the adapter has been filled.
        updatePicTip(photoList.filterNotNull().toMutableList())
    }

    private fun addEvents() {
        // Obtained from the activity's ViewModelStore, so the download list is shared with the
        // host.
        mCruiseViewModel = ViewModelProvider(activity).get(CruiseShopViewModel::class.java)

        mBottomSheetDialog?.setOnDismissListener {
        }

        binding.validateDateTv.setOnClickListener {
            showValidateDialog()
            // In the statistics calls below, DEFAULT and TEMPLATE_ALBUMS entries log patrol page
            // ids, and every other type logs the remote-patrol ids.
            if (CruiseFromType.CRUISE_TYPE_DEFAULT.type == cruiseFromType
                || CruiseFromType.CRUISE_TYPE_TEMPLATE_ALBUMS.type == cruiseFromType) {
                WDZBuriedPointManager.getInstance().addPoint(activity, StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_DESCRIPTION_SAY_RECTIFY_VALIDITY.pageId,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_DESCRIPTION_SAY_RECTIFY_VALIDITY.pageName, BuriedPointEventType.Click)
            } else {
                WDZBuriedPointManager.getInstance().addPoint(activity, EventTrackRemoteCruise.BP_REMOTE_VALIDITY.pageId,
                    EventTrackRemoteCruise.BP_REMOTE_VALIDITY.pageName, BuriedPointEventType.Click)
            }
        }

        /***
         * 需要整改
         */
        binding.modifyBtn.setOnStateChangedListener(object : UISwitchView.OnStateChangedListener {
            override fun toggleToOn(view: View) {
                // Updates the flag first, because adapterModify copies it into reformInfo and lays
                // out the dependent rows from it.
                isNeedModify = true
                binding.modifyBtn.setOpened(true)
                adapterModify()
                if (CruiseFromType.CRUISE_TYPE_DEFAULT.type == cruiseFromType
                    || CruiseFromType.CRUISE_TYPE_TEMPLATE_ALBUMS.type == cruiseFromType) {
                    //巡逻的请求
                    WDZBuriedPointManager.getInstance().addPoint(activity, StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_DESCRIPTION_SAY_RECTIFY.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_DESCRIPTION_SAY_RECTIFY.pageName, BuriedPointEventType.Click)
                } else {
                    //远程巡查
                    WDZBuriedPointManager.getInstance().addPoint(activity, EventTrackRemoteCruise.BP_REMOTE_RECTIFY.pageId,
                        EventTrackRemoteCruise.BP_REMOTE_RECTIFY.pageName, BuriedPointEventType.Click)
                }
            }

            override fun toggleToOff(view: View) {
                isNeedModify = false
                binding.modifyBtn.setOpened(false)
                adapterModify()

                if (CruiseFromType.CRUISE_TYPE_DEFAULT.type == cruiseFromType
                    || CruiseFromType.CRUISE_TYPE_TEMPLATE_ALBUMS.type == cruiseFromType) {
                    //巡逻的请求
                    WDZBuriedPointManager.getInstance().addPoint(activity, StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_DESCRIPTION_SAY_RECTIFY.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_DESCRIPTION_SAY_RECTIFY.pageName, BuriedPointEventType.Click)
                } else {
                    //远程巡查
                    WDZBuriedPointManager.getInstance().addPoint(activity, EventTrackRemoteCruise.BP_REMOTE_RECTIFY.pageId,
                        EventTrackRemoteCruise.BP_REMOTE_RECTIFY.pageName, BuriedPointEventType.Click)
                }
            }
        })

        /***
         *实时整改
         */
        binding.modifyNowBtn.setOnStateChangedListener(object : UISwitchView.OnStateChangedListener {
            override fun toggleToOn(view: View) {
                // adapterModifyNow copies the switch into reformInfo.liveReform and shows or hides
                // the live content fields.
                isModifyNowOpen = true
                binding.modifyNowBtn.setOpened(true)
                adapterModifyNow()
                //巡逻的请求
                if (CruiseFromType.CRUISE_TYPE_DEFAULT.type == cruiseFromType
                    || CruiseFromType.CRUISE_TYPE_TEMPLATE_ALBUMS.type == cruiseFromType) {
                    WDZBuriedPointManager.getInstance().addPoint(activity, StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_DESCRIPTION_SAY_RECTIFY_SITE.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_DESCRIPTION_SAY_RECTIFY_SITE.pageName, BuriedPointEventType.Click)
                }
            }

            override fun toggleToOff(view: View) {
                isModifyNowOpen = false
                binding.modifyNowBtn.setOpened(false)
                adapterModifyNow()
                //巡逻的请求
                if (CruiseFromType.CRUISE_TYPE_DEFAULT.type == cruiseFromType
                    || CruiseFromType.CRUISE_TYPE_TEMPLATE_ALBUMS.type == cruiseFromType) {
                    WDZBuriedPointManager.getInstance().addPoint(activity, StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_DESCRIPTION_SAY_RECTIFY_SITE.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_DESCRIPTION_SAY_RECTIFY_SITE.pageName, BuriedPointEventType.Click)
                }
            }
        })

        binding.cancelTv.setOnClickListener {
            // The keyboard is hidden before dismissing. Any exception from that is ignored so the
            // sheet still closes.
            if (mBottomSheetDialog != null && mBottomSheetDialog!!.isShowing) {
                try {
                    CommonUtils.hideInputMethod(activity, binding.scrollEditText)
                } catch (e: Exception) {

                }
                mBottomSheetDialog?.dismiss()
            }
        }

        binding.saveTv.setOnClickListener {
            // Taps within 2 seconds of the previous one are ignored, so a double tap does not
            // start two submits.
            if (CommonUtils.isFastRepeatClick(2000)) {
                return@setOnClickListener
            }

            // 须至少选择一条规则
            if (!CompanyConfigUtils.isNewCruiseUI(activity) && viewStatus == 0)
                // In the old UI an unqualified item with options must have one selected, which
                // means selectPosition is not -1.
                if (adapterScoreRule != null && adapterScoreRule!!.selectPosition == -1 && scoreOptions != null) {
                    ToastUtil.showToast(activity, activity.getString(R.string.please_select_one_rule_option))
                    return@setOnClickListener
                }

            // 至少上传照片/视频
            if (PatrolUtils.isNeedPicUpLoad(needUpPicture, viewStatus)) {
                if (getPictureCount(adapter.list) < rqPicNum && getVideoCount(adapter.list) < rqVideoNum) {
                    ToastUtil.showToast(activity, activity.getString(R.string.task_at_least_upload_picture_video, getPictureCount(adapter.list), rqPicNum, getVideoCount(adapter.list), rqVideoNum))
                    return@setOnClickListener
                } else if (getPictureCount(adapter.list) < rqPicNum) {
                    ToastUtil.showToast(activity, activity.getString(R.string.task_at_least_upload_picture, getPictureCount(adapter.list), rqPicNum))
                    return@setOnClickListener
                } else if (getVideoCount(adapter.list) < rqVideoNum) {
                    ToastUtil.showToast(activity, activity.getString(R.string.task_at_least_upload_video, getVideoCount(adapter.list), rqVideoNum))
                    return@setOnClickListener
                }
            }

            // 描述必填校验
            val tmp = getCombinedMessage()
            if (PatrolUtils.isDescRequiredNew(configDescribeConfig, viewStatus)) {
                val valid = tmp?.replace("\n", "")?.trim()
                if (StringUtils.isBlank(valid)) {
                    // If the user could type or open phrases, the toast asks for input. Otherwise
                    // it asks for quick phrases.
                    if (binding.quickLin.visibility == View.VISIBLE || binding.scrollEditText.isEnabled) {
                        //弹个提示
                        ToastUtil.showToast(activity, R.string.cruise_shop_input_error_hint)
                        return@setOnClickListener
                    } else {
                        ToastUtil.showToast(activity, R.string.cruise_shop_input_quick_expressions_error_hint)
                        return@setOnClickListener
                    }
                }
            }

            // 实时整改必填验证
            if (isModifyNowOpen) {
                if (isRequiredImgOrRemark == 1) {
                    // 只需要有一个: 整改内容 或 整改图片
                    if (ListUtils.isEmpty(adapterNow.list) && StringUtils.isBlank(messageNow)) {
                        ToastUtil.showToast(activity, R.string.please_fill_rectification_content)
                        return@setOnClickListener
                    }
                } else {
                    // 需要两者都有: 整改内容 且 整改图片
                    if (ListUtils.isEmpty(adapterNow.list) || StringUtils.isBlank(messageNow)) {
                        ToastUtil.showToast(activity, R.string.cruise_now_need_msg_pic)
                        return@setOnClickListener
                    }
                }
            }

            // 抄送人必填验证
            if (viewStatus == 0 && configSnapBean?.problemCc == ConfigSnapSwitch.NECESSARY && copyList.isEmpty()) {
                ToastUtil.showToast(activity, activity.getString(R.string.in_problem_cc))
                return@setOnClickListener
            }

            // Every check has passed. showTips may still ask for confirmation before initPicTag
            // submits.
            showTips()
        }

        // Updates the character counter on every change. The counter turns red at 1000 characters
        // or more, but this listener does not cut the text.
        RxTextView.afterTextChangeEvents(binding.scrollEditText).subscribe {
            message = it.editable()?.run { EmojiFilter.convertToMsg(this) }
            KLog.i(TAG, "current input message:$message")
            val length = message?.length ?: 0
            binding.limitCharacterTv.text = String.format(activity.getString(R.string.edit_text_num_limit_1000), length)
            if (length >= 1000) {
                binding.limitCharacterTv.setTextColor(ContextCompat.getColor(activity, R.color.color_FF1111))
            } else {
                binding.limitCharacterTv.setTextColor(ContextCompat.getColor(activity, R.color.black_30))
            }
        }

        binding.scrollEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (CruiseFromType.CRUISE_TYPE_DEFAULT.type == cruiseFromType
                    || CruiseFromType.CRUISE_TYPE_TEMPLATE_ALBUMS.type == cruiseFromType) {
                    WDZBuriedPointManager.getInstance().addPoint(activity, StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_DESCRIPTION_SAY.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_DESCRIPTION_SAY.pageName, BuriedPointEventType.Click)
                } else {
                    WDZBuriedPointManager.getInstance().addPoint(activity, EventTrackRemoteCruise.BP_REMOTE_INPUT_CONTENT.pageId,
                        EventTrackRemoteCruise.BP_REMOTE_INPUT_CONTENT.pageName, BuriedPointEventType.Click)
                }
            }
        }

        // Keeps messageNow equal to the filtered rectification text, which both the save check and
        // getReformStr read.
        RxTextView.afterTextChangeEvents(binding.modifyEt).subscribe {
            messageNow = it.editable()?.run { EmojiFilter.convertToMsg(this) }
            val length = messageNow?.length ?: 0
            binding.limitCharacterTv2.text = String.format(activity.getString(R.string.edit_text_num_limit_1000), length)
            if (length >= 1000) {
                binding.limitCharacterTv2.setTextColor(ContextCompat.getColor(activity, R.color.color_FF1111))
            } else {
                binding.limitCharacterTv2.setTextColor(ContextCompat.getColor(activity, R.color.black_30))
            }
        }

        /**
         * 拍照
         */
        binding.captureTakePhotoIv.setOnClickListener {
            // Remote main items hand capture to the host through mCallback. Every other type opens
            // the built-in camera.
            if (CruiseFromType.CRUISE_TYPE_REMOTE_MAIN.type == cruiseFromType) {
                quickShot(
                    isScoreModified,
                    newScore,
                    oldScore,
                    extraMark,
                    adapterPosition
                )
            } else {
                clickToPhoto(it)
            }

            if (CruiseFromType.CRUISE_TYPE_DEFAULT.type == cruiseFromType
                || CruiseFromType.CRUISE_TYPE_TEMPLATE_ALBUMS.type == cruiseFromType) {
                WDZBuriedPointManager.getInstance().addPoint(activity, StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_PHOTO_SAY.pageId,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_PHOTO_SAY.pageName, BuriedPointEventType.Click)
            } else {
                WDZBuriedPointManager.getInstance().addPoint(activity, EventTrackRemoteCruise.BP_REMOTE_PHOTO_PHOTO.pageId,
                    EventTrackRemoteCruise.BP_REMOTE_PHOTO_PHOTO.pageName, BuriedPointEventType.Click)
            }
        }

        /***
         * 拍摄
         */
        binding.quickAddVideo.setOnClickListener {
            // Shows the duration picker. The chosen seconds reach the host through quickShotVideo.
            showRecordVideoDialog()
        }

        /**
         * 相册
         */
        binding.captureIv.setOnClickListener {
            // Album flow: a permission check, then the system gallery for the main list.
            goToGallery(it)
            if (CruiseFromType.CRUISE_TYPE_DEFAULT.type == cruiseFromType
                || CruiseFromType.CRUISE_TYPE_TEMPLATE_ALBUMS.type == cruiseFromType) {
                WDZBuriedPointManager.getInstance().addPoint(activity, StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_ALBUM_SAY.pageId,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_ALBUM_SAY.pageName, BuriedPointEventType.Click)
            } else {
                WDZBuriedPointManager.getInstance().addPoint(activity, EventTrackRemoteCruise.BP_REMOTE_ALBUM_UPLOAD_PHOTO.pageId,
                    EventTrackRemoteCruise.BP_REMOTE_ALBUM_UPLOAD_PHOTO.pageName, BuriedPointEventType.Click)
            }
        }
        /**
         * 临时相册
         */
        binding.tempTakePhotoIv.setOnClickListener {
            // Temp-photo flow: permissions, then the temp album screen. Its result arrives as a
            // TempdbEvent.
            goToTempGallery(it)
            if (CruiseFromType.CRUISE_TYPE_DEFAULT.type == cruiseFromType
                || CruiseFromType.CRUISE_TYPE_TEMPLATE_ALBUMS.type == cruiseFromType) {
                WDZBuriedPointManager.getInstance().addPoint(activity, StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_TEMP_PHOTO_SAY.pageId,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_TEMP_PHOTO_SAY.pageName, BuriedPointEventType.Click)
            } else {
                WDZBuriedPointManager.getInstance().addPoint(activity, EventTrackRemoteCruise.BP_REMOTE_TEMP_PHOTO_UPLOAD_PHOTO.pageId,
                    EventTrackRemoteCruise.BP_REMOTE_TEMP_PHOTO_UPLOAD_PHOTO.pageName, BuriedPointEventType.Click)
            }
        }

        /**
         * 实时整改拍照
         */
        binding.modifyCaptureIv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Taps within 600 ms of the previous one are ignored.
                if (CommonUtils.isFastRepeatClick(600)) {
                    return
                }
                if (adapter.list.size >= picNum) {
                    SnackbarUtils.showCommit(v, activity.getString(R.string.most_choose_three_pictures))
                } else {
                    val rxPermissions = RxPermissions(activity)
                    // Camera and audio permission must be granted first, and then storage through
                    // PermissionUtil. A failure at either step shows the same toast.
                    rxPermissions.request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA).subscribe {
                        if (it!!) {
                            val permissionUtil = PermissionUtil.getInstance()
                            if (permissionUtil != null && permissionUtil.requestStorageComm(activity)) {
                                // Without the album the list offers 0 camera and 1 temp album.
                                // Every choice passes true, so the results land in adapterNow.
                                if (!siteTour) {
                                    AlertDialog.Builder(activity)
                                        .setItems(getPicFromNoAlbumOnSiteRectification) { dialog, which ->
                                            when (which) {
                                                0 -> takeVideo(true)
                                                1 -> chooseTempAlbum(true)
                                                else -> {
                                                }
                                            }
                                        }.create().show()
                                } else {
                                    AlertDialog.Builder(activity)
                                        .setItems(getPicFromOnSiteRectification) { dialog, which ->
                                            when (which) {
                                                0 -> takeVideo(true)
                                                1 -> chooseAlbumFromSystem(true)
                                                2 -> chooseTempAlbum(true)
                                                else -> {
                                                }
                                            }
                                        }.create().show()
                                }
                            } else {
                                ToastUtil.showToast(activity, R.string.no_permission_r_w)
                            }
                        } else {
                            ToastUtil.showToast(activity, R.string.no_permission_r_w)
                        }
                    }

                }
            }
        })

        binding.quickLin.setOnClickListener {
            // Opens the phrase dialog with the current selection synced into it.
            showQuickDialog()
            if (CruiseFromType.CRUISE_TYPE_DEFAULT.type == cruiseFromType
                || CruiseFromType.CRUISE_TYPE_TEMPLATE_ALBUMS.type == cruiseFromType) {
                WDZBuriedPointManager.getInstance().addPoint(activity, StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_DESCRIPTION_SAY_QUICK.pageId,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_DESCRIPTION_SAY_QUICK.pageName, BuriedPointEventType.Click)
            } else {
                WDZBuriedPointManager.getInstance().addPoint(activity, EventTrackRemoteCruise.BP_REMOTE_SELECT_QUICK.pageId,
                    EventTrackRemoteCruise.BP_REMOTE_SELECT_QUICK.pageName, BuriedPointEventType.Click)
            }
        }

        binding.modifyUserTv.setOnClickListener {
            contactType = 0
            KLog.w(TAG, "modfy user defalultReform?.needReform=" + defalultReform?.needReform)
            // Rectifiers are picked singly when reformInfo says no rectification is needed, and in
            // multi mode otherwise, with the shop as department.
            getContact(if (reformInfo?.needReform == false) "CONTACT_SINGLE" else "CONTACT_MUTI", null, false, false, false, operateList, mShopId)
            if (CruiseFromType.CRUISE_TYPE_DEFAULT.type == cruiseFromType || CruiseFromType.CRUISE_TYPE_TEMPLATE_ALBUMS.type == cruiseFromType) {
                //巡逻的请求
                WDZBuriedPointManager.getInstance().addPoint(activity, StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_DESCRIPTION_SAY_RECTIFY_PERSON.pageId,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_DESCRIPTION_SAY_RECTIFY_PERSON.pageName, BuriedPointEventType.Click)
            } else {
                //远程巡查
                WDZBuriedPointManager.getInstance().addPoint(activity, EventTrackRemoteCruise.BP_REMOTE_SELECT_RECTIFY_PERSON.pageId,
                    EventTrackRemoteCruise.BP_REMOTE_SELECT_RECTIFY_PERSON.pageName, BuriedPointEventType.Click)
            }
        }

        binding.copyUserTv.setOnClickListener {
            contactType = 1
            // Copy recipients and reward/penalty copy recipients use the shorter overload, with
            // the current list preselected.
            getContact("CONTACT_MUTI", false, false, false, copyList)
            if (CruiseFromType.CRUISE_TYPE_DEFAULT.type == cruiseFromType || CruiseFromType.CRUISE_TYPE_TEMPLATE_ALBUMS.type == cruiseFromType) {
                //巡逻的请求
                WDZBuriedPointManager.getInstance().addPoint(activity, StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_DESCRIPTION_SAY_RECTIFY_COPY.pageId,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_DESCRIPTION_SAY_RECTIFY_COPY.pageName, BuriedPointEventType.Click)
            } else {
                //远程巡查
                WDZBuriedPointManager.getInstance().addPoint(activity, EventTrackRemoteCruise.BP_REMOTE_SELECT_COPY_PERSON.pageId,
                    EventTrackRemoteCruise.BP_REMOTE_SELECT_COPY_PERSON.pageName, BuriedPointEventType.Click)
            }
        }

        binding.rpCopyUserTv.setOnClickListener {
            contactType = 2
            getContact("CONTACT_MUTI", false, false, false, rpCopyList)
        }
    }

    /**
     * Called by the host as replay starts and stops. quickAddVideo is usable only while replaying.
     */
    fun setReplayState(_isReplaying: Boolean){
        KLog.i(TAG,"setReplayState(isReplaying:$_isReplaying)~")
        this.isReplaying = _isReplaying;
        changeImageButtonColorFilter(binding.quickAddVideo,isReplaying)
        binding.quickAddVideo.isEnabled = isReplaying
    }

    /**
     * Tints the icon black when enabled and grey when disabled. Enabling the view is left to the
     * caller.
     */
    private fun changeImageButtonColorFilter(view: ImageView?, isEnable: Boolean){
        KLog.i(TAG,"changeImageButtonColorFilter(view:$view, isEnable:$isEnable)~")
        if (isEnable){
            view?.setColorFilter(ContextCompat.getColor(activity, com.teldatro.lib_patrol_shop.R.color.black))
        }else{
            view?.setColorFilter(ContextCompat.getColor(activity, com.teldatro.lib_patrol_shop.R.color.color_FFB6B6B6))
        }
    }

    /**
     * Adds a host snapshot at the front of the main list. File.lastModified returns 0 for a
     * missing file, and getTempStateList skips items with 0.
     */
    fun refreshImage(deviceId: String?, path: String, attachType: String?, snapTime: String? = null) {
        KLog.i(TAG, "refreshImage(snapTime:$snapTime,mShopId:$mShopId, path:$path)~")
        // Refuses once the main list holds picNum items.
        if (adapter.list.size >= picNum) {
            SnackbarUtils.showCommit(binding.root, activity.getString(com.teldatro.lib_patrol_shop.R.string.only_three_snapshots))
            return
        }
        val item = CruiseShopParentListPic(deviceId, path, attachType, File(path).lastModified())
        item.snapshotTime = snapTime
        item.deptId = mShopId
        snapQuickTime = snapTime
        adapter.list?.add(0, item)
        adapter.notifyItemRangeChanged(0, adapter.list.size)
        updateNumTip()
    }

    private fun showRecordVideoDialog() {
        if (recordVideoDialog == null) {
            recordVideoDialog = SimpleListBottomDialog(activity)
            recordVideoDialog?.setCallback(object : SimpleListBottomDialog.ICallback {
                override fun onConfirm(seconds: String?, index: Int?) {
                    KLog.i(TAG, "onConfirm seconds:$seconds,index:$index")
                    // Removes the unit text from the label, trims it and parses the rest as an
                    // integer. A null label gives "0".
                    quickShotVideo((seconds?.replace(activity.getString(com.teldatro.lib_patrol_shop.R.string.device_setting_duration_cell), "")?.trim()?.toInt() ?: 0).toString())
                }

                override fun onCancel() {
                }

            })
        }
        // Labels are rebuilt from the record_video_time array on each show, and the first entry is
        // preselected.
        val list = mutableListOf<ExhibitPickerBean>()
        activity.resources.getStringArray(com.teldatro.lib_patrol_shop.R.array.record_video_time).forEachIndexed { index, s ->
            list.add(
                ExhibitPickerBean(index, "$s ${activity.resources.getString(com.teldatro.lib_patrol_shop.R.string.second)}")
            )
        }
        recordVideoDialog?.setData(list.toMutableList(), 0)
        recordVideoDialog?.setOutsideTouchable(false)
        recordVideoDialog?.show()
    }

    fun changeReplayTime(replayTime: String?) {
        this.replayTime = replayTime
    }

    /**
     * The score state is stored before the checks, so the host sees these values even when the
     * shot is refused.
     */
    internal fun quickShot(isScore: Boolean, newScore: String?, oldScore: String?
                           , extra_mark:String?, position:Int?) {
        KLog.i(TAG, "quickShot ~noPic:" + noPic + " , isScore:$isScore newScore:$newScore oldScore:$oldScore")
        isScoreModified = isScore
        this.newScore = newScore
        this.oldScore = oldScore
        this.extraMark = extra_mark
        this.adapterPosition= position

        if(adapter.itemCount >= picNum){
            SnackbarUtils.showCommit(binding.root, activity.getString(com.teldatro.lib_patrol_shop.R.string.only_three_snapshots))
            return
        }
        if (noPic == 1) {
            KLog.e(TAG, "禁止上传图片！noPic：${noPic} ")
            ToastUtil.showToast(activity, R.string.crm_person_not_has_privileges)
            return
        }
        mCallback?.onQuickShot(isScore)
    }

    private fun quickShotVideo(seconds: String? = null) {
        KLog.i(TAG, "quickShotVideo(seconds:$seconds)~")
        // Only the main-list limit is checked. noPic is not checked for video.
        if(adapter.itemCount >= picNum){
            SnackbarUtils.showCommit(binding.root, activity.getString(com.teldatro.lib_patrol_shop.R.string.only_three_snapshots))
            return
        }
        mCallback?.onQuickVideoShot(seconds)
    }

    private fun showQuickDialog() {
        if (quickPopWindow == null) {
            // Built once per item. In SHORTCUT mode the picked list replaces the selection; in
            // other modes the picked phrase texts are appended to the typed text.
            quickPopWindow = QuickPhraseBottomDialog(activity) { choosenList ->
                KLog.i(TAG, "showQuickDialog(choose quickPhrases size:" + choosenList.size + ")~")
                
                val descSource = getCurrentDescSource()
                
                // 判断是否为快捷短语模式
                if (descSource == "SHORTCUT") {
                    // 快捷短语：保存QuickPhrase对象
                    selectedQuickPhraseList = choosenList.toMutableList()
                    // choosenList.toMutableList() creates a new list object, so the adapter must
                    // be repointed at it below.
                    selectedQuickIds = selectedQuickPhraseList.mapNotNull { it?.id }.joinToString(",")
                    
                    KLog.i(TAG, "showQuickDialog(SHORTCUT mode, selectedQuickPhraseList size:${selectedQuickPhraseList.size}, selectedQuickIds:$selectedQuickIds)~")
                    
                    // 更新adapter的数据
                    if (quickPhraseAdapter?.mList !== selectedQuickPhraseList) {
                        quickPhraseAdapter?.mList = selectedQuickPhraseList
                    }
                    
                    // 刷新RecyclerView
                    quickPhraseAdapter?.notifyDataSetChanged()
                    
                    // 更新输入框
                    val phraseTexts = selectedQuickPhraseList.mapNotNull { it?.quickPhrases }
                        .map { it.trim() }
                        .filter { it.isNotEmpty() }
                    val joinedText = phraseTexts.joinToString("\n")
                    // In SHORTCUT mode the EditText mirrors the phrases. Texts are trimmed and
                    // blanks dropped, as in onItemRemoved.
                    binding.scrollEditText.setText(joinedText)
                } else {
                    // 其他短语：直接添加到EditText（换行分隔），使用quickPhrases字段
                    if (choosenList.isEmpty()) {
                        quickPopWindow?.dismiss()
                        return@QuickPhraseBottomDialog
                    }
                    
                    val phraseTexts = choosenList.mapNotNull { it.quickPhrases }
                    val value = binding.scrollEditText.text?.toString()?.trim() ?: ""
                    
                    // Appends on a new line. For example, "Dirty" plus "Wet floor" gives
                    // "Dirty\nWet floor", and an empty field gives just the phrases.
                    val newValue = if (value.isNotEmpty() && phraseTexts.isNotEmpty()) {
                        "$value\n${phraseTexts.joinToString("\n")}"
                    } else {
                        phraseTexts.joinToString("\n")
                    }
                    
                    binding.scrollEditText.setText(newValue)
                    binding.scrollEditText.setSelection(newValue.length)
                    
                    KLog.i(TAG, "showQuickDialog($descSource mode): 直接添加到EditText, phraseTexts.size:${phraseTexts.size}")
                }
                
                // 更新 RecyclerView 的可见性
                updateQuickPhraseRecyclerViewVisibility()
                
                // 关闭弹窗
                quickPopWindow?.dismiss()
            }
        }
        
        // 每次显示弹窗前，同步已选中的快捷短语状态
        syncQuickPhraseSelectionState()
        
        // 设置和更新数据
        quickPopWindow?.setData(quickPhraseList, quickPhraseCategoryList, selectedQuickIds)
        quickPopWindow?.show()
    }
    
    /**
     * 同步已选中的快捷短语状态
     * 根据保存的 selectedQuickIds 恢复选中状态
     */
    private fun syncQuickPhraseSelectionState() {
        // Rebuilds selectedQuickPhraseList from selectedQuickIds in id order. Ids missing from
        // quickPhraseList and repeated ids are skipped, while the id string itself is kept. For
        // example, " 5,3,5" with phrases 3 and 5 loaded gives [5, 3].
        val currentQuickIds = selectedQuickIds
        
        // 解析 selectedQuickIds 得到 ID 集合
        val selectedIdSet = if (currentQuickIds.isNullOrEmpty()) {
            emptySet()
        } else {
            currentQuickIds.split(",")
                .map { it.trim() }
                .filter { it.isNotEmpty() }
                .toSet()
        }
        
        KLog.i(TAG, "syncQuickPhraseSelectionState~ selectedQuickIds:$selectedQuickIds, selectedIdSet:$selectedIdSet")
        
        // 清空已选中的列表
        selectedQuickPhraseList.clear()
        
        // 根据保存的 ID 从新的 quickPhraseList 中查找对应的 QuickPhrase 对象
        if (selectedIdSet.isNotEmpty() && currentQuickIds != null) {
            val selectedIds = currentQuickIds.split(",")
                .map { it.trim() }
                .filter { it.isNotEmpty() }
            
            selectedIds.forEach { id ->
                val phrase = quickPhraseList?.firstOrNull { it?.id == id }
                if (phrase != null && !selectedQuickPhraseList.any { it?.id == phrase.id }) {
                    selectedQuickPhraseList.add(phrase)
                }
            }
        }
        
        KLog.i(TAG, "syncQuickPhraseSelectionState~ selectedQuickPhraseList.size:${selectedQuickPhraseList.size}")
        
        // 更新adapter的数据
        if (quickPhraseAdapter?.mList !== selectedQuickPhraseList) {
            quickPhraseAdapter?.mList = selectedQuickPhraseList
        }
        
        // 刷新adapter
        quickPhraseAdapter?.notifyDataSetChanged()
        
        // 更新 RecyclerView 的可见性
        updateQuickPhraseRecyclerViewVisibility()
    }

    private fun updateCategorySelectionState(
        categories: List<ChildQuickCategory?>?,
        selectedIdSet: Set<String>
    ) {
        if (categories == null) return

        for (category in categories) {
            category?.quickPhrasesList?.forEach { phrase ->
                phrase.isSelect = phrase.id?.let { selectedIdSet.contains(it) } == true
            }
            updateCategorySelectionState(category?.childCategories, selectedIdSet)
        }
    }

    /**
     * Overload used for copy recipients and reward/penalty copy recipients. It passes the current
     * list as preselected and mShopId as the department.
     */
    private fun getContact(
        type: String, isAtAll: Boolean, hasAtAll: Boolean, enableMine: Boolean,
         selectList: List<User>
    ) {
        KLog.i(
            TAG,
            "getContact type:$type, isAtAll:$isAtAll, hasAtAll:$hasAtAll, enableMine:$enableMine, selectList:$selectList"
        )
        ContactManager.openContact(
            activity, type, null, "", isAtAll, hasAtAll, enableMine, false,
            selectList, true, mShopId, false, false,
            object : OnContactResultCallback {
                override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
                    onContactResult(type, userList as List<User>, isAtAll)
                }
            })
    }

    /**
     * Overload used for rectifiers. It adds the tag model, the department and the forward-type
     * flags that control privileged users and switching.
     */
    private fun getContact(
        type: String,  tagModel: String?, isAtAll: Boolean, hasAtAll: Boolean, enableMine: Boolean,
        selectList: List<User>, depId: Int
    ) {
        KLog.i(
            TAG,
            "getContact type:$type, tagModel:$tagModel, isAtAll:$isAtAll, hasAtAll:$hasAtAll, enableMine:$enableMine, selectList:$selectList, depId:$depId"
        )
        ContactManager.openContact(
            activity, type, tagModel, "", false, false, false, false, -1,
            selectList, null, false, "", 0,
            object : OnContactResultCallback {
                override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
                    onContactResult(type, userList as List<User>, isAtAll)
                }
            },
            showPrivilegeUsers(), depId, forbidSwitch(), false, null, showPrivilegeUsers(),
            forwardType == 1, forwardType
        )
    }

    /**
     * Applies a picker result to the list chosen by contactType. An empty result clears that list,
     * its reformInfo ids and names, and its label.
     */
    fun onContactResult(type: String?, userList: List<User>, isAtAll: Boolean) {
        if (ListUtils.isEmpty(userList)) {
            if (contactType == 0) {
                operateList.clear()
                reformInfo?.userIdList?.clear()
                reformInfo?.userPojoList?.clear()
                binding.modifyUserTv.text = ""
            } else if (contactType == 1) {
                copyList.clear()
                reformInfo?.ccUserIdList?.clear()
                reformInfo?.ccUserList?.clear()
                binding.copyUserTv.text = ""
            } else {
                rpCcUserList.clear()
                binding.rpCopyUserTv.text = ""
            }
            return
        }
        // A non-empty result replaces the list. For example, contactType 0 with users 4 "A" and 9
        // "B" gives operateList [A, B], userIdList ["4", "9"] and the label "A;B".
        val size = userList.size
        if (contactType == 0) {
            operateList.clear()
            operateList.addAll(userList)
            reformInfo?.userIdList = ArrayList()
            reformInfo?.userPojoList = ArrayList()
        } else if (contactType == 1) {
            copyList.clear()
            copyList.addAll(userList)
            reformInfo?.ccUserIdList = ArrayList()
            reformInfo?.ccUserList = ArrayList()
        } else {
            rpCcUserList.clear()
            rpCopyList.clear()
            rpCopyList.addAll(userList)
            // Users with a null id are left out of rpCcUserList but still appear in the label
            // below.
            for (item in userList) {
                item.id?.let { UserInfo(it, "", item.showName) }?.let { rpCcUserList.add(it) }
            }
        }
        val builder = StringBuilder()
        for (i in 0 until size) {
            builder.append(userList[i].showName)
            if (contactType == 0) {
                reformInfo?.userIdList?.add(userList[i].id.toString())
                reformInfo?.userPojoList?.add(UserPojo(userList[i].id.toString(), userList[i].showName))
            } else if (contactType == 1) {
                reformInfo?.ccUserIdList?.add(userList[i].id.toString())
                reformInfo?.ccUserList?.add(UserPojo(userList[i].id.toString(), userList[i].showName))
            }
            if (i != size - 1) {
                builder.append(";")
            }
        }
        if (contactType == 0) {
            // Trimming with it <= ' ' removes leading and trailing spaces and control characters.
            binding.modifyUserTv.text = builder.toString().trim { it <= ' ' }
        } else if (contactType == 1) {
            binding.copyUserTv.text = builder.toString().trim { it <= ' ' }
        } else {
            binding.rpCopyUserTv.text = builder.toString().trim { it <= ' ' }
        }
    }


    private fun chooseAlbumFromSystem(isNow: Boolean = false) {
        WaterMarkUtil.getInstance(activity)
        isTakePhotoNow = isNow

        // Asks for at most the free slots in the main list. For example, 30 minus 27 allows 3
        // more.
        GalleryUtils.openGalleryAllMuti(
            picNum - adapter.list!!.size,
            1003,
            object : GalleryManager.OnHandlerResultCallback {
                override fun onHandlerSuccess(
                    requestCode: Int,
                    isOriginal: Boolean,
                    data: List<PhotoInfo>
                ) {
                    // Keeps the picks for addPicList, which walks this list by index.
                    cruseTempResultList.clear()
                    cruseTempResultList.addAll(data)
                    val list = ArrayList<PhotoInfo>()
                    activity.lifecycleScope.launch(Dispatchers.Main){
                        chooseAlbumFromSystemResult(this@CruisePhotoBottomDialog, list, isOriginal)
                    }
                }

                override fun onHandlerFailure(requestCode: Int, errorMsg: String) {}
            })
    }

    fun chooseTempAlbum(isNow: Boolean = false) {
        // Remembers where the temp album's selection must go when the TempdbEvent arrives.
        isTakePhotoNow = isNow
        val bundle = Bundle()
        bundle.putString("id", taskId)
        bundle.putInt("extra_id", mShopId)
        // Limits the temp album to the free slots in the main list.
        bundle.putInt("list", picNum - adapter.list!!.size)
        bundle.putBoolean("boolean", isFromIntrospection)
        // The type is 0 for patrol, template and MDZJ items and 1 otherwise. MDZJ also forces the
        // "boolean" flag to true.
        if (cruiseFromType == CruiseFromType.CRUISE_TYPE_DEFAULT.type
            || cruiseFromType == CruiseFromType.CRUISE_TYPE_TEMPLATE_ALBUMS.type
        ) {
            bundle.putInt("type", 0)
        } else if (cruiseFromType == CruiseFromType.CRUISE_TYPE_MDZJ.type) {
            bundle.putBoolean("boolean", true)
            bundle.putInt("type", 0)
        } else {
            bundle.putInt("type", 1)
        }
        // FROM 3 matches the event type that onEventMainThread accepts. Events with any other type
        // are ignored there.
        bundle.putInt("FROM", 3)
        OvoRouter.build("/lib_patrol_shop/CruiseTempdbChooseActivity").with(bundle).navigation()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TempdbEvent?) {
        KLog.i(TAG, "onEventMainThread(event: TempdbEvent?) ~")
        if (event == null || ListUtils.isEmpty(event.selectItem)) return
        if (event.type == null || 3 != event.type) return

        val selectItem = event.selectItem
        if (selectItem != null) {
            for (picture in selectItem) {
                KLog.i(TAG, "临时图库->" + picture.url)
                if (!isTakePhotoNow) {
                    adapter.list?.add(picture)
                    updateNumTip()
                } else {
                    adapterNow.list?.add(picture)
                }
            }
        }
        if (!isTakePhotoNow) {
            adapter.notifyDataSetChanged()
        } else {
            adapterNow.notifyDataSetChanged()
        }
    }

    /**
     * Processes gallery picks from the index given to the end of the list. A video that needs a
     * watermark leaves this loop, and the FFmpeg callback calls back with index + 1, so items are
     * added one by one in order.
     */
    fun addPicList(
        picList: MutableList<CruiseShopParentListPic>,
        isOriginal: Boolean,
        index: Int
    ) {
        for (i in index until cruseTempResultList.size) {
            val info: PhotoInfo = cruseTempResultList[i]
            var currentPath = info.photoPath
            val pic = CruiseShopParentListPic()
            // The fileType 1002 branch is handled as a video: attachType "1", size in KB and
            // duration in seconds. For example, 5,242,880 bytes gives "5120", and 12,500 ms gives
            // "12".
            if (info.fileType == 1002) {
                pic.attachType = "1"
                pic.size = (info.length.toInt() / 1024).toString() + ""
                pic.videoTime = (info.duration.toInt() / 1000).toString() + ""
                if (!TextUtils.isEmpty(CruiseConfigUtils.getWaterState(true, activity))) {
                    // 添加视频水印，使用FFMpeg转码
                    val waterMark = WaterConfigUtils.getVideoConfigWaterMark(activity, mShopName)
                    // Draws the watermark on a transparent bitmap the size of the video. Every
                    // video reuses the same PNG path, which works because the videos are handled
                    // one after another.
                    val videoBitmap = Bitmap.createBitmap(
                        VideoUtils.getVideoWidth(info.photoPath),
                        VideoUtils.getVideoHeight(info.photoPath),
                        Bitmap.Config.ARGB_8888)
                    videoBitmap.setHasAlpha(true)
                    videoBitmap.eraseColor(Color.TRANSPARENT)
                    val waterMarkBitmap = waterMark?.createWatermarkNew(activity, videoBitmap)
                    waterMarkBitmap?.setHasAlpha(true)
                    val outWaterPic = Constants.Path.IMAGE_CAHCE_DIR + "tuya" + ".png"
                    val file = File(outWaterPic)
                    try {
                        val bos = BufferedOutputStream(FileOutputStream(file))
                        waterMarkBitmap?.compress(Bitmap.CompressFormat.PNG, 100, bos)
                        bos.flush()
                        bos.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    mergeAlbumVideoWithFfmpeg(i, picList, pic, outWaterPic, info.photoPath, isOriginal)
                    // The rest of the list continues in the onComplete callback of
                    // mergeAlbumVideoWithFfmpeg.
                    return
                }
                pic.isOriginal = isOriginal
                pic.url = info.photoPath
                pic.thumbUrl = VideoThumbUtils.getThumbnail(activity, info.photoPath)

                if (!isTakePhotoNow) {
                    adapter.list?.add(pic)
                    adapter.notifyDataSetChanged()
                    updateNumTip()
                } else {
                    adapterNow.list?.add(pic)
                    adapterNow.notifyDataSetChanged()
                }
                // The loading dialog closes after the last pick has been handled.
                if (i == cruseTempResultList.size - 1) {
                    mMaterialDialog?.dismiss()
                }
            } else {
                // 增加图片水印
                if (!TextUtils.isEmpty(CompanyConfigUtils.getWaterState(true, activity))) {
                    val waterMark = WaterConfigUtils.getConfigWaterMark(activity, mShopName)
                    var bitmap = BitmapUtils.reSizeImage(info.photoPath)
                    if (bitmap != null) {
                        bitmap = waterMark?.createWatermarkNew(activity, bitmap)
                    }
                    if (bitmap != null) {
                        currentPath = BitmapUtils.saveBitmap(bitmap)
                        if (currentPath == null) {
                            currentPath = ""
                        }
                    }
                }
                pic.attachType = "0"
                pic.url = currentPath
                pic.isOriginal = isOriginal
                if (!isTakePhotoNow) {
                    adapter.list?.add(pic)
                    adapter.notifyDataSetChanged()
                    updateNumTip()
                } else {
                    adapterNow.list?.add(pic)
                    adapterNow.notifyDataSetChanged()
                }
                if (i == cruseTempResultList.size - 1) {
                    mMaterialDialog?.dismiss()
                }
            }
        }
    }

    private fun mergeAlbumVideoWithFfmpeg(
        index: Int,
        picList: MutableList<CruiseShopParentListPic>,
        pic: CruiseShopParentListPic?,
        waterPic: String,
        videoPath: String,
        isOriginal: Boolean,
    ) {
        KLog.i(TAG, "mergeAlbumVideoWithFfmpeg()~waterPic:$waterPic")
        // The output name includes the current time in milliseconds, so each merge writes a new
        // file. The parent directory is created if needed.
        val outVideo = Constants.Path.VIDEO_CAHCE_DIR + "merge_" + System.currentTimeMillis() + ".mp4"
        val parentDir = File(outVideo).parentFile
        if (parentDir == null || !parentDir.exists()) {
            File(outVideo).parentFile?.mkdirs()
        }

        // ffmpeg
        val cmds = FFWdzUtil.buildAlbumVideoWatermark(videoPath, waterPic, outVideo)
        KLog.d(TAG, "相册视频 FFmpeg 转码加水印 cmds: ${cmds.joinToString()}")

        // The source duration lets FFmpegUtil report progress as a fraction.
        val duration = VideoUtils.getVideoDuration(videoPath)

        KLog.i(TAG, "getVideoDuration()~duration#$duration")

        changeDialogTitle(activity.getString(R.string.add_video_water_mark))
        FFmpegUtil.getInstance()?.enQueueTask(
            cmds, duration,
            object : FFmpegUtil.Callback {
                override fun onStart() {
                    KLog.i(TAG, "onStart()")
                }
                // On failure the loading dialog closes and a toast is shown. The later picks in
                // cruseTempResultList are not added.
                override fun onFailure() {
                    KLog.i(TAG, "onFailure()")
                    mMaterialDialog?.dismiss()
                    ToastUtil.showToast(activity, activity.getString(R.string.add_video_water_mark_failure))
                }
                override fun onComplete() {
                    KLog.i(TAG, "onComplete()")

                    // The thumbnail is built on the IO dispatcher. The adapter update and the next
                    // addPicList step run on Main.
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        // 合并完成后放入列表，再接着处理后面的文件
                        pic?.isOriginal = isOriginal
                        pic?.url = outVideo
                        pic?.thumbUrl = VideoThumbUtils.getThumbnail(activity, videoPath)
                        withContext(Dispatchers.Main) {
                            if (pic != null) {
                                if (!isTakePhotoNow) {
                                    adapter.list?.add(pic)
                                    adapter.notifyDataSetChanged()
                                    updateNumTip()
                                } else {
                                    adapterNow.list?.add(pic)
                                    adapterNow.notifyDataSetChanged()
                                }
                            }
                            if (index == cruseTempResultList.size - 1) {
                                mMaterialDialog?.dismiss()
                            }
                            addPicList(picList, isOriginal, index + 1)
                        }
                    }
                }

                override fun onProgress(progress: Float) {
                    // Turns the fraction into a percentage. For example, 0.42 becomes 42, and the
                    // title changes only for values from 1 to 100.
                    val currentProgress = (progress * 100).toInt()
                    KLog.i(TAG, "onProgress()#$progress,currentProgress:$currentProgress~")
                    // 更新进度
                    if (currentProgress in 1..100) {
                        changeDialogTitle(activity.getString(R.string.add_video_water_mark) + currentProgress + "%")
                    }
                }
            }
        )


    }

    private fun showValidateDialog() {
        KLog.i(TAG, "showValidateDialog()~defalultReform?.expireDays:${defalultReform?.expireDays}~")
        // Built once per item. The entries run from 1 to the default expiry, and the current value
        // is preselected. For example, a default of 7 and a current value of "3" with unit 1 give
        // seven day labels and dateIndex 2.
        if (validateDialog == null) {
            val dateList: MutableList<String> = ArrayList()
            var createExpire = (reformInfo?.expireDays ?: "0").toInt()
            val defaultExpire = (defalultReform?.expireDays ?: "0").toInt()
            // Without its own value the item uses the default expiry. A value beyond the list
            // leaves dateIndex as it was.
            if (createExpire == 0) {
                createExpire = defaultExpire
            }
            for (i in 1 until defaultExpire + 1) {
                if (i == createExpire) {
                    dateIndex = i - 1
                }
                val dateTem = when (timeUnit) {
                    1 -> {
                        activity.getString(R.string.day_str_d, i)
                    }
                    2 -> {
                        activity.getString(R.string.hour_str_d, i)
                    }
                    3 -> {
                        activity.getString(R.string.n_minutes, i)
                    }
                    else -> {
                        ""
                    }
                }
                dateList.add(dateTem)
            }
            validateDialog = SimpleBottomListDialog(activity, object : ItemChooseCallBack {
                override fun onItemSelected(position: Int, data: String) {
                    dateIndex = position
                    // Stores the choice as position + 1. For example, position 4 gives "5" in the
                    // current unit.
                    reformInfo?.expireDays = (dateIndex + 1).toString()
                    binding.validateDateTv.text = data
                }
            })
            validateDialog?.setData(activity.getString(R.string.problem_validate_time), dateList)
        }
        validateDialog?.show(dateIndex)
    }

    /**
     * Turns the server's attachments into items for adapterNow. attachType 1 becomes a video item
     * and anything else a photo.
     */
    private fun updateNowPicList(list: ArrayList<AttachObj>?, isOriginal: Boolean) {
        val picList: MutableList<CruiseShopParentListPic> = ArrayList()
        list?.forEach { obj  ->
            val pic = CruiseShopParentListPic()
            if (obj.attachType == 1) {
                pic.attachType = "1"
                pic.url = obj.url
                pic.size = obj.size.toString()
                pic.videoTime = (obj.size / 1000).toString() + ""
            } else {
                pic.attachType = "0"
                pic.url = obj.url
            }
            pic.isOriginal = isOriginal
            picList.add(pic)
        }
        adapterNow.refreshList(picList.toList())
        adapterNow.notifyDataSetChanged()
    }

    private fun showTips() {
        // When the item already has saved data, the negative button (labelled as OK) continues
        // with the submit and the positive button (labelled cancel) only closes the dialog.
        if (!isHasMsg) {
            initPicTag()
        } else {
            if (dialog == null) {
                dialog = MaterialDialog(activity).setCancelable(true).setMessage(
                        R.string.ubmission_overwrite_data_to_do
                    ).setNegativeButton(R.string.btn_ok_none_space) {
                        dialog?.dismiss()
                        initPicTag()
                    }.setPositiveButton(R.string.cancel) { dialog?.dismiss() }
            }
            dialog?.show()
        }
    }

    /**
     * Starts the submit. CRUISE_TYPE_FLUTTER items are handed off without any upload. Otherwise
     * the main list is uploaded first, or, if it is empty, the live list, and only when there is
     * nothing to upload is the save sent directly.
     */
    private fun initPicTag() {
        KLog.i(
            TAG,
            "initPicTag() isPicTransfer: ${isPicTransfer}, cruiseFromType: $cruiseFromType"
        )

        // Flutter 模式：直接回传给 Flutter，不进行 Native 上传
        if (cruiseFromType == CruiseFromType.CRUISE_TYPE_FLUTTER.type) {
            handleFlutterSaveResult()
            return
        }

        // In the old UI the statuses edited through score picks replace detailRules before
        // anything is sent.
        if (!CompanyConfigUtils.isNewCruiseUI(activity) && scoreOptions != null) {
            // 非新版巡店 UI 时用 temRules 替换 detailRules
            detailRules?.clear()
            detailRules = temRules?.toMutableList()
        }

        if (!ListUtils.isEmpty(adapter.list)) {
            KLog.i(TAG, "开始上传图片~")
            // The save itself happens in uploadOssResult, which uses this flag to tell the
            // main-list result apart.
            isPicTransfer = true
            adapter.list?.let { list ->
                presenter?.uploadOss(activity, list)
            }
        } else {
            KLog.i(TAG, "图片列表adapter.list 空的~isPicTransferNow:${isPicTransferNow}")
            isPicTransfer = false

            // While a live-list upload is in flight, nothing more is started here. That upload's
            // result triggers the save.
            if (!isPicTransferNow) {
                // Live media is uploaded only when live rectification is on. The save then happens
                // in uploadOssResult.
                if (!ListUtils.isEmpty(adapterNow.list) && reformInfo?.liveReform == true) {
                    isPicTransferNow = true
                    adapterNow.list?.let { list ->
                        presenter?.uploadOss(activity, list)
                    }
                    return
                }
                isPicTransferNow = false

                // With no live media uploaded, no attachment list is sent.
                reformInfo?.attachList?.clear()
                val str = getReformStr()
                val message = getCombinedMessage()
                // The self-check flag sent to the server comes from the MDZJ entry type, not from
                // the constructor argument.
                presenter?.saveLiveCheckPoints(
                    activity,
                    message,
                    taskId,
                    evaluationId,
                    adapter.list,
                    detailRules,
                    viewStatus,
                    optionScore,
                    optionId,
                    detailIds,
                    str,
                    version = version,
                    phraseIds = selectedQuickIds,
                    rpCcUserIds = getRpCcUser(),
                    linkScoreInfo = linkScoreInfo,
                    isFromIntrospection = cruiseFromType == CruiseFromType.CRUISE_TYPE_MDZJ.type
                )
            }
        }
    }

    /**
     * 处理 Flutter 模式的保存结果
     *
     * 将 Native 数据通过 EventBus 回传给 Flutter 端
     */
    private fun handleFlutterSaveResult() {
        // Posts the current state, local media paths included, as a FlutterSayDialogResultEvent
        // and closes the sheet. No upload or network save happens on this path.
        KLog.i(TAG, "handleFlutterSaveResult() - 回传数据给 Flutter")
        val message = getCombinedMessage()
        KLog.i(TAG, "handleFlutterSaveResult() - 回传数据给 Flutter: combinedMessage=${message}")

        // 构建回传数据
        val resultEvent = FlutterSayDialogResultEvent(
            evaluationId = evaluationId,
            taskId = taskId,
            viewStatus = viewStatus,
            optionId = optionId,
            optionScore = optionScore,
            message = message,
            quickIds = selectedQuickIds,
            picList = adapter.list,
            reformInfo = reformInfo,
            detailRules = detailRules,
            scoreOptions = scoreOptions,
            rpCcUserList = rpCcUserList,
            version = version,
            linkScoreInfo = linkScoreInfo
        )

        // 通过 EventBus 回传
        EventBus.getDefault().post(resultEvent)

        // 关闭弹窗
        dismiss()
        KLog.i(TAG, "handleFlutterSaveResult() - 数据已回传: evaluationId=${evaluationId}, viewStatus=${viewStatus}")
    }

    /**
     * Uploads the replay's image at path, then inserts a video item that uses the uploaded image
     * url as its thumbnail at the front of the main list. Finally it saves through saveVideoV1
     * with oldViewStatus and replayTime.
     */
    fun saveVideoV1(startTime: String, endTime: String, path: String, deviceId: String, snapTime: String? = null) {
        KLog.i(
            TAG,
            "saveVideoV1()~oldViewStatus:${oldViewStatus},startTime:${startTime}, endTime:${endTime},deviceId:${deviceId}, snapTime:${snapTime},path:${path}"
        )

        val uploadList = ArrayList<CruiseShopParentListPic>()

        val photo = CruiseShopParentListPic(deviceId, path, "0", File(path).lastModified())
        photo.finish = "0"
        photo.startTime = startTime
        photo.endTime = endTime
        photo.deviceId = deviceId
        photo.snapshotTime = snapTime
        photo.deptId = mShopId
        uploadList.add(photo)

        val ossFiles = ArrayList<OssFileModel>()
        for (item in uploadList) {
            // OSS type 3 is used for attachType "1" items and 0 for everything else. The single
            // item built above has "0".
            val thumbUrl = item?.thumbUrl
            ossFiles.add(
                OssFileModel(
                    if (item?.attachType == "1") 3 else 0,
                    item?.url,
                    thumbUrl,
                    item?.isOriginal == true
                )
            )
        }

        // The files are uploaded under the business code "inspection", with image and video
        // compression turned on.
        OssManager.with(activity, false)
            .setPicList(ossFiles)
            .setBusinessCode("inspection")
            .setVideoGif(false)
            .setCompressImage(true)
            .setCompressVideo(true)
            .subscribe(object : RxBusResultDisposable<OssManagerEvent?>() {
                override fun onEvent(event: OssManagerEvent?) {
                    RxBus.getDefault().clear()
                    KLog.i(
                        TAG,
                        "upload thumb pic success thumb url :${event?.picList?.get(0)?.url}"
                    )
                    val photo = CruiseShopParentListPic(
                        deviceId,
                        null,
                        "1"
                    )
                    photo.startTime = startTime
                    photo.endTime = endTime
                    photo.finish = "0"
                    photo.attachType = "1"
                    photo.thumbUrl = event?.picList?.get(0)?.url
                    adapter.list?.add(0, photo)
                    adapter.notifyDataSetChanged()
                    // Only items whose url starts with http, or video items, are sent.
                    if (ListUtils.isEmpty(filterUploadedPics(adapter.list as MutableList<CruiseShopParentListPic>))) return
                    var str = getReformStr()
                    val message = getCombinedMessage()
                    val presenter = this@CruisePhotoBottomDialog.presenter
                    presenter?.saveVideoV1(
                        activity,
                        message,
                        taskId,
                        evaluationId,
                        filterUploadedPics(adapter.list as MutableList<CruiseShopParentListPic>),
                        detailRules,
                        oldViewStatus,
                        str,
                        replayTime
                    )
                }
            }).start()
    }

    /**
     * Edits reformInfo in place and returns it as JSON, or null when no rectification data should
     * be sent. The edited object is the same one later posted in the change event.
     */
    private fun getReformStr(): String? {

        reformInfo?.content = messageNow
        // Without live rectification, the content and the attachments are dropped. With it, or
        // when liveReform is unset, the rectifier users are dropped instead.
        if (reformInfo?.liveReform == false) {
            reformInfo?.content = null
            reformInfo?.attachList = null
        } else {
            reformInfo?.userIdList = null
            reformInfo?.userPojoList = null
        }

        // A hidden rectifier row means no rectifier is sent.
        if (binding.modifyUserTv.visibility != View.VISIBLE) {
            reformInfo?.userIdList = null
            reformInfo?.userPojoList = null
        }

        // Unless editing the end time is allowed and live rectification is off, the default expiry
        // replaces any chosen value.
        if (!allowModifyProblemEndTime || isModifyNowOpen) {

            reformInfo?.expireDays = defalultReform?.expireDays
        }
        var str = Gson().toJson(reformInfo)

        val isBidirectionalEnabled = if (cruiseFromType == CruiseFromType.CRUISE_TYPE_REMOTE_MAIN.type) {
            CompanyConfigUtils.getCruiseRemoteNotRectified(activity.applicationContext)
        } else {
            CompanyConfigUtils.getCruiseNotRectified(activity.applicationContext)
        }
        // If the two-way setting is off and there are no copy recipients, no JSON is sent for a
        // qualified item. An unqualified item also needs the live-rectification label hidden and
        // the rectifier setting off for this. For example, a qualified item with no recipients and
        // the setting off gives null.
        if (viewStatus != 0) {
            if (!isBidirectionalEnabled ) {
                if (ListUtils.isEmpty(reformInfo?.ccUserIdList)) {
                    str = null
                }
            }
        }else {
            if (binding.modifyNowTv.isVisible == false && !isBidirectionalEnabled && !CompanyConfigUtils.getConfigureRectifier(activity.applicationContext)) {
                if (ListUtils.isEmpty(reformInfo?.ccUserIdList)) {
                    str = null
                }
            }
        }
        KLog.i(
            TAG,
            "getReformStr~ viewStatus:${viewStatus}, isBidirectionalEnabled:$isBidirectionalEnabled, needReform:${reformInfo?.needReform}, jsonStr:${str}"
        )
        return str
    }

    /**
     * 过滤已上传的图片
     */
    private fun filterUploadedPics(pics: MutableList<CruiseShopParentListPic>): MutableList<CruiseShopParentListPic> {
        val list: MutableList<CruiseShopParentListPic> = ArrayList()
        for (i in pics.indices) {
            if (pics[i].url?.startsWith("http") == true || "1" == pics[i].attachType) {
                list.add(pics[i])
                KLog.i(TAG, "filterUploadedPics#~$i,url:${pics[i].url},downloadReq:${pics[i].downloadReq}")
            }
        }
        return list
    }

    /**
     * 拍摄视频
     * isNow 为 true 时结果放入 adapterNow, 否则放入 adapter
     */
    private fun takeVideo(isNow: Boolean) {
        // Clears all RxBus subscriptions before the camera starts, so only the disposable
        // subscribed below receives this capture's result.
        RxBus.getDefault().clear()
        if (manager == null) {
            manager = VideoManager.with(activity)
        }
        isTakePhotoNow = isNow
        // The existing disposable is reused unless it has been disposed. Its onEvent reads
        // isTakePhotoNow when the event arrives, which decides between adapterNow and adapter.
        if (rxBusDisposable == null || rxBusDisposable != null && rxBusDisposable!!.isDisposed) {
            rxBusDisposable = object : RxBusResultDisposable<CameraVideoResultEvent>() {
                override fun onEvent(cameraVideoResultEvent: CameraVideoResultEvent?) {
                    KLog.i(TAG, "onEvent(event: CameraVideoResultEvent?)")
                    val item: PhotoAdapter? =
                        if (isTakePhotoNow) adapterNow else adapter
                    handleTakeVideoResult(cameraVideoResultEvent, item)
                }
            }
        }

        if (!TextUtils.isEmpty(CompanyConfigUtils.getWaterState(false, activity))) {
            manager?.setWaterMark(
                CompanyConfigUtils.getWaterState(false, activity),
                AppDataAttach.getUser()?.showName,
                mShopName
            )
        }
        manager?.setVideoWaterMark(CruiseConfigUtils.getWaterState(false, activity))
        // Recording may last up to 600,000 ms (10 minutes) when the shop-tour minutes setting is
        // on, and 300,000 ms (5 minutes) otherwise.
        val time: Long = if (CompanyConfigUtils.getIsShopTourMinutes(activity))
            (60 * 10 * 1000).toLong() //10min
        else (60 * 5 * 1000).toLong() //5min

        // The minimum recording is 5 seconds, and the limit allows only the free slots of the main
        // list.
        manager?.setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH)
            ?.setTakeVideoTime(time) //视频拍摄时长,毫秒
            ?.setMinVideoTime(5 * 1000L) //最小视频时长，毫秒
            ?.setFlashModel(2) //闪光灯模式
            ?.setChooseVideo(true) //是否拍摄而是直接选择视频
            ?.setCruise(true) //是否为巡店
            ?.setLimitNum(picNum - (adapter.list!!.size))
            ?.setOpenMediaSave(LoginUtils.isOpenMediaSave(activity))
            ?.subscribe(rxBusDisposable!!)
            ?.execute()
    }

    /**
     * Applies one camera result to the list given. The existing comments name the type values:
     * photo, video, edited photo and edited video. Exceptions are caught and printed, so a bad
     * result adds nothing.
     */
    private fun handleTakeVideoResult(
        resultEvent: CameraVideoResultEvent?,
        localAdapter: PhotoAdapter?
    ) {
        try {
            if (localAdapter != null) {
                val item = CruiseShopParentListPic()

                when (resultEvent?.type) {
                    1001 -> {
                        //拍摄图片

                        item.attachType = "0"  //0图片，1 视频
                        item.url = resultEvent.imagePath
                        localAdapter.list?.add(item)
                        localAdapter.notifyDataSetChanged()
                    }
                    1002 -> {
                        //拍摄视频
                        val file = File(resultEvent.videoPath)
                        if (!file.exists()) {
                            return
                        }
                        item.attachType = "1"   //0图片，1 视频
                        item.url = resultEvent.videoPath
                        // Size is in whole KB and duration in whole seconds. For example, 3,100
                        // bytes gives "3", and 7,900 ms gives "7".
                        item.size = (file.length() / 1024).toString()
                        item.videoTime = (resultEvent.videoTime.toInt() / 1000).toString()
                        item.hasWaterMark = true

                        localAdapter.list?.add(item)
                        localAdapter.notifyDataSetChanged()
                    }
                    1003 -> {
                        //编辑图片

                        localAdapter.list?.let {
                            // An edit replaces the url of the last item, which is assumed to be
                            // the one just captured.
                            it.lastOrNull()?.url = resultEvent.imagePath
                            localAdapter.notifyItemChanged(it.lastIndex)
                        }
                    }
                    1004 -> {
                        //编辑视频
                        val file1 = File(resultEvent.videoPath)
                        if (!file1.exists()) {
                            return
                        }
                        localAdapter.list?.let {
                            it.lastOrNull()?.url = resultEvent.videoPath
                            localAdapter.notifyItemChanged(it.lastIndex)
                        }
                    }
                }
                // Only the main list affects the count tip.
                if (localAdapter == adapter) {
                    updateNumTip()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 检测问题有效期显示
     *
     */
    private fun checkModifyEndTime() {
        KLog.i(
            TAG,
            "checkModifyEndTime()~isNeedModify:" + isNeedModify + ",isModifyNowOpen:" + isModifyNowOpen + " , allowModifyProblemEndTime:" + allowModifyProblemEndTime
        )

        // The validity row appears only when editing the end time is allowed, rectification is
        // needed and live rectification is off.
        if (allowModifyProblemEndTime && isNeedModify && !isModifyNowOpen) {
            KLog.e(TAG, "显示问题有效期~")

            binding.dividerModifyUser.visibility = View.VISIBLE
            binding.validateTag.visibility = View.VISIBLE
            binding.validateDateTv.visibility = View.VISIBLE
            binding.dividerValidate.visibility = View.VISIBLE
        } else {
            KLog.e(TAG, "隐藏问题有效期~")
            binding.dividerModifyUser.visibility = View.GONE
            binding.validateTag.visibility = View.GONE
            binding.validateDateTv.visibility = View.GONE
            binding.dividerValidate.visibility = View.GONE
        }
    }


    /**
     * Shows the "needs rectification" row when the two-way setting for the entry type is on, and
     * syncs its switch from reformInfo.needReform. When the setting is off the row is hidden and
     * isNeedModify is left unchanged.
     */
    private fun showItemRectified() {
        val requiredRect: Boolean = if (cruiseFromType == CruiseFromType.CRUISE_TYPE_REMOTE_MAIN.type) {
            CompanyConfigUtils.getCruiseRemoteNotRectified(activity.applicationContext)
        } else {
            CompanyConfigUtils.getCruiseNotRectified(activity.applicationContext)
        }
        val needReform = reformInfo?.needReform == true
        KLog.i(
            TAG,
            "showItemRectified~needReform=" + needReform + ", 双向调整=" + requiredRect +
                    ", reformInfo.needReform=" + reformInfo?.needReform +
                    ", defaultReform.needReform=" + defalultReform?.needReform
        )
        if (requiredRect) {
            KLog.i(TAG, "显示'是否整改'模块, 开关状态=$needReform")
            binding.modifyTv.visibility = View.VISIBLE
            binding.modifyBtn.visibility = View.VISIBLE
            binding.dividerModify.visibility = View.VISIBLE
            isNeedModify = needReform
            binding.modifyBtn.isOpened = isNeedModify
        } else {
            KLog.i(TAG, "隐藏'是否整改'模块")
            binding.modifyTv.visibility = View.GONE
            binding.modifyBtn.visibility = View.GONE
            binding.dividerModify.visibility = View.GONE
        }
    }

    /**
     * 处理是否整改
     */
    private fun adapterModify() {
        // Copies the rectification switch into reformInfo. It then lays out the live-rectification
        // row and the rectifier row, and finally re-checks the validity row.
        KLog.i(TAG, "adapterModify~")
        reformInfo?.needReform = isNeedModify
        if (!isNeedModify) {
            //不需要整改
            binding?.modifyNowBtn?.visibility = View.GONE
            binding?.modifyNowTv?.visibility = View.GONE
            binding?.dividerModifyNow?.visibility = View.GONE
            hideModifyNow()
            // Live rectification cannot stay on when no rectification is needed, so it is switched
            // off and adapterModifyNow clears reformInfo.liveReform.
            if (isModifyNowOpen) {
                //如果在'不需要整改'时,整改是开启的，必须要作为关闭的处理
                isModifyNowOpen = false
                binding.modifyNowBtn.isOpened = isModifyNowOpen
                adapterModifyNow()
            }
        } else {
            //0不显示 大于0 显示  大于1 不可操作// 需要现场整改
            if ((cruiseFromType ?: 0) < 2) {
                // Only entry types below 2 offer live rectification. Values of isRequiredLiveRect
                // other than 0, 1 and 2 leave the row as it is.
                when (isRequiredLiveRect) {
                    0 -> {
                        binding?.modifyNowBtn?.visibility = View.GONE
                        binding?.modifyNowTv?.visibility = View.GONE
                        binding?.dividerModifyNow?.visibility = View.GONE
                    }
                    1 -> {
                        binding?.modifyNowBtn?.visibility = View.VISIBLE
                        binding?.modifyNowTv?.visibility = View.VISIBLE
                        binding?.dividerModifyNow?.visibility = View.VISIBLE
                    }
                    // Mandatory live rectification: the switch is forced on, disabled and dimmed
                    // to half opacity, and reformInfo.liveReform is set to match.
                    2 -> {
                        binding?.modifyNowBtn?.isEnable = false

                        if (!binding.modifyNowBtn.isOpened) {
                            binding.modifyNowBtn.isOpened = true
                        }
                        isModifyNowOpen = true
                        reformInfo?.liveReform = isModifyNowOpen
                        binding?.modifyNowBtn?.alpha = 0.5f

                        binding?.modifyNowBtn?.visibility = View.VISIBLE
                        binding?.modifyNowTv?.visibility = View.VISIBLE
                        binding?.dividerModifyNow?.visibility = View.VISIBLE
                        showModifyNow()
                    }
                }
            } else {
                binding?.modifyNowBtn?.visibility = View.GONE
                binding?.modifyNowTv?.visibility = View.GONE
                binding?.dividerModifyNow?.visibility = View.GONE
            }
        }
        // The rectifier row appears when the rectifier setting for the entry type is on and live
        // rectification is off, because live rectification does not send rectifiers (see
        // getReformStr).
        if (cruiseFromType != CruiseFromType.CRUISE_TYPE_REMOTE_ALBUMS.type && CompanyConfigUtils.getConfigureRectifier(
                activity.applicationContext
            ) || cruiseFromType == CruiseFromType.CRUISE_TYPE_REMOTE_ALBUMS.type && CompanyConfigUtils.getRemoteConfigureRectifier(
                activity.applicationContext
            )
        ) {
            if (!isModifyNowOpen) {
                KLog.i(TAG, "adapterModify()~显示整改人~")
                binding.modifyUserTag.visibility = View.VISIBLE
                binding.modifyUserTv.visibility = View.VISIBLE
                checkModifyEndTime()
            } else {
                KLog.i(
                    TAG,
                    "adapterModify()~隐藏整改人~isModifyNowOpen:" + isModifyNowOpen + ",现场巡店允许自定义整改人：" + CompanyConfigUtils.getConfigureRectifier(
                        activity.applicationContext
                    )
                )
                binding.modifyUserTag.visibility = View.GONE
                binding.modifyUserTv.visibility = View.GONE
                checkModifyEndTime()
            }
        } else {
            KLog.i(
                TAG,
                "adapterModify()~隐藏整改人~isModifyNowOpen:" + isModifyNowOpen + ",现场巡店允许自定义整改人：" + CompanyConfigUtils.getConfigureRectifier(
                    activity.applicationContext
                )
            )
            binding.modifyUserTag.visibility = View.GONE
            binding.modifyUserTv.visibility = View.GONE
            checkModifyEndTime()
        }
    }

    /**
     * Copies the live switch into reformInfo and shows or hides the live fields. showItemRectified
     * and checkModifyEndTime run afterwards because both depend on the new state.
     */
    private fun adapterModifyNow() {
        reformInfo?.liveReform = isModifyNowOpen
        if (!isModifyNowOpen) {
            hideModifyNow()
        } else {
            showModifyNow()
        }
        showItemRectified()
        checkModifyEndTime()
    }

    /**
     * Hides every rectification row and its divider, the copy rows and the live fields.
     */
    private fun hideAllBottomLayout() {
        KLog.i(TAG, "hideAllBottomLayout~隐藏‘需要整改’")
        binding.modifyTv.visibility = View.GONE
        binding.modifyBtn.visibility = View.GONE
        binding.dividerModify.visibility = View.GONE
        binding?.modifyNowTv?.visibility = View.GONE
        binding?.modifyNowBtn?.visibility = View.GONE
        binding?.dividerModifyNow?.visibility = View.GONE
        binding?.modifyUserTag?.visibility = View.GONE
        binding?.modifyUserTv?.visibility = View.GONE
        binding?.dividerModifyUser?.visibility = View.GONE
        binding?.validateTag?.visibility = View.GONE
        binding?.dividerValidate?.visibility = View.GONE
        binding?.validateDateTv?.visibility = View.GONE
        binding?.groupCopy?.visibility = View.GONE
        binding?.dividerCopyUser?.visibility = View.GONE
        hideModifyNow()
    }

    /**
     * Shows the copy divider in every case. The live text, counter, capture button and media strip
     * appear only for entry types below 2 when isRequiredLiveRect is 1 or 2.
     */
    private fun showModifyNow() {
        binding?.dividerCopyUser?.visibility = View.VISIBLE
        if ((cruiseFromType ?: 0) < 2) {
            //0不显示 大于0 显示  大于1 不可操作// 需要现场整改
            if (isRequiredLiveRect == 1 || isRequiredLiveRect == 2) {
                binding?.cruiseNowTips?.visibility = View.VISIBLE
                binding?.modifyEt?.visibility = View.VISIBLE
                binding?.divider2?.visibility = View.VISIBLE
                binding?.modifyCaptureIv?.visibility = View.VISIBLE
                binding?.limitCharacterTv2?.visibility = View.VISIBLE
                binding?.modifyRecyclerView?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Hides the views for modifying now.
     */
    private fun hideModifyNow() {
        binding.apply {
            dividerCopyUser.visibility = View.GONE
            cruiseNowTips.visibility = View.GONE
            modifyEt.visibility = View.GONE
            divider2.visibility = View.GONE
            modifyCaptureIv.visibility = View.GONE
            limitCharacterTv2.visibility = View.GONE
            modifyRecyclerView.visibility = View.GONE
        }
    }

    /**
     * The message is passed as both code and message, so "RECORD_CHANGED" in either one triggers
     * the refresh path.
     */
    override fun saveLiveCheckPointsError(errorMsg: String) {
        handleErrorCode(errorMsg, errorMsg)
    }

    private fun handleErrorCode(resultCode: String, errorMessage: String) {
        KLog.i(TAG, "resultCode :$resultCode , errorMessage:$errorMessage ~!")
        // The server reports that the record has changed: a refresh is requested from the list
        // screen and the sheet closes without a snackbar.
        if ("RECORD_CHANGED" == resultCode || "RECORD_CHANGED" == errorMessage) {
            EventBus.getDefault().post(CruiseRefreshDataEvent())
            dismiss()
            return
        }
        SnackbarUtils.showCommit(binding.root, CruiseShopUtils.convertSuccessError(resultCode, errorMessage, binding.root.context.resources))
    }

    /**
     * Runs after a network save. Room rows and the inspection record are written on the IO
     * dispatcher while the UI state is updated, the change event is posted and the sheet closes.
     */
    override fun saveLiveCheckPointsSuccess(msg: String, data: LiveCheckResult) {
        KLog.i(TAG, "saveLiveCheckPointsSuccess(msg:$msg,data:$data)~")
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val database = AppDatabase.getDatabase(activity)
            database.cruiseTempdbPhotoDao().insert(getTempStateList())
            // The record is looked up by the cached user id and taskId. It is inserted if missing;
            // otherwise only inspectionItemId is updated to this item.
            val resultRecord = database.inspectionRecordDao().findByInspectionId(LoginUtils.getCachedUserId(), taskId)
            if (null == resultRecord) {
                database.inspectionRecordDao().insert(getInspectionRecord())
            } else {
                resultRecord.inspectionItemId = evaluationId
                database.inspectionRecordDao().update(resultRecord)
            }
        }
        checkResult = data
        mCallback?.onSaveLiveCheckSuccess(data)
        score = data?.scoreDetail?.score
        newScore = data?.score
        totalScore = data?.scoreDetail?.totalScore
        // The server's reward/penalty copy list replaces the local one when present.
        data?.inspList?.get(0)?.rpCcUserList?.let {
            rpCcUserList = it
        }
        // Rewrites each option's selected flag to the saved choice: by id in the new UI and by
        // list index in the old UI.
        if (CompanyConfigUtils.isNewCruiseUI(activity)) {
            scoreOptions?.forEach {
                it.selected = if (optionId == null) {
                    false
                } else {
                    (it.id == optionId)
                }
            }
        } else {
            //未启用新界面，否则不会更新Options的选项
            scoreOptions?.forEachIndexed { index, score ->
                score.selected = (adapterScoreRule != null) && (index == adapterScoreRule?.selectPosition)
            }
        }

        KLog.i(TAG, "save success times:" + checkResult?.inspList?.get(0)?.times)
        //将result返回到界面
        val mQuickText = getCombinedMessage()
        // Posts the saved state to the list screen. The required flag is isDescRequired ANDed with
        // either requirement, and the copy users are sent as a deep copy, so later edits here do
        // not change the event.
        EventBus.getDefault().post(CruisePhotoChangeEvent(viewStatus,
                isDescRequired && (PatrolUtils.isDescRequiredNew(configDescribeConfig, viewStatus) || PatrolUtils.isNeedPicUpLoad(needUpPicture, viewStatus)),
                mQuickText, adapter.list, evaluationId, true, newScore, null, extraMark, adapterPosition, rulePosition,
                isRuleCheck, needUpPicture, score, totalScore, needUpDesc, reformInfo, checkResult?.scoreDetail,
                checkResult?.inspList?.get(0), detailRules, cruiseFromType, scoreOptions?.toMutableList(), ListUtils.deepCopy(rpCcUserList)).apply {
            quickIds = selectedQuickIds
        }
        )

        // Only the first video item in the main list gets ids, and they always come from the first
        // returned video.
        val videoList = data?.inspList?.get(0)?.videoList
        if (null != videoList) {
            for (i in 0 until adapter.list.size) {
                if ("1" == adapter.list[i]?.attachType) {
                    adapter.list[i]?.id = videoList[0]?.id
                    adapter.list[i]?.videoId = videoList[0]?.videoId
                    adapter.list[i]?.downloadReq = videoList[0]?.downloadReq
                    KLog.i(TAG, "saveLiveCheckPointsSuccess($i)~videoId:${videoList[0]?.videoId},downloadReq:${videoList[0]?.downloadReq}")

                    if (null != videoList[0]?.downloadReq) {
                        var isDownload = false
                        // Adds a download entry only if no entry with the same downloadReq is
                        // already listed.
                        mCruiseViewModel?.videoDownloadList?.value?.forEach {
                            if (it.downloadReq == videoList[0]?.downloadReq) {
                                isDownload = true
                            }
                        }

                        if (!isDownload) {
                            val recordBean = RecordBean(adapter.list[i]?.id, adapter.list[i]?.videoId, adapter.list[i]?.startTime, adapter.list[i]?.endTime)
                            recordBean.inspectionItemName = evaluationName
                            recordBean.createTime = adapter.list[i]?.startTime
                            recordBean.downloadReq = adapter.list[i]?.downloadReq
                            recordBean.finish = "0"
                            KLog.i(TAG, "新增远程下载：${recordBean.id},${recordBean.inspectionItemName},${recordBean.downloadReq}，finish:${recordBean.finish}")
                            (mCruiseViewModel?.videoDownloadList?.value as? MutableList<RecordBean>)?.add(0, recordBean)
                            mCruiseViewModel?.videoDownloadList?.postValue(mCruiseViewModel?.videoDownloadList?.value)
                        }
                    }
                    break
                }
            }
        }


        if (mBottomSheetDialog?.isShowing == true) {
            try {
                CommonUtils.hideInputMethod(activity, binding.scrollEditText)
            }catch (e:Exception){
            }
            mBottomSheetDialog?.dismiss()
        }
    }

    /**
     * The parameter oldViewStatus hides the field of the same name. The event uses the parameter,
     * or viewStatus when it is null.
     */
    override fun saveLiveCheckVideoSuccess(oldViewStatus: Int?, data: LiveCheckResult) {
        KLog.i(TAG, "saveLiveCheckVideoSuccess(viewStatus:$viewStatus,data:$data)~")
        
        // 保存视频成功后，写入临时数据库
        activity.lifecycleScope.launch(Dispatchers.IO) {
            // Only the temp-photo rows are written here; no inspection record.
            val db = AppDatabase.getDatabase(activity)
            db.cruiseTempdbPhotoDao().insert(getTempStateList())
        }

        this.checkResult = data
        mCallback?.onSaveLiveCheckSuccess(data)
        score = data?.scoreDetail?.score
        newScore = data?.score
        totalScore = data?.scoreDetail?.totalScore

        if (CompanyConfigUtils.isNewCruiseUI(activity)) {
            scoreOptions?.forEach { option->
                if (optionId == option.id) {
                    option.selected = true
                } else {
                    option.selected = false
                }
            }
        } else {
            // 更新评分选项状态
            scoreOptions?.forEachIndexed { index, option ->
                option.selected = adapterScoreRule?.selectPosition == index
            }
        }

        KLog.i(TAG, "save success times:${checkResult?.inspList?.get(0)?.times}")
        val message = getCombinedMessage()
        EventBus.getDefault().post(
                CruisePhotoChangeEvent(
                        oldViewStatus ?: viewStatus,
                        isDescRequired && 
                        (PatrolUtils.isDescRequiredNew(configDescribeConfig, viewStatus)
                        || PatrolUtils.isNeedPicUpLoad(needUpPicture, viewStatus)),
                        message,
                        adapter.list,
                        evaluationId,
                        true,
                        newScore,
                        null,
                        extraMark,
                        adapterPosition,
                        rulePosition,
                        isRuleCheck,
                        needUpPicture,
                        score,
                        totalScore,
                        needUpDesc,
                        reformInfo,
                        checkResult?.scoreDetail,
                        checkResult?.inspList?.get(0),
                        detailRules,
                        cruiseFromType,
                        scoreOptions?.toMutableList()
                ).apply { this.quickIds = selectedQuickIds }
        )

        val videoList = data?.inspList?.get(0)?.videoList
        if (videoList != null) {
            // 刷新录制完成的新视频信息
            for (i in 0 until adapter.list.size) {
                val pic = adapter.list[i]
                if (pic?.attachType == "1") { // 录制画面成功后，替换视频信息
                    adapter.list[i]?.id = videoList[0]?.id
                    adapter.list[i]?.videoId = videoList[0]?.videoId
                    adapter.list[i]?.downloadReq = videoList[0]?.downloadReq
                    adapter.list[i]?.finish = "0"
                    KLog.i(TAG, "saveLiveCheckPointsSuccess($i)~videoId:${videoList[0]?.videoId},downloadReq:${videoList[0]?.downloadReq}")
                    adapter.notifyItemChanged(i)
                    // A returned download request that is not yet listed is added to the shared
                    // download list, as in saveLiveCheckPointsSuccess.
                    if (videoList[0]?.downloadReq != null) {
                        var hasShow = false
                        val bs = mCruiseViewModel?.videoDownloadList?.value as? MutableList<RecordBean>
                        bs?.forEach {
                            if (it.downloadReq == videoList[0]?.downloadReq) {
                                hasShow = true
                            }
                        }
                        if (!hasShow) { // 本地暂未展示到远程下载框的，进行新增
                            // 进行远程下载任务
                            val bean = RecordBean(
                                    adapter.list[i]?.id, adapter.list[i]?.videoId,
                                    adapter.list[i]?.startTime, adapter.list[i]?.endTime
                            )
                            bean.inspectionItemName = evaluationName
                            bean.createTime = adapter.list[i]?.startTime
                            bean.downloadReq = adapter.list[i]?.downloadReq
                            bean.finish = "0"
                            KLog.i(TAG, "新增远程下载：${bean.id},${bean.inspectionItemName},${bean.downloadReq}，finish:${bean.finish}")
                            bs?.add(0, bean)
                            mCruiseViewModel?.videoDownloadList?.postValue(bs)
                        }
                    }
                    break
                }
            }
        }

        // The sheet closes only when neither a description nor media is required. Otherwise it
        // stays open with an updated count tip.
        if (!PatrolUtils.isDescRequiredNew(configDescribeConfig,viewStatus) &&
                        !PatrolUtils.isNeedPicUpLoad(needUpPicture, viewStatus)) {
            if (mBottomSheetDialog?.isShowing == true) {
                try {
                    CommonUtils.hideInputMethod(activity, binding.scrollEditText)
                } catch (e: Exception) {
                }
                mBottomSheetDialog?.dismiss()
            }
        } else {
            KLog.e(TAG, "图片描述必填开启，不直接改变点检项状态！")
            updateNumTip()
        }
    }

    /**
     * Handles the presenter's OSS result. Success continues the submit chain for whichever list
     * isPicTransfer or isPicTransferNow marks; failure shows a toast.
     */
    override fun uploadOssResult(event: OssManagerEvent) {
        KLog.i(TAG,"uploadOssResult()~picList size:" + event.picList?.size.toString())
        when(event.type){
            // 上传失败
            4->{
                isPicTransferNow = false
                CommonUtils.showToast(activity ,activity.getString(R.string.handover_submit_fail))
            }
            // 全部上传成功
            3 ->{
                KLog.i(TAG, "uploadOssResult~success:saveLiveCheckPoints(evaluationId:$evaluationId")
                if(null == presenter){
                    ReportErrorUtils.postCatchedException(Throwable("say say bottom dialog after upload oss pic success invoked, CruiseShopPhotoPresenter is null!, please power mananger & bacgourd process count set in deveopler model!"))
                    // After the exception is reported, a new presenter replaces the missing one so
                    // the save can continue.
                    presenter = CruiseShopPhotoPresenter()
                }
                if (isPicTransfer) {
                    isPicTransfer = false
                    // Writes the uploaded urls into the main list. If any item is still
                    // unfinished, the submit stops with a toast.
                    adapter.list?.let { presenter?.setOssUploadData(event.picList, it) }
                    if (!OssManagerEventUtil.isAllOSSFinish(adapter.list)) {
                        CommonUtils.showToast(activity, activity.getString(R.string.task_upload_image_failed))
                        return
                    }
                    // The live list follows whenever it is non-empty. getReformStr drops its
                    // attachments again if liveReform is false.
                    if (!ListUtils.isEmpty(adapterNow.list)){
                        isPicTransferNow = true
                        adapterNow.list?.let { presenter?.uploadOss(activity, it) }
                    }else{
                        val reformStr = getReformStr()
                        val combinedMessage = getCombinedMessage()
                        presenter?.saveLiveCheckPoints(activity, combinedMessage, taskId, evaluationId, adapter.list, detailRules, viewStatus, optionScore, optionId, detailIds, reformStr, null, version, selectedQuickIds, getRpCcUser(), linkScoreInfo, cruiseFromType == CruiseFromType.CRUISE_TYPE_MDZJ.type)
                    }
                } else if (isPicTransferNow) {
                    isPicTransferNow = false
                    adapterNow.list?.let { presenter?.setOssUploadData(event.picList, it) }
                    if (!OssManagerEventUtil.isAllOSSFinish(adapterNow.list)) {
                        CommonUtils.showToast(activity, activity.getString(R.string.task_upload_image_failed))
                        return
                    }
                    // Each uploaded live file becomes an AttachObj: OSS type 3 gives attachment
                    // type 1, and everything else gives 0.
                    reformInfo?.attachList = ArrayList()
                    event.picList?.let { picList ->
                        for (model in picList) {
                            val obj = AttachObj(if (model.type == 3) 1 else 0, model.url, model.thumbUrl, 0, "")
                            reformInfo?.attachList?.add(obj)
                        }
                    }
                    val reformStr = getReformStr()
                    val combinedMessage = getCombinedMessage()
                    presenter?.saveLiveCheckPoints(activity, combinedMessage, taskId, evaluationId, adapter.list, detailRules, viewStatus, optionScore, optionId, detailIds, reformStr, null, version, selectedQuickIds, getRpCcUser(), linkScoreInfo, cruiseFromType == CruiseFromType.CRUISE_TYPE_MDZJ.type)
                }
            }
        }
    }

    /**
     * Replaces the phrase list and shows the phrase entry only when phrases exist. The sync at the
     * end resolves ids restored in setData into phrase objects.
     */
    override fun getCheckQuickPhrasesSuccess(dataList: List<QuickPhrase>) {
        super.getCheckQuickPhrasesSuccess(dataList)
        KLog.i(TAG, "get quick phrases list size:" + dataList?.size.toString())
        quickPhraseList.clear()
        if (dataList != null && dataList.isNotEmpty()) {
            binding.quickLin.visibility = View.VISIBLE
            for(item in dataList){
                quickPhraseList.add(item)
            }
        } else {
            binding.quickLin.visibility = View.GONE
        }
        if(quickPhraseList.size>0){
            binding.quickTv.visibility = View.VISIBLE
        }else{
            binding.quickTv.visibility = View.GONE
        }
        syncQuickPhraseSelectionState()
    }

    /**
     * Categories only feed the phrase dialog. The sync refreshes the selection again with the same
     * ids.
     */
    override fun getCheckQuickPhrasesCSuccess(dataList: List<ChildQuickCategory>) {
        KLog.i(TAG, "get quick phrases list size:" + dataList?.size.toString())
        quickPhraseCategoryList.clear()
        if (dataList != null && dataList.isNotEmpty()) {
            for(item in dataList){
                quickPhraseCategoryList.add(item)
            }
        }
        syncQuickPhraseSelectionState()
    }

    override fun getProblemForwardType(forwardType: Int) {
        this.forwardType = forwardType
    }

    /*******
     * 查询关联分数人所需信息
     */
    override fun getLinkScoreSuccess(linkScoreInfo: LinkScoreInfo) {
        binding.conLinkScoreEdit.visibility = View.VISIBLE
        this.linkScoreInfo = linkScoreInfo
        binding.imArrowScore.visibility = if (linkScoreInfo.allowModifyLinkedScore == true) View.VISIBLE else View.GONE
        binding.imArrowPerson.visibility = if (linkScoreInfo.allowModifyLinkedUser == true) View.VISIBLE else View.GONE

        // Lists at most three names (see formatUserListNames).
        binding.linkScorePersonList.text = formatUserListNames(linkScoreInfo.userList ?: ArrayList())
        binding.tvLinkScore.text = (linkScoreInfo.score?.getOnceFormatString() ?: "0") + activity.getString(R.string.store_home_score)

        if (linkScoreInfo.allowModifyLinkedUser ==true){
            //关联人员
            binding.linkScorePersonList.setOnClickListener {
                ContactManager.openContact(activity, "CONTACT_MUTI",
                    null, "",
                    false, false, true,
                    false, linkScoreInfo.userList?.map { User().apply { id = it.id } },
                    true, mShopId, false,
                    false, LinkScoreUserResultCallback(linkScoreInfo, this))
            }
        }else{
            binding.linkScorePersonList.setOnClickListener(null)
        }

        if (linkScoreInfo.allowModifyLinkedScore == true){
            //修改关联分数
            binding.tvLinkScore.setOnClickListener {
               // Edit dialog for the linked score. A null score starts the field at "1". The
               // negative button (commit) accepts only values that parse as a Float, and the
               // positive button (cancel) just closes it.
               val dialog = MaterialDialog(activity).setCancelable(true)
               val  view = CruiseLinkChangeSoreView(activity)

               dialog?.setOnDismissListener {
                   CommonUtils.hideInputMethod(activity, binding.root)
               }

               view.setScoreEdit(linkScoreInfo.score?.toString() ?: "1" )
               view.setScoreTitle(activity.getString(R.string.str_kou))

               dialog?.setContentView(view)?.setPositiveButton(R.string.cancel) {
                   dialog.dismiss()
               }?.setNegativeButton(R.string.commit) {
                   val score = view.score?.toFloatOrNull()
                   if (score  == null) {
                       ToastUtil.showToast(activity, activity.getString(R.string.str_input_int))
                       return@setNegativeButton
                   }
                   // Changes linkScoreInfo in place, and that object is what the save sends.
                   linkScoreInfo.score = score
                   dialog.dismiss()
                   binding.tvLinkScore.text = (linkScoreInfo.score?.getOnceFormatString() ?: "0") + activity.getString(R.string.store_home_score)
               }?.show()
            }
        }else{
            binding.tvLinkScore.setOnClickListener(null)
        }
    }

    override fun getLinkScoreFailure() {
        // Without link info nothing is sent for it, and the section is hidden.
        linkScoreInfo = null
        binding.conLinkScoreEdit.visibility = View.GONE
    }

    /**
     * Joins names with "、". With more than three users only the first three are named, followed by
     * the range text with the total. For example, five users give "A、B、C" plus that text for 5.
     */
    fun formatUserListNames(userList: List<LinkScoreUser>):String{
        return if (userList.isEmpty()) {
            ""
        } else if (userList.size > 3) {
            userList.take(3).joinToString(separator = "、") {
                it.name ?: ""
            } + activity.getString(R.string.str_approval_range_desc, userList.size)
        } else {
            userList.joinToString(separator = "、") {
                it.name ?: ""
            }
        }
    }

    /**
     * Clears the per-item state before setData. Fields not touched here keep their previous
     * values, among them configSnapBean, configDescribeConfig, oldScore and isScoreModified.
     */
    private fun reset() {
        cruiseFromType = CruiseFromType.CRUISE_TYPE_DEFAULT.type
        this.taskId = null
        this.evaluationId = null
        this.oldMessage = null
        this.message = null
        this.messageNow = null
        this.isHasMsg = false
        this.isDescRequired = false
        this.viewStatus = 2
        this.isTemplate = 0
        // Cached dialogs are set to null so that they are built again with the next item's data.
        this.dialog = null
        this.siteTour = false
        this.quickPopWindow = null
        this.mShopName = null
        this.newScore = null
        this.adapterPosition = null
        this.extraMark = null

        this.detailIds = null
        this.needUpPicture = 0
        this.needUpDesc = "0"
        this.rulePosition = -1
        this.isRuleCheck = false
        this.manager = null
        this.score = null

        this.totalScore = null
        this.noPic = 0
        this.photoAlbum = "1"
        this.mShopId = 0
        this.isNeedModify = true
        this.isModifyNowOpen = false
        this.isPicTransfer = false
        this.isPicTransferNow = false
        // With the disposable null, the next takeVideo creates and subscribes a new one.
        this.rxBusDisposable = null
        this.isTakePhotoNow = false
        this.checkResult = null

        this.validateDialog = null
        this.reformInfo = null
        this.defalultReform = null
        this.dateIndex = 0
        this.timeUnit = 0

        this.quickPhraseList.clear()
        this.selectedQuickPhraseList.clear()
        this.operateList.clear()
        this.copyList.clear()
        this.rpCopyList.clear()
        this.rpCcUserList.clear()
        this.adapter.clearList()
        this.adapterNow.clearList()
        this.adapterScoreRule?.clearList()
        this.photoList = mutableListOf()
        // viewStatus is already 2 here, so the phrase list is hidden.
        updateQuickPhraseRecyclerViewVisibility()
        this.getPicFromNoAlbum = arrayOf()
        this.getPicFrom = arrayOf()
        binding.modifyEt.text = null
        binding.scrollEditText.text = null

        this.getPicFromNoAlbumOnSiteRectification = arrayOf()
        this.getPicFromOnSiteRectification = arrayOf()
        this.showTakePhotoBtn = true
        this.optionScore = null
        this.optionId = null
        this.scoreOptions = null
        this.detailRules = null
        this.temRules?.clear()

        this.adapter.notifyDataSetChanged()
        this.adapterNow.notifyDataSetChanged()
        this.adapterScoreRule?.notifyDataSetChanged()
        this.adapterScoreRule?.selectPosition = -1

        // Undoes the forced state of mandatory live rectification: the switch is off, enabled and
        // fully opaque.
        binding.modifyNowBtn.setOpened(false)
        binding.modifyNowBtn?.setEnable(true)
        binding.modifyNowBtn?.setAlpha(1.0f)
        binding.scrollEditText.visibility = View.VISIBLE
    }

    /**
     * isFromClick false skips the 600 ms tap guard for calls made from code. Full main list,
     * denied permission or denied storage each stop with a snackbar or toast before the camera
     * opens.
     */
    fun clickToPhoto(v: View, isFromClick: Boolean = true) {
        KLog.i(TAG, "clickToPhoto()~isFromClick:$isFromClick")
        if (CommonUtils.isFastRepeatClick(600) && isFromClick) {
            return
        }
        if (adapter.list!!.size >= picNum) {
            SnackbarUtils.showCommit(v, activity.getString(R.string.most_choose_three_pictures))
            return
        }
        // 申请录音和相机权限
        RxPermissions(activity)
                .request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                .subscribe({ selected ->
                    if (selected!!) {
                        val instance = PermissionUtil.getInstance()
                        if (instance != null && instance.requestStorageComm(activity)) {
                            // false routes the result to the main list.
                            takeVideo(false)
                        } else {
                            ToastUtil.showToast(activity as Activity?, R.string.no_permission_r_w)
                        }
                    } else {
                        ToastUtil.showToast(activity as Activity?, R.string.no_permission_r_w)
                    }
                })
    }

    fun goToTempGallery(v: View, isFromClick: Boolean = true) {

        // Same checks as clickToPhoto, then opens the temp album for the main list.
        if (CommonUtils.isFastRepeatClick(600) && isFromClick) {
            return
        }

        if (adapter.list!!.size >= picNum) {
            SnackbarUtils.showCommit(v, activity.getString(R.string.most_choose_three_pictures))
            return
        }
        // 申请录音和相机权限
        RxPermissions(activity)
                .request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                .subscribe({ selected ->
                    if (selected!!) {
                        val instance = PermissionUtil.getInstance()
                        if (instance != null && instance.requestStorageComm(activity)) {
                            chooseTempAlbum()
                        } else {
                            ToastUtil.showToast(activity as Activity?, R.string.no_permission_r_w)
                        }
                    } else {
                        ToastUtil.showToast(activity as Activity?, R.string.no_permission_r_w)
                    }
                })
    }


    fun goToGallery(v: View, isFromClick: Boolean = true) {

        // Same checks as clickToPhoto, then opens the system gallery for the main list.
        if (CommonUtils.isFastRepeatClick(600) && isFromClick) {
            return
        }

        if (adapter.list!!.size >= picNum) {
            SnackbarUtils.showCommit(v, activity.getString(R.string.most_choose_three_pictures))
            return
        }
        // 申请录音和相机权限
        RxPermissions(activity)
                .request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                .subscribe({ selected ->
                    if (selected!!) {
                        val instance = PermissionUtil.getInstance()
                        if (instance != null && instance.requestStorageComm(activity)) {
                            chooseAlbumFromSystem()
                        } else {
                            ToastUtil.showToast(activity as Activity?, R.string.no_permission_r_w)
                        }
                    } else {
                        ToastUtil.showToast(activity as Activity?, R.string.no_permission_r_w)
                    }
                })
    }

    /**
     * 点击选择图片
     *
     * @param v
     */
    fun clickToChoosePic(v: View, isFromClick: Boolean = true) {

        // Same checks, then a source dialog for the main list.
        if (CommonUtils.isFastRepeatClick(600) && isFromClick) {
            return
        }

        if (adapter.list!!.size >= picNum) {
            SnackbarUtils.showCommit(v, activity.getString(R.string.most_choose_three_pictures))
            return
        }

        // 申请录音和相机权限
        RxPermissions(activity)
                .request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                .subscribe({ selected ->
                    if (selected!!) {
                        val instance = PermissionUtil.getInstance()
                        if (instance != null && instance.requestStorageComm(activity)) {
                            // Without the album the list's entry 0 opens the temp album. With it,
                            // 0 opens the system gallery and 1 the temp album.
                            if (!siteTour) {
                                AlertDialog.Builder(activity)
                                        .setItems(getPicFromNoAlbum) { _, which ->
                                            when (which) {
                                                0 -> chooseTempAlbum()
                                            }
                                        }
                                        .create()
                                        .show()
                            } else {
                                AlertDialog.Builder(activity)
                                        .setItems(getPicFrom) { _, which ->
                                            when (which) {
                                                0 -> chooseAlbumFromSystem()
                                                1 -> chooseTempAlbum()
                                            }
                                        }
                                        .create()
                                        .show()
                            }
                        } else {
                            ToastUtil.showToast(activity as Activity?, R.string.no_permission_r_w)
                        }
                    } else {
                        ToastUtil.showToast(activity as Activity?, R.string.no_permission_r_w)
                    }
                })
    }

    /**
     * 显示面板时使用
     */
    fun show() {
        KLog.i(TAG,"show()~action:$action")
        // The listener is set again on each show and replaces the previous one, so only the
        // current item's actions run.
        mBottomSheetDialog?.setOnShowListener {
            KLog.i(TAG, "onShow()~cruiseFromType:${this.cruiseFromType}")
            activity.lifecycleScope.launch(Dispatchers.Main) {
                // the requested action (1 camera, 2 album) once the sheet is up
                showDialogActions(this@CruisePhotoBottomDialog)
            }
        }
        mBottomSheetDialog?.show()
    }

    /**
     * 判断传入的检查项是否为当前检查项
     */
    fun isCurrentItemModified(_evaluationId: String?): Boolean {
        // True when the id given matches this item's evaluationId, including when both are null.
        return _evaluationId == this.evaluationId
    }

    fun isShow() = mBottomSheetDialog?.isShowing ?: false

    /**
     * 状态仓库
     */
    fun getTempStateList(): List<CruiseTempdbPhoto> {
        // One row per media item in either list with a positive lastModified, keyed with taskId.
        // Server items without a local timestamp are skipped.
        val dataList: MutableList<CruiseTempdbPhoto> = mutableListOf()
        for (bean in adapter.list) {
            if (bean != null && bean.lastModified > 0) {
                bean.lastModified.let {
                    CruiseTempdbPhoto(it, taskId).let { temp ->
                        dataList.add(temp)
                    }
                }
            }
        }
        for (bean in adapterNow.list) {
            if (bean != null && bean.lastModified > 0) {
                bean.lastModified.let {
                    CruiseTempdbPhoto(it, taskId).let { temp ->
                        dataList.add(temp)
                    }
                }
            }
        }
        return dataList
    }

    /**
     * 获取当前检查项对应的巡检记录
     */
    fun getInspectionRecord(): InspectionRecord {
        // Record for the cached user, task and current item. saveLiveCheckPointsSuccess inserts it
        // when none exists.
        val localImageInfo = InspectionRecord()
        localImageInfo.userId = LoginUtils.getCachedUserId()
        localImageInfo.taskId = this.taskId
        localImageInfo.inspectionItemId = this.evaluationId
        return localImageInfo
    }

    fun updateNumTip() {
        updatePicTip(adapter.list)
    }


    /**
     * 更新图片/视频数量提示
     */
    private fun updatePicTip(mediaList: MutableCollection<CruiseShopParentListPic>) {
        // Hidden when media is not required for this status or when both required counts are 0.
        // Otherwise the text names whichever counts are required.
        if (!PatrolUtils.isNeedPicUpLoad(needUpPicture, viewStatus)) {
            binding.tvPicTip.visibility = View.GONE
            return
        }
        val hasPic = rqPicNum > 0
        val hasVideo = rqVideoNum > 0
        if (!hasPic && !hasVideo) {
            binding.tvPicTip.visibility = View.GONE
            return
        }

        // These locals are current counts. For example, 1 photo with 2 required and no video
        // requirement gives the picture-only text with 1 and 2.
        val picNum = getPictureCount(mediaList)
        val videoNum = getVideoCount(mediaList)

        binding.tvPicTip.visibility = View.VISIBLE
        binding.tvPicTip.setTextColor(ContextCompat.getColor(activity, R.color.color_FF333333))
        binding.tvPicTip.text = when {
            hasPic && hasVideo -> {
                activity.getString(R.string.task_at_least_upload_picture_video, picNum, this.rqPicNum, videoNum, rqVideoNum)
            }
            hasPic -> {
               activity.getString(R.string.task_at_least_upload_picture, picNum, this.rqPicNum)
            }
            else -> {
                activity.getString(R.string.task_at_least_upload_video, videoNum, rqVideoNum)
            }
        }
    }

    // attachType 为 "1" 的是视频，其余算作图片
    private fun getPictureCount(mediaList: Collection<CruiseShopParentListPic?>?): Int {
        // A null entry counts as a picture, because its attachType is null and not "1".
        return mediaList?.count {
            it?.attachType != "1"
        } ?: 0
    }

    private fun getVideoCount(mediaList: Collection<CruiseShopParentListPic?>?): Int {
        return mediaList?.count {
            it?.attachType == "1"
        } ?: 0
    }

    /**
     * The cancelable flag takes effect only when the dialog is first created. Exceptions from
     * showing it are caught and printed.
     */
    fun startDialog(message: String?, cancelable: Boolean = true) {
        try {
            if (mMaterialDialog == null) {
                mMaterialDialog = MaterialLoadingDialog(activity).apply {
                    setCancelable(cancelable)
                }
            }
            MaterialLoadingDialog.controlDialogShow(mMaterialDialog, activity, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun changeDialogTitle(title: String?) {
        // Updates the message only while the loading dialog is showing.
        if (mMaterialDialog?.isShowing == true) {
            mMaterialDialog?.setMessage(title)
        }
    }

    private fun showPrivilegeUsers(): Boolean {
        // forwardType 1 or 3 shows privileged users in the rectifier picker.
        return forwardType == 1 || forwardType == 3
    }

    /**
     * forwardType 为 3 时不能进行状态切换
     * */
    fun forbidSwitch(): Boolean {
        return forwardType == 3
    }

    /**
     * True when any detail rule has status 0; false for null or empty rules.
     */
    fun isHasRuleSelect(): Boolean {
        detailRules?.forEach {
            if (it.status == 0) {
                return true
            }
        }
        return false
    }

    fun onDestroy() {
        // After this, mBottomSheetDialog is null, so later show or dismiss calls do nothing, and
        // EventBus no longer delivers TempdbEvent here.
        if (mBottomSheetDialog?.isShowing == true) {
            mBottomSheetDialog?.dismiss()
        }
        mBottomSheetDialog = null
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    fun dismiss() {
        // Closes the sheet only if it is showing. State is kept until the next setData.
        if (mBottomSheetDialog?.isShowing == true) {
            mBottomSheetDialog?.dismiss()
        }
    }

    /**
     * The host calls this when someone else edits the item. The new version is sent with the next
     * save.
     */
    fun updateCurrentItemVersion(_version: Int?) {
        KLog.i(
            TAG,
            "协同人修改了当前点检项：version:${_version}"
        )
        this.version = _version
    }

    /**
     * Returns the reward/penalty copy ids only when the amount for the current status is
     * configured: reward for qualified, penalty for unqualified. Otherwise the list is empty.
     */
    private fun getRpCcUser(): MutableList<Int> {
        val ccUsers = arrayListOf<Int>()
        if ((viewStatus == 1) && isConfigRp(rewardMoney) ||
            viewStatus == 0 && isConfigRp(penaltyMoney)
        ) {
            rpCcUserList.forEach { ccUsers.add(it.id) }
        }
        return ccUsers
    }

    /**
     * NONE leaves typing on, INPUT hides phrases and allows typing, SHORTCUT blocks typing, and
     * any other value changes nothing.
     */
    private fun configDescSource(descSource: String?) {
        when (descSource) {
            "NONE" -> {
                binding.scrollEditText.isEnabled = true
            }
            "INPUT" -> {
                binding.quickLin.visibility = View.GONE
                binding.scrollEditText.isEnabled = true
            }
            "SHORTCUT" -> {
                binding.scrollEditText.isEnabled = false
            }
            else -> {}
        }
    }

    /**
     * 判断是否展示转发人和抄送人选项
     */
    private fun showOrHideRpCopy(checkType: Int, isServerConfig: Boolean) {
        // The reward/penalty copy row needs the company setting and a configured amount for
        // checkType (0 penalty, 1 reward). isServerConfig only controls the divider.
        if (CompanyConfigUtils.isRpCcChangeEnable(activity)) {
            if ((checkType == 0) && isConfigRp(penaltyMoney) ||
                (checkType == 1) && isConfigRp(rewardMoney)
            ) {
                binding.groupRpCopy.visibility = View.VISIBLE
                binding.dividerCopyUser.visibility = if (isServerConfig) View.VISIBLE else View.GONE
            } else {
                binding.groupRpCopy.visibility = View.GONE
                binding.dividerCopyUser.visibility = View.GONE
            }
        } else {
            binding.groupRpCopy.visibility = View.GONE
            binding.dividerCopyUser.visibility = View.GONE
        }
    }

    /**
     * An empty value is treated as not configured. Other values are parsed as Double, so "0.00"
     * gives false, "5" gives true, and text that is not a number throws NumberFormatException.
     */
    fun isConfigRp(amount: String?): Boolean {
        return if (TextUtils.isEmpty(amount)) {
            false
        } else {
            val amountF = amount.toString().toDouble()
            amountF != 0.0
        }
    }

    /**
     * Allows dragging quick phrases left and right with no swipe. Moves are delegated to the
     * adapter, and the whole list is refreshed when the drag ends.
     */
    private class QuickPhraseDragCallback(private val adapter: QuicPhraseDragMenuAdapter) :
        ItemTouchHelper.Callback() {
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            val dragFlag = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT

            return makeMovementFlags(dragFlag, 0)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // The adapter positions of the dragged item and of the target item are passed on to
            // the adapter, which performs the reorder.
            val srcPosition = viewHolder.absoluteAdapterPosition
            val toPosition = target.absoluteAdapterPosition
            adapter.onItemMove(srcPosition, toPosition)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

        }

        override fun clearView(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ) {
            super.clearView(recyclerView, viewHolder)
            // After the drop the whole list is rebound so every row reflects the new order.
            adapter.notifyDataSetChanged()
        }
    }

}
