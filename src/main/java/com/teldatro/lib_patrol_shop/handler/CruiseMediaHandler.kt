/*
 * Gets photos and videos for cruise shop entries on behalf of a Fragment and turns them into
 * CruiseShopParentListPic items that reach the caller through callbacks. Gallery picks go through
 * chooseFromGallery: the selection is stored in tempResultList, and then processAndUploadImages
 * builds the items on the IO dispatcher inside the fragment's lifecycleScope. Camera use goes
 * through quickPhoto, which checks permissions, and then takeVideo, which sets up a shared
 * VideoManager and a one-shot RxBus subscriber that maps each result event to items. destroy
 * disposes that subscriber and drops the manager. Private helpers wrap FileDownloader and
 * FFmpegUtil and report completion through callbacks.
 */
package com.teldatro.lib_patrol_shop.handler

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.dormenex.ffmpeg_cmd.FFmpegUtil
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.teldatro.api.data.AppDataAttach
import com.teldatro.common.Constants
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_patrol_shop.event.CruiseEvent
import com.teldatro.lib_patrol_shop.event.CruiseEventBus
import com.teldatro.lib_patrol_shop.utils.CruiseShopFragmentHelper
import com.teldatro.lib_utils.video.WaterMarkUtil
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.coordinate.CruiseShopUtils
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.utils.water.WaterConfigUtils
import com.socks.library.KLog
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Handles photo and video selection, capture, and media processing for cruise shop functionality.
 * This class is responsible for managing image picking, camera capture, video recording,
 * and media conversion operations.
 */
