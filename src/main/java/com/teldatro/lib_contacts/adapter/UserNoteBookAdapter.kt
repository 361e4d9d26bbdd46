/*
 * Shows note entries as cards, each with a title picked from the entry's id and a body from its
 * name. The caller passes the list, a click callback and an edit flag set through setEditStatus.
 * Each bind reads that flag to choose the empty-body hint and height. Taps on the body reach the
 * callback only while the flag is on.
 */
package com.teldatro.lib_contacts.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_contacts.R
import com.teldatro.lib_contacts.databinding.ItemNoteBookBinding
import com.teldatro.model.NameItemEntity
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.StringUtils

class UserNoteBookAdapter(val activity: Activity, private var notes: List<NameItemEntity>?, var callback: OnNoteClick)
    : BaseRecyclerViewAdapter<NameItemEntity>(activity) {

    interface OnNoteClick {
        fun click(position:Int,note: String)
    }

    /**
     * Read both when a row binds and when it is tapped. Changing it does not redraw rows, so bound
     * rows keep their old hint and height until they are bound again, while taps see the new value
     * at once.
     */
    private var isEdit = false

    fun setEditStatus(isEdit: Boolean) {
        this.isEdit = isEdit
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ItemNoteBookBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so getItem is never called on it.
        return notes?.size ?: 0
    }

    override fun getItem(position: Int): NameItemEntity? {
        return notes?.get(position)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val vh = viewHolder as ViewHolder
        vh.update(position)
    }

    // One view type per position, so holders are never shared between items
    override fun getItemViewType(position: Int): Int {
        return position
    }

    private inner class ViewHolder(var binding: ItemNoteBookBinding) : RecyclerView.ViewHolder(binding.root) {
        fun update(position: Int) {
            val item = getItem(position)
            // The hint and minimum height are set only for a blank name: 100dp with a prompt in
            // edit mode, or 1dp with no hint otherwise. A non-blank name leaves both untouched.
            if (!StringUtils.isBlank(item?.name)) {
                binding.tvContent.text = item?.name
            } else {
                if (isEdit) {
                    binding.tvContent.hint = activity.getString(R.string.str_please_input)
                    binding.tvContent.setMinHeight(DensityUtils.dp2px(100f))
                } else {
                    binding.tvContent.hint = ""
                    binding.tvContent.setMinHeight(DensityUtils.dp2px(1f))
                }
            }

            binding.tvContent.setOnClickListener {
                if (isEdit) {
                    // Sends the text now shown, which for a blank name is whatever the view
                    // already held, not the hint.
                    callback.click(position, binding.tvContent.text.toString())
                }
            }

            // Ids 0 to 4 each map to one title string. A null item or any other id leaves the
            // title text unchanged.
            when (item?.id) {
                0 -> {
                    binding.tvTitle.text = activity.getString(R.string.tip_title_expectation)
                }

                1 -> {
                    binding.tvTitle.text = activity.getString(R.string.tip_title_communication)
                }

                2 -> {
                    binding.tvTitle.text = activity.getString(R.string.tip_title_bottom_line)
                }

                3 -> {
                    binding.tvTitle.text = activity.getString(R.string.tip_title_good_at)
                }

                4 -> {
                    binding.tvTitle.text = activity.getString(R.string.tip_title_not_good_at)
                }
            }
        }
    }
}
