/*
 * Shows each CruiseOverviewEvaluationBean as a single label holding its evaluationName. The base
 * adapter's own bind step runs first, then the name is written. The item at each position must be
 * non-null, because the lookup asserts it with !!.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_patrol_shop.databinding.ItemEvaluationLabelBinding
import com.teldatro.model.cruise.CruiseOverviewEvaluationBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class EvaluationLabelAdapter(activity: Activity?) :
    BaseRecyclerViewAdapter<CruiseOverviewEvaluationBean?>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemEvaluationLabelBinding = ItemEvaluationLabelBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return ViewHolder(
            binding
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val evaluationBean: CruiseOverviewEvaluationBean = list.get(position)!!
        //name
        holder.binding.btvName.setText(evaluationBean.evaluationName)
    }

    /**
     * Keeps the view binding so that each bind writes straight into btvName without looking views
     * up again.
     */
    private inner class ViewHolder(binding: ItemEvaluationLabelBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        var binding: ItemEvaluationLabelBinding

        init {
            this.binding = binding
        }
    }
}
