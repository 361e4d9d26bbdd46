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
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.result.RecordBean
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.cruises.DownloadListBottomDialog
import com.socks.library.KLog
import com.videogo.openapi.EZOpenSDKListener
import com.videogo.openapi.bean.EZDeviceRecordFile
import com.videogo.stream.EZDeviceStreamDownload
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.util.Date

class CruiseVideoChangeActivity : ToolbarActivity() {
    var mCruiseViewModel: CruiseShopViewModel? = null
    private var mVideoModel: VideoViewModel? = null
    private var mTaskId: String? = null
    private var mPushEndTime: String? = null

    private var mNotificationId = 1
    var mTaskManager: VideoDownloadFragment.TaskManager? = null

    private var mVideoInfoCache: VideoInfoCache? = null

    override fun showRecordView() {
        super.showRecordView()
        KLog.i("CruiseVideoChangeActivity", "showRecordView()~")

        if (mVideoDownloadDialog == null) {
            mVideoDownloadDialog = DownloadListBottomDialog(this) { recordBean, actionTag ->
                KLog.i("CruiseVideoChangeActivity", "delete current download task:${recordBean?.alias}~${recordBean?.id},action:$actionTag")
                var destObj: CruiseShopDBviewListObj? = null
                // No break, so if several entries share the same viewShopId, the last one wins.
                if (mCruiseViewModel?.detailList?.value?.toList() != null) {
                    for (item in mCruiseViewModel?.detailList?.value?.toList()
                        ?: emptyList()) {
                        if (item.info != null) {
                            if (item.info?.viewShopId == recordBean?.inspectionItemId) {
                                destObj = item.info
                                KLog.i("CruiseVideoChangeActivity", "find destObj~id:${destObj?.viewShopId},${destObj?.viewShopName}")
                            }
                        }
                    }
                }
                var destItem: CruiseShopParentListPic? = null
                destObj?.pictureList?.let {
                    for (item in it) {
                        KLog.i("CruiseVideoChangeActivity", "pic list~id:${item.id},videoId:${item.videoId},attachType:${item.attachType}")
                        // Matched by downloadReq, not id. If recordBean has no downloadReq, an
                        // item whose downloadReq is also null matches. The last match wins.
                        if (item.downloadReq == recordBean?.downloadReq) {
                            KLog.i("CruiseVideoChangeActivity", "将要操作的item~id:${item.id},downloadReq:${item.downloadReq},list size:${it.size}")
                            destItem = item
                        }
                    }
                }
                // 0: reload the item, 1: remove it from the picture list
                when (actionTag) {
                    0 -> {
                        KLog.i("CruiseVideoChangeActivity", "reload item id:${destItem?.id}~")
                        // Clears the item's download identity and result in place so the save
                        // below stores it as not yet downloaded. If no item matched, the list is
                        // still saved unchanged.
                        destItem?.downloadReq = null
                        destItem?.url = null
                        destItem?.size = null
                        destItem?.videoTime = null
                        destItem?.id = null
                        destItem?.videoId = null
                        savePicListV1(destObj, destObj?.pictureList?.toList(), true)
                    }
                    1 -> {
                        destItem?.let {
                            destObj?.pictureList?.remove(it)
                            KLog.i("CruiseVideoChangeActivity", "remove pic id :${it.id} after: list size:${destObj?.pictureList?.size}")
                        }
                        // With no destObj, viewShopStatus falls back to 2.
                        val needUpPicture: Boolean = PatrolUtils.isNeedPicUpLoad(destObj?.getNeedUpPicture(), destObj?.viewShopStatus ?: 2)

                        if (needUpPicture) {
                            // True when the required picture count is not met. A null destObj
                            // gives false here, so every check below is skipped.
                            val isPictureSatisfied = destObj?.isRequiredPictureCountSatisfied(destObj.pictureList) == false
                            val isVideoSatisfied = destObj?.isRequiredVideoCountSatisfied(destObj.pictureList) == false
                            if (isPictureSatisfied && isVideoSatisfied) {
                                ToastUtil.showToast(
                                    this,
                                    getString(
                                        R.string.task_at_least_upload_picture_video,
                                        destObj?.getPictureCount(destObj.pictureList) ?: 0,
                                        destObj?.getRequiredPicturesNums() ?: 0,
                                        destObj?.getVideoCount(destObj.pictureList) ?: 0,
                                        destObj?.getRequiredVideosNums() ?: 0
                                    )
                                )
                                // By this point the item is already gone from the in-memory
                                // picture list, but this return skips the save and leaves the
                                // dialog open.
                                return@DownloadListBottomDialog
                            }
                            if (isPictureSatisfied) {
                                ToastUtil.showToast(
                                    this,
                                    getString(
                                        R.string.task_at_least_upload_picture,
                                        destObj?.getPictureCount(destObj.pictureList) ?: 0,
                                        destObj?.getRequiredPicturesNums() ?: 0
                                    )
                                )
                                return@DownloadListBottomDialog
                            }
                            if (isVideoSatisfied) {
                                ToastUtil.showToast(
                                    this,
                                    getString(
                                        R.string.task_at_least_upload_video,
                                        destObj?.getVideoCount(destObj.pictureList) ?: 0,
                                        destObj?.getRequiredVideosNums() ?: 0
                                    )
                                )
                                return@DownloadListBottomDialog
                            }
                        }
                        savePicListV1(destObj, destObj?.pictureList?.toList(), true)
                    }
                    else -> {}
                }
                // Reached only when no minimum-count toast returned early above.
                mVideoDownloadDialog?.dismiss()
            }.apply { setCancelable(false) }
        }
        // Shows a copy of the local list at once. The server refresh below may then replace it.
        mVideoDownloadDialog?.setData(mCruiseViewModel?.videoDownloadList?.value?.toList())
        mVideoDownloadDialog?.show()
        updateDownloadVideoState()
    }