class CruiseMediaHandler(
    private val fragment: Fragment,
    private val picNum: Int = 30
) {

    private val TAG = "CruiseMediaHandler"
    /**
     * A getter rather than a stored value, so it returns null once the fragment is detached; the
     * context!! uses below then throw.
     */
    private val context get() = fragment.context
    
    // Video manager for camera operations
    var videoManager: VideoManager? = null
    /**
     * Holds the subscriber built by the latest takeVideo call, together with the data and
     * callbacks it captured; destroy disposes it.
     */
    private var rxBusDisposable: RxBusResultDisposable<CameraVideoResultEvent>? = null
    /**
     * Shared between the gallery success callback, which refills it, and processAndUploadImages,
     * which copies it before working.
     */
    private val tempResultList = mutableListOf<PhotoInfo>()

    /**
     * Clean up resources
     */
    fun destroy() {
        // A later takeVideo builds a new VideoManager, because it checks for null before use.
        rxBusDisposable?.dispose()
        videoManager = null
    }

    /**
     * Quick capture - forwards to the remote callback when remote, otherwise requests
     * the camera and audio permissions and starts camera capture
     *
     * @param transform Value passed to the remote callback
     * @param bundle Bundle passed to the remote callback
     * @param isRemote Whether the remote callback handles the capture
     * @param deptName Department name used in the watermark
     * @param data Current shop and floor data
     * @param onRemoteCallback Callback used when remote
     * @param refreshCallback Callback to refresh adapter
     * @param resultCallback Callback receiving the captured items
     */
    fun quickPhoto(
        transform: String?,
        bundle: Bundle,
        isRemote: Boolean,
        deptName: String?,
        data: CruiseShopDBviewListObj?,
        onRemoteCallback: ((String?, Bundle) -> Unit)? = null,
        refreshCallback: (() -> Unit)? = null,
        resultCallback: ((List<CruiseShopParentListPic>) -> Unit)? = null
    ) {
        // In remote mode the permission request and the local capture are both skipped.
        if (isRemote) {
            onRemoteCallback?.invoke(transform, bundle)
            return
        }

        // RxPermissions emits a single boolean that is true only when both permissions are
        // granted; the storage check runs only after that, and a null PermissionUtil instance
        // counts as a denial because of the == true comparison.
        RxPermissions(fragment.requireActivity()).request(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
        ).subscribe { aBoolean ->
            if (aBoolean && PermissionUtil.getInstance()?.requestStorageComm(fragment.requireActivity()) == true) {
                takeVideo(deptName, data, refreshCallback, resultCallback)
            } else {
                CruiseShopFragmentHelper.ErrorHandler.handlePermissionError(fragment.requireActivity())
            }
        }
    }

    /**
     * Handle gallery selection
     */
    fun chooseFromGallery(
        position: Int,
        currentPicCount: Int,
        shopName: String?,
        cruiseTaskType: Int? = null,
        onStartLoading: (() -> Unit)? = null,
        onResult: ((List<CruiseShopParentListPic>) -> Unit)? = null
    ) {
        WaterMarkUtil.getInstance(context)
        // Caps the selection count: for a row (position > -1) with 12 pictures and picNum 30 it
        // allows 18, and otherwise it allows the full 30.
        GalleryUtils.openGalleryAllMuti(
            if (position > -1) (picNum - currentPicCount) else picNum,
            1003,
            object : GalleryManager.OnHandlerResultCallback {
                override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo>) {
                    // Cleared first so that only the latest selection is processed.
                    tempResultList.clear()
                    tempResultList.addAll(resultList)
                    
                    // onStartLoading runs on the main thread, and the coroutine is tied to the
                    // fragment's lifecycle.
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        onStartLoading?.invoke()
                        processAndUploadImages(position, isOriginal, shopName, cruiseTaskType, onResult)
                    }
                }

                override fun onHandlerFailure(requestCode: Int, errorMsg: String) {
                    // Failures go to the event bus with code -1; onResult is not called.
                    CruiseEventBus.post(CruiseEvent.Error(-1, errorMsg))
                }
            }
        )
    }

    /**
     * Handle video recording
     */
    fun takeVideo(
        deptName: String?,
        data: CruiseShopDBviewListObj?,
        refreshCallback: (() -> Unit)? = null,
        resultCallback: ((List<CruiseShopParentListPic>) -> Unit)? = null
    ) {
        KLog.i(TAG, "takeVideo()~")
        
        if (videoManager == null) {
            // Throws if the fragment has no context at this moment.
            videoManager = VideoManager.with(context!!)
        }

        // Clear previous RxBus listeners
        RxBus.getDefault().clear()
        if (videoManager == null) {
            videoManager = VideoManager.with(context!!)
        }
        
        // Any earlier subscriber is disposed, so the new one uses the data and callbacks of this
        // call.
        rxBusDisposable?.dispose()
        // The dispose just above makes this condition hold on each call, so each takeVideo gets a
        // new subscriber bound to its own data and callbacks.
        if (rxBusDisposable == null || rxBusDisposable?.isDisposed == true) {
            rxBusDisposable = object : RxBusResultDisposable<CameraVideoResultEvent>() {
                override fun onEvent(cameraVideoResultEvent: CameraVideoResultEvent?) {
                    KLog.i(TAG, "takeVideo~result#CameraVideoResultEvent~" +
                            "remove rxBusDisposable after one invoked ,otherwise will invoked when commit page take video.")
                    
                    cameraVideoResultEvent?.let { event ->
                        val pictureList = mutableListOf<CruiseShopParentListPic>()
                        // Types 1001 and 1002 build a new item from imagePath or from videoPath
                        // and videoTime; 1003 and 1004 reuse the last item of data.pictureList.
                        when (event.type) {
                            1002 -> {
                                val file = File(event.videoPath)
                                // This return leaves onEvent, so a missing video file yields no
                                // callback at all.
                                if (!file.exists()) return
                                val listPic = CruiseShopUtils.createVideoFromCamera(
                                    event.videoPath,
                                    event.videoTime,
                                    file.length()
                                )
                                pictureList.add(listPic)
                            }
                            1001 -> {
                                val listPic = CruiseShopUtils.createPictureFromCamera(event.imagePath)
                                pictureList.add(listPic)
                            }
                            1003 -> {
                                // The last item is given the new path, removed from
                                // data.pictureList and passed on; a list of 3 keeps 2 and the
                                // result holds 1. refreshCallback runs even when no item existed.
                                data?.pictureList?.lastOrNull()?.let {
                                    it.url = event.imagePath
                                    data.pictureList?.removeAt(data.pictureList!!.size - 1)
                                    pictureList.add(it)
                                }
                                refreshCallback?.invoke()
                            }
                            1004 -> {
                                // The file check comes before any change, so a missing video
                                // leaves the data untouched and skips the refresh.
                                if (!File(event.videoPath).exists()) return
                                data?.pictureList?.lastOrNull()?.let {
                                    it.url = event.videoPath
                                    data.pictureList?.removeAt(data.pictureList!!.size - 1)
                                    pictureList.add(it)
                                }
                                refreshCallback?.invoke()
                            }
                        }

                        // Empty results, for example an unknown type or an empty data list, never
                        // reach resultCallback.
                        if (pictureList.isNotEmpty()) {
                            resultCallback?.invoke(pictureList)
                        }
                    }
                }
            }
        }

        // Set up video manager
        if (!TextUtils.isEmpty(CompanyConfigUtils.getWaterState(false, context))) {
            // The image watermark is set only when the company water state is non-empty; the video
            // watermark below is always set from the cruise config.
            videoManager?.setWaterMark(
                CompanyConfigUtils.getWaterState(false, context),
                AppDataAttach.getUser()?.showName,
                deptName
            )
        }
        
        videoManager?.setVideoWaterMark(
            CruiseConfigUtils.getWaterState(false, context),
            AppDataAttach.getUser()?.showName,
            deptName
        )

        // 600000 ms when the shop-tour-minutes flag is on, otherwise 300000 ms.
        val maxVideoTime = if (CompanyConfigUtils.getIsShopTourMinutes(context!!)) {
            10 * 60 * 1000L
        } else {
            5 * 60 * 1000L
        }

        // The limit counts the existing items, so 30 - 28 leaves 2, and null data leaves 30;
        // subscribe comes before execute so that the subscriber built above receives the result.
        videoManager?.apply {
            setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH)
                ?.setTakeVideoTime(maxVideoTime)
                ?.setMinVideoTime(5 * 1000L)
                ?.setFlashModel(2)
                ?.setChooseVideo(true)
                ?.setCruise(true)
                ?.setLimitNum(picNum - (data?.pictureList?.size ?: 0))
                ?.setOpenMediaSave(LoginUtils.isOpenMediaSave(context!!))
                ?.subscribe(rxBusDisposable!!)
                ?.execute()
        }
    }

    /**
     * Build picture items from the gallery selection and pass them to onResult
     */
    private suspend fun processAndUploadImages(
        position: Int,
        isOriginal: Boolean,
        shopName: String?,
        cruiseTaskType: Int? = null,
        onResult: ((List<CruiseShopParentListPic>) -> Unit)? = null
    ) {
        // position is only logged here.
        KLog.i(TAG, "processAndUploadImages()~position:$position")
        val picList = mutableListOf<CruiseShopParentListPic>()
        
        // A copy, so a new selection that clears tempResultList while the IO loop runs cannot
        // change this pass.
        val selected = tempResultList.toList()
        // Read on the main thread before the dispatcher switch; requireActivity throws if the
        // fragment is detached.
        val activity = fragment.requireActivity()
        // File and bitmap work runs off the main thread one item at a time, so picList keeps the
        // selection order.
        withContext(Dispatchers.IO) {
        for (obj in selected) {
            val listPic = CruiseShopParentListPic()
            // Only fileType 1002 is handled as a video; every other type goes through image
            // processing.
            if (obj.fileType == 1002) {
                processVideo(listPic, obj)
            } else {
                processImage(listPic, obj, shopName, activity)
            }
            listPic.isOriginal = isOriginal
            picList.add(listPic)
        }
        }
        
        // withContext has returned to the main dispatcher, so onResult runs on the main thread.
        onResult?.invoke(picList)
    }

    /**
     * Process video file
     */
    private fun processVideo(listPic: CruiseShopParentListPic, obj: PhotoInfo) {
        // "1" marks a video and "0" marks an image, as set in processImage.
        listPic.attachType = "1"
        // Bytes become kilobytes by integer division: 5000000 gives 4882.
        listPic.size = (obj.length.toInt() / 1024).toString()
        // Milliseconds become whole seconds: 65400 gives 65.
        listPic.videoTime = (obj.duration.toInt() / 1000).toString()
        listPic.url = obj.photoPath
        listPic.hasWaterMark = false
    }

    /**
     * Process image file
     */
    private fun processImage(listPic: CruiseShopParentListPic, obj: PhotoInfo, shopName: String?, activity: Activity) {
        var photoPath = obj.photoPath

        // Without a company image watermark setting the original photoPath is kept unchanged.
        if (!TextUtils.isEmpty(CompanyConfigUtils.getWaterState(true, activity))) {
            val util = WaterConfigUtils.getConfigWaterMark(activity, shopName)
            val bitmap = BitmapUtils.reSizeImage(obj.photoPath)
            val saveBitmap = BitmapUtils.saveBitmap(
                if (bitmap != null && util != null)
                    util.createWatermarkNew(activity, bitmap)
                else
                    null
            )
            // When resizing, the watermark config or saving fails, saveBitmap's null result
            // replaces the original path instead of keeping it.
            photoPath = saveBitmap ?: ""
        }

        listPic.attachType = "0"
        listPic.url = photoPath
    }

    /**
     * Post the added picture list on the event bus
     *
     * @param picList List of picture/video items
     * @param position Position the items belong to
     */
    private fun uploadToOSS(picList: List<CruiseShopParentListPic>, position: Int) {
        // The position goes with the list so that listeners can tie the items to their row.
        CruiseEventBus.post(CruiseEvent.PicListAdded(picList, position))
    }

    /**
     * Download image to the cache directory
     */
    private fun downloadImage(url: String, onComplete: (String?) -> Unit) {
        // Takes the text after the last slash: ".../a/b.jpg" gives "b.jpg", and a URL with no
        // slash is used whole because -1 + 1 is 0.
        val fileName = url.substring(url.lastIndexOf("/") + 1)
        val targetPath = "${context?.cacheDir}/$fileName"

        FileDownloader.getImpl()
            .create(url)
            .setPath(targetPath)
            .setListener(object : FileDownloadListener() {
                override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
                override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
                // Only completed and error call onComplete, with the path or null; a paused task
                // never reports back.
                override fun completed(task: BaseDownloadTask) {
                    onComplete(targetPath)
                }
                override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
                override fun error(task: BaseDownloadTask, e: Throwable) {
                    onComplete(null)
                }
                override fun warn(task: BaseDownloadTask) {}
            }).start()
    }

    /**
     * Convert image to video
     */
    private fun convertImageToVideo(
        commands: Array<String?>?,
        duration: Long,
        onComplete: (String?) -> Unit,
        onProcess: (Int) -> Unit
    ) {
        // The millisecond timestamp keeps successive outputs from sharing a file name.
        val outputPath = "${context?.cacheDir}/video_${System.currentTimeMillis()}.mp4"
        FFmpegUtil.getInstance()?.enQueueTask(
            commands, duration,
            object : FFmpegUtil.Callback {
                override fun onStart() {
                    KLog.i(TAG, "onStart()")
                }

                override fun onFailure() {
                    KLog.i(TAG, "onFailure()")
                    onComplete.invoke(null)
                }

                override fun onComplete() {
                    KLog.i(TAG, "onComplete()")
                    onComplete.invoke(outputPath)
                }

                override fun onProgress(progress: Float) {
                    // Scales 0..1 progress to a whole percent: 0.456 gives 45.
                    val currentProgress = (progress * 100).toInt()
                    KLog.i(TAG, "onProgress(add_video_water_mark)#$progress,currentProgress:$currentProgress~")
                    onProcess(currentProgress)
                }
            }
        )
    }
    
    /**
     * Convert picture to video
     */
    fun convertPicToVideo(position: Int, picIndex: Int, picUrl: String) {
    }
}
