/*
 * A speed-rate picker that inflates its layout into itself and lists the five fixed speeds in a
 * vertical RecyclerView. The selected row is coloured color_FF9900 and the other rows white.
 * Tapping a row stores its index as the selection, sends that speed to the registered
 * OnSpeedChangeListener, then rebinds every row so the highlight moves. The selection index lives
 * only in the adapter, and it starts at index 4, the 1.0f entry.
 */
package com.teldatro.train.player.helper

import android.annotation.SuppressLint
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

class PlayerSpeedRatePopView : LinearLayoutCompat {

    private lateinit var binding: PopSpeedRateChangeBinding
    private lateinit var adapter: PlayerSpeedChangeAdapter
    /**
     * Ordered fastest first. The adapter's starting selection index 4 points at 1.0f, so
     * reordering or resizing this list means changing that index too.
     */
    private var speedOptions: ArrayList<Float> = arrayListOf(2.0f, 1.75f, 1.5f, 1.25f, 1.0f)
    /**
     * While this is null, taps still move the highlight but no speed is reported.
     */
    private var onStatusChangeListener: OnSpeedChangeListener? = null

    /**
     * Every constructor calls initView, so the binding and adapter exist as soon as the view is
     * built.
     */
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    fun setOnSpeedChangeListener(listener: OnSpeedChangeListener) {
        onStatusChangeListener = listener
    }

    fun initView(context: Context) {
        val inflate = LayoutInflater.from(context)
        // Passing true attaches the inflated popup layout as a child of this view.
        binding = PopSpeedRateChangeBinding.inflate(inflate, this, true)
        binding.rvSpeedLine.layoutManager = LinearLayoutManager(context)
        // Precondition: the view's context must be an Activity, or this cast throws
        // ClassCastException.
        adapter = PlayerSpeedChangeAdapter(context as Activity)
        adapter.list = speedOptions
        binding.rvSpeedLine.adapter = adapter
    }

    inner class PlayerSpeedChangeAdapter(activity: Activity) : BaseRecyclerViewAdapter<Float>(activity) {
        // 第一次初始化值为4
        private var currentPosition = 4
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ItemSpeedRateChangeBinding.inflate(LayoutInflater.from(mActivity), parent, false)
            return CourseTaskViewHolder(binding)
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Only the holder type created in onCreateViewHolder is bound; any other holder is
            // left untouched.
            if (holder is CourseTaskViewHolder) {
                holder.update(position)
            }
        }

        private inner class CourseTaskViewHolder(private val binding: ItemSpeedRateChangeBinding) :
            RecyclerView.ViewHolder(binding.root) {

            @SuppressLint("NotifyDataSetChanged")
            fun update(position: Int) {
                val item = getItem(position)
                // Both branches set a colour because a recycled holder may still carry the
                // previous row's highlight.
                if (position == currentPosition) {
                    binding.tvSpeedRate.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF9900))
                } else {
                    binding.tvSpeedRate.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
                }
                // Appends x to the Float's text, so 1.25f shows as 1.25x.
                binding.tvSpeedRate.text = "${item}x"
                // The click lambda captures this bind's position and item. The full rebind after
                // each tap keeps those captured values current.
                itemView.setOnClickListener {
                    // The index is stored before notifyDataSetChanged so the rebind paints the new
                    // row orange and the old one white. item!! throws if getItem returned null.
                    currentPosition = position
                    onStatusChangeListener?.onSpeedRateChange(item!!)
                    notifyDataSetChanged()
                }
            }
        }
    }

    interface OnSpeedChangeListener {

        fun onSpeedRateChange(speedRate: Float)
    }
}
