package com.teldatro.lib_patrol_shop.activity

import android.app.AlertDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSON
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teldatro.common.Constants
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseFormAdapter
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseCommitBinding
import com.teldatro.lib_patrol_shop.fragment.CruiseErrorFragment
import com.teldatro.lib_patrol_shop.widgets.BottomUnqualifiedDialog
import com.teldatro.lib_patrol_shop.widgets.CommitSummaryView
import com.teldatro.lib_statistic.utils.SPUtils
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

// Part of the activity class that handles screen setup: it reads the intent extras,
// builds the form, dialogs and error fragment, and starts the related data loads.
// Members declared in other parts that this code uses:
//   var selectMapDialog: BottomSelectMapDialog
//   var mStartTime: String?
//   var mEndTime: String?
//   private fun setTaskTime(result: DateTimeResult)
//   fun checkDownloadingVideoState()
//   private fun canVerticalScroll(editText: TextInputEditText): Boolean
//   private fun showRuleDialog(data: CruiseShopDBviewListObj?)
//   private fun getTaskCompleteInfo(cycleContext: HttpCycleContext, taskId: String?)
//   private fun getCruiseCommitSave()
//   fun getCheckTime(taskId: String?)
//   private fun getDeviceListForYCXD()
//   companion object: EXTRA_TASK_ID, EXTRA_SHOP_ID, EXTRA_IS_COORDINATE, TYPE_CRUSE_SHOP_PATROL, TYPE_CRUSE_REMOTE
//   showStandardDialog (by name only)
class CruiseCommitActivity : ToolbarActivity() {

    lateinit var binding :ActivityCruiseCommitBinding
    private var shopId: String? = null
    private var companyStr: String? = null
    private var configSnapStr: String? = null
    private var configSnapBean: ConfigSnap? = null
    private var onsiteUserVo: User? = null
    var onSiteUserId: Int? = -1
    var followSelectedId = ""
    private var defaultSummary: String? = null
    private var defaultAppendix: String? = null
    private var planDetailId = -1
    private var planTaskId = -1
    private var checkTaskId = -1
    private var inspectionTemplateId = -1
    private var templateName: String? = null
    private var isFromIntrospection = false
    private var isTemplate = 0
    lateinit var bottomDialog: BottomCommonDialog

    private var cruiseCheckConfigList: MutableList<CruiseCheckConfigBean> = mutableListOf()
    private var shopBean = ShopListObj()//店铺信息
    var mTaskId: String? = null

    private var dataList: MutableList<ElemeGroupedItem>? = null
    private var signOutNecessary = 0

    private var mErrorFragment: CruiseErrorFragment? = null

    private var audioPath: String? = null

    private var isCoordinate: Boolean = false // 是否为纠错

    private var mShopListObj: ShopListObj? = null // 当前店铺信息对象

    private var checkType: Int = 0

    private var audioOutUrl: String? = null

    private var modifyTitleTv : TextView? =null
    private var timeTv : TextView? =null

    private var dialog: AlertDialog.Builder? = null
    private var recorderUtil: RecorderUtil? = null

    var mTimeDialog: SweetYMDHMDialog? = null
    var isClickStartTime = false

    private var latitude = 0.0
    private var longitude = 0.0

    private var companys: MutableList<User>? = mutableListOf()
    val selectFollowUsers: MutableList<User> = mutableListOf()


    private lateinit var unqualifiedDialog: BottomUnqualifiedDialog

    private var cruiseFormList: List<CruiseFormBean> = mutableListOf()
    private var formElementList: MutableList<FormElementVo> = mutableListOf()

