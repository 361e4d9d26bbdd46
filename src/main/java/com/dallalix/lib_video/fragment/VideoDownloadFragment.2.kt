package com.dallalix.lib_video.fragment

import android.os.Parcelable
import com.oblaria.lib_video.databinding.FragmentVideoDownloadBinding
import com.dallalix.lib_video.event.VideoDownloadActionEvent
import com.dallalix.lib_video.iview.IVideoDownloadView
import com.dallalix.lib_video.presenter.VideoDownloadPresenter
import com.dallalix.lib_video.utils.VideoCacheManager
import com.dallalix.lib_video.utils.VideoFileManager
import com.dallalix.lib_video.utils.VideoUtils
import com.dallalix.lib_video.utils.VideoViewUtils
import com.teldatro.api.data.AppDataAttach
import com.teldatro.common.Constants
import com.teldatro.dblib.DbService
import com.teldatro.dblib.database.model.VideoInfoCache
import com.teldatro.model.ungroup.Device
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.StorageUtils
import com.teldatro.utils.StringUtils
import com.socks.library.KLog
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VideoDownloadFragment : BaseMvpFragment<IVideoDownloadView?, VideoDownloadPresenter?>(), IVideoDownloadView,
    Parcelable {

    private var binding: FragmentVideoDownloadBinding? = null

    /** 设备数据 */
    var mDeviceData: Device? = null

    /** 视频来源 */
    private var mfrom: String? = null

    override fun createPresenter(): VideoDownloadPresenter {
        return VideoDownloadPresenter()
    }

    /**
     * 监听下载视频
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: VideoDownloadActionEvent?) {
        KLog.i(
            "VideoDownloadFragment", "onEventMainThread(event: VideoDownloadActionEvent?)" +
                    "~third type:" + mDeviceData?.thirdpartType
                    + ",mfrom:" + mfrom + " "
        )
        KLog.i("VideoDownloadFragment", "mDeviceData :$mDeviceData")
        KLog.i("VideoDownloadFragment", "mDeviceData @" + "VideoDownloadFragment" + ":" + this)
        // Events from the glance source are ignored entirely: no progress update, media scan or
        // cache insert happens.
        if ("INTENT_FROM_GLANCE" != mfrom) {
            // 检查Fragment是否还存在，防止Activity已销毁
            if (!isAdded() || getContext() == null || getActivity() == null) {
                KLog.w("VideoDownloadFragment", "onEventMainThread: Fragment not attached to activity, skip event handling")
                return
            }
            
            if (binding != null && binding?.layoutVideoProgressView != null) {
                binding?.layoutVideoProgressView?.onGetDownloadAction(event)
            }
            // Only EZ or LC player devices go on to the media scan and cache insert; others stop
            // after the progress view update. A null type is checked as "" here but as "null" in
            // the LC check.
            if (!VideoViewUtils.isEZUIPlayerPart(
                    if (mDeviceData?.thirdpartType == null) "" else mDeviceData?.thirdpartType!!
                )
                && !VideoViewUtils.isLCUIPlayerPart(mDeviceData?.thirdpartType.toString())
            ) {
                return
            }
            KLog.i("VideoDownloadFragment", "update media ,insert video :" + event?.videoPath)
            // Read after onGetDownloadAction so the progress view has already handled this event.
            var videoInfo: VideoInfoCache? = null
            if (binding != null && binding!!.layoutVideoProgressView != null) {
                videoInfo = binding?.layoutVideoProgressView?.videoCache
            }
            try {
                // A media scan failure is only logged, so caching still runs.
                VideoUtils.updateMedia(mActivity, if (event?.videoPath == null) "" else event?.videoPath!!)
            } catch (ex: Exception) {
                KLog.e("VideoDownloadFragment", "updateMedia exception: " + ex.message)
                ex.printStackTrace()
            }
            try {
                // RxJava 2 rejects a null item in just(), so a missing cache throws here and
                // reaches the catch below, which posts the -1 event.
                Flowable.just(videoInfo).onBackpressureBuffer()
                    .map(object : Function<VideoInfoCache?, VideoInfoCache?> {
                        @Throws(Exception::class)
                        override fun apply(videoInfo: VideoInfoCache?): VideoInfoCache {
                            // Falls back to the cache from the progress view when the file manager
                            // returns none.
                            return VideoFileManager.getInstance().getVideoCache(videoInfo) ?: videoInfo!!
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .map(object : Function<VideoInfoCache?, VideoInfoCache?> {
                        @Throws(Exception::class)
                        override fun apply(videoInfo: VideoInfoCache?): VideoInfoCache {
                            // nanoTime gives each thumbnail its own file name, so earlier
                            // thumbnails are not overwritten.
                            val picPath = Constants.Path.BASE_VIDEO_PIC_PATH + System.nanoTime() + ".jpg"
                            // picUrl is set before saving, so it is stored even if the thumbnail
                            // save fails.
                            videoInfo!!.picUrl = picPath
                            try {
                                StorageUtils.saveBitmap(
                                    picPath,
                                    VideoUtils.getVideoThumbnail(videoInfo.path)
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            DbService.getInstance(AppDataAttach.getApplicationContext())
                                .insertVideoInfoCache(videoInfo)
                            // The video cache list is reloaded only when args1 is not blank.
                            if (!StringUtils.isBlank(videoInfo.args1)) {
                                VideoCacheManager.getInstance()
                                    ?.findVideoCacheInfo(AppDataAttach.getApplicationContext()!!, null)
                            }
                            return videoInfo
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { videoCache: VideoInfoCache? -> // 再次检查Fragment状态
                        if (!isAdded() || getContext() == null || getActivity() == null) {
                            KLog.w("VideoDownloadFragment", "onEventMainThread: Fragment detached during async operation")
                            return@subscribe
                        }
                        // Progress 100 carries the path from the progress view's cache, not from
                        // the emitted item.
                        EventBus.getDefault().post(
                            VideoDownloadActionEvent(
                                100,
                                videoInfo?.path,
                                false,
                                event?.startTime,
                                event?.endTime
                            )
                        )
                    }
            } catch (e: Exception) {
                e.printStackTrace()
                // -1 reports a failed download.
                EventBus.getDefault().post(
                    VideoDownloadActionEvent(
                        -1,
                        false
                    )
                )
            }
        }
    }

}
