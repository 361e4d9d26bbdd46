package com.dallalix.lib_video.activity

import android.animation.Animator
import android.animation.AnimatorInflater
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.oblaria.lib_video.R
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.video.VideoApi
import com.teldatro.api.video.VideoParamsSet
import com.teldatro.model.ai.event.AiEventNew
import com.teldatro.model.ai.event.AiTaskAlgo
import com.teldatro.model.ai.event.AiTaskAlgoGroup
import com.teldatro.model.ai.event.CkTouch
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CommonPopupWindow
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoActivity : ToolbarActivity(), CommonPopupWindow.ViewInterface {
    /****************================ 视频检测任务配置 ===============   */
    // 算法配置逻辑
    fun getEventLabelList(
        httpCycleContext: HttpCycleContext?,
        isCofig: Int,
        fromConfig: Boolean,
    ) {
//        isCofig=0 拉取所有算法；isCofig=1 拉取设备绑定的算法与参数
        if (isCofig == 0) {
            //拉取所有算法
            getEventLabelGroup(httpCycleContext, isCofig)
        } else {
            //拉取设备绑定的算法与参数
            VideoApi
                .getInstance()
                .getAiTASKAlgo(
                    VideoParamsSet.getAiTASKAlgo(
                        httpCycleContext, mDeviceData?.mac, mDeviceData?.nvrMac, isCofig, mDeviceData?.channelId ?: 0, mDeviceData?.id
                    ),
                    object : OnResponseCallback<MutableList<AiTaskAlgo>>() {
                        override fun onStart() {
                            super.onStart()
                            // The flag means "request finished", not "succeeded": it is false
                            // while a request is in flight and becomes true on success, business
                            // error or failure alike.
                            aiTaskConfigSuccess = false
                        }

                        override fun onSuccess(list: MutableList<AiTaskAlgo>) {
                            super.onSuccess(list)
                            aiTaskConfigSuccess = true
                            if (isCofig != 0) {
                                // The previous list object is emptied before the field is pointed
                                // at the response list, so anything still holding the old
                                // reference sees it empty.
                                hasConfigAlgo.clear()
                                hasConfigAlgo = list
                                isPassengerFlow = hasPassengerModel()

                                // Scanning plays only if at least one bound algorithm has enable
                                // == 1; since the refresh timer requires this animation to be
                                // running, no enabled algorithm means no periodic refresh.
                                if (list.any { it.enable == 1 }) {
                                    binding?.lottieAiScanning?.playAnimation()
                                } else {
                                    binding?.lottieAiScanning?.pauseAnimation()
                                }
                                if (!isPassengerFlow) {
                                    binding?.cslPassenger?.visibility = View.GONE
                                }
                                if (fromConfig) {
                                    mAiTaskFragment?.refreshList(hasConfigAlgo)
                                }
                                startVideoRefreshTimer()
                            }
                        }

                        override fun onSuccessError(
                            resultCode: String?,
                            errorMessage: String?,
                        ) {
                            super.onSuccessError(resultCode, errorMessage)
                            aiTaskConfigSuccess = true
                        }

                        override fun onFailure(
                            errorCode: Int,
                            msg: String?,
                        ) {
                            super.onFailure(errorCode, msg)
                            aiTaskConfigSuccess = true
                        }
                    },
                )
        }
        // With no device mac the flag is set straight away, so the refresh timer is not held back
        // waiting for a config result.
        if(TextUtils.isEmpty(mDeviceData?.mac)){
            aiTaskConfigSuccess = true
        }
    }

    /**
     * Written on the main thread and read from the Timer thread, so it is volatile.
     */
    @Volatile
    private var isVideoPageVisible = false

    private fun startVideoRefreshTimer() {
        // Starts only when the page is visible, the last config request has finished, no timer
        // exists yet and the scanning animation is playing; the null check on timer stops a second
        // Timer being created while one is running.
        if (isVideoPageVisible && aiTaskConfigSuccess && timer==null && binding?.lottieAiScanning?.isAnimating == true) {
            timer = Timer()
            val task = object : TimerTask(){
                // Runs on the Timer's background thread, not the main thread.
                override fun run() {
                    if (isVideoPageVisible) {
                        mVideoPictureFragment?.getShopEvent()
                        // Queries the last 10 seconds, e.g. at 12:00:10 it asks for 12:00:00 to
                        // 12:00:10; with a 7 second period consecutive windows overlap by 3
                        // seconds, and repeats are dropped by the taskLogId check.
                        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        val currentTime = System.currentTimeMillis()
                        if (mVideoPictureFragment?.isAiEventEntryVisible() == true) {
                            getAiEventLog(
                                mDeviceData?.depId,
                                mDeviceData?.id?.toInt() ?: 0,
                                simpleDateFormat.format(Date(currentTime - 10 * 1000)),
                                simpleDateFormat.format(Date(currentTime)),
                            )
                        }
                        if (mVideoPictureFragment?.isFlowEventEntryVisible() == true) {
                            // Covers the whole current day, from 00:00:00 to 23:59:59.
                            getPassengerFlow(
                                mDeviceData?.mac,
                                mDeviceData?.nvrMac,
                                "${TimeUtil.getCurrentDate()} 00:00:00",
                                "${TimeUtil.getCurrentDate()} 23:59:59",
                            )
                        }
                        if (!isPassengerFlow) { //非客流的人流量
                            // passengerFlowTask is posted to the main dispatcher because this code
                            // is on the timer thread.
                            lifecycleScope.launch(Dispatchers.Main) {
                                passengerFlowTask(this@VideoActivity)
                            }
                        }
                    }
                }
            }
            timerTask = task
            // First run immediately, then every 7000 ms.
            timer?.schedule(task, 0, 7 * 1000)
        }
    }
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    private fun stopVideoRefreshTimer() {
        // The field is reset to null so startVideoRefreshTimer can create a fresh Timer later; a
        // cancelled Timer cannot schedule again.
        timer?.run {
            purge()
            cancel()
            timer = null
        }
    }

    //获取全量算法
    fun getEventLabelGroup(
        httpCycleContext: HttpCycleContext?,
        isCofig: Int,
    ) {
        VideoApi.getInstance().getAlgoCodeWithGroup(
            VideoParamsSet.getAiTASKGroupAlgo(
                httpCycleContext, mDeviceData?.mac, mDeviceData?.nvrMac, isCofig, mDeviceData?.channelId ?: 0, 1, mDeviceData?.id
            ),
            object : OnResponseCallback<List<AiTaskAlgoGroup>>() {
                override fun onStart() {
                    super.onStart()
                    aiTaskConfigSuccess = false
                }

                override fun onSuccess(list: List<AiTaskAlgoGroup>) {
                    super.onSuccess(list)
                    aiTaskConfigSuccess = true
                    if (isCofig == 0) {
                        allAlgo.clear()
                        // Flattens the groups into one list, each group name entry followed by its
                        // algorithms, e.g. A[a1, a2], B[b1] gives A, a1, a2, B, b1.
                        for (group in list) {
                            allAlgo.add(AiTaskAlgo(group.groupName))
                            for (aiTaskAlgo in group.algoList) {
                                allAlgo.add(aiTaskAlgo)
                            }
                        }
                    }
                }

                override fun onSuccessError(
                    resultCode: String?,
                    errorMessage: String?,
                ) {
                    super.onSuccessError(resultCode, errorMessage)
                    aiTaskConfigSuccess = true
                    ToastUtil.showToast(this@VideoActivity, errorMessage)
                }

                override fun onFailure(
                    errorCode: Int,
                    msg: String?,
                ) {
                    super.onFailure(errorCode, msg)
                    aiTaskConfigSuccess = true
                    ToastUtil.showToast(this@VideoActivity, msg)
                }
            },
        )
    }

    fun getCkTouch(httpCycleContext: HttpCycleContext?) {
        VideoApi.getInstance().getCkTouch(
            VideoParamsSet.getCkTouch(httpCycleContext, mDeviceData?.id),
            object : OnResponseCallback<List<CkTouch>>() {
                override fun onSuccess(list: List<CkTouch>) {
                    super.onSuccess(list)
                    // Statuses 1, 2 and 3 count as current; blank algo codes are dropped from the
                    // joined string, e.g. "x", "", "y" gives "x,y", while visibility still depends
                    // only on there being any current touch.
                    val currentTouches = list.filter { it.status==1 || it.status==2 || it.status==3 }
                    val currentAlgoCodes = currentTouches.mapNotNull { it.algoCode.ifBlank { null } }
                        .joinToString(",")

                    mVideoFragment?.setFlowIvVisibility(currentTouches.isNotEmpty(), currentAlgoCodes)
                }

                override fun onSuccessError(
                    resultCode: String?,
                    errorMessage: String?,
                ) {
                    super.onSuccessError(resultCode, errorMessage)
                    mVideoFragment?.setFlowIvVisibility(false)
                }

                override fun onFailure(
                    errorCode: Int,
                    msg: String?,
                ) {
                    super.onFailure(errorCode, msg)
                    mVideoFragment?.setFlowIvVisibility(false)
                }
            },
        )
    }

    /****************================ AI告警事件 ===============   */
    var aiEventNew: AiEventNew? = null
    private var mEventCountDownTimer: CountDownTimer? = null
    private var mEventAnimator: Animator? = null

    fun getAiEventLog(
        deptId: String?,
        deviceId: Int,
        startTime: String?,
        endTime: String?,
    ) {
        VideoApi.getInstance().getAiEventLog(
            VideoParamsSet.getAiEventLog(this@VideoActivity, deptId, deviceId, startTime, endTime),
            object : OnResponseCallback<AiEventNew>() {
                override fun onSuccess(data: AiEventNew?) {
                    super.onSuccess(data)
                    data?.let {
                        // A new event is shown only when its taskLogId differs from the one on
                        // screen, so overlapping polls don't restart the tip.
                        if (aiEventNew?.taskLogId != data.taskLogId) {
                            aiEventNew = data
                            binding?.tvTipDetection?.text = aiEventNew?.labelName
                            // The old countdown is cancelled so it cannot finish and slide out the
                            // newly shown event.
                            mEventCountDownTimer?.cancel()
                            mEventCountDownTimer = null
                            if ((mEventAnimator?.isRunning == true)) {
                                mEventAnimator?.cancel()
                            }
                            // If the tip is already on screen, it is snapped back into place and
                            // the countdown restarts without a new slide-in.
                            if (binding?.cslTip?.isVisible == true) {
                                binding?.cslTip?.translationX = 0f
                                startEventTimer()
                            } else {
                                binding?.cslTip?.visibility = View.VISIBLE
                                mEventAnimator = AnimatorInflater.loadAnimator(this@VideoActivity, R.animator.slide_in_from_left)
                                mEventAnimator?.setTarget(binding?.cslTip)
                                mEventAnimator?.addListener(eventAnimatorListener(this@VideoActivity))
                                mEventAnimator?.start()
                            }
                        }
                    }
                }

                override fun onSuccessError(
                    resultCode: String?,
                    errorMessage: String?,
                ) {
                    super.onSuccessError(resultCode, errorMessage)
                }

                override fun onFailure(
                    errorCode: Int,
                    msg: String?,
                ) {
                    super.onFailure(errorCode, msg)
                }
            },
        )
    }

    internal fun startEventTimer() {
        mEventCountDownTimer =
            object : CountDownTimer(5999, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    binding?.tvCount?.text = "${millisUntilFinished / 1000}${getString(R.string.second)}"
                }

                override fun onFinish() {
                    mEventAnimator = AnimatorInflater.loadAnimator(this@VideoActivity, R.animator.slide_out_from_left)
                    mEventAnimator?.setTarget(binding?.cslTip)
                    mEventAnimator?.start()
                    // The listener is added after start(), which still works because the animation
                    // advances on later frames.
                    mEventAnimator?.addListener(eventExitListener(this@VideoActivity))
                }
            }.start()
    }

}
