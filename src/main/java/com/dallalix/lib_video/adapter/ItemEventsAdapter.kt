/*
 * Lists recorded time segments as rows showing the start time and the duration, and highlights the
 * chosen segment with a border and a playing Lottie animation. The adapter field mChooseData
 * tracks a single selection. A tap clears isChoose on the previous choice, sets it on the tapped
 * item, reports the position and item to the Callback, and then redraws every row. Each holder
 * stores the position and item it last bound, so the click listener it sets once in init always
 * acts on the item currently shown.
 */
package com.dallalix.lib_video.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.oblaria.lib_video.R
import com.teldatro.gallery.toolsfinal.DateUtils
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import com.socks.library.KLog
import java.util.Date
import obrorex.yongxiang.com.timerulerslib.views.RecordDataExistTimeSegment

class ItemEventsAdapter(activity: Activity, _callback: Callback) :
    BaseRecyclerViewAdapter<RecordDataExistTimeSegment>(activity) {
    /**
     * Holds the single segment marked chosen. It is null until the first tap, and all holders
     * share it because ViewHolder is an inner class.
     */
    private var mChooseData: RecordDataExistTimeSegment? = null
    private val TAG = "ItemEventsAdapter"
    /**
     * This is nullable and filled from the constructor argument in init, and the click handler
     * checks it for null before calling it.
     */
    private var callback: Callback? = null

    init {
        callback = _callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(mActivity)
            .inflate(R.layout.item_event_view, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The base adapter's bind runs first, and then the holder fills its views from the item at
        // this position.
        super.onBindViewHolder(viewHolder, position)
        (viewHolder as ViewHolder).setData(position, mList[position])
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        var boardView: View
        val timeTv: TextView
        val timeTotalTv: TextView
        val rootView: View
        val videoIv: LottieAnimationView
        var mData: RecordDataExistTimeSegment? = null
        var mPosition = 0
        /**
         * A null item only updates mPosition and mData, and the data?.let block is skipped, so the
         * views keep whatever text and highlight they showed before.
         */
        fun setData(pos: Int, data: RecordDataExistTimeSegment?) {
            mPosition = pos
            mData = data
            data?.let {
                val startTime = Date(it.startTimeInMillisecond)
                val time: String = DateUtils.getTime(startTime)
                // The duration is taken as whole seconds, and abs keeps it positive even if start
                // and end are swapped. For example, a start of 10000 ms and an end of 75500 ms
                // give 65500 / 1000 = 65, because integer division drops the 500 ms.
                val totalSecond: Long =
                    Math.abs(it.endTimeInMillisecond - it.startTimeInMillisecond) / 1000

                timeTv.setText(time)
                timeTotalTv.text =
                    "${DateChangeUtils.formatSeconds(timeTv.context, totalSecond)}"
                // The animation view, its playback and the border all follow isChoose, so unchosen
                // rows hide both the animation and the border.
                videoIv.setVisibility(if (it.isChoose) View.VISIBLE else View.GONE)
                if (it.isChoose) {
                    videoIv.playAnimation()
                    boardView.setVisibility(View.VISIBLE)
                } else {
                    boardView.setVisibility(View.GONE)
                }
            }
        }

        init {
            boardView = itemView.findViewById(R.id.bg_view_board)
            timeTv = itemView.findViewById(R.id.time_tv)
            timeTotalTv = itemView.findViewById(R.id.time_total_tv)
            rootView = itemView.findViewById(R.id.root_layout)
            videoIv = itemView.findViewById(R.id.wave_iv)
            // This is attached once per holder. It reads mPosition and mData, which setData
            // refreshes on every bind.
            rootView.setOnClickListener {
                KLog.i(TAG, "on Click pos:$mPosition！~")
                // Unmarking the old choice before marking the new one keeps at most one isChoose
                // true through this path. Tapping the same item clears the flag and then sets it
                // again.
                if (null != mChooseData) {
                    mChooseData!!.isChoose = false
                }
                mData?.let {
                    it.isChoose = true
                }
                mChooseData = mData
                if (null != callback) {
                    callback!!.onItemClick(mPosition, mData)
                }
                // A full redraw is needed because both the previously chosen row and the new one
                // must rebind to change their highlight.
                notifyDataSetChanged()
            }
        }
    }
}
