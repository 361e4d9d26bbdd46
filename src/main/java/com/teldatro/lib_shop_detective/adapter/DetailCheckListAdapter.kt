/*
 * Shows a list of strings, one TextView per row, with a divider under each row that is hidden only
 * when the list holds exactly one item.
 */
package com.teldatro.lib_shop_detective.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_shop_detective.R
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class DetailCheckListAdapter(activity: Activity) : BaseRecyclerViewAdapter<String>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(mActivity).inflate(R.layout.item_detail_check, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val bean = list[position]
        holder.updateDetail(bean)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvCheckItemName: TextView = itemView.findViewById(R.id.tv_check_item_name)
        private val viewDiv: View = itemView.findViewById(R.id.view_div)
        /**
         * Runs on every bind, and both branches set the divider's visibility, so a recycled row
         * never keeps the state from its previous item.
         */
        fun updateDetail(bean: String) {
            tvCheckItemName.text = bean
            // The test uses the whole list's size, not the row's position, so with two or more
            // items every row, the last one included, shows its divider.
            if (list.size == 1) {
                viewDiv.visibility = View.GONE
            } else {
                viewDiv.visibility = View.VISIBLE
            }
        }
    }
}
