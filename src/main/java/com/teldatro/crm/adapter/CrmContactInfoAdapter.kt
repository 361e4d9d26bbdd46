/*
 * Lists contacts with sticky alphabetical headers and lets the user select rows. Rows come from
 * the base adapter's mList. A row's header id comes from the first character of its sortLetter, so
 * neighbouring rows that share that character share one header, drawn from item_recyleview_header.
 * Contacts with hasAdd set show an "added" label and ignore taps. Any other contact toggles
 * selected on tap, is reported to mCallBack and is redrawn. getPositionForSection finds the first
 * row for an index letter.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersAdapter
import com.teldatro.crm.R
import com.teldatro.crm.databinding.ItemContactInfoBinding
import com.teldatro.model.crm.CrmContactInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.StringUtils
import java.util.Locale

class CrmContactInfoAdapter(activity: Activity?, val mCallBack: ClickListener) : BaseRecyclerViewAdapter<CrmContactInfo>(activity), StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    override fun getItemCount(): Int {
        return mList.size
    }

    interface ClickListener {
        fun onSelectItem(item: CrmContactInfo)
    }

    override fun getHeaderId(position: Int): Long {
        // The id is the character code, e.g. sortLetter "A" gives 65 and "B" gives 66.
        return getItem(position).sortLetter[0].code.toLong()
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_recyleview_header, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // The cast expects the inflated header layout's root view to be a TextView.
        val view = holder?.itemView as TextView
        val item = getItem(position)
        val sortLetter = item.sortLetter
        view.setTextColor(ContextCompat.getColor(mActivity, R.color.black))
        // An empty sortLetter shows a blank header.
        view.text = if (StringUtils.isEmpty(sortLetter)) "" else sortLetter
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_contact_info, parent, false)
        return ContactViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // This cast holds because onCreateViewHolder only ever builds a ContactViewHolder.
        val contactHolder = holder as ContactViewHolder
        val item = getItem(position)
        contactHolder.binding.tvName.text = item.name
        contactHolder.binding.tvPhone.text = item.phone
        if (item.hasAdd) {
            //已添加状态
            contactHolder.binding.tvHasAdd.visibility = View.VISIBLE
            contactHolder.binding.ivSelect.visibility = View.GONE
        } else {
            contactHolder.binding.tvHasAdd.visibility = View.GONE
            contactHolder.binding.ivSelect.visibility = View.VISIBLE

            if (item.selected) {
                contactHolder.binding.ivSelect.setImageResource(R.drawable.ico_contact_select)
            } else {
                contactHolder.binding.ivSelect.setImageResource(R.drawable.ico_contact_unselect)
            }
        }
        contactHolder.binding.llClickArea.setOnClickListener {
            if (item.hasAdd) {
                return@setOnClickListener
            } else {
                // The flag is flipped on the list item itself, so the new state stays in mList,
                // the callback receives the updated item, and notifyItemChanged redraws the select
                // icon from it.
                item.selected = !item.selected
                mCallBack.onSelectItem(item)
                notifyItemChanged(position)
            }

        }
    }

    private inner class ContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemContactInfoBinding = ItemContactInfoBinding.bind(itemView)
    }

    /**
     * Scans rows in order and compares each upper-cased sortLetter with section exactly as given,
     * so section must already be upper case, e.g. sortLetters ["#", "b", "C"] with section "B"
     * return 1. It returns -1 when no row matches or the list is empty.
     */
    fun getPositionForSection(section: String): Int {
        var i: Int
        val count = itemCount
        i = 0

        while (i < count) {
            val iSection = mList[i].sortLetter
            if (!StringUtils.isEmpty(iSection)) {
                if (iSection.uppercase(Locale.getDefault()) == section) {
                    return i
                }
            }
            i++
        }
        return -1
    }
}
