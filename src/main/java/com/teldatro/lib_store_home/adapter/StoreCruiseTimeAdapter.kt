/*
 * Lists ProblemOrderBean entries by name, highlights each one whose isSelect flag is set, and
 * reports taps by position to the callback given at construction. Rows come from the base class's
 * mList, and colors are resolved through mActivity. The adapter never changes isSelect itself, so
 * the callback's owner must update the flags and refresh the list for the highlight to move.
 */
package com.teldatro.lib_store_home.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.databinding.ItemStoreCruiseTimeBinding
import com.teldatro.model.problem.ProblemOrderBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class StoreCruiseTimeAdapter(activity: Activity?, private val callback: (Int) -> Unit) :
    BaseRecyclerViewAdapter<ProblemOrderBean>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(
            ItemStoreCruiseTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        // Every entry of mList must be non-null; a null entry throws here.
        val bean = mList[position]!!

        holder.binding.tvOrderName.text = bean.orderName
        // Both branches set the background and the text color, so a recycled row does not keep an
        // earlier highlight.
        if (bean.isSelect) {
            holder.binding.root.setBackgroundColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.color_FFFAFAFA
                )
            )
            holder.binding.tvOrderName.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.main_text_yellow_color
                )
            )
        } else {
            holder.binding.root.setBackgroundColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.transparent
                )
            )
            holder.binding.tvOrderName.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.color_FF333333
                )
            )
        }

        // The callback receives the position this row was bound at.
        holder.binding.root.setOnClickListener {
            callback.invoke(position)
        }
    }

    /**
     * Holds the view binding so onBindViewHolder can reach the row's views directly.
     */
    private inner class ViewHolder(var binding: ItemStoreCruiseTimeBinding) :
        RecyclerView.ViewHolder(binding.root)
}
