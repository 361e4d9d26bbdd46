/*
 * Shows contract templates as single-choice rows, each with a display name and a selection icon.
 * Tapping an unselected row clears the selected flag on every template, sets it on the tapped one,
 * redraws the list and calls onItemSelect on the optional listener. Because the flags live on the
 * items, the current choice survives rebinding and can be read back from the list.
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
import com.teldatro.crm.model.CrmContractTemplateInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ContractTemplateSelectAdapter(activity: Activity, private val listener: IClickListener?) : BaseRecyclerViewAdapter<CrmContractTemplateInfo>(activity) {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(mActivity).inflate(R.layout.item_contract_select_brand, viewGroup, false)
        return TemplateViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        bindContent(viewHolder as TemplateViewHolder, position)
    }

    private fun bindContent(holder: TemplateViewHolder, position: Int) {
        val info: CrmContractTemplateInfo = list[position]
        setSelected(holder.ivPoint, info.selected)
        holder.tvName.text = info.displayName
        holder.ivMore.setOnClickListener {  }
        holder.rlRoot.setOnClickListener {
            // Repeated taps on the row that is already selected are ignored, so the listener hears
            // only real changes.
            if (!info.selected) {
                // Clears every flag before setting the new one, so exactly one template is
                // selected after a tap even if several were flagged before.
                for (template in mList) {
                    template.selected = false
                }
                info.selected = true
                // A full refresh is needed because the previously selected row must redraw its
                // icon.
                notifyDataSetChanged()
                listener?.onItemSelect()
            }
        }
    }

    private fun setSelected(view: ImageView, selected: Boolean) {
        if (selected) {
            view.setImageResource(R.drawable.icon_reception_desk_selected)
        } else {
            view.setImageResource(R.drawable.icon_reception_desk_notselected)
        }
    }

    class TemplateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rlRoot: RelativeLayout = itemView.findViewById(R.id.rl_root)
        val ivPoint: ImageView = itemView.findViewById(R.id.iv_point)
        val tvName: TextView = itemView.findViewById(R.id.tv_name)
        val ivMore: ImageView= itemView.findViewById(R.id.iv_more)
    }

    interface IClickListener {
        fun onItemSelect()
    }
}
