/*
 * Lists CrmPartModelInfo entries as rows of name, amount and percentage. It is created by
 * CrmReimbursementListAdapter for each nested share list, which supplies the data via refreshList.
 * Each bind reads the entry at the position from the base adapter's list.
 */
package com.teldatro.libformwidget.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.libformwidget.R
import com.teldatro.libformwidget.databinding.ItemShareInfoBinding
import com.teldatro.model.crmworkorder.CrmPartModelInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.StringUtils

class CrmShareInfoAdapter(activity: Activity) : BaseRecyclerViewAdapter<CrmPartModelInfo>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(
            R.layout.item_share_info,
            parent, false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val md = viewHolder as ViewHolder
        var data = list[position]!!
        md.binding.tvName.text = data.name
        // money is converted with toString() before going into the crm_rmb_cost resource.
        md.binding.tvCount.text = mActivity.getString(R.string.crm_rmb_cost, data.money.toString())
        // The percent value goes through StringUtils.deleteRedundancyZero and is wrapped as "(" +
        // result + "%)", so a result of 25 shows as (25%).
        md.binding.tvPercent.text = "(" + StringUtils.deleteRedundancyZero(data.percent) + "%)"
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var binding: ItemShareInfoBinding = ItemShareInfoBinding.bind(itemView)
    }

}