    private var formAdapter: CruiseFormAdapter? = null
    private val quickExpressionsMap = hashMapOf<CommitSummaryView?, List<QuickExpressionsBean>>()
    override fun initViews() {
        KLog.i("CruiseCommitActivity", "initViews()~")
        //表单
        formAdapter = CruiseFormAdapter(this) { clickPosition ->
            run {
                // A form with a positive formFlowId already has a record and flow, so the detail
                // page is opened with formRecordId and flowId. Otherwise the apply page is opened
                // with formId so a new form can be filled in.
                if (formElementList[clickPosition].formFlowId != null && formElementList[clickPosition].formFlowId!! > 0) {
                    WebViewIntentUtils.startNewWebView(
                        85,
                        null,
                        null,
                        "webview/app-examine-add-approve/index.html#/apply-detail?inspectId=${mTaskId}&formId=${formElementList[clickPosition].formRecordId}&flowId=${formElementList[clickPosition].formFlowId}&type=apply",
                        formElementList[clickPosition].formName
                    )
                } else {
                    WebViewIntentUtils.startNewWebView(
                        84,
                        null,
                        null,
                        "webview/app-examine-add-approve/index.html#/apply?inspectId=${mTaskId}&formName=${formElementList[clickPosition].formName}&formId=${formElementList[clickPosition].formId}",
                        formElementList[clickPosition].formName
                    )
                }

            }
        }
        binding.recycleCruiseForm.layoutManager = LinearLayoutManager(this)
        binding.recycleCruiseForm.adapter = formAdapter

        unqualifiedDialog =
            BottomUnqualifiedDialog(this, checkType, object : BottomUnqualifiedDialog.OnDialogClickListener {
                override fun onConfirmClick(summaryView: CommitSummaryView?, description: String?, list : List<QuickExpressionsBean>) {
                    // Chosen quick expressions are kept per summary view so they can be looked up
                    // later by the view that shows them. HashMap accepts the null key if no view
                    // is given.
                    quickExpressionsMap[summaryView] = list
                    summaryView?.setContent(description.toString())
                    unqualifiedDialog.dismissDialog()
                }

            })

        // The header layout and its ids come from the video library's resources, not this
        // module's.
        val headerTitle = layoutInflater.inflate(com.oblaria.lib_video.R.layout.header_cruise_commit,null)
        modifyTitleTv = headerTitle.findViewById<TextView>(com.oblaria.lib_video.R.id.shop_name_tv)
        timeTv =  headerTitle.findViewById<TextView>(com.oblaria.lib_video.R.id.time_tv)



        setCustomHeaderLayout(headerTitle)
        modifyTitleTv?.text = getString(R.string.inspect_commit_complete)

        // Detail items saved earlier are restored from preferences. If the stored text parses to
        // null, the `!!` below throws. When nothing is stored, dataList stays null and is passed
        // to the error fragment as null.
        val json =
            SPUtils.getInstance(applicationContext).getString("cruise_detail_items")
        if (json != null) {
            val type = object : TypeToken<List<ElemeGroupedItem>>() {}.type
            val gson = Gson()
            val nbaList: List<ElemeGroupedItem>? = gson.fromJson(json, type)
            dataList = mutableListOf<ElemeGroupedItem>()
            dataList!!.addAll(nbaList!!)
        }
        signOutNecessary = intent.getIntExtra("extra_id", 0)
        mTaskId = intent.getStringExtra(EXTRA_TASK_ID)
        shopId = intent.getStringExtra(EXTRA_SHOP_ID)
        mShopListObj = intent.getSerializableExtra("shop_list") as ShopListObj?
        isCoordinate = intent.getBooleanExtra(EXTRA_IS_COORDINATE, false)
        mShopListObj = intent.getSerializableExtra("shop_list") as ShopListObj?
        checkType = intent.getIntExtra("type", TYPE_CRUSE_SHOP_PATROL)
        // Each id falls back to -1 both when the key is absent and when the intent has no extras
        // at all.
        planDetailId = intent.extras?.getInt("planDetailId", -1) ?: -1
        planTaskId = intent.extras?.getInt("planTaskId", -1) ?: -1
        checkTaskId = intent.extras?.getInt("checktask_id", -1) ?: -1
        inspectionTemplateId = intent.extras?.getInt("template_id", -1) ?: -1
        templateName = intent.extras?.getString("template_name") ?: ""
        isFromIntrospection = intent.extras?.getBoolean("boolean") ?: false
        isTemplate = intent.extras?.getInt("is_template", 0) ?: 0
        defaultSummary = intent.extras?.getString("extra_summary")
        defaultAppendix = intent.extras?.getString("extra_appendix")
        companyStr = intent.extras?.getString("extra_companys") ?: ""
        onsiteUserVo =
            intent.getSerializableExtra("extra_onsiteUserVo") as User?
        configSnapStr = intent.extras?.getString("extra_configSnap")

        KLog.i("CruiseCommitActivity", "page time :" + intent.getLongExtra("LEAVE_TIME",0) + " ~")
        // LEAVE_TIME is read in milliseconds and divided by 1000 for formatSecondsTime. Integer
        // division truncates, so 90500 ms becomes 90 s. A missing extra gives 0.
        setTaskTime(
            DateChangeUtils.formatSecondsTime(
                intent.getLongExtra("LEAVE_TIME", 0L) / 1000
            )
        )

        configSnapBean = GsonUtils.fromJson(
            configSnapStr, ConfigSnap::class.java
        )
        // 开启巡检时段的远程巡店：显示时段选择
        if (configSnapBean != null && configSnapBean!!.inspectionPeriodIsOpen && checkType == TYPE_CRUSE_REMOTE) {
            mTimeDialog = SweetYMDHMDialog(this, object : MonthSelectView.CallBack {
                override fun confirm(
                    year: Int,
                    month: Int,
                    day: Int,
                    hour: Int,
                    minute: Int,
                    second: Int,
                    millSecond: Int
                ) {
                    // The java.util.Date constructor takes years since 1900 and a zero-based
                    // month, hence the two offsets. For example, month 1 from the picker becomes
                    // 0. The millSecond argument is not used.
                    val date = Date(year - 1900, month - 1, day, hour, minute, second)
                    val dataStr = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)
                    if (isClickStartTime) {
                        // The start must be strictly earlier than the current end, so equal times
                        // are rejected. Returning before dismiss keeps the picker open so the user
                        // can choose again.
                        if (DateChangeUtils.transForMills(dataStr) >= DateChangeUtils.transForMills(
                                mEndTime
                            )
                        ) {
                            ToastUtil.showToast(
                                this@CruiseCommitActivity,
                                getString(R.string.handover_starttime_no_large_endtime)
                            )
                            return
                        }
                        mStartTime = dataStr
                        binding.btvStartTime.text = dataStr
                    } else {
                        // The end must be strictly later than the start and earlier than now. Each
                        // rejection returns before dismiss, so the dialog stays open.
                        if (DateChangeUtils.transForMills(dataStr) <= DateChangeUtils.transForMills(
                                mStartTime
                            )
                        ) {
                            ToastUtil.showToast(
                                this@CruiseCommitActivity,
                                getString(R.string.handover_endtime_no_small_starttime)
                            )
                            return
                        }
                        if (DateChangeUtils.transForMills(dataStr) >= System.currentTimeMillis()) {
                            ToastUtil.showToast(
                                this@CruiseCommitActivity,
                                getString(R.string.endtime_no_exce_current_time)
                            )
                            return
                        }
                        mEndTime = dataStr
                        binding.btvEndTime.text = dataStr
                    }
                    mTimeDialog?.dismiss()
                }

                override fun cancel() {
                    mTimeDialog?.dismiss()
                }
            }, 4)
            binding.cslInspectionPeriod.visibility = View.VISIBLE
            getCheckTime(mTaskId);
        }

