/*
 * Lists the text values of ContentVo items, each row pairing the shared group title with one
 * value.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_patrol_shop.databinding.ItemItemAppendixTextChoiceBinding
import com.teldatro.model.cruise.ContentVo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * title is a var shared by all rows, so a new value shows only in rows bound afterwards unless the
 * caller notifies the adapter.
 */
class ItemTextChoiceAdapter(
    activity: Activity?,
    var title: String,
) : BaseRecyclerViewAdapter<ContentVo>(activity) {

    private inner class ViewHolder(var binding: ItemItemAppendixTextChoiceBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemItemAppendixTextChoiceBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val bean = mList[position]
        holder.binding.tvGroupName.text = title
        // The value is shown as it is, with no fallback text when it is empty.
        holder.binding.tvContent.text = bean.value
    }

}
