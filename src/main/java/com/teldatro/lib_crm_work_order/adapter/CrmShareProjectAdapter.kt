/*
 * Shows a plain list of share project names in the shared item_dict layout and reports a tapped
 * row to ItemClickCallback with its CrmShareProjectInfo. No selection or other state is kept here.
 */
package com.teldatro.lib_crm_work_order.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_crm_work_order.R
import com.teldatro.model.crmworkorder.CrmShareProjectInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class CrmShareProjectAdapter(
    activity: Activity,
    private val callback: ItemClickCallback
) : BaseRecyclerViewAdapter<CrmShareProjectInfo>(activity) {


    interface ItemClickCallback {

        fun onItemClick(bean: CrmShareProjectInfo)

    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The name view is looked up once per holder, since this layout is read with findViewById
         * rather than view binding.
         */
        val tvName: TextView = itemView.findViewById(R.id.name)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(mActivity).inflate(R.layout.item_dict, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder: ViewHolder = viewHolder as ViewHolder
        val item = getList().get(position) as CrmShareProjectInfo
        holder.tvName.text = item.name
        // The listener captures this bind's item, so a recycled row reports the bean it currently
        // shows.
        holder.itemView.setOnClickListener {
            callback.onItemClick(item)
        }
    }

}
