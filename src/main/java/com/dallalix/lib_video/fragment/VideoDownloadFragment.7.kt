package com.dallalix.lib_video.fragment

import android.os.Parcelable
import android.text.TextUtils
import android.view.View

import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.FragmentVideoDownloadBinding
import com.dallalix.lib_video.adapter.Callback
import com.dallalix.lib_video.adapter.ItemEventsAdapter
import com.dallalix.lib_video.callback.IVideoActionCallback
import com.dallalix.lib_video.iview.IVideoDownloadView
import com.dallalix.lib_video.presenter.VideoDownloadPresenter
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.socks.library.KLog
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import obrorex.yongxiang.com.timerulerslib.views.RecordDataExistTimeSegment

class VideoDownloadFragment : BaseMvpFragment<IVideoDownloadView, VideoDownloadPresenter>(), IVideoDownloadView, Parcelable {

    private var binding: FragmentVideoDownloadBinding? = null
    var callback: IVideoActionCallback? = null
    private var videoEventsList: ArrayList<RecordDataExistTimeSegment>? = null
    private var mPushStartTime: String? = null
    private var adapter: ItemEventsAdapter? = null
    /**
     * This must be assigned before updateForwardEnable or an item click runs, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var zeroTimeFormat: SimpleDateFormat
    private lateinit var time: SimpleDateFormat

    /**
     * Enables fast forward only once the push start time has passed.
     */
    @Throws(ParseException::class)
    private fun updateForwardEnable() {
        KLog.i("VideoDownloadFragment", "updateForwardEnable~mPushStartTime:$mPushStartTime")
        // A null or empty push start time leaves the fast-forward button as it was.
        if (!TextUtils.isEmpty(mPushStartTime)) {
            //启动时刻
            val pushStartTime = zeroTimeFormat.parse(mPushStartTime)?.time ?: return
            // When the push start time equals the current millisecond, neither branch runs and the
            // button keeps its previous enabled state.
            when {
                pushStartTime > System.currentTimeMillis() -> {
                    KLog.i("VideoDownloadFragment", "禁用快进!")
                    binding?.videoFastForwardBtn?.isEnabled = false
                }
                pushStartTime < System.currentTimeMillis() -> {
                    KLog.i("VideoDownloadFragment", "可用快进!")
                    binding?.videoFastForwardBtn?.isEnabled = true
                }
            }
        }
    }

    /**
     *  yyyy-MM-dd -> MM/dd
     */
    private fun formatMMDD(currentDate: String?) {
        // This assumes at least five characters before the month. A shorter string throws
        // StringIndexOutOfBoundsException. For example "03-05" after the year becomes "03/05" and
        // then "3/05"; only the month's leading zero is dropped.
        var currentTime = currentDate?.substring(5)?.replace("-", "/")
        if (currentTime?.startsWith("0") == true) {
            currentTime = currentTime.substring(1)
        }
        binding?.layoutVideoDate?.text = currentTime
    }

    /**
     *  切换到条目模式
     */
    private fun switchEvents() {
        binding?.btvTimeType?.visibility = View.GONE
        binding?.btvTimeSelect?.visibility = View.GONE
        binding?.timeBarView?.closeMove()
        binding?.timeBarView?.visibility = View.GONE
        binding?.eventsRecyclerView?.visibility = View.VISIBLE
        binding?.videoEventModelIv?.setImageResource(R.drawable.ico_progressbar)
        binding?.videoEventModelIv?.setBackgroundResource(R.drawable.bg_rect_white)
        binding?.videoTimeModelIv?.setImageResource(R.drawable.ico_sequence)
        binding?.videoTimeModelIv?.setBackgroundResource(R.drawable.bg_rect_gray_shape)
        binding?.backLiveIv?.visibility = View.GONE

        // The adapter is built once and reused, so later switches only refresh its list.
        if (this.adapter == null) {
            adapter = ItemEventsAdapter(requireActivity(),
                    object : Callback {
                        override fun onItemClick(pos: Int, data: RecordDataExistTimeSegment?) {
                            // A null item formats epoch 0 for both start and stop instead of
                            // skipping the click.
                            val start = zeroTimeFormat.format(Date(data?.getStartTimeInMillisecond() ?: 0L))
                            val stop = zeroTimeFormat.format(Date(data?.endTimeInMillisecond ?: 0L))
                            KLog.i("VideoDownloadFragment", "onItemClick#~$pos ,$start ~ $stop ")
                            callback?.playVideoBack(start.toString(), stop.toString())
                        }
                    })
            binding?.eventsRecyclerView?.adapter = adapter
        }
        adapter?.refreshList(videoEventsList)
    }

    /**
     *  切换到时间轴模式
     */
    private fun switchTimebar() {
        binding?.btvTimeType?.visibility = View.VISIBLE
        binding?.btvTimeSelect?.visibility = View.VISIBLE
        binding?.timeBarView?.visibility = View.VISIBLE
        binding?.videoEventModelIv?.setImageResource(R.drawable.ico_progressbar_uncheck)
        binding?.videoEventModelIv?.setBackgroundResource(R.drawable.bg_rect_gray_shape)
        binding?.videoTimeModelIv?.setImageResource(R.drawable.ico_sequence_check)
        binding?.videoTimeModelIv?.setBackgroundResource(R.drawable.bg_rect_white)
        binding?.backLiveIv?.visibility = View.VISIBLE
        binding?.eventsRecyclerView?.visibility = View.GONE
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

}
