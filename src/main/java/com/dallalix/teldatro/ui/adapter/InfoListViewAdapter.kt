/*
 * Adapter for a list of shop categories that shows each category's tagName in a row inflated
 * through view binding, and highlights one row as selected. getView reuses recycled rows through a
 * ViewHolder kept in the view tag. It colors the text by comparing the row position with
 * mSelectedPos, which setSelection writes.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ListItemShopPopupwindowBinding
import com.teldatro.model.ungroup.ShopCategory
import com.teldatro.ui.base.BaseListViewAdapter

class InfoListViewAdapter(activity: Activity) : BaseListViewAdapter<ShopCategory>(activity) {
    
    /**
     * Position of the highlighted row. It starts at 0, so the first row is highlighted until
     * setSelection is called.
     */
    private var mSelectedPos = 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: ViewHolder

        if (convertView == null) {
            val binding = ListItemShopPopupwindowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            view = binding.root
            holder = ViewHolder(binding)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }

        val category = mList[position]
        holder.binding.listItemShopPopupwindowName.text = category.tagName

        if (position == mSelectedPos) {
            holder.binding.listItemShopPopupwindowName.setTextColor(
                ContextCompat.getColor(mActivity, R.color.main_text_yellow_color)
            )
        } else {
            holder.binding.listItemShopPopupwindowName.setTextColor(Color.parseColor("#FF000000"))
        }

        return view
    }

    fun setSelection(position: Int) {
        // This only stores the index. The new highlight appears once the list redraws its rows,
        // because getView reads the value there.
        mSelectedPos = position
    }

    inner class ViewHolder(var binding: ListItemShopPopupwindowBinding)
}
