/*
 * Shows cached user accounts in a list where each row has a name label and a delete control.
 * Tapping the name reports the row position to the optional callback's onItemClick, and tapping
 * the delete control reports it to onDelete. With a null callback, both taps do nothing.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dallalix.teldatro.databinding.ItemUserSpinnerBinding
import com.dallalix.teldatro.widgets.UserSpinnerPopWindow
import com.teldatro.dblib.database.model.UserPassWordCache
import com.teldatro.ui.base.BaseListViewAdapter

class UserSpinnerAdapter(activity: Activity, private val callBack: UserSpinnerPopWindow.IUserSpinnerActionCallBack?) : BaseListViewAdapter<UserPassWordCache>(activity) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val root: View
        val holder: ViewHolder
        // A new row stores its ViewHolder in the view tag, so a recycled convertView can recover
        // the binding without inflating again.
        if (convertView == null) {
            val binding = ItemUserSpinnerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            root = binding.root;
            holder = ViewHolder(binding)
            root.tag = holder
        } else {
            root = convertView;
            holder = convertView.tag as ViewHolder
        }

        val cache = mList[position]
        holder.binding.itemUserSpinnerName.setText(cache.user)

        // Listeners are reset on every bind, so a recycled row reports its current position.
        holder.binding.itemUserSpinnerName.setOnClickListener {
            callBack?.onItemClick(position)
        }

        holder.binding.itemUserSpinnerDelete.setOnClickListener {
            callBack?.onDelete(position)
        }
        return root
    }

    inner class ViewHolder(val binding: ItemUserSpinnerBinding)
}
