package com.teldatro.lib_patrol_shop.activity

import android.app.AppOpsManager
import android.content.Context
import android.os.Binder
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.dallalix.lib_video.viewmodel.VideoViewModel
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseRemoteChangeBinding
import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel
import com.teldatro.model.cruise.ConfigSnap
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.teldatro.model.ungroup.Device
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DateChangeUtils.DateStyle
import com.teldatro.utils.TimeUtil
import com.teldatro.widget.textinput.PopupSoftwareKeyboardListener
import com.socks.library.KLog
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.lang.reflect.Method

class CruiseRemoteChangeActivity : ToolbarActivity(), PopupSoftwareKeyboardListener {

    companion object {
        private const val TAG = "CruiseRemoteChangeActivity"
    }

    private var isTemplateChanged = false//是否切换了模版
    var binding: ActivityCruiseRemoteChangeBinding? = null
    var mCruiseViewModel: CruiseShopViewModel? = null
    private var mDeviceData: Device? = null
    private var mVideoModel: VideoViewModel? = null
    private var mTimezone: Float = 8f
    private var isSummer: Boolean = false
    private var realSummerTimeStart: String = ""
    private var realSummerTimeEnd: String = ""
    var currentDate: String? = null
    private var configSnapBean: ConfigSnap? = null

    /**
     * 是否是自定义扣分规则
     */
    private var isRuleBased: Boolean = false

