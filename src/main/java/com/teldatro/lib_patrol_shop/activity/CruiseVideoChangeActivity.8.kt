package com.teldatro.lib_patrol_shop.activity

import com.dallalix.lib_video.event.VideoDownloadActionEvent
import com.dallalix.lib_video.fragment.VideoPlayFragment
import com.dallalix.lib_video.utils.VideoUtils
import com.dallalix.lib_video.utils.VideoViewUtils
import com.dallalix.lib_video.viewmodel.VideoViewModel
import com.lorreno.opensdk.listener.LCOpenSDK_DownloadListener
import com.lorreno.opensdk.media.LCOpenSDK_Download
import com.lorreno.opensdk.media.VideoPlayParameter
import com.teldatro.common.Constants
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseVideoChangeBinding
import com.teldatro.model.ungroup.Device
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.FileUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import com.videogo.openapi.bean.EZDeviceRecordFile
import com.videogo.util.Utils
import org.greenrobot.eventbus.EventBus

class CruiseVideoChangeActivity : ToolbarActivity() {

    lateinit var binding: ActivityCruiseVideoChangeBinding
    private var downloadStartTime: String? = null
    private var isHistoryPlay = false
    private var isReplaying = false

    var videoPlayFragment: VideoPlayFragment? = null
    private var mPushEndTime: String? = null


    private var mDeviceRecordInfo: EZDeviceRecordFile? = null
    private var mVideoModel: VideoViewModel?=null
    private var mShopId: Int = -1
    private var mDeviceData: Device? = null


