/*
 * Shows NameItemEntity names as a single-choice list, marking the row whose name equals checkItem
 * with a selected label and a visible check icon. A tap reports the entity through back, makes its
 * name the new checkItem and redraws every row, so the mark moves to the tapped row.
 */
package com.teldatro.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_common.databinding.ItemEnterpriseCheckBinding
import com.teldatro.model.NameItemEntity
import com.teldatro.widget.dialog.SingleCheckBottomDialog

class SingleCheckAdapter(val activity: Activity, var checkItem: String?,
                         var back : SingleCheckBottomDialog.ItemCheckInterface) : BaseRecyclerViewAdapter<NameItemEntity>(activity) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemEnterpriseCheckBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return LocalLogViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val namebean = mList[position]
        val viewHolder = holder as LocalLogViewHolder
        viewHolder.binding.tvEnterpriseName.setText(namebean.name)
        // Matching is by name, so rows sharing a name are all marked; a null checkItem marks only
        // rows whose name is also null.
        if(checkItem == namebean.name){
            viewHolder.binding.tvEnterpriseName.setSelected(true)
            viewHolder.binding.ivCheck.setVisibility(View.VISIBLE)
        }else{
            viewHolder.binding.tvEnterpriseName.setSelected(false)
            // INVISIBLE rather than GONE keeps the icon's space in the layout for unmarked rows.
            viewHolder.binding.ivCheck.setVisibility(View.INVISIBLE)
        }

        // The callback runs before checkItem changes, so during it the adapter still holds the
        // previous name.
        viewHolder.binding.llItem.setOnClickListener {
            back.onItemCheck(namebean)
            checkItem = namebean.name
            notifyDataSetChanged()
        }
    }


    private class LocalLogViewHolder(var binding: ItemEnterpriseCheckBinding) : RecyclerView.ViewHolder(binding.root)
}
