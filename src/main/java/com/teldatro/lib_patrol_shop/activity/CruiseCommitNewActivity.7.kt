package com.teldatro.lib_patrol_shop.activity

import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.google.android.material.textfield.TextInputEditText
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseCommitNewBinding
import com.teldatro.lib_patrol_shop.fragment.CruiseErrorNewFragment
import com.teldatro.lib_patrol_shop.widgets.CommitSummaryView
import com.teldatro.libproblem.widgets.ProblemStandardBottomDialog
import com.teldatro.libproblem.widgets.RelateItemBottomDialog
import com.teldatro.model.cruise.ConfigSnap
import com.teldatro.model.cruise.ConfigSnapSwitch
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.DeptBean
import com.teldatro.model.cruise.ShopStandardBean
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.teldatro.model.problem.CommitSummaryResult
import com.teldatro.result.RecordBean
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog

class CruiseCommitNewActivity : ToolbarActivity() {
    private lateinit var binding: ActivityCruiseCommitNewBinding

    private  var dataList: List<ElemeGroupedItem >?=null
    //提交界面可传递的参数
    private var signBackUrl: String? = null
    private var checkType = 0

    //user info, permission ,company config
    private var configSnapBean: ConfigSnap? = null
    private var defaultSummary: String?=null
    private var isTemplate = 0


    private var onSiteUserId: Int? = -1
    private var mErrorFragment: CruiseErrorNewFragment? = null
    private var unApproveState = false
    private var approveState = false
    private var message: String? = null
    private var videoDownloadList: MutableList<RecordBean> = mutableListOf<RecordBean>()
    private var signOutNecessary = 0
    private var mStandardPopWindow: ProblemStandardBottomDialog? = null
    private var mRuleDialog: RelateItemBottomDialog? = null
    private var mShopListObj: ShopListObj? = null

