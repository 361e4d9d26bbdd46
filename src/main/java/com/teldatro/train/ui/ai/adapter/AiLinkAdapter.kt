/*
 * Shows a list of LinkModel entries as underlined blue text, and tapping one asks the system to
 * open its link with an ACTION_VIEW intent. Each row's ViewHolder is filled by updateDetail from
 * the item at its position, after the base adapter's own binding step has run.
 */
package com.teldatro.train.ui.ai.adapter

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.model.train.LinkModel
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemAiLinkContentBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class AiLinkAdapter(activity: Activity) : BaseRecyclerViewAdapter<LinkModel>(activity) {

    inner class ViewHolder(val binding: ItemAiLinkContentBinding) : RecyclerView.ViewHolder(binding.root) {

        fun updateDetail(position: Int) {
            val item = getItem(position)

            binding.tvText.visibility = View.VISIBLE

            // The name is preferred as the label, and an empty or null name falls back to the raw
            // link text.
            if (!TextUtils.isEmpty(item.name)) {
                binding.tvText.text = item.name
            } else {
                binding.tvText.text = item.link
            }

            // OR-ing the flag keeps the paint's existing flags and adds underlining. Reused views
            // keep the flag set across rebinds.
            binding.tvText.paint.flags = binding.tvText.paint.flags or Paint.UNDERLINE_TEXT_FLAG
            binding.tvText.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF0073FF))

            binding.tvText.setOnClickListener {
                // The intent is built at tap time from the item captured when this row was last
                // bound.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(item.link))
                try {
                    mActivity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // No installed app handles this URI; the tap does nothing.
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding =
                ItemAiLinkContentBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        (viewHolder as ViewHolder).updateDetail(position)
    }
}
