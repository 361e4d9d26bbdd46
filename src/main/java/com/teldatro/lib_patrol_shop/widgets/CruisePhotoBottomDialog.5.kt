package com.teldatro.lib_patrol_shop.widgets

import android.Manifest
import android.app.AlertDialog
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jakewharton.rxbinding2.widget.RxTextView
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseScoreRuleAdapter
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseShopPhotoBinding
import com.teldatro.lib_patrol_shop.event.CruiseFromType
import com.teldatro.lib_patrol_shop.iview.ICruiseShopPhotoView
import com.teldatro.lib_patrol_shop.utils.PatrolUtils
import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackRemoteCruise
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.ConfigSnap
import com.teldatro.model.cruise.ConfigSnapSwitch
import com.teldatro.model.cruise.DescribeConfig
import com.teldatro.model.cruise.Reform
import com.teldatro.model.cruise.ScoreOptions
import com.teldatro.model.ungroup.User
import com.teldatro.ui.adapter.PhotoAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.EmojiFilter
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.UISwitchView
import com.socks.library.KLog
import com.tbruyelle.rxpermissions2.RxPermissions

class CruisePhotoBottomDialog(var activity: AppCompatActivity) : ICruiseShopPhotoView {
    /**
     * The simple class name is used as the log tag.
     */
    private val TAG = com.teldatro.lib_patrol_shop.widgets.CruisePhotoBottomDialog::class.java.simpleName
    private val operateList = ArrayList<User>()
    private val copyList = ArrayList<User>()
    private val rpCopyList = ArrayList<User>()
    /**
     * This value is passed with viewStatus to PatrolUtils.isNeedPicUpLoad to decide whether the
     * photo/video minimums apply.
     */
    private var needUpPicture = 0
    /**
     * 1:整改内容或整改图片有一项即可，其他:两者都需要
     */
    private var isRequiredImgOrRemark = 0

    private var contactType: Int = 0
    lateinit var adapter: PhotoAdapter
    lateinit var adapterNow: PhotoAdapter
    private lateinit var binding: ActivityCruiseShopPhotoBinding
    private var message: String? = ""
    private var messageNow: String? = ""
    private var adapterScoreRule: CruiseScoreRuleAdapter? = null
    /**
     * This is the maximum item count enforced before real-time rectification capture.
     */
    private val picNum: Int = 3
    private var mShopId: Int = 0
    private lateinit var mCruiseViewModel: CruiseShopViewModel
    private var isNeedModify = false
    private var mBottomSheetDialog: BottomSheetDialog? = null
    private var defalultReform: Reform? = null
    private var reformInfo: Reform? = null
    /**
     * These labels are built once, when the dialog is constructed. Their order fixes the `which`
     * index each menu handler expects.
     */
    private var getPicFromOnSiteRectification = arrayOf(activity.getString(R.string.take_photo), activity.getString(R.string.album), activity.getString(R.string.temp_album))
    private var getPicFromNoAlbumOnSiteRectification = arrayOf(activity.getString(R.string.take_photo), activity.getString(R.string.temp_album))
    // 至少需上传的图片/视频数量
    private var rqPicNum = 0
    private var rqVideoNum = 0
    private var cruiseFromType: Int? = null
    private var siteTour = false

    /**
     * viewStatus 0 turns on the rule-selection and copy-recipient checks on save. It is also
     * passed to the upload and description checks.
     */
    private var viewStatus = 0
    private var isModifyNowOpen = false
    private var scoreOptions: MutableList<ScoreOptions>? = null
    private var isScoreModified = false
    private var oldScore: String? = null
    private var newScore: String? = null
    //额外说明
    private var extraMark: String? = null
    private var adapterPosition: Int? = null
    // 描述配置
    private var configDescribeConfig: DescribeConfig? = null
    // 快照配置
    private var configSnapBean: ConfigSnap? = null

