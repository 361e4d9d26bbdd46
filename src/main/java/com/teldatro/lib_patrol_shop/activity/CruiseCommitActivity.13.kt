package com.teldatro.lib_patrol_shop.activity

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.text.TextUtils
import android.widget.LinearLayout
import com.alibaba.fastjson.JSON
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseCommitBinding
import com.teldatro.lib_patrol_shop.widgets.BottomUnqualifiedDialog
import com.teldatro.lib_patrol_shop.widgets.CommitSummaryView
import com.teldatro.model.cruise.CruiseCheckConfigBean
import com.teldatro.model.cruise.CruiseCommitResult
import com.teldatro.model.cruise.CruiseFormBean
import com.teldatro.model.cruise.CruiseSummaryQnqualifiedBean
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.problem.CommitSummaryResult
import com.teldatro.model.ungroup.DefLocation
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MaterialLoadingDialog
import com.socks.library.KLog
import java.io.File
import kotlin.math.roundToInt
import org.json.JSONException
import org.json.JSONObject

class CruiseCommitActivity : ToolbarActivity() {
    internal lateinit var binding: ActivityCruiseCommitBinding

    internal var mTaskId: String? = null

    internal var selectedId: String = ""

    private var dialog: AlertDialog.Builder? = null

    internal var mCommitDialog: MaterialLoadingDialog? = null

    private var signOutPicUrl: String? = null

    private var audioOutUrl: String? = null

    private var audioPath: String? = null

    private var mShopListObj: ShopListObj? = null

    /**
     * -1 is the starting value and is passed to the commit unchanged if it is never replaced.
     */
    internal var onSiteUserId: Int? = -1

    internal var followSelectedId: String = ""

    /**
     * -1 means not set; these ids go into both commit calls as they are.
     */
    private var planDetailId: Int = -1

    private var checkTaskId: Int = -1

    private var inspectionTemplateId: Int = -1

    private var longitude: Double = 0.toDouble()

    var aMapLocation: DefLocation? = null

    private var summaryMessage: String? = null

    private var message: String? = null

    private var approveState: Boolean = false

    private var unApproveState: Boolean = false

    private var defaultSummary: String? = null

    private var summaryMessageCache: String? = null

    /**
     * Both lists are sent with every commit, empty if nothing filled them.
     */
    private var cruiseCheckConfigList: MutableList<CruiseCheckConfigBean> = mutableListOf()

    private var cruiseFormList: MutableList<CruiseFormBean> = mutableListOf()

    var mStartTime: String? = null

    var mEndTime: String? = null

