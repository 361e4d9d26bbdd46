package com.dallalix.lib_video.fragment

import android.graphics.Bitmap
import android.os.Environment
import android.text.TextUtils
import android.view.View
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.util.CameraUtils
import com.oblaria.lib_video.R
import com.dallalix.lib_video.iview.IVideoPlayView
import com.dallalix.lib_video.listener.ScaleFactor
import com.dallalix.lib_video.presenter.VideoPlayPresenter
import com.teldatro.common.Constants
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.ungroup.Device
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.FileUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.water.WaterConfigUtils
import com.socks.library.KLog
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

public class VideoPlayFragment : BaseMvpFragment<IVideoPlayView, VideoPlayPresenter>(), IVideoPlayView {

    internal val TAG = VideoPlayFragment::class.java.simpleName
    private var mCallback: IVideoActionCallback? = null                       //碎片功能回调
    private var mDeviceData: Device? = null                   //设备
    internal var shopName: String? = null                   //店铺
    private var mVideoPlayStatus: Int? = null                            //视频状态
    private var mDeviceId: String? = null                              //当前设备ID
    private var cachedCoverImagePath: String? = null                   //缓存的封面图片路径
    private var mIntentFrom: String? = null                             //来自哪里
    internal var mScaleFactor: ScaleFactor? = null                            //缩放因子

    /**
     * 上传文件
     */
    private fun uploadOssAndPic(dir: String, showProgress: Boolean) {
        startDialog("")
        val picList = ArrayList<OssFileModel>()
        val model = OssFileModel()
        model.url = dir
        model.type = 0
        picList.add(model)
        OssManager.with(requireActivity(), showProgress)
                .setCompressImage(true)
                .setCompressVideo(true)
                .setBusinessCode("inspection")
                .setPicList(picList)
                .setVideoGif(false)
                .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                    override fun onEvent(ossManagerEvent: OssManagerEvent?) {
                        closeDialog()
                        // Closes the dialog and clears the shared bus on every event type, before
                        // the result is handled.
                        RxBus.getDefault().clear()
                        when (ossManagerEvent?.type) {
                            3 -> {
                                KLog.d(TAG, "上传成功" + ossManagerEvent?.picList?.get(0)?.url)
                                presenter?.saveSnapPictrue(
                                        this@VideoPlayFragment,
                                        ossManagerEvent?.picList?.get(0)?.url ?: "",
                                        mDeviceData?.id?.toIntOrNull() ?: -200,
                                        mDeviceData?.depId ?: "")
                            }
                            4 -> {
                                KLog.d(TAG, "上传失败")
                                ToastUtil.showToast(requireActivity(), getString(R.string.message_upload_fail))
                            }
                            else -> {
                                KLog.d(TAG, "type=" + ossManagerEvent?.type)
                                // Any type other than 3 or 4 is shown to the user as its raw
                                // number.
                                ToastUtil.showToast(requireActivity(), ossManagerEvent?.type.toString())
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        closeDialog()
                        super.onError(e)
                    }
                })
                .start()
    }

    /**
     * 快拍
     */
    fun quickShot(sharePlace: Int, shopId:Int=0, isSaveTemDb: Boolean=false, snapShotTime: Long? = null) {
        KLog.i(TAG, " quickShot (sharePlace:$sharePlace,snapShotTime:$snapShotTime)~")
        // Capture writes to external storage, so without mounted media it stops before any work.
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            ToastUtil.showToast(requireActivity(), R.string.SDcard_does_not_exist)
            return
        }
        // Snapshots are allowed only in play states 2 or 3, or when opened from VIDEO_ACTIVITY,
        // whatever the state.
        if (mVideoPlayStatus != 2 && mVideoPlayStatus != 3 && !"VIDEO_ACTIVITY".equals(mIntentFrom, ignoreCase = true)) {
            KLog.e(TAG, "video state $mVideoPlayStatus 视频未加载成功，不能快拍!")
            ToastUtil.showToast(requireActivity(), R.string.video_play_failed_quick_shot)
            return
        }

        // 权限检查，没有权限就去申请
        if (PermissionUtil.getInstance()?.requestStorageComm(mActivity) != true) {
            return
        }

