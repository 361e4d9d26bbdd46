/*
 * Lists RoleEntity items in one of two modes chosen by type at construction. With type 100, each
 * row shows a checkbox that a click toggles on the entity itself, and selectRoles later gathers
 * the checked entities. With any other type the checkbox is hidden, checked entities are shown in
 * the yellow text color, and a click is handed to the OnItemClickListener. removeItem deletes from
 * mList and notifies the RecyclerView of the change.
 */
package com.teldatro.lib_contacts.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_contacts.R
import com.teldatro.lib_contacts.data.RoleEntity
import com.teldatro.ui.base.BaseSimpleRecyclerViewAdapter

class RoleSelectAdapter(activity: Activity, val type: Int, var mListener: OnItemClickListener) :
    BaseSimpleRecyclerViewAdapter<RoleEntity, RoleSelectAdapter.RoleViewHolder>(activity) {

    /**
     * Rebuilt on every read of selectRoles.
     */
    private var mSelectRoleList = mutableListOf<RoleEntity>()

    fun setItemClickListener(mListener: OnItemClickListener) {
        this.mListener = mListener
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.item_role_list
    }

    override fun createViewHolder(v: View): RoleViewHolder {
        return RoleViewHolder(v)
    }

    override fun onBindViewHolder(holder: RoleViewHolder, position: Int) {
        val entity = mList[position]
        // type 100: multi-select with checkboxes
        if (type == 100) {
            holder.roleCheckIv.visibility = View.VISIBLE
            // A null entry leaves the checkbox image from whatever row the holder showed before,
            // and its name text is set to null below.
            if (entity != null) {
                if (entity.isBeChecked) {
                    holder.roleCheckIv.setImageResource(R.drawable.checkbox_selected)
                } else {
                    holder.roleCheckIv.setImageResource(R.drawable.checkbox)
                }
            }
        } else {
            if (entity != null) {
                if (entity.isBeChecked) {
                    holder.roleNameTv.setTextColor(mActivity.resources.getColor(R.color.main_text_yellow_color))
                } else {
                    holder.roleNameTv.setTextColor(mActivity.resources.getColor(R.color.main_text_black_color))
                }
            }
            holder.roleCheckIv.visibility = View.GONE
        }
        holder.roleNameTv.text = entity?.roleName
        holder.mLayout.setOnClickListener {
            if (type == 100) {
                if (entity != null) {
                    // Flips the flag and swaps the image directly without notifying the adapter,
                    // so the model and the visible checkbox agree without a rebind.
                    entity.isBeChecked = !entity.isBeChecked
                    holder.roleCheckIv.setImageResource(
                        if (entity.isBeChecked) {
                            R.drawable.checkbox_selected
                        } else {
                            R.drawable.checkbox
                        }
                    )
                }
            } else {
                // In single mode the entity's isBeChecked is not changed here, so the highlight
                // only changes when the row is bound again with a changed flag.
                entity?.let { mListener.onClick(it) }
            }
        }
    }

    fun removeItem(position: Int) {
        mList.removeAt(position)
        notifyItemRemoved(position)
        // After the removal the remaining rows shift up. For example, removing index 1 of 5 leaves
        // 4 rows and rebinds positions 1 to 3 so they read their new entities.
        if (position != itemCount - 1) {
            notifyItemRangeChanged(position, itemCount - position)
        }
    }

    inner class RoleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mLayout: LinearLayout = itemView.findViewById(R.id.item_role_layout)
        val roleNameTv: TextView = itemView.findViewById(R.id.item_role_name)
        val roleCheckIv: ImageView = itemView.findViewById(R.id.item_role_select)
    }

    val selectRoles: List<RoleEntity>
        get() {
            // Collects checked, non-null entities in list order into a new list, so later reads do
            // not touch lists returned earlier.
            mSelectRoleList = mutableListOf()
            for (entity in mList) {
                if (entity != null && entity.isBeChecked) {
                    mSelectRoleList.add(entity)
                }
            }
            return mSelectRoleList
        }

    interface OnItemClickListener {
        fun onClick(entity: RoleEntity)
    }
}
