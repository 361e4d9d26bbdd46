/*
 * Binds each PathBean in the base adapter's list to one row that shows its fileName, and passes a
 * tap on that name to the OnItemClickListener given at construction. The first row is drawn
 * without the separator view and in a different text colour from the rest, so how a row looks
 * depends only on its position, not on the entry's own data.
 */
package com.teldatro.lib_open_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_open_shop.R
import com.teldatro.lib_open_shop.bean.PathBean
import com.teldatro.lib_open_shop.databinding.ItemPathListBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class PathAdapter(
    activity: Activity?,
    var clickback: OnItemClickListener
) : BaseRecyclerViewAdapter<PathBean>(activity) {
    /**
     * Each row gets its own ItemPathListBinding inflated without attaching to parent, since
     * RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewBinding = ItemPathListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PathViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only PathViewHolder instances are ever created by this adapter, so the cast after the
        // base call holds.
        super.onBindViewHolder(holder, position)
        (holder as PathViewHolder).bindContent(position)
    }

    inner class PathViewHolder(var viewBinding: ItemPathListBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun bindContent(position: Int) {
            viewBinding.tvPathName.text = list[position].fileName
            // Position 0 hides tvPathSplit so no separator comes before the first name; every
            // later row shows it and uses the other colour.
            if (position == 0) {
                viewBinding.tvPathSplit.visibility = View.GONE
                viewBinding.tvPathName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_7F7F7F))
            } else {
                viewBinding.tvPathSplit.visibility = View.VISIBLE
                viewBinding.tvPathName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF9900))
            }
            // The tap hands back the entry's id, level and fileName, read from list at the
            // position this row was bound with.
            viewBinding.tvPathName.setOnClickListener(View.OnClickListener { v ->
                clickback.onItemClick(
                    list[position].id,
                    list[position].level,
                    list[position].fileName
                )
            })
        }

    }

    interface OnItemClickListener {
        fun onItemClick(id: Int, level: Int, name: String?)
    }
}
