package com.teldatro.lib_patrol_shop.activity

import android.app.AlertDialog
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.lib_patrol_shop.R
import com.teldatro.model.cruise.CruiseCheckConfigBean
import com.teldatro.model.cruise.CruiseCommitResult
import com.teldatro.model.cruise.CruiseFormBean
import com.teldatro.model.cruise.DepClosure
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.ungroup.DefLocation
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MaterialLoadingDialog
import com.socks.library.KLog
import java.io.File
import kotlin.math.roundToInt
import org.json.JSONObject

/**
 * Submits a patrol result by one of three paths: a direct self-check submit, a direct submit when
 * there are no files, or an upload of files to OSS followed by the submit.
 */
class CruiseCommitNewActivity : ToolbarActivity() {

    // 映射的标签填写信息
    private var cruiseFormList = mutableListOf<CruiseFormBean>()

    // 标准制定更改ID
    private var planDetailId = -1

    // 任务ID
    private var checkTaskId = -1

    // 模板ID
    private var inspectionTemplateId = -1

    // 评分集合
    private var cruiseCheckConfigList: MutableList<CruiseCheckConfigBean> = mutableListOf()

    // 底部音频的url
    private var audioOutUrl: String? = null

    // 外勤清单开始时间
    var mStartTime: String? = null

    // 外勤清单结束时间
    var mEndTime: String? = null

    //定位上报数据
    var aMapLocation: DefLocation? = null

    // 市场封闭是否显示
    private var isDepClosureShow = true

    /**
     * Sent as JSON only while isDepClosureShow is true.
     */
    private var deptClosure: DepClosure? = null

    // 同行人照片上传完成的url
    var companionPicUrl = ""

    // 主管照片上传完成的url
    var inspectorPicUrl = ""

    // 店长照片上传完成的url
    var managerPicUrl = ""

    // 巡检签出照片上传完成的路径
    private var signOutPicUrl: String? = null

    // 同行人ID
    var selectedId = ""

    // 门店信息
    private var mShopListObj: ShopListObj? = null

    // 进店审批的人
    var onSiteUserId: Int? = -1

    // 同行人ID(点检)
    var followSelectedId = ""

    // 巡检类型
    var checkType = 0

    /**
     * Local audio file. When set, it is uploaded as type 5 before submitting.
     */
    var audioPath: String? = null

    // 巡店任务ID
    var mTaskId: String? = null

    private var summaryMessage: String? = null

    private var approveState = false

    private var unApproveState = false

    private var message: String? = null

    private var dialog: AlertDialog.Builder? = null

    /**
     * Dismissed on the failure paths of every submit callback.
     */
    var mCommitDialog: MaterialLoadingDialog? = null


