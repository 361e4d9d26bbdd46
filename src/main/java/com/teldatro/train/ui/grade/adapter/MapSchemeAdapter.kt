/*
 * Binds ModuleVo items to cards that show a cover image, an importance tag, the name, a completion
 * percentage, user and task counts and a start-to-end time range, and sends the tapped item to the
 * callback. Every value is read from the item at bind time, and the adapter keeps no state of its
 * own.
 */
package com.teldatro.train.ui.grade.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.train.ModuleVo
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemMapSchemeBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil

import java.text.NumberFormat

class MapSchemeAdapter(activity: Activity?, private val callback: (item: ModuleVo) -> Unit) : BaseRecyclerViewAdapter<ModuleVo>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemMapSchemeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val vo = mList[position]
        ImageLoader.load(mActivity, vo.coverUrl, holder.binding.ivSchemeCover)
        // Only an important value of exactly 1 shows the tag, and any other value hides it.
        if (vo.important == 1) {
            holder.binding.tvImportance.visibility = View.VISIBLE
        } else {
            holder.binding.tvImportance.visibility = View.GONE
        }
        if(vo.moduleName.isNotEmpty()) {
            holder.binding.tvSchemeName.text = vo.moduleName
        } else {
            holder.binding.tvSchemeName.text = ""
        }
        // The rate is formatted as a fraction by the locale's percent format, so 0.756 becomes 76%
        // in an English locale.
        holder.binding.tvSchemeProgress.text = NumberFormat.getPercentInstance().format(vo.moduleFinishRate)
        // Reads as the user count over the task count followed by the label string, for example
        // 3/10 and then the label.
        holder.binding.tvSchemeTaskCount.text = "${vo.userCount}/${vo.taskCount} ${mActivity.getString(R.string.train_map_task_number)}"
        // A blank start or end time shows a dash instead of going through TimeUtil.formatTime, so
        // the range text still has both ends when a date is missing.
        val startTime = if (!StringUtils.isBlank(vo.startTime)) {
            TimeUtil.formatTime(vo.startTime)
        } else {
            "-"
        }
        val endTime = if (!StringUtils.isBlank(vo.endTime)) {
            TimeUtil.formatTime(vo.endTime)
        } else {
            "-"
        }
        holder.binding.tvSchemeTime.text = "$startTime ${mActivity.getString(R.string.train_zhi)} $endTime"

        holder.itemView.setOnClickListener {
            callback (vo)
        }
    }

    private inner class ViewHolder constructor(var binding: ItemMapSchemeBinding) : RecyclerView.ViewHolder(binding.root)

}
