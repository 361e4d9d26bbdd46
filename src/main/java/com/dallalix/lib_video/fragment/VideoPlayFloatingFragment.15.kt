package com.dallalix.lib_video.fragment

import android.os.Environment
import android.text.TextUtils
import com.oblaria.lib_video.R
import com.dallalix.lib_video.iview.IVideoPlayView
import com.dallalix.lib_video.listener.ScaleFactor
import com.dallalix.lib_video.presenter.VideoPlayPresenter
import com.dallalix.lib_video.utils.VideoPlayUtils
import com.teldatro.common.Constants
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.water.WaterConfigUtils
import com.socks.library.KLog
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class VideoPlayFloatingFragment : BaseMvpFragment<IVideoPlayView, VideoPlayPresenter>(), IVideoPlayView {
    private var shopName: String? = null
    private var mVideoPlayStatus: Int? = null
    internal var mVideoPlayUtils: VideoPlayUtils? = null
    private var mCallback: IVideoActionCallback? = null
    private var mIntentFrom: String? = null
    internal var mScaleFactor: ScaleFactor? = null
    internal lateinit var TAG: String


    /**
     * Grabs the current frame, crops it to the zoomed area, adds a watermark when configured, and
     * writes it to disk. It then reports the path through the callback on the main thread.
     */
    fun quickShot(sharePlace: Int, shopId: Int, isSaveTemDb: Boolean, snapShotTime: Long?, destStatus: Int?) {
        KLog.i(TAG, " quickShot (sharePlace:$sharePlace,shopId:$shopId ,snapShotTime:$snapShotTime)~")
        if (Environment.MEDIA_MOUNTED != Environment.getExternalStorageState()) {
            ToastUtil.showToast(requireActivity(), R.string.SDcard_does_not_exist)
            return
        }
        // Snapshots need play status 2 or 3, unless the screen was opened from VIDEO_ACTIVITY,
        // which skips the status check.
        if (mVideoPlayStatus != 2 && mVideoPlayStatus != 3 && !"VIDEO_ACTIVITY".equals(mIntentFrom, ignoreCase = true)) {
            KLog.e(TAG, "video state " + mVideoPlayStatus + " 视频未加载成功，不能快拍!")
            ToastUtil.showToast(requireActivity(), R.string.video_play_failed_quick_shot)
            return
        }
        val manager = PermissionUtil.getInstance()
        if (manager == null || !manager.requestStorageComm(mActivity)) {
            ToastUtil.showToast(requireActivity(), R.string.download_pdf_no_permission)
            return
        }
        ToastUtil.showToast(requireActivity(), getString(R.string.capture_start))
        val bitmapFlowable = Flowable.create<String>({ e ->
            try {
                var mBitmap = mVideoPlayUtils?.bitmap

                val scale = mScaleFactor?.scaleFactor ?: 1.0f
                // Crops only when zoomed past 1.1. The visible region is the bitmap size divided
                // by the scale, and the ScaleFactor offsets are divided the same way. For example,
                // a 1920x1080 frame at scale 2.0 with offset (400, 200) gives a 960x540 crop
                // starting at (200, 100).
                if (scale > 1.1) {
                    val lastWidth = mBitmap?.width ?: 0
                    val lastHeight = mBitmap?.height ?: 0

                    val photoWidth = lastWidth / scale
                    val photoHeight = lastHeight / scale

                    val x = (mScaleFactor?.x ?: 0.0f) / scale
                    val y = (mScaleFactor?.y ?: 0.0f) / scale
                    KLog.i(TAG, "scale:$scale ~裁剪后的图片：from ($x,$y) -> ($photoWidth,$photoHeight)")
                    mBitmap = BitmapUtils.cropImage(mBitmap, x.toInt(), y.toInt(), photoWidth.toInt(), photoHeight.toInt())
                }
                if (mBitmap != null) {
                    val dir: String
                    if (isSaveTemDb) {
                        dir = Constants.Path.CRUISE_REMOTE_VIDEO + LoginUtils.getCachedUser()?.groupId + "/" + LoginUtils.getCachedUser()?.id + "/" + shopId + "/image_" + System.currentTimeMillis() + ".jpg"
                        // Creates the per-group, per-user, per-shop folder that the file path
                        // above points into, before the write.
                        BitmapUtils.setDirs(Constants.Path.CRUISE_REMOTE_VIDEO + "${LoginUtils.getCachedUser()?.groupId}/${LoginUtils.getCachedUser()?.id}/${shopId}/")
                    } else {
                        dir = BitmapUtils.buildImagePath(1)
                    }
                    // A watermark is added only when the company watermark state is non-empty.
                    if (!TextUtils.isEmpty(CompanyConfigUtils.getWaterState(false, this.requireContext()))) {
                        context?.apply {
                            mBitmap = WaterConfigUtils.getVideoConfigWaterMark(this, shopName)?.createWatermarkNew(mActivity, mBitmap ?: return@apply)
                            KLog.i(TAG, "getWaterMark#~w,h:->{(${mBitmap?.width},${mBitmap?.height})" + "}新水印地址:" + dir)
                        }
                    }

                    BitmapUtils.writeImage2SD(mBitmap, dir)
                    KLog.i(TAG, "quick shot dir $dir")
                    // The bitmap is recycled after the write and must not be used again.
                    mBitmap?.recycle()

                    e.onNext(dir)
                }
            } catch (e2: Exception) {
                e2.printStackTrace()
                // An empty path tells the subscriber to show the snapshot failure toast.
                e.onNext("")
            }
        }, BackpressureStrategy.BUFFER)
        // Frame capture and file I/O run on the io scheduler, and the result is handled on the
        // main thread.
        bitmapFlowable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe { path ->
            KLog.i(TAG, "quick shot ,destStatus:" + destStatus + ",snapShotTime:" + snapShotTime + ", dir " + path)
            if (!StringUtils.isBlank(path)) {
                mCallback?.onQuickShot(path, sharePlace, snapShotTime, destStatus)
            } else {
                CommonUtils.showToast(activity, getString(R.string.fail_snapshot))
            }
        }
    }
}