    /**
     * 上传图片、签名和音频后调用对应的提交接口
     *
     * @param path 签出照片路径
     */
    private fun uploadOssImage(path: String?, isInRange: Int, uuid: String) {
        // isInRange and uuid are forwarded unchanged to every submit call.
        KLog.i("CruiseCommitNewActivity", "uploadOssImage(path: $path?, mFileList: MutableList<File>, isInRange: $isInRange, uuid: $uuid)")
        // 一键巡检经纬度的获取
        val mShopGPS = LatLng(java.lang.Double.valueOf(mShopListObj?.latitude ?: "0"), java.lang.Double.valueOf(mShopListObj?.longitude ?: "0"))

        var distance = 0
        val mLocationGDLatLng = LatLng(aMapLocation?.latitude ?: 0.0, aMapLocation?.longitude ?: 0.0)
        // The distance is in metres, rounded to a whole number, for example 12.6 becomes 13. With
        // no location or no shop coordinates, one end falls back to latitude 0 and longitude 0, so
        // the distance sent is measured from that point.
        distance = AMapUtils.calculateLineDistance(mLocationGDLatLng, mShopGPS).roundToInt()

        // The closure data is serialized only while that section is shown. Otherwise null is sent,
        // even if deptClosure holds a value.
        val depClosureStr = if (isDepClosureShow) JsonUtil.objectToJson(deptClosure) else null
        // 自检任务直接提交
        if (checkType == 2) {
            // Self-check tasks go to commitIntrospectionTask with no upload step. path, audioPath
            // and tempSignList are ignored, and only the URLs already stored are sent.
            CruiseShopApi.getInstance().commitIntrospectionTask(
                    CruiseShopParamsSet.commitLiveFollowTask(this, this, mTaskId, managerPicUrl, inspectorPicUrl, companionPicUrl, isInRange, planDetailId, summaryMessage, selectedId, checkTaskId, followSelectedId,
                            inspectionTemplateId, uuid, signOutPicUrl, onSiteUserId, approveState, unApproveState, message,
                            aMapLocation?.address, aMapLocation?.latitude, aMapLocation?.longitude,
                            distance.toDouble(), cruiseCheckConfigList, audioOutUrl, cruiseFormList, mStartTime, mEndTime, depClosureStr, getRewardString()), object : StringHttpRequestCallback() {

                public override fun onSuccess(result: String) {
                    super.onSuccess(result)
                    var data: String
                    KLog.i("CruiseCommitNewActivity", "onSuccess()~~~~~$String")
                    if (!StringUtils.isBlank(result)) {
                        try {
                            val jsonObject = JSONObject(result)
                            if (!jsonObject.optBoolean("isError")) {
                                data = JSONObject(result).optString("data")
                                if (!StringUtils.isBlank(data)) {
                                    val commit = JSON.parseObject(data, CruiseCommitResult::class.java)
                                    // The result is handled before local data is cleared. If
                                    // parseObject throws, the catch below runs and clearDbAndSign
                                    // is skipped, so local data is kept.
                                    handlerLiveTaskResult(commit)
                                    clearDbAndSign()
                                }
                            } else {
                                data = JSONObject(result).optString("data")
                                val code = jsonObject.optString("code")
                                if (StringUtils.isBlank(data)) {
                                    // For code 90991 the code is passed as the second argument.
                                    // For other codes the blank data is passed instead. The
                                    // message comes first here, while onSuccessError passes code
                                    // first.
                                    if (code == "90991") {
                                        commitLiveTaskSuccessError(jsonObject.optString("message"), code)
                                    } else {
                                        commitLiveTaskSuccessError(jsonObject.optString("message"),
                                                jsonObject.optString("data"))
                                    }
                                    return
                                }
                                // A non-blank data field on an error response is read as a
                                // duration object. getJSONObject throws if data is not an object,
                                // and that leads to the failure toast in the catch. Missing fields
                                // read as 0.
                                val currentDuration = jsonObject.getJSONObject("data").optInt("currentDuration")
                                val requiredDuration = jsonObject.getJSONObject("data").optInt("requiredDuration")
                                // The dialog appears only when the time falls short, for example
                                // current 20 and required 30. Otherwise an error response with
                                // durations shows nothing.
                                if (currentDuration < requiredDuration) {
                                    showTimeErrorDialog(currentDuration, requiredDuration)
                                }
                            }
                        } catch (e: Exception) {
                            // Any parsing failure ends like a network failure: the loading dialog
                            // is dismissed and the generic submit-failure toast is shown.
                            e.printStackTrace()
                            // Errors from dismissing or toasting are caught so the callback never
                            // throws back into the HTTP layer.
                            try {
                                if (mCommitDialog != null) {
                                    mCommitDialog!!.dismiss()
                                }
                                ToastUtil.showToast(applicationContext,
                                        getString(R.string.handover_submit_fail))
                            } catch (e1: Exception) {
                                e1.printStackTrace()
                            }

                        }

                    }
                }

                public override fun onSuccessError(code: String, message: String) {
                    super.onSuccessError(code, message)
                    try {
                        commitLiveTaskSuccessError(code, message)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                public override fun onFailure(e: Int, reason: String) {
                    super.onFailure(e, reason)
                    try {
                        // The loading dialog may never have been created, so it is dismissed only
                        // when present.
                        if (mCommitDialog != null) {
                            mCommitDialog!!.dismiss()
                        }
                        ToastUtil.showToast(applicationContext,
                                getString(R.string.handover_submit_fail))
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                    }

                }
            })

        } else {

            // With no photo, no audio and no signatures there is nothing to upload, so the stored
            // URLs are submitted at once. The return below keeps the OSS upload from also running.
            if (TextUtils.isEmpty(path) && TextUtils.isEmpty(audioPath) && tempSignList.isEmpty()) {
                CruiseShopApi.getInstance().commitLiveTask(
                        CruiseShopParamsSet.commitLiveFollowTask(this, this, mTaskId, managerPicUrl, inspectorPicUrl, companionPicUrl, isInRange, planDetailId, summaryMessage, selectedId, checkTaskId, followSelectedId,
                                inspectionTemplateId, uuid, signOutPicUrl, onSiteUserId, approveState, unApproveState, message,
                                aMapLocation?.address, aMapLocation?.latitude, aMapLocation?.longitude,
                                distance.toDouble(), cruiseCheckConfigList, audioOutUrl, cruiseFormList, mStartTime, mEndTime,
                                depClosureStr, getRewardString()), object : StringHttpRequestCallback() {

                    // Response handling here is the same as in the self-check branch.
                    public override fun onSuccess(result: String) {
                        super.onSuccess(result)
                        var data: String
                        KLog.i("CruiseCommitNewActivity", "onSuccess()~~~~~$String")
                        if (!StringUtils.isBlank(result)) {
                            try {
                                val jsonObject = JSONObject(result)
                                if (!jsonObject.optBoolean("isError")) {
                                    data = JSONObject(result).optString("data")
                                    if (!StringUtils.isBlank(data)) {
                                        val commit = JSON.parseObject(data, CruiseCommitResult::class.java)
                                        handlerLiveTaskResult(commit)
                                        clearDbAndSign()
                                    }
                                } else {
                                    data = JSONObject(result).optString("data")
                                    val code = jsonObject.optString("code")
                                    if (StringUtils.isBlank(data)) {
                                        if (code == "90991") {
                                            commitLiveTaskSuccessError(jsonObject.optString("message"), code)
                                        } else {
                                            commitLiveTaskSuccessError(jsonObject.optString("message"),
                                                    jsonObject.optString("data"))
                                        }
                                        return
                                    }
                                    val currentDuration = jsonObject.getJSONObject("data").optInt("currentDuration")
                                    val requiredDuration = jsonObject.getJSONObject("data").optInt("requiredDuration")
                                    if (currentDuration < requiredDuration) {
                                        showTimeErrorDialog(currentDuration, requiredDuration)
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                try {
                                    if (mCommitDialog != null) {
                                        mCommitDialog!!.dismiss()
                                    }
                                    ToastUtil.showToast(applicationContext,
                                            getString(R.string.handover_submit_fail))
                                } catch (e1: Exception) {
                                    e1.printStackTrace()
                                }

                            }

                        }
                    }

                    public override fun onSuccessError(code: String, message: String) {
                        super.onSuccessError(code, message)
                        try {
                            commitLiveTaskSuccessError(code, message)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    public override fun onFailure(e: Int, reason: String) {
                        super.onFailure(e, reason)
                        try {
                            if (mCommitDialog != null) {
                                mCommitDialog!!.dismiss()
                            }
                            ToastUtil.showToast(applicationContext,
                                    getString(R.string.handover_submit_fail))
                        } catch (e1: Exception) {
                            e1.printStackTrace()
                        }

                    }
                })
                return
            }

            // Photos, signatures and audio are uploaded together in one batch. Each entry carries
            // type and extra so its URL can be routed back afterwards.
            val picList = ArrayList<OssFileModel>()
            //如果上传图片不为空
            if (!TextUtils.isEmpty(path)) {
                val readyFile = File(path)
                // Missing or zero-length files are left out without any message, so the matching
                // URL field keeps its earlier value.
                if (readyFile.exists() && readyFile.length() > 0) {
                    val file = OssFileModel()
                    file.url = path
                    file.original = false
                    file.type = 0
                    // The extra tag is how uploaded URLs find their field after upload: "0" is the
                    // sign-out photo and "1" to "3" are the signatures, matched by the when block
                    // in the success event.
                    file.extra = "0"
                    picList.add(file)
                }
            }

            //如果有签名
            if (tempSignList.isNotEmpty()) {
                for (temp in tempSignList) {
                    val mFile = File(temp.path)
                    if (mFile.exists() && mFile.length() > 0) {
                        val file = OssFileModel()
                        file.url = temp.path
                        file.original = false
                        file.type = 0
                        // Signature type 0, 1 and 2 map to extra "1", "2" and "3", which become
                        // managerPicUrl, inspectorPicUrl and companionPicUrl. Any other type
                        // leaves extra unset, so its uploaded URL matches no branch and is not
                        // submitted.
                        when(temp.type){
                            0 -> file.extra = "1"
                            1 -> file.extra = "2"
                            2 -> file.extra = "3"
                        }
                        picList.add(file)
                    }
                }
            }

            //如果有音频
            if (!TextUtils.isEmpty(audioPath)) {
                val readyFile = File(audioPath)
                if (readyFile.exists() && readyFile.length() > 0) {
                    val file = OssFileModel()
                    file.url = audioPath
                    file.original = true
                    // Type 5 marks the audio file. After upload its URL goes to audioOutUrl rather
                    // than to one of the picture fields.
                    file.type = 5
                    picList.add(file)
                }

            }

            KLog.i("CruiseCommitNewActivity", "start OSSManager invoked! picList size:" + picList.size + "~")
            // Files are uploaded under the "inspection" business code, with image and video
            // compression turned on.
            OssManager
                    .with(this)
                    .setPicList(picList)
                    .setBusinessCode("inspection")
                    .setCompressImage(true)
                    .setCompressVideo(true)
                    .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {

                        override fun onEvent(event: OssManagerEvent) {
                            KLog.i("CruiseCommitNewActivity", "oss invoked success onEvent type:" + event.type + "~")
                            RxBus.getDefault().clear()
                            when (event.type) {
                                // 上传成功
                                3 -> {
                                    // A success event with a null picList throws here.
                                    val ossList = event.picList!!
                                    for (mModel in ossList) {
                                        if (mModel.type == 0) {
                                            when (mModel.extra) {
                                                "0" -> signOutPicUrl = mModel.url
                                                "1" -> managerPicUrl = mModel.url
                                                "2" -> inspectorPicUrl = mModel.url
                                                "3" -> companionPicUrl = companionPicUrl + mModel.url + ","
                                            }
                                        } else if (mModel.type == 5) {
                                            audioOutUrl = mModel.url
                                        }
                                    }

                                    // The commit runs only after upload event 3, so every URL
                                    // field above is filled before the parameters are built. On
                                    // event 4 nothing is submitted.
                                    CruiseShopApi.getInstance().commitLiveTask(
                                            CruiseShopParamsSet.commitLiveFollowTask(
                                                    this@CruiseCommitNewActivity,
                                                    this@CruiseCommitNewActivity,
                                                    mTaskId,
                                                    managerPicUrl,
                                                    inspectorPicUrl,
                                                    companionPicUrl,
                                                    isInRange,
                                                    planDetailId,
                                                    summaryMessage,
                                                    selectedId,
                                                    checkTaskId,
                                                    followSelectedId,
                                                    inspectionTemplateId,
                                                    uuid,
                                                    signOutPicUrl,
                                                    onSiteUserId,
                                                    approveState,
                                                    unApproveState,
                                                    message,
                                                    aMapLocation?.address,
                                                    aMapLocation?.latitude,
                                                    aMapLocation?.longitude,
                                                    distance.toDouble(), cruiseCheckConfigList,
                                                    audioOutUrl,
                                                    cruiseFormList,
                                                    mStartTime,
                                                    mEndTime,
                                                    depClosureStr, getRewardString()
                                            ), object : StringHttpRequestCallback() {

                                        // Response handling here is the same as in the self-check
                                        // branch. Keep all three callbacks in step when one
                                        // changes.
                                        public override fun onSuccess(result: String) {
                                            super.onSuccess(result)
                                            var data: String
                                            KLog.i("CruiseCommitNewActivity", "onSuccess()~~~~~$String")
                                            if (!StringUtils.isBlank(result)) {
                                                try {
                                                    val jsonObject = JSONObject(result)
                                                    if (!jsonObject.optBoolean("isError")) {
                                                        data = JSONObject(result).optString("data")
                                                        if (!StringUtils.isBlank(data)) {
                                                            val commit = JSON.parseObject(data, CruiseCommitResult::class.java)
                                                            handlerLiveTaskResult(commit)
                                                            clearDbAndSign()
                                                        }
                                                    } else {
                                                        data = JSONObject(result).optString("data")
                                                        val code = jsonObject.optString("code")
                                                        if (StringUtils.isBlank(data)) {
                                                            if (code == "90991") {
                                                                commitLiveTaskSuccessError(jsonObject.optString("message"), code)
                                                            } else {
                                                                commitLiveTaskSuccessError(jsonObject.optString("message"),
                                                                        jsonObject.optString("data"))
                                                            }
                                                            return
                                                        }
                                                        val currentDuration = jsonObject.getJSONObject("data").optInt("currentDuration")
                                                        val requiredDuration = jsonObject.getJSONObject("data").optInt("requiredDuration")
                                                        if (currentDuration < requiredDuration) {
                                                            showTimeErrorDialog(currentDuration, requiredDuration)
                                                        }
                                                    }
                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                    try {
                                                        if (mCommitDialog != null) {
                                                            mCommitDialog!!.dismiss()
                                                        }
                                                        ToastUtil.showToast(applicationContext,
                                                                getString(R.string.handover_submit_fail))
                                                    } catch (e1: Exception) {
                                                        e1.printStackTrace()
                                                    }

                                                }

                                            }
                                        }

                                        public override fun onSuccessError(code: String, message: String) {
                                            super.onSuccessError(code, message)
                                            try {
                                                commitLiveTaskSuccessError(code, message)
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }

                                        }

                                        public override fun onFailure(e: Int, reason: String) {
                                            super.onFailure(e, reason)
                                            try {
                                                if (mCommitDialog != null) {
                                                    mCommitDialog!!.dismiss()
                                                }
                                                ToastUtil.showToast(applicationContext,
                                                        getString(R.string.handover_submit_fail))
                                            } catch (e1: Exception) {
                                                e1.printStackTrace()
                                            }

                                        }
                                    })
                                }
                                // 上传失败
                                4 -> {
                                    CommonUtils.showToast(this@CruiseCommitNewActivity, getString(R.string.handover_submit_fail))
                                }
                            }
                        }
                    })
                    .start()
        }
    }


}