    private fun addEvents() {
        // The ViewModel is taken from the activity's provider, so it is shared with anything else
        // scoped to that activity.
        mCruiseViewModel = ViewModelProvider(activity).get(CruiseShopViewModel::class.java)

        mBottomSheetDialog?.setOnDismissListener {
        }

        binding.validateDateTv.setOnClickListener {
            showValidateDialog()
            // Analytics rule used throughout: DEFAULT and TEMPLATE_ALBUMS report scene-tour
            // points. Any other type, including a null cruiseFromType, reports remote-cruise
            // points.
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
                // The flag is set before adapterModify() so the refresh reads the new state. Off
                // mirrors this with false.
                isNeedModify = true
                binding.modifyBtn.setOpened(true)
                adapterModify()
                if (CruiseFromType.CRUISE_TYPE_DEFAULT.type == getCruiseFromType()
                    || CruiseFromType.CRUISE_TYPE_TEMPLATE_ALBUMS.type == getCruiseFromType()) {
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

                if (CruiseFromType.CRUISE_TYPE_DEFAULT.type == getCruiseFromType()
                    || CruiseFromType.CRUISE_TYPE_TEMPLATE_ALBUMS.type == getCruiseFromType()) {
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
                // isModifyNowOpen is updated before adapterModifyNow(). The save checks also rely
                // on this flag to decide whether rectification content is required.
                isModifyNowOpen = true
                binding.modifyNowBtn.setOpened(true)
                adapterModifyNow()
                //巡逻的请求
                if (CruiseFromType.CRUISE_TYPE_DEFAULT.type == getCruiseFromType()
                    || CruiseFromType.CRUISE_TYPE_TEMPLATE_ALBUMS.type == getCruiseFromType()) {
                    // Unlike the other switches, real-time rectification records a point only for
                    // the scene-tour types. Remote types log nothing here.
                    WDZBuriedPointManager.getInstance().addPoint(activity, StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_DESCRIPTION_SAY_RECTIFY_SITE.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_DESCRIPTION_SAY_RECTIFY_SITE.pageName, BuriedPointEventType.Click)
                }
            }

            override fun toggleToOff(view: View) {
                isModifyNowOpen = false
                binding.modifyNowBtn.setOpened(false)
                adapterModifyNow()
                //巡逻的请求
                if (CruiseFromType.CRUISE_TYPE_DEFAULT.type == getCruiseFromType()
                    || CruiseFromType.CRUISE_TYPE_TEMPLATE_ALBUMS.type == getCruiseFromType()) {
                    WDZBuriedPointManager.getInstance().addPoint(activity, StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_DESCRIPTION_SAY_RECTIFY_SITE.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_DESCRIPTION_SAY_RECTIFY_SITE.pageName, BuriedPointEventType.Click)
                }
            }
        })

        binding.cancelTv.setOnClickListener {
            // Cancel does nothing unless the sheet exists and is showing.
            if (mBottomSheetDialog != null && mBottomSheetDialog!!.isShowing) {
                // A failure while hiding the keyboard is ignored so that the dismiss below still
                // runs.
                try {
                    CommonUtils.hideInputMethod(activity, binding.scrollEditText)
                } catch (e: Exception) {

                }
                mBottomSheetDialog?.dismiss()
            }
        }

        binding.saveTv.setOnClickListener {
            // A 2000 ms guard drops repeated taps on save, so one tap runs the checks and
            // showTips() only once.
            if (CommonUtils.isFastRepeatClick(2000)) {
                return@setOnClickListener
            }

            // 须至少选择一条规则
            if (!CompanyConfigUtils.isNewCruiseUI(activity) && viewStatus == 0)
                // This only applies when the new cruise UI is off and viewStatus is 0. It blocks
                // saving when score options exist but no rule is selected (selectPosition -1). If
                // there is no adapter or no options, the check is skipped.
                if (adapterScoreRule != null && adapterScoreRule!!.selectPosition == -1 && scoreOptions != null) {
                    ToastUtil.showToast(activity, activity.getString(R.string.please_select_one_rule_option))
                    return@setOnClickListener
                }

            // 至少上传照片/视频
            if (PatrolUtils.isNeedPicUpLoad(needUpPicture, viewStatus)) {
                // Both shortfalls are checked together first, so a user short on photos and on
                // videos sees one combined message with both counts. Checking each alone first
                // would report only the first gap. The form is blocked when either count is below
                // its minimum.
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
                // Line breaks are removed and the rest is trimmed, so a description made only of
                // newlines or spaces counts as blank.
                val valid = tmp?.replace("\n", "")?.trim()
                if (StringUtils.isBlank(valid)) {
                    // The hint depends on how the user can fill the description. If the
                    // quick-phrase row is visible or the text box is enabled, they are asked to
                    // type. Otherwise only quick expressions remain, and the hint asks for those.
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
                // With isRequiredImgOrRemark == 1, either a rectification photo or rectification
                // text is enough. Any other value needs both. These checks only run while
                // real-time rectification is on.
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
                // Copy recipients are required only when viewStatus is 0 and the snapshot config
                // marks problemCc as NECESSARY. A null configSnapBean never blocks saving.
                ToastUtil.showToast(activity, activity.getString(R.string.in_problem_cc))
                return@setOnClickListener
            }

            // This is reached only after every check above has passed. Each failing check shows a
            // toast and returns before this point.
            showTips()
        }

        RxTextView.afterTextChangeEvents(binding.scrollEditText).subscribe {
            // The stored message is the emoji-converted text. The counter therefore measures the
            // converted length, not the raw characters typed.
            message = it.editable()?.run { EmojiFilter.convertToMsg(this) }
            KLog.i(TAG, "current input message:$message")
            val length = message?.length ?: 0
            binding.limitCharacterTv.text = String.format(activity.getString(R.string.edit_text_num_limit_1000), length)
            // The counter turns red at 1000 converted characters or more. This only changes
            // colour; it does not stop input or saving.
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

        RxTextView.afterTextChangeEvents(binding.modifyEt).subscribe {
            // Same counting rule as the description box, kept in messageNow. The real-time
            // rectification check reads messageNow.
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
            // The remote main entry goes through quickShot and passes the current score-change
            // state and extra mark with it. Every other entry type uses clickToPhoto.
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
            showRecordVideoDialog()
        }

        /**
         * 相册
         */
        binding.captureIv.setOnClickListener {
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
                // This uses a 600 ms repeat-click guard, shorter than the one on save.
                if (CommonUtils.isFastRepeatClick(600)) {
                    return
                }
                // Capture is refused once the list holds picNum (3) items. Below that limit, the
                // permission flow starts.
                if (adapter.list.size >= picNum) {
                    SnackbarUtils.showCommit(v, activity.getString(R.string.most_choose_three_pictures))
                } else {
                    val rxPermissions = RxPermissions(activity)
                    // Audio and camera are requested in one call, and the result is true only if
                    // both are granted. Storage is then checked separately. A denial at either
                    // step shows the same read/write permission toast.
                    rxPermissions.request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA).subscribe {
                        if (it!!) {
                            val permissionUtil = PermissionUtil.getInstance()
                            if (permissionUtil != null && permissionUtil.requestStorageComm(activity)) {
                                // The two menus differ in length. Index 1 is the temp album when
                                // siteTour is false, but the system album when it is true. The
                                // `which` branches must stay in step with the order of
                                // getPicFromNoAlbumOnSiteRectification and
                                // getPicFromOnSiteRectification.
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
            // contactType records which list the picker was opened for: 0 for operateList, 1 for
            // copyList, 2 for rpCopyList. Each handler sets it just before calling getContact.
            contactType = 0
            KLog.w(TAG, "modfy user defalultReform?.needReform=" + defalultReform?.needReform)
            // Single selection is used only when reformInfo.needReform is exactly false. A null
            // reformInfo or a true value opens multi-selection.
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

}
