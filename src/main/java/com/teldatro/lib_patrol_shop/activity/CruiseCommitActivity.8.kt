package com.teldatro.lib_patrol_shop.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.fastjson.JSON
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseCommitBinding
import com.teldatro.lib_patrol_shop.event.CruiseExpireCleanEvent
import com.teldatro.model.cruise.CruiseCheckConfigBean
import com.teldatro.model.cruise.CruiseCommitResult
import com.teldatro.model.cruise.CruiseFormBean
import com.teldatro.model.cruise.FormElementVo
import com.teldatro.model.ungroup.DefLocation
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.ReportErrorUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MaterialDialog
import com.teldatro.widget.MaterialLoadingDialog
import com.socks.library.KLog
import java.io.File
import java.io.Serializable
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class CruiseCommitActivity : ToolbarActivity() {

    private val TAG = "CruiseCommitActivity"
    lateinit var binding :ActivityCruiseCommitBinding

    var mTaskId: String? = null
    var selectedId : String =""
    var mCommitDialog: MaterialLoadingDialog? = null
    private var managerPath: String? = null // 店长签名
    private var personPath: String? = null // 自己签名
    private var signBackUrl: String? = null
    private var cruiseCheckConfigList: List<CruiseCheckConfigBean>? = ArrayList()
    private var formElementList: List<FormElementVo>? = ArrayList()
    private var cruiseFormList: MutableList<CruiseFormBean> = ArrayList()
    private var summaryMessage: String? = null
    private var planDetailId = -1
    private var isCommitItemError = false
    private var dialogError: MaterialDialog?=null
    companion object {
        private lateinit var EXTRA_IS_FINISH: String
    }

    private var isFromIntrospection = false

    private var longitude = 0.0

    private var aMapLocation: DefLocation? = null

    private var mShopListObj: ShopListObj?=null
    private var mErrorCallback: (()->Unit)?=null
    private var dialog: AlertDialog.Builder? = null


    //确认提交签到
    private fun onCommitCheck(isInRange: Int) {
        KLog.i(TAG, "onCommitCheck(isInRange: $isInRange)")
        val mFileList: MutableList<File> = ArrayList()
        // Both signature files are added only when both paths are set; if either is null, neither
        // file goes in and the list stays empty.
        managerPath?.let { manager->
            personPath?.let { person->
                mFileList.add(File(manager))
                mFileList.add(File(person))
            }
        }
        // The required-item checks run only while the appendix section is visible; a hidden
        // section skips every check below.
        if (binding?.cslAppendix?.visibility == View.VISIBLE) {
            for (appendix in cruiseCheckConfigList.orEmpty()) {
                when (appendix.appendixType) {
                    // Type 1 looks only at the first content entry, so contentVos must hold at
                    // least one entry here; the entry's own isRequired flag decides.
                    1 -> if (appendix.contentVos[0].isRequired == 1 && TextUtils.isEmpty(appendix.contentVos[0].value)) {
                        ToastUtil.showToast(
                            this,
                            getString(R.string.please_finish_appendix)
                        )
                        val bundle = Bundle()
                        bundle.putSerializable("list", cruiseCheckConfigList as Serializable)
                        readyGo(CruiseAppendixActivity::class.java, bundle)
                        return
                    }
                    // Types 2 and 3 use the appendix-level isRequired flag and need at least one
                    // selection in contentVos, as judged by isHaveSelect.
                    2, 3 -> if (!isHaveSelect(appendix.contentVos)
                        && appendix.isRequired == 1
                    ) {
                        ToastUtil.showToast(
                            this,
                            getString(R.string.please_finish_appendix)
                        )
                        val bundle = Bundle()
                        bundle.putSerializable("list", cruiseCheckConfigList as Serializable)
                        readyGo(CruiseAppendixActivity::class.java, bundle)
                        return
                    }
                }
            }
            // A required form element counts as unfinished while its formFlowId is null; unlike
            // the appendix checks, this only shows a toast and does not open the appendix screen.
            for (formListOne in formElementList.orEmpty()) {
                if (formListOne.formFlowId == null && formListOne.isRequired == 1
                ) {
                    ToastUtil.showToast(
                        this,
                        getString(R.string.please_finish_appendix)
                    )
                    return
                }
            }
        }
        val message: String = resources.getString(R.string.message_submit_ing)
        // The loading dialog starts only after every check has passed, so the early returns above
        // never leave it open.
        startDialog(message)
        val uuid: String = DeviceUtils.getDeviceIdNew()
        KLog.i(
            TAG,
            "user test commit uuid:$uuid"
        )
        // The non-introspection path hands the signature files to uploadOssImage; the
        // introspection path below posts directly and never sends mFileList.
        if (!isFromIntrospection) {
            KLog.i(TAG, "commitLiveTask~")
            uploadOssImage(signBackUrl, mFileList, isInRange, uuid)
        } else {
            // A missing shop or device coordinate falls back to 0.0, so the distance is then
            // measured against latitude 0, longitude 0 rather than failing.
            val shopLatLng = LatLng(mShopListObj?.latitude?.toDouble()?:0.0,mShopListObj?.longitude?.toDouble()?:0.0)
            val aMapLatLon = LatLng(aMapLocation?.latitude?:0.0,aMapLocation?.longitude?:0.0)
            // Straight-line distance from the device to the shop, rounded before sending: 152.6
            // becomes 153.0.
            val kilometers = AMapUtils.calculateLineDistance(
                aMapLatLon,
                shopLatLng
            )
            CruiseShopApi.getInstance().commitIntrospectionTask(CruiseShopParamsSet.commitIntrospectionTask(this,
                mTaskId,
                isInRange,
                selectedId ,
                planDetailId,
                uuid,
                summaryMessage,
                aMapLocation?.latitude,
                aMapLocation?.longitude,
                kilometers.roundToInt().toDouble(),
                aMapLocation?.address,
                cruiseCheckConfigList,
                cruiseFormList),
                object : StringHttpRequestCallback(){
                    override fun onSuccess(result: String?) {
                        super.onSuccess(result)
                        // A blank response body is ignored entirely.
                        if (!StringUtils.isBlank(result)) {
                            try {
                                val json = JSONObject(result)
                                val isError = json.optBoolean("isError")
                                // On success the result is handled and local data cleared only
                                // when "data" is non-blank; an empty "data" changes nothing.
                                if(!isError){
                                    val resultStr = JSONObject(result).optString("data")
                                    if (!StringUtils.isBlank(resultStr)) {
                                        val data = JSON.parseObject(resultStr, CruiseCommitResult::class.java)
                                        handlerLiveTaskResult(data)
                                        clearDbAndSign()
                                    }
                                }else{
                                    val resultStr = JSONObject(result).optString("data")
                                    val errorCode = json.optString("code")
                                    if (StringUtils.isBlank(resultStr)){
                                        // The server message goes in as resultCode and the code as
                                        // errorMessage, so the "90991" check in
                                        // commitLiveTaskSuccessError, which compares errorMessage,
                                        // matches.
                                        if ("90991" == errorCode) {
                                            commitLiveTaskSuccessError(
                                                json.optString("message"),
                                                errorCode
                                            )
                                        } else {
                                            // Here "data" is blank, so the final fallback in
                                            // commitLiveTaskSuccessError shows the server message
                                            // passed as resultCode.
                                            commitLiveTaskSuccessError(
                                                json.optString("message"),
                                                json.optString("data")
                                            )
                                        }
                                    }else{
                                        // A non-blank "data" on error is read as a duration
                                        // object; getJSONObject throws if it is not one, landing
                                        // in the catch below. When currentDuration is not below
                                        // requiredDuration nothing is shown.
                                        val currentDuration = json.getJSONObject("data").optInt("currentDuration")
                                        val requiredDuration = json.getJSONObject("data").optInt("requiredDuration")
                                        if (currentDuration < requiredDuration) {
                                            showTimeErrorDialog(currentDuration, requiredDuration)
                                        }
                                    }
                                }

                            } catch (e: Exception) {
                                e.printStackTrace()
                                // The inner try keeps a failure while dismissing or toasting from
                                // leaving this callback.
                                try {
                                    mCommitDialog?.dismiss()
                                    ToastUtil.showToast(
                                        applicationContext,
                                        getString(R.string.handover_submit_fail)
                                    )
                                } catch (e2: Exception) {
                                    e2.printStackTrace()
                                }
                            }
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            commitLiveTaskSuccessError(
                                resultCode,
                                errorMessage
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            mCommitDialog?.dismiss()
                            ToastUtil.showToast(
                                applicationContext,
                                getString(R.string.handover_submit_fail)
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            )
        }
    }
    /**
     * Maps a server failure to one dialog, first match wins, so the order of the branches matters.
     * Some branches compare resultCode, some errorMessage and some both, because callers pass
     * codes in either argument.
     */
    fun commitLiveTaskSuccessError(resultCode: String?, errorMessage: String?) {
        KLog.i(TAG, "resultCode :$resultCode , errorMessage:$errorMessage ~!")
        try {
            if (mCommitDialog != null && mCommitDialog != null) {
                mCommitDialog?.dismiss()
            }
            val FAILED = "FAILED"
            val INVALID_TASK = "INVALID_TASK"
            val CHECK_EXPIRED = "CHECK_EXPIRED"
            val NO_REMARK = "NO_REMARK"
            val NO_SUMMARY = "NO_SUMMARY"
            val MUST_UPLOAD_PICTURES = "MUST_UPLOAD_PICTURES"
            val CHECK_TOTAL_TIME_INSUFFICIENT = "CHECK_TOTAL_TIME_INSUFFICIENT"
            val REMOTE_CHECK_TOTAL_TIME_INSUFFICIENT =
                "REMOTE_CHECK_TOTAL_TIME_INSUFFICIENT"
            val STORE_CHECK_TOTAL_TIME_INSUFFICIENT =
                "STORE_CHECK_TOTAL_TIME_INSUFFICIENT"
            val DUPLICATE_SUBMIT = "DUPLICATE_SUBMIT" //重复提交，不可发起
            val ALL_INAPPLICABLE_NOT_ALLOWED = "ALL_INAPPLICABLE_NOT_ALLOWED"
            val TASK_COMPLETED = "TASK_COMPLETED"
            val TASK_INVALID = "TASK_INVALID"
            val FORBID_BEYOND_SCOPE = "FORBID_BEYOND_SCOPE"
            val FORBID_BEYOND_SCOPE_OTHER = "81020"
            val DEPT_CLOSED = "DEPT_CLOSED"
            val DEPT_CLOSED_OTHER = "81019"
            val DEPARTMENT_EXPIRE = "DEPARTMENT_EXPIRE"
            val DEPARTMENT_EXPIRE1 = "81004"
            val DEPARTMENT_OVERDUE = "DEPARTMENT_OVERDUE"
            val DEPARTMENT_OVERDUE1 = "81023"
            val INVALID_TASK1 = "91007"
            val INVALID_PLAN_TASK = "INVALID_PLAN_TASK"
            val INVALID_PLAN_TASK1 = "90991"

            //视频未下载完成
            val VIDEO_NOT_FINISH = "VIDEO_NOT_FINISH"
            // Only this branch closes the screen: confirming sets result code 8225 with the finish
            // flag and calls finish().
            if (FAILED == resultCode) {
                showErrorDialog(
                    getString(R.string.cruise_shop_completed),
                    doneListener = {
                        val intent = Intent()
                        intent.putExtra(EXTRA_IS_FINISH, true)
                        setResult(8225, intent)
                        finish()
                    }
                )
            } else if (DUPLICATE_SUBMIT == resultCode) { //重复提交
                showErrorDialog(
                    resources.getString(R.string.cruise_result_has_submit_please_into_records)
                )
            } else if (NO_REMARK == resultCode) { //巡店备注不能为空！
                showErrorDialog(resources.getString(R.string.cruise_shop_no_remark))
            } else if (NO_SUMMARY == resultCode) { //巡店总结不能为空！
                showErrorDialog(
                    resources.getString(R.string.commit_desc_hint)
                )
            } else if (MUST_UPLOAD_PICTURES == resultCode) { //必须上传照片
                showErrorDialog(
                    resources.getString(R.string.cruise_shop_no_picture)
                )
            } else if (CHECK_TOTAL_TIME_INSUFFICIENT == resultCode || REMOTE_CHECK_TOTAL_TIME_INSUFFICIENT == resultCode || STORE_CHECK_TOTAL_TIME_INSUFFICIENT == resultCode) { //巡查时长不足
                showErrorDialog(
                    resources.getString(R.string.cruise_time_no_arrive_setting)
                )
            } else if ("ERROR" == resultCode && (CHECK_TOTAL_TIME_INSUFFICIENT == errorMessage || STORE_CHECK_TOTAL_TIME_INSUFFICIENT == errorMessage)) { //巡查时长不足
                showErrorDialog(
                    resources.getString(R.string.cruise_time_no_arrive_setting)
                )
            } else if (ALL_INAPPLICABLE_NOT_ALLOWED == resultCode) { //表单/问答项 全部不适用 的巡查结果不允许上传
                showErrorDialog(
                    resources.getString(R.string.cruise_forbidden_all_unfit)
                )
            } else if (CHECK_EXPIRED == resultCode || CHECK_EXPIRED == errorMessage) { //巡查已过期
                showErrorDialog(
                    resources.getString(R.string.error_tips_check_expired)
                )
            } else if (TASK_COMPLETED == resultCode) { //任务已完成
                showErrorDialog(
                    resources.getString(R.string.cruise_result_has_submit_please_into_records)
                )
            } else if (INVALID_PLAN_TASK == resultCode || INVALID_PLAN_TASK1 == errorMessage || TASK_INVALID == resultCode) { //任务已失效
                showErrorDialog(
                    getString(R.string.current_task_expire_cannot_submit)
                )
                //刷新任务状态
                EventBus.getDefault().post(CruiseExpireCleanEvent())
                //清空巡店任务进行中
                EasyDataStore.putData(this, "CRUISE_UNDERWAY", "")
            } else if (DEPT_CLOSED == resultCode || DEPT_CLOSED_OTHER == resultCode) { //服务超时/服务时间已过
                showErrorDialog(
                    resources.getString(R.string.cruise_commit_time_out)
                )
            } else if (DEPARTMENT_EXPIRE == resultCode || DEPARTMENT_EXPIRE1 == resultCode) { //门店已关闭
                showErrorDialog(
                    resources.getString(R.string.tips_dept_close)
                )
            } else if (DEPARTMENT_OVERDUE == resultCode || DEPARTMENT_OVERDUE1 == resultCode) { //门店已过期
                showErrorDialog(
                    resources.getString(R.string.shop_status_expired_tip)
                )
            } else if (FORBID_BEYOND_SCOPE == resultCode || FORBID_BEYOND_SCOPE_OTHER == resultCode) { //超过地点范围不能提交
                showErrorDialog(
                    resources.getString(R.string.cruise_out_range_location_no_submit)
                )
            } else if (INVALID_TASK == errorMessage || INVALID_TASK1 == errorMessage) { //任务已失效
                showErrorDialog(
                    getString(R.string.cruise_task_failed)
                )
            } else if (VIDEO_NOT_FINISH == resultCode) { //视频未下载完成
                showErrorDialog(
                    resources.getString(R.string.cruise_remote_video_download_unfinish)
                )
            }
            else if("240030" == resultCode || "240030" == errorMessage){
                showErrorDialog(
                    resources.getString(R.string.approval_process_invalid_task_cannot_submit)
                )
            }

            else if (errorMessage != null && "" != errorMessage && "null" != errorMessage.trim()) { //有些返回的不是resultCode，异常情况也弹出提示串
                showErrorDialog(errorMessage)
            } else {
                showErrorDialog(resultCode)
            }
            // Reported on every path, including the fallbacks; the task id and errorMessage are
            // joined with no separator, e.g. "12FAILED_MSG CODE time".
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
     * One dialog instance is reused for all errors. Every call marks isCommitItemError and
     * replaces the message and callback, and a null msg falls back to the default string.
     */
    private fun showErrorDialog(msg: String?, doneListener: (() -> Unit)? = null) {
        isCommitItemError = true
        if (dialogError == null) {
            dialogError = MaterialDialog(this)
        }
        // The button reads mErrorCallback when clicked, so it runs the doneListener from the
        // latest call, and a call without one clears it.
        mErrorCallback = doneListener
        dialogError
            ?.setMessage(msg ?: getString(R.string.cruise_video_quit_confirm))
            ?.setTitle(R.string.create_order_tip)
            ?.setCancelable(true)
            ?.setNegativeButton(R.string.camera_confirm) {
                dialogError?.dismiss()
                mErrorCallback?.invoke()
            }
        dialogError?.show()
    }
}
