package com.teldatro.lib_patrol_shop.activity

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.beans.CruiseReward
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseCommitNewBinding
import com.teldatro.lib_patrol_shop.widgets.CommitSummaryView
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackRemoteCruise
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.cruise.ConfigSnap
import com.teldatro.model.cruise.ConfigSnapSwitch
import com.teldatro.model.cruise.CruiseCheckConfigBean
import com.teldatro.model.cruise.DepClosure
import com.teldatro.model.ungroup.User
import com.teldatro.result.patrols.CruiseCompleteInfo
import com.teldatro.ui.adapter.PhotoAdapter
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.EmojiFilter
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.RecorderUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.BottomCommonDialog
import com.teldatro.widget.dialog.SweetYMDHMDialog
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import java.io.File
import java.io.Serializable
import java.util.concurrent.TimeUnit
import okhttp3.internal.sse.RealEventSource

class CruiseCommitNewActivity : ToolbarActivity() {

    var mData: CruiseCompleteInfo? = null

    /**
     * A null value means no close reason has been chosen. The value 5 is the custom reason that
     * needs text.
     */
    private var closeReason: Int? = null

    private var closeReasonContent: String? = null

    private var dialog: AlertDialog.Builder? = null

    var isAll: Boolean = false

    /**
     * This stays false until submit is allowed. Both the submit click and checkOutWorkingTime
     * check it.
     */
    private var isAbleSubmit: Boolean = false

    private var usersLocal: List<User>? = null

    // 抄送人员
    var lastSelectList: List<User> = arrayListOf()

    private var unCancelSelectList: List<User> = arrayListOf()

    /**
     * -1 means no responsible person has been chosen.
     */
    var onSiteUserId: Int? = -1
    var dutySelectList: List<User>? = null
    private var configSnapBean: ConfigSnap? = null
    private var rewardAdapter: PhotoAdapter? = null
    var mReward: CruiseReward? = null
    private lateinit var bottomNewDialog: BottomCommonDialog
    lateinit var binding: ActivityCruiseCommitNewBinding
    private var deptClosure: DepClosure? = null
    var recorderUtil: RecorderUtil? = null
    private var mTimeDialog: SweetYMDHMDialog? = null
    private var mTimeDisposable1: Disposable? = null
    var audioPath: String? = null
    var signBackUrl: String? = null
    var checkType = 0

    /** 巡检项配置*/
    private var cruiseCheckConfigList: List<CruiseCheckConfigBean> = arrayListOf()

    /**
     * approveState and unApproveState are never both true. Both false means no choice has been
     * made.
     */
    private var approveState: Boolean = false
    private var unApproveState: Boolean = false
    private var audioOutUrl: String? = null
    private var isCoordinate: Boolean = false
    private var mStartTime: String? = null
    private var mEndTime: String? = null
    private var message: String? = null
    private var realEventSource: RealEventSource? = null
    private var shopId: String? = null
    /**
     * 1 makes the sign-back photo and the location check mandatory for shop patrol.
     */
    private var signOutNecessary: Int = 0
    private var summaryMessage: String? = null
    /**
     * When false, the users in unCancelSelectList cannot be removed in the copy picker.
     */
    private var isAllowCancel: Boolean = true
    val selectFollowUsers: MutableList<User> = arrayListOf()