    /**
     * Commits the live task. If there is an image or audio file, they are uploaded to OSS first
     * and the returned URLs are sent. If there is neither, the task is committed at once with
     * whatever signOutPicUrl and audioOutUrl already hold.
     */
    private fun uploadOssImage(path: String?, mFileList: MutableList<File>, isInRange: Int, uuid: String?) {
        KLog.i(
            "CruiseCommitActivity",
            "uploadOssImage(path: $path?, mFileList: MutableList<File>, isInRange: $isInRange, uuid: $uuid)"
        )

        // The distance is the straight-line gap in metres between the current location and the
        // shop, rounded to an Int. For example, 152.6 m is sent as 153.0. A missing coordinate
        // counts as 0, so a missing fix is measured from (0, 0).
        var distance = 0
        val latitude = mShopListObj?.latitude ?: "0"
        val longitude = mShopListObj?.longitude ?: "0"

        val storeLatLng = LatLng(latitude.toDouble(), longitude.toDouble())
        val nowLat = aMapLocation?.latitude ?: 0.0
        val nowLng = aMapLocation?.longitude ?: 0.0
        distance =
            AMapUtils.calculateLineDistance(LatLng(nowLat, nowLng), storeLatLng).roundToInt()
        // With no image and no audio there is nothing to upload. The return at the end of this
        // branch keeps the OSS path below from running as well.
        if (TextUtils.isEmpty(path) && TextUtils.isEmpty(audioPath)) {
            CruiseShopApi.instance.commitLiveTask(
                CruiseShopParamsSet.commitLiveFollowTask(
                    this@CruiseCommitActivity, this@CruiseCommitActivity,
                    mTaskId, "", "", "", isInRange,
                    planDetailId, summaryMessage, selectedId, checkTaskId, followSelectedId, inspectionTemplateId, uuid,
                    signOutPicUrl,
                    onSiteUserId, approveState, unApproveState, message, aMapLocation?.address, aMapLocation?.latitude,
                    aMapLocation?.longitude, distance.toDouble(), cruiseCheckConfigList, audioOutUrl, cruiseFormList,
                    mStartTime, mEndTime
                ),
                object : StringHttpRequestCallback() {
                    override fun onSuccess(s: String?) {
                        super.onSuccess(s)
                        KLog.i("CruiseCommitActivity", "onSuccess()~~~~~$String")
                        if (!StringUtils.isBlank(s)) {
                            try {
                                val jsonObject = JSONObject(s)
                                // Only a non-error response with non-blank data is treated as a
                                // commit result. Non-error responses with blank data do nothing.
                                val isError = jsonObject.optBoolean("isError")
                                if (!isError) {
                                    val dataStr = JSONObject(s).optString("data")
                                    if (!StringUtils.isBlank(dataStr)) {
                                        val result = JSON.parseObject(
                                            dataStr,
                                            CruiseCommitResult::class.java
                                        ) as CruiseCommitResult
                                        handlerLiveTaskResult(result)
                                        clearDbAndSign()
                                    }
                                } else {
                                    val dataStr = JSONObject(s).optString("data")
                                    val code = jsonObject.optString("code")
                                    if (StringUtils.isBlank(dataStr)) {
                                        // For this code the code itself goes in as the second
                                        // argument. For every other code the blank data string
                                        // goes in its place.
                                        if (code == "90991") {
                                            commitLiveTaskSuccessError(jsonObject.optString("message"), code)
                                        } else {
                                            commitLiveTaskSuccessError(
                                                jsonObject.optString("message"),
                                                jsonObject.optString("data")
                                            )
                                        }
                                        return
                                    } else {
                                        // Non-blank data on an error response is read as a
                                        // duration check. getJSONObject throws if data is not a
                                        // JSON object, and that lands in the catch below. optInt
                                        // gives 0 for a missing field.
                                        val currentDuration = jsonObject.getJSONObject("data").optInt("currentDuration")
                                        val requiredDuration = jsonObject.getJSONObject("data").optInt("requiredDuration")
                                        // The time dialog shows only when currentDuration is below
                                        // requiredDuration. Otherwise this error response is
                                        // dropped without any message.
                                        if (currentDuration < requiredDuration) {
                                            showTimeErrorDialog(currentDuration, requiredDuration)
                                            return
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                // Any parse failure ends the same way as a network failure: the
                                // loading dialog is dismissed and the submit-failed toast is
                                // shown. The inner try keeps a failure there from escaping the
                                // callback.
                                e.printStackTrace()
                                try {
                                    mCommitDialog?.dismiss()
                                    ToastUtil.showToast(
                                        applicationContext,
                                        getString(R.string.handover_submit_fail)
                                    )
                                } catch (e1: Exception) {
                                    e1.printStackTrace()
                                }

                            }
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            commitLiveTaskSuccessError(resultCode, errorMessage)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            mCommitDialog?.dismiss()
                            ToastUtil.showToast(applicationContext, getString(R.string.handover_submit_fail))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
            return
        }

        // Only files that exist and have a length above zero are queued. A bad path is skipped
        // without notice, so both files can drop out and OSS starts with an empty list.
        val picList = mutableListOf<OssFileModel>()
        if (!TextUtils.isEmpty(path)) {
            val file1 = File(path!!)
            if (file1.exists() && file1.length() > 0) {
                val ossFileModel = OssFileModel()
                ossFileModel.url = path
                ossFileModel.setOriginal(false)
                // 0: image
                ossFileModel.type = 0
                picList.add(ossFileModel)
            }
        }
        if (!TextUtils.isEmpty(audioPath)) {
            val file = File(audioPath!!)
            if (file.exists() && file.length() > 0) {
                val ossFileModel = OssFileModel()
                ossFileModel.url = audioPath
                ossFileModel.setOriginal(true)
                // 5: audio
                ossFileModel.type = 5
                picList.add(ossFileModel)
            }
        }
        KLog.i("CruiseCommitActivity", "start OSSManager invoked! picList size:" + picList.size + "~")
        OssManager.with(this)
            .setPicList(picList)
            .setBusinessCode("inspection")
            .setCompressImage(true)
            .setCompressVideo(true)
            .subscribe(
                object : RxBusResultDisposable<OssManagerEvent>() {
                    override fun onEvent(event: OssManagerEvent) {
                        KLog.i(
                            "CruiseCommitActivity",
                            "oss invoked success onEvent type:" + event.type + "~"
                        )
                        // This runs for every event, before its type is checked.
                        RxBus.getDefault().clear()
                        when (event.type) {
                            // Only type 3 and type 4 are acted on; any other event type is
                            // ignored.
                            3 -> {
                                // OSS上传成功，提交实况任务
                                val picList = event.picList!!
                                for (ossFileModel in picList) {
                                    when (ossFileModel.type) {
                                        // The uploaded URLs are written into the fields, so a
                                        // later commit through the direct branch above reuses
                                        // them.
                                        0 -> signOutPicUrl = ossFileModel.url
                                        5 -> audioOutUrl = ossFileModel.url
                                    }
                                }
                                // This is the same request as the direct branch, now carrying the
                                // uploaded URLs. The distance is the one measured before the
                                // upload started.
                                CruiseShopApi.instance.commitLiveTask(
                                    CruiseShopParamsSet.commitLiveFollowTask(
                                        this@CruiseCommitActivity, this@CruiseCommitActivity,
                                        mTaskId, "", "", "", isInRange, planDetailId, summaryMessage, selectedId, checkTaskId, followSelectedId,
                                        inspectionTemplateId, uuid,
                                        signOutPicUrl,
                                        onSiteUserId, approveState, unApproveState, message, aMapLocation?.address,
                                        aMapLocation?.latitude,
                                        aMapLocation?.longitude, distance.toDouble(), cruiseCheckConfigList,
                                        audioOutUrl, cruiseFormList, mStartTime, mEndTime
                                    ),
                                    object : StringHttpRequestCallback() {
                                        override fun onSuccess(s: String?) {
                                            super.onSuccess(s)
                                            if (!StringUtils.isBlank(s)) {
                                                try {
                                                    val jsonObject = JSONObject(s)
                                                    if (!jsonObject.optBoolean("isError")) {
                                                        val dataStr = jsonObject.optString("data")
                                                        if (!StringUtils.isBlank(dataStr)) {
                                                            val result = JSON.parseObject(
                                                                dataStr,
                                                                CruiseCommitResult::class.java
                                                            )
                                                            handlerLiveTaskResult(result)
                                                            clearDbAndSign()
                                                        }
                                                    } else {
                                                        val dataStr = jsonObject.optString("data")
                                                        val code = jsonObject.optString("code")
                                                        if (StringUtils.isBlank(dataStr)) {
                                                            if (code == "90991") {
                                                                commitLiveTaskSuccessError(jsonObject.optString("message"), code)
                                                            } else {
                                                                commitLiveTaskSuccessError(
                                                                    jsonObject.optString("message"),
                                                                    jsonObject.optString("data")
                                                                )
                                                            }
                                                        } else {
                                                            val currentDuration = jsonObject.getJSONObject("data").optInt("currentDuration")
                                                            val requiredDuration = jsonObject.getJSONObject("data").optInt("requiredDuration")
                                                            // No return is needed here because nothing follows
                                                            // in this callback.
                                                            if (currentDuration < requiredDuration) {
                                                                showTimeErrorDialog(currentDuration, requiredDuration)
                                                            }
                                                        }
                                                    }
                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                    try {
                                                        mCommitDialog?.dismiss()
                                                        ToastUtil.showToast(
                                                            applicationContext,
                                                            getString(R.string.handover_submit_fail)
                                                        )
                                                    } catch (e1: Exception) {
                                                        e1.printStackTrace()
                                                    }
                                                }
                                            }
                                        }

                                        override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                                            super.onSuccessError(resultCode, errorMessage)
                                            try {
                                                commitLiveTaskSuccessError(resultCode, errorMessage)
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }

                                        override fun onFailure(errorCode: Int, msg: String?) {
                                            super.onFailure(errorCode, msg)
                                            try {
                                                mCommitDialog?.dismiss()
                                                ToastUtil.showToast(applicationContext, getString(R.string.handover_submit_fail))
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }
                                    }
                                )
                            }
                            // upload failed
                            4 -> CommonUtils.showToast(
                                this@CruiseCommitActivity, getString(R.string.handover_submit_fail)
                            )
                        }
                    }
                }).start()
    }

    /**
     * Rebuilds commitDescRv from the edited summary cache when it is non-empty, and from
     * defaultSummary otherwise. If defaultSummary is null or does not parse as a list, the views
     * already shown are left in place. If the cache is set but does not parse, the views are
     * removed and nothing is added.
     */
    private fun setSummaryTxt() {
        defaultSummary?.let {
            val templateList: MutableList<CommitSummaryResult>? = GsonUtils.fromJson(
                it,
                object : TypeToken<MutableList<CommitSummaryResult>>() {}.type
            )
            if (templateList != null) {
                // Clearing first keeps repeated calls from stacking duplicate summary rows.
                binding.commitDescRv.removeAllViews()
                // 摘要有修改
                if (!TextUtils.isEmpty(summaryMessageCache)) {
                    val cacheList: MutableList<CommitSummaryResult>? =
                        GsonUtils.fromJson(
                            summaryMessageCache,
                            object : TypeToken<MutableList<CommitSummaryResult>>() {}.type
                        )
                    // Each row opens the unqualified dialog for its own summary when tapped.
                    cacheList?.forEach { e ->
                        val summaryView = CommitSummaryView(this, e, null) { summary ->
                            showUnqualifiedDialog(summary)
                        }
                        binding.commitDescRv.addView(
                            summaryView,
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        )
                    }
                } else {
                    templateList.forEach { e ->
                        val summaryView = CommitSummaryView(this, e, null) { summary ->
                            showUnqualifiedDialog(summary)
                        }
                        binding.commitDescRv.addView(
                            summaryView,
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        )
                    }
                }

            }
        }
    }

    /**
     * This must be assigned before getEvaluationDescription succeeds with descriptions. Otherwise
     * the call at the end of that success path throws UninitializedPropertyAccessException.
     */
    private lateinit var unqualifiedDialog: BottomUnqualifiedDialog

    var unqualifiedList: MutableList<CruiseSummaryQnqualifiedBean> = mutableListOf()

    /**
     * 获取评语模板描述
     *
     */
    internal fun getEvaluationDescription() {
        val params = OkHttpRequestParams(this)
        // Descriptions are fetched per live task, so mTaskId should be set before this call.
        params.addBodyParameter("liveTaskId", mTaskId)
        OkHttpRequest.get(
            "shopweb-check/live-check-task-model/getEvaluationDescription",
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        if (!JSONObject(data).optBoolean("isError")) {
                            val dataStr = JSONObject(data).optString("data")
                            // The server list replaces the current one outright rather than being
                            // merged into it.
                            unqualifiedList = JSON.parseArray(
                                dataStr,
                                CruiseSummaryQnqualifiedBean::class.java
                            )
                            // With no descriptions, the shop summaries are loaded instead and the
                            // dialog is not filled.
                            if (!isHasDescriptions()) {
                                getCurrentShopSummary()
                                getAllShopSummary()
                                return
                            }
                            unqualifiedDialog.setEvaluationDescription(unqualifiedList)
                        } else {
                            ToastUtil.showToast(this@CruiseCommitActivity, getString(R.string.service_error))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        ToastUtil.showToast(this@CruiseCommitActivity, getString(R.string.service_error))
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    // The failure message from the request layer is shown as it is, with no
                    // fallback text.
                    ToastUtil.showToast(this@CruiseCommitActivity, msg)
                }
            })
    }

    /**
     * 复制到粘贴板
     */
    private fun copyToClipBoard(summaryContent: StringBuilder) {
        // An empty builder leaves the clipboard as it was.
        if (summaryContent.isEmpty()) {
            return
        }

        // Gets a handle to the clipboard service.
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager

        // Creates a new text clip to put on the clipboard
        val clip = ClipData.newPlainText("simple text", summaryContent)

        // Set the clipboard's primary clip.
        clipboard.setPrimaryClip(clip)

    }

}
