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

/**
 * Unchecked-cast warnings are silenced for the whole class, so no cast inside it is reported.
 */
@Suppress("UNCHECKED_CAST")
class CruisePhotoBottomDialog(
    activity: AppCompatActivity,
    isFromIntrospection: Boolean, //是否从自查进入(反之从巡店进入
    private var mCallback: ICruiseVideoCallback? = null,
    private var dismissListener: CruisePhotoBottomDialog.IDismissListener? = null
) : ICruiseShopPhotoView {
    /**
     * Assigned in init, not here. A property initializer placed above init must not read it.
     */
    internal var activity: AppCompatActivity

    interface ICruiseVideoCallback {
        fun onQuickShot(isScoreModified: Boolean) //是否修改评分

        /**
         * Has an empty default body, so implementers only override it when they need the
         * live-check result.
         */
        fun onSaveLiveCheckSuccess(data: LiveCheckResult?) {}

        /**
         * seconds defaults to null when the caller passes no duration.
         */
        fun onQuickVideoShot(seconds: String? = null)
    }

    interface IDismissListener {
        fun onDismiss()
    }

    internal val TAG = "CruisePhotoBottomDialog"

    /**
     * Inflated from the constructor parameter, because this.activity is only assigned later in
     * init.
     */
    var binding: ActivityCruiseShopPhotoBinding =
        ActivityCruiseShopPhotoBinding.inflate(LayoutInflater.from(activity))
    var presenter: CruiseShopPhotoPresenter = CruiseShopPhotoPresenter()
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    var manager: VideoManager? = null
    var checkResult: LiveCheckResult? = null //直播实时巡店校验
    private var photoList: List<CruiseShopParentListPic?> = ArrayList()
    internal var adapter: PhotoAdapter? = null //当次巡店图片
    internal var adapterNow: PhotoAdapter? = null //巡店提前需要改的图片
    internal var adapterPosition: Int? = null
    private var adapterScoreRule: CruiseScoreRuleAdapter? = null
    var mShopId = 0
    private var mShopName: String? = null
    var rxBusDisposable: RxBusResultDisposable<CameraVideoResultEvent>? = null
    private var viewStatus = 2 //巡店拍照界面状态 图片上传状态
    /**
     * Holds viewStatus as it was before a save, so the earlier state can be compared or restored.
     */
    private var oldViewStatus = 2 //保存前的状态
    private var inceptionStatus = 2 //巡店提前拍照界面状态 图片上传状态
    /**
     * true means entered from self-inspection; false means entered from a shop patrol.
     */
    private var isFromIntrospection = isFromIntrospection // true自查   false 巡店
    private val picNum = 30
    var totalScore: String? = null
    var noPic = 0
    var isRequiredImgOrRemark = 0
    var evaluationName: String? = null
    private var evaluationId: String? = null
    private var detailIds: String? = null

    private var getPicFromNoAlbum = emptyArray<String>()
    private var getPicFrom = emptyArray<String>()
    private var getPicFromNoAlbumOnSiteRectification = emptyArray<String>()
    private var getPicFromOnSiteRectification = emptyArray<String>()
    private val operateList: List<User> = ArrayList<User>()
    private val copyList: List<User> = ArrayList<User>()
    private val rpCopyList: List<User> = ArrayList<User>()
    private var temRules: List<DetailRuleBean> = ArrayList()
    private var needUpDesc = "0"
    private var needUpPicture = 0
    internal var extraMark: String? = null
    private var detailRules: List<DetailRuleBean>? = null
    private var isDescRequired = false

    /**
     * Starts at -1, a value no list index can take, meaning no rule position has been chosen yet.
     */
    private var rulePosition = -1

    //当次巡店是否可以跳过评分 默认不可以跳过
    private var isRuleCheck = false

    //评分标准规则系数
    private var linkScoreInfo: LinkScoreInfo? = null
    var isTakePhotoNow = false //在提前拍摄中是否点击拍照
    private var isReplaying = false //设置视频正在播放中
    private var replayTime: String? = null //视频回看时间
    var scoreOptions: List<ScoreOptions>? = null

    //当次巡店必修规则是否想要复选
    var mustSelectedDetailedRulesSwitch = false
    private var rewardMoney: String? = null //奖励
    private var penaltyMoney: String? = null //处罚
    var action: Int = 0
    var photoAlbum: String? = "1"
    private var message: String? = null
    private var isHasMsg = false
    private var oldMessage: String? = null
    private var messageNow: String? = null
    private var siteTour = false
    private var isModifyNowOpen = false
    private var isNeedModify: Boolean = true //修改巡查描述爬出
    var allowModifyProblemEndTime = false //整改版本允许修改问题关闭时限
    private var quickPhraseAdapter: QuicPhraseDragMenuAdapter? = null
    private var quickPhraseList: List<QuickPhrase> =
        ArrayList() //快捷语集合(QuicPhraseFragment和QuickPhraseBottomDialog)
    private var quickPhraseCategoryList: List<ChildQuickCategory> =
        ArrayList() //快捷语分组集合(QuicPhraseFragment和QuickPhraseBottomDialog)
    private var selectedQuickPhraseList: List<QuickPhrase> =
        ArrayList() //快捷语记录最近选择的快捷语集合
    private var selectedQuickIds: String? = null //快捷语检测选中的问题id
    private var quickPhraseItemTouchHelper: ItemTouchHelper? = null
    private var recordVideoDialog: SimpleListBottomDialog? = null //选择录像时长的item
    var cruseTempResultList: List<PhotoInfo> = ArrayList() //执行抓拍page返回
    internal var isScoreModified = false //评分是否修改
    internal var oldScore: String? = null //旧评分
    internal var newScore: String? = null //修改后的评分
    private var quickPopWindow: QuickPhraseBottomDialog? = null

    var rqPicNum = 0
    var rqVideoNum = 0

    private var isTemplate = 0
    private var mCruiseViewModel: CruiseShopViewModel? = null
    var mMaterialDialog: MaterialLoadingDialog? = null
    var validateDialog: SimpleBottomListDialog? = null
    private var dialog: MaterialDialog? = null

    // * 跳转抓拍界面是否显示拍照按钮
    var showTakePhotoBtn = true

    var score: String? = null
    var optionId: Int? = null
    var optionScore: String? = null
    var cruiseFromType: Int? = CruiseFromType.CRUISE_TYPE_DEFAULT.type
    var autoCapture = 1
    var dateIndex = 0
    var contactType = 0
    private var reformInfo: Reform? = null
    private var defalultReform: Reform? = null
    private var version: Int? = null //整改版本号 判断是否老版本(服务端字段)
    private var snapQuickTime: String? = null //快抓时间
    var timeUnit: Int? = 0

    private var configSnapBean: ConfigSnap? = null
    private var configSnapStr: String? = null
    private var configDescribeConfig: DescribeConfig? = null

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
    private var rpCcUserList: List<UserInfo> = arrayListOf()

    private var taskId: String? = null

    private var mBottomSheetDialog: BottomSheetDialog? = null

    init {
        this.activity = activity
        // EventBus throws if the same subscriber registers twice, so registration is guarded by
        // isRegistered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The presenter gets this view before the dialog and its content exist, so calls made
        // during setup already have a view to report to. Only the application context is handed
        // over, not the activity.
        presenter.attachView(this)
        presenter.setContext(this.activity.applicationContext)

        // Taps outside the sheet do not close it; it has to be closed from code.
        mBottomSheetDialog = BottomSheetDialog(this.activity).apply {
            setContentView(binding.root)
            setCanceledOnTouchOutside(false)
        }
        // BottomSheetDialog creates its behavior when it is built, so the non-null assertion holds
        // here. This is where the lateinit property gets its value.
        bottomSheetBehavior = mBottomSheetDialog?.behavior!!

        // design_bottom_sheet is the Material library's container that holds the content view.
        // When it is missing, the height and background steps are skipped.
        val bottomSheet =
            mBottomSheetDialog!!.findViewById<FrameLayout>(R.id.design_bottom_sheet) as FrameLayout?
        if (bottomSheet != null) {
            // The sheet is fixed at the screen height minus 300 px. For example, a 2400 px screen
            // gives a 2100 px sheet, leaving the top of the activity visible.
            val params = bottomSheet.layoutParams
            if (params != null) params.height =
                ScreenUtils.getScreenHeight(this.activity) - 300
        }
        // The container's own background is cleared, so only the inflated layout's background is
        // drawn.
        bottomSheet?.setBackgroundResource(android.R.color.transparent)
        // Runs last, after the content view is set and the sheet is sized, so the setup works on
        // the final dialog.
        init(mBottomSheetDialog!!)
    }

}
