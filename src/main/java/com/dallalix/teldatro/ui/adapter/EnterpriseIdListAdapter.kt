/*
 * Backs a list of enterprises, showing each entry's name and message count, with one selected row
 * in yellow and the rest in black. Callers replace the data with refreshList and move the
 * highlight with setSelection. getView reads both the list and the selected index on every bind,
 * and recycles rows through a view holder kept in each row's tag.
 */
package com.dallalix.teldatro.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.dallalix.teldatro.R
import com.teldatro.api.data.AppDataAttach
import com.teldatro.lib_common.databinding.ListItemShopPopupwindow3Binding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.EnterpriseListData

class EnterpriseIdListAdapter : BaseAdapter() {
    /**
     * Filled only through refreshList, which clears and refills this same list in place.
     */
    private val mEnterpriseListData: MutableList<EnterpriseListData>
    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted until
     * setSelection is called.
     */
    private var mSelectedPos = 0

    init {
        mEnterpriseListData = ArrayList()
    }

    fun refreshList(list: List<EnterpriseListData>?) {
        // A null or empty list returns early and leaves the rows already shown.
        if (ListUtils.isEmpty(list)) {
            return
        }
        mEnterpriseListData?.clear()
        mEnterpriseListData?.addAll(list!!)
        notifyDataSetChanged()
    }

    fun setSelection(position: Int) {
        // This does not call notifyDataSetChanged, so the new colors appear only when rows are
        // next bound.
        mSelectedPos = position
    }

    override fun getCount(): Int {
        return if (mEnterpriseListData != null) {
            mEnterpriseListData.size
        } else 0
    }

    override fun getItem(position: Int): Any? {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var converConvertView: View? = convertView
        val holder: ViewHolder
        if (converConvertView == null) {
            val binding = ListItemShopPopupwindow3Binding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = ViewHolder(binding)
            converConvertView = binding.root
            // The holder is stored in the tag so that a recycled convertView skips inflation and
            // goes straight to the else branch.
            converConvertView.tag = holder
        } else {
            holder = converConvertView.tag as ViewHolder
        }
        // An empty name leaves the text view unchanged, so a recycled row keeps whatever name it
        // showed before.
        if (!TextUtils.isEmpty(mEnterpriseListData!![position].name)) {
            holder.binding.listItemShopPopupwindowName.text = mEnterpriseListData[position].name
        }
        // Only a count of exactly 0 shows the no-message text. Any other value, for example 5, is
        // formatted into the unread-message string.
        if (mEnterpriseListData[position].messageCount != null && mEnterpriseListData[position].messageCount == 0) {
            holder.binding.listItemMessage.setText(R.string.not_message)
        } else {
            holder.binding.listItemMessage.text = String.format(AppDataAttach.getApplicationContext().getString(R.string.not_read_message), mEnterpriseListData[position].messageCount)
        }
        if (position == mSelectedPos) {
            holder.binding.listItemShopPopupwindowName.setTextColor(AppDataAttach.getApplicationContext().getResources().getColor(R.color.main_text_yellow_color))
        } else {
            holder.binding.listItemShopPopupwindowName.setTextColor(AppDataAttach.getApplicationContext().getResources().getColor(R.color.black))
        }
        return converConvertView
    }

    inner class ViewHolder(var binding: ListItemShopPopupwindow3Binding)
}
