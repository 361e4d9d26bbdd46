/*
 * Binds a list of level maps, each row showing its name, level count, study rate as a percentage
 * and a cover chosen by path type. Tapping the watch control hands that row's model to the
 * constructor callback.
 */
package com.teldatro.train.ui.grade.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.model.train.LevelMapModel
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemLevelMapBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

import java.text.NumberFormat

class LevelMapListAdapter(activity: Activity?,private val callback: (LevelMapModel) -> Unit): BaseRecyclerViewAdapter<LevelMapModel>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemLevelMapBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val model = mList[position]
        // The percent formatter multiplies by 100 and rounds to a whole number for the default
        // locale, so a rate of 0.456 shows as 46%.
        val percent = NumberFormat.getPercentInstance().format(model.mapStudyRate)
        holder.binding.tvLearnerCountValue.text = percent
        holder.binding.tvLevelMapName.text = model.mapName
        holder.binding.tvMapLevelNumber.text = model.levelNum.toString()
        // The listener is set again on every bind, so a recycled holder drops the model it was
        // bound to before.
        holder.binding.tvWatchMap.setOnClickListener {
            callback.invoke(model!!)
        }
        // Only pathType 1 gets the fish cover; every other value, including 0, gets the run cover.
        if (null != model && model.pathType == 1) {
            holder.binding.ivLevelCover.background = ContextCompat.getDrawable(mActivity, R.drawable.ico_grade_map_cover_fish)
        } else {
            holder.binding.ivLevelCover.background = ContextCompat.getDrawable(mActivity, R.drawable.ico_grade_map_cover_run)
        }
    }

    private inner class ViewHolder(binding: ItemLevelMapBinding):RecyclerView.ViewHolder(binding.root) {
        var binding:ItemLevelMapBinding
        init {
            this.binding = binding
        }
    }
}
