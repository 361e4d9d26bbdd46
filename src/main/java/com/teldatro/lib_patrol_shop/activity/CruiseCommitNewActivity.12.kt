package com.teldatro.lib_patrol_shop.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.core.view.isVisible
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.lib_common.databinding.DialogCruiseCommitTimeBinding
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseCommitNewBinding
import com.teldatro.lib_patrol_shop.event.CruiseExpireCleanEvent
import com.teldatro.lib_patrol_shop.widgets.BottomUnqualifiedDialog
import com.teldatro.model.cruise.AdversieObj
import com.teldatro.model.cruise.CruiseCheckConfigBean
import com.teldatro.model.cruise.DepClosure
import com.teldatro.model.cruise.FormElementVo
import com.teldatro.model.cruise.QuickExpressionsBean
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.ReportErrorUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MaterialDialog
import com.teldatro.widget.MaterialLoadingDialog
import com.socks.library.KLog
import java.io.Serializable
import org.greenrobot.eventbus.EventBus

// Commit checks, handling of server result codes, the error and time-error dialogs, and
// fetching the ad info and shop summaries. Members used here but declared elsewhere in the class:
//   fun startDialog(message: String)
//   private fun uploadOssImage(path: String?, isInRange: Int, uuid: String)
//   fun isHaveSelect(contentVos: List<ContentVo>): Boolean
class CruiseCommitNewActivity : ToolbarActivity() {

    lateinit var binding: ActivityCruiseCommitNewBinding

    var signBackUrl: String? = null

    var mTaskId: String? = null

    private var mAdInfo: AdversieObj? = null

    private var deptClosure: DepClosure? = null

    /**
     * The error and time-error dialogs are created lazily on first use and then reused.
     */
    private var dialog: AlertDialog.Builder? = null
    private var dialogError: MaterialDialog? = null
    private var dialogTimeError: MaterialDialog? = null
    private var isCommitItemError = false
    var mCommitDialog: MaterialLoadingDialog? = null
    private var mErrorCallback: (() -> Unit)? = null
    private lateinit var unqualifiedDialog: BottomUnqualifiedDialog
    /**
     * These lists are nullable but start empty, so the forEach checks in onCommitCheck pass when
     * nothing is configured.
     */
    private var cruiseCheckConfigList: MutableList<CruiseCheckConfigBean>? = ArrayList()
    private var formElementList: MutableList<FormElementVo>? = ArrayList()
    private val unqualifiedExpressionsList: MutableList<QuickExpressionsBean> = ArrayList()
    private var isDepClosureShow = true
    private var managerPicUrl = ""
    private var inspectorPicUrl = ""
    private var companionPicUrl = ""

    companion object {
        /**
         * Result-intent extra key that tells the caller the cruise should be treated as finished.
         */
        private val EXTRA_IS_FINISH = "finish"
    }