        // companyStr defaults to "", so a missing extra skips this block. The `!!` below throws if
        // the JSON parses to null.
        if (!TextUtils.isEmpty(companyStr)) {
            binding.dutyToTv.text = onsiteUserVo?.showName
            onSiteUserId = onsiteUserVo?.id
            companys = GsonUtils.fromJson(
                companyStr,
                object : TypeToken<MutableList<User>>() {}.type
            )
            selectFollowUsers.clear()
            selectFollowUsers.addAll(companys!!)
            val nameSb = StringBuilder()
            val idSb = StringBuilder()
            for (user in selectFollowUsers) {
                // A null user or name is appended as the text "null".
                nameSb.append(user?.showName).append(",")
                idSb.append(user?.id).append(",")
            }
            // This drops the trailing comma, so names "A", "B" become "A,B," and then "A,B". If
            // the parsed list is empty, the builder is empty and substring(0, -1) throws.
            binding.followTv.text = nameSb.toString().substring(0, nameSb.toString().length - 1)
            followSelectedId = idSb.toString().substring(0, idSb.toString().length - 1)
        }
        // The on-site user is applied even when there are no accompanying users, which repeats the
        // assignment made in the block above.
        if(onsiteUserVo!=null){
            binding.dutyToTv.text = onsiteUserVo?.showName
            onSiteUserId = onsiteUserVo?.id
        }

