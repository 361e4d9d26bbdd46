package com.dallalix.lib_video.fragment

import android.app.AlertDialog
import android.os.Parcelable
import android.view.View
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.FragmentVideoDownloadBinding
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.dallalix.lib_video.event.VideoDownloadActionEvent
import com.dallalix.lib_video.iview.IVideoDownloadView
import com.dallalix.lib_video.presenter.VideoDownloadPresenter
import com.dallalix.lib_video.service.DownloadVideoService
import com.dallalix.lib_video.utils.VideoViewUtils
import com.dallalix.lib_video.utils.downLoadVideoUtils.EzDownloadStateUtil
import com.dallalix.lib_video.viewmodel.VideoViewModel
import com.lorreno.opensdk.listener.LCOpenSDK_DownloadListener
import com.lorreno.opensdk.media.LCOpenSDK_Download
import com.lorreno.opensdk.media.VideoPlayParameter
import com.teldatro.model.ungroup.Device
import com.teldatro.timebar.utils.DateUtils
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.FileUtil
import com.teldatro.utils.ServiceUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import com.videogo.openapi.bean.EZDeviceRecordFile
import com.videogo.util.Utils
import java.util.Calendar
import org.greenrobot.eventbus.EventBus

class VideoDownloadFragment : BaseMvpFragment<IVideoDownloadView?, VideoDownloadPresenter>(), IVideoDownloadView, Parcelable {
    var binding: FragmentVideoDownloadBinding? = null

    private var isCloudRecord = false

    /**
     * 下载时长（秒）
     */
    var mAlongTime: Long = 0

    private var mDialogBuilder: AlertDialog.Builder? = null

    private var mVideoModel: VideoViewModel? = null

    private var maxLength = 0

    private var userId: String? = null

    /**
     * 下载开始时间
     */
    private var downloadStartTime: String? = null

    /**
     * EZ下载数据
     */
    private var mDeviceRecordInfo: EZDeviceRecordFile? = null

    /**
     * 当前选择的日期
     */
    var currentDate: String? = null

    /**
     * 开始时间的calendar
     */
    private lateinit var startCalendar: Calendar

    /**
     * 结束时间的calendar
     */
    private lateinit var endCalendar: Calendar

    /**
     * 当前选择的时长（分钟），自定义时为 -1
     */
    var selectMinutes = 0


    var mDeviceData: Device? = null


