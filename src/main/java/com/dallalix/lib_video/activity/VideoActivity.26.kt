package com.dallalix.lib_video.activity

import android.app.Activity
import android.view.View
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.ActivityVideoBinding
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.lib_video.event.ConfigSuccessEvent
import com.dallalix.lib_video.event.DeleteConfigEvent
import com.dallalix.lib_video.event.TembConfigEvent
import com.dallalix.lib_video.fragment.AiTaskFragment
import com.dallalix.lib_video.fragment.VideoDownloadFragment
import com.dallalix.lib_video.fragment.VideoPictureFragment
import com.dallalix.lib_video.widget.NewDragPointView
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.data.DataManager
import com.teldatro.api.video.VideoApi
import com.teldatro.api.video.VideoParamsSet
import com.teldatro.model.ai.event.AiTaskAlgo
import com.teldatro.model.ai.event.AlgoCofig
import com.teldatro.model.ai.event.DeleteConfig
import com.teldatro.model.ai.event.PassengerFlowBoard
import com.teldatro.model.ungroup.Device
import com.teldatro.model.video.DeviceBindInfo
import com.teldatro.model.video.WifiInfoBean
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CommonPopupWindow
import java.text.NumberFormat
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class VideoActivity : ToolbarActivity(), CommonPopupWindow.ViewInterface {

    var binding: ActivityVideoBinding? = null
    var mAiTaskFragment: AiTaskFragment? = null
    var mDeviceData: Device? = null
    private var mVideoDownloadFragment: VideoDownloadFragment? = null
    private var timer: Timer? = null
    private var algoCofig: AlgoCofig? = null
    private var wifiInfoJob: Job? = null
    private var mVideoPictureFragment: VideoPictureFragment? = null

    //配置模型集合里面是否有客流模型
    var isPassengerFlow = false
    private var hasConfigAlgo: List<AiTaskAlgo>? = null

    /**
     * Timers and tick counts are keyed by algoCode so several algorithms can be polled at the same
     * time without sharing a counter.
     */
    private val activationTimers: MutableMap<String, Timer> = HashMap()
    private val activationTimerCounts: MutableMap<String, Int> = HashMap()

    fun getPassengerFlow(
        mac: String?,
        nvrMac: String?,
        startTime: String,
        endTime: String?
    ) {
        VideoApi.getInstance().getDevicePassengerFlow(
            VideoParamsSet.getDevicePassengerFlow(
                this,
                mac,
                nvrMac,
                startTime,
                endTime
            ), object : OnResponseCallback<PassengerFlowBoard?>() {
                override fun onSuccess(bean: PassengerFlowBoard) {
                    super.onSuccess(bean)
                    // The passenger panel stays hidden while the AI task or download fragment is
                    // showing. Otherwise it follows isPassengerFlow.
                    binding?.cslPassenger?.visibility =
                        if (mAiTaskFragment?.isVisible == true || mVideoDownloadFragment?.isVisible == true) View.GONE else if (isPassengerFlow) View.VISIBLE else View.GONE
                    // Counts of 1000 or more are grouped with the US locale, so 12345 shows as
                    // "12,345" whatever the device locale is. Smaller counts are shown as plain
                    // digits.
                    binding?.tvEnterStoreNum?.text =
                        (if (bean.inCount >= 1000) NumberFormat.getNumberInstance(Locale.US)
                            .format(bean.inCount) else bean.inCount.toString())
                    binding?.tvPassThroughStoreNum?.text =
                        (if (bean.passCount >= 1000) NumberFormat.getNumberInstance(Locale.US)
                            .format(bean.passCount) else bean.passCount.toString())
                    mVideoPictureFragment?.showPassFlowData(bean.inCount)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            })
    }

    fun userInfoCollect(
        httpCycleContext: HttpCycleContext?,
        content: String,
        groupName: String?,
        name: String?,
        phone: String?,
        type: Int
    ) {
        VideoApi.getInstance().userInfoCollect(
            VideoParamsSet.userInfoCollect(
                httpCycleContext,
                content,
                groupName,
                name,
                phone,
                type
            ), object : OnResponseCallback<String?>() {
                override fun onSuccess(s: String) {
                    super.onSuccess(s)
                    ToastUtil.showToast(
                        this@VideoActivity,
                        getString(R.string.request_submit_success)
                    )
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            })
    }

    fun getDeviceWifiInfo(
        httpCycleContext: HttpCycleContext?, deviceId: String?
    ) {
        VideoApi.getInstance().getDeviceWifiInfo(
            VideoParamsSet.getDeviceWifiInfo(
                httpCycleContext,
                deviceId
            ), object : OnResponseCallback<WifiInfoBean?>() {
                override fun onSuccess(bean: WifiInfoBean?) {
                    super.onSuccess(bean)
                    // A null bean leaves the signal view as it was.
                    if (bean != null) {
                        binding?.wifiSignalView?.signalLevel = getWifiLevel(bean.wifiStrength)
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    // On any error the Wi-Fi panel is hidden and the polling job is cancelled, so
                    // no further requests are made.
                    binding?.cslWifi?.visibility = View.GONE
                    wifiInfoJob?.cancel()
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    binding?.cslWifi?.visibility = View.GONE
                    wifiInfoJob?.cancel()
                }
            })
    }

    fun bindDevice(httpCycleContext: HttpCycleContext?, algoCode: String, deviceInfo: DeviceBindInfo) {
        VideoApi.getInstance().bindDevice(
            VideoParamsSet.bindDevice(
                httpCycleContext, algoCode, mutableListOf(deviceInfo)
            ),
            object : OnResponseCallback<String?>() {
                override fun onStart() {
                    super.onStart()
                    // Loading is shown in both the main and the search adapter so whichever list
                    // is on screen shows it. The error paths below hide it again.
                    aiTaskCheckBottomDialog.mAdapter.showLoadingForAlgo(algoCode)
                    aiTaskCheckBottomDialog.mSearchAdapter.showLoadingForAlgo(algoCode)
                }

                override fun onSuccess(s: String) {
                    super.onSuccess(s)
                    // A successful response can still carry isError in its body. A missing isError
                    // counts as false, which starts activation polling. Otherwise the server's
                    // codename is shown.
                    if (!JSONObject(s).optBoolean("isError")) {
                        startActivationStatusTimer(algoCode)
                    } else {
                        val codename = JSONObject(s).optString("codename")
                        ToastUtil.showToast(this@VideoActivity, codename)
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    aiTaskCheckBottomDialog.mAdapter.hideLoadingForAlgo(algoCode)
                    aiTaskCheckBottomDialog.mSearchAdapter.hideLoadingForAlgo(algoCode)
                    ToastUtil.showToast(this@VideoActivity, errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    aiTaskCheckBottomDialog.mAdapter.hideLoadingForAlgo(algoCode)
                    aiTaskCheckBottomDialog.mSearchAdapter.hideLoadingForAlgo(algoCode)
                    ToastUtil.showToast(this@VideoActivity, msg)
                }
            })
    }

    fun operationCofig(
        activity: Activity?,
        httpCycleContext: HttpCycleContext?,
        mac: String?,
        nvrMac: String?,
        channelId: Int,
        algoCode: String?,
        algoType: Int,
        enable: Int,
        deviceVideoId: String?
    ) {
        VideoApi.getInstance().operationConfig(
            VideoParamsSet.operationConfig(
                httpCycleContext,
                mac,
                nvrMac,
                channelId,
                algoCode,
                algoType,
                enable,
                deviceVideoId
            ), OperationCofigCallback(activity, this, algoCode)
        )
    }

    fun deleteAiLargeTask(activity: Activity?, httpCycleContext: HttpCycleContext?, taskId: String?) {
        // A null or empty taskId returns before any request is sent.
        if (taskId.isNullOrEmpty()) return
        val delEvs =
            "${DataManager.getInstance()?.baseUrl}teldatro-agent/api/scheduled-tasks/"
        OkHttpRequest.delete(delEvs + taskId, null, object : StringHttpRequestCallback() {
            override fun onSuccess(response: String?) {
                // Both results are posted to the UI thread before the label list or toast is
                // touched.
                runOnUiThread {
                    getEventLabelList(
                        this@VideoActivity,
                        1,
                        false
                    )
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                runOnUiThread {
                    ToastUtil.showToast(
                        this@VideoActivity,
                        msg
                    )
                }
            }
        })
    }

    // 取消配置
    fun deleteCofig(activity: Activity?, httpCycleContext: HttpCycleContext?, config: DeleteConfig) {
        VideoApi.getInstance().deleteConfig(
            VideoParamsSet.deleteConfig(httpCycleContext, config), DeleteCofigCallback(activity, this)
        )
    }

    fun checkActivationStatus(httpCycleContext: HttpCycleContext?, algoCode: String) {
        // Store the incremented count before any early return, so every tick advances even when no
        // request is sent.
        var count = activationTimerCounts[algoCode] ?: 0
        activationTimerCounts[algoCode] = count + 1
        // count is the value read before this call's increment, so the first tick sees 0 and the
        // 25th sees 24. With a 5000 ms period starting at 0, the last request goes out at about
        // 115 s and polling stops at about 120 s, hiding the spinners that bindDevice showed.
        if (count >= 24) { // give up after 24 checks
            stopActivationStatusTimer(algoCode)
            aiTaskCheckBottomDialog.mAdapter.hideLoadingForAlgo(algoCode)
            aiTaskCheckBottomDialog.mSearchAdapter.hideLoadingForAlgo(algoCode)
            return
        }

        VideoApi.getInstance().getAlgoCodeWithGroup(
            VideoParamsSet.getAiTASKGroupAlgo(
                httpCycleContext, mDeviceData?.mac, mDeviceData?.nvrMac, 0, mDeviceData?.channelId ?: 0, 1, mDeviceData?.id
            ), CheckActivationStatusCallback(algoCode, this)
        )
    }

    private fun startActivationStatusTimer(algoCode: String) {
        // Cancel any timer already polling this algoCode, so rebinding the same algorithm never
        // leaves two timers running. The count is reset to 0 for the new run.
        activationTimers[algoCode]?.cancel()
        val timer = Timer()
        activationTimers[algoCode] = timer
        activationTimerCounts[algoCode] = 0

        // The initial delay of 0 sends the first check at once. TimerTask runs on the Timer's own
        // thread, so the check is posted to the UI thread because it updates the dialog adapters.
        timer.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    checkActivationStatus(null, algoCode)
                }
            }
        }, 0, 5000) // 5 seconds interval
    }

    /**
     * Removes both the timer and its count, so a later start for this algoCode begins again from
     * 0. Calling it for an algoCode with no timer does nothing.
     */
    internal fun stopActivationStatusTimer(algoCode: String) {
        activationTimers[algoCode]?.cancel()
        activationTimers.remove(algoCode)
        activationTimerCounts.remove(algoCode)
    }

    /**
     * Cancels every activation timer and clears both maps, so no algoCode keeps polling.
     */
    private fun stopAllActivationStatusTimers() {
        for (timer in activationTimers.values) {
            timer.cancel()
        }
        activationTimers.clear()
        activationTimerCounts.clear()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TembConfigEvent) {
        // 更新子项数据,订阅列表
        if (mAiTaskFragment?.isVisible == false) {
            if (!hasConfigAlgo.isNullOrEmpty()) {
                mAiTaskFragment?.refreshList(hasConfigAlgo!!, hasConfigAlgo!![0].algoCode)
                horSubscribeAdapter.setCurrentSelectLabelId(hasConfigAlgo!![0].algoCode)
                horSubscribeAdapter.refreshList(hasConfigAlgo!!)
            }
        }
        mAiTaskFragment?.showContent(true)
        showOrHideVideoPictureFragment(false)
        showOrHideVideoFragment(false)
        showOrHideVideoEventFragment(false)
        showOrHideAITaskFragment(true, false)
        getEventLabelList(this, 0)
        // Update views
        val childCount = binding?.flMark?.childCount
        // A null binding counts as zero children, so the loop and childCount!! run only when
        // flMark has children.
        if (childCount ?: 0 > 0 == true) {
            for (i in 0 until childCount!!) {
                val viewAt = binding?.flMark?.getChildAt(i)
                if (viewAt is NewDragPointView) {
                    // Only markers for the algorithm named in the event stay visible. All other
                    // NewDragPointView markers are hidden, not removed.
                    viewAt.visibility = if (viewAt.labelName.algoCode == event.algoCode) View.VISIBLE else View.GONE
                }
            }
        }

        mAiTaskFragment?.updateAdapterSelectLabelId(event.algoCode)
        horSubscribeAdapter.setCurrentSelectLabelId(event.algoCode)
        horSubscribeAdapter.notifyDataSetChanged()
        algoCofig = event.algoCofig
    }

    private fun hasPassengerModel(): Boolean {
        // Requires hasConfigAlgo to be non-null. Returns true as soon as any configured algorithm
        // is a passenger flow model.
        hasConfigAlgo!!.forEach {
            if (isPassengeFlow(it.algoCode)) {
                return true
            }
        }
        return false
    }

    fun isPassengeFlow(algoCode: String?): Boolean {
        // The length check keeps substring(5, 11) in range. Only the six characters at indices 5
        // through 10 are compared, and a null, empty or shorter code is never a passenger flow
        // model.
        if (algoCode.isNullOrEmpty() || algoCode.length < 11) return false
        return algoCode.substring(5, 11) == "000480" || algoCode.substring(5, 11) == "000350"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ConfigSuccessEvent) {
        // After a configuration succeeds, the top marker bar is hidden, the view returns to the
        // picture fragment, and the label list is reloaded.
        binding?.llTopMark?.visibility = View.GONE
        showOrHideVideoPictureFragment(true)
        showOrHideVideoFragment(false)
        showOrHideVideoEventFragment(false)
        showOrHideAITaskFragment(false)
        getEventLabelList(this, 1, fromConfig = false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DeleteConfigEvent) {
        // 移除与之对应的标识
        val childCount = binding?.flMark?.childCount
        if (childCount ?: 0 > 0 == true) {
            // Iterate from the last child down because removeView shifts the indices of later
            // children; a forward loop would skip the view after each removal.
            for (i in childCount!! - 1 downTo 0) {
                val viewAt = binding?.flMark?.getChildAt(i)
                if (viewAt is NewDragPointView && viewAt.labelName.algoCode == event.algoCode) {
                    binding?.flMark?.removeView(viewAt)
                }
            }
        }
        // 更新订阅列表
        mAiTaskFragment?.removeItem(event.algoCode)
        // Recomputed after a removal so the passenger panel hides once no passenger flow model
        // remains.
        isPassengerFlow = hasPassengerModel()
        if (!isPassengerFlow) {
            binding?.cslPassenger?.visibility = View.GONE
        }
    }

}
