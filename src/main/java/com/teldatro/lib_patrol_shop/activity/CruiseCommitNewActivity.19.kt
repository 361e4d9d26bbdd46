package com.teldatro.lib_patrol_shop.activity

import android.app.AlertDialog
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.api.data.DataManager
import com.teldatro.dblib.DbService
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseCommitNewBinding
import com.teldatro.lib_patrol_shop.dialog.CruiseSuccessDialog
import com.teldatro.lib_statistic.utils.SPUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.cruise.CruiseLiveTaskResult
import com.teldatro.model.cruise.CruiseScoreTrendBean
import com.teldatro.model.ungroup.DefLocation
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.FileUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import java.io.Serializable
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.internal.sse.RealEventSource
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import org.json.JSONException
import org.json.JSONObject

class CruiseCommitNewActivity : ToolbarActivity() {
    private var aMapLocation: DefLocation? = null
    private var realEventSource: RealEventSource? = null
    private var isAbleSubmit: Boolean = false
    private var resultDialog: CruiseSuccessDialog? = null
    private var dialog: AlertDialog.Builder? = null
    private var latitude = 0.0
    private var longitude = 0.0
    private var mShopListObj: ShopListObj? = null
    private var shopId: String? = null
    var mTaskId: String? = null
    private var mDeviceList: MutableList<Device> = ArrayList()
    var checkType = 0
    lateinit var binding: ActivityCruiseCommitNewBinding
    var managerPicUrl: String? = ""
    var inspectorPicUrl: String? = ""
    var companionPicUrl: String? = ""

