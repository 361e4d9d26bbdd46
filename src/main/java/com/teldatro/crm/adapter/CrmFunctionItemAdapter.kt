/*
 * Builds the rows of a list of CRM function entries, each showing an icon, a title and an
 * unread-count badge. A tap on a row is passed to the callback set through setItemCallback. The
 * tap reads the callback field only when it happens, so a later call to setItemCallback replaces
 * the earlier listener.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.teldatro.crm.R
import com.teldatro.crm.databinding.ItemCrmFunctionBinding
import com.teldatro.model.crm.CrmFunctionItemInfo
import com.teldatro.ui.base.BaseListViewAdapter

class CrmFunctionItemAdapter(activity: Activity) : BaseListViewAdapter<CrmFunctionItemInfo>(activity) {

    private var callback: IClickCallback? = null

    fun setItemCallback(callback: IClickCallback?) {
        this.callback = callback
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var convertView = convertView
        convertView = layoutInflater.inflate(R.layout.item_crm_function, parent, false)
        val binding = ItemCrmFunctionBinding.bind(convertView)
        val info = list[position]
        binding.ivImg.setImageResource(info.iconResId)
        binding.tvTitle.text = info.title
        binding.llRoot.setOnClickListener {
            // The tap reads the entry from list again at this position, so it reports whatever
            // sits at that index when the row is clicked.
            callback?.itemClick(list[position])
        }

        if (info.messageCount > 0) {
            binding.tvMsgCount.visibility = View.VISIBLE
            // The badge is capped: a count of 150 shows as 99+, while 99 shows as 99. A count of
            // zero or below hides the badge with GONE, so it takes no space.
            if (info.messageCount > 99) {
                binding.tvMsgCount.text = "99+"
            } else {
                binding.tvMsgCount.text = info.messageCount.toString()
            }
        } else {
            binding.tvMsgCount.visibility = View.GONE
        }
        return convertView
    }

    interface IClickCallback {
        fun itemClick(info: CrmFunctionItemInfo)
    }
}
