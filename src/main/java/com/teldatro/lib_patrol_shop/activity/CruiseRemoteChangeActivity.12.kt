package com.teldatro.lib_patrol_shop.activity

import com.dallalix.lib_video.event.VideoDownloadActionEvent
import com.dallalix.lib_video.fragment.VideoPlayFloatingFragment
import com.dallalix.lib_video.utils.VideoUtils
import com.dallalix.lib_video.utils.VideoViewUtils
import com.dallalix.lib_video.viewmodel.VideoViewModel
import com.lorreno.opensdk.listener.LCOpenSDK_DownloadListener
import com.lorreno.opensdk.media.LCOpenSDK_Download
import com.lorreno.opensdk.media.VideoPlayParameter
import com.teldatro.common.Constants
import com.teldatro.dblib.database.model.VideoInfoCache
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseRemoteChangeBinding
import com.teldatro.model.ungroup.Device
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.textinput.PopupSoftwareKeyboardListener
import com.socks.library.KLog
import com.videogo.openapi.bean.EZDeviceRecordFile
import com.videogo.util.Utils
import org.greenrobot.eventbus.EventBus
import java.io.File

class CruiseRemoteChangeActivity : ToolbarActivity(), PopupSoftwareKeyboardListener {

    lateinit var binding: ActivityCruiseRemoteChangeBinding

    private var mVideoInfoCache: VideoInfoCache? = null
    var videoPlayFragment: VideoPlayFloatingFragment? = null

    var isHistoryPlay = false
    private var isReplaying = false

    var mDeviceData: Device? = null
    private var mShopId = -1

    private var mVideoModel: VideoViewModel? = null
    private var mPushEndTime: String? = null
    private var downloadStartTime: String? = null
    var mDeviceRecordInfo: EZDeviceRecordFile? = null


