/*
 * Shows delivery addresses with a tap-to-toggle selection mark. The selection state is stored in
 * each item's selected flag, not in the adapter, so it survives scrolling and can be read back
 * from the list. Each tap flips the flag, redraws the icon and then calls onItemSelect without
 * arguments. The caller therefore has to inspect the list to find out what is selected.
 */
package com.teldatro.crm.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.crm.R
import com.teldatro.model.crm.CrmDeliverAddressInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ContractDeliverAddressSelectListAdapter(activity: Activity, private val listener: IClickListener?) : BaseRecyclerViewAdapter<CrmDeliverAddressInfo>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_contract_select_deliver_address, parent, false)
        return ClueDetailViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The cast relies on onCreateViewHolder always returning ClueDetailViewHolder.
        bindContent(holder as ClueDetailViewHolder, position)
    }

    @SuppressLint("SetTextI18n")
    private fun bindContent(holder: ClueDetailViewHolder, position: Int) {
        val info = list[position]
        // The icon is redrawn from the model on every bind, so a reused holder shows this row's
        // state.
        setSelected(holder.ivPoint, info.selected)
        holder.tvName.text = info.receiver
        holder.tvPhone.text = info.receiveContact
        holder.tvAddress.text = info.province + info.city + info.area + info.receiveAddress
        holder.llRoot.setOnClickListener {
            // Other items are not cleared, so any number of addresses can be selected at once.
            info.selected = !info.selected
            setSelected(holder.ivPoint, info.selected)
            // The listener is called after the model and icon are updated, so it sees the new
            // state.
            listener?.onItemSelect()
        }
    }

    /**
     * Chooses between the selected and not-selected drawables.
     */
    private fun setSelected(view: ImageView, selected: Boolean) {
        if (selected) {
            view.setImageResource(R.drawable.icon_reception_desk_selected)
        } else {
            view.setImageResource(R.drawable.icon_reception_desk_notselected)
        }
    }

    class ClueDetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var llRoot: LinearLayout = view.findViewById(R.id.ll_root)
        var ivPoint: ImageView = view.findViewById(R.id.iv_point)
        var tvName: TextView = view.findViewById(R.id.tv_name)
        var tvPhone: TextView = view.findViewById(R.id.tv_phone)
        var tvAddress: TextView = view.findViewById(R.id.tv_address)
    }

    interface IClickListener {
        fun onItemClick(addressId:Int)
        fun onItemSelect()
    }
}