    /**
     * Synchronized so that concurrent first callers end up sharing a single TaskManager.
     */
    @Synchronized
    protected fun getTaskManager(): VideoDownloadFragment.TaskManager? {
        if (mTaskManager == null) {
            mTaskManager = VideoDownloadFragment.TaskManager()
        }
        return mTaskManager
    }

    private var mVideoDownloadDialog: DownloadListBottomDialog? = null

    private var downloadStartTime: String? = null
    private var mDeviceData: Device? = null

    private fun updateDownloadVideoState() {
        KLog.i("CruiseVideoChangeActivity", "updateDownloadVideoState($mTaskId)~")
        // Without a task id there is no server refresh, and the dialog keeps the local list.
        if (mTaskId == null) {
            return
        }
        CruiseShopApi.getInstance()
            .getCruiseVideoDownList(CruiseShopParamsSet.postUnqualified(mTaskId), object : OnResponseCallback<List<RecordBean>>() {
                override fun onSuccess(list: List<RecordBean>) {
                    KLog.i("CruiseVideoChangeActivity", "showRecordView#onSuccess(list:${list.size})~")
                    // lifecycleScope runs the dialog update on the main thread and drops it once
                    // the activity is destroyed.
                    lifecycleScope.launch(Dispatchers.Main) {
                        mVideoDownloadDialog?.setData(list)
                    }
                }
            })
    }

    private fun startDownloadEZVideo(deviceFile: EZDeviceRecordFile?, isTransVideo: Boolean? = false) {
        val startTime: Date? = deviceFile?.startTime?.time
        val stopTime: Date? = deviceFile?.stopTime?.time
        KLog.i("CruiseVideoChangeActivity", "startDownloadEZVideo#start isTransVideo:$isTransVideo , time :${startTime} ~ ${stopTime}")
        deviceFile?.let {
            // Post-increment, so ids start at 1 and each download gets its own. The value is taken
            // before the task is submitted.
            val notificationId = mNotificationId++
            showDownloadDialog()
            getTaskManager()?.submit {
                val selectDataModel: RvcVo? = mVideoModel?.mVideoRvc?.value
                val currentTimeMillis = System.currentTimeMillis()
                // Requires mDeviceData to be set before submitting. Otherwise the !! below throws
                // inside the task.
                var saveVideoPath = VideoUtils.getSaveVideoPath(
                    currentTimeMillis,
                    getCachedUser().id.toString(),
                    mDeviceData?.id!!
                )
                val fullPath: String =
                    Constants.Path.BASE_VIDEO_PATH + saveVideoPath
                // Replaced on every download, so only the most recent download's cache is kept.
                mVideoInfoCache = VideoInfoCache()
                mVideoInfoCache?.setName(saveVideoPath)
                mVideoInfoCache?.setPath(fullPath)
                val file = File(fullPath)
                // Creates the missing parent directories so that the stream download has somewhere
                // to write fullPath.
                if (file.parentFile?.exists() == false) {
                    file.parentFile?.mkdirs()
                }

                val ysMac: String? = selectDataModel?.ysMac
                val ysChannel: String? = selectDataModel?.ysChannel
                val ysAppKey: String? = selectDataModel?.ysAppKey
                val name: String? = selectDataModel?.device?.name
                KLog.i("CruiseVideoChangeActivity", "rvc ysMac:$ysMac , ysChannel:$ysChannel , ysAppKey:$ysAppKey ,name:$name")

                val download = EZDeviceStreamDownload(
                    fullPath,
                    selectDataModel?.ysMac,
                    selectDataModel?.ysChannel?.toInt() ?: 0,
                    deviceFile
                )
                val downloadDesc = "download video from sdcard"
                // Read when the task runs, not when it was submitted, so the callbacks log those
                // values.
                val startTimeText = downloadStartTime
                val pushEndTime = mPushEndTime
                download.setStreamDownloadCallback(
                    object : EZOpenSDKListener.EZStreamDownloadCallback {
                        override fun onSuccess(filepath: String?) {
                            KLog.i("CruiseVideoChangeActivity", "$downloadDesc#onSuccess($notificationId) path:$filepath,isTransVideo:$isTransVideo,$startTimeText ~ $pushEndTime")
                        }

                        override fun onError(code: EZOpenSDKListener.EZStreamDownloadError?) {
                            KLog.i("CruiseVideoChangeActivity", "$downloadDesc#onError($notificationId) code:$code")
                        }
                    }
                )
                download.setSecretKey(selectDataModel?.ysMac)
                download.start()
            }
        }
    }

    companion object

}