        recorderUtil = RecorderUtil(this)
        bottomDialog = BottomCommonDialog(this,
            object : BottomCommonDialog.OnDialogClickListener {
                override fun onConfirmClick(fristName: String) {
                    bottomDialog.dismissDialog()
                    // The chosen item is matched by its displayed label, so this only works while
                    // the dialog passes the same string resources.
                    if (fristName == getString(R.string.start_recording)) {//开始录音
                        binding.ifvUnrecord.visibility = View.GONE
                        binding.btvRecord.visibility = View.VISIBLE
                        // Each recording gets its own path under the group and user folders, named
                        // with the current time in milliseconds. The path is set and setDirs is
                        // given that folder before startRecording is called.
                        audioPath =
                            Constants.Path.BASE_AUDIO_PATH + LoginUtils.getCachedUser()?.groupId + "/" + LoginUtils.getCachedUserId() + "/" + System.currentTimeMillis() + ".aac"
                        recorderUtil?.setAudioFilePath(audioPath)
                        BitmapUtils.setDirs(
                            Constants.Path.BASE_AUDIO_PATH + LoginUtils.getCachedUser()?.groupId + "/" + LoginUtils.getCachedUserId() + "/"
                        )
                        recorderUtil?.startRecording()
                    } else if (fristName == getString(R.string.delete_record)) {//删除录音
                        binding.ifvUnrecord.visibility = View.VISIBLE
                        binding.btvRecord.visibility = View.GONE
                        // audioPath is cleared only when the file existed. audioOutUrl is always
                        // cleared, so the uploaded reference is dropped as well.
                        val file = File(audioPath)
                        if (file.exists()) {
                            file.delete()
                            audioPath = null
                        }
                        audioOutUrl = null
                        binding.btvRecord.text = getString(R.string.recording)
                        binding.btvRecord.setContentColor(
                            ContextCompat.getColor(
                                this@CruiseCommitActivity,
                                R.color.color_0FFF1111
                            )
                        )  // 设置浅红色背景
                        binding.btvRecord.setTextColor(
                            ContextCompat.getColor(
                                this@CruiseCommitActivity,
                                R.color.color_FFFF1111
                            )
                        ) // 设置文本颜色为红色
                        // 设置红色的小点为drawableLeft
                        binding.btvRecord.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.circle_bg_red_radius_16,  // 红色小点drawableLeft
                            0, // drawableTop
                            0, // drawableRight
                            0 // drawableBottom
                        )

                    }
                }
            })

        // Items 0 to 3 pick a navigation app to the shop's coordinates. Any other value does
        // nothing.
        selectMapDialog = BottomSelectMapDialog(this, { selectMapDialog.dismissDialog() },
            { item ->
                when (item) {
                    0 -> {
                        NavigationUtils.getInstance()
                            ?.jumpGaoDeLatLon(
                                this,
                                shopBean.latitude.toDouble(),
                                shopBean.longitude.toDouble(),
                                " "
                            )
                    }

                    1 -> {
                        NavigationUtils.getInstance()
                            ?.jumpBaiduLatLon(
                                this,
                                shopBean.latitude.toDouble(),
                                shopBean.longitude.toDouble(),
                                ""
                            )
                    }

                    2 -> {
                        NavigationUtils.getInstance()
                            ?.jumpTengxunLatLon(
                                this,
                                shopBean.latitude.toDouble(),
                                shopBean.longitude.toDouble(),
                                shopBean.name
                            )
                    }

                    3 -> {
                        NavigationUtils.getInstance()
                            ?.jumpGoogleLatLon(
                                this,
                                shopBean.latitude.toDouble(),
                                shopBean.longitude.toDouble()
                            )
                    }
                }
            })

        KLog.i("CruiseCommitActivity", "appendix:" + defaultAppendix)
        // The appendix is first parsed as a check-config list. If that parse throws, the same text
        // is parsed again as a form list, and every form's elements are flattened into
        // formElementList. That second parse sits outside the try, so its own failure propagates.
        // A null appendix skips both parses.
        try {
            if (null != defaultAppendix) {
                cruiseCheckConfigList =
                    JSON.parseArray<CruiseCheckConfigBean>(defaultAppendix, CruiseCheckConfigBean::class.java)
            }

        } catch (jsonException: Exception) {
            //可能是巡检表单 解析错误
            cruiseFormList = JSON.parseArray<CruiseFormBean>(defaultAppendix, CruiseFormBean::class.java)
            for (formBean in cruiseFormList) {
                for (element in formBean.formElementVos) {
                    formElementList.add(element)
                }
            }
        }

        // This load runs after the appendix has been parsed into cruiseCheckConfigList or
        // formElementList.
        getCruiseCommitSave()

        // The sign-out section is shown only when sign-out is required (flag 1), the check is a
        // shop patrol, and the screen was not opened from introspection.
        if (signOutNecessary == 1 && checkType == TYPE_CRUSE_SHOP_PATROL && !isFromIntrospection) {
            binding.tvSignoutTitle.visibility = View.VISIBLE
            binding.flSignout.visibility = View.VISIBLE
        }
        // While the description box can scroll, the parent is told not to intercept touches, so
        // the text scrolls instead of the page. The request is released on ACTION_UP. Returning
        // false lets the edit text still handle the event.
        binding.commitDescEt.setOnTouchListener { v, event ->
            val textInputEditText: TextInputEditText = binding.commitDescEt
            if (canVerticalScroll(textInputEditText)) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            false
        }
        // The fragment is created and added only once, so after this block mErrorFragment is
        // non-null and the check below always passes.
        if (mErrorFragment == null) {
            mErrorFragment = CruiseErrorFragment.getInstance(
                applicationContext,
                mTaskId,
                shopId,
                checkType,
                false,
                dataList
            )
            addFragment(R.id.error_frame_layout, mErrorFragment, false)
        }
        if (null != mErrorFragment) {
            mErrorFragment?.setCallBack(object : CruiseErrorFragment.ICruiseShopFragmentCallBack {


                // These callbacks are left empty on this screen.
                override fun onClickPhoto(view: View?, transform: String?, bundle: Bundle) {

                }

                override fun onQuickPhoto(transform: String?, bundle: Bundle) {
                }

                override fun playHistoryVideo(deviceId: String?, startTime: String?, endTime: String?) {
                }


                override fun onShowStandardPics(
                    standardBean: ShopStandardBean?,
                    standardDesc: String?,
                    hasIssueLight: Boolean
                ) {
                    showStandardDialog(standardBean, standardDesc, hasIssueLight)
                }

                override fun onShowRuleDescription(ruleDescription: CruiseShopDBviewListObj?) {
                    showRuleDialog(ruleDescription)

                }

                override fun onFailPictureSuccesss(position: Int, createTime: String?) {}


            })
        }
        getTaskCompleteInfo(this, mTaskId)

        val versionUtil = VersionUtil.getInstance(this)
        // The `!!` throws if getInstance returns null. When isOpretail is true, the score tags
        // shrink to 10sp.
        if (versionUtil!!.isOpretail) {
            binding.tagScoreTv.setTextSize(10F)
            binding.tagScoreRatioTv.setTextSize(10F)
            binding.tagMoneyTv.setTextSize(10F)
            binding.tagRightTv.setTextSize(10F)
            binding.tagWrongTv.setTextSize(10F)
            binding.tagUnfitTv.setTextSize(10F)
        }
        // 锁住侧边栏在屏幕外
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        //巡店工作量评估
        configSnapBean?.apply {
            // The workload evaluation and approve sections show only for a shop patrol that was
            // not opened from introspection, and only when the snapshot requires evaluation.
            if (evaluationNecessary && checkType == TYPE_CRUSE_SHOP_PATROL && !isFromIntrospection) {
                binding.cslCruiseEvaluation.visibility = View.VISIBLE
                binding.llApprove.visibility = View.VISIBLE
            }
        }

        if (checkType == 1){
            getDeviceListForYCXD()
            checkDownloadingVideoState()
        }
    }
}