    /** download video  */
    fun prepareDownload(startTime: String?, totalSeconds: Int, isTransVideo: Boolean?) {
        KLog.i("CruiseVideoChangeActivity", "prepareDownload(isTransVideo:"+isTransVideo+", downloadStartTime: " + startTime + ", totalSeconds: " + totalSeconds + ")")
        this.downloadStartTime = startTime
        val deviceBase = mVideoModel?.mVideoRvc?.value
        val thirdType = mDeviceData?.thirdpartType?:""
        // Branch order matters: EZ is checked first, then ULU, then devices with the
        // download-callback flag, then LC. Anything else falls back to downloadVideo.
        if (VideoViewUtils.isEZUIPlayerPart(thirdType)) {
            // End time is the start plus totalSeconds, so a 60-second clip ends one minute after
            // downloadStartTime.
            mPushEndTime = DateChangeUtils.addSecond(downloadStartTime, totalSeconds)
            mDeviceRecordInfo = EZDeviceRecordFile()
            // Strips separators so "yyyy-MM-dd HH:mm:ss" becomes the 14-digit "yyyyMMddHHmmss"
            // form that convert14Calender expects.
            val strStartTime = downloadStartTime?.replace(" ", "")?.replace("-", "")?.replace(":", "")
            val strEndTime = mPushEndTime?.replace(" ", "")?.replace("-", "")?.replace(":", "")
            KLog.i("CruiseVideoChangeActivity", "start download EZ record video #####>>>>>>:$strStartTime~end:$strEndTime~~~~~~~~~~~~~~~~~")
            mDeviceRecordInfo?.startTime=Utils.convert14Calender(strStartTime)
            mDeviceRecordInfo?.stopTime=Utils.convert14Calender(strEndTime)
            startDownloadEZVideo(mDeviceRecordInfo, isTransVideo)
        }
        else if (VideoViewUtils.isULUPlayerPart((mDeviceData?.thirdpartType?:"0").toInt())){
            downloadVideo(downloadStartTime, totalSeconds, isTransVideo)
        }
        else if (deviceBase != null && deviceBase.supportDownloadCallBackFlag == 1) {
            mPushEndTime = DateChangeUtils.addSecond(downloadStartTime, totalSeconds)
            val song = System.currentTimeMillis()
            // While replaying, the shot is stamped with the ruler's position instead of the
            // current wall-clock time.
            val value = if (isReplaying) binding.rulerView.currentTimeMillis else song
            // The quick shot is requested only outside history playback.
            if (videoPlayFragment != null && !isHistoryPlay && videoPlayFragment != null) {
                videoPlayFragment?.quickShot(3, mShopId, true, value)
            }
        }

        else if (VideoViewUtils.isLCUIPlayerPart(mDeviceData?.thirdpartType.toString())){
            val strStartTime = downloadStartTime?.replace(" ", "")?.replace("-", "")?.replace(":", "")

            //注册下载器回调
            LCOpenSDK_Download.setListener(object : LCOpenSDK_DownloadListener() {
                    override fun onDownloadReceiveData(index: Int, dataLen: Int) {
                        super.onDownloadReceiveData(index, dataLen)
                        KLog.i( "CruiseVideoChangeActivity", "LC sdk download onDownloadReceiveData(" + dataLen + ")")
                    }

                    override fun onDownloadState(index: Int, code: String, type: Int, path: String?) {
                        super.onDownloadState(index, code, type, path)

                        KLog.i( "CruiseVideoChangeActivity", "LC sdk download stateChange(" + type + ")")
                        // Success is type 0 with code "5", or type 5 with code "2000". Progress
                        // 100 and the file path are posted, and index 0 is stopped to match
                        // setIndex(0).
                        if (type == 0 && code == "5" || type == 5 && code == "2000") {
                            KLog.i( "CruiseVideoChangeActivity", "LC sdk download onSuccess(" + path + ")")
                            LCOpenSDK_Download.stopDownload(0)
                            EventBus.getDefault()
                                .post(VideoDownloadActionEvent(100, path, false))
                        }
                        // Only the listed type/code pairs, plus any type 99, count as failures.
                        // Every other state returns here, including the success pairs above, so a
                        // success never also reports a failure.
                        if (!(type == 99
                                        || type == 5 && (code == "-1"
                                        || code == "400000"
                                        || code == "401000"
                                        || code == "403000"
                                        || code == "404000"
                                        || code == "408000"
                                        || code == "500000"
                                        || code == "503000"
                                        || code == "503001"
                                        || code == "503006"
                                        || code == "503007"
                                        || code == "504000"
                                        || code == "1000000"
                                        || code == "1000005")
                                        || type == 0 && (code == "0"
                                        || code == "1"
                                        || code == "3"
                                        || code == "-1"
                                        || code == "99"
                                        || code == "7"
                                        || code == "12"
                                        || code == "101"))
                        ) {
                            return
                        }
                        KLog.e( "CruiseVideoChangeActivity", "LC 下载失败！$code")
                        // The toast and stop run through runOnUiThread because the toast needs the
                        // main thread. The callback thread is not guaranteed to be the main
                        // thread.
                        runOnUiThread({
                            ToastUtil.showToast(
                                this@CruiseVideoChangeActivity,
                                getString(com.oblaria.lib_video.R.string.download_fail) + " " + code
                            )
                            LCOpenSDK_Download.stopDownload(0) // 停止下载
                            // A progress of -1 tells subscribers the download failed.
                            EventBus.getDefault().post(VideoDownloadActionEvent(-1, false))
                        })

                    }
            })

            val currentTimeMillis = System.currentTimeMillis()
            val filename =
                VideoUtils.getSaveVideoPath(currentTimeMillis, LoginUtils.getCachedUserId(), mVideoModel?.mVideoRvc?.value?.lcMac?:"")
            var fileName = Constants.Path.DOWNLOAD_VIDEO_PATH + filename
            // The target directory must exist before the SDK starts writing to fileName.
            FileUtil.checkFileDirectorySafe(fileName)
            val downloadPlayParameter = VideoPlayParameter()
                .setIndex(0)
                .setToken(mVideoModel?.mVideoRvc?.value?.lcToken)
                .setPlayToken(mVideoModel?.mVideoRvc?.value?.lcPlayToken)
                .setDeviceID(mVideoModel?.mVideoRvc?.value?.lcMac)
                .setFilepath(fileName)
                .setFileId("")
                .setDecryptKey(mVideoModel?.mVideoRvc?.value?.lcMac)
                .setStartTime(TimeUtil.parseMills2(strStartTime))
                .setEndTime(TimeUtil.parseMills2(strStartTime) + totalSeconds * 1000)
                .setRecordType(1)
                .setProductId(mVideoModel?.mVideoRvc?.value?.lcProductId)
                .setTlsEnable(false)
                .setChannelID(mVideoModel?.mVideoRvc?.value?.lcChannel?:0)
                .setByTime(true)
                .setDefinitionMode(0)
                .setSpeed(4.0f)
            LCOpenSDK_Download.startDeviceDownload(downloadPlayParameter)
            // The dialog is shown after the download starts, and results arrive later through the
            // listener's EventBus posts.
            showDownloadDialog()
        }

        else {
            downloadVideo(downloadStartTime, totalSeconds, isTransVideo)
        }

    }

}
