/*
 * Lists role names as plain strings, binding each entry of mList into the tv_role_name view of an
 * item_role row. The base adapter supplies the list, inflation and view-holder creation through
 * the two overrides, and the rows have no click handling.
 */
package com.teldatro.lib_contacts.adapter

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_contacts.R
import com.teldatro.ui.base.BaseSimpleRecyclerViewAdapter

class RoleAdapter(activity: Activity) :
    BaseSimpleRecyclerViewAdapter<String, RoleAdapter.RoleViewHolder>(activity) {
    override fun provideLayoutResourceID(): Int {
        return R.layout.item_role
    }

    override fun createViewHolder(v: View): RoleViewHolder {
        return RoleViewHolder(v)
    }

    override fun onBindViewHolder(holder: RoleViewHolder, position: Int) {
        val roleName = mList[position]
        holder.roleNameTv.text = roleName
    }

    inner class RoleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val roleNameTv: TextView = itemView.findViewById(R.id.tv_role_name)
    }
}
