package com.teldatro.lib_patrol_shop.activity

import android.app.AlertDialog
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSON
import com.google.gson.reflect.TypeToken
import com.teldatro.common.Constants
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseFormAdapter
import com.teldatro.lib_patrol_shop.adapter.CruiseSignAdapter
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseCommitNewBinding
import com.teldatro.lib_patrol_shop.fragment.CruiseErrorNewFragment
import com.teldatro.lib_patrol_shop.widgets.BottomUnqualifiedDialog
import com.teldatro.lib_patrol_shop.widgets.CommitSummaryView
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.cruise.ConfigSnap
import com.teldatro.model.cruise.CruiseCheckConfigBean
import com.teldatro.model.cruise.CruiseFormBean
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.FormElementVo
import com.teldatro.model.cruise.QuickExpressionsBean
import com.teldatro.model.cruise.ShopStandardBean
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.teldatro.model.ungroup.User
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.NavigationUtils
import com.teldatro.utils.RecorderUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.BottomCommonDialog
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.BottomSelectMapDialog
import com.teldatro.widget.dialog.SweetYMDHMDialog
import com.socks.library.KLog

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class CruiseCommitNewActivity : ToolbarActivity() {
    private lateinit var binding: ActivityCruiseCommitNewBinding

    var mTaskId: String? = null

    var checkType = 0

    private var mShopListObj: ShopListObj? = null

    private var companyStr: String? = null

    private var onsiteUserVo: User? = null

    private var dataList: MutableList<ElemeGroupedItem>? = null
    private var recorderUtil: RecorderUtil? = null
    private var isAbleSubmit = false
    private var signPosition = 0
    private lateinit var signAdapter: CruiseSignAdapter
    private var formAdapter: CruiseFormAdapter? = null
    private var modifyTitleTv: TextView? = null
    private var timeTv: TextView? = null
    private var audioPath: String? = null
    var mTimeDialog: SweetYMDHMDialog? = null
    var isClickStartTime = false
    private var onSiteUserId: Int? = -1
    private var followSelectedId = ""
    private lateinit var unqualifiedDialog: BottomUnqualifiedDialog
    private var cruiseCheckConfigList: MutableList<CruiseCheckConfigBean> = mutableListOf()
    private var cruiseFormList: MutableList<CruiseFormBean> = mutableListOf()
    private var formElementList: MutableList<FormElementVo> = mutableListOf()
    /*配置*/
    private var configSnapBean: ConfigSnap? = null
    private var defaultAppendix: String? = null
    private var shopBean: ShopListObj = ShopListObj()
    private lateinit var bottomDialog: BottomCommonDialog
    private lateinit var bottomNewDialog: BottomCommonDialog

    private var audioOutUrl: String? = null

    private var latitude = 0.0
    private var longitude = 0.0
    private var shopId: String? = null
    private val selectFollowUsers: MutableList<User?> = mutableListOf()
    private var companys: MutableList<User?>? = mutableListOf()

    private var dialog: AlertDialog.Builder? = null
    private var quickExpressionsMap: HashMap<CommitSummaryView?, MutableList<QuickExpressionsBean?>> = hashMapOf()
    private var mErrorFragment: CruiseErrorNewFragment? = null



    override fun initViews() {
        KLog.i("CruiseCommitNewActivity","initViews()~")
        // Must run first: mTaskId, checkType, configSnapBean, mShopListObj, companyStr and
        // defaultAppendix are all read further down in this method.
        getBundleData()
        addPointEvent(StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_TOUR.pageName,BuriedPointEventType.Common)
        val mHeaderView = layoutInflater.inflate(com.oblaria.lib_video.R.layout.header_cruise_commit, null)
        modifyTitleTv = mHeaderView.findViewById(com.oblaria.lib_video.R.id.shop_name_tv)
        timeTv = mHeaderView.findViewById(com.oblaria.lib_video.R.id.time_tv)
        timeTv?.visibility = View.GONE
        setCustomHeaderLayout(mHeaderView)
        modifyTitleTv?.text = getString(R.string.cruise_commit_complete)

        /*==================签名 adapter=============*/
        signAdapter = CruiseSignAdapter(this) { position ->
            if (CommonUtils.isFastRepeatClick(600L)) {
                return@CruiseSignAdapter
            }
            // Remembers which signature row was tapped so the signature that comes back can be
            // applied to that row.
            signPosition = position
            OvoRouter.build("/lib_patrol_shop/SignNameActivity")
                .withString("type", "INTENT_FROM_NORMAL")
                .withString("title", getSignName(signAdapter.mList[position].type)).navigation()
        }
        binding.rvSign.layoutManager = LinearLayoutManager(this)
        binding.rvSign.adapter = signAdapter

        formAdapter = CruiseFormAdapter(this) { position ->
            if (formElementList[position].formFlowId != null && formElementList[position].formFlowId!! > 0) {
                WebViewIntentUtils.startNewWebView(
                    85,
                    null,
                    null,
                    "webview/app-examine-add-approve/index.html#/apply-detail?inspectId=${mTaskId}&formId=${
                        formElementList[position].formRecordId
                    }&flowId=${formElementList[position].formFlowId}&type=apply",
                    formElementList[position].formName
                )
            } else {
                WebViewIntentUtils.startNewWebView(
                    84,
                    null,
                    null,
                    "webview/app-examine-add-approve/index.html#/apply?inspectId=${mTaskId}&formName=${formElementList[position].formName}&formId=${formElementList[position].formId}",
                    formElementList[position].formName
                )
            }
        }
        binding.recycleCruiseForm.layoutManager = LinearLayoutManager(this)
        binding.recycleCruiseForm.adapter = formAdapter

        unqualifiedDialog = BottomUnqualifiedDialog(this, checkType, object : BottomUnqualifiedDialog.OnDialogClickListener {
            override fun onConfirmClick(summaryView: CommitSummaryView?, description: String?, list: MutableList<QuickExpressionsBean?>) {
                // Keyed by the summary view, so confirming again for the same view replaces its
                // earlier quick-expression list.
                quickExpressionsMap.put(summaryView, list)
                summaryView?.setContent(description.toString())
                unqualifiedDialog.dismissDialog()
            }

        })

        // When the check summary is not required, submitting is allowed from the start and the
        // button shows its active background.
        if (!CruiseConfigUtils.getCheckSummary(this)) {
            isAbleSubmit = true
            binding.commitTv.setBackgroundResource(R.drawable.bg_radius_8_ff9900)
        }

        /*是否开启检查时间段*/
        if (configSnapBean?.inspectionPeriodIsOpen == true && checkType == CruiseCommitActivity.TYPE_CRUSE_REMOTE) {
            mTimeDialog = SweetYMDHMDialog(
                this,
                object : MonthSelectView.CallBack {
                    override fun confirm(
                        year: Int,
                        month: Int,
                        date: Int,
                        hour: Int,
                        min: Int,
                        second: Int,
                        millSecond: Int,
                    ) {
                        // java.util.Date counts years from 1900 and months from 0, so a picked
                        // month of 3 is passed as 2. Milliseconds are dropped because the format
                        // below stops at seconds.
                        val timestamp = Date(year - 1900, month - 1, date, hour, min, second)
                        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        // Holds whichever boundary is being edited, start or end, despite the
                        // name.
                        val startTime: String = simpleDateFormat.format(timestamp)
                        // A start must lie before the current end. An end must lie after the
                        // current start and before now. Returning here leaves the dialog open so
                        // the user can pick again.
                        when (isClickStartTime) {
                            true -> if (DateChangeUtils.transForMills(startTime) >= DateChangeUtils.transForMills(mEndTime)) {
                                ToastUtil.showToast(this@CruiseCommitNewActivity, getString(R.string.handover_starttime_no_large_endtime))
                                return
                            }
                            else -> if (DateChangeUtils.transForMills(startTime) <= DateChangeUtils.transForMills(mStartTime)) {
                                ToastUtil.showToast(this@CruiseCommitNewActivity, getString(R.string.handover_endtime_no_small_starttime))
                                return
                            } else if (DateChangeUtils.transForMills(startTime) >= System.currentTimeMillis()) {
                                ToastUtil.showToast(this@CruiseCommitNewActivity, getString(R.string.endtime_no_exce_current_time))
                                return
                            }
                        }
                        when (isClickStartTime) {
                            true -> {
                                mStartTime = startTime
                                binding.btvStartTime.setText(startTime)
                            }
                            else -> {
                                mEndTime = startTime
                                binding.btvEndTime.setText(startTime)
                            }
                        }
                        mTimeDialog?.dismiss()
                    }

                    override fun cancel() {
                        mTimeDialog?.dismiss()
                    }
                }, 4
            )

            KLog.i("CruiseCommitNewActivity","显示检查时间段~")
            binding.tvCheckTime.visibility = View.VISIBLE
            binding.llCheckTime.visibility = View.VISIBLE
            binding.cslInspectionPeriod.visibility = View.VISIBLE
            binding.dividerReward.visibility = View.VISIBLE
            getCheckTime(mTaskId)
        } else {
            if (configSnapBean?.manualRp == true) {
                KLog.i("CruiseCommitNewActivity","只开启了奖惩~隐藏时间段，显示奖惩布局》 ~")
                binding.cslInspectionPeriod.visibility = View.VISIBLE
                binding.dividerReward.visibility = View.GONE
            } else {
                binding.cslInspectionPeriod.visibility = View.GONE
            }
        }
        if (configSnapBean?.manualRp == true) {
            initRewardRecyclerView()
            getReward()
        }

        binding.rewardLayout.visibility = if (configSnapBean?.manualRp == true) View.VISIBLE else View.GONE

        binding.shopAddressTv.text = mShopListObj?.address
        KLog.i("CruiseCommitNewActivity", "shop address:" + mShopListObj?.address + " , location:" + mShopListObj?.location)
        if (!companyStr.isNullOrEmpty()) {
            binding.dutyToTv.setText(onsiteUserVo?.showName)
            onSiteUserId = onsiteUserVo?.id
            companys = GsonUtils.fromJson(companyStr, object : TypeToken<MutableList<User?>>() {}.type)
            selectFollowUsers.clear()
            selectFollowUsers.addAll(companys!!)
            var show = StringBuilder()
            var ids = StringBuilder()
            for (user in selectFollowUsers) {
                show.append(user?.showName).append(",")
                ids.append(user?.id).append(",")
            }
            // Drops the trailing comma, e.g. users A and B build "A,B," and show "A,B". This needs
            // at least one user in the list, otherwise the end index is -1.
            binding.followTv.text = show.toString().substring(0, show.toString().length - 1)
            // Same trimming for the ids, giving e.g. "12,34" as the comma-separated follow-user id
            // string.
            followSelectedId = ids.toString().substring(0, ids.toString().length - 1)

        }
        if (onsiteUserVo != null) {
            binding.dutyToTv.setText(onsiteUserVo!!.showName)
            onSiteUserId = onsiteUserVo!!.id
        }
        recorderUtil = RecorderUtil(this)
        bottomDialog = BottomCommonDialog(this,object :BottomCommonDialog.OnDialogClickListener{
            override fun onConfirmClick(fristName: String) {
                bottomDialog.dismissDialog()
                if (fristName == getString(R.string.start_recording)) {
                    // Each recording gets its own file under the group and user folders, named by
                    // the current time in milliseconds so repeated recordings do not overwrite
                    // each other.
                    audioPath = Constants.Path.BASE_AUDIO_PATH + LoginUtils.getCachedUser()?.groupId + "/" + LoginUtils.getCachedUserId() + "/" + System.currentTimeMillis() + ".aac"
                    recorderUtil?.setAudioFilePath(audioPath)
                    // Creates the target folders before recording starts so the recorder has a
                    // directory to write into.
                    BitmapUtils.setDirs(Constants.Path.BASE_AUDIO_PATH + LoginUtils.getCachedUser()?.groupId + "/" + LoginUtils.getCachedUserId() + "/")
                    recorderUtil?.startRecording()

                } else if (fristName == getString(R.string.delete_record)) {
                    // audioPath is cleared only when the file existed. audioOutUrl is cleared in
                    // every case so no earlier upload is submitted.
                    val fileDelete = File(audioPath)
                    if (fileDelete.exists()) {
                        fileDelete.delete()
                        audioPath = null
                    }
                    audioOutUrl = null
                }
            }

        })
        bottomNewDialog= BottomCommonDialog(this,object :BottomCommonDialog.OnDialogClickListener{
            override fun onConfirmClick(fristName: String) {
                bottomNewDialog.dismissDialog()
                when (fristName) {
                    getString(R.string.stop_recording) ->{
                        binding.llAudio.background = ContextCompat.getDrawable(this@CruiseCommitNewActivity,R.drawable.bg_radius_12_white)
                        binding.ivRecording.setImageDrawable(ContextCompat.getDrawable(this@CruiseCommitNewActivity,R.drawable.ico_mic_solid_green))
                        binding.ivRecordingDelete.visibility=View.VISIBLE

                        // The recorder is stopped before the chronometers so the file is finalised
                        // while the UI updates.
                        recorderUtil?.stopRecording()

                        binding.chronometer.stop()
                        binding.chronometer.visibility=View.GONE
                        binding.chronometerTop.stop()

                        // Copies the stopped chronometer's elapsed text so the recording length
                        // stays visible after the chronometer is hidden.
                        binding.tvRecording.text=binding.chronometer.text
                        binding.tvRecording.setTextColor(ContextCompat.getColor(this@CruiseCommitNewActivity,R.color.color_FF1CBB61))
                        binding.llAudioTop.visibility=View.GONE

                    }getString(R.string.delete_record) -> {
                    val fileDelete = File(audioPath)
                    if (fileDelete.exists()) {
                        fileDelete.delete()
                        audioPath = null
                    }
                    audioOutUrl = null
                    // Puts the audio area back into its empty state: the delete icon is hidden and
                    // upload is offered again.
                    binding.ivRecordingDelete.visibility=View.GONE
                    binding.ivRecording.setImageDrawable(ContextCompat.getDrawable(this@CruiseCommitNewActivity,R.drawable.ico_mic_solid_black))
                    binding.tvRecording.setTextColor(ContextCompat.getColor(this@CruiseCommitNewActivity,R.color.color_7F7F7F))
                    binding.tvRecording.text = getString(R.string.click_to_start_record)
                    binding.llUploadAudio.visibility=View.VISIBLE
                    binding.viewBlank.visibility=View.VISIBLE
                    binding.tvUploadAudio.visibility=View.VISIBLE
                    binding.tvSelectAudioName.visibility=View.GONE
                    binding.tvDelete.visibility=View.GONE
                }
                }
            }

        })

        //选择地图弹窗
        selectMapDialog = BottomSelectMapDialog(
            this
           , {//取消事件
                selectMapDialog.dismissDialog()
            },
            { result: Int ->
                when (result) {
                    0 -> NavigationUtils.getInstance()?.jumpGaoDeLatLon(
                        this,
                        shopBean.latitude.toDouble(),
                        shopBean.longitude.toDouble(),
                        " "
                    )
                    1 //百度
                    -> NavigationUtils.getInstance()?.jumpBaiduLatLon(
                        this,
                        shopBean.latitude.toDouble(),
                        shopBean.longitude.toDouble(),
                        ""
                    )
                    2 //腾讯
                    -> NavigationUtils.getInstance()?.jumpTengxunLatLon(
                        this,
                        shopBean.latitude.toDouble(),
                        shopBean.longitude.toDouble(),
                        shopBean.name
                    )
                    3 //谷歌
                    -> NavigationUtils.getInstance()?.jumpGoogleLatLon(
                        this,
                        shopBean.latitude.toDouble(),
                        shopBean.longitude.toDouble()
                    )
                }
            })
        KLog.i("CruiseCommitNewActivity", "defaultAppendix:$defaultAppendix")
        // defaultAppendix may hold either of two JSON shapes. It is first read as a list of
        // CruiseCheckConfigBean, and a parse failure falls through to the CruiseFormBean shape
        // below.
        try {
            if (defaultAppendix != null) {
                cruiseCheckConfigList = JSON.parseArray(defaultAppendix,CruiseCheckConfigBean::class.java )
                checkAppendixExist()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            KLog.i("CruiseCommitNewActivity", "解析CruiseCheckConfigBean异常~尝试CruiseFormBean")
            // This second parse is outside the try, so if it fails too the exception propagates.
            cruiseFormList = JSON.parseArray(defaultAppendix,CruiseFormBean::class.java )
            // Flattens every form's elements into one list. The form adapter's click handler
            // indexes into this list by position.
            for (cruiseFormBean in cruiseFormList) {
                for (formElementVo in cruiseFormBean.formElementVos) {
                    formElementList.add(formElementVo)
                }
            }
            KLog.i("CruiseCommitNewActivity", "cruiseFormList size:" + cruiseFormList.size + " , formElementList size:" + formElementList.size)

        }
        getCruiseCommitSave()
        // Lets the description box scroll inside the scrolling page: while it can scroll, the
        // parent may not steal the gesture, and on ACTION_UP the parent gets it back.
        binding.commitDescEt.setOnTouchListener { v, event ->
            if (canVerticalScroll(binding.commitDescEt)) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            addPointEvent(StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_SUMMARY.pageName,BuriedPointEventType.Click)
            // Returning false leaves normal EditText handling (cursor, focus, scrolling) in place.
            false
        }
        // The fragment is added only once. The callback below is set on every call so it always
        // points at this activity.
        if (mErrorFragment == null) {
            // Gets the task id, shop id, check type and dataList read from the bundle earlier.
            mErrorFragment =CruiseErrorNewFragment.getInstance(applicationContext, mTaskId, shopId, checkType, false, dataList)
            addFragment(R.id.error_frame_layout, mErrorFragment, false)
        }
        mErrorFragment?.setCallBack(object : CruiseErrorNewFragment.ICruiseShopFragmentCallBack{
            override fun onClickPhoto(view: View?, transform: String?, bundle: Bundle) {}
            override fun onShowStandardPics(
                dbShopId: String?,
                dbShopName: String?,
                standardBean: ShopStandardBean?,
                standardDesc: String?,
                hasIssueLight: Boolean,
            ) {
                showStandardDialog(dbShopId, dbShopName, standardBean, standardDesc, hasIssueLight)
            }

            override fun onShowRuleDescription(ruleDescription: CruiseShopDBviewListObj?) {
                showRuleDialog(ruleDescription)
            }

            override fun onQuickPhoto(transform: String?, bundle: Bundle) {}
            override fun onFailPictureSuccesss(position: Int, createTime: String?) {}
            override fun playHistoryVideo(deviceId: String?, startTime: String?, endTime: String?) {
            }
        })
        getTaskCompleteInfo(this, mTaskId);

        // On this build variant the score and tag labels use a smaller 10sp text size.
        if (VersionUtil.getInstance(this)!!.isOpretail()){
            binding.tagScoreTv.textSize = 10.0f;
            binding.tagScoreRatioTv.textSize = 10.0f;
            binding.tagMoneyTv.textSize = 10.0f;
            binding.tagRightTv.textSize = 10.0f;
            binding.tagWrongTv.textSize = 10.0f;
            binding.tagUnfitTv.textSize = 10.0f;
        }

        // Locked closed, so a swipe cannot open the drawer.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        // The approval row is shown only for shop-patrol checks whose config requires an
        // evaluation.
        if (configSnapBean?.evaluationNecessary == true && checkType == TYPE_CRUSE_SHOP_PATROL) {
            binding.llApprove.visibility = View.VISIBLE
            binding.viewApproveTopDivider.visibility = View.VISIBLE
        }
        // Device lists and video download state only matter for remote checks.
        if (checkType == TYPE_CRUSE_REMOTE) {
            getDeviceListForYCXD()
            checkDownloadingVideoState()
        }
        setStepUI()
    }
}