    /**
     * 顶部步骤状态更新 代码块
     */
    internal fun updateTopStepUI() {
        KLog.i(TAG, "updateTopStepUI()~")
        val allStepText = mutableListOf(binding.tvTopStep1, binding.tvTopStep2, binding.tvTopStep3, binding.tvTopStep4);
        val allArrowImg = mutableListOf(binding.ivTopStep1, binding.ivTopStep2, binding.ivTopStep3)
        //点评开关开启才进行判断
        val isCommentResultOk = if (this.configSnapBean?.evaluationNecessary == true && checkType == TYPE_CRUSE_SHOP_PATROL) {
            if (approveState || unApproveState) {
                if (unApproveState && message.isNullOrEmpty()) {
                    false
                } else {
                    true
                }
            } else {
                false
            }
        } else {
            true
        }
        val isSignResultOk =
            if (checkType == TYPE_CRUSE_SHOP_PATROL && (isManagerSignEmpty() || isCheckerSignEmpty() || isAccompanyingSignEmpty())) {
                false
            } else {
                true
            }
        // Step 1 counts as done only when both the comment and signature rules pass. Either
        // failing greys the label and swaps the arrow.
        if (!(isCommentResultOk && isSignResultOk)) {
            allStepText[0].setTextColor(ContextCompat.getColor(this, R.color.color_B2B2B2))
            allArrowImg[0].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.arrow_new))

        } else {
            allStepText[0].setTextColor(ContextCompat.getColor(this, R.color.text_333333))
            allArrowImg[0].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ico_right_arrow_balck))
        }
        //巡店总结
        KLog.i(TAG,"巡店总结开关开启判断.commitDescRv count:${binding.commitDescRv.childCount}")
        // When template summary views exist, every one must have content, and the first empty one
        // stops the loop. Without templates, the free-text box must be non-blank instead.
        val isResultOk = if (binding.commitDescRv.childCount > 0) {
            var isResultOk = true
            for (child in binding.commitDescRv.children) {
                val config = (child as CommitSummaryView).config
                KLog.i(TAG,"巡店总结模板:${config} ,content:${child.content}")
                if (child.content.isNullOrEmpty()) {
                    KLog.w(TAG, "巡店总结模板：${config.question} 未填写！,内容为空！")
                    isResultOk = false
                    break
                }
            }
            isResultOk
        } else {
            val content = binding.commitDescEt.text
            if (content.isNullOrBlank()) {
                KLog.w(TAG, "巡店总结：未填写！")
                false
            } else {
                true
            }
        }
        KLog.i(TAG,"isResultOk:$isResultOk")
        if (!isResultOk) {
            KLog.i(TAG,"总结未完成.color_B2B2B2")
            allStepText[1].setTextColor(ContextCompat.getColor(this, R.color.color_B2B2B2))
            allArrowImg[1].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.arrow_new))
        } else {
            KLog.i(TAG,"总结已完成.设置颜色text_333333")
            allStepText[1].setTextColor(ContextCompat.getColor(this, R.color.text_333333))
            allArrowImg[1].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ico_right_arrow_balck))
        }
        //现场人员
        val isOnSiteOk = if (this.configSnapBean?.onsiteUser  == ConfigSnapSwitch.NECESSARY && onSiteUserId == -1) {
            false
        } else {
            true
        }
        if (!isOnSiteOk) {
            allStepText[2].setTextColor(ContextCompat.getColor(this, R.color.color_B2B2B2))
            allArrowImg[2].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.arrow_new))
        } else {
            allStepText[2].setTextColor(ContextCompat.getColor(this, R.color.text_333333))
            allArrowImg[2].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ico_right_arrow_balck))
        }
        //有考勤记录则需要判断
        val haveClockingRecord = if (signOutNecessary == 1 && checkType == TYPE_CRUSE_SHOP_PATROL) {
            if (signBackUrl.isNullOrEmpty()) {
                false
            } else {
                true
            }
        } else {
            true
        }
        // There are only three arrows for four steps, so step 4 changes only its text colour.
        // Indexing allArrowImg[3] would throw.
        if (!haveClockingRecord) {
            allStepText[3].setTextColor(ContextCompat.getColor(this, R.color.color_B2B2B2))
        } else {
            allStepText[3].setTextColor(ContextCompat.getColor(this, R.color.text_333333))
        }
    }

    //类型0和2：固定位置或已有定位权限时显示定位，否则直接提交；类型1直接提交
    private fun checkOutWorkingTime() {
        // Any checkType other than 0, 1 or 2 falls through and nothing is submitted.
        when (checkType) {
            0, 2 -> {
                //不固定位置需要checkpermission
                if (!CompanyConfigUtils.getIsFixPosition(applicationContext)) {
                    // With no PermissionUtil instance, the check cannot run, so the inspection is
                    // submitted directly without location.
                    when (val permissionUtil = PermissionUtil.getInstance()) {
                        null -> {
                            KLog.i(TAG, "onCommitCheck invoked!")
                            realSendShopInspection(-1, true)
                        }

                        else -> {
                            //拥有权限
                            if (permissionUtil.isLocationPermissionGranted(applicationContext)) {
                                KLog.i(TAG, "show location invoked!")
                                showLocation()
                            } else {
                                KLog.i(TAG, "onCommitCheck invoked!")
                                realSendShopInspection(-1, true)
                            }
                        }
                    }
                } else {
                    KLog.i(TAG, "show location invoked!")
                    showLocation()
                }
            }
            1 -> {
                KLog.i(TAG, "onCommitCheck invoked!")
                realSendShopInspection(-1, true)
            }
        }

    }

    private fun cacheSummary() :String{
        // With a null defaultSummary this returns "" even when template views exist. It also
        // returns "" when there are no views, so callers never get an empty JSON array.
        return defaultSummary?.let{
            val summaryList= arrayListOf<CommitSummaryResult>()
            if (binding.commitDescRv.childCount > 0) {
                for (child in binding.commitDescRv.children) {
                    summaryList.add((child as CommitSummaryView).config)
                }
            }
            if (summaryList.isNotEmpty()){
                GsonUtils.toJson(summaryList)
            }else {
                ""
            }

        } ?: ""
    }

    private fun collectSummary() :String{
        // Same rules as cacheSummary: "" unless defaultSummary is set and at least one template
        // view exists.
        return defaultSummary?.let{
            val summaryList= arrayListOf<CommitSummaryResult>()
            if (binding.commitDescRv.childCount > 0) {
                for (child in binding.commitDescRv.children) {
                    summaryList.add((child as CommitSummaryView).config)
                }
            }
            if (summaryList.isNotEmpty()){
                GsonUtils.toJson(summaryList)
            }else {
                ""
            }
        } ?: ""
    }

    private fun checkSummary(): Boolean {
        if (binding.commitDescRv.childCount > 0) {
            for (child in binding.commitDescRv.children) {
                val summary = child as CommitSummaryView
                val config = summary.config
                // isNull == 1 marks a required question. Only the first unanswered required one is
                // toasted before returning false.
                if (config.answer.isNullOrEmpty() && config.isNull == 1) {
                    ToastUtil.showToast(applicationContext, getString(R.string.service_input) + summary.config.question)
                    return false
                }
            }
        }
        return true
    }

    //判断是否存在视频下载
    internal fun checkDownloadingVideoState() {
        KLog.i(TAG, "checkDownloadingVideoState()~")
        // The list is rebuilt from dataList on every call, so removed attachments drop out of
        // videoDownloadList.
        val newList = mutableListOf<RecordBean>()
        dataList?.let {
            it.forEach {item->
                item.info?.pictureList?.forEach {
                    // Only attachments with attachType "1" are collected as downloadable videos.
                    if (it.attachType=="1"){
                        val recordBean =RecordBean(id =it.id,url = it.url , startTS = it.startTime, endTS = it.endTime)
                        recordBean.inspectionItemName=item.info?.viewShopName.toString()
                        recordBean.createTime=it.startTime
                        recordBean.downloadReq=it.downloadReq
                        newList.add(recordBean)
                    }
                }
            }
        }
        videoDownloadList.clear()
        videoDownloadList.addAll(newList)
        // The count is passed as text, for example "3". null is passed when there are no videos.
        if (videoDownloadList.size>0){
            setCruiseRecordHideState(videoDownloadList.size.toString())
        }else{
            setCruiseRecordHideState(null)
        }
    }

    private fun canVerticalScroll(editText: TextInputEditText): Boolean {

        // This is true only when the text has more lines than maxLines. For example, 6 lines
        // against maxLines 5 gives true.
        return editText.lineCount > editText.maxLines
    }


    //显示评分项目标准弹窗
    private fun showStandardDialog(dbShopId:String?, dbShopName:String?, standardBean: ShopStandardBean?, standardDesc: String?, hasIssueLight: Boolean) {
        // The dialog is created once and reused. Each call overwrites its data.
        if (mStandardPopWindow == null) {
            mStandardPopWindow = ProblemStandardBottomDialog(this@CruiseCommitNewActivity)
        }
        //显示视图 设置数据 场景月 问题检测项目一致
        standardBean?.depNodes= mutableListOf(
            DeptBean(
                mShopListObj?.id?.toString(), mShopListObj?.name
            )
        )
        standardBean?.inspectionItemIdList= mutableListOf(DeptBean(dbShopId, dbShopName)
        )
        mStandardPopWindow!!.setData(standardBean, hasIssueLight)
        mStandardPopWindow!!.show(mToolbar)
    }

    //显示规则明细弹窗
    private fun showRuleDialog(data: CruiseShopDBviewListObj?) {
        // The dialog is created once and reused, so setData must run before every show.
        if (mRuleDialog == null) {
            mRuleDialog = RelateItemBottomDialog(this@CruiseCommitNewActivity)
        }
        mRuleDialog?.setData(getString(R.string.item_cal), data?.ruleDescription, data?.relatedItems)
        mRuleDialog?.show()

    }

    /**
     * 触发问题列表
     */
    private fun triggerErrorList(inspectionItemId: Int) {
        KLog.i(TAG, "triggerErrorList~")
        // This call toggles the drawer. When it is already open it only closes, and the error list
        // is not refreshed.
        if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            binding.drawerLayout.closeDrawers()
            return
        }
        binding.drawerLayout.openDrawer(Gravity.RIGHT)
        mErrorFragment?.refreshData(inspectionItemId,isTemplate)
    }

    companion object {
        /**
         * 0 matches the checkType value that checkOutWorkingTime handles together with 2.
         */
        private val TYPE_CRUSE_SHOP_PATROL = 0
    }
}