    /**
     * 开始下载：按设备类型走萤石、乐橙或其他设备的下载流程
     */
    private fun startDownload() {
        KLog.i("VideoDownloadFragment", "startDownload()~")
        // If DownloadVideoService is already running, no second download is started; the dialog
        // only offers to bring up the running one through floatViewClick.
        if (ServiceUtils.isServiceWorking(
                requireContext(),
                DownloadVideoService::class.java
            )
        ) {
            AlertDialog.Builder(activity).setTitle(R.string.prompt).setMessage(
                R.string.download_waiting
            ).setNegativeButton(R.string.cancel) { dialog, which -> dialog.dismiss() }.setPositiveButton(
                R.string.device_see
            ) { dialog, which ->
                dialog.dismiss()
                DownloadVideoService.floatViewClick()
            }.show()
            return
        }
        // Only a null text shows the missing-start-time dialog; a text that is set but empty still
        // goes on to the download branch.
        if (binding?.layoutVideoDownloadLayout?.startTv?.text == null) {
            initDialog()
            mDialogBuilder?.setMessage(R.string.video_no_start_time)?.setNegativeButton("", null)
                ?.setPositiveButton(R.string.commit) { dialog, which -> dialog.dismiss() }
                ?.show()
        } else if (mDeviceData != null) {
            // -1 means a custom range, so the length comes from the two calendars. For example,
            // 10:00 to 10:45 gives 2700 seconds.
            if (selectMinutes == -1) {
                //自定义时间计算开始和结束的秒数
                mAlongTime = (endCalendar.timeInMillis - startCalendar.timeInMillis) / 1000
                KLog.i("VideoDownloadFragment", "计算 自定义下载秒数：mAlongTime：$mAlongTime $endCalendar")
            } else {
                // Preset durations are in minutes. For example, 30 minutes gives 1800 seconds.
                mAlongTime = (selectMinutes * 60).toLong()
            }
            binding?.layoutVideoProgressView?.setAlongTime(mAlongTime)
            // The date is taken from endCalendar and the clock time from the end text, so a range
            // that crosses midnight keeps the end's own day.
            val endTime = DateChangeUtils.StringToString(
                DateUtils.getDateTime(endCalendar.timeInMillis), DateChangeUtils.DateStyle.YYYY_MM_DD
            ) + " " + binding?.layoutVideoDownloadLayout?.endTv?.text
            KLog.i("VideoDownloadFragment", "start download ~ alongTime:$mAlongTime , endTime:$endTime")
            binding?.layoutVideoProgressView?.setVideoInfoCache(
                userId,
                mDeviceData?.depId,
                "",
                mDeviceData?.id,
                mDeviceData?.name,
                downloadStartTime,
                mAlongTime.toInt(),
                0
            )
            // A null thirdpartType is passed as "" here, but the LC check below passes it through
            // toString(), which gives "null".
            if (VideoViewUtils.isEZUIPlayerPart(mDeviceData?.thirdpartType ?: "")) {
                //萤石设备下载逻辑
                mDeviceRecordInfo = EZDeviceRecordFile()
                // Spaces, dashes and colons are removed so that "yyyy-MM-dd HH:mm:ss" becomes the
                // 14-digit form that convert14Calender parses.
                val start = downloadStartTime
                    ?.replace(" ", "")
                    ?.replace("-", "")
                    ?.replace(":", "")
                val end = endTime
                    .replace(" ", "")
                    .replace("-", "")
                    .replace(":", "")
                KLog.i("VideoDownloadFragment","EZDevice~~~~~~~~~~~~start:$start~end:$end ~~~~~~~~~~~~~~~~~third type:" + mDeviceData?.thirdpartType)
                mDeviceRecordInfo?.startTime = Utils.convert14Calender(start)
                mDeviceRecordInfo?.stopTime = Utils.convert14Calender(end)
                startDownloadEZVideo(mDeviceRecordInfo)
            } else if (VideoViewUtils.isLCUIPlayerPart(mDeviceData?.thirdpartType.toString())) {
                //LC设备下载逻辑
                val starttime = downloadStartTime?.replace(" ", "")
                    ?.replace("-", "")
                    ?.replace(":", "")
                val endTime = endTime.replace(" ", "")
                    .replace("-", "")
                    .replace(":", "")
                KLog.i("VideoDownloadFragment", "starttime = $starttime___endTime=$endTime")
                // The listener is set on the SDK as a whole, not per call, and it is installed
                // before startDeviceDownload so that no early state change is missed. Index 0 here
                // matches setIndex(0) and stopDownload(0).
                LCOpenSDK_Download.setListener(object: LCOpenSDK_DownloadListener() {
                    override fun onDownloadReceiveData(index: Int, dataLen: Int) {
                        super.onDownloadReceiveData(index, dataLen)
                        KLog.i("VideoDownloadFragment", "LC sdk download onDownloadReceiveData($dataLen)")
                    }

                    override fun onDownloadState(index: Int, code: String?, type: Int, path: String?) {
                        super.onDownloadState(index, code, type, path)
                        KLog.i("VideoDownloadFragment", "LC sdk download stateChange($type)")
                        // These two type/code pairs count as success. No pair in the failure list
                        // below matches them, so at most one branch runs.
                        if ((type == 0 && code == "5") || (type == 5 && code == "2000")) {
                            KLog.i("VideoDownloadFragment", "LC sdk download onSuccess($path)")
                            
                            // 检查Fragment状态
                            if (!this@VideoDownloadFragment.isAdded || 
                                this@VideoDownloadFragment.context == null || 
                                this@VideoDownloadFragment.activity == null) {
                                KLog.w("VideoDownloadFragment", "onDownloadState: Fragment not attached, skip success handling")
                                return
                            }
                            
                            try {
                                val event = VideoDownloadActionEvent(
                                    100,
                                    path,
                                    false,
                                    downloadStartTime,
                                    currentDate + " " + binding?.layoutVideoDownloadLayout?.endTv?.text
                                )
                                event.flag = 0
                                EventBus.getDefault().post(event)
                                // After success, download index 0 is stopped and the pending
                                // countRunnable is removed, so the progress is held at 100.
                                LCOpenSDK_Download.stopDownload(0)
                                mHandler.removeCallbacks(countRunnable)
                                setDownloadProgress(100)
                            } catch (e: Exception) {
                                KLog.e("VideoDownloadFragment", "onDownloadState success handler exception: ${e.message}")
                            }
                        }
                        // This is every type/code pair treated as failure. Any other state is only
                        // logged and the download keeps going.
                        if (type == 99 || (type == 5 && (code == "-1" || code == "400000" || code == "401000" || code == "403000" || code == "404000" || code == "408000" || code == "500000" || code == "503000" || code == "503001" || code == "503006" || code == "503007" || code == "504000" || code == "1000000" || code == "1000005")) || (type == 0 && (code == "0" || code == "1" || code == "3" || code == "-1" || code == "99" || code == "7" || code == "12" || code == "101"))) {
                            KLog.e("VideoDownloadFragment", "LC 下载失败！$code")
                            
                            // 检查Fragment状态
                            if (!this@VideoDownloadFragment.isAdded || 
                                this@VideoDownloadFragment.context == null || 
                                this@VideoDownloadFragment.activity == null) {
                                KLog.w("VideoDownloadFragment", "onDownloadState: Fragment not attached, skip error handling")
                                return
                            }
                            
                            try {
                                // The callback thread is not assumed to be the UI thread. Views
                                // and toasts are changed only after runOnUiThread.
                                mActivity?.runOnUiThread {
                                    // 再次检查Fragment状态，因为可能在UI线程切换期间Fragment被移除
                                    if (this@VideoDownloadFragment.isAdded && 
                                        this@VideoDownloadFragment.context != null && 
                                        this@VideoDownloadFragment.activity != null) {
                                        mHandler?.removeCallbacks(countRunnable)
                                        ToastUtil.showToast(
                                            mActivity, getString(R.string.download_fail) + " " + EzDownloadStateUtil.convertErrorCode(mActivity, code.toString())
                                        )
                                        // On failure the time picker is shown again and the
                                        // progress view is hidden, so the user can retry.
                                        binding?.layoutVideoSelectTimeLayout?.visibility = View.VISIBLE
                                        binding?.layoutVideoProgressView?.visibility = View.GONE
                                        LCOpenSDK_Download.stopDownload(0)
                                    } else {
                                        KLog.w("VideoDownloadFragment", "onDownloadState: Fragment detached during UI thread switch")
                                    }
                                }
                            } catch (e: Exception) {
                                KLog.e("VideoDownloadFragment", "onDownloadState error handler exception: ${e.message}")
                            }
                        }
                    }
                })
                // The save path is read once and used for both the cache entry and the SDK
                // parameter, so the cached record points at the file the SDK writes. Its directory
                // is ensured before the download begins.
                val videoSavePath = binding?.layoutVideoProgressView?.videoSavePath ?: ""
                FileUtil.checkFileDirectorySafe(videoSavePath)
                binding?.layoutVideoProgressView?.setVideoInfoCache(binding?.layoutVideoProgressView?.videoCache?.apply { this.path = videoSavePath })

                // Start and end go to the SDK as milliseconds parsed from the compact digit
                // strings.
                val useStartTime = TimeUtil.parseMills2(starttime)
                val useEndTime = TimeUtil.parseMills2(endTime)
                KLog.e("abccccc", "start:$starttime,end:$endTime")
                KLog.e("abccccc", "useStartTime:$useStartTime,useEndTime:$useEndTime")
                val parameter = VideoPlayParameter()
                    .setIndex(0)
                    .setToken(mVideoModel?.mVideoRvc?.value?.lcToken)
                    .setPlayToken(mVideoModel?.mVideoRvc?.value?.lcPlayToken)
                    .setDeviceID(mVideoModel?.mVideoRvc?.value?.lcMac)
                    .setFilepath(videoSavePath)
                    .setFileId("")
                    .setDecryptKey(mVideoModel?.mVideoRvc?.value?.lcMac)
                    .setStartTime(useStartTime)
                    .setEndTime(useEndTime)
                    .setRecordType(1)
                    .setProductId(mVideoModel?.mVideoRvc?.value?.lcProductId)
                    .setTlsEnable(false)
                    .setChannelID(mVideoModel?.mVideoRvc?.value?.lcChannel ?: 0)
                    .setByTime(true)
                    .setDefinitionMode(0)
                    .setSpeed(4f)
                // countRunnable is posted before the SDK call and removed on both success and
                // failure.
                maxLength = 500
                mHandler.postDelayed(countRunnable, 2000)
                LCOpenSDK_Download.startDeviceDownload(parameter)
            } else {
                KLog.i("VideoDownloadFragment","teldatro Device~~~~~~~~~~~~startRecReqPlay:$downloadStartTime~end:$endTime ~~~~~~~~~~~~~~~~~third type:" + mDeviceData?.thirdpartType)
                // This path needs the fragment to be an HttpCycleContext; the cast fails at
                // runtime otherwise.
                binding?.layoutVideoProgressView?.startRecReqPlay(
                    activity, this as HttpCycleContext, mDeviceData?.id, downloadStartTime, endTime, isCloudRecord
                )
            }
        }
    }
}