    /**
     * Only the first returned ad is kept. An empty or null list leaves mAdInfo unchanged.
     */
    internal fun getADInfo() {
        KLog.i("CruiseCommitNewActivity", "getADInfo 8!")
        CruiseShopApi.getInstance()
            .getCruiseADInfo(
                CruiseShopParamsSet.getCompleteAD(
                    this, 8
                ),
                object : OnResponseCallback<MutableList<AdversieObj>?>() {
                    override fun onSuccess(data: MutableList<AdversieObj>?) {
                        super.onSuccess(data)
                        if (data != null && data.size > 0) {
                            mAdInfo = data[0]
                            KLog.i("CruiseCommitNewActivity", "get ad info success :$mAdInfo")
                        } else {
                            KLog.i("CruiseCommitNewActivity", "get ad info success  , NO CRUISE AD!!!")
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String) {
                        super.onFailure(errorCode, msg)
                        KLog.e("CruiseCommitNewActivity", "get ad info onFailure  , $errorCode-$msg")
                    }
                })
    }

    /**
     * This requests the recent summaries with flag 1, whereas getAllShopSummary uses 0.
     */
    private fun getCurrentShopSummary() {
        CruiseShopApi.getInstance()
            .getRecentSummary(
                CruiseShopParamsSet.getRecentSummary(
                    this, mTaskId, 1
                ),
                object : OnResponseCallback<MutableList<String>?>() {
                    override fun onSuccess(list: MutableList<String>?) {
                        super.onSuccess(list)
                        // Results are appended to unqualifiedExpressionsList without clearing it,
                        // so repeated calls accumulate entries.
                        list?.forEach {
                            unqualifiedExpressionsList.add(QuickExpressionsBean(it))
                        }
                        // unqualifiedDialog is lateinit and must be assigned before this response
                        // arrives.
                        unqualifiedDialog.setList(
                            unqualifiedExpressionsList,
                            getString(R.string.select_cruise_summary)
                        )
                    }

                    override fun onFailure(errorCode: Int, msg: String) {
                        super.onFailure(errorCode, msg)
                    }
                })
    }

    private fun getAllShopSummary() {
        CruiseShopApi.getInstance()
            .getRecentSummary(
                CruiseShopParamsSet.getRecentSummary(
                    this,
                    mTaskId,
                    0
                ),
                object : OnResponseCallback<MutableList<String>?>() {
                    override fun onSuccess(list: MutableList<String>?) {
                        super.onSuccess(list)
                        // A fresh list is built on every response, so the all-shop summaries
                        // replace the previous ones instead of accumulating.
                        val uploadList = arrayListOf<QuickExpressionsBean>()
                        list?.forEach {
                            uploadList.add(QuickExpressionsBean(it))
                        }
                        unqualifiedDialog.setAllShopSummary(uploadList)
                    }

                    override fun onFailure(errorCode: Int, msg: String) {
                        super.onFailure(errorCode, msg)
                    }
                })
    }

    /**
     * Validation runs only while the appendix section is visible. The first missing required item
     * shows a toast and returns, so no loading dialog or upload starts until every check passes.
     */
    private fun onCommitCheck(isInRange: Int) {
        KLog.i("CruiseCommitNewActivity", "onCommitCheck(isInRange: $isInRange)")
        if (binding.cslAppendix.isVisible) {
            cruiseCheckConfigList?.forEach { cruiseCheckConfig ->
                when(cruiseCheckConfig.appendixType){
                    0->{}
                    1->{
                        // For appendix type 1, only the first entry of contentVos is checked for a
                        // required, non-empty value.
                        if (cruiseCheckConfig.contentVos[0].isRequired == 1) {
                            if (TextUtils.isEmpty(cruiseCheckConfig.contentVos[0].value)) {
                                ToastUtil.showToast(
                                    this@CruiseCommitNewActivity,
                                    getString(R.string.please_finish_appendix)
                                )
                                // The whole config list is passed to the appendix screen so the
                                // user can finish the missing item there.
                                val bundle = Bundle()
                                bundle.putSerializable("list", cruiseCheckConfigList as Serializable)
                                readyGo(CruiseAppendixActivity::class.java, bundle)
                                return
                            }
                        }
                    }
                    2,3->{
                        // Types 2 and 3 use the item's own isRequired flag and count as filled
                        // when any option is selected.
                        if (!isHaveSelect(cruiseCheckConfig.contentVos) && cruiseCheckConfig.isRequired == 1){
                            ToastUtil.showToast(
                                this@CruiseCommitNewActivity,
                                getString(R.string.please_finish_appendix)
                            )
                            val bundle = Bundle()
                            bundle.putSerializable("list", cruiseCheckConfigList as Serializable)
                            readyGo(CruiseAppendixActivity::class.java, bundle)
                            return
                        }
                    }
                }

            }
            formElementList?.forEach {
                // A required form element without a formFlowId blocks the commit with a toast
                // only, and no screen is opened.
                if (it.formFlowId == null && it.isRequired == 1) {
                    ToastUtil.showToast(
                        this@CruiseCommitNewActivity,
                        getString(R.string.please_finish_appendix)
                    )
                    return
                }
            }
        }
        if (isDepClosureShow) {
            JsonUtil.objectToJson(deptClosure)
        }
        startDialog(resources.getString(R.string.message_submit_ing))
        val uuid = DeviceUtils.getDeviceIdNew()
        KLog.i("CruiseCommitNewActivity", "user test commit uuid:$uuid")
        KLog.i("CruiseCommitNewActivity", "commitLiveTask~")
        // The signature URLs are cleared before each upload so a retried commit cannot reuse URLs
        // from an earlier attempt.
        managerPicUrl = ""
        inspectorPicUrl = ""
        companionPicUrl = ""
        uploadOssImage(signBackUrl, isInRange,uuid)
    }

    /**
     * Checks run in order and each match returns, so the first matching code wins. Some cases
     * match a numeric code in errorMessage instead of resultCode.
     */
    fun commitLiveTaskSuccessError(resultCode: String?, errorMessage: String?) {
        KLog.i("CruiseCommitNewActivity", "resultCode :$resultCode , errorMessage:$errorMessage ~!")
        try {
            if (mCommitDialog != null) {
                mCommitDialog?.dismiss()
            }
            // FAILED is the only case whose dialog button does more than close: it returns result
            // 8225 with EXTRA_IS_FINISH set to true and closes this screen.
            if ("FAILED" == resultCode) {
                showErrorDialog(getString(R.string.cruise_shop_completed)) {
                    val intent = Intent().apply {
                        putExtra(EXTRA_IS_FINISH, true)
                    }
                    setResult(8225, intent)
                    finish()
                }
                return
            }
            if ("DUPLICATE_SUBMIT" == resultCode) {
                showErrorDialog(resources.getString(R.string.cruise_result_has_submit_please_into_records))
                return
            }
            if ("NO_REMARK" == resultCode) {
                showErrorDialog(resources.getString(R.string.cruise_shop_no_remark))
                return
            }
            if ("NO_SUMMARY" == resultCode) {
                showErrorDialog(resources.getString(R.string.commit_desc_hint))
                return
            }
            if ("MUST_UPLOAD_PICTURES" == resultCode) {
                showErrorDialog(resources.getString(R.string.cruise_shop_no_picture))
                return
            }
            if ("CHECK_TOTAL_TIME_INSUFFICIENT" == resultCode
                || "REMOTE_CHECK_TOTAL_TIME_INSUFFICIENT" == resultCode
                || "STORE_CHECK_TOTAL_TIME_INSUFFICIENT" == resultCode
            ) {
                showErrorDialog(resources.getString(R.string.cruise_time_no_arrive_setting))
                return
            }
            // With a generic ERROR result, the time-shortage reason arrives in errorMessage
            // instead.
            if ("ERROR" == resultCode && ("CHECK_TOTAL_TIME_INSUFFICIENT" == errorMessage
                        || "STORE_CHECK_TOTAL_TIME_INSUFFICIENT" == errorMessage)
            ) {
                showErrorDialog(resources.getString(R.string.cruise_time_no_arrive_setting))
                return
            }
            if ("ALL_INAPPLICABLE_NOT_ALLOWED" == resultCode) {
                showErrorDialog(resources.getString(R.string.cruise_forbidden_all_unfit))
                return
            }
            if (resultCode == "CHECK_EXPIRED" || errorMessage == "CHECK_EXPIRED") {
                showErrorDialog(resources.getString(R.string.error_tips_check_expired))
                return
            }
            if (resultCode == "TASK_COMPLETED") {
                showErrorDialog(resources.getString(R.string.cruise_result_has_submit_please_into_records))
                return
            }
            // An invalid task also posts a clean-up event and clears the stored CRUISE_UNDERWAY
            // value, so the task is not offered for resuming.
            if (resultCode == "INVALID_PLAN_TASK" || errorMessage == "90991" || resultCode == "TASK_INVALID") {
                showErrorDialog(getString(R.string.current_task_expire_cannot_submit))
                EventBus.getDefault().post(CruiseExpireCleanEvent())
                EasyDataStore.putData(this, "CRUISE_UNDERWAY", "")
                return
            }
            if ("DEPT_CLOSED" == resultCode || "81019" == resultCode) {
                showErrorDialog(resources.getString(R.string.cruise_commit_time_out))
                return
            }
            if ("DEPARTMENT_EXPIRE" == resultCode || "81004" == resultCode) {
                showErrorDialog(resources.getString(R.string.tips_dept_close))
                return
            }
            if ("DEPARTMENT_OVERDUE" == resultCode || "81023" == resultCode) {
                showErrorDialog(resources.getString(R.string.shop_status_expired_tip))
                return
            }
            if ("FORBID_BEYOND_SCOPE" == resultCode || "81020" == resultCode) {
                showErrorDialog(resources.getString(R.string.cruise_out_range_location_no_submit))
                return
            }
            if ("INVALID_TASK" == resultCode || "91007" == errorMessage) {
                showErrorDialog(getString(R.string.cruise_task_failed))
                return
            }
            if ("VIDEO_NOT_FINISH" == resultCode) {
                showErrorDialog(resources.getString(R.string.cruise_remote_video_download_unfinish))
                return
            }
            // An errorMessage of "null", blank or missing counts as absent, and resultCode is
            // shown instead. If both are null, showErrorDialog falls back to its default text.
            if (errorMessage != null && errorMessage != "" && "null" != errorMessage.trim()) {
                showErrorDialog(errorMessage)
            } else {
                showErrorDialog(resultCode)
            }
            // Only codes not handled above reach this report, tagged with the task id, message,
            // code and current time.
            ReportErrorUtils.postCustomErrorMsg(
                "cruiseshop",
                1003,
                "$mTaskId$errorMessage $resultCode ${DateChangeUtils.getLatestTimeString()}"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * One dialog instance is reused. Each call replaces mErrorCallback, so the button runs the
     * callback from the most recent call, and a call without one clears any earlier callback.
     */
    private fun showErrorDialog(msg: String?, doneListener: (() -> Unit)? = null) {
        // Every error shown through this dialog sets isCommitItemError.
        isCommitItemError = true
        if (dialogError == null)
            dialogError = MaterialDialog(this)
        mErrorCallback = doneListener
        dialogError?.setMessage(msg ?: getString(R.string.cruise_video_quit_confirm))
            ?.setTitle(R.string.create_order_tip)
            ?.setCancelable(true)
            ?.setNegativeButton(
                R.string.camera_confirm
            ) {
                dialogError?.dismiss()
                mErrorCallback?.let { it() }
            }
        dialogError?.show()
    }

    /**
     * This dismisses the commit loading dialog first. The required time is total minus current;
     * for example, current 300 and total 600 show 300. current and total are passed to formatTwo
     * unchanged.
     */
    internal fun showTimeErrorDialog(current: Int, total: Int) {
        KLog.i("CruiseCommitNewActivity", "showTimeErrorDialog($current,$total")
        mCommitDialog?.dismiss()
        if (dialogTimeError == null)
            dialogTimeError = MaterialDialog(this)
        // The content view is inflated fresh on each call while the dialog object itself is
        // reused.
        val dialogView = DialogCruiseCommitTimeBinding.inflate(layoutInflater)
        dialogView.titleTv.text = getString(R.string.cruise_time_not_enough)
        dialogView.currentTagTv.text = getString(R.string.cruise_current_time)
        dialogView.minTagTv.text = getString(R.string.cruise_min_time)
        dialogView.requireTagTv.text = getString(R.string.cruise_need_time)
        dialogView.currentTv.text = DateChangeUtils.formatTwo(applicationContext, current)
        dialogView.minTv.text = DateChangeUtils.formatTwo(applicationContext, total)
        dialogView.requireTv.text = DateChangeUtils.formatTwo(
            applicationContext,
            total - current
        )
        dialogTimeError?.setContentView(dialogView.root)
            ?.setTitle(getString(R.string.cruise_time_not_enough))
            ?.setCancelable(true)
            ?.setNegativeButton(
                R.string.cruise_shop_continue2
            ) {
                dialogTimeError?.dismiss()
            }
        dialogTimeError?.show()
    }

}
