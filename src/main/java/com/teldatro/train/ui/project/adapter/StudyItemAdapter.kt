/*
 * Shows ProjectStudy entries, one row each, and reports taps to an optional OnTaskClick callback.
 * For each row, onUpdate sets a mode tag from isThrough and pass or not-pass markers from
 * passStatus. It also fills in the cover image, name, participant count, time range and a
 * finished-of-total progress bar. Each bind also installs a click listener that ignores fast
 * repeat taps.
 */
package com.teldatro.train.ui.project.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.train.ProjectStudy
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemStudyProjectListBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil

/**
 * callback may be null; a tap then does nothing beyond the repeat-click check.
 */
class StudyItemAdapter(activity: Activity, var callback: OnTaskClick?) :
      BaseRecyclerViewAdapter<ProjectStudy>(activity) {

   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemStudyTaskViewHolder {
      val binding =
            ItemStudyProjectListBinding.inflate(LayoutInflater.from(mActivity), parent, false)
      return ItemStudyTaskViewHolder(binding)
   }

   override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
      super.onBindViewHolder(viewHolder, position)
      (viewHolder as ItemStudyTaskViewHolder).onUpdate(position)
   }


   inner class ItemStudyTaskViewHolder(private val binding: ItemStudyProjectListBinding) :
         RecyclerView.ViewHolder(binding.root) {
      fun onUpdate(position: Int) {
         val item = getItem(position)

         // Only a value of 1 selects the through mode; any other value falls to the free mode.
         // Both branches set the text, text color and background, so a reused row never keeps the
         // other mode's colors.
         if (item.isThrough.toInt() == 1) {
            binding.tvProjectCover.text = mActivity.getString(R.string.train_str_project_mode_through)
            binding.tvProjectCover.setTextColor(ContextCompat.getColor(mActivity, R.color.color_DB7A0B))
            binding.tvProjectCover.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_1ADB7A0B))
         } else {
            binding.tvProjectCover.text = mActivity.getString(R.string.train_str_project_mode_free)
            binding.tvProjectCover.setTextColor(ContextCompat.getColor(mActivity, R.color.color_3480AC))
            binding.tvProjectCover.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_1A3480AC))
         }

         // There are three outcomes: 1 shows the pass icon, any other non-null value shows the
         // not-pass text, and null hides both. Every branch sets both views because holders are
         // reused.
         item.passStatus?.let {
            when (item.passStatus) {
               1 -> {
                  binding.ivProjectPass.visibility = View.VISIBLE
                  binding.tvProjectNotPass.visibility = View.GONE
               }
               else -> {
                  binding.ivProjectPass.visibility = View.GONE
                  binding.tvProjectNotPass.visibility = View.VISIBLE
               }
            }
         } ?: run {
            binding.ivProjectPass.visibility = View.GONE
            binding.tvProjectNotPass.visibility = View.GONE
         }


         ImageLoader.load(mActivity, item.path, binding.ivProjectCover)
         binding.tvProjectName.text = item.shiftName
         binding.tvProjectParticipate.text = String.format(
               mActivity.getString(R.string.train_str_project_participate),
               item.userNum)
         // The end time is formatted with stampToDate7. When that result is null or empty, as
         // TextUtils.isEmpty checks, the no-limit string takes its place.
         binding.tvProjectTime.text = String.format(
               mActivity.getString(R.string.train_str_project_time),
               TimeUtil.stampToDate7(item.startTime),
               if (!TextUtils.isEmpty(TimeUtil.stampToDate7(item.endTime))) TimeUtil.stampToDate7(item.endTime)
               else mActivity.getString(R.string.train_task_time_not_limit))
         // For example, totalNum 10 and finishNum 4 put the bar at 4 of 10, and the label is
         // filled with 4 and then 10.
         binding.spbProject.max = item.totalNum
         binding.spbProject.progress = item.finishNum
         binding.tvProjectProgress.text = String.format(
               mActivity.getString(R.string.train_str_project_progress),
               item.finishNum,
               item.totalNum)

         // The listener is replaced on each bind and captures this row's item, so a recycled row
         // reports the item it now shows.
         itemView.setOnClickListener {
            //防快速点击
            if (CommonUtils.isFastRepeatClick(1000)) {
               // A tap that CommonUtils.isFastRepeatClick(1000) flags only shows a toast and never
               // reaches the callback.
               ToastUtil.showToast(mActivity, R.string.train_str_click_fast)
               return@setOnClickListener
            }
            callback?.onClickItem(item)
         }
      }
   }

   /**
    * The adapter's owner implements this interface to receive the ProjectStudy of a tapped row.
    */
   interface OnTaskClick {
      fun onClickItem(projectStudy: ProjectStudy)
   }

}
