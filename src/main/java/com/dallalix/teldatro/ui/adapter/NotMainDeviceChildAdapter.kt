/*
 * Binds one Records item per row: an avatar image, role names, user name, creation time and a
 * status badge chosen from authorizeResult. A tap on the row hands the bound record to callback,
 * which does nothing by default. Items are compared with NotMainDeviceDiffCallback.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ItemNotMainDeviceChildBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.notmaindevice.Records

class NotMainDeviceChildAdapter(
    val activity: Activity,
    var callback: (Records) -> Unit = {}
) :
    ListAdapter<Records, NotMainDeviceChildAdapter.NotMainDeviceChildHolder>(
        NotMainDeviceDiffCallback
    ) {
    class NotMainDeviceChildHolder(val viewBinding: ItemNotMainDeviceChildBinding) :
        RecyclerView.ViewHolder(viewBinding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotMainDeviceChildHolder {
        val viewBinding = ItemNotMainDeviceChildBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return NotMainDeviceChildHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: NotMainDeviceChildHolder, position: Int) {
        // Loads userThumbUrl into ivImg through ImageLoader, with ico_default_avatar passed as the
        // default drawable.
        ImageLoader.load(
            activity,
            getItem(position).userThumbUrl,
            holder.viewBinding.ivImg,
            R.drawable.ico_default_avatar
        )
        // roleNames fills the title view, and createTime is shown exactly as stored, with no
        // formatting here.
        holder.viewBinding.tvTitle.text = getItem(position).roleNames
        holder.viewBinding.tvName.text = getItem(position).userName
        holder.viewBinding.tvTime.text = getItem(position).createTime

        // authorizeResult sets text, text color and background together: 0 gives the unauthorized
        // label with color_ff9900, 1 the authorized label with color_FF1CBB61, and 2 the rejected
        // label with color_FF1111. Any other value matches no branch, so tvStatus keeps whatever
        // text and styling an earlier bind left on this recycled view.
        when (getItem(position).authorizeResult) {
            0 -> {
                holder.viewBinding.tvStatus.text =
                    activity.getString(R.string.propose_status_unauthor)
                holder.viewBinding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_ff9900
                    )
                )
                holder.viewBinding.tvStatus.setBackgroundResource(R.drawable.shape_type_will_invalidate_background)
            }
            1 -> {
                holder.viewBinding.tvStatus.text = activity.getString(R.string.propose_status_author)
                holder.viewBinding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_FF1CBB61
                    )
                )
                holder.viewBinding.tvStatus.setBackgroundResource(R.drawable.bg_radius_4_0f1cbb61)
            }
            2 -> {
                holder.viewBinding.tvStatus.text = activity.getString(R.string.propose_status_reject)
                holder.viewBinding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_FF1111
                    )
                )
                holder.viewBinding.tvStatus.setBackgroundResource(R.drawable.bg_store_rent_black_6)
            }
        }

        // The record is fetched only when the row is clicked, using the position captured in this
        // bind.
        holder.viewBinding.root.setOnClickListener {
            callback.invoke(getItem(position))
        }

    }
}
