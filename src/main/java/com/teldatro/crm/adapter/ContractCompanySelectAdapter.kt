/*
 * Shows CrmGroupInfo companies as a single-choice picker, where each row has a selection icon and
 * the group name. Tapping an unselected row marks it, clears the previously selected company,
 * redraws the whole list and then calls onItemSelect on the optional listener. Tapping the row
 * that is already selected does nothing. Selection lives only in each item's selected flag, which
 * binding turns into one of two icons.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.crm.R
import com.teldatro.model.crm.CrmGroupInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * @desc 合同选择公司
 */
class ContractCompanySelectAdapter(activity: Activity, private val listener: IClickListener?) : BaseRecyclerViewAdapter<CrmGroupInfo>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ClueDetailViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_contract_select_agent, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        bindContent(holder as ClueDetailViewHolder, position)
    }

    private fun bindContent(holder: ClueDetailViewHolder, position: Int) {
        val info = list[position]
        setSelected(holder.ivPoint, info.selected)
        holder.tvName.text = info.groupName
        holder.ivMore.setOnClickListener {

        }
        // Marks the tapped item first, then clears the first other selected item found by groupId
        // and stops. This leaves a single selection only if at most one item was selected before
        // the tap. notifyDataSetChanged redraws the cleared row's icon, which this holder's
        // setSelected call cannot reach.
        holder.rlRoot.setOnClickListener {
            if (!info.selected) {
                info.selected = true
                for (addressInfo in mList) {
                    if (addressInfo.selected && addressInfo.groupId != info.groupId) {
                        addressInfo.selected = false
                        break
                    }
                }
                setSelected(holder.ivPoint, info.selected)
                notifyDataSetChanged()
                listener?.onItemSelect()
            }
        }
    }


    /**
     * set select status
     */
    private fun setSelected(iv: ImageView, selected: Boolean) {
        // Maps the flag to the selected or not-selected drawable, both when binding and right
        // after a tap.
        if (selected) {
            iv.setImageResource(R.drawable.icon_reception_desk_selected)
        } else {
            iv.setImageResource(R.drawable.icon_reception_desk_notselected)
        }
    }


    class ClueDetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var rlRoot: RelativeLayout = view.findViewById(R.id.rl_root)
        var ivPoint: ImageView = view.findViewById(R.id.iv_point)
        var tvName: TextView = view.findViewById(R.id.tv_name)
        var ivMore: ImageView = view.findViewById(R.id.iv_more)
    }


    /**
     * onItemSelect fires only after the flags have changed and the list has been told to redraw.
     */
    interface IClickListener {
        fun onItemClick(addressId: Int)

        fun onItemSelect()
    }
}
