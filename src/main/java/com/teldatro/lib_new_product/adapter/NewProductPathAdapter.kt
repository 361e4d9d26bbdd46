/*
 * Lists PathBean entries in order, showing each fileName as a tappable item. The item at position
 * 0 is drawn grey with its separator hidden, and every later item is orange with the separator
 * shown. Taps report the item's id, level and fileName to the OnItemClickListener given to the
 * constructor, which is typed non-null.
 */
package com.teldatro.lib_new_product.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_new_product.R
import com.teldatro.lib_new_product.bean.PathBean
import com.teldatro.lib_new_product.databinding.ItemPathListNewProductBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class NewProductPathAdapter(
    activity: Activity?,
    var clickback:OnItemClickListener,
) : BaseRecyclerViewAdapter<PathBean>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemPathListNewProductBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return PathViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as PathViewHolder).bindContent(position)
    }

    inner class PathViewHolder(var viewBinding: ItemPathListNewProductBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun bindContent(position: Int) {
            viewBinding.tvPathName.text = getList()[position].fileName
            // Both branches set colour and separator visibility because holders are reused;
            // leaving one out would carry the other branch's look into a recycled row.
            if (position == 0) {
                viewBinding.tvPathSplit.visibility = View.GONE
                viewBinding.tvPathName.setTextColor(ContextCompat.getColor(mActivity,R.color.color_7F7F7F))
            } else {
                viewBinding.tvPathSplit.visibility = View.VISIBLE
                viewBinding.tvPathName.setTextColor(ContextCompat.getColor(mActivity,R.color.color_FF9900))
            }

            viewBinding.tvPathName.setOnClickListener {
                // getList() is read at tap time using the position from bind time, so a list
                // changed without a rebind reports whatever entry now sits at that index.
                clickback.onItemClick(getList()[position].id,getList()[position].level,getList()[position].fileName)
            }
        }


    }


    interface OnItemClickListener {
        fun onItemClick(id: Int,level :Int,name:String)
    }
}