    /**
     * Picks the download path for the device's player type and starts the matching download.
     */
    fun prepareDownload(startTime: String?, totalSeconds: Int, isTransVideo: Boolean?) {
        KLog.i(
            "CruiseRemoteChangeActivity",
            "prepareDownload(isTransVideo:$isTransVideo, downloadStartTime: $startTime, totalSeconds: $totalSeconds)"
        )
        downloadStartTime = startTime
        val rvcVo = mVideoModel?.mVideoRvc?.value

        // The checks run in order EZ, ULU, LC, then the rvc callback, and each branch returns.
        // Only the first matching player type is used, and downloadVideo is the fallback.
        if (VideoViewUtils.isEZUIPlayerPart(mDeviceData?.thirdpartType ?: "")) {
            // The end time is the start time plus totalSeconds, so 30 seconds gives an end 30
            // seconds after the start.
            mPushEndTime = DateChangeUtils.addSecond(downloadStartTime, totalSeconds)
            mDeviceRecordInfo = EZDeviceRecordFile()
            // Removing spaces, dashes and colons turns "yyyy-MM-dd HH:mm:ss" into the 14-digit
            // "yyyyMMddHHmmss" that convert14Calender takes.
            val startTime: String? = downloadStartTime?.replace(" ", "")?.replace("-", "")?.replace(":", "")
            val endTime: String? = mPushEndTime?.replace(" ", "")?.replace("-", "")?.replace(":", "")
            KLog.i(
                "CruiseRemoteChangeActivity",
                "start download EZ record video #####>>>>>>:$startTime~end:$endTime~~~~~~~~~~~~~~~~~"
            )

            mDeviceRecordInfo?.startTime = Utils.convert14Calender(startTime)
            mDeviceRecordInfo?.stopTime = Utils.convert14Calender(endTime)
            startDownloadEZVideo(mDeviceRecordInfo, isTransVideo)
            return
        }

        // A null thirdpartType is treated as 0 before the numeric check.
        if (VideoViewUtils.isULUPlayerPart((mDeviceData?.thirdpartType ?: "0").toInt())) {

            downloadVideo(downloadStartTime, totalSeconds, isTransVideo)
            return
        }

        // A null thirdpartType becomes the string "null" here.
        if (VideoViewUtils.isLCUIPlayerPart(mDeviceData?.thirdpartType.toString())) {
            val startTime: String? =
                downloadStartTime?.replace(" ", "")?.replace("-", "")?.replace(":", "")
            mPushEndTime = DateChangeUtils.addSecond(downloadStartTime, totalSeconds)
            val endTime: String? = mPushEndTime?.replace(" ", "")?.replace("-", "")?.replace(":", "")

            KLog.i("CruiseRemoteChangeActivity", "starttime = $startTime" + "___endTime=" + endTime)
            showDownloadDialog()
            LCOpenSDK_Download.setListener(object : LCOpenSDK_DownloadListener() {
                override fun onDownloadReceiveData(index: Int, dataLen: Int) {
                    super.onDownloadReceiveData(index, dataLen)
                    KLog.i("CruiseRemoteChangeActivity", "LC sdk download onDownloadReceiveData($dataLen)")
                }

                override fun onDownloadState(index: Int, code: String, type: Int, path: String) {
                    super.onDownloadState(index, code, type, path)
                    KLog.i("CruiseRemoteChangeActivity", "LC sdk download stateChange($type)")
                    // LC download succeeds when type is 0 with code "5" or type is 5 with code
                    // "2000". Only then is the finished event posted and the index 0 download,
                    // matching setIndex(0) below, stopped.
                    if (type == 0 && code == "5" || type == 5 && code == "2000") {
                        KLog.i("CruiseRemoteChangeActivity", "LC sdk download onSuccess($path)")
                        // This reads downloadStartTime and mPushEndTime when the callback fires,
                        // not when the listener is set. A later prepareDownload call would change
                        // what it reports.
                        val event = VideoDownloadActionEvent(
                            100, path, false, downloadStartTime, mPushEndTime
                        )
                        // A null isTransVideo counts as false, so the flag is 0.
                        event.flag = if ((isTransVideo == true)) 1 else 0
                        EventBus.getDefault().post(event)
                        LCOpenSDK_Download.stopDownload(0)
                    }


                    // These type and code pairs count as failures. They show a toast with the code
                    // and post a -1 event on the UI thread. Pairs on neither list are only logged.
                    if (type == 99 ||
                        (type == 5 && (code == "-1" || code == "400000" || code == "401000" || code == "403000" || code == "404000"
                                || code == "408000" || code == "500000" || code == "503000" || code == "503001" || code == "503006"
                                || code == "503007" || code == "504000" || code == "1000000" || code == "1000005"))
                        || (type == 0 && (code == "0" || code == "1" || code == "3" || code == "-1" || code == "99" || code == "7" || code == "12" || code == "101"))
                    ) {
                        KLog.e("CruiseRemoteChangeActivity", "LC 下载失败！$code")
                        runOnUiThread {
                            ToastUtil.showToast(
                                applicationContext,
                                getString(com.oblaria.lib_video.R.string.download_fail) + " " + code
                            )
                            EventBus.getDefault().post(VideoDownloadActionEvent(-1, false))

                        }

                    }


                }

            })


            val currentTime = System.currentTimeMillis()
            // The file name comes from the current time, the user id and the device id. A null
            // device or id throws here.
            val path: String = VideoUtils.getSaveVideoPath(
                currentTime,
                getCachedUser().id.toString(),
                mDeviceData?.id!!
            )

            val videoPath: String = Constants.Path.BASE_VIDEO_PATH + path
            mVideoInfoCache = VideoInfoCache()
            mVideoInfoCache!!.name = path
            mVideoInfoCache?.path = videoPath
            val file = File(videoPath)
            // The parent folder is created before the SDK writes to videoPath.
            if (file.parentFile == null || !file.parentFile.exists()) {
                file.parentFile?.mkdirs()
            }

            val useStartTime = TimeUtil.parseMills2(startTime)
            val useEndTime = TimeUtil.parseMills2(endTime)
            KLog.e("abccccc", "start:$startTime,end:$endTime")
            KLog.e("abccccc", "useStartTime:$useStartTime,useEndTime:$useEndTime")
            // This downloads by time range from the device on channel lcChannel, or 0 if it is
            // missing, at speed 4.
            var VideoParam = VideoPlayParameter()
                .setIndex(0)
                .setToken(mVideoModel?.mVideoRvc?.value?.lcToken)
                .setPlayToken(mVideoModel?.mVideoRvc?.value?.lcPlayToken)
                .setDeviceID(mVideoModel?.mVideoRvc?.value?.lcMac)
                .setFilepath(videoPath)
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

            LCOpenSDK_Download.startDeviceDownload(VideoParam)
            return
        }

        if (rvcVo != null) {
            // With callback support, a quickShot of type 3 replaces the download. It is timed to
            // now, or to the ruler position while replaying.
            if (rvcVo.supportDownloadCallBackFlag == 1) {
                mPushEndTime = DateChangeUtils.addSecond(downloadStartTime, totalSeconds)
                var currentTime: Long? = System.currentTimeMillis()
                if (isReplaying) {
                    //录像回放下，下载的时间戳需要取当前回放显示的画面时间点
                    currentTime = binding.rulerView?.currentTimeMillis
                }
                // During history play this branch starts nothing and still returns, so
                // downloadVideo is skipped.
                if (!isHistoryPlay) {
                    videoPlayFragment?.quickShot(
                        3,
                        mShopId,
                        true,
                        currentTime
                    )
                }
                return
            }
        }
        // This is reached when rvc data is absent or supportDownloadCallBackFlag is not 1.
        downloadVideo(downloadStartTime, totalSeconds, isTransVideo)
    }
}
