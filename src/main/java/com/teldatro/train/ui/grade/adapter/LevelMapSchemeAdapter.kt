/*
 * Binds level-map scheme rows with a cover image, name, time line, importance tag and learner
 * statistics. The whole row is clickable and passes its scheme to the constructor callback.
 */
package com.teldatro.train.ui.grade.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.train.LevelSchemeModuleVo
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemLevelMapSchemeBinding
import com.teldatro.train.utils.Utils
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil

import java.text.NumberFormat

class LevelMapSchemeAdapter(activity: Activity?,private val callback: (LevelSchemeModuleVo) -> Unit): BaseRecyclerViewAdapter<LevelSchemeModuleVo>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemLevelMapSchemeBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val vo = mList[position]
        ImageLoader.load(mActivity,vo.coverUrl,holder.binding.ivSchemeCover)
        holder.binding.tvSchemeName.text = vo.moduleName
        // Mode 0 shows a start-to-end date range joined by a full-width tilde, or a dash when
        // either date is blank; any other mode shows the cycle string instead.
        if (vo.mode == 0) {
            holder.binding.tvSchemeTime.text = if (!StringUtils.isBlank(vo.startTime) && !StringUtils.isBlank(vo.endTime)) {TimeUtil.formatYMD2(vo.startTime) + "～" + TimeUtil.formatYMD2(vo.endTime)} else {"-"}
        } else {
            holder.binding.tvSchemeTime.text = mActivity.getString(R.string.train_map_cycle, vo.cycle)
        }
        // Only important equal to 0 hides the tag; every other value shows it, and both branches
        // set visibility so a recycled row never keeps the old state.
        if (vo.important == 0) {
            holder.binding.tvImportance.visibility = View.GONE
        } else {
            holder.binding.tvImportance.visibility = View.VISIBLE
        }
        // totalLearnTime is divided by 3600 before formatting, so a value of 5400 becomes 1.5.
        holder.binding.tvStudyTime.text = mActivity.getString(R.string.train_level_map_scheme_learner_study_time, Utils.wdzConvertFloatValueToString(vo.totalLearnTime / 3600f,true,2,false))
        holder.binding.tvLearnerCount.text = mActivity.getString(R.string.train_level_map_scheme_learner_count, vo.userNum)
        // A taskFinishRate of 0.25 is formatted as 25% in the default locale.
        val percent = NumberFormat.getPercentInstance().format(vo.taskFinishRate)
        holder.binding.tvLearnerRate.text = mActivity.getString(R.string.train_level_map_scheme_learner_rate, percent)
        holder.itemView.setOnClickListener {
            callback.invoke(vo!!)
        }
    }

    private inner class ViewHolder(binding: ItemLevelMapSchemeBinding):RecyclerView.ViewHolder(binding.root) {
        var binding:ItemLevelMapSchemeBinding
        init {
            this.binding = binding
        }
    }
}