        ToastUtil.showToast(requireActivity(), getString(R.string.start_snapshot))
        // The capture, crop, watermark and write all run on the io scheduler. The result path is
        // delivered on the main thread. At most one value is emitted, and it is never completed.
        Flowable.create({ e: FlowableEmitter<String> ->
            try {
                var bitmap: Bitmap? = binding.videoPlPlayView.bitmap
                val scale = mScaleFactor?.scaleFactor ?: 1f
                // Crops only above 1.1, so a slight zoom keeps the full frame. The visible window
                // is the frame divided by scale, with the offset divided the same way. For
                // example, scale 2 on 1080x1920 with x=400, y=600 crops 540x960 starting at
                // (200,300).
                if (scale > 1.1) {
                    val width = (bitmap?.width ?: 0)/scale
                    val height = (bitmap?.height ?: 0)/scale
                    val x = (mScaleFactor?.x ?: 0f)/scale
                    var y = (mScaleFactor?.y ?: 0f)/scale
                    KLog.i(TAG, "scale:$scale ~裁剪后的图片：from ($x,$y) -> ($width,$height)")
                    bitmap = BitmapUtils.cropImage(bitmap, x.toInt(), y.toInt(), width.toInt(), height.toInt())
                }
                val dir: String
                // When the view returns no bitmap, nothing is emitted. The subscriber then never
                // runs and shows no failure toast.
                if (bitmap != null) {
                    if (isSaveTemDb) {
                        dir = (Constants.Path.CRUISE_REMOTE_VIDEO
                                + LoginUtils.getCachedUser()?.groupId
                                + "/" + LoginUtils.getCachedUser()?.id
                                + "/" + shopId
                                + "/" + "image_" + System.currentTimeMillis() + ".jpg")
                        // Passes the folder part of dir, so it must use the same prefix as the
                        // path built above.
                        BitmapUtils.setDirs(Constants.Path.CRUISE_REMOTE_VIDEO
                                + LoginUtils.getCachedUser()?.groupId
                                + "/" + LoginUtils.getCachedUser()?.id
                                + "/" + shopId
                                + "/")
                    } else {
                        dir = BitmapUtils.buildImagePath(1)
                    }

                    // The watermark is applied only when the company water state is non-empty.
                    if (!TextUtils.isEmpty(CompanyConfigUtils.getWaterState(false,requireContext()))) {
                        context?.let {
                            val configWaterMark = WaterConfigUtils.getVideoConfigWaterMark(it, shopName, TimeUtil.getYMD3())
                            // If the watermark config is null, the bitmap becomes null rather than
                            // staying unwatermarked.
                            bitmap = if (bitmap != null && configWaterMark != null) configWaterMark.createWatermarkNew(mActivity, bitmap) else null
                            KLog.i(TAG, "getWaterMark#~新水印地址:$dir")
                        }
                    }
                    BitmapUtils.writeImage2SD(bitmap, dir)
                    KLog.i(TAG, "quick shot dir $dir")
                    // Recycled only after writeImage2SD, since the written bitmap may be the
                    // watermarked copy.
                    bitmap?.recycle()
                    e.onNext(dir)
                }
            } catch (e1: Exception) {
                e1.printStackTrace()
                // Any exception emits an empty path, which the subscriber turns into the
                // snapshot-failed toast.
                e.onNext("")
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { dir ->
                    KLog.i(TAG, "quick shot,snapShotTime:$snapShotTime, dir $dir")
                    if (!StringUtils.isBlank(dir)) {
                        if (mCallback != null && mCallback != null) {
                            mCallback?.onQuickShot(dir, sharePlace, snapShotTime)
                        }
                    } else {
                        CommonUtils.showToast(activity, getString(R.string.fail_snapshot))
                    }
                }
    }

    fun saveTempPhoto(shopId: Int) {
        var bitmap: Bitmap? = binding.videoPlPlayView.bitmap
        val scale = mScaleFactor?.scaleFactor ?: 1f
        // Same crop rule as quickShot: above 1.1 the visible window is the frame size and offset
        // divided by scale.
        if (scale > 1.1) {
            val width = (bitmap?.width ?: 0)/scale
            val height = (bitmap?.height ?: 0)/scale
            val x = (mScaleFactor?.x ?: 0f)/scale
            var y = (mScaleFactor?.y ?: 0f)/scale
            KLog.i(TAG, "scale:$scale ~裁剪后的图片：from ($x,$y) -> ($width,$height)")
            bitmap = BitmapUtils.cropImage(bitmap, x.toInt(), y.toInt(), width.toInt(), height.toInt())
        }

        if (!TextUtils.isEmpty(CompanyConfigUtils.getWaterState(false,mActivity))) {
            val configWaterMark = WaterConfigUtils.getConfigWaterMark(mActivity, shopName)
            bitmap = if (bitmap != null) configWaterMark?.createWatermarkNew(mActivity, bitmap) else null
        }

        // The file name carries the current millis, so repeated saves for one shop never overwrite
        // each other.
        val path = (Constants.Path.CRUISE_REMOTE_VIDEO
                + LoginUtils.getCachedUser()?.groupId
                + "/" + LoginUtils.getCachedUser()?.id
                + "/" + shopId
                + "/" + "image_" + System.currentTimeMillis() + ".jpg")

        if (bitmap!=null) {
            BitmapUtils.setDirs(Constants.Path.CRUISE_REMOTE_VIDEO
                    + LoginUtils.getCachedUser()?.groupId
                    + "/" + LoginUtils.getCachedUser()?.id
                    + "/" + shopId
                    + "/")
            BitmapUtils.writeImage2SD(bitmap, path)
        }

        CameraUtils.updateMedia(requireContext(), path)
        binding.snvview.visibility = View.VISIBLE
        binding.snvview.setPath(path,
                binding.videoPlPlayView.width,
                binding.videoPlPlayView.height,
                true)
    }

    public fun saveThumb() {
        KLog.i(TAG, "saveThumb start~")
        if (mVideoPlayStatus != 2 && mVideoPlayStatus != 3) {
            return
        }
        try {
            val bitmap = binding.videoPlPlayView.bitmap
            if (bitmap != null) {
                // The !! throws when there is no device. The catch below swallows it, and
                // cacheCoverImage still runs.
                val dir = BitmapUtils.buildImageThumb(requireContext(), LoginUtils.getCachedUserId(), mDeviceData?.id!!)
                BitmapUtils.writeImage2SD(bitmap, dir)
                bitmap.recycle()
                KLog.i(TAG, "saveThumb end~$dir")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs even if the thumbnail failed. It reads a fresh bitmap from the view because the one
        // above has been recycled.
        cacheCoverImage()
    }

    private fun cacheCoverImage() {
        KLog.i(TAG, "cacheCoverImage start~")
        try {
            if (mDeviceId != null) {
                val bitmap = binding.videoPlPlayView.bitmap
                if (bitmap != null) {
                    val cacheDir = java.io.File(requireContext().cacheDir, "video_covers")
                    if (!cacheDir.exists()) {
                        cacheDir.mkdirs()
                    }
                    // The name cover_<deviceId>.jpg must match getCachedCoverImagePath and
                    // clearCachedCoverImage, or lookups miss.
                    val fileName = "cover_${mDeviceId}.jpg"
                    val file = java.io.File(cacheDir, fileName)
                    cachedCoverImagePath = file.absolutePath
                    // The old cover is removed before writing, so at most one cover file exists
                    // per device.
                    FileUtils.deleteFile(cachedCoverImagePath)
                    if (file.exists()) {
                        val deleted = file.delete()
                        KLog.i(TAG, "clearCachedCoverImage: $mDeviceId, deleted: $deleted")
                    }
                    val out = java.io.FileOutputStream(cachedCoverImagePath)
                    // JPEG at quality 85.
                    bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 85, out)
                    out.flush()
                    out.close()
                    KLog.i(TAG, "cacheCoverImage success: $cachedCoverImagePath")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            KLog.e(TAG, "cacheCoverImage failed: ${e.message}")
        }
    }

    /**
     * Returns null for a null id, a missing or non-regular file, or any error while resolving the
     * cache dir.
     */
    private fun getCachedCoverImagePath(deviceId: String?): String? {
        if (deviceId == null) return null
        try {
            val cacheDir = java.io.File(requireContext().cacheDir, "video_covers")
            val fileName = "cover_${deviceId}.jpg"
            val file = java.io.File(cacheDir, fileName)
            return if (file.exists() && file.isFile) {
                file.absolutePath
            } else null
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    private fun clearCachedCoverImage() {
        try {
            if (mDeviceId != null) {
                val cacheDir = java.io.File(requireContext().cacheDir, "video_covers")
                val fileName = "cover_${mDeviceId}.jpg"
                val file = java.io.File(cacheDir, fileName)
                if (file.exists()) {
                    val deleted = file.delete()
                    KLog.i(TAG, "clearCachedCoverImage: $mDeviceId, deleted: $deleted")
                }
                // Cleared even when no file existed, so the field never points at a deleted cover.
                cachedCoverImagePath = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            KLog.e(TAG, "clearCachedCoverImage failed: ${e.message}")
        }
    }
}