    override fun addEvents() {
        mToolbar?.setNavigationOnClickListener {
            KLog.i("CruiseCommitNewActivity", "on navigation back isCoordinate:$isCoordinate")
            goBack(it)
        }

        binding.rewardCreateBtv.setOnClickListener {
            showRewardDialog()
        }

        binding.deleteRewardIb.setOnClickListener {
            // Both the reward model and the adapter's photos are cleared before the view is
            // refreshed, so they cannot show different states.
            mReward = null
            rewardAdapter?.clearList()
            refreshRewardInfo()
        }

        binding.editRewardIb.setOnClickListener {
            showRewardDialog()
        }

        // 关闭原因
        binding.tvCloseReason.setOnClickListener {
            getCloseReasons(false, closeReason)
        }

        // 门店地址
        binding.shopAddressTv?.setOnClickListener {
            goToShopLocation()
        }

        // 部门关闭理由
        binding.deptCloseEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                KLog.i("CruiseCommitNewActivity", "afterTextChanged~length:$s")
                closeReasonContent = s.toString()
                // deptClosure is updated on every edit so it always carries the current text. If
                // deptClosure is null, only the local copy is kept.
                deptClosure?.closeContent = closeReasonContent
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // 步骤UI
        binding.llConfirmResult.setOnClickListener {
            scrollToStepUI(it)
            binding.nsvMain.smoothScrollTo(0, 0)
            if (checkType == TYPE_CRUSE_SHOP_PATROL) {
                WDZBuriedPointManager.getInstance().addPoint(
                    mContext,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_NAVIGATION.pageId,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_NAVIGATION.pageName,
                    BuriedPointEventType.Click
                )
            } else if (checkType == TYPE_CRUSE_REMOTE) {
                WDZBuriedPointManager.getInstance().addPoint(
                    mContext,
                    EventTrackRemoteCruise.BP_REMOTE_SUBMIT_TOP.pageId,
                    EventTrackRemoteCruise.BP_REMOTE_SUBMIT_TOP.pageName,
                    BuriedPointEventType.Click
                )
            }
        }
        binding.llInfoCalibration.setOnClickListener {
            scrollToStepUI(it)
            binding.nsvMain.smoothScrollTo(0, binding.llStep1.height)
        }
        binding.llSummary.setOnClickListener {
            scrollToStepUI(it)
            binding.nsvMain.smoothScrollTo(0, binding.llStep1.height)
            if (checkType == TYPE_CRUSE_SHOP_PATROL) {
                WDZBuriedPointManager.getInstance().addPoint(
                    mContext,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_NAVIGATION.pageId,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_NAVIGATION.pageName,
                    BuriedPointEventType.Click
                )
            } else if (checkType == TYPE_CRUSE_REMOTE) {
                WDZBuriedPointManager.getInstance().addPoint(
                    mContext,
                    EventTrackRemoteCruise.BP_REMOTE_SUBMIT_TOP.pageId,
                    EventTrackRemoteCruise.BP_REMOTE_SUBMIT_TOP.pageName,
                    BuriedPointEventType.Click
                )

            }

        }
        binding.llRelatePerson.setOnClickListener {
            scrollToStepUI(it)
            binding.nsvMain.smoothScrollTo(0, binding.llStep1.height + binding.llStep2.height)
            if (checkType == TYPE_CRUSE_SHOP_PATROL) {
                WDZBuriedPointManager.getInstance().addPoint(
                    mContext,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_NAVIGATION.pageId,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_NAVIGATION.pageName,
                    BuriedPointEventType.Click
                )
            } else if (checkType == TYPE_CRUSE_REMOTE) {
                WDZBuriedPointManager.getInstance().addPoint(
                    mContext,
                    EventTrackRemoteCruise.BP_REMOTE_SUBMIT_TOP.pageId,
                    EventTrackRemoteCruise.BP_REMOTE_SUBMIT_TOP.pageName,
                    BuriedPointEventType.Click
                )

            }
        }
        binding.llSignOut.setOnClickListener {
            scrollToStepUI(it)
            // The offset is the sum of the blocks above sign-out plus two 8dp gaps. For example,
            // heights of 400, 600, 40 and 300 px with dp_8 = 24 px give 400+600+40+300+48 = 1388.
            binding.nsvMain.smoothScrollTo(
                0,
                binding.llStep1.height + binding.llStep2.height + binding.tvStep3.height + binding.llPerson.height
                        + resources.getDimensionPixelOffset(R.dimen.dp_8) * 2
            )
            if (checkType == TYPE_CRUSE_SHOP_PATROL) {
                WDZBuriedPointManager.getInstance().addPoint(
                    mContext,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_NAVIGATION.pageId,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_NAVIGATION.pageName,
                    BuriedPointEventType.Click
                )
            } else if (checkType == TYPE_CRUSE_REMOTE) {
                WDZBuriedPointManager.getInstance().addPoint(
                    mContext,
                    EventTrackRemoteCruise.BP_REMOTE_SUBMIT_TOP.pageId,
                    EventTrackRemoteCruise.BP_REMOTE_SUBMIT_TOP.pageName,
                    BuriedPointEventType.Click
                )

            }
        }
        binding.nsvMain.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (RecorderUtil.isRecording) {// 录音时滚过结果区域才显示顶部录音条
                // The top recording bar appears only after the scroll has passed the step-1 title,
                // the result card and two 8dp gaps. For example, 60 + 500 + 2*24 = 608 px.
                if (scrollY >
                    binding.tvStep1.height + binding.cslConfirmResult.height + resources.getDimensionPixelOffset(
                        R.dimen.dp_8
                    ) * 2
                ) {
                    binding.llAudioTop.visibility = View.VISIBLE
                } else {
                    binding.llAudioTop.visibility = View.GONE
                }

            } else {
                binding.llAudioTop.visibility = View.GONE
            }

        })
        binding.dutyToTv.setOnClickListener {
            ContactManager.openContact(
                this@CruiseCommitNewActivity,
                "CONTACT_SINGLE",
                "CONTACT_TAG_NORMAL",
                null,
                false,
                false,
                false,
                false,
                -1,
                dutySelectList,
                null,
                false,
                getString(R.string.select_responsible_person),
                0,
                DutyContactCallback(this),
                true,
                shopId?.toInt() ?: -1,
                false,
                true
            )
        }
        binding.copyToTv.setOnClickListener {
            // compoundDrawables[2] is the end-side drawable. While it is absent the copy picker
            // cannot be opened.
            if (binding.copyToTv.compoundDrawables[2] != null) {

                ContactManager.openServiceContact(
                    mContext, "CONTACT_MUTI", "CONTACT_TAG_NORMAL", "", isAll,
                    true, false, false, -1,
                    lastSelectList, null, usersLocal, "", -1, true,
                    if (!isAllowCancel) unCancelSelectList else null,
                    CopyContactCallback(this),
                    true, shopId?.toInt() ?: -1)
                if (checkType == TYPE_CRUSE_SHOP_PATROL) {
                    WDZBuriedPointManager.getInstance().addPoint(
                        mContext,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_COPY.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_COPY.pageName,
                        BuriedPointEventType.Click
                    )
                } else if (checkType == TYPE_CRUSE_REMOTE) {
                    WDZBuriedPointManager.getInstance().addPoint(
                        mContext,
                        EventTrackRemoteCruise.BP_REMOTE_SUBMIT_COPY.pageId,
                        EventTrackRemoteCruise.BP_REMOTE_SUBMIT_COPY.pageName,
                        BuriedPointEventType.Click
                    )

                }
            }
        }

        /**
         * 陪访人
         */
        binding.followTv.setOnClickListener {

            ContactManager.openContact(
                this@CruiseCommitNewActivity, "CONTACT_MUTI", "CONTACT_TAG_NORMAL",
                null, false, true, false, false, -1, selectFollowUsers, null,
                false, getString(R.string.select_accompany_person), 0, FollowContactCallback(this), true,
                shopId?.toInt() ?: -1, false, true
            )
        }
        // 提交按钮
        RxView.clicks(binding.commitTv).throttleFirst(2, TimeUnit.SECONDS).subscribe {
            KLog.i("CruiseCommitNewActivity", "commit task click!")
            if (isAbleSubmit) {

                // A running recording timer is disposed and recording stopped before the checks,
                // so the audio is finalised before anything is submitted.
                if (mTimeDisposable1 != null && !mTimeDisposable1!!.isDisposed) {
                    mTimeDisposable1?.dispose()
                    mTimeDisposable1 = null
                    recorderUtil?.stopRecording()

                }

                // 提交前检查：经办总结，门店签字，人员签字必填项，配置项是否有必填项目
                if (checkSummary()) {
                    summaryMessage = collectSummary()
                    // Copy recipients are checked only when the configuration marks them as
                    // necessary.
                    if (configSnapBean?.cc == ConfigSnapSwitch.NECESSARY && isCopyUserEmpty()) {
                        ToastUtil.showToast(
                            this@CruiseCommitNewActivity, getString(R.string.in_put_cc)
                        )
                        return@subscribe
                    }

                    // The signature checks apply to shop patrol only. They run in a fixed order,
                    // and the first failure stops the submit.
                    if (checkType == TYPE_CRUSE_SHOP_PATROL && isManagerSignEmpty()) {
                        showErrorDialog(getString(R.string.tips_lost_shop_sign))
                        return@subscribe
                    }
                    if (checkType == TYPE_CRUSE_SHOP_PATROL && isCheckerSignEmpty()) {
                        showErrorDialog(getString(R.string.tips_lost_person_sign))
                        return@subscribe
                    }
                    if (checkType == TYPE_CRUSE_SHOP_PATROL && isAccompanyingSignEmpty()) {
                        showErrorDialog(getString(R.string.please_accompanying_person_sign))
                        return@subscribe
                    }
                    // The sign-back photo is required only when signOutNecessary is 1 and this is
                    // a shop patrol.
                    if (signOutNecessary == 1 && checkType == TYPE_CRUSE_SHOP_PATROL&&
                        TextUtils.isEmpty(signBackUrl)) {
                        showErrorDialog(getString(R.string.cruise_please_takephoto_signback))
                        return@subscribe
                    }
                    if (configSnapBean?.evaluationNecessary == true&&checkType == TYPE_CRUSE_SHOP_PATROL) {
                        if (!approveState && !unApproveState) {
                            showErrorDialog(getString(R.string.cruise_please_approve))
                            return@subscribe
                        }
                        // A disapproval needs the emoji-filtered reason text to be non-empty.
                        if (unApproveState && TextUtils.isEmpty(message)) {
                            showErrorDialog(getString(R.string.cruise_please_unapprove_reason))
                            return@subscribe
                        }
                    }
                    if (configSnapBean?.onsiteUser == ConfigSnapSwitch.NECESSARY
                    ) {
                        // -1 means no responsible person has been chosen yet.
                        if (onSiteUserId == -1) {
                            ToastUtil.showToast(
                                this@CruiseCommitNewActivity,
                                getString(R.string.responsible_person_not_be_empty)
                            )
                            return@subscribe
                        }
                    }

                    // 部门关闭功能
                    if (configSnapBean?.syncDepClosureStatus == true) {
                        if (closeReason == null) {
                            ToastUtil.showToast(
                                this@CruiseCommitNewActivity,
                                getString(R.string.close_reason_not_be_empty)
                            )
                            return@subscribe
                        }
                        // Reason 5 is the custom reason, and it is the only one that needs free
                        // text.
                        if (closeReason == 5) {
                            // 针对自定义选择
                            if (TextUtils.isEmpty(closeReasonContent)) {
                                ToastUtil.showToast(
                                    this@CruiseCommitNewActivity,
                                    getString(R.string.commit_dept_close_hint)
                                )
                                return@subscribe
                            }
                        } else {
                            // 非自定义理由时清空自定义内容
                            closeReasonContent = null
                            deptClosure?.closeContent = null
                        }
                    }

                    // Every validation has passed at this point. The final check and the upload
                    // continue asynchronously from the GPS callback.
                    checkOutWorkingTime()
                    if (checkType == TYPE_CRUSE_SHOP_PATROL) {
                        WDZBuriedPointManager.getInstance().addPoint(
                            mContext,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_FINAL_SUBMIT.pageId,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_FINAL_SUBMIT.pageName,
                            BuriedPointEventType.Click
                        )
                    } else if (checkType == TYPE_CRUSE_REMOTE) {
                        WDZBuriedPointManager.getInstance().addPoint(
                            mContext,
                            EventTrackRemoteCruise.BP_REMOTE_SUBMIT_FINAL_CONFIRM.pageId,
                            EventTrackRemoteCruise.BP_REMOTE_SUBMIT_FINAL_CONFIRM.pageName,
                            BuriedPointEventType.Click
                        )

                    }
                }
            }

        }

        // 总结
        binding.commitDescEt?.setOnClickListener {
            KLog.i("CruiseCommitNewActivity", "commitDescEt()~on click !~")
            if (checkType == TYPE_CRUSE_SHOP_PATROL) {
                WDZBuriedPointManager.getInstance().addPoint(
                    mContext,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_SUMMARY.pageId,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_SUMMARY.pageName,
                    BuriedPointEventType.Click
                )
            }
        }
        // 文字长度
        binding.commitDescEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                binding.commitDescCount.text = "${s.length}"
                updateTopStepUI()
            }
        })
        // 不合格、合格不适用
        binding.wrongTv.setOnClickListener {
            // The count arrives as a string and is parsed. Null counts as 0, and non-numeric text
            // throws NumberFormatException.
            if ((mData?.notPassCount ?: "0").toInt() > 0) { // 数量大于0时才可选中
                triggerErrorList(0)
                if (checkType == TYPE_CRUSE_SHOP_PATROL) {
                    WDZBuriedPointManager.getInstance().addPoint(
                        mContext,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_UNQUALIFIED.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_UNQUALIFIED.pageName,
                        BuriedPointEventType.Click
                    )
                } else if (checkType == TYPE_CRUSE_REMOTE) {
                    WDZBuriedPointManager.getInstance().addPoint(
                        mContext,
                        EventTrackRemoteCruise.BP_REMOTE_SUBMIT_UNQUALIFIED.pageId,
                        EventTrackRemoteCruise.BP_REMOTE_SUBMIT_UNQUALIFIED.pageName,
                        BuriedPointEventType.Click
                    )

                }
            }
        }
        binding.rightTv.setOnClickListener {
            if ((mData?.passCount ?: "0").toInt() > 0) { // 数量大于0时才可选中
                triggerErrorList(1)
                if (checkType == TYPE_CRUSE_SHOP_PATROL) {
                    WDZBuriedPointManager.getInstance().addPoint(
                        mContext,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_QUALIFIED.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_QUALIFIED.pageName,
                        BuriedPointEventType.Click
                    )
                } else if (checkType == TYPE_CRUSE_REMOTE) {
                    WDZBuriedPointManager.getInstance().addPoint(
                        mContext,
                        EventTrackRemoteCruise.BP_REMOTE_SUBMIT_QUALIFIED.pageId,
                        EventTrackRemoteCruise.BP_REMOTE_SUBMIT_QUALIFIED.pageName,
                        BuriedPointEventType.Click
                    )

                }
            }
        }
        binding.unfitTv.setOnClickListener {
            if ((mData?.notWorkCount ?: "0").toInt() > 0) { // 数量大于0时才可选中
                triggerErrorList(-1)
                if (checkType == TYPE_CRUSE_SHOP_PATROL) {
                    WDZBuriedPointManager.getInstance().addPoint(
                        mContext,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_UNAPPLICABLE.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_UNAPPLICABLE.pageName,
                        BuriedPointEventType.Click
                    )
                } else if (checkType == TYPE_CRUSE_REMOTE) {
                    WDZBuriedPointManager.getInstance().addPoint(
                        mContext,
                        EventTrackRemoteCruise.BP_REMOTE_SUBMIT_UNAPPLICABLE.pageId,
                        EventTrackRemoteCruise.BP_REMOTE_SUBMIT_UNAPPLICABLE.pageName,
                        BuriedPointEventType.Click
                    )

                }
            }
        }

        binding.ctlSignOut.setOnClickListener {
            goToCamera()

            if (checkType == TYPE_CRUSE_SHOP_PATROL) {
                WDZBuriedPointManager.getInstance().addPoint(
                    mContext,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_PHOTO.pageId,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_PHOTO.pageName,
                    BuriedPointEventType.Click
                )
            }
        }
        binding.cruiseShopTakePhotoTv.setOnClickListener {
            goToCamera()

            if (checkType == TYPE_CRUSE_SHOP_PATROL) {
                WDZBuriedPointManager.getInstance().addPoint(
                    mContext,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_PHOTO.pageId,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_PHOTO.pageName,
                    BuriedPointEventType.Click
                )
            }

        }
        binding.cruiseTakePhotoRight.setOnClickListener {
            goToCamera()

            if (checkType == TYPE_CRUSE_SHOP_PATROL) {
                WDZBuriedPointManager.getInstance().addPoint(
                    mContext,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_PHOTO.pageId,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_PHOTO.pageName,
                    BuriedPointEventType.Click
                )
            }

        }
        binding.cruiseTakePhoto.setOnClickListener {

            OvoRouter.build("/app/MemberShipImageViewActivity")
                .withString("IMAGE_URL", signBackUrl)
                .navigation()

            if (checkType == TYPE_CRUSE_SHOP_PATROL) {
                WDZBuriedPointManager.getInstance().addPoint(
                    mContext,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_PHOTO.pageId,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_PHOTO.pageName,
                    BuriedPointEventType.Click
                )
            }
        }

        binding.tagDutyTo.setOnClickListener {
            ToastUtil.showToast(
                this@CruiseCommitNewActivity,
                getString(R.string.tip_cruise_duty_help)
            )
        }
        // 改变输入框
        RxTextView.afterTextChangeEvents(binding.reasonEt).subscribe {
            // The counter shows the length after emoji filtering, which can differ from the raw
            // input length.
            message = it.editable()?.let { editable -> EmojiFilter.convertToMsg(editable) }
            binding.tvReasonNum.text = String.format(
                getString(R.string.str_limit_length),
                message?.length
            )
        }
        // 改变审核状态
        binding.btvApprove.setOnClickListener {
            // Only an unselected button reacts, so the approve choice can be switched to the other
            // side but not cleared by tapping it again.
            if (!approveState) {
                changeApproveState(0)
                if (checkType == TYPE_CRUSE_SHOP_PATROL) {
                    WDZBuriedPointManager.getInstance().addPoint(
                        mContext,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_AGREE.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_AGREE.pageName,
                        BuriedPointEventType.Click
                    )
                }
            }
        }
        binding.btvNoApprove.setOnClickListener {
            if (!unApproveState) {
                changeApproveState(1)
                if (checkType == TYPE_CRUSE_SHOP_PATROL) {
                    WDZBuriedPointManager.getInstance().addPoint(
                        mContext,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_AGREE.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_AGREE.pageName,
                        BuriedPointEventType.Click
                    )
                }
            }
        }
        binding.cslAppendix.setOnClickListener {
            // The appendix opens only when configuration items exist, but the click is recorded
            // either way.
            if (!ListUtils.isEmpty(cruiseCheckConfigList)) {
                val bundle = Bundle()
                // The cast only works if the list held at runtime is Serializable.
                bundle.putSerializable("list", cruiseCheckConfigList as Serializable)
                readyGo(CruiseAppendixActivity::class.java, bundle)
            }


            if (checkType == TYPE_CRUSE_SHOP_PATROL) {
                WDZBuriedPointManager.getInstance().addPoint(
                    mContext,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_APPENDIX.pageId,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_APPENDIX.pageName,
                    BuriedPointEventType.Click
                )
            } else if (checkType == TYPE_CRUSE_REMOTE) {
                WDZBuriedPointManager.getInstance().addPoint(
                    mContext,
                    EventTrackRemoteCruise.BP_REMOTE_SUBMIT_APPENDIX.pageId,
                    EventTrackRemoteCruise.BP_REMOTE_SUBMIT_APPENDIX.pageName,
                    BuriedPointEventType.Click
                )
            }
        }

        binding.llAudio.setOnClickListener {
            // Clicks within 600 ms of the previous one are ignored.
            if (!CommonUtils.isFastRepeatClick(600)) {
                binding.llUploadAudio.visibility = View.GONE
                binding.viewBlank.visibility = View.GONE
                // The recording state is read from the button label, so the label strings and this
                // check must change together.
                if (binding.tvRecording.text == getString(R.string.click_to_start_record)) {
                    PermissionUtil.getInstance()?.requestPermissionAndShowDialog(
                        this,
                        getString(R.string.access_audio_permissions),
                        "AUDIO",
                        RecordPermissionListener(this),
                        Manifest.permission.RECORD_AUDIO
                    )
                } else if (binding.tvRecording.text == getString(R.string.recording2)) {
                    bottomNewDialog.setDialogStyle(
                        getString(R.string.confirm_stop_recording),
                        getString(R.string.stop_recording),
                        ContextCompat.getColor(this, R.color.color_FFFF1111)
                    )
                    bottomNewDialog.showDialog()
                }
            }
        }
        binding.tvUploadAudio.setOnClickListener {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "audio/*"
            val mimeTypes = arrayOf(
                "audio/mpeg",
                "audio/wav",
                "audio/aac", "audio/x-wav", "audio/x-aac"
            )
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
            // 只选本地的音频
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
            // Request code 1001 identifies this audio pick when the result comes back.
            startActivityForResult(intent, 1001)

        }
        binding.tvDelete.setOnClickListener {
            binding.llAudio.visibility = View.VISIBLE
            binding.llUploadAudio.visibility = View.VISIBLE
            binding.tvUploadAudio.visibility = View.VISIBLE
            binding.tvSelectAudioName.visibility = View.GONE
            binding.tvDelete.visibility = View.GONE
            binding.viewBlank.visibility = View.VISIBLE
            val file = File(audioPath)
            if (file.exists()) {
                file.delete()
                audioPath = null
            }
            // The uploaded URL is always cleared, so isMustSubmitAudit becomes false after a
            // delete.
            audioOutUrl = null
        }
        binding.ivRecordingDelete.setOnClickListener {
            bottomNewDialog.setDialogStyle(
                getString(R.string.you_want_delete_recording),
                getString(R.string.delete_record),
                ContextCompat.getColor(this, R.color.color_FFFF1111)
            )
            bottomNewDialog.showDialog()
        }
        binding.llAudioTop.setOnClickListener {
            bottomNewDialog.setDialogStyle(
                getString(R.string.confirm_stop_recording),
                getString(R.string.stop_recording),
                ContextCompat.getColor(this, R.color.color_FFFF1111)
            )
            bottomNewDialog.showDialog()
        }
        binding.btvStartTime.setOnClickListener {
            // The start and end buttons share one time dialog. This flag tells the dialog which
            // field to update.
            isClickStartTime = true
            mTimeDialog?.setPointTimeMills(DateChangeUtils.transForMills(mStartTime))
            mTimeDialog?.show()
        }
        binding.btvEndTime.setOnClickListener {
            isClickStartTime = false
            mTimeDialog?.setPointTimeMills(DateChangeUtils.transForMills(mEndTime))
            mTimeDialog?.show()
        }
        binding.llAiSummary.setOnClickListener {
            // Stopping the summary stream makes submit possible again, and each summary section
            // becomes editable once more.
            realEventSource?.cancel()
            isAbleSubmit = true
            binding.llAiSummary.visibility = View.GONE
            binding.commitTv.setBackgroundResource(R.drawable.bg_radius_8_ff9900)
            if (binding.commitDescRv.childCount > 0) {
                // Every child is assumed to be a CommitSummaryView.
                binding.commitDescRv.children.forEach {
                    (it as CommitSummaryView).recoverEdit()
                }
            }
        }
    }

    /**
     * 切换所点步骤对应区域的展开状态
     */
    private fun scrollToStepUI(v: View) {
        // Every section is hidden and the tapped header deselected first, so at most one section
        // is open at a time. The when block below then opens the one that belongs to the tapped
        // step.
        if (binding.checkResultRv.visibility == View.VISIBLE) {
            binding.checkResultRv.visibility = View.GONE
            v.isSelected = false
        }
        if (binding.cslSignOutInfo.visibility == View.VISIBLE) {
            binding.cslSignOutInfo.visibility = View.GONE
            v.isSelected = false
        }
        if (binding.commitDescInclude.visibility == View.VISIBLE) {
            binding.commitDescInclude.visibility = View.GONE
            v.isSelected = false
        }
        if (binding.relatedPersonIncludeV2.visibility == View.VISIBLE) {
            binding.relatedPersonIncludeV2.visibility = View.GONE
            v.isSelected = false
        }
        when (v) {
            binding.llConfirmResult -> {
                if (binding.checkResultRv.visibility == View.GONE) {
                    binding.checkResultRv.visibility = View.VISIBLE
                    v.isSelected = true
                } else {
                    binding.checkResultRv.visibility = View.GONE
                    v.isSelected = false
                }
            }

            binding.llSignOut -> {
                if (binding.cslSignOutInfo.visibility == View.GONE) {
                    binding.cslSignOutInfo.visibility = View.VISIBLE
                    v.isSelected = true
                } else {
                    binding.cslSignOutInfo.visibility = View.GONE
                    v.isSelected = false
                }
            }

            binding.llSummary -> {
                if (binding.commitDescInclude.visibility == View.GONE) {
                    binding.commitDescInclude.visibility = View.VISIBLE
                    v.isSelected = true
                } else {
                    binding.commitDescInclude.visibility = View.GONE
                    v.isSelected = false
                }
            }

            binding.llRelatePerson -> {
                if (binding.relatedPersonIncludeV2.visibility == View.GONE) {
                    binding.relatedPersonIncludeV2.visibility = View.VISIBLE
                    v.isSelected = true
                } else {
                    binding.relatedPersonIncludeV2.visibility = View.GONE
                    v.isSelected = false
                }
            }
            // The info calibration step has no section of its own. Tapping it only closes whatever
            // was open.
            binding.llInfoCalibration -> return
        }
    }

    fun updateTopStepUI() {
        if (binding.llInfoCalibration.visibility == View.VISIBLE) {
            binding.imageInfoCalibration.setImageResource(R.drawable.ic_shop_patrol_submit_step_success)
            binding.imageInfoCalibration.visibility = View.VISIBLE
            binding.llInfoCalibration.isClickable = false
        } else {
            binding.imageInfoCalibration.visibility = View.GONE
            binding.llInfoCalibration.isClickable = true
        }
        // The summary step shows as done as soon as any text is typed.
        if (binding.commitDescEt.text.isNotEmpty()) {
            binding.imageSummary.visibility = View.VISIBLE
            binding.imageSummary.setImageResource(R.drawable.ic_shop_patrol_submit_step_success)
            binding.imageSummary.isSelected = true
        } else {
            binding.imageSummary.setImageResource(R.drawable.ic_shop_patrol_submit_step)
            binding.imageSummary.isSelected = false
        }
        val followUsers = cruiseStandardSynchronization?.followUsers
        // The related-person step shows as done only when accompanying users exist and the step is
        // visible.
        if (!followUsers.isNullOrEmpty() && binding.llRelatePerson.visibility == View.VISIBLE) {
            binding.imageRelatePerson.setImageResource(R.drawable.ic_shop_patrol_submit_step_success)
            binding.imageRelatePerson.visibility = View.VISIBLE
            binding.llRelatePerson.isClickable = false
        } else {
            binding.imageRelatePerson.visibility = View.GONE
            binding.llRelatePerson.isClickable = true
        }
        // 签字未完成时该步骤视为未完成
        val isPerfect =
            (cruiseStandardSynchronization?.cameraState == CruiseConstant.CameraState.NOT_PERFECT && cruiseStandardSynchronization?.signState == CruiseConstant.SignState.NOT_PERFECT) ||
                    (cruiseStandardSynchronization?.cameraState == CruiseConstant.CameraState.PERFECT && cruiseStandardSynchronization?.signState == CruiseConstant.SignState.NOT_PERFECT)
        if (binding.llSignOut.visibility == View.VISIBLE && (!isPerfect)) {
            binding.imageSignOut.setImageResource(R.drawable.ic_shop_patrol_submit_step_success)
            binding.imageSignOut.visibility = View.VISIBLE
            binding.llSignOut.isClickable = false
        } else if (binding.llSignOut.visibility == View.VISIBLE) {
            binding.imageSignOut.setImageResource(R.drawable.ic_shop_patrol_submit_step)
            binding.llSignOut.isClickable = true
        } else if (binding.llSignOut.visibility == View.GONE) {
            binding.imageSignOut.visibility = View.GONE
            binding.llSignOut.isClickable = true
        }
    }

    /**
     * 签离位置校验通过后提交任务
     */
    private fun checkOutWorkingTime() {
        // This repeats the gate from the click handler because the method can be reached from more
        // than one place. Without it, a submit could start while the summary is still being
        // generated.
        if (!isAbleSubmit) {
            return
        }
        showLoading(this)

        mModel?.let { it_model ->
            CommonUtils.getCheckOutGps(this, object : CommonUtils.CheckOutGpsListener {

                override fun checkOut(
                    address: String,
                    latitude: String,
                    contry: String,
                    longitude: String
                ) {


                    val builder = StringBuilder()
                    // The builder holds the text "true" or "false". For shop patrol with mandatory
                    // sign-out, the distance check is skipped when the cached user's
                    // positioningFunctionShow is 0.
                    if (signOutNecessary == 1 && checkType == TYPE_CRUSE_SHOP_PATROL) {
                        builder.append(
                            User.getCacheUser().positioningFunctionShow == 0 ||
                                    it_model.canCheckOut(
                                        mData?.compatLatitude ?: "",
                                        mData?.compatLongitude ?: "",
                                        latitude,
                                        longitude
                                    )
                        )
                    } else {
                        builder.append(true)
                    }
                    if (BuildConfig.DEBUG) {
                        builder.append(true)
                    }

                    // The submit only goes ahead when the built text parses as true. For remote
                    // checks a failed result does nothing here and the loading indicator is left
                    // to other code.
                    if (builder.isNotEmpty() && JavaUtils.stringToBoolean(builder.toString())) {
                        KLog.d(
                            this@CruiseCommitNewActivity::class.simpleName,
                            "离店坐标"
                        )
                        // The two local names are swapped, and the assignments below swap them
                        // back, so leaveLatitude receives the latitude value and leaveLongitude
                        // receives the longitude value.
                        val longitudes = latitude
                        val latitudes = longitude

                        // Leave coordinates and time are recorded only for shop patrol, before the
                        // task is committed.
                        if (checkType == TYPE_CRUSE_SHOP_PATROL) {
                            // 记录离店坐标和时间
                            cruiseStandardSynchronization?.leaveLatitude = longitudes
                            cruiseStandardSynchronization?.leaveLongitude = latitudes
                            cruiseStandardSynchronization?.leaveTime = DateUtil.getCurrentTime()

                        }

                        unifiedCommitTask()
                    } else if (checkType == TYPE_CRUSE_SHOP_PATROL) {
                        // The GPS listener may call back off the main thread, so UI work goes
                        // through runOnUiThread.
                        runOnUiThread {
                            dismissLoading()
                            ToastHelper.showToast(
                                this@CruiseCommitNewActivity,
                                this@CruiseCommitNewActivity.getString(R.string.str_not_shop_cannot_submit_task)
                            )
                        }
                    }
                }

                override fun checkOutFailed(error: String) {
                    runOnUiThread {
                        dismissLoading()
                        ToastHelper.showToastWithImg(mContext, error, R.drawable.ic_toast_error)
                    }
                }
            })
        }
    }

    /**
     * Non-null section summaries are joined with "; " in view order. For example, "A", null, "B"
     * gives "A; B", and no sections give "".
     */
    private fun collectSummary(): String {
        val builder = StringBuilder()
        val numberOfSection = binding.commitDescRv.childCount
        // Each child is cast to CommitSummaryView, so any other view type in commitDescRv throws
        // ClassCastException.
        for (index in 0 until numberOfSection) {
            val commitSummaryView = binding.commitDescRv[index] as CommitSummaryView
            val summary = commitSummaryView.getSummary()
            summary?.let {
                if (builder.isEmpty()) {
                    builder.append(it)
                } else {
                    builder.append("; ").append(it)
                }
            }
        }
        return builder.toString()
    }

    /**
     * Every summary section must agree with whether an audio file has been uploaded. A single
     * mismatch blocks the submit with a toast.
     */
    private fun checkSummary(): Boolean {
        val isMustSubmitAudit = isMustSubmitAudit()
        val numberOfSection = binding.commitDescRv.childCount
        for (index in 0 until numberOfSection) {
            val commitSummaryView = binding.commitDescRv[index] as CommitSummaryView
            if (commitSummaryView.isMustSubmitAudit != isMustSubmitAudit) {
                ToastUtil.showToast(this, getString(R.string.ai_not_available_for_this_item))
                return false
            }
        }
        return true
    }

    /**
     * checkIndex 1 is pass, 0 is not pass and -1 is not applicable. The filters are mutually
     * exclusive, and tapping the active one again turns every filter off. Any other value changes
     * nothing but still refreshes the views.
     */
    private fun triggerErrorList(checkIndex: Int) {

        cruiseConfirmPassListStatus?.let {
            when (checkIndex) {
                1 -> {
                    it.passStatus = !it.passStatus
                    it.unPassStatus = false
                    it.usuallyStatus = false
                }

                0 -> {
                    it.passStatus = false
                    it.unPassStatus = !it.unPassStatus
                    it.usuallyStatus = false
                }

                -1 -> {
                    it.passStatus = false
                    it.unPassStatus = false
                    it.usuallyStatus = !it.usuallyStatus
                }
            }
            // 改变卡片样式
            binding.checkResultRv.adapter?.notifyDataSetChanged()
            // 改变按钮状态
            binding.wrongTv.isSelected = it.unPassStatus
            binding.rightTv.isSelected = it.passStatus
            binding.unfitTv.isSelected = it.usuallyStatus
        }
    }

    /**
     * 关闭原因列表
     */
    private fun getCloseReasons(initial: Boolean, reasonState: Int?) {
        mModel?.getCloseReasons(CompatTaskId, object : BusinessDispatchListener<List<DepCloseReasonsBean>> {
            override fun onSuccess(result: List<DepCloseReasonsBean>?) {
                val list = result ?: arrayListOf()
                // In initial mode the method only restores the label for an already chosen reason
                // and opens no dialog. If nothing matches, the label stays as it was.
                if (initial && reasonState != null) {
                    for (item in list) {
                        if (item.taskReason == reasonState) {
                            binding.tvCloseReason.text = item.taskReasonStr
                            break
                        }
                    }
                    return
                }
                val alertDialog = AlertDialog.Builder(this@CruiseCommitNewActivity).create()
                val window = alertDialog.window
                // The dialog is shown before its content and window are set, so the custom layout
                // replaces the default AlertDialog content that show() installs.
                alertDialog.show()
                window!!.setBackgroundDrawable(
                    ContextCompat.getDrawable(
                        this@CruiseCommitNewActivity, R.drawable.bg_radius_8_white
                    )
                )
                val inflater = LayoutInflater.from(this@CruiseCommitNewActivity)
                val view = inflater.inflate(R.layout.layout_close_reason_choose, null)
                alertDialog.setContentView(view)
                val adapter = CloseReasonAdapter(R.layout.item_close_status, list)
                val rv = view.findViewById<RecyclerView>(R.id.rvList)
                rv.layoutManager = LinearLayoutManager(this@CruiseCommitNewActivity)
                rv.adapter = adapter
                val layoutParams = rv.layoutParams as LinearLayout.LayoutParams
                layoutParams.bottomMargin = 0
                rv.layoutParams = layoutParams
                val layoutParams1 = window.attributes
                // The dialog width is 82% of the screen width. For example, 1080 px gives 885 px.
                layoutParams1.width = (resources.displayMetrics.widthPixels * 0.82f).toInt()
                window.attributes = layoutParams1
                adapter.setOnItemClickListener { _, _, position ->
                    val bean = list[position]
                    binding.tvCloseReason.text = bean.taskReasonStr
                    closeReason = bean.taskReason
                    val isCustom = bean.taskReason == 5
                    KLog.i("CruiseCommitNewActivity", "isCustom~$isCustom")
                    binding.llCloseReasonEdit.visibility = if (isCustom) View.VISIBLE else View.GONE
                    alertDialog.dismiss()
                }
            }

            // On failure the result is only logged. No dialog appears and the current reason is
            // kept.
            override fun onFailure(code: Int, error: String) {
                KLog.i("CruiseCommitNewActivity", "getCloseReasons()~onFailure~$code,$error")
            }
        })
    }

    /**
     * 显示错误提示弹框，关闭时回调 function
     */
    private fun showErrorDialog(s: String, function: (() -> Unit)? = null) {
        this.let {
            val builder = BottomCommonDialog(it)
            builder.setDialogStyle(
                s,
                getString(R.string.confirm),
                ContextCompat.getColor(it, R.color.color_FFFF1111)
            )
            builder.showDialog()
            // The callback runs when the dialog is closed, not when it is shown.
            builder.setOnCloseListener {
                function?.invoke()
            }
        }
    }

    private var isClickStartTime: Boolean = false
    private fun goToCamera() {
        if (checkType == TYPE_CRUSE_SHOP_PATROL) {
            WDZBuriedPointManager.getInstance().addPoint(
                mContext,
                StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_PHOTO.pageId,
                StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_PHOTO.pageName,
                BuriedPointEventType.Click
            )
        }

        // The first argument is 2 for shop patrol and 1 for everything else.
        CruiseSignBackActivity.forward(
            this, if (checkType == TYPE_CRUSE_SHOP_PATROL) 2 else
                1, 0, ""
        )

    }

    /**
     * 0 toggles approve, and any other value toggles disapprove. The opposite state is always
     * cleared first, so the two are never both true.
     */
    fun changeApproveState(positon: Int) {
        if (positon == 0) {
            unApproveState = false
            approveState = !approveState
            binding.btvApprove.isSelected = approveState
            binding.btvNoApprove.isSelected = unApproveState
        } else {
            approveState = false
            unApproveState = !unApproveState
            binding.btvApprove.isSelected = approveState
            binding.btvNoApprove.isSelected = unApproveState
        }
    }

    /**
     * 是否已有上传的音频地址
     */
    private fun isMustSubmitAudit(): Boolean {
        // Only an uploaded audio URL counts. A local recording path alone does not.
        return audioOutUrl != null
    }

    /**
     * 返回
     */
    fun goBack(v: View) {
        if (checkType == TYPE_CRUSE_SHOP_PATROL) {
            WDZBuriedPointManager.getInstance().addPoint(
                mContext,
                StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_RETURN.pageId,
                StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_RETURN.pageName,
                BuriedPointEventType.Click
            )
        }
        // In a joint inspection the screen closes directly instead of going through the normal
        // back handling.
        if (isCoordinate) {
            // 来自于联合巡检，则直接finish
            finish()
        } else {
            onBackPressed()
        }
    }

    /**
     * 抄送人员是否为空，抄送人员为0 和抄送全体成员都为空
     */
    private fun isCopyUserEmpty(): Boolean {
        // The copy list counts as empty only if no user is selected and usersLocal is null. A
        // non-null but empty usersLocal counts as filled.
        return lastSelectList.size == 0 && usersLocal == null
    }

    /**
     * 门店签字是否为空：firstImage 显示时看本地签字，否则看已上传签字
     */
    private fun isManagerSignEmpty(): Boolean {
        // A visible firstImage means the signature was made locally on this screen, so the local
        // URL is checked. Otherwise the uploaded URL is used.
        return if (binding.firstImage.visibility == View.VISIBLE) {
            TextUtils.isEmpty(cruiseStandardSynchronization?.localSignUrl)
        } else {
            TextUtils.isEmpty(cruiseStandardSynchronization?.signUrl)
        }
    }

    /**
     * 巡检人员签字是否为空：firstImageChecker 显示时看本地签字，否则看已上传签字
     */
    private fun isCheckerSignEmpty(): Boolean {
        return if (binding.firstImageChecker.visibility == View.VISIBLE) {
            TextUtils.isEmpty(cruiseStandardSynchronization?.localSignUrlChecker)
        } else {
            TextUtils.isEmpty(cruiseStandardSynchronization?.signUrlChecker)
        }
    }

    /**
     * 陪访人签字是否为空：没有陪访人时不算空
     */
    fun isAccompanyingSignEmpty(): Boolean {
        // With no accompanying users, no accompanying signature is required.
        if (cruiseStandardSynchronization?.followUsers.isNullOrEmpty()) {
            return false
        }
        return if (binding.firstImageAccompanying.visibility == View.VISIBLE) {
            TextUtils.isEmpty(cruiseStandardSynchronization?.localSignUrlAccompanying)
        } else {
            // Uploaded accompanying signatures are kept as a list, and an empty or null list
            // counts as missing.
            cruiseStandardSynchronization?.signUrlAccompanyingList.isNullOrEmpty()
        }
    }

    companion object {
        private val TYPE_CRUSE_SHOP_PATROL = CruiseShopActivity.TYPE_CRUSE_SHOP_PATROL
        private val TYPE_CRUSE_REMOTE = CruiseShopActivity.TYPE_CRUSE_REMOTE
    }
}
