/*
 * Shows a chain of organization names in a RecyclerView, one row per OrganizationNameBean taken
 * from the base adapter's mList. The last row is styled as the current level: black text, arrow
 * hidden and clicks ignored. Every earlier row gets color_FF9900 text and a visible arrow, and
 * reports clicks to the OrganizationLevelCallback given at construction.
 */
package com.teldatro.lib_contacts.adapter

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_contacts.R
import com.teldatro.result.OrganizationNameBean
import com.teldatro.ui.base.BaseSimpleRecyclerViewAdapter

class OrganizationLevelAdapter(activity: Activity, private val callback: OrganizationLevelCallback) :
    BaseSimpleRecyclerViewAdapter<OrganizationNameBean, OrganizationLevelAdapter.ContactViewHolder>(activity) {
    override fun provideLayoutResourceID(): Int {
        return R.layout.item_organization_level_name;
    }

    override fun createViewHolder(v: View): ContactViewHolder {
        return ContactViewHolder(v);
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val bean = mList[position]!!
        // A single-item list also lands here, because its only row is the last one.
        if (mList.size == 1 || position == mList.size - 1) {
            holder.tvArrow.visibility = (View.GONE)
            holder.tvOrganizationName.setTextColor(mActivity.resources.getColor(R.color.black))
        } else {
            holder.tvArrow.visibility = (View.VISIBLE)
            holder.tvOrganizationName.setTextColor(mActivity.resources.getColor(R.color.color_FF9900))
        }
        holder.tvOrganizationName.text = bean.name
        holder.itemView.setOnClickListener {
            // This follows the same rule as the styling above, so only rows drawn with an arrow
            // report clicks; the position passed on is the one captured when the row was bound.
            if (mList.size > 1 && position != mList.size - 1) {
                callback.onItemClick(position, bean.id)
            }
        }
    }

    inner class ContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvOrganizationName: TextView =
            itemView.findViewById(R.id.tv_organization_name);
        var tvArrow: TextView =
            itemView.findViewById(R.id.tv_arrow);
    }

    interface OrganizationLevelCallback {
        /**
         * Receives the clicked row's position and that bean's id.
         */
        fun onItemClick(postion: Int, pidId: String?)
    }
}
