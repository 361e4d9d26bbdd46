/*
 * Binds selectable source items grouped under sticky headers. A selected item is drawn in yellow
 * bold text on a tinted background, and an unselected one in grey on white. Headers come from the
 * StickyRecyclerHeadersAdapter methods: items return their headType as the header id, and the
 * header view shows headName. A click only reports the position to the caller. getSelectList and
 * cancelSelect read and reset the select flag across mList, and cancelSelect then rebinds every
 * row.
 */
package com.teldatro.lib_reward_punishment.adapter

import android.app.Activity
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersAdapter
import com.teldatro.lib_reward_punishment.R
import com.teldatro.lib_reward_punishment.databinding.ItemRpSourceBinding
import com.teldatro.lib_reward_punishment.databinding.ItemRpSourceHeaderBinding
import com.teldatro.model.rewardpunishment.RPSource
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class HeaderRPSourceAdapter(
    var activity: Activity?,
    private val onItemClick: (position: Int) -> Unit

) : BaseRecyclerViewAdapter<RPSource>(activity), StickyRecyclerHeadersAdapter<HeaderRPSourceAdapter.HeaderHolder> {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemRpSourceBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val source = list[position]
        holder.binding.btvName.text = source.name
        if (source.select) {
            holder.binding.btvName.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
            holder.binding.btvName.setContentColor(
                ContextCompat.getColor(mActivity, R.color.color_FFFFF9EF),
                ContextCompat.getColor(mActivity, R.color.main_text_yellow_color),
                1
            )
            holder.binding.btvName.setTypeface(Typeface.DEFAULT_BOLD)
        } else {
            holder.binding.btvName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF7F7F7F))
            holder.binding.btvName.setContentColor(
                ContextCompat.getColor(mActivity, R.color.white),
                ContextCompat.getColor(mActivity, R.color.white),
                0
            )
            holder.binding.btvName.setTypeface(Typeface.DEFAULT)
        }
        // The position is captured at bind time and is not read again when the click happens.
        holder.binding.root.setOnClickListener {
            onItemClick(position)
        }

    }

    override fun getHeaderId(position: Int): Long {
        // Items with the same headType return the same id and so share one header.
        return getItem(position).headType.toLong()
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?): HeaderHolder {
        // parent is nullable here; it is only passed to inflate with attachToRoot set to false,
        // and the inflater is built from mActivity.
        return HeaderHolder(ItemRpSourceHeaderBinding.inflate(LayoutInflater.from(mActivity), parent, false))
    }

    override fun onBindHeaderViewHolder(holder: HeaderHolder, position: Int) {
        holder.onBindHead(position)
    }

    /**
     * Returns a new list of the selected items in mList order, or an empty list when none is
     * selected. It holds the same RPSource objects, so changing them changes the adapter's items.
     */
    fun getSelectList(): MutableList<RPSource> {
        val sourceList = mutableListOf<RPSource>()
        mList.forEach {
            if (it.select) {
                sourceList.add(it)
            }
        }
        return sourceList
    }

    /**
     * 取消所有选择
     */
    fun cancelSelect() {
        mList.forEach {
            it.select = false
        }
        // Every row is rebound because each row's colours and typeface depend on the flag that was
        // just cleared.
        notifyDataSetChanged()
    }

    private class ViewHolder(var binding: ItemRpSourceBinding) : RecyclerView.ViewHolder(binding.root)


    inner class HeaderHolder(private val binding: ItemRpSourceHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBindHead(position: Int) {
            // The header text is taken from the item at the position passed in by the
            // sticky-header adapter.
            binding.tvHeader.text = getItem(position).headName
        }

    }



}
