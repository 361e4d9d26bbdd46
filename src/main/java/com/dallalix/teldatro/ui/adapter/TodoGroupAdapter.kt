/*
 * Shows a row of group labels for pending items and highlights one selected entry. Each bound row
 * shows the bean's name plus a capped count suffix. If the name equals the localized "all" string,
 * the label appears alone. A tap passes the row position to the constructor callback, and the
 * adapter does not change the selection itself. The caller changes it through updateSelect, which
 * stores the index and rebinds the whole list so the old and new selected rows both repaint.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ItemPendingGroupBinding
import com.teldatro.model.pending.PendingBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class TodoGroupAdapter(activity: Activity, private val callback: (position: Int) -> Unit) : BaseRecyclerViewAdapter<PendingBean>(activity) {
    /**
     * Defaults to 0, so the first entry is highlighted before any selection is made.
     */
    var selectPosition = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemPendingGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false);
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder as ViewHolder
        val bean = mList[position]!!
        // The "all" entry skips the count suffix, and any other name gets showCount appended; for
        // example, name "Work" with count 5 gives "Work (5)".
        viewHolder.binding.btvName.text = if (bean.name == mActivity.getString(R.string.all)) mActivity.getString(R.string.all) else "${bean.name + showCount(bean.count)}"
        // Both branches set the text color, the content colors and the typeface, because a
        // recycled holder may still carry the other state.
        if (selectPosition == position) {
            viewHolder.binding.btvName.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
            viewHolder.binding.btvName.setContentColor(ContextCompat.getColor(mActivity, R.color.color_FFFFF9EF), ContextCompat.getColor(mActivity, R.color.main_text_yellow_color), 1)
            viewHolder.binding.btvName.setTypeface(Typeface.DEFAULT_BOLD)
        } else {
            viewHolder.binding.btvName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF7F7F7F))
            viewHolder.binding.btvName.setContentColor(ContextCompat.getColor(mActivity, R.color.color_FFF7F7F7), ContextCompat.getColor(mActivity, R.color.color_FFF7F7F7), 0)
            viewHolder.binding.btvName.setTypeface(Typeface.DEFAULT)
        }
        viewHolder.itemView.setOnClickListener {
            // Reports the position captured when this row was bound.
            callback.invoke(position)
        }
    }

    private inner class ViewHolder(var binding: ItemPendingGroupBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A full refresh repaints both the previously selected row and the newly selected one.
     */
    fun updateSelect(position: Int) {
        selectPosition = position
        notifyDataSetChanged()
    }

    /**
     * Maps 0 to an empty string, 1 through 99 to " (n)" and larger values to " (99+)"; for
     * example, 150 gives " (99+)". A negative count takes the second branch.
     */
    fun showCount(count: Int): String {
        return when {
            count == 0 -> {
                ""
            }
            count <= 99 -> {
                " ($count)"
            }
            else -> {
                " (99+)"
            }
        }
    }

}
