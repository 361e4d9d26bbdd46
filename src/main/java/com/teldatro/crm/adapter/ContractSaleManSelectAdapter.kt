/*
 * Lists salespeople for a contract as a single-choice list, each row showing username and
 * cellphone with a selection icon. The choice is stored in each CrmSaleManInfo's selected flag. A
 * tap on an unselected row sets its flag, clears one other selected item, rebinds all rows and
 * then calls the listener's onItemSelect. A tap on the row already chosen does nothing, so the
 * list cannot return to having no selection this way.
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
import com.teldatro.model.crm.CrmSaleManInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ContractSaleManSelectAdapter(activity: Activity, private val listener: IClickListener?) : BaseRecyclerViewAdapter<CrmSaleManInfo>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_contract_select_sale_man, parent, false)
        return ClueDetailViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        bindContent(holder as ClueDetailViewHolder, position)
    }

    private fun bindContent(holder: ClueDetailViewHolder, position: Int) {
        val info = list[position] as CrmSaleManInfo
        // Each bind redraws the icon from the item because recycled holders may show another
        // person's state.
        setSelected(holder.ivPoint, info.selected)
        holder.tvName.text = info.username
        holder.tvPhone.text = info.cellphone
        holder.ivMore.setOnClickListener { }
        holder.rlRoot.setOnClickListener {
            // Ignoring repeat taps also avoids calling the listener when nothing changed.
            if (info.selected) {
                return@setOnClickListener
            }
            info.selected = true
            // Only the first other selected item is cleared before the loop breaks, so this relies
            // on at most one item being selected beforehand; the tapped item is skipped by its id.
            for (item in mList) {
                if (item.selected && item.id !== info.id) {
                    item.selected = false
                    break
                }
            }
            setSelected(holder.ivPoint, info.selected)
            // Rebinding every row refreshes the icon of the row that was just cleared, which may
            // be bound to a different holder.
            notifyDataSetChanged()
            // Runs last so the listener observes the list with the new selection already applied.
            listener?.onItemSelect()
        }
    }

    private fun setSelected(view: ImageView, selected: Boolean) {
        if (selected) {
            view.setImageResource(R.drawable.icon_reception_desk_selected)
        } else {
            view.setImageResource(R.drawable.icon_reception_desk_notselected)
        }
    }

    class ClueDetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var rlRoot: RelativeLayout = view.findViewById(R.id.rl_root)
        var ivPoint: ImageView = view.findViewById(R.id.iv_point)
        var tvName: TextView = view.findViewById(R.id.tv_name)
        var tvPhone: TextView = view.findViewById(R.id.tv_phone)
        var ivMore: ImageView = view.findViewById(R.id.iv_more)
    }

    interface IClickListener {
        fun onItemClick(addressId: Int)
        fun onItemSelect()
    }

}