    private fun getRecommendShop() {
        val obj = com.alibaba.fastjson.JSONObject()
        // Falls back to the stored coordinates (0.0 until set) when no location fix is available.
        obj["latitude"] = aMapLocation?.latitude ?: latitude
        obj["longitude"] = aMapLocation?.longitude ?: longitude
        obj["pageNumber"] = 1
        // Asks for the first page of three, so the dialog shows at most three nearby shops.
        obj["pageSize"] = 3
        obj["sortType"] = 0
        CruiseShopApi.getInstance().getRecommendShopList(obj, object : StringHttpRequestCallback() {
            override fun onSuccess(responseString: String?) {
                super.onSuccess(responseString)
                try {
                    val notError = !JSONObject(responseString).optBoolean("isError")
                    if (notError) {
                        val data = JSONObject(responseString).optString("data")
                        // The outer "data" is itself a JSON string whose own "data" field holds
                        // the shop array.
                        val favorShopList: MutableList<FavorShop> = JSON.parseArray(
                            JSONObject(data).optString("data"),
                            FavorShop::class.java
                        )
                        // If the result dialog does not exist yet, the list is dropped.
                        resultDialog?.setNearShop(favorShopList)
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    fun getCruiseLiveTaskDetail(taskID: Int) {
        CruiseShopApi.getInstance().getCruiseLiveTaskDetail(
            CruiseShopParamsSet.getCruiseLiveTaskDetail(taskID),
            object : OnResponseCallback<CruiseLiveTaskResult>() {
                override fun onSuccess(cruiseLiveTaskResult: CruiseLiveTaskResult?) {
                    super.onSuccess(cruiseLiveTaskResult)
                    if (cruiseLiveTaskResult == null) {
                        ToastUtil.showToast(
                            mContext,
                            mContext.getString(R.string.cruise_task_get_info_failed)
                        )
                        return
                    }
                    // Cleared so this list is not carried into the Bundle when the result is
                    // passed on as Serializable.
                    cruiseLiveTaskResult.parentViewShopBoList = null

                    // Without a shopId there is no navigation and no message.
                    shopId?.let {
                        startCruiseShopActivity(
                            it,
                            true,
                            cruiseLiveTaskResult
                        )
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            })
    }

    fun getCheckTime(taskId: String) {
        CruiseShopApi.getInstance().getCheckTime(
            CruiseShopParamsSet.getSumbitCheckTime(this, taskId),
            object : OnResponseCallback<String>() {
                override fun onSuccess(s: String) {
                    super.onSuccess(s)
                    val jSONObject = JSONObject(s)
                    if (!jSONObject.optBoolean("isError")) {
                        val data = jSONObject.optString("data")
                        mStartTime = JSONObject(data).optString("startTime")
                        mEndTime = JSONObject(data).optString("endTime")
                        binding.btvStartTime.text = mStartTime
                        binding.btvEndTime.text = mEndTime
                    }
                }
            })
    }

    private fun getTaskSummary(taskId: String?) {
        KLog.d("CruiseCommitNewActivity", "getTaskSummary ~RealEventSource ~onConnect")
        // The summary stream is only requested when the company config enables it.
        if (!CruiseConfigUtils.getCheckSummary(this)) return
        val url = (DataManager.getInstance()?.baseUrl
                + "sis/llm/completion/inspTaskSummary")
        val params = com.alibaba.fastjson.JSONObject()
        // A null taskId sends a null value; a non-numeric one throws NumberFormatException before
        // any request is made.
        params["taskId"] = taskId?.toInt()
        val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
        val body = params.toString().toRequestBody(JSON)
        val mRequest = Request.Builder()
            .addHeader("Content-Type", "application/json; charset=utf-8")
            .addHeader("Ovo-Authorization", LoginUtils.getCachedUserToken())
            .url(url)
            .post(body)
            .build()
        // Both timeouts are one day so a slow summary stream is not cut off while the model is
        // still sending events; the client is built for this one request only.
        val mOkHttpClient = OkHttpClient.Builder()
            .connectTimeout(1, TimeUnit.DAYS)
            .readTimeout(1, TimeUnit.DAYS)
            .build()
        // Listener callbacks arrive off the main thread, so the summary UI updates are posted to
        // Main through lifecycleScope, which also drops them once the activity is destroyed.
        realEventSource = RealEventSource(
            mRequest,
            object : EventSourceListener() {
                override fun onOpen(eventSource: EventSource, response: Response) {
                    super.onOpen(eventSource, response)
                    // Approximates the text's pixel width as text size times character count, e.g.
                    // 14px * 10 chars = 140px, so the gradient spans roughly the visible label.
                    val width = binding.tvAiSummary.textSize * (binding.tvAiSummary.text.length)
                    val mLinearGradient = LinearGradient(
                        0F, 0F, width, 0F,
                        intArrayOf(
                            ContextCompat.getColor(this@CruiseCommitNewActivity, R.color.color_FFFF8200),
                            ContextCompat.getColor(this@CruiseCommitNewActivity, R.color.color_FFFF4AA9),
                            ContextCompat.getColor(this@CruiseCommitNewActivity, R.color.color_FF9994FF),
                        ),
                        null,
                        Shader.TileMode.CLAMP
                    )
                    binding.tvAiSummary.paint.shader = mLinearGradient
                    lifecycleScope.launch(Dispatchers.Main) {
                        onSummaryOpened(this@CruiseCommitNewActivity)
                    }
                    KLog.d("CruiseCommitNewActivity", "RealEventSource , onOpen")
                }

                override fun onEvent(
                    eventSource: EventSource,
                    id: String?,
                    type: String?,
                    data: String
                ) {
                    super.onEvent(eventSource, id, type, data)
                    KLog.d("CruiseCommitNewActivity", "RealEventSource , onEvent;;;;type=$type;;;data=$data")
                    try {
                        // Each event's data is a JSON object carrying the chunk text in "content"
                        // and its "id"; a payload that fails to parse is logged and skipped.
                        val content = JSONObject(data).optString("content")
                        val eventId = JSONObject(data).optString("id")
                        lifecycleScope.launch(Dispatchers.Main) {
                            onSummaryEvent(this@CruiseCommitNewActivity, eventId, content)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onClosed(eventSource: EventSource) {
                    super.onClosed(eventSource)
                    // Only a normal close enables submitting; onFailure leaves isAbleSubmit
                    // unchanged.
                    isAbleSubmit = true
                    lifecycleScope.launch(Dispatchers.Main) {
                        onSummaryClosed(this@CruiseCommitNewActivity)
                    }
                    KLog.d("CruiseCommitNewActivity", "RealEventSource , onClosed")
                }

                override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                    super.onFailure(eventSource, t, response)
                    KLog.d("CruiseCommitNewActivity", "RealEventSource , onFailure")
                }

            })
        realEventSource?.connect(mOkHttpClient)
    }


    /**
     * Picks the target screen from checkType, whether this is a history view, and company config;
     * history views never go to the photo-sign screen.
     */
    fun startCruiseShopActivity(deptId: String, isHistory: Boolean, result: CruiseLiveTaskResult?) {
        val bundle = Bundle()
        bundle.putString("INTENT_SHOP_ID", deptId)
        bundle.putBoolean("boolean", isHistory)
        val routeUrl: String
        mShopListObj?.let {
            bundle.putSerializable("shop_list", it)
        }
        if (isHistory && result != null) {
            bundle.putString("id", result.taskId)
            bundle.putSerializable("data", result)
        }
        when (checkType) {
            0 -> {
                routeUrl = if (!isHistory) {
                    if (CompanyConfigUtils.getPhotoSign(mContext)) "/lib_patrol_shop/CruiseShopTakePhotoActivity"
                    else if (CompanyConfigUtils.isNewCruiseUI(this)) "/lib_patrol_shop/CruiseShopChangeActivity" else "/lib_patrol_shop/CruiseShopUnionActivity"
                } else {
                    if (CompanyConfigUtils.isNewCruiseUI(this)) "/lib_patrol_shop/CruiseShopChangeActivity" else "/lib_patrol_shop/CruiseShopUnionActivity"
                }
            }
            // Video patrol: needs the shop's device list
            1 -> {
                // mDeviceList is filled by getDeviceListForYCXD; until it has devices, video
                // patrol shows a toast and does not navigate.
                if (ListUtils.isEmpty(mDeviceList)) {
                    CommonUtils.showToast(mContext, mContext.resources.getString(R.string.no_device_info))
                    return
                }
                bundle.putSerializable("list", mDeviceList as Serializable)
                routeUrl = if (CompanyConfigUtils.isNewCruiseUI(this)) "/lib_patrol_shop/CruiseRemoteChangeActivity" else "/lib_patrol_shop/CruiseVideoChangeActivity"
            }
            else -> {
                routeUrl = if (!isHistory) {
                    if (CompanyConfigUtils.getPhotoSign(mContext)) "/lib_patrol_shop/CruiseShopTakePhotoActivity"
                    else if (CompanyConfigUtils.isNewCruiseUI(this)) "/lib_patrol_shop/CruiseShopChangeActivity" else "/lib_patrol_shop/CruiseShopUnionActivity"
                } else {
                    if (CompanyConfigUtils.isNewCruiseUI(this)) "/lib_patrol_shop/CruiseShopChangeActivity" else "/lib_patrol_shop/CruiseShopUnionActivity"
                }
            }
        }
        OvoRouter.build(routeUrl).with(bundle).navigation()
    }

    private fun getDeviceListForYCXD() {
        CruiseShopApi.getInstance().getDeviceList(
            CruiseShopParamsSet.getDeviceList(shopId!!.toInt()),
            object : OnResponseCallback<MutableList<Device>>() {
                override fun onSuccess(list: MutableList<Device>?) {
                    super.onSuccess(list)
                    // An empty or null result keeps the previous mDeviceList.
                    if (ListUtils.isEmpty(list)) {
                        ToastUtil.showToast(mContext, mContext.getString(R.string.no_device_info))
                        return
                    }
                    mDeviceList = list!!
                }
            })
    }

    /**
     * Keeps only entries with a non-empty deptScore, in their original order; null input gives an
     * empty list.
     */
    fun filterScoreTrend(cruiseScoreTrendList: List<CruiseScoreTrendBean>?): List<CruiseScoreTrendBean> {
        val shopScoreTrendList: MutableList<CruiseScoreTrendBean> = ArrayList()
        if (cruiseScoreTrendList != null) {
            for (item in cruiseScoreTrendList) {
                if (!TextUtils.isEmpty(item.deptScore)) {
                    shopScoreTrendList.add(item)
                }
            }
        }
        return shopScoreTrendList
    }

    fun clearDbAndSign() {
        // Runs on the IO dispatcher because it touches the database and the file system.
        lifecycleScope.launch(Dispatchers.IO) {
            // 清空对应数据库数据
            DbService.getInstance(this@CruiseCommitNewActivity).deleteCruiseSubmitByTaskId(mTaskId.toString())
            managerPicUrl?.let { FileUtils.deleteFile(it) }
            inspectorPicUrl?.let { FileUtils.deleteFile(it) }
            companionPicUrl?.let {
                // companionPicUrl may hold several file paths separated by commas; each one is
                // deleted.
                val companionSplit = it.split(",")
                for (item in companionSplit) FileUtils.deleteFile(item)
            }
            // Resets the cached detail items to an empty JSON array rather than removing the key.
            SPUtils.getInstance(applicationContext).put("cruise_detail_items", "[]")
        }
    }

}
