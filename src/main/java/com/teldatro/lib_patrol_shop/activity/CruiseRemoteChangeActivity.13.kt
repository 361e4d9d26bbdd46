package com.teldatro.lib_patrol_shop.activity

import androidx.lifecycle.lifecycleScope
import com.dallalix.lib_video.fragment.VideoDownloadFragment
import com.dallalix.lib_video.utils.VideoUtils
import com.dallalix.lib_video.viewmodel.VideoViewModel
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.common.Constants
import com.teldatro.dblib.database.model.VideoInfoCache
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.utils.PatrolUtils
import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.ungroup.Device
import com.teldatro.result.RecordBean
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.cruises.DownloadListBottomDialog
import com.teldatro.widget.textinput.PopupSoftwareKeyboardListener
import com.socks.library.KLog
import com.videogo.openapi.EZOpenSDKListener
import com.videogo.openapi.bean.EZDeviceRecordFile
import com.videogo.stream.EZDeviceStreamDownload
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CruiseRemoteChangeActivity : ToolbarActivity(), PopupSoftwareKeyboardListener {
    internal var mVideoDownloadDialog: DownloadListBottomDialog? = null
    internal var mCruiseViewModel: CruiseShopViewModel? = null
    private var mVideoModel: VideoViewModel? = null
    private var mDeviceData: Device? = null
    private var mTaskId: String? = null


    private var mNotificationId = 1//下载视频通知栏显示id计数
    private var mVideoInfoCache: VideoInfoCache? = null//下载的视频数据
    var mTaskManager : VideoDownloadFragment.TaskManager? = null
    private var downloadStartTime : String? = null
    private var mPushEndTime: String? = null//监控实时视频推流结束时间

    companion object {
        private const val TAG = "CruiseRemoteChangeActivity"
    }

    override fun showRecordView() {
        super.showRecordView()
        KLog.i(TAG,"showRecordView()~")
        if (mVideoDownloadDialog == null) {
            mVideoDownloadDialog= DownloadListBottomDialog(this){ bean, action ->
                KLog.i(TAG,"delete current download task:" + bean?.alias + "~" + bean?.id + ",action:" + action)
                var destObj: CruiseShopDBviewListObj? = null
                // Iterates a copy of the detail list. No break, so if several entries match the
                // inspection item, the last one wins.
                for (item in mCruiseViewModel?.detailList?.value?.toList() ?: emptyList()) {
                    if (item.info != null && item.info?.viewShopId == bean?.inspectionItemId) {
                        destObj = item.info
                        KLog.i(TAG,"find destObj~id:" + item.info?.viewShopId + "," + item.info?.viewShopName)
                    }
                }
                var delItem: CruiseShopParentListPic? = null
                // The last picture whose downloadReq matches the task is chosen. If none matches,
                // delItem stays null and the list is still saved unchanged.
                destObj?.pictureList?.forEach {
                    KLog.i(TAG,"pic list~id:" + it.id + ",videoId:" + it.videoId + ",attachType:" + it.attachType)
                    if (it.downloadReq == bean?.downloadReq) {
                        KLog.i(TAG,"将要操作的item~id:" + it.id + ",downloadReq:" + it.downloadReq + ",list size:" + destObj?.pictureList?.size)
                        delItem = it
                    }
                }
                when (action) {
                    0 -> {//重新下载
                        KLog.i(TAG,"reload item id:" + delItem?.id + "~")

                        delItem?.let {
                            //重置状态，重新下载
                            it.downloadReq = null
                            it.url = null
                            it.size = null
                            it.videoTime = null
                            it.id = null
                            it.videoId = null
                        }
                        // Passes a copy, so later edits to pictureList don't change what is being
                        // saved.
                        this.savePicListV1(destObj, destObj?.pictureList?.toList(), true)
                    }
                    1 -> {//删除
                        delItem?.let {
                            // The picture is removed before the required-count checks, so the
                            // counts already exclude it.
                            destObj?.pictureList?.remove(it)
                            KLog.i(TAG,"remove pic id :" + it.id + " after: list size:" + destObj?.pictureList?.size)
                        }
                        if(PatrolUtils.isNeedPicUpLoad(destObj?.needUpPicture,destObj?.viewShopStatus?:2)) {
                            // With "== false", a null destObj or a satisfied count both give false
                            // and skip the toast.
                            val isNeedPictureSatisfy = destObj?.isRequiredPictureCountSatisfied(destObj?.pictureList) == false
                            val isNeedVideoSatisfy = destObj?.isRequiredVideoCountSatisfied(destObj?.pictureList) == false
                            if (isNeedPictureSatisfy && isNeedVideoSatisfy) {
                                ToastUtil.showToast(this, getString(R.string.task_at_least_upload_picture_video,
                                    destObj?.getPictureCount(destObj?.pictureList) ?: 0,
                                    destObj?.requiredPicturesNums ?: 0,
                                    destObj?.getVideoCount(destObj?.pictureList) ?: 0,
                                    destObj?.requiredVideosNums ?: 0))
                                // Returning here skips the save and the dismiss. The picture stays
                                // removed from the in-memory list and the dialog stays open.
                                return@DownloadListBottomDialog
                            } else if (isNeedPictureSatisfy) {
                                ToastUtil.showToast(this, getString(R.string.task_at_least_upload_picture,
                                    destObj?.getPictureCount(destObj?.pictureList) ?: 0,
                                    destObj?.requiredPicturesNums ?: 0))
                                return@DownloadListBottomDialog
                            } else if (isNeedVideoSatisfy) {
                                ToastUtil.showToast(this, getString(R.string.task_at_least_upload_video,
                                    destObj?.getVideoCount(destObj?.pictureList) ?: 0,
                                    destObj?.requiredVideosNums ?: 0))
                                return@DownloadListBottomDialog
                            }
                        }
                        this.savePicListV1(destObj, destObj?.pictureList?.toList(), true)
                    }
                }
                // Runs after either action. Any other action value only closes the dialog.
                mVideoDownloadDialog?.dismiss()
            }.apply {
                // Back press and outside taps don't close the dialog, so it closes only through
                // this callback.
                setCancelable(false)
            }
        }
        // The dialog is built once and reused. Its data is reloaded from a copy of the download
        // list each time it is shown.
        mVideoDownloadDialog?.setData(mCruiseViewModel?.videoDownloadList?.value?.toList())
        mVideoDownloadDialog?.show()
        // The cached list is shown first, then refreshed from the server.
        updateDownloadVideoState()
    }
    internal fun updateDownloadVideoState(){
        KLog.i(TAG,"updateDownloadVideoState($mTaskId)~")
        // Without a task id no request is sent, and the dialog keeps the local list.
        if(mTaskId == null) return
        CruiseShopApi.getInstance().getCruiseVideoDownList(CruiseShopParamsSet.postUnqualified(mTaskId), object : OnResponseCallback<List<RecordBean>>() {
            override fun onSuccess(list: List<RecordBean>) {
                KLog.i(TAG,"showRecordView#onSuccess(list:${list.size})~")
                // The result is posted to the main thread. lifecycleScope drops it if the activity
                // has been destroyed.
                lifecycleScope.launch (Dispatchers.Main){
                    showDownloadVideoList(this@CruiseRemoteChangeActivity,list)
                }
            }
        })
    }

    /**
     * Synchronized so concurrent callers share one TaskManager.
     */
    @Synchronized
    protected fun getTaskManager(): VideoDownloadFragment.TaskManager? {
        if (mTaskManager == null) {
            mTaskManager = VideoDownloadFragment.TaskManager()
        }
        return mTaskManager
    }
    /**
     * 监控实时视频下载
     * @param deviceFile    EZ视频对象
     */
    private fun startDownloadEZVideo(deviceFile: EZDeviceRecordFile?, isTransVideo: Boolean? = false) {
        KLog.i(TAG,"startDownloadEZVideo#start isTransVideo:${isTransVideo} , time :${deviceFile?.startTime?.time} ~ ${deviceFile?.stopTime?.time}")
        // A null file returns before a notification id is used or the dialog is shown.
        if (null == deviceFile) {
            return
        }
        // The id is taken on the caller's thread before submit, so each download gets its own
        // notification id.
        val id = mNotificationId++
        showDownloadDialog()
        getTaskManager()?.submit {
            val rvc = mVideoModel?.mVideoRvc?.value
            // mDeviceData and its id must be non-null here.
            val saveVideoPath = VideoUtils.getSaveVideoPath(System.currentTimeMillis(), cachedUser.id.toString(), mDeviceData?.id!!)
            val directory: String = Constants.Path.BASE_VIDEO_PATH + saveVideoPath
            // Overwritten by each download, so it holds only the latest one.
            mVideoInfoCache = VideoInfoCache().apply {
                name = saveVideoPath
            }
            mVideoInfoCache?.path = directory
            val destFile = File(directory)
            val destParentFile = destFile.parentFile
            if (!(destParentFile != null && destParentFile.exists())) {
                destFile.parentFile?.mkdirs()
            }
            val ysMac = rvc?.ysMac
            val ysChannel = rvc?.ysChannel
            val ysAppKey = rvc?.ysAppKey
            val deviceName = rvc?.device?.name
            KLog.i(TAG,"rvc ysMac:$ysMac , ysChannel:$ysChannel , ysAppKey:$ysAppKey ,name:$deviceName")
            val streamDownload = EZDeviceStreamDownload(
                directory,
                rvc?.ysMac,
                (rvc?.ysChannel?:"0").toInt(),
                deviceFile
            )
            streamDownload.setStreamDownloadCallback(newStreamDownloadCallback(id,"download video from sdcard",isTransVideo, this,downloadStartTime,mPushEndTime)as EZOpenSDKListener.EZStreamDownloadCallback?)
            //设置密钥
            streamDownload.setSecretKey(rvc?.ysMac)
            streamDownload.start()
        }
    }

}
