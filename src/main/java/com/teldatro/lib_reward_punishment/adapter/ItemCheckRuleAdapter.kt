/*
 * Lists check rules by their description, each with a delete icon. The icon reports the row's
 * current adapter position to the caller through deleteCallback.
 */
package com.teldatro.lib_reward_punishment.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_reward_punishment.databinding.ItemCheckRuleBinding
import com.teldatro.model.problem.NewProblemCategoryDetailRulesListObj
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ItemCheckRuleAdapter(
    activity: Activity?,
    private val deleteCallback: (position: Int) -> Unit
) : BaseRecyclerViewAdapter<NewProblemCategoryDetailRulesListObj>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ItemCheckRuleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val obj: NewProblemCategoryDetailRulesListObj = mList[position];
        holder.binding.tvName.text = obj.description
        holder.binding.ivDelete.setOnClickListener {
            // bindingAdapterPosition is read at click time, so it stays correct after earlier rows
            // are removed. A value of -1 means the holder has no adapter position, and the click
            // is dropped.
            if(holder.bindingAdapterPosition!=-1){
                deleteCallback(holder.bindingAdapterPosition)
            }
        }
    }

    private class ViewHolder(var binding: ItemCheckRuleBinding) : RecyclerView.ViewHolder(binding.root)

}
