/*
 * Shows EnterpriseListData rows for a single choice, marking the row whose name equals checkItem
 * and showing the tvSelf label on rows whose isRegistry is not 0. checkItem is fixed at
 * construction, so a tap does not move the mark here; it only passes the position and entity to
 * back, leaving any change of selection to the caller.
 */
package com.teldatro.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_common.databinding.ItemEnterpriseCheckBinding
import com.teldatro.model.EnterpriseListData
import com.teldatro.widget.dialog.SingleCheckEnterpriseBottomDialog

class SingleEnterpriseCheckAdapter(val activity: Activity, val checkItem: String?,
                                   var back : SingleCheckEnterpriseBottomDialog.ItemCheckInterface) : BaseRecyclerViewAdapter<EnterpriseListData>(activity) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemEnterpriseCheckBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return LocalLogViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as LocalLogViewHolder
        val enterprise = mList[position]
        viewHolder.binding.tvEnterpriseName.setText(enterprise.name)
        // Compared by name; rows sharing a name are all marked, and a null checkItem marks only
        // rows whose name is null.
        if (checkItem == enterprise.name) {
            viewHolder.binding.tvEnterpriseName.setSelected(true)
            viewHolder.binding.ivCheck.setVisibility(View.VISIBLE)
        } else {
            viewHolder.binding.tvEnterpriseName.setSelected(false)
            viewHolder.binding.ivCheck.setVisibility(View.INVISIBLE)
        }

        // Only isRegistry 0 hides the label, and INVISIBLE keeps its space; every other value
        // shows it.
        if(enterprise.isRegistry == 0){
            viewHolder.binding.tvSelf.setVisibility(View.INVISIBLE)
        }else{
            viewHolder.binding.tvSelf.setVisibility(View.VISIBLE)
        }
        // Reports the position from this bind together with its entity.
        viewHolder.binding.llEnterpriseItem.setOnClickListener{
            back.onItemCheck(position,enterprise)
        }
    }

    private class LocalLogViewHolder(var binding: ItemEnterpriseCheckBinding) : RecyclerView.ViewHolder(binding.root)
}
