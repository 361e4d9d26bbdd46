package com.dallalix.lib_video.fragment

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Parcelable
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.FragmentVideoDownloadBinding
import com.dallalix.lib_video.iview.IVideoDownloadView
import com.dallalix.lib_video.presenter.VideoDownloadPresenter
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.DateChangeUtils
import com.socks.library.KLog
import java.util.Calendar

class VideoDownloadFragment : BaseMvpFragment<IVideoDownloadView, VideoDownloadPresenter>(), IVideoDownloadView, Parcelable {
    companion object {
        const val TAG = "VideoDownloadFragment"
        /**
         * 下载视频最大允许时长
         */
        const val MAX_VIDEO_DOWNLOAD_PERIOD = 30L * 60L * 1000
    }
    /**
     * When this is null, every UI update below is skipped.
     */
    private var binding: FragmentVideoDownloadBinding? = null
    /**
     * 是否为云录像
     */
    private var isCloudRecord = false

    ///////////////////////////////////////////////////////////////////////////
    // 时间轴相关
    ///////////////////////////////////////////////////////////////////////////
    internal var selectMinutes: Int = -1
    /**
     * Must be assigned before validateMaxDownloadTime or the -1 branch of updateDownloadText runs;
     * reading it earlier throws.
     */
    internal lateinit var startCalendar: Calendar
    internal lateinit var endCalendar: Calendar

    ///////////////////////////////////////////////////////////////////////////
    // UI
    ///////////////////////////////////////////////////////////////////////////
    /**
     * 更新UI显示
     */
    private fun updateTimeBarRecordStyle() {
        KLog.i(TAG, "updateTimeBarRecordStyle(isCloudRecord:$isCloudRecord)")
        if (isCloudRecord) {
            binding?.timeBarView?.recordColor = resources.getColor(R.color.blue_deep_trans_50)
            binding?.cloudSwitchTv?.text = mActivity.getString(R.string.ticket_video_cloud)
        } else {
            binding?.timeBarView?.recordColor = Color.argb(200, 251, 180, 76)
            binding?.cloudSwitchTv?.text = mActivity.getString(R.string.ticket_video_device)
        }
    }

    /**
     * 检测是否在可下载最大时长内
     */
    private fun validateMaxDownloadTime(): Boolean {
        // The limit is inclusive: a span of exactly 30 minutes (1,800,000 ms) passes.
        return (endCalendar.timeInMillis - startCalendar.timeInMillis) <= MAX_VIDEO_DOWNLOAD_PERIOD
    }

    /**
     * 更新下载按钮文本显示
     */
    private fun updateDownloadText() {
        KLog.i(TAG, "updateDownloadText(selectMinutes:$selectMinutes)")
        // -1 means no minute count is selected, so the label shows the actual start-to-end span
        // instead.
        if (selectMinutes != -1) {
            binding?.layoutVideoDownloadLayout?.videoDownloadBtn?.text = getString(R.string.download)
        } else {
            KLog.i(TAG, "updateDownloadText end:${DateChangeUtils.getTime(endCalendar.time)} ,start:${DateChangeUtils.getTime(startCalendar.time)} period:${endCalendar.timeInMillis - startCalendar.timeInMillis}")
            val period : Long = endCalendar.timeInMillis - startCalendar.timeInMillis
            // Splits the span into whole minutes and leftover seconds; milliseconds are dropped.
            // For example, 90,500 ms gives 1 minute and 30 seconds.
            var minute : Long = period / 1000 / 60
            var seconds : Long = period / 1000 % 60
            val sb = StringBuffer(getString(R.string.download))
            // Zero parts are left out, so a span under one second, or a negative one, shows only
            // the bare download text.
            if (minute > 0) {
                sb.append(" $minute${getString(R.string.minute)}")
            }
            if (seconds > 0) {
                sb.append("${seconds}${getString(R.string.second)}")
            }
            binding?.layoutVideoDownloadLayout?.videoDownloadBtn?.text = sb.toString()
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 播放逻辑
    ///////////////////////////////////////////////////////////////////////////
    internal fun setBackLiveEnable(_enable: Boolean?) {
        KLog.i(TAG, "setBackLiveEnable(${_enable})~")
        // A null argument counts as disabled, and the tint is gray unless the value is exactly
        // true.
        binding?.backLiveIv?.isEnabled = _enable ?: false
        binding?.backLiveIv?.imageTintList =
            ColorStateList.valueOf(if (_enable == true) Color.BLACK else Color.GRAY)
    }
}
