/*
 * Lists RecordBean download records, each as a row with the inspection item name and creation
 * time. The row's state text, colors and video icon are chosen from the string field finish. "0"
 * means downloading, with a red tinted icon blinking under an alpha animation. "1" means
 * completed, in green. Any other value, null included, shows as failed with a grey icon. Each
 * holder owns one animation, which bind starts or cancels to match the current record.
 */
package com.teldatro.ui.adapter

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_common.R
import com.teldatro.lib_common.databinding.ItemSimpleTextTextBinding
import com.teldatro.result.RecordBean
import com.socks.library.KLog

class CruiseVideoDownloadAdapter(activity: Activity?, private val callback: (Int) -> Unit) : BaseRecyclerViewAdapter<RecordBean>(activity) {

    private val TAG = "CruiseVideoDownloadAdapter"


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemSimpleTextTextBinding = ItemSimpleTextTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val bean = mList[position]
        holder.bind(mList[position])
    }

    private inner class ViewHolder(var binding: ItemSimpleTextTextBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val list: MutableList<RecordBean> = ArrayList()

        /**
         * Fades from 0.1 to full alpha over 2000 ms. A repeat count of -1 is Animation.INFINITE,
         * so it blinks until cancelled.
         */
        val animation: Animation = AlphaAnimation(0.1f, 1f)

        init {
            animation.duration = 2000
            animation.repeatCount = -1
        }

        fun bind(data: RecordBean?) {
            KLog.i(TAG, "bind data:$data")
            // Kotlin string concatenation turns null fields into the text "null", so a missing
            // time shows as "Name null".
            binding.nameTv.text = data?.inspectionItemName + " " + data?.createTime
            // Clears any animation left on the recycled icon first, so a view that was downloading
            // stops blinking when rebound to another state.
            binding.leftIv.animation = null
            val drawable = binding.contentView.context.getDrawable(R.drawable.ico_video_red48)
            // mutate gives this row its own drawable state, so tinting it does not recolor other
            // rows built from the same resource. The !! throws if the resource cannot be loaded.
            val wrapDrawable: Drawable = DrawableCompat.wrap(drawable!!).mutate()
            // Compared as strings, so only exactly "0" or "1" match. Null data, a null finish or
            // any other value takes the failed branch.
            when (data?.finish) {
                "0" -> {
                    binding.stateTv.text = binding.root.context.getString(R.string.str_downloading)
                    binding.stateTv.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_FF1111))
                    binding.nameTv.setTextColor(ContextCompat.getColor(binding.root.context, R.color.text_333333))
                    DrawableCompat.setTint(wrapDrawable, ContextCompat.getColor(binding.contentView.context, R.color.color_FF1111))
                    binding.leftIv.setImageDrawable(wrapDrawable)
                    binding.leftIv.startAnimation(animation)
                }
                "1" -> {
                    binding.stateTv.text = binding.root.context.getString(R.string.str_completed)
                    binding.stateTv.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_1CBB61))
                    binding.nameTv.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_1CBB61))
                    DrawableCompat.setTint(wrapDrawable, ContextCompat.getColor(binding.contentView.context, R.color.color_1CBB61))
                    binding.leftIv.setImageDrawable(wrapDrawable)
                    animation.cancel()
                }

                else -> {
                    // The failed state uses a pre-colored grey icon resource instead of tinting
                    // the wrapped drawable.
                    binding.stateTv.text = binding.root.context.getString(R.string.failed)
                    binding.stateTv.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_B2B2B2))
                    binding.nameTv.setTextColor(ContextCompat.getColor(binding.root.context, R.color.text_333333))
                    binding.leftIv.setImageResource(R.drawable.ico_video_grey48)
                    animation.cancel()
                }

            }
        }

    }
}
