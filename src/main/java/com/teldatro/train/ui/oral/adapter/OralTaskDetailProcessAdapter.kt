/*
 * Lists the steps of an oral task as a numbered vertical timeline, with one String per step. The
 * title is the step number, counted from 1, formatted into a string resource. The connector lines
 * above and below each row are hidden at the ends, so the line starts at the first step and stops
 * at the last.
 */
package com.teldatro.train.ui.oral.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemOralDetailProcessBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class OralTaskDetailProcessAdapter(mActivity: Activity) :
    BaseRecyclerViewAdapter<String>(mActivity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemOralDetailProcessBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).update(position)
    }

    inner class ViewHolder(val binding: ItemOralDetailProcessBinding) : RecyclerView.ViewHolder(binding.root) {

        fun update(position: Int) {
            val item = getItem(position)
            // position + 1 makes the numbering start at 1, so the third row shows 3.
            binding.tvTitle.text = mActivity.getString(R.string.train_oral_detail_index, position + 1)
            if (!TextUtils.isEmpty(item)) {
                binding.tvContent.text = item
            } else {
                binding.tvContent.text = ""
            }
            if (position == 0) {
                binding.dvLineTop.visibility = View.INVISIBLE
            } else {
                binding.dvLineTop.visibility = View.VISIBLE
            }
            // With a single item both lines are hidden, since position 0 is also itemCount - 1.
            if (position == itemCount - 1) {
                binding.dvLineBottom.visibility = View.INVISIBLE
            } else {
                binding.dvLineBottom.visibility = View.VISIBLE
            }
        }
    }
}
