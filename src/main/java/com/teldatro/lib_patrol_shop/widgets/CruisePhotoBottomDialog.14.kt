package com.teldatro.lib_patrol_shop.widgets

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseScoreRuleAdapter
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseShopPhotoBinding
import com.teldatro.lib_patrol_shop.event.CruiseFromType
import com.teldatro.lib_patrol_shop.iview.ICruiseShopPhotoView
import com.teldatro.lib_patrol_shop.utils.PatrolUtils
import com.teldatro.libproblem.widgets.SimpleBottomListDialog
import com.teldatro.model.cruise.DetailRuleBean
import com.teldatro.model.cruise.QuickPhrase
import com.teldatro.model.cruise.Reform
import com.teldatro.model.cruise.ScoreOptions
import com.teldatro.model.problem.UserInfo
import com.teldatro.model.ungroup.User
import com.teldatro.result.LiveCheckResult
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.roomdb.model.CruiseTempdbPhoto
import com.teldatro.roomdb.model.InspectionRecord
import com.teldatro.ui.adapter.PhotoAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MaterialDialog
import com.teldatro.widget.QuickPhraseBottomDialog
import com.socks.library.KLog
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CruisePhotoBottomDialog : ICruiseShopPhotoView {

    var extraMark: String? = ""
    lateinit var activity: AppCompatActivity
    val TAG = javaClass.simpleName

    private lateinit var binding: ActivityCruiseShopPhotoBinding

    private var action: Int = 0
    private var taskId: String? = null
    private var evaluationId: String? = null

    private var mShopId: Int = 0

    private var isHasMsg: Boolean = false // 是否存在描述发送

    private var isModifyNowOpen: Boolean = false // 是否开启立即整改
    private var isTakePhotoNow: Boolean = false // 是否点击了立即拍照
    private var isDescRequired: Boolean = false // 是否描述必填
    private var isPicTransfer: Boolean = false
    private var isPicTransferNow: Boolean = false

    /**
     * 控制描述相关状态字段
     */
    private var viewStatus: Int = 0

    /**
     * 面板dialog
     */
    private var mBottomSheetDialog: BottomSheetDialog? = null

    private val picNum = 0

    private var dialog: MaterialDialog? = null

    lateinit var adapter: PhotoAdapter
    lateinit var adapterNow: PhotoAdapter

    private var photoList: List<CruiseShopParentListPic>? = null

    private var checkResult:LiveCheckResult? = null
    var adapterPosition: Int? = null
    /**
     * 拍照选择弹出面板
     */
    private var getPicFromNoAlbum = arrayOf<String>()
    private var getPicFrom = arrayOf<String>()

    private var getPicFromNoAlbumOnSiteRectification = arrayOf<String>()
    private var getPicFromOnSiteRectification = arrayOf<String>()

    /**
     * 是否强制拍照
     */
    private var needUpPicture: Int = 0

    private var rqPicNum: Int = 0
    private var rqVideoNum: Int = 0

    private var quickPopWindow: QuickPhraseBottomDialog? = null

    private var noPic: Int = 0
    private var mShopName: String? = ""
    private var manager: VideoManager? = null
    private var needUpDesc: String? = "0"
    private var isRuleCheck: Boolean = false
    private var adapterScoreRule: CruiseScoreRuleAdapter? = null
    private var temRules: MutableList<DetailRuleBean>? = null
    private var rulePosition: Int = 0
    private var score: String? = null
    private var isTemplate: Int = 0
    private var totalScore: String? = null
    var newScore: String? = null
    private var optionId: Int? = null
    private var optionScore: String? = null
    private var scoreOptions: List<ScoreOptions>? = null
    private val operateList: MutableList<User> = mutableListOf()
    private val copyList: MutableList<User> = mutableListOf()
    private val rpCopyList: MutableList<User> = mutableListOf()
    private var rpCcUserList: MutableList<UserInfo> = mutableListOf()
    private var rxBusDisposable: RxBusResultDisposable<CameraVideoResultEvent>? = null
    private var isNeedModify: Boolean = true
    private var timeUnit: Int? = 0
    private var defalultReform: Reform? = null

    private var reformInfo: Reform? = null
    private var validateDialog: SimpleBottomListDialog? = null

    private var dateIndex: Int = 0
    private var siteTour: Boolean = false
    private var photoAlbum: String? = "1"
    private var message: String? = null
    private var messageNow: String? = null
    private var oldMessage: String? = null // 旧描述
    private var quickPhraseList: MutableList<QuickPhrase> = mutableListOf()//快捷短语
    private var selectedQuickPhraseList: MutableList<QuickPhrase> = mutableListOf()//已选择的快捷短语
    private var detailRules: MutableList<DetailRuleBean>? = null
    private var detailIds: String? = null

    /**
     * 当前 cruiseFromType
     */
    private var cruiseFromType: Int? = null

    //是否展示拍照按钮
    private var showTakePhotoBtn: Boolean = false

    /**
     * Returns every per-item field to its default so the one dialog instance can be reused for the
     * next item. It touches `adapter`, `adapterNow` and `binding`, so it must only run after those
     * lateinit properties are set, or it throws UninitializedPropertyAccessException.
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
        // The same `viewStatus` is later passed to `PatrolUtils.isNeedPicUpLoad`, so this default
        // decides whether the picture tip can show before a new status is set.
        this.viewStatus = 2
        this.isTemplate = 0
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
        // -1 means no rule is selected. It matches `setSelectPosition(-1)` on the score rule
        // adapter below.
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
        this.rxBusDisposable = null
        this.isTakePhotoNow = false
        this.checkResult = null

        this.validateDialog = null
        this.reformInfo = null
        this.defalultReform = null
        this.dateIndex = 0
        this.timeUnit = 0

        // These lists are cleared in place rather than replaced, so anything still holding a
        // reference sees them empty.
        this.quickPhraseList.clear()
        this.selectedQuickPhraseList.clear()
        this.operateList.clear()
        this.copyList.clear()
        this.rpCopyList.clear()
        this.rpCcUserList.clear()
        this.adapter.clearList()
        this.adapterNow.clearList()
        this.adapterScoreRule?.clearList()
        // Set to an empty list rather than null, so readers after a reset get an empty collection.
        this.photoList = mutableListOf()
        updateQuickPhraseRecyclerViewVisibility()
        // The picker menus are empty after a reset. They have to be filled again before
        // `clickToChoosePic` runs, or its dialog shows no items.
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

        // Runs after all the lists are cleared, so each adapter redraws with its emptied data.
        this.adapter.notifyDataSetChanged()
        this.adapterNow.notifyDataSetChanged()
        this.adapterScoreRule?.notifyDataSetChanged()
        this.adapterScoreRule?.setSelectPosition(-1)

        // The immediate-rectification switch goes back to closed, enabled and fully opaque, to
        // match `isModifyNowOpen = false`.
        binding.modifyNowBtn.setOpened(false)
        binding.modifyNowBtn?.setEnable(true)
        binding.modifyNowBtn?.setAlpha(1.0f)
        binding.scrollEditText.visibility = View.VISIBLE
    }

    /**
     * Passing `isFromClick = false` skips the 600 ms repeat-click guard, so calls made from code
     * are never dropped as double taps.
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
                        // Recording and camera are both needed: RxPermissions emits true only when
                        // every requested permission is granted. Storage is checked next. A null
                        // `PermissionUtil` instance counts as denied.
                        val instance = PermissionUtil.getInstance()
                        if (instance != null && instance.requestStorageComm(activity)) {
                            takeVideo()
                        } else {
                            ToastUtil.showToast(activity as Activity?, R.string.no_permission_r_w)
                        }
                    } else {
                        // The same read/write message is shown whether the camera/audio request or
                        // the storage check failed.
                        ToastUtil.showToast(activity as Activity?, R.string.no_permission_r_w)
                    }
                })
    }

    fun goToTempGallery(v: View, isFromClick: Boolean = true) {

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
                            // Outside a site tour, the menu offers only the temp album (index 0).
                            // During a site tour, index 0 is the system album and index 1 the temp
                            // album. The order of items in `getPicFrom` must match these indices.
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
        // The listener is set again on every call, replacing the previous one, so it always reads
        // the current item's state. Nothing happens if the bottom sheet was never created.
        mBottomSheetDialog?.setOnShowListener {
            KLog.i(TAG, "onShow()~cruiseFromType:${this.cruiseFromType}")
            // Runs on the main thread inside the activity's lifecycle scope, so it is cancelled if
            // the activity is destroyed.
            activity.lifecycleScope.launch(Dispatchers.Main) {
                when (cruiseFromType) {
                    CruiseFromType.CRUISE_TYPE_DEFAULT.type ,
                        CruiseFromType.CRUISE_TYPE_SCAN.type,
                        CruiseFromType.CRUISE_TYPE_POLL.type-> {
                        checkDetailStateNow()
                        scorePopWindow(checkResult, isHide = true)
                        updateQuickPhraseRecyclerViewVisibility()
                        binding.spaceNumTitle.visibility = View.VISIBLE
                        binding.mshopPic.visibility = View.VISIBLE
                    }

                    // Quick mode hides the space title and the shop photos. A `cruiseFromType` not
                    // listed here leaves their visibility as it was.
                    CruiseFromType.CRUISE_TYPE_QUICK.type -> {
                        binding.spaceNumTitle.visibility = View.GONE
                        binding.mshopPic?.visibility = View.GONE
                    }
                }
                keyEvent(binding.root)
                binding.noColorEditText.isEnabled = true
                // With no check result, the id is empty and all link views are hidden.
                val webLinkId = when {
                    checkResult != null -> checkResult!!.webLinkId
                    else -> ""

                }
                KLog.i(TAG,"show()~webLinkId:$webLinkId")
                if (webLinkId!!.isNotEmpty()) {
                    // In quick mode with a link, `linkLayout` is hidden but `relateParse` is still
                    // shown, and `splitLine` is left unchanged.
                    if (cruiseFromType==CruiseFromType.CRUISE_TYPE_QUICK.type) {
                        binding.linkLayout.visibility = View.GONE
                    }else{
                        binding.linkLayout.visibility = View.VISIBLE
                        binding.splitLine.visibility = View.VISIBLE
                    }
                    binding.relateParse.visibility = View.VISIBLE
                } else {
                    binding.linkLayout.visibility = View.GONE
                    binding.splitLine.visibility = View.GONE
                    binding.relateParse.visibility = View.GONE
                }
            }
        }
        mBottomSheetDialog?.show()
    }

    /**
     * 判断传入的检查项是否为当前检查项
     */
    fun isCurrentItemModified(_evaluationId: String?): Boolean {
        // A null argument matches while no item is loaded, because `reset` sets `evaluationId` to
        // null.
        return _evaluationId == this.evaluationId
    }

    /**
     * False when the bottom sheet was never created.
     */
    fun isShow() = mBottomSheetDialog?.isShowing ?: false

    /**
     * 状态仓库
     */
    fun getTempStateList(): List<CruiseTempdbPhoto> {
        val dataList: MutableList<CruiseTempdbPhoto> = mutableListOf()
        for (bean in adapter.list) {
            // Only entries with a positive `lastModified` are kept. Each one is recorded with the
            // current `taskId`, which is null after a reset.
            if (bean != null && bean.lastModified > 0) {
                bean.lastModified.let {
                    CruiseTempdbPhoto(it, taskId).let { temp ->
                        dataList.add(temp)
                    }
                }
            }
        }
        // Media from the immediate-rectification list is collected as well, into the same result.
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
        // A new record is built on each call, keyed by the cached user, the task and the current
        // item.
        val localImageInfo = InspectionRecord()
        localImageInfo.setUserId(LoginUtils.getCachedUserId())
        localImageInfo.setTaskId(this.taskId)
        localImageInfo.setInspectionItemId(this.evaluationId)
        return localImageInfo
    }

    fun updateNumTip() {
        // Counts only the main list. Items in `adapterNow` are not part of this tip.
        updatePicTip(adapter.list)
    }


    /**
     * 更新图片/视频数量提示
     */
    private fun updatePicTip(mediaList: MutableCollection<CruiseShopParentListPic>) {
        if (!PatrolUtils.isNeedPicUpLoad(needUpPicture, viewStatus)) {
            binding.tvPicTip.visibility = View.GONE
            return
        }
        // Each requirement counts only when its minimum is above zero. For example, `rqPicNum = 3`
        // with `rqVideoNum = 0` gives a picture-only tip.
        val hasPic = rqPicNum > 0
        val hasVideo = rqVideoNum > 0
        if (!hasPic && !hasVideo) {
            binding.tvPicTip.visibility = View.GONE
            return
        }

        // This local `picNum` hides the field of the same name and holds the pictures actually in
        // `mediaList`.
        val picNum = getPictureCount(mediaList)
        val videoNum = getVideoCount(mediaList)

        binding.tvPicTip.visibility = View.VISIBLE
        // The colour is reapplied on every update, so the tip always shows in this colour,
        // whatever was set before.
        binding.tvPicTip.setTextColor(ContextCompat.getColor(activity, R.color.color_FF333333))
        // For example, 1 picture in the list with `rqPicNum = 3` and no video requirement fills
        // the picture string with (1, 3). With both required, the arguments are picture count,
        // picture minimum, video count, video minimum.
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

}
