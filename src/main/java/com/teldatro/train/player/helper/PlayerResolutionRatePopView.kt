/*
 * Shows three resolution choices as a vertical list and reports which one is picked. initView
 * inflates the layout into this view, reads the labels from the video_resolution_rate string array
 * and gives a RecyclerView an inner adapter holding the three constant ids. Each row shows the
 * label for its id and is highlighted when its position equals the adapter's currentPosition. A
 * click stores that position, sends the row's id to OnChangeListener and rebinds every row so the
 * highlight moves.
 */
package com.teldatro.train.player.helper

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemSpeedRateChangeBinding
import com.teldatro.train.databinding.PopSpeedRateChangeBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class PlayerResolutionRatePopView : LinearLayoutCompat {
    companion object {
        /**
         * These values are also the indexes of their labels in speedOptions and the order of the
         * rows.
         */
        const val RESOLUTION_RATE_HIGH = 0
        const val RESOLUTION_RATE_MIDDLE = 1
        const val RESOLUTION_RATE_LOW = 2
    }

    private var onStatusChangeListener: OnChangeListener? = null
    private lateinit var binding: PopSpeedRateChangeBinding
    /**
     * update reads indexes 0 to 2, so the string array needs at least three entries.
     */
    private var speedOptions = listOf<String>()

    /**
     * Holds one listener; a later call replaces the earlier one.
     */
    fun setOnSpeedChangeListener(listener: OnChangeListener) {
        this.onStatusChangeListener = listener
    }

    interface OnChangeListener {

        fun onRateChange(speedRate: Int)
    }


    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    /**
     * Called by every constructor; the context must be an Activity, as the cast below throws
     * otherwise.
     */
    fun initView(context: Context) {

        binding = PopSpeedRateChangeBinding.inflate(LayoutInflater.from(context), this, true)
        speedOptions = resources.getStringArray(R.array.video_resolution_rate).toList()
        binding.rvSpeedLine.layoutManager = LinearLayoutManager(context)
        adapter = PlayerResolutionChangeAdapter(context as Activity)
        // Row order matches the constants, so position and id are equal here.
        adapter.setList(arrayListOf(RESOLUTION_RATE_HIGH, RESOLUTION_RATE_MIDDLE, RESOLUTION_RATE_LOW))
        binding.rvSpeedLine.adapter = adapter

    }

    private lateinit var adapter: PlayerResolutionChangeAdapter

    inner class PlayerResolutionChangeAdapter(activity: Activity) :
        BaseRecyclerViewAdapter<Int>(activity) {

        /**
         * Starts at 0, so the first row is highlighted before any click; only a row click in this
         * adapter changes it.
         */
        private var currentPosition = 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return CourseTaskViewHolder(
                ItemSpeedRateChangeBinding.inflate(
                    LayoutInflater.from(mActivity),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is CourseTaskViewHolder) {
                holder.update(position)
            }
        }

        private inner class CourseTaskViewHolder(val binding: ItemSpeedRateChangeBinding) :
            RecyclerView.ViewHolder(binding.root) {

            fun update(position: Int) {

                val item = getItem(position)

                // The highlight colour goes to the row at currentPosition and every other row is
                // reset to white, so recycled rows do not keep a stale colour.
                if (position == currentPosition) {
                    binding.tvSpeedRate.setTextColor(
                        ContextCompat.getColor(mActivity, R.color.color_FF9900)
                    )
                } else {
                    binding.tvSpeedRate.setTextColor(
                        ContextCompat.getColor(mActivity, R.color.white)
                    )
                }

                when (item) {
                    RESOLUTION_RATE_HIGH -> {
                        binding.tvSpeedRate.text = speedOptions[0]
                    }

                    RESOLUTION_RATE_MIDDLE -> {
                        binding.tvSpeedRate.text = speedOptions[1]
                    }

                    RESOLUTION_RATE_LOW -> {
                        binding.tvSpeedRate.text = speedOptions[2]
                    }
                }

                // The listener is rebound on each bind and captures this bind's position and id.
                // Clicking the row that is already selected still calls onRateChange.
                // notifyDataSetChanged is needed because the previously highlighted row must be
                // redrawn in white.
                itemView.setOnClickListener {
                    currentPosition = position
                    onStatusChangeListener?.onRateChange(item)
                    notifyDataSetChanged()
                }
            }
        }

    }


}