    private fun subscribe() {
        KLog.i(TAG, " subscribe() ~")

        //订阅进度
        lifecycleScope.launch {
            mCruiseViewModel?.secondListUpdateEvent?.collect(object : FlowCollector<CruiseShopViewModel.SecondListUpdateEvent> {
                override suspend fun emit(value: CruiseShopViewModel.SecondListUpdateEvent) {
                    // Once the summary stage has started or finished, progress events are ignored.
                    if (value.isSummaryStartUpload) {
                        //已经总结阶段了
                        KLog.i(TAG, "collect ~ isSummaryStartUpload:"+value.isSummaryStartUpload)
                        return
                    }
                    if (value.isUploadSummaryDone) {
                        KLog.i(TAG, "collect ~ isUploadSummaryDone:"+value.isUploadSummaryDone)
                        return
                    }

                    // Progress arrives as a fraction and is truncated, not rounded, so 0.999
                    // becomes 99.
                    val progress:Int =(value.progress * 100).toInt()

                    KLog.i(TAG, "collect ~ indv progress:$progress")
                }
            })
        }

        mCruiseViewModel?.mCruiseTaskDetail?.observe(this) {
            KLog.i(TAG, "onShowCommit()isTemplateChanged:${isTemplateChanged}~second:${it?.liveDurationSec}~configSnapBean:${it.configSnap}")
            binding?.cruiseVideoStaticsView?.setMaskScore(configSnapBean?.maskScore ?: false)
            binding?.bottomDockerView?.setMaskScore(configSnapBean?.maskScore ?: false)

            // While a template change is pending, this emission leaves the time display untouched.
            if (!isTemplateChanged) {

                val taskDetail = mCruiseViewModel?.mCruiseTaskDetail?.value
                var configSnapStr = taskDetail?.config
                configSnapBean = configSnapStr

                KLog.i(TAG, "configSnapStr maskScore :" + configSnapStr?.maskScore)

                // With no page-duration requirement, the total duration is shown. The target
                // appears only when totalDurationMinsNecessary is set, converted from minutes to
                // seconds (30 becomes 1800). Otherwise the label is "stay" with no target.
                if (configSnapBean?.totalPageDurationMinsNecessary == null) {
                    binding?.cruiseVideoStaticsView?.setTaskTime(
                        DateChangeUtils.formatSecondsTime(taskDetail?.totalDurationSec ?: 0),
                        getString(if (configSnapBean?.totalDurationMinsNecessary == null) {
                            R.string.stay
                        } else {
                            R.string.total_time
                        }),
                        if (configSnapBean?.totalDurationMinsNecessary == null) {
                            null
                        } else {
                            DateChangeUtils.formatSecondsTime(
                                configSnapBean?.totalDurationMinsNecessary!! * 60
                            )
                        })
                    binding?.bottomDockerView?.setTaskTime(
                        DateChangeUtils.formatSecondsTime(taskDetail?.totalDurationSec ?: 0),
                        getString(if (configSnapBean?.totalDurationMinsNecessary == null) {
                            R.string.stay
                        } else {
                            R.string.total_time
                        }),
                        if (configSnapBean?.totalDurationMinsNecessary == null) {
                            null
                        } else {
                            DateChangeUtils.formatSecondsTime(
                                configSnapBean?.totalDurationMinsNecessary!! * 60
                            )
                        })
                } else {
                    // When a page-duration requirement exists, the live duration is compared
                    // against it instead of the total duration.
                    binding?.cruiseVideoStaticsView?.setTaskTime(
                        DateChangeUtils.formatSecondsTime(taskDetail?.liveDurationSec ?: 0),
                        getString(R.string.stay),
                        DateChangeUtils.formatSecondsTime(
                            configSnapBean?.totalPageDurationMinsNecessary!! * 60
                        )
                    )
                    binding?.bottomDockerView?.setTaskTime(
                        DateChangeUtils.formatSecondsTime(taskDetail?.liveDurationSec ?: 0),
                        getString(R.string.stay),
                        DateChangeUtils.formatSecondsTime(
                            configSnapBean?.totalPageDurationMinsNecessary!! * 60
                        )
                    )
                }

            }

            // The flag is cleared after every emission, so a template change skips only one time
            // update.
            isTemplateChanged = false

            refreshPageScrollSate()

        }

        // This only ever sets the flag. A false config never clears an earlier true.
        if (CompanyConfigUtils.getIsRuleBased(applicationContext)) {
            isRuleBased = true
        }

        //有视频下载任务时，按任务数设置巡店记录的隐藏状态
        mCruiseViewModel?.videoDownloadList?.observe(this) {
            KLog.i(TAG, "video download list changed!" + it?.size)
            // A positive task count is passed as text. An empty or null list passes null instead.
            if ((it?.size ?: 0) > 0) {
                setCruiseRecordHideState((it?.size ?: 0).toString())
            } else {
                setCruiseRecordHideState(null)
            }

        }

        val observer = Observer<List<ElemeGroupedItem>> { cruiseShopDBviewListObj ->
            KLog.i(TAG,"onChanged~ 自定义扣分规则配置isRuleBased:$isRuleBased")
            updateStatisticUI(cruiseShopDBviewListObj) //更新汇总统计数据 ui
        }

        mCruiseViewModel?.detailList?.observe(this, observer)

        mCruiseViewModel?.mCruiseData?.observe(this) {
            KLog.i(TAG, "cruise patrol common score changed!~~~~~?!")

            // Null data leaves the score views and the shop lookup untouched.
            it ?: return@observe
            var score = it.score.toString()
            val totalScore = it.totalScore.toString()

            // When revertScoreDisplay is 1, redudenceScore is shown in place of score. The total
            // score is shown unchanged.
            if (it.revertScoreDisplay == 1) {
                score = it.redudenceScore.toString()
            }

            binding?.cruiseVideoStaticsView?.setScore(score, totalScore, it.scoreDetail?.percentScore)
            binding?.bottomDockerView?.setScore(score, totalScore, it.scoreDetail?.percentScore)


            getLiveTaskDbViewShopIdByTaskId()

        }

        mVideoModel?.mVideoRvc?.observe(this) { rvc ->
            //第三方类型为 3 的设备固定使用东八区
            mTimezone = if ("3".equals(mDeviceData?.thirdpartType)) {
                8f
            } else {
                rvc.timeZone
            }
            // Codes 13 to 20 stand for zones with a half-hour offset and are swapped for that
            // offset, so 15 becomes 3.5 and 13 becomes -9.5. Any other value is used as a
            // whole-hour offset unchanged.
            when (mTimezone) {
                13f -> {
                    mTimezone = -9.5f
                }
                14f -> {
                    mTimezone = -3.5f
                }
                15f -> {
                    mTimezone = 3.5f
                }
                16f -> {
                    mTimezone = 4.5f
                }
                17f -> {
                    mTimezone = 5.5f
                }
                18f -> {
                    mTimezone = 6.5f
                }
                19f -> {
                    mTimezone = 9.5f
                }
                20f -> {
                    mTimezone = 10.5f
                }
            }
            if (rvc.isSummerTime == 1) {
                isSummer = true
                realSummerTimeStart = rvc.realSummerTimeStart
                realSummerTimeEnd = rvc.realSummerTimeEnd
            } else {
                realSummerTimeStart = ""
                realSummerTimeEnd = ""
            }
            // This has to run after the timezone is resolved above, so the date is the device's
            // local day. For example, with an offset of 5.5 the date may already have rolled over.
            currentDate =
                TimeUtil.getCurrentTime(DateStyle.YYYY_MM_DD.value, mTimezone)
            KLog.i(TAG, "today is: $currentDate")

        }

    }

    /**
     * Returns true only when the app-op check for this uid and package reports MODE_ALLOWED. A
     * missing service, a missing method, a non-Int result or any exception all yield false.
     */
    private fun getAppOps(context: Context): Boolean {
        KLog.i(TAG, "getAppOps()~")
        try {
            val service: Any = context.getSystemService("appops")
                ?: return false
            // checkOp is reached through reflection with signature (int, int, String), so a
            // platform without that signature throws and ends up in the catch.
            val method: Method = service.javaClass.getMethod(
                "checkOp",
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java
            )
            if (method == null) {
                return false
            }
            val op: Int = 24 // AppOpsManager.OP_SYSTEM_ALERT_WINDOW
            val isOptOn = method.invoke(service, op, Binder.getCallingUid(), context.packageName)
            // A result that is not an Int throws ClassCastException here, which the catch turns
            // into false.
            return if ((isOptOn as Int) == AppOpsManager.MODE_ALLOWED)
                true else false
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }


}
